/*
 * Looks up a light-pollution value for a map position through MineZoTiles and turns it into the
 * result fields the UI reads. fetchData asks needsReload, records the position and dataset, sets
 * loading and starts the lookup. handleResult then fills the fields according to the dataset
 * family and calls the caller's callback. resolveDataset maps the chosen dataset onto a layer for
 * the current year and, when that changes datasetName, posts a UI refresh, so any call to it can
 * have that side effect.
 */
package app.ephemeris

import android.content.Context
import app.calendar.TimeUtils
import app.geo.LatLng2
import app.scale.BandScale
import app.scale.ColorScale
import app.scale.MineZoScale
import app.scale.MineZoTiles
import com.solriza.photo.StringUtils
import com.dorvodor.photographertools.common.MainActivity
import com.dorvodor.photographertools.common.MapProviders
import java.util.Locale

/** Light-pollution values looked up for a map position. */
internal object MineZoModel {

  // ── result values ────────────────────────────────────────────────────────────

  var bortleClass       = -1    ; private set
  var skyBrightness     = Double.NaN ; private set
  var bortleIndex       = -1    ; private set
  var magnitudeValue    = Double.NaN ; private set
  var artificialBrightness = Double.NaN ; private set
  var limitingMagnitude = Double.NaN ; private set
  var bortleValue       = Double.NaN ; private set
  /** The artificial brightness as a factor of the natural sky's (0.171168465 mcd/m²). */
  val naturalFactor: Double get() = skyBrightness / 0.171168465
  /**
   * A null name makes needsReload always return true and makes fetchData fall back to "wa_2015".
   */
  var datasetName: String? = MineZoTiles.layerNames[0] // active dataset name

  // ── state ────────────────────────────────────────────────────────────────────

  var loading = false     ; private set
  var errorMessage: String? = null; private set

  var metric: SkyMetric = SkyMetric.BortleScale

  @Transient
  private var lastPosition: LatLng2? = null
  @Transient
  var lastDataset:  String?  = null

  // ── types ────────────────────────────────────────────────────────────────────

  enum class SkyMetric { BortleScale, SkyBrightness, FactorToNaturalSky, LimitingMagnitude, ArtificialBrightness }

  // ── public API ───────────────────────────────────────────────────────────────

  fun fetchData(
    context: Context?,
    position: LatLng2?,
    onResult: () -> Unit
  ) {
    if (position == null) return
    if (!needsReload(position)) return

    // Recorded before the lookup starts, so later calls within 100 km on the same dataset are
    // skipped even while this lookup is still pending.
    lastPosition = position.copy()
    lastDataset  = resolveDataset()
    loading      = true

    // A resolved name that is null or missing from layerNames falls back to "wa_2015".
    val dsKey = resolveDataset()
      ?.takeIf { it in MineZoTiles.layerNames }
      ?.lowercase(Locale.getDefault()) ?: "wa_2015"

    MineZoTiles.fetchValueAt(context!!, dsKey, position) { result ->
      handleResult(result, onResult)
    }
  }

  // ── internal ─────────────────────────────────────────────────────────────────

