/*
 * Runs a peak-search panel: label taps open pickers that write search limits into PeakSettings,
 * and each change cancels the running task, redraws the labels and asks for a login-gated refresh.
 * updateLabels shows the current elevation, isolation distance and prominence, then picks a single
 * status line: feature required, zoom in, download elevation, searching, or a count of found
 * peaks. refreshPeaks either draws the last result as ground overlays or starts a new search
 * through PeakSettings.startSearch(this). activity and rootView start null and are set by
 * attachToActivity, which must run first because most methods dereference activity with !!.
 */
package app.ephemeris

import android.app.AlertDialog
import android.content.Context
import android.content.DialogInterface
import android.view.View
import android.widget.TextView
import app.common.DialogUtils
import app.common.ResourceHelper
import com.dorvodor.photographertools.common.elevation.ElevationDownloader
import app.elevation.GridLatLng
import app.geo.LatLng2
import app.minezo.MapView2
import app.overlay.ShootState
import app.parse.MarkerRepository
import app.camera.GeodesicCalculator
import app.util.StringFormatter
import app.valueitem.ListItem
import app.valueitem.TitledItem
import com.torvefen.valuepicker.ValuePickerView
import com.solriza.photo.StringUtils
import com.solriza.photo.entity.Peak
import com.dorvodor.photographertools.common.PluralText
import com.dorvodor.photographertools.common.R.color as ColorRes
import com.dorvodor.photographertools.common.R.layout as LayoutRes
import com.dorvodor.photographertools.common.MainActivity
import com.dorvodor.photographertools.common.StringResourceIds
import com.dorvodor.photographertools.common.ViewIdConstants
import app.billing.SubscriptionManager
import java.math.RoundingMode

/**
 * Keeps its view and activity as state; every search parameter and result lives in PeakSettings,
 * which the pickers write and the label and refresh code read.
 */
class PeakSearchListener {
  private var activity: MainActivity? = null
  private var rootView: View? = null

  fun showSelectedPeak(latLng: LatLng2) {
    activity!!.runWithPausedMap { showPeakOnMap(latLng) }
  }

  private fun applyPickerSelection(isolationPicker: ValuePickerView, prominencePicker: ValuePickerView) {
    activity!!.runInBatch { applySelectedValues(isolationPicker, prominencePicker, this) }
  }

  /**
   * A setting is stored only when its picker's selected item has an Int payload, so a null
   * selection or a payload of another type leaves that setting unchanged. Labels update at once,
   * but the refresh runs only from the callback given to requireLogin.
   */
  private fun applySelectedValues(isolationPicker: ValuePickerView, prominencePicker: ValuePickerView, listener: PeakSearchListener) {
    val pickedIsolation = isolationPicker.selectedItem
    if (pickedIsolation?.payload is Int) {
      val isolation = pickedIsolation.payload as Int
      PeakSettings.peakIsolation = isolation
    }

    val pickedProminence = prominencePicker.selectedItem
    if (pickedProminence?.payload is Int) {
      val prominence = pickedProminence.payload as Int
      PeakSettings.peakProminence = prominence
    }

    PeakSettings.cancelTask()
    listener.updateLabels()
    MarkerRepository.requireLogin(listener.activity!!, -1, StringResourceIds.text_use_explorer_feature) { refreshAfterIsolationSet(listener) }
  }

  private fun refreshAfterIsolationSet(listener: PeakSearchListener) {
    listener.refreshPeaks()
  }

  private fun showPeakOnMap(latLng: LatLng2) {
    MainActivity.getInstance().setLocation(latLng)
  }

