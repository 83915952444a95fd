/*
 * Shows the current tool's values from ShootState in the Info rows and opens the dialogs that
 * change them. Each refresh builds a fresh list of ToolRow entries for the mode, whose lambdas
 * read ShootState only when called. It then writes labels, values and tap listeners into Info, and
 * repopulates the rows only when their count changes. The tool picker maps a dialog index to a
 * mode through TOOLS and refreshes, and the companion's findNearestMarker hit-tests marker presses
 * in screen pixels.
 */
package app.overlay

import android.Manifest
import android.app.AlertDialog
import android.content.pm.PackageManager
import android.graphics.Point
import android.view.View
import app.common.ImageUtils
import app.geo.LatLng2
import app.minezo.DefaultLocationProvider
import app.minezo.LocationManager2
import app.minezo.MapView2
import app.minezo.TextFormatter
import com.dorvodor.photographertools.common.MainActivity
import com.dorvodor.photographertools.common.PositionDialogs
import com.dorvodor.photographertools.common.R
import com.dorvodor.photographertools.common.controls.Info
import com.solriza.photo.StringUtils
import com.solriza.photo.entity.Marker
import kotlin.math.log2
import kotlin.math.tan

/**
 * The tools' panel over the map (R.id.info): the current tool's values in rows. A tap on a row opens
 * the PositionDialogs dialog that sets its value, a swipe down on a row the tool picker.
 */
class ToolPanel(private val activity: MainActivity) {
    /**
     * Looked up once at construction, so the panel must be created after the layout holding
     * R.id.info is set.
     */
    private val info: Info = activity.findViewById(R.id.info)

    /** A row: its label, its value as the plan has it, and what a tap (and a long press) on it opens. */
    private class ToolRow(val label: Int, val value: () -> CharSequence?, val open: (() -> Unit)?, val openLong: (() -> Unit)? = null)

    /**
     * Read on every access, so a changed unit setting shows at the next refresh.
     */
    private val units: Array<String> get() = MainActivity.getUnitNames()

    /**
     * With no pin the value is null and a tap or long press does nothing. A tap asks for the
     * coordinate system: choice 0 opens the WGS formats and any other choice the GCJ ones, each
     * refreshing the panel when done.
     */
    private fun coordinates(place: () -> LatLng2?) = ToolRow(0, { place()?.let { TextFormatter.format(it) } }, {
        place()?.let { latLng ->
            PositionDialogs.showCoordinateSystemChooser(activity) { which ->
                if (which == 0) PositionDialogs.showWgsCoordinateFormats(activity, latLng) { refresh() }
                else PositionDialogs.showGcjCoordinateFormats(activity, latLng) { refresh() }
            }
        }
    }, {
        place()?.let { PositionDialogs.showLatLonInputDialog(activity, it.latitude.toString(), it.longitude.toString(), "", null) }
    })

    private fun focalLengthRow() = ToolRow(R.string.label_focal_length, { StringUtils.formatMillimeters(ShootState.planeDistance) },
        { PositionDialogs.showFocalLengthPicker(activity) })

    // the distance and the azimuth rows show while the camera and the scene both have a place
    private fun distanceRow() = ToolRow(R.string.text_scene_distance,
        { if (ShootState.angularDistance < 0) null else StringUtils.formatWithUnits(units, ShootState.distanceFactor) },
        { PositionDialogs.showSceneDistanceDialog(activity) })

    private fun azimuthRow() = ToolRow(R.string.label_azimuth,
        { ShootState.angularDistance.takeIf { it >= 0 }?.let { StringUtils.formatAzimuth(it) } },
        { PositionDialogs.showAzimuthInput(activity) })

