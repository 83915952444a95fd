/*
 * Collects elevation readings for one point from several providers and shows them side by side in
 * a dialog whose rows also switch the active provider. requestElevations takes a tracking id, runs
 * fetchElevations on the IO dispatcher, then shows the dialog on the main dispatcher, where the id
 * goes to the activity. Each query method builds one row map whose "description" and "value" keys
 * feed the two text columns, and fillElevationResult turns a provider result into those texts.
 * Tapping a row saves the choice to preferences and swaps MainActivity's active provider.
 */
package com.dorvodor.photographertools.common

import android.app.AlertDialog
import android.content.DialogInterface
import android.content.SharedPreferences
import android.widget.SimpleAdapter
import androidx.lifecycle.lifecycleScope
import com.solriza.photo.StringUtils
import com.dorvodor.photographertools.common.elevation.BingElevationSource
import com.dorvodor.photographertools.common.elevation.FranceElevationProvider
import com.dorvodor.photographertools.common.elevation.GeoJsonTools
import com.dorvodor.photographertools.common.elevation.GoogleElevationProvider
import com.dorvodor.photographertools.common.elevation.GpxzElevationProvider
import com.dorvodor.photographertools.common.elevation.VelnoTraElevationSource
import java.util.UUID
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.elevation.ElevationResult
import app.geo.LatLng2

/**
 * latLng is the single point every provider is queried for, and radiusKm is read only in queryIgn.
 */
class ElevationFetcher(private val radiusKm: Double, private val latLng: LatLng2) {
    /**
     * This stays null until loadRequestId runs and is passed to the activity when the dialog is
     * shown.
     */
    private var requestId: UUID? = null

    /**
     * Without a non-blank Bing key no request is made and the row's value is the key-required
     * message; queryGoogle and queryGpxz follow the same rule with their own keys.
     */
    private fun queryBing(): MutableMap<String, Any?> {
        val ele: MutableMap<String, Any?> = HashMap()
        ele["description"] =
            MainActivity.instance.getString(StringResourceIds.elevation_provider_name_bing)
        if (MainActivity.bingMapsKey?.isNotBlank() == true) {
            val elevations =
                BingElevationSource().queryElevations(arrayOf(latLng))
            fillElevationResult(elevations, ele)
        } else {
            ele["value"] = MainActivity.instance.getString(StringResourceIds.error_key_required)
        }
        return ele
    }

    private fun queryGoogle(): MutableMap<String, Any?> {
        val ele: MutableMap<String, Any?> = HashMap()
        ele["description"] =
            MainActivity.instance.getString(StringResourceIds.elevation_provider_name_google)
        if (MainActivity.googleMapsKey?.isNotBlank() == true) {
            val elevations =
                GoogleElevationProvider().queryElevations(arrayOf(latLng))
            fillElevationResult(elevations, ele)
        } else {
            ele["value"] = MainActivity.instance.getString(StringResourceIds.error_key_required)
        }
        return ele
    }

    private fun queryGpxz(): MutableMap<String, Any?> {
        val ele: MutableMap<String, Any?> = HashMap()
        ele["description"] =
            MainActivity.instance.getString(StringResourceIds.elevation_provider_name_gpxz)
        if (MainActivity.getSecondaryKey()?.isNotBlank() == true) {
            val elevations =
                GpxzElevationProvider().queryElevations(arrayOf(latLng))
            fillElevationResult(elevations, ele)
        } else {
            ele["value"] = MainActivity.instance.getString(StringResourceIds.error_key_required)
        }
        return ele
    }

    /**
     * IGN needs no key. When the active provider is already a FranceElevationProvider, no request
     * is made and the value is radiusKm scaled by 1000 and formatted as an altitude.
     */
    private fun queryIgn(): MutableMap<String, Any?> {
        val ele: MutableMap<String, Any?> = HashMap()
        ele["description"] =
            MainActivity.instance.getString(StringResourceIds.elevation_provider_name_ign)
        if (MainActivity.getActiveViewFinder() is FranceElevationProvider) {
            ele["value"] = StringUtils.formatAltitude(MainActivity.getUnitNames(), radiusKm * 1000)
        } else {
            val elevations =
                FranceElevationProvider().queryElevations(arrayOf(latLng))
            fillElevationResult(elevations, ele)
        }
        return ele
    }