  fun updateLabels() {
    rootView ?: return

    // peakElevation is multiplied by 1000 before formatting, so a stored 2 is shown as the
    // altitude 2000.0.
    rootView!!.findViewById<TextView>(ViewIdConstants.text_elevation).text =
        StringUtils.formatAltitudeInt(
            MainActivity.getUnitNames(), (PeakSettings.peakElevation * 1000).toDouble())

    val isolationText = rootView!!.findViewById<TextView>(ViewIdConstants.text_isolation)
    // distance covered by the chosen number of grid rows north of the base target
    val isolationBase = GridLatLng.fromLatLng(ShootState.baseTarget, RoundingMode.FLOOR)
    // The cursor is a copy, so moving it leaves isolationBase as the start point. Its distance
    // from the base gives the distance that the isolation setting spans.
    val isolationCursor = GridLatLng(isolationBase)
    isolationCursor.addLatUnits(PeakSettings.peakIsolation)
    // Element 0 of the returned array is used as the distance. The label reads
    // "distance~prominence", with prominence scaled by 1000 like elevation.
    val isolationDistance = GeodesicCalculator.distanceAndAzimuth(isolationBase.toLatLng(), isolationCursor.toLatLng())
    isolationText.text =
        String.format("%s~%s",
            StringUtils.formatPartsSmall(MainActivity.getUnitNames(), isolationDistance[0]),
            StringUtils.formatAltitudeInt(MainActivity.getUnitNames(), (PeakSettings.peakProminence * 1000).toDouble()))

    val search = rootView!!.findViewById<View>(ViewIdConstants.search)
    val explorerMessage = rootView!!.findViewById<View>(ViewIdConstants.explorer_message)
    // The search view is made visible first and hidden again only when the feature check below
    // fails.
    search.visibility = View.VISIBLE

    val mapView = MainActivity.getMapView()!!
    val visibleRegion = mapView.visibleRegion
    val resources = rootView!!.resources
    val context = rootView!!.context

    // The search is shown only when getstepb() equals SubscriptionManager.primaryKey and
    // ensureLoggedIn(false) succeeds. Otherwise the feature-required message replaces the search
    // view.
    if (MainActivity.getstepb() != SubscriptionManager.primaryKey || !MarkerRepository.ensureLoggedIn(false)) {
      ProfileView.showFeatureRequiredMessage(resources, explorerMessage)
      search.visibility = View.GONE
      return
    }

    explorerMessage.visibility = View.GONE
    search.visibility = View.VISIBLE
    val searchResultText = search.findViewById<TextView>(ViewIdConstants.tap_to_search)

    // When the map is zoomed out past urban level, the status asks the user to zoom in, and a tap
    // on it zooms to the target.
    if (MainActivity.isBelowUrbanLevel()) {
      searchResultText.text = StringFormatter.formatMessage(
          resources.getString(StringResourceIds.message_zoom_in_map),
          resources.getString(StringResourceIds.text_peak))
      searchResultText.setOnClickListener { zoomToSearchedPeak(it) }
      searchResultText.setTextColor(ResourceHelper.getColor(context, ColorRes.alert_color_warning_background))
      return
    }

    // With no visible region the method returns before the listener is cleared at the end, so the
    // status text and tap action from the previous call stay in place.
    if (visibleRegion == null) {
      return
    }
    // When elevation data does not cover the whole visible region, a tap on the status starts a
    // download instead of a search.
    if (!ElevationDownloader.allWithinBounds(visibleRegion)) {
      searchResultText.text = resources.getString(StringResourceIds.text_tap_to_download_elevation)
      searchResultText.setTextColor(ResourceHelper.getColor(context, ColorRes.readonly_value))
      searchResultText.setOnClickListener { downloadElevationData(it) }
      return
    }

    if (PeakSettings.needsRefresh(visibleRegion) || PeakSettings.isRunning()) {
      searchResultText.text = resources.getString(StringResourceIds.text_searching)
      searchResultText.setTextColor(ResourceHelper.getColor(context, ColorRes.secondary_value))
    } else {
      // When no refresh is needed and no task is running, a last result is expected to exist. The
      // !! fails if it does not.
      val result = PeakSettings.getLastResult()!!
      @Suppress("UNCHECKED_CAST")
      val peaksOnMap = countPeaksOnMap(result.items as List<Peak>)
      val quantityText = PluralText.formatIntCount(rootView!!.context, peaksOnMap, StringResourceIds.text_peak_no,
          StringResourceIds.text_peak_single, StringResourceIds.text_peak_plural, StringResourceIds.text_peak_plural_2_3_4)
      searchResultText.text = if (peaksOnMap == 0) {
        StringFormatter.formatMessage(
            resources.getString(StringResourceIds.message_found_none_on_map),
            resources.getString(StringResourceIds.text_peak))
      } else {
        StringFormatter.formatMessage(
            resources.getString(StringResourceIds.message_found_on_map),
            quantityText)
      }
      searchResultText.setTextColor(ResourceHelper.getColor(context, ColorRes.secondary_value))
    }
    // Only the searching and found branches reach this line. Clearing the listener removes any
    // zoom or download action left from an earlier state.
    searchResultText.setOnClickListener(null)
  }