    private fun rows(): List<ToolRow> = when (ShootState.mode) {
        // coordinates leaves label 0, so each use copies its lambdas into a row with the real
        // label.
        ShootMode.Marker -> listOf(
            coordinates { ShootState.targetCamera }.let { ToolRow(R.string.text_camera, it.value, it.open, it.openLong) },
            coordinates { ShootState.sceneTarget }.let { ToolRow(R.string.text_scene, it.value, it.open, it.openLong) },
            ToolRow(R.string.text_current_location, {
                // Shows "-" while there is no map view or no location fix.
                MainActivity.mapView?.myLocation?.let { TextFormatter.format(LatLng2.of(it.latitude, it.longitude)) } ?: "-"
            }, { activity.centerOnMyLocation() }),
            distanceRow(), azimuthRow())
        ShootMode.Distance -> listOf(distanceRow(), azimuthRow())
        // The shutter and ISO pickers write the override fields, which shutterSpeed and
        // effectiveCount then prefer over the planned values.
        ShootMode.FocalLength -> listOf(focalLengthRow(),
            ToolRow(R.string.text_aov, { StringUtils.formatAngle(ShootState.verticalSpan) }, { PositionDialogs.showFocalLengthDialogMode(activity, 0) { mm ->
                ShootState.planeDistance = mm
                // refreshLabels works the depth-of-field texts out anew whatever its argument,
                // then redraws the overlay and this panel.
                activity.mapModel!!.refreshLabels(false)
            } }),
            ToolRow(R.string.title_shutter_speed, { StringUtils.formatShutterSpeed(ShootState.shutterSpeed * 1000) },
                { PositionDialogs.showShutterSpeedPicker(activity, { ShootState.shutterSpeed }) { ShootState.shutterSpeedOverride = it } }),
            ToolRow(R.string.title_iso, { StringUtils.formatIntegerValue(ShootState.effectiveCount.toDouble()) },
                { PositionDialogs.showIsoPicker(activity, { ShootState.effectiveCount }) { ShootState.isoOverride = it } }),
            ToolRow(R.string.title_nd_filter, { PositionDialogs.formatFilterLabel(app.ephemeris.ExposureController.filterEv) },
                { PositionDialogs.showNdFilterPicker(activity) }),
            ToolRow(R.string.title_exposure_value, {
                // EV = log2(N² / t) − log2(ISO / 100): f/2.8 at 0.005 s gives log2(1568) ≈ 10.6 at
                // ISO 100, and ISO 400 lowers it by 2 to 8.6.
                StringUtils.formatEv(log2(ShootState.effectiveAperture * ShootState.effectiveAperture / ShootState.shutterSpeed) - log2(ShootState.effectiveCount / 100.0))
            }, { PositionDialogs.showExposureValueDialog(activity) }))
        // The focus row shows the resolved focus distance, index 3 of depthOfField. The
        // depth-of-field row picks its rangeLabels text by dofMode's ordinal, and a long press on
        // it opens FocusStackActivity.
        ShootMode.DoF -> listOf(
            ToolRow(R.string.label_focal_length, { StringUtils.formatMillimeters(ShootState.planeDistance) }, { PositionDialogs.showFocalLengthDialogMode(activity, 1) }),
            ToolRow(R.string.label_aperture, { StringUtils.formatAperture(ShootState.effectiveAperture) }, { PositionDialogs.showAperturePicker(activity) }),
            ToolRow(R.string.label_focus_distance, { StringUtils.formatWithUnits(units, ShootState.depthOfField()[3]) }, { PositionDialogs.showFocusDistanceInput(activity) }),
            ToolRow(R.string.label_dof, { activity.mapModel!!.rangeLabels[ShootState.dofMode.ordinal] }, { PositionDialogs.showDofPicker(activity) },
                { activity.startActivity(android.content.Intent(activity, com.dorvodor.photographertools.common.tool.FocusStackActivity::class.java)) }))
        // The frame count comes from panoramaScale; the row has no tap action, so its listener is
        // cleared.
        ShootMode.Panorama -> listOf(focalLengthRow(),
            ToolRow(R.string.label_panorama_num, { StringUtils.formatIntegerValue(ShootState.panoramaScale) }, null))
        // A drone_types entry matches when its third "|" field equals droneType, such as 11, and
        // then its first field is shown; with no match the row shows "-". The flying height is the
        // ground width over 2·tan(half the angle of view): 100,000 mm across at 73.74 degrees
        // gives 100,000 / 1.5 ≈ 66,667 mm.
        ShootMode.Drone -> listOf(
            ToolRow(R.string.label_drone, { activity.resources.getStringArray(R.array.drone_types)
                .firstOrNull { it.split("|").getOrNull(2) == ShootState.droneType.toString() }?.substringBefore("|") ?: "-" },
                { PositionDialogs.showDroneTypePicker(activity) }),
            // the height from which the lens's angle of view takes in the frame's ground (at the map's scale)
            ToolRow(R.string.label_flying_height, { StringUtils.formatWithUnits(units, ShootState.horizontalAngle / (2 * tan(Math.toRadians(ShootState.verticalSpan / 2)))) },
                { PositionDialogs.showFlyingHeightDialog(activity) }))
    }