    private fun queryVelnotra(): MutableMap<String, Any?> {
        val ele: MutableMap<String, Any?> = HashMap()
        ele["description"] =
            MainActivity.instance.getString(StringResourceIds.elevation_provider_name_velnotra)
        val elevations =
            VelnoTraElevationSource().queryElevations(arrayOf(latLng))
        fillElevationResult(elevations, ele)
        return ele
    }

    /**
     * Only the first elevation is used, and a NaN or infinite reading becomes the no-coverage
     * message. Otherwise the reading is multiplied by 1000 before formatting, so 0.245 reaches
     * formatAltitude as 245.0. A statusCode is appended to the description as a zoom level and a
     * singleElevation as a resolution, in that order. A null or empty result shows errorResult, or
     * the generic elevation error when that is null too.
     */
    private fun fillElevationResult(result: ElevationResult?, ele: MutableMap<String, Any?>) {
        if (result?.elevations?.isNotEmpty() == true) {
            val e = result.elevations!![0]
            if (e.isNaN() || e.isInfinite()) {
                ele["value"] = MainActivity.instance.getString(StringResourceIds.error_no_coverage)
                return
            }
            val elevation = StringUtils.formatAltitude(
                MainActivity.getUnitNames(),
                e * 1000
            )
            val res = if (result.singleElevation != null) StringUtils.formatAltitudeInt(
                MainActivity.getUnitNames(),
                result.singleElevation!! * 1000.0
            ) else ""
            val tile = if (result.statusCode != null) StringUtils.formatIntegerValue(
                result.statusCode!!
            ) else ""
            if (tile.isNotBlank()) {
                    ele["description"] = ele["description"].toString() + " (${MainActivity.instance.getString(StringResourceIds.label_zoom_level)}: $tile)"
            }
            if (res.isNotBlank()) {
                    ele["description"] = ele["description"].toString() + " (${MainActivity.instance.getString(StringResourceIds.label_resolution)}: $res)"
            }
            ele["value"] = elevation
        } else {
            val error = result?.errorResult
                ?: MainActivity.instance.getString(StringResourceIds.error_get_elevation)
            ele["value"] = error
        }
    }

    /**
     * The index arrives already remapped by showElevationDialog, so 3 means GPXZ. Picking the
     * current provider, or a keyed provider whose key is blank, returns without saving anything.
     */
    private fun onProviderChosen(activity: MainActivity, di: DialogInterface, index: Int) {
        if (index == MainActivity.elevationProviderIndex) {
            return
        }
        // Providers that need an API key can only be chosen once the key is set.
        if (index == 0 && MainActivity.googleMapsKey.isNullOrBlank()) {
            return
        }
        if (index == 1 && MainActivity.bingMapsKey.isNullOrBlank()) {
            return
        }
        if (index == 3 && MainActivity.getSecondaryKey().isNullOrBlank()) {
            return
        }
        val editor: SharedPreferences.Editor = activity.getPreferences().edit()
        // Stored under the values the settings list gives the sources (0 Google, 1 Bing, 3
        // VelnoTra, 5 GPXZ); the rows here are 0 Google, 1 Bing, 2 VelnoTra, 3 GPXZ.
        editor.putString("elevationServiceProvider2", when (index) { 0 -> "0"; 1 -> "1"; 3 -> "5"; else -> "3" })
        editor.apply()
        // Any index other than 0, 1 or 3 selects VelnoTra and stores index 2. Each branch
        // refreshes the map tools so they use the new activeViewFinder.
        when (index) {
            0 -> {
                MainActivity.elevationProviderIndex = 0
                MainActivity.activeViewFinder = GoogleElevationProvider()
                activity.mapModel.refreshTools(true)
            }
            1 -> {
                MainActivity.elevationProviderIndex = 1
                MainActivity.activeViewFinder = BingElevationSource()
                activity.mapModel.refreshTools(true)
            }
            3 -> {
                MainActivity.elevationProviderIndex = 3
                MainActivity.activeViewFinder = GpxzElevationProvider()
                activity.mapModel.refreshTools(true)
            }
            else -> {
                MainActivity.elevationProviderIndex = 2
                MainActivity.activeViewFinder = VelnoTraElevationSource()
                activity.mapModel.refreshTools(true)
            }
        }
    }