  private fun countPeaksOnMap(peaks: List<Peak>): Int {
    val activity = MainActivity.getInstance()
    return peaks.count { activity.isOnMap(it.latLng) }
  }

  private fun downloadElevationData(view: View) {
    ElevationDownloader.downloadMapElevation(MainActivity.getInstance(), true)
  }

  /**
   * Only works in sun mode. It returns silently when the map has no visible region.
   */
  fun refreshPeaks() {
    if (!MainActivity.isSunMode()) {
      return
    }

    val mapView = MainActivity.getMapView()!!
    val visibleRegion = mapView.visibleRegion
    if (visibleRegion == null) {
      return
    }

    // A fresh result is redrawn without searching: buildings are disabled and the peaks are added
    // as ground overlays.
    if (!PeakSettings.needsRefresh(visibleRegion)) {
      val result = PeakSettings.getLastResult()!!
      val peaks = result.items

      MainActivity.getMapView()!!.disableBuildings()
      MainActivity.getMapView()!!.addGroundOverlays(peaks)
    } else if (ElevationDownloader.allWithinBounds(visibleRegion) && !PeakSettings.isRunning()) {
      PeakSettings.startSearch(this)
    }
  }

  private fun zoomToSearchedPeak(view: View) {
    // If there is no target for the current mode, NaN coordinates are passed. The zoom used is one
    // step below the urban scale.
    val mapState = ShootState.targetForMode

    MainActivity.getMapView()!!.addCameraSnapshot(
        mapState?.latitude ?: Double.NaN,
        mapState?.longitude ?: Double.NaN,
        -1f,
        MainActivity.getMapView()!!.getScaleForZoom(
            MapView2.LocationField.Urban) - 1,
        -1f)
  }

  private fun showHelpDialog() {
    DialogUtils.showTitledMessage(activity!!,
        StringResourceIds.ephemeris_pages_peak,
        activity!!.getString(StringResourceIds.help_peak_steps) + "\n\n" +
            activity!!.getString(StringResourceIds.help_peak_results),
        StringResourceIds.action_close)
  }

  /**
   * The picker shows each elevation step as plain text, with the current peakElevation selected.
   * The chosen step is stored as is.
   */
  private fun showElevationPicker(context: Context) {
    MapFragment.showNumberPicker(context, context.getString(StringResourceIds.title_min_elevation),
        PeakSettings.elevationSteps,
        PeakSettings.elevationSteps.map {
          it.toString()
        }.toTypedArray(),
        PeakSettings.peakElevation
    ) { value -> onElevationSelected(this, context, value) }
  }

  /**
   * Uses the same order as applySelectedValues: store the value, cancel the running task, redraw
   * the labels, then refresh behind the login gate.
   */
  private fun onElevationSelected(listener: PeakSearchListener, context: Context, elevation: Int) {
    PeakSettings.peakElevation = elevation
    PeakSettings.cancelTask()
    listener.updateLabels()
    MarkerRepository.requireLogin(listener.activity!!, -1, StringResourceIds.text_use_explorer_feature) { refreshAfterElevationSet(listener) }
  }

  private fun refreshAfterElevationSet(listener: PeakSearchListener) {
    listener.refreshPeaks()
  }