    /** Shows the current tool's rows with the plan's values (hidden with the tools). */
    fun refresh() {
        // Run first so the distance row reads a distanceFactor for the pins as they are now.
        ShootState.updateDistances()
        val rows = rows()
        // Modes with the same row count, such as Distance, Panorama and Drone with two each, reuse
        // the rows; the labels and listeners are rewritten below.
        if (info.childCount != rows.size) info.populate(rows.size, R.layout.info_row, this)
        info.setLabels(*rows.map { activity.getString(it.label) }.toTypedArray())
        rows.forEachIndexed { i, row ->
            info.setValues(i, row.value())
            // A null action sets a null listener, which clears one that another mode left on a
            // reused row.
            info.setRowClickListener(i, row.open?.let { open -> { _: CharSequence? -> open() } })
            info.setRowLongClickListener(i, row.openLong?.let { open -> { _: CharSequence? -> open() } })
        }
        // The panel follows the overlay's visibility, so hiding the tools hides it; without an
        // overlay view it stays gone.
        info.visibility = activity.overlayView?.visibility ?: View.GONE
    }

    /** The tools to choose from (R.array.tools): location, distance, focal length, depth of field, panorama, drone. */
    fun showToolPicker() {
        AlertDialog.Builder(activity)
            .setTitle(R.string.menu_tools)
            .setItems(R.array.tools) { _, which -> selectTool(which) }
            .show()
    }

    private fun selectTool(which: Int) {
        // TOOLS must list the modes in R.array.tools's order, since the dialog's index picks the
        // mode.
        activity.setToolMode(TOOLS[which])
        // the location tool shows where the device is (a fix centres the map with centerOnMyLocation)
        if (TOOLS[which] == ShootMode.Marker) showMyLocation()
        // Refreshed after the mode changes, so the new tool's rows show.
        refresh()
    }

    /** The device's place on the map: the location provider starts and the map's my-location layer follows its fixes. */
    fun showMyLocation() {
        if (activity.checkSelfPermission(Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            activity.requestPermissions(arrayOf(Manifest.permission.ACCESS_FINE_LOCATION), 0)
            // Without the permission it only asks and returns; the provider starts on a later call
            // that finds the permission granted.
            return
        }
        LocationManager2.setProvider(activity, DefaultLocationProvider())
        LocationManager2.setEnabled(true)
        MainActivity.mapView?.setMyLocationEnabled(true)
    }

    companion object {
        /** The tools of R.array.tools, in its order. */
        private val TOOLS = arrayOf(ShootMode.Marker, ShootMode.Distance, ShootMode.FocalLength, ShootMode.DoF, ShootMode.Panorama, ShootMode.Drone)

        /** How near (dp) to a marker a press counts as a press on it. */
        private const val MARKER_REACH = 24

        /** The marker on the map nearest to point, if one stands within reach of it; null otherwise. */
        fun findNearestMarker(activity: MainActivity, markers: Map<String, Marker>, mapView: MapView2, point: Point): Marker? {
            // Turns 24 dp into pixels: 72 at a density of 3.
            val reach = MARKER_REACH * activity.resources.displayMetrics.density
            // The values are copied while holding the map's monitor, so the projection below works
            // on a snapshot.
            val candidates = synchronized(markers) { markers.values.toList() }
            // Markers that don't project onto the screen are dropped. Of those within reach the
            // nearest wins, and the first one on a tie.
            return candidates.mapNotNull { marker -> mapView.toScreenLocation(marker.coordinates)?.let { marker to ImageUtils.distance(it, point) } }
                .filter { it.second <= reach }
                .minByOrNull { it.second }?.first
        }
    }
}