  private fun handleResult(result: Any?, onResult: () -> Unit) {
    // A Double is a value and a String is an error text; anything else, null included, clears the
    // figures without an error.
    when (result) {
      is Double -> {
        val currentDataset = resolveDataset()
        if (currentDataset == null || currentDataset.startsWith("WA")) {
          skyBrightness  = result as Double
          bortleClass    = MineZoScale.radianceBand(skyBrightness)
          magnitudeValue = BandScale.toIndex(skyBrightness)
          bortleIndex    = BandScale.getZone(magnitudeValue)
          limitingMagnitude    = BandScale.toLevel(magnitudeValue)
          artificialBrightness = BandScale.toRaw(skyBrightness)
          bortleValue    = Double.NaN
        } else if (currentDataset?.startsWith("LPA") == true) {
          // For LPA layers the value is a class number, and sky brightness is rebuilt from the
          // middle of that class's range in lpaLimits. Class 2, for example, uses the mean of
          // lpaLimits[1] and lpaLimits[2], while class 0 takes the first limit and classes past
          // the end of the list take the last.
          bortleClass = result.toInt()
          val midpoint = if (bortleClass == 0) {
            MineZoScale.lpaLimits.first()
          } else if (bortleClass >= MineZoScale.lpaLimits.size) {
            MineZoScale.lpaLimits.last()
          } else {
            (MineZoScale.lpaLimits[bortleClass - 1] + MineZoScale.lpaLimits[bortleClass]) / 2
          }
          skyBrightness  = midpoint * 0.171168465
          magnitudeValue = StringUtils.roundToPrecision(BandScale.toIndex(skyBrightness))
          bortleIndex    = BandScale.getZone(magnitudeValue)
          limitingMagnitude    = BandScale.toLevel(magnitudeValue)
          artificialBrightness = BandScale.toRaw(skyBrightness)
          bortleValue    = Double.NaN
        } else {
          // Other families, such as VIIRS, keep the raw value in bortleValue and blank the derived
          // figures. skyBrightness, and so naturalFactor, keeps its previous value, as it also
          // does in both error branches.
          bortleValue    = result as Double
          bortleClass    = ColorScale.getColor(result)
          magnitudeValue = Double.NaN
          bortleIndex    = -1
          limitingMagnitude    = Double.NaN
          artificialBrightness = Double.NaN
        }
        errorMessage = null
      }
      is String -> {
        bortleClass = -1; bortleValue = Double.NaN; magnitudeValue = Double.NaN
        bortleIndex = -1; limitingMagnitude = Double.NaN; artificialBrightness = Double.NaN
        errorMessage = result
      }
      else -> {
        bortleClass = -1; bortleValue = Double.NaN; magnitudeValue = Double.NaN
        bortleIndex = -1; limitingMagnitude = Double.NaN; artificialBrightness = Double.NaN
        errorMessage = null
      }
    }
    // Cleared only after every field is set, so the callback reads a complete result.
    loading = false
    onResult()
  }

  fun resolveDataset(): String? {
    val selected = datasetName ?: return null
    val current  = TimeUtils.getCalendar()
    val year     = current[1]

    val resolved: String = when {
      // Within a family, the first layer in layerNames whose year suffix is not after the current
      // year wins, so the order of the list decides the pick; with no match, the fixed fallback
      // name is used.
      selected.startsWith("WA_") -> {
        MineZoTiles.layerNames
          .filter { it.startsWith("WA_") }
          .firstOrNull { year >= it.substring(3).toInt() } ?: "WA_2015"
      }
      selected.startsWith("LPA_") -> {
        MineZoTiles.layerNames
          .filter { it.startsWith("LPA_") }
          .firstOrNull { year >= it.substring(4).toInt() } ?: "LPA_2006"
      }
      selected.startsWith("VIIRS_") -> {
        MineZoTiles.layerNames
          .filter { it.startsWith("VIIRS_") }
          .firstOrNull { year >= it.substring(6).toInt() } ?: "VIIRS_2023"
      }
      else -> selected
    }

    // The UI refresh is posted to the UI thread only when the resolved name differs from the
    // stored one.
    if (resolved != datasetName) {
      datasetName = resolved
      MainActivity.instance.runOnUiThread { notifyUi() }
    }
    return resolved
  }

  fun needsReload(position: LatLng2?): Boolean {
    // True on a first call, on a null or changed dataset, or after a move of 100 km or more; a 60
    // km move on the same layer gives false.
    val lastDs  = lastDataset  ?: return true
    val current = resolveDataset()  ?: return true
    if (lastDs != current) return true
    val lastPos = lastPosition ?: return true
    return MapProviders.distanceMeters(position, lastPos) >= 100000.0
  }

  private fun notifyUi() { MainActivity.instance.modeController!!.refresh() }

  fun reset() {
    bortleClass = 0
    metric = SkyMetric.BortleScale
    // Clearing it makes the next fetchData reload wherever the position is.
    lastPosition = null
  }
}