  private fun showIsolationProminenceDialog(context: Context) {
    val builder = AlertDialog.Builder(context)
    val dialogView = View.inflate(context, LayoutRes.two_pickers, null)
    builder.setView(dialogView)

    val isolationPicker = dialogView.findViewById<ValuePickerView>(ViewIdConstants.picker1)
    val prominencePicker = dialogView.findViewById<ValuePickerView>(ViewIdConstants.picker2)

    // The cursor is never reset, so each pass moves one step further from the base. Item n is
    // titled with the distance covered by n steps, and its payload n matches what updateLabels
    // feeds to addLatUnits.
    val isolationSteps = mutableListOf<TitledItem>()
    val baseGrid = GridLatLng.fromLatLng(ShootState.baseTarget, RoundingMode.FLOOR)
    val cursor = GridLatLng(baseGrid)
    for (steps in 1..5) {
      cursor.addLatUnits()
      val d = GeodesicCalculator.distanceAndAzimuth(baseGrid.toLatLng(), cursor.toLatLng())
      isolationSteps.add(TitledItem(steps, StringUtils.formatPartsSmall(MainActivity.getUnitNames(), d[0]).toString(), steps))
    }
    isolationPicker.setItems(isolationSteps)
    isolationPicker.setSelectedItem(MapFragment.findItem(isolationSteps, PeakSettings.peakIsolation, 0))
    // A change to either picker reapplies the selections of both pickers.
    isolationPicker.setOnItemSelectedListener { onIsolationPicked(this, isolationPicker, prominencePicker, it) }

    val prominenceItems = mutableListOf<TitledItem>()
    // Items are keyed by index, but the payload is the step value itself. applySelectedValues
    // therefore stores the elevation step, not its position.
    for (key in 0 until PeakSettings.elevationSteps.size) {
      val value = PeakSettings.elevationSteps[key]
      prominenceItems.add(TitledItem(key, StringUtils.formatAltitudeInt(MainActivity.getUnitNames(), value * 1000.0).toString(), value))
    }
    prominencePicker.setItems(prominenceItems)
    prominencePicker.setSelectedItem(MapFragment.findItem(prominenceItems, PeakSettings.peakProminence, 1))
    prominencePicker.setOnItemSelectedListener { onProminencePicked(this, isolationPicker, prominencePicker, it) }

    builder.setTitle(StringResourceIds.text_isolation_prominence)
    // Values are already applied on each picker change, so the close button does nothing more than
    // dismiss the dialog.
    builder.setPositiveButton(StringResourceIds.action_close) { dialog, which -> onDialogClosed(dialog, which) }
    builder.create().show()
  }

  private fun onIsolationPicked(listener: PeakSearchListener, isolationPicker: ValuePickerView, prominencePicker: ValuePickerView, item: ListItem) {
    listener.applyPickerSelection(isolationPicker, prominencePicker)
  }

  private fun onProminencePicked(listener: PeakSearchListener, isolationPicker: ValuePickerView, prominencePicker: ValuePickerView, item: ListItem) {
    listener.applyPickerSelection(isolationPicker, prominencePicker)
  }

  private fun onDialogClosed(dialog: DialogInterface, which: Int) {
  }

  fun getRootView(): View? {
    return rootView
  }

  /**
   * Inflates the panel without a parent and wires the elevation label, isolation label and help
   * button. Each handler relies on activity, which is set here.
   */
  fun attachToActivity(activity: MainActivity) {
    this.activity = activity
    this.rootView = activity.layoutInflater.inflate(LayoutRes.ephemeris_peak, null)
    if (this.rootView != null) {
      this.rootView!!.findViewById<View>(ViewIdConstants.text_elevation).setOnClickListener {
        onElevationLabelClick(this, it)
      }
      this.rootView!!.findViewById<View>(ViewIdConstants.text_isolation).setOnClickListener {
        onIsolationLabelClick(this, it)
      }
      this.rootView!!.findViewById<View>(ViewIdConstants.help).setOnClickListener { v ->
        onHelpButtonClick(this, v)
      }
    }
  }

  private fun onElevationLabelClick(listener: PeakSearchListener, view: View) {
    listener.showElevationPicker(listener.activity!!)
  }

  private fun onIsolationLabelClick(listener: PeakSearchListener, view: View) {
    listener.showIsolationProminenceDialog(listener.activity!!)
  }

  private fun onHelpButtonClick(listener: PeakSearchListener, view: View) {
    listener.showHelpDialog()
  }
}