    /**
     * Every query runs one after another on the calling thread, so this belongs off the main
     * thread as in requestElevations. The list holds 4 rows outside IGN coverage and 5 inside, and
     * showElevationDialog tells the two layouts apart by that size.
     */
    fun fetchElevations(): List<MutableMap<String, Any?>?> {
        val google = queryGoogle()
        val bing = queryBing()
        val velnotra = queryVelnotra()
        // The coverage outline is read from a raw resource and parsed again on every call.
        val ign = GeoJsonTools
            .parseGeoJson(MainActivity.instance.resources.openRawResource(RawResourceIds.ign))
            .geometry
        val data: MutableList<MutableMap<String, Any?>?>

        // The IGN provider is only offered inside its coverage area.
        data = if (GeoJsonTools.containsPoint(latLng.latitude, latLng.longitude, ign)
        ) {
            // Row order is Google, Bing, VelnoTra, then IGN when covered, with GPXZ last;
            // showElevationDialog maps rows to the indexes handled in onProviderChosen.
            mutableListOf(google, bing, velnotra, queryIgn())
        } else mutableListOf(google, bing, velnotra)
        // GPXZ is appended after the branch so it is the last row, at index 3 or 4.
        data.add(queryGpxz())
        return data
    }

    /**
     * loadRequestId runs first on the caller's thread, so requestId is set before the dialog reads
     * it. The work is launched in MainActivity.instance's lifecycleScope and is cancelled if that
     * lifecycle is destroyed.
     */
    fun requestElevations() {
        loadRequestId()

        MainActivity.instance.lifecycleScope.launch {
            withContext(Dispatchers.IO) {
                val data: List<MutableMap<String, Any?>?> = fetchElevations()
                withContext(Dispatchers.Main) {
                    showElevationDialog(data)
                }
            }
        }
    }

    fun showElevationDialog(elevations: List<MutableMap<String, Any?>?>) {
        val activity: MainActivity = MainActivity.instance

        activity.onUuidReceived(requestId)

        // Each row's "value" and "description" entries are mapped to the two text views of the row
        // layout.
        val items = SimpleAdapter(
            activity, elevations, R.layout.row_two_lines_center_desc_first,
            arrayOf("value", "description"),
            intArrayOf(ViewIdConstants.text_value, ViewIdConstants.text_description)
        )
        AlertDialog.Builder(activity).apply {
            setTitle(activity.getResources().getString(StringResourceIds.title_compare_elevations))
            setAdapter(items) { di, i ->
                // Inside IGN coverage the IGN row sits at index 3 and is not selectable; GPXZ is at 4.
                val hasIgn = elevations.size > 4
                // With 5 rows, tapping row 4 calls onProviderChosen with 3 and tapping row 3 does
                // nothing. With 4 rows, row 3 is GPXZ and passes through as 3.
                if (!(hasIgn && i == 3)) onProviderChosen(activity, di, if (hasIgn && i == 4) 3 else i)
            }
            // A null listener means the OK button only dismisses the dialog.
            setPositiveButton(StringResourceIds.button_ok, null)
            create().show()
        }
    }

    /**
     * Each call gets a new id from MainActivity, replacing any earlier one.
     */
    fun loadRequestId() {
        requestId = MainActivity.instance.newTrackingId()
    }
}
