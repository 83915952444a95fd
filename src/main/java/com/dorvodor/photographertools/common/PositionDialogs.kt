/*
 * Builds the pickers, input dialogs and slider sheets that MainActivity opens for camera, scene
 * and map settings, and writes each result into shared singletons such as ShootState,
 * ExposureController and TextFormatter. Most flows follow one path: a show function reads the
 * current value from shared state and turns it into a wheel row, list position, slider position or
 * text. It then installs a listener or lambda that converts the user's pick back, writes the state
 * (usually inside activity.runWithPausedMap or activity.runInBatch), and refreshes map labels, the
 * overlay view or the mode panel. Some values travel in encoded form: negative focus ratios,
 * negative list selections and three preset strings.
 */
package com.dorvodor.photographertools.common

import android.app.Activity
import android.app.AlertDialog
import android.content.Intent
import android.preference.PreferenceManager
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.widget.EditText
import android.widget.RadioButton
import android.widget.SimpleAdapter
import android.widget.TextView
import app.camera.ExposureCalculator
import app.camera.GeoCodec
import app.camera.PanoramaCalculator
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.jaygoo.widget.OnRangeChangedListener
import com.jaygoo.widget.RangeSeekBar
import com.solriza.photo.StringUtils
import com.dorvodor.photographertools.common.controls.WheelView
import com.dorvodor.photographertools.common.list.ExposureValueListActivity
import app.ephemeris.DistanceField
import app.ephemeris.EphemerisType
import app.ephemeris.ExposureController
import app.ephemeris.LengthInputBinding
import app.ephemeris.PhotoPlanCache
import app.ephemeris.PlanSettings
import app.geo.LatLng2
import app.minezo.TextFormatter
import app.overlay.ShootState
import app.util.StringFormatter
import app.common.DialogUtils
import app.common.Dialogs
import app.common.ShareUtils
import app.common.TextHelper
import app.common.Toaster
import kotlin.math.abs
import kotlin.math.max
import kotlin.math.min
import kotlin.math.pow
import kotlin.math.roundToInt

/**
 * Dialog helpers used by MainActivity.
 */
object PositionDialogs {

    /**
     * Preset strings for the focus-distance dialog. showFocusDistanceInput puts one of them in the
     * input when ShootState.focusRatio is -1, -2 or -3, FocusDistanceInputListener maps them to
     * and from the preset radio buttons, and applyFocusDistanceSelection turns them back into
     * those same negative ratios. They are compared before any number parsing, so a typed text
     * equal to one of them selects the preset.
     */
    val sceneKey = "scene"
    val hyperKey = "hyper"
    val infinityKey = "infinity"

    /**
     * Maps map zoom to a slider from 10 to 240 via 240 - zoom * 10, and applyFlyingHeightSlider
     * inverts it as (240 - value) / 10. Zoom 15 therefore opens the slider at 90, and moving it to
     * 140 animates to zoom 10, so a higher slider value means a lower zoom.
     */
    fun showFlyingHeightDialog(activity: MainActivity) {
        val title = activity.getString(R.string.message_flying_height)
        showSliderSheet(activity, title, 10, 240, 240 - MainActivity.mapView!!.cameraZoom * 10) { value ->
            applyFlyingHeightSlider(activity, value)
        }
    }

    /**
     * Zooms about the current map center instead of moving it, then calls
     * ShootState.initFromActivity so the shooting state is rebuilt after the zoom change.
     */
    private fun applyFlyingHeightSlider(activity: MainActivity, value: Float) {
        MainActivity.mapView!!.animateZoomAt(MainActivity.mapView!!.center, (240 - value) / 10.0f)
        ShootState.initFromActivity(activity)
    }

    // <editor-fold desc="Scene distance">
    fun showSceneDistanceDialog(activity: MainActivity): Boolean {
        // The stored distanceFactor is divided by 1000 both for the field object and for the
        // initial value handed to the dialog. ShootState.updateDistances runs after the field is
        // built from the old factor but before the dialog is shown.
        val distance = ShootState.distanceFactor / 1000.0
        val distStr = DistanceField(distance)
        ShootState.updateDistances()
        // The first lambda goes with the Set label and rotates the camera span by the entered
        // value. The second goes with the neutral R.string.text_scene label and moves by that
        // distance. A null value leaves ShootState untouched in both paths, but tools are still
        // refreshed.
        Dialogs.showInputDialogWithTitles(activity, R.string.text_scene_distance, R.string.message_scene_distance,
            R.layout.input_distance, distStr, R.string.action_set, R.id.clear,
            ShootState.distanceFactor / 1000.0, { value: Any?, _: Int -> handleSceneDistanceResult(activity, value as Double?) },
            R.string.text_scene) { value: Any?, _: Int -> handleSceneDistanceSetValue(activity, value as Double?) }
        return true
    }

    /**
     * Both scene-distance handlers run the state change and refreshTools(false) together inside
     * runWithPausedMap.
     */
    private fun handleSceneDistanceResult(activity: MainActivity, value: Double?) {
        activity.runWithPausedMap { handleSceneDistanceValue(value); activity.mapModel!!.refreshTools(false) }
    }

    private fun handleSceneDistanceValue(value: Double?) {
        value?.let { ShootState.rotateCameraSpan(it) }
    }

    private fun handleSceneDistanceSetValue(activity: MainActivity, value: Double?) {
        activity.runWithPausedMap { handleSceneDistanceSetValueInternal(value); activity.mapModel!!.refreshTools(false) }
    }

    private fun handleSceneDistanceSetValueInternal(value: Double?) {
        value?.let { ShootState.moveByDistance(it) }
    }
    // </editor-fold>

    // <editor-fold desc="Shutter speed wheel">
    fun showShutterSpeedPicker(activity: MainActivity, getValue: () -> Number, setValue: (Double) -> Unit): Boolean {
        // The current value is multiplied by 1000 before PanoramaCalculator.shutterIndex finds its
        // wheel row. The listener reads the chosen value from PanoramaCalculator.shutterTimes at
        // the same row index, so the label table and shutterTimes must stay in the same length and
        // order.
        val inflater = LayoutInflater.from(activity)
        val wheelView = inflater.inflate(R.layout.wheel_view, null)
        val wheelView1 = wheelView.findViewById<WheelView>(R.id.wheel_view_wv)
        wheelView1.offset = 2
        val speeds = PanoramaCalculator.labelTable()
        wheelView1.setItems(listOf(*speeds))
        wheelView1.selection = PanoramaCalculator.shutterIndex(getValue().toDouble() * 1000)
        // Each wheel selection is applied at once through ShutterWheelListener. The OK button has
        // no listener and only closes the dialog.
        wheelView1.setOnWheelViewListener(ShutterWheelListener(activity, setValue))

        // The neutral Auto button sets no shutter value itself. Inside runInBatch, it makes the
        // exposure panel select ShutterSpeed as the primary mode.
        AlertDialog.Builder(activity)
            .setTitle(R.string.title_shutter_speed)
            .setView(wheelView)
            .setPositiveButton(R.string.button_ok,null)
            .setNeutralButton(R.string.text_auto
            ) { _, _ -> activity.runInBatch { setShutterSpeedAuto(activity) } }
            .show()

        return true
    }

    /**
     * Forwards each wheel selection to the caller's setValue, then refreshes map labels and
     * redraws the overlay. Because the caller supplies the getValue and setValue pair, the picker
     * does not depend on which field holds the shutter speed.
     */
    private class ShutterWheelListener(
        val activity: MainActivity,
        val setValue: (Double) -> Unit,
    ) : WheelView.OnWheelViewListener() {
        override fun onSelected(selection: Int, item: String) {
            activity.runWithPausedMap { applyShutterSpeed(selection) }
        }

        private fun applyShutterSpeed(selection: Int) {
            setValue(PanoramaCalculator.shutterTimes[selection])
            activity.mapModel!!.refreshLabels(false)
            activity.overlayView!!.invalidate()
        }
    }

    private fun setShutterSpeedAuto(activity: MainActivity) {
        activity.modeController!!.exposurePanel().selectMode(null, ExposureController.PrimaryMode.ShutterSpeed)
    }
    // </editor-fold>

    // <editor-fold desc="Scene bearing">
    fun showAzimuthInput(activity: MainActivity) {
        // The degree dialog enforces the range 0.0 to 359.9 and reopens with an error message when
        // an entry falls outside it. The first lambda runs from the neutral "scene" button and
        // calls setSceneAzimuth. The second runs from Set and calls setSceneBearing. The starting
        // text is ShootState.angularDistance, formatted.
        val title = activity.getString(R.string.text_scene_azimuth)
        val message = activity.getString(R.string.message_choose_degree)
        showDegreeInputDialog(activity, title, message, StringUtils.formatAngleDefault(ShootState.angularDistance),
            0.0, 359.9, activity.getString(R.string.text_scene),
            { value -> handleAzimuthResult(activity, value) },
            { value -> handleAzimuthConfirmed(activity, value) })
    }

    private fun handleAzimuthResult(activity: MainActivity, value: Double?) {
        activity.runWithPausedMap { handleSceneAzimuthValue(value); activity.mapModel!!.refreshTools(false) }
    }

    private fun handleAzimuthConfirmed(activity: MainActivity, value: Double?) {
        activity.runWithPausedMap { handleAzimuthValue(value); activity.mapModel!!.refreshTools(false) }
    }

    /**
     * Both azimuth paths ignore a null value, but refreshTools(false) still runs in the calling
     * handler.
     */
    private fun handleSceneAzimuthValue(value: Double?) {
        value?.let { ShootState.setSceneAzimuth(it) }
    }

    private fun handleAzimuthValue(value: Double?) {
        value?.let { ShootState.setSceneBearing(it) }
    }
    // </editor-fold>

    // <editor-fold desc="ISO">
    fun showIsoPicker(activity: MainActivity, getValue: () -> Number, setValue: (Int) -> Unit): Boolean {
        // Follows the same wheel pattern as the shutter picker. Here the row comes from
        // indexOfLevel over the level scale defined by ExposureCalculator.stopsPerStep, minIso and
        // maxPixelCount.
        val inflater = LayoutInflater.from(activity)
        val wheelView = inflater.inflate(R.layout.wheel_view, null)
        val wheelView1 = wheelView.findViewById<WheelView>(R.id.wheel_view_wv)
        wheelView1.offset = 2
        val isoList = PanoramaCalculator.levelStrings
        wheelView1.setItems(isoList)
        // getValue() is truncated to Int before it is clamped, so a value such as 99.9 becomes 99.
        var iso = getValue().toInt()
        // Clamped to the same minIso..maxPixelCount (ISO) bounds that indexOfLevel here and levelIndexValue in the
        // listener use, so the index and the value it maps back to share one scale.
        if (iso > ExposureCalculator.maxPixelCount) iso = ExposureCalculator.maxPixelCount
        else if (iso < ExposureCalculator.minIso) iso = ExposureCalculator.minIso
        wheelView1.selection = PanoramaCalculator.indexOfLevel(ExposureCalculator.stopsPerStep, ExposureCalculator.minIso, ExposureCalculator.maxPixelCount, iso)
        wheelView1.setOnWheelViewListener(IsoPickerListener(activity, setValue))

        AlertDialog.Builder(activity)
            .setTitle(R.string.title_iso)
            .setView(wheelView)
            .setPositiveButton(R.string.button_ok,null)
            .setNeutralButton(R.string.text_auto
            ) { _, _ -> activity.runInBatch { setIsoAuto(activity) } }
            .show()

        return true
    }

    /**
     * Converts the wheel row back to an ISO number with levelIndexValue, using the same three
     * scale parameters that indexOfLevel used in showIsoPicker. It then hands the number to
     * setValue and refreshes labels and overlay.
     */
    private class IsoPickerListener(
        val activity: MainActivity,
        val setValue: (Int) -> Unit,
    ) : WheelView.OnWheelViewListener() {
        override fun onSelected(selection: Int, item: String) {
            activity.runWithPausedMap { applyIso(selection) }
        }

        private fun applyIso(selection: Int) {
            setValue(PanoramaCalculator.levelIndexValue(ExposureCalculator.stopsPerStep, ExposureCalculator.minIso, ExposureCalculator.maxPixelCount, selection))
            activity.mapModel!!.refreshLabels(false)
            activity.overlayView!!.invalidate()
        }
    }

    private fun setIsoAuto(activity: MainActivity) {
        activity.modeController!!.exposurePanel().selectMode(null, ExposureController.PrimaryMode.ISO)
    }
    // </editor-fold>

    // <editor-fold desc="Lat/Lon input">
    fun showLatLonInputDialog(activity: MainActivity, latitude: CharSequence?,
                              longitude: CharSequence?, coordType: CharSequence, searchText: String?): Boolean {
        // Builds a dialog with the latitude and longitude fields prefilled from the caller, each
        // with its own clear button.
        val builder = AlertDialog.Builder(activity)
        builder.setTitle(R.string.title_latitude_longitude)
        builder.setMessage(activity.getString(R.string.message_latitude_longitude_format))
        val view = View.inflate(activity, R.layout.input_latitude_longitude, null)
        val latitudeInput = view.findViewById<EditText>(R.id.latitude)
        latitudeInput.setText(latitude)
        TextHelper.bindClearButton(view.findViewById(R.id.clearLatitude), latitudeInput)
        val longitudeInput = view.findViewById<EditText>(R.id.longitude)
        longitudeInput.setText(longitude)
        TextHelper.bindClearButton(view.findViewById(R.id.clearLongitude), longitudeInput)
        builder.setView(view)
        // Exchanges the texts of the two fields.
        view.findViewById<View>(R.id.reverse).setOnClickListener {
            val lat = latitudeInput.text
            val lon = longitudeInput.text
            latitudeInput.setText(lon)
            longitudeInput.setText(lat)
        }
        // Search joins coordType, the latitude text, ", " and the longitude text into one string.
        // For example, an empty coordType with fields 48.1 and 11.5 gives "48.1, 11.5", which goes
        // to loadFromPath. The neutral button ignores the fields and searches the caller's
        // searchText instead.
        builder.setPositiveButton(R.string.action_search
        ) { _, _ -> activity.loadFromPath("" + coordType + latitudeInput.text + ", " + longitudeInput.text) }
        builder.setNegativeButton(R.string.action_cancel
        ) { _, _ -> }
        builder.setNeutralButton(R.string.button_search_as_text
        ) { _, _ -> activity.searchLocation(searchText) }
        val dialog = builder.create()
        // With setCancelable(false), back and outside touches do not dismiss the dialog, so one of
        // the three buttons must close it. latitudeInput is the field handed to
        // showDialogWithSoftInput.
        dialog.setCancelable(false)
        Dialogs.showDialogWithSoftInput(dialog, latitudeInput)
        return true
    }
    // </editor-fold>

    // <editor-fold desc="Filter picker">
    fun formatFilterLabel(value: Double): CharSequence =
        PluralText.formatCount(VelnoTraApp.appContext, value, R.string.text_filter_no, R.string.text_stop_single,
            R.string.text_stop_plural, R.string.text_stop_plural_2_3_4)

    /**
     * Row 0 is "no filter", and row i for i = 1..25 is an i-stop filter, so the wheel index equals
     * the stop count.
     */
    fun showNdFilterPicker(activity: MainActivity): Boolean {
        val filters: MutableList<String> = ArrayList()
        filters.add(activity.resources.getString(R.string.text_filter_no))
        for (i in 1 .. 25) {
            // The factor label is 2^i, abbreviated with K for i 11..20 and M for i 21..25 by
            // taking powers of the remainder. So i = 10 gives "1024", i = 13 gives "8K" and i = 21
            // gives "2M". The third value is density i * 0.3, so 10 stops shows 3.0.
            val iso = if (i > 20) "" + (2.0.pow(i - 20)).toInt() + "M" else if (i > 10) "" + (2.0.pow(i - 10)).toInt() + "K" else "" + 2.0.pow(i.toDouble()).toInt()
            filters.add(StringFormatter.format(activity.resources.getString(R.string.text_filter_type),
                    formatFilterLabel(i.toDouble()), iso, StringUtils.formatOneDecimal(i * 0.3)))
        }
        val wheelView = LayoutInflater.from(activity).inflate(R.layout.wheel_view, null)
        val wheelView1 = wheelView.findViewById<WheelView>(R.id.wheel_view_wv)
        wheelView1.offset = 2
        wheelView1.setItems(filters)
        // The current filterEv is rounded and made non-negative to choose the row, so 6.4 selects
        // row 6. The result must stay within 0..25 for the row to exist.
        wheelView1.selection = abs(ExposureController.filterEv.roundToInt())
        wheelView1.setOnWheelViewListener(FilterWheelListener(activity))

        // Unlike the shutter and ISO pickers, this Auto button calls setFilterAuto directly rather
        // than inside runInBatch.
        AlertDialog.Builder(activity)
            .setTitle(R.string.title_nd_filter)
            .setView(wheelView)
            .setPositiveButton(R.string.button_ok,null)
            .setNeutralButton(R.string.text_auto
            ) { _, _ -> setFilterAuto(activity) }
            .show()

        return true
    }

    /**
     * Writes the row number straight into ExposureController.filterEv and marks the filter active
     * for every row except 0. It then refreshes the mode panel, all inside runInBatch.
     */
    private class FilterWheelListener(
        val activity: MainActivity,
    ) : WheelView.OnWheelViewListener() {
        override fun onSelected(selection: Int, item: String) {
            activity.runInBatch { applyFilterSelection(activity, selection) }
        }

        private fun applyFilterSelection(activity: MainActivity, selection: Int) {
            ExposureController.filterEv = selection.toDouble()
            ExposureController.isFilterActive = selection != 0
            activity.modeController!!.refreshPanel()
        }
    }

    private fun setFilterAuto(activity: MainActivity) {
        activity.modeController!!.exposurePanel().selectMode(null, ExposureController.PrimaryMode.Filter)
    }
    // </editor-fold>

    // <editor-fold desc="DOF picker">
    fun showDofPicker(activity: MainActivity) {
        // The range strings are passed to showChoiceDialogWithStrings first and dofLabels second.
        // The chosen row index is used directly as a DofMode ordinal, so both lists must follow
        // DofMode.entries order. The second button opens PrefActivity with extra Category 8 under
        // request code 1003.
        val leftItems = activity.mapModel!!.dofLabels
        val rightItems = activity.mapModel!!.rangeLabels.map { it.toString() }.toTypedArray()
        Dialogs.showChoiceDialogWithStrings(activity, rightItems, leftItems, R.string.title_dof_option, { selection: Int ->
            handleDofOptionResult(activity, selection)
        }, R.string.menu_settings_camera, {
            val intent = Intent(activity, PrefActivity::class.java)
            intent.putExtra("Category", 8)
            activity.startActivityForResult(intent, 1003)
        }, R.string.action_cancel)
    }

    /**
     * The long-press hint popup, anchored at lensRow.viewAt(3), appears only when FocusStacking is
     * chosen.
     */
    private fun handleDofOptionResult(activity: MainActivity, selection: Int) {
        activity.runWithPausedMap { setDofOptionValue(selection, activity) }
        if (selection == ShootState.DofMode.FocusStacking.ordinal) {
            Toaster.showPopup(activity, activity.mapModel!!.lensRow.viewAt(3), activity.getString(R.string.text_long_press_for_details))
        }
    }

    /**
     * Updates the label contents before refreshing them. It then saves the ordinal as a string
     * under "dofDisplay", so selection 2 is stored as "2". apply() writes the preference
     * asynchronously.
     */
    private fun setDofOptionValue(selection: Int, activity: MainActivity) {
        ShootState.dofMode = ShootState.DofMode.entries[selection]
        activity.mapModel!!.updateLabels(false)
        activity.mapModel!!.refreshLabels(true)
        val sharedPref =  PreferenceManager.getDefaultSharedPreferences(activity)
        val editor = sharedPref.edit()
        editor.putString("dofDisplay", "" + selection)
        editor.apply()
    }
    // </editor-fold>

    // <editor-fold desc="Focal length picker">
    fun showFocalLengthPicker(activity: MainActivity): Boolean {
        // Reuses the focal-length dialog in mode 0, which shows angle-of-view descriptions, but
        // replaces its default callback. As a result, the pick also redraws the overlay, which
        // applyDofValue does not do.
        return showFocalLengthDialogMode(activity, 0) { focalLength ->
            activity.runWithPausedMap { handleFocalLengthValue(activity, focalLength) }
        }
    }

    private fun handleFocalLengthValue(activity: MainActivity, focalLength: Double) {
        ShootState.planeDistance = focalLength
        activity.mapModel!!.refreshLabels(false)
        activity.overlayView!!.invalidate()
    }

    /**
     * showFOV chooses the description column and title suffix. Mode 1 shows the hyperfocal
     * distance with near and far limits. Mode 2 shows PhotoPlanCache.trailLength and adds the
     * current PhotoPlanCache.rule name to the title. Any other value shows the two angles of view.
     * The dialog is refused with false while input is locked, or while magnetic mode and direction
     * display are both on.
     */
    fun showFocalLengthDialogMode(activity: MainActivity, showFOV: Int, callback: (value: Double) -> Unit = {
        applyDofValue(activity, it)
    }): Boolean {
        if (MainActivity.isInputLocked) return false
        if (MainActivity.isMagneticEnabled && MainActivity.isDirectionShown) return false

        var title = activity.getString(R.string.title_select_focal_length)
        if (showFOV == 1) {
            title += " / " + activity.getString(R.string.tools_dof)
        } else if (showFOV == 2) {
            title += " / " + activity.resources.getStringArray(R.array.avoid_star_trail)[PhotoPlanCache.rule.ordinal]
        } else {
            title += " / " + activity.getString(R.string.text_aov)
        }

        val messageResId = R.string.message_enter_focal_length
        val defaultSelection = ShootState.planeDistance
        val objectDistances = StringUtils.formatOneDecimal(defaultSelection).toString()
        val focalLengthVals = activity.resources.getStringArray(R.array.focalLength)
        // Int.MIN_VALUE means no row has matched yet. After the loop it holds the initial
        // selection: the row index on an exact match, otherwise minus the index of the first row
        // at or above the current length. With rows 24, 35 and 50, current 35 gives 1, 40 gives
        // -2, 35.05 gives -1 (within 0.1 but not equal), and 300 gives -3. Row 0 can only be
        // marked -1 when inexact.
        var value = Int.MIN_VALUE

        val data = ArrayList<Map<String, Any>>()
        val length = focalLengthVals.size
        for (i in 0 until length) {
            val text = focalLengthVals[i]
            val map: MutableMap<String, Any> = HashMap()
            // Every array entry must contain a space, and the text before the first space is
            // parsed as the length. For example, "50 mm" parses as 50; an entry without a space
            // makes substring throw.
            val value1 = text.substring(0, text.indexOf(" "))
            val mm = StringUtils.parseDouble(value1)
            if (value == Int.MIN_VALUE && (mm >= defaultSelection || abs(mm - defaultSelection) < 0.1)) {
                value = if (mm == defaultSelection) {
                    i
                }
                else if (i > 0) {
                    -i
                }
                else -1
            }

            val orientation = ShootState
            var label = text
            // While ShootState.isMapLocked is set, each row label gets the suffix returned by
            // teleconverterNote, which is often empty.
            if (orientation.isMapLocked) {
                label += teleconverterNote(mm)
            }
            map["value"] = label
            if (showFOV == 1) {
                // Mode 1 computes h from this length, ShootState.defaultAperture and
                // ExposureCalculator.circleOfConfusion. nearLimit and farLimit are both called
                // with h as their first two arguments.
                val h = PanoramaCalculator.hyperfocalCore(mm, orientation.defaultAperture, ExposureCalculator.circleOfConfusion)
                val dn = h
                val nearLimit = PanoramaCalculator.nearLimit(h, dn, mm)
                val farLimit = PanoramaCalculator.farLimit(h, dn, mm)
                val piece1 = StringUtils.formatWithUnits(MainActivity.unitNames, h)
                val sep = activity.getString(R.string.separator_range)
                val piece3 = StringUtils.formatPartsAdaptive(MainActivity.unitNames, farLimit)
                val piece2 = StringUtils.formatPartsAdaptive(MainActivity.unitNames, nearLimit)
                // formatPartsAdaptive returns a number part and a unit part. When both limits
                // share a unit, it is written once after the pair; otherwise each limit keeps its
                // own. The far limit is written before the near limit.
                val range = if (piece3[1] == piece2[1]) {
                    StringUtils.joinWithSmallUnit(piece3[0], sep, piece2[0], piece2[1])
                } else {
                    TextUtils.concat(StringUtils.joinWithSmallUnit(piece3[0], piece3[1]), sep,
                        StringUtils.joinWithSmallUnit(piece2[0], piece2[1]))
                }
                map["description"] = TextUtils.concat(piece1, " (", "$range)")
            } else if (showFOV == 2) {
                // Mode 2 scales trailLength by 1000 before formatting and prefixes "< " to show it
                // as an upper bound.
                val trail = PhotoPlanCache.trailLength(mm)
                map["description"] = TextUtils.concat("< ", StringUtils.formatWithLimit(trail * 1000, mm))
            } else {
                // The default mode writes first the angle for the inverse of isLandscape, then the
                // angle for isLandscape itself, joined with " x ".
                val depth = PanoramaCalculator.fovForOrientation(mm, !orientation.isLandscape)
                val width = PanoramaCalculator.fovForOrientation(mm, orientation.isLandscape)
                map["description"] = TextUtils.concat(StringUtils.formatAngleLimited(depth, mm), " x ", StringUtils.formatAngleLimited(width, mm))
            }
            data.add(map)
        }
        if (value == Int.MIN_VALUE) {
            value = -data.size
        }
        // Handles the typed-value path. Its radio buttons let the user enter a horizontal,
        // vertical or diagonal angle, which is converted to a focal length.
        val positiveListener =
            EditTextInputListener(R.id.input, activity, messageResId, callback)

        val adapter = SimpleAdapter(activity, data, R.layout.row_two_lines_center,
            arrayOf("value", "description"),
            intArrayOf(R.id.text_value, R.id.text_description)
        )

        // In the result lambda, selection -1 means the typed text is used; any other value is a
        // row index into focalLengthVals. Either way, the text before the first space is parsed,
        // or the whole text if it has no space. Zero or negative results become 0.0 before
        // callback.
        return Dialogs.showInputListDialog(activity, adapter, title, R.string.button_enter_value, R.string.title_select_focal_length,
            -1, R.layout.input_focal_length, positiveListener, R.string.action_set, R.id.clear,
            objectDistances, value,
            { sequence: Any?, selection: Int ->
                val tmp = if ((-1 != selection)) focalLengthVals[selection] else sequence.toString()
                val pos: Int = tmp.indexOf(" ")
                var distanceStr = tmp
                if (pos != -1) {
                    distanceStr = distanceStr.substring(0, pos)
                }
                var distance = StringUtils.parseDouble(distanceStr)
                if (distance <= 0) distance = 0.0
                callback(distance)
            })
    }

    /**
     * Returns a suffix only when mm equals j * 1.4 exactly as a Double for one of the listed base
     * lengths. For j = 200 the suffix is " // 200+1.4x". Any other length, including near misses,
     * gets an empty string.
     */
    private fun teleconverterNote(mm: Double): String {
        val lengths = intArrayOf(200, 300, 400, 500, 600, 800)
        for (j in lengths) {
            if (mm == j * 1.4) return " // " + j + "+1.4x"
        }
        return ""
    }

    /**
     * Default callback of showFocalLengthDialogMode. It stores the length in
     * ShootState.planeDistance inside runWithPausedMap.
     */
    private fun applyDofValue(activity: MainActivity, value: Double) {
        activity.runWithPausedMap { setDofValue(value, activity) }
    }

    private fun setDofValue(value: Double, activity: MainActivity) {
        ShootState.planeDistance = value
        // Labels refresh only when mapModel exists, and the overlay is not invalidated here.
        activity.mapModel?.refreshLabels(false)
    }

    /** Input binder that accepts a focal length or an angle of view and converts the latter to a focal length. */
    private class EditTextInputListener(
        private val editTextId: Int,
        val activity: MainActivity,
        val messageResId: Int,
        val callback: (value: Double) -> Unit,
    ) : DialogUtils.ViewBinder {

        override fun getEditTextId(): Int = R.id.input

        /**
         * Returns null for blank text. Otherwise the number is taken as a focal length, or as a
         * horizontal, vertical or diagonal angle depending on which radio button is checked, and
         * is converted to a focal length. The converted value goes to callback as a side effect of
         * reading, and is also returned formatted to one decimal.
         */
        override fun readValue(view: View): CharSequence? {
            val text = (view.findViewById<View>(editTextId) as EditText).text
            return if (text != null && !text.isBlank()) {
                var value = StringUtils.parseDouble(text.toString())
                if ((view.findViewById<View>(R.id.button_horizontal) as RadioButton).isChecked) {
                    value = PanoramaCalculator.focalLengthForFov(value, true)
                } else if ((view.findViewById<View>(R.id.button_vertical) as RadioButton).isChecked) {
                    value = PanoramaCalculator.focalLengthForFov(value, false)
                } else if ((view.findViewById<View>(R.id.button_diagonal) as RadioButton).isChecked) {
                    value = PanoramaCalculator.focalLengthForDiagonal(value)
                }
                callback(value)
                StringUtils.formatOneDecimal(value)
            } else {
                null
            }
        }

        /**
         * Prefills the field and selects all of it, so typing replaces the text. It resets the
         * mode to focal length with its prompt, and gives all four radio buttons one shared click
         * listener, which onModeClicked tells apart by identity.
         */
        override fun writeValue(view: View, value: Any?) {
            val editText = view.findViewById<View>(editTextId) as EditText
            editText.setText(value.toString())
            editText.selectAll()
            val messageView = view.findViewById<TextView>(R.id.message)
            messageView.text = StringFormatter.format(activity.getString(messageResId), activity.getString(R.string.text_focal_length))
            val focalButton = view.findViewById<RadioButton>(R.id.button_focal_length)
            val horizontalButton = view.findViewById<RadioButton>(R.id.button_horizontal)
            val verticalButton = view.findViewById<RadioButton>(R.id.button_vertical)
            val diagonalButton = view.findViewById<RadioButton>(R.id.button_diagonal)
            focalButton.isChecked = true
            val listener = View.OnClickListener { v ->
                onModeClicked(activity, messageResId, view, editTextId, messageView, focalButton, horizontalButton,
                    verticalButton, diagonalButton, v)
            }
            focalButton.setOnClickListener(listener)
            horizontalButton.setOnClickListener(listener)
            verticalButton.setOnClickListener(listener)
            diagonalButton.setOnClickListener(listener)
        }

        // Converts the current input to the newly chosen unit and updates the message.
        private fun onModeClicked(activity: MainActivity, messageResId: Int, view: View, editTextId: Int,
                                  messageView: TextView, focalButton: RadioButton, horizontalButton: RadioButton,
                                  verticalButton: RadioButton, diagonalButton: RadioButton, v: View) {
            // The previous mode is found by comparing the prompt text with each formatted message,
            // not from the radio buttons. By the time the click listener runs, the clicked button
            // is already checked, and the prompt still shows the old mode.
            val focalMessage = StringFormatter.format(activity.getString(messageResId), activity.getString(R.string.text_focal_length))
            val horizontalMessage = StringFormatter.format(activity.getString(messageResId), activity.getString(R.string.text_horizontal_aov))
            val verticalMessage = StringFormatter.format(activity.getString(messageResId), activity.getString(R.string.text_vertical_aov))
            val diagonalMessage = StringFormatter.format(activity.getString(messageResId), activity.getString(R.string.text_diagonal_aov))
            val editText = view.findViewById<View>(editTextId) as EditText
            val text = editText.text
            var value: Double
            // The text is first normalized to a focal length, with angles clamped to 0..180 before
            // conversion. Blank text becomes NaN, so the field is left unchanged and only the
            // prompt switches.
            if (text != null && !text.toString().isBlank()) {
                value = StringUtils.parseDouble(text.toString())
                if (horizontalMessage == messageView.text.toString()) {
                    val angle = max(0.0, min(180.0, value))
                    value = PanoramaCalculator.focalLengthForFov(angle, true)
                } else if (verticalMessage == messageView.text.toString()) {
                    val angle = max(0.0, min(180.0, value))
                    value = PanoramaCalculator.focalLengthForFov(angle, false)
                } else if (diagonalMessage == messageView.text.toString()) {
                    val angle = max(0.0, min(180.0, value))
                    value = PanoramaCalculator.focalLengthForDiagonal(angle)
                }
            } else {
                value = Double.NaN
            }
            // The normalized focal length is then expressed in the clicked mode: focal length with
            // one decimal, or an angle from fovForOrientation or diagonalFov. formatAngleInput
            // also receives the focal length itself.
            if (v === focalButton) {
                if (!value.isNaN()) {
                    editText.setText(StringUtils.formatOneDecimal(value).toString())
                }
                messageView.text = focalMessage
            } else if (v === horizontalButton) {
                if (!value.isNaN()) {
                    editText.setText(StringUtils.formatAngleInput(PanoramaCalculator.fovForOrientation(value, true), value))
                }
                messageView.text = horizontalMessage
            } else if (v === verticalButton) {
                if (!value.isNaN()) {
                    editText.setText(StringUtils.formatAngleInput(PanoramaCalculator.fovForOrientation(value, false), value))
                }
                messageView.text = verticalMessage
            } else if (v === diagonalButton) {
                if (!value.isNaN()) {
                    editText.setText(StringUtils.formatAngleInput(PanoramaCalculator.diagonalFov(value), value))
                }
                messageView.text = diagonalMessage
            }
        }
    }
    // </editor-fold>

    // <editor-fold desc="Focal length slider">
    fun showFocalLengthSlider(activity: MainActivity): Boolean {
        // Uses the same first-at-or-above search as showFocalLengthDialogMode, but over plain
        // numeric entries of R.array.focalLengthValues. The slider starts at the absolute value of
        // the encoded selection. For example, rows 24, 35 and 50 with a current length of 40 give
        // -2, so the slider starts at row 2.
        val focalLengths = activity.resources.getStringArray(R.array.focalLengthValues)
        val defaultSelection = ShootState.planeDistance
        var value = Int.MIN_VALUE
        for (i in focalLengths.indices) {
            val mm = StringUtils.parseDouble(focalLengths[i])
            if (value == Int.MIN_VALUE && (mm >= defaultSelection || abs(mm - defaultSelection) < 0.1)) {
                value = if (mm == defaultSelection) {
                    i
                }
                else if (i > 0) {
                    -i
                }
                else -1
            }
        }
        val selection = if (value == Int.MIN_VALUE) -focalLengths.size else value
        // The slider spans 0 to the last row index. Its Float position is truncated to a row index
        // in handleFocalLengthSliderResult.
        return showSliderSheet(activity, activity.getString(R.string.label_focal_length), 0, focalLengths.size - 1,
            abs(selection).toFloat()) { i ->
            handleFocalLengthSliderResult(activity, focalLengths, i)
        }
    }

    private fun handleFocalLengthSliderResult(activity: MainActivity, focalLengths: Array<String>, i: Float) {
        val tmp = focalLengths[i.toInt()]

        activity.runWithPausedMap { handleFocalLengthText(activity, tmp) }
    }

    /**
     * Zero or negative parsed values are stored as 0.0, the same clamp the focal-length list
     * dialog applies.
     */
    private fun handleFocalLengthText(activity: MainActivity, value: String) {
        var distance1 = StringUtils.parseDouble(value)
        if (distance1 <= 0) distance1 = 0.0
        ShootState.planeDistance = distance1
        activity.mapModel!!.refreshLabels(false)
        activity.overlayView!!.invalidate()
    }
    // </editor-fold>

    // <editor-fold desc="Exposure value">
    fun applyExposureValue(activity: MainActivity, value: Double) {
        // In the Exposure display mode with Aperture as the primary mode, the primary switches to
        // Compensation before the new aperture is stored. Only the aperture write runs inside
        // runWithPausedMap; the panel, labels and overlay refresh after it.
        if ((EphemerisType.Exposure == PlanSettings.getDisplayMode())
            && (ExposureController.primary == ExposureController.PrimaryMode.Aperture)) {
            ExposureController.primary = ExposureController.PrimaryMode.Compensation
        }
        activity.runWithPausedMap { ShootState.defaultAperture = value }
        activity.modeController!!.refreshPanel(false)
        activity.mapModel!!.refreshLabels(false)
        activity.overlayView!!.invalidate()
    }

    /**
     * The three overrides are reset to -1 before the wheels read shutterSpeed, effectiveAperture
     * and effectiveCount for their starting rows.
     */
    fun showExposureValueDialog(activity: MainActivity): Boolean {
        ShootState.shutterSpeedOverride = -1.0
        ShootState.apertureOverride = -1.0
        ShootState.isoOverride = -1

        // If EV is the primary mode, it is replaced by ShutterSpeed and the panel is reset before
        // the dialog opens.
        if (ExposureController.primary == ExposureController.PrimaryMode.EV) {
            ExposureController.primary = ExposureController.PrimaryMode.ShutterSpeed
            activity.modeController!!.exposurePanel().resetPanel()
        }

        val inflater = LayoutInflater.from(activity)
        val wheelView = inflater.inflate(R.layout.wheel_view_three, null)
        val wheelView1 = wheelView.findViewById<WheelView>(R.id.wheel_view_1)
        wheelView1.offset = 1
        // These three wheels use offset 1, where the single-wheel pickers use 2. Their row tables
        // are the same ones the shutter, aperture and ISO pickers use, so rows map back the same
        // way.
        val shutterList = PanoramaCalculator.labelTable().toList()
        wheelView1.setItems(shutterList)
        wheelView1.selection = PanoramaCalculator.shutterIndex(ShootState.shutterSpeed * 1000)
        wheelView1.setOnWheelViewListener(ShutterPickerListener(activity))

        val wheelView2 = wheelView.findViewById<WheelView>(R.id.wheel_view_2)
        wheelView2.offset = 1
        val apertureList = PanoramaCalculator.labelList
        wheelView2.setItems(apertureList)
        // The aperture is clamped to 1.0..ExposureCalculator.maxIso before indexAtOrAbove picks
        // the row. The aperture picker and aperture slider apply the same clamp.
        var aperture = ShootState.effectiveAperture
        if (aperture > ExposureCalculator.maxIso) aperture = ExposureCalculator.maxIso.toDouble()
        else if (aperture < 1.0) aperture = 1.0
        wheelView2.selection = PanoramaCalculator.indexAtOrAbove(ExposureCalculator.stopsPerStep, aperture)
        wheelView2.setOnWheelViewListener(ExposureApertureListener(activity))

        val wheelView3 = wheelView.findViewById<WheelView>(R.id.wheel_view_3)
        wheelView3.offset = 1
        val isoList = PanoramaCalculator.levelStrings
        wheelView3.setItems(isoList)
        var iso = ShootState.effectiveCount
        if (iso > ExposureCalculator.maxPixelCount) iso = ExposureCalculator.maxPixelCount
        else if (iso < ExposureCalculator.minIso) iso = ExposureCalculator.minIso
        wheelView3.selection = PanoramaCalculator.indexOfLevel(ExposureCalculator.stopsPerStep, ExposureCalculator.minIso, ExposureCalculator.maxPixelCount, iso)
        wheelView3.setOnWheelViewListener(IsoWheelListener(activity))

        // The neutral button turns automatic exposure off and opens the exposure-value list, whose
        // result returns under request code 1024.
        AlertDialog.Builder(activity)
            .setTitle(R.string.button_equivalent_exposure)
            .setView(wheelView)
            .setPositiveButton(R.string.button_ok,null)
            .setNeutralButton(R.string.button_known_exposure_value
            ) { _, _ ->
                ExposureController.isAutoExposure = false
                openExposureValueList(activity)
            }
            .show()

        return true
    }

    /**
     * Each of the three exposure wheel listeners writes only its own override in ShootState. It
     * then calls refreshExposure, which recomputes ExposureController.targetEv and updates the
     * exposure views.
     */
    private class ShutterPickerListener(
        val activity: MainActivity,
    ) : WheelView.OnWheelViewListener() {
        override fun onSelected(selection: Int, item: String) {
            val shutter = PanoramaCalculator.shutterTimes[selection]
            ShootState.shutterSpeedOverride = shutter
            PositionDialogs.refreshExposure(activity)
        }
    }

    private class ExposureApertureListener(
        val activity: MainActivity,
    ) : WheelView.OnWheelViewListener() {
        override fun onSelected(selection: Int, item: String) {
            // Maps the row back with tableValue at ExposureCalculator.stopsPerStep, the same step
            // that indexAtOrAbove used for the starting row.
            ShootState.apertureOverride = PanoramaCalculator.tableValue(ExposureCalculator.stopsPerStep, selection)
            PositionDialogs.refreshExposure(activity)
        }
    }

    private class IsoWheelListener(
        val activity: MainActivity,
    ) : WheelView.OnWheelViewListener() {
        override fun onSelected(selection: Int, item: String) {
            ShootState.isoOverride = PanoramaCalculator.levelIndexValue(ExposureCalculator.stopsPerStep,
                ExposureCalculator.minIso, ExposureCalculator.maxPixelCount, selection)
            PositionDialogs.refreshExposure(activity)
        }
    }

    /**
     * Accepts any Activity, so it can be called from outside MainActivity. The title travels as
     * EXTRA_TITLE, and the result returns under request code 1024.
     */
    fun openExposureValueList(activity: Activity) {
        val intent = Intent(activity, ExposureValueListActivity::class.java)
        intent.putExtra("EXTRA_TITLE", activity.getString(R.string.title_exposure_value))
        activity.startActivityForResult(intent, 1024)
    }
    // </editor-fold>

    // <editor-fold desc="Aperture picker">
    fun showAperturePicker(activity: MainActivity): Boolean {
        // Rows come from PanoramaCalculator.labelList and map back through tableValue at the same
        // stopsPerStep. A pick goes through applyExposureValue, which can switch the primary mode.
        val inflater = LayoutInflater.from(activity)
        val wheelView = inflater.inflate(R.layout.wheel_view, null)
        val wheelView1 = wheelView.findViewById<WheelView>(R.id.wheel_view_wv)
        wheelView1.offset = 2
        val aperture = PanoramaCalculator.labelList
        wheelView1.setItems(aperture)
        var d = ShootState.defaultAperture
        if (d > ExposureCalculator.maxIso) d = ExposureCalculator.maxIso.toDouble()
        else if (d < 1.0) d = 1.0
        wheelView1.selection = PanoramaCalculator.indexAtOrAbove(ExposureCalculator.stopsPerStep, d)
        wheelView1.setOnWheelViewListener(ApertureWheelListener(activity))

        val builder = AlertDialog.Builder(activity)
            .setTitle(R.string.title_aperture)
            .setView(wheelView)
            .setPositiveButton(R.string.button_ok,null)
        // Auto is offered only in the Exposure display mode, where it selects Aperture as the
        // primary mode.
        if (PlanSettings.getDisplayMode() == EphemerisType.Exposure) {
            builder.setNeutralButton(R.string.text_auto
            ) { _, _ -> setApertureAuto(activity) }
        }
        builder.show()

        return true
    }

    private class ApertureWheelListener(
        val activity: MainActivity,
    ) : WheelView.OnWheelViewListener() {
        override fun onSelected(selection: Int, item: String) {
            PositionDialogs.applyExposureValue(activity, PanoramaCalculator.tableValue(ExposureCalculator.stopsPerStep, selection))
        }
    }

    private fun setApertureAuto(activity: MainActivity) {
        activity.modeController!!.exposurePanel().selectMode(null, ExposureController.PrimaryMode.Aperture)
    }
    // </editor-fold>

    // <editor-fold desc="Aperture slider">
    fun showApertureSlider(activity: MainActivity): Boolean {
        // Slider positions 0..labelList.size - 1 are the same rows as the aperture wheel. The
        // starting position uses the same 1.0..maxIso clamp.
        val aperture = PanoramaCalculator.labelList
        val maxSelection = aperture.size
        val minSelection = 0
        var d = ShootState.defaultAperture
        if (d > ExposureCalculator.maxIso) d = ExposureCalculator.maxIso.toDouble()
        else if (d < 1.0) d = 1.0
        val selection = PanoramaCalculator.indexAtOrAbove(ExposureCalculator.stopsPerStep, d)
        return showSliderSheet(activity, activity.getString(R.string.label_aperture), minSelection, maxSelection - 1, selection.toFloat()) { i ->
            applyApertureSlider(activity, i)
        }
    }

    /**
     * Truncates the Float slider position to a row index before looking up the aperture.
     */
    private fun applyApertureSlider(activity: MainActivity, value: Float) {
        applyExposureValue(activity, PanoramaCalculator.tableValue(ExposureCalculator.stopsPerStep, value.toInt()))
    }
    // </editor-fold>

    // <editor-fold desc="Focus distance">
    fun showFocusDistanceInput(activity: MainActivity) {
        // Ratios -3, -2 and -1 are shown as the infinity, hyperfocal and scene presets. Other
        // values are stored scaled by 1000, and also by 0.3048 when StringUtils.metric is true, so
        // they are divided back here. With metric on, 3048 shows as 10, and entering 10 stores 10
        // * 0.3048 * 1000 = 3048.
        val value = ShootState.focusRatio
        val distStr = when {
            value == -3f -> infinityKey
            value == -2f -> hyperKey
            value == -1f -> sceneKey
            else -> StringUtils.formatPlain(((if (StringUtils.metric) value / 0.3048 else value.toDouble()) / 1000.0f).toFloat().toDouble())
        }
        Dialogs.showInputDialogFromBinder(
            activity, R.string.title_focus_distance,
            -1, R.layout.input_focus_distance,
            FocusDistanceInputListener(R.id.input),
            R.string.action_set, R.id.clear, distStr,
            { selection: Any?, _: Int -> onFocusDistanceChanged(activity, selection as CharSequence?) }
        )
    }

    private fun onFocusDistanceChanged(activity: MainActivity, selection: CharSequence?) {
        activity.runWithPausedMap { applyFocusDistanceSelection(selection, activity) }
    }

    /**
     * The preset keys are checked before any parsing, so each one maps straight back to its
     * negative ratio. Only other text is parsed and scaled.
     */
    private fun applyFocusDistanceSelection(selection: CharSequence?, activity: MainActivity) {
        if (sceneKey.contentEquals(selection)) {
            ShootState.focusRatio = -1f
        } else if (hyperKey.contentEquals(selection)) {
            ShootState.focusRatio = -2f
        } else if (infinityKey.contentEquals(selection)) {
            ShootState.focusRatio = -3f
        } else {
            val value = StringUtils.parseDouble(selection.toString())
            if (StringUtils.metric) ShootState.focusRatio = (value * 0.3048f * 1000).toFloat()
            else ShootState.focusRatio = (value * 1000).toFloat()
        }
        activity.mapModel!!.refreshLabels(false)
        activity.overlayView!!.invalidate()
    }

    /** Input binder offering scene, hyperfocal and infinity presets besides a fixed distance. */
    private class FocusDistanceInputListener(inputId: Int) : DialogUtils.EditTextBinder(inputId) {

        /**
         * Checks exactly one of the four radio buttons to match the incoming value, and fills the
         * text field only for a numeric distance. The checked-change listeners below clear the
         * other three whenever one becomes checked, so at most one stays checked. Clicking or
         * focusing the field switches to fixed distance.
         */
        override fun writeValue(view: View, input: Any?) {
            val value = input as CharSequence?
            val editText = view.findViewById<EditText>(getEditTextId())
            val fixedDistance = view.findViewById<RadioButton>(R.id.fixed_distance)
            val sceneLocation = view.findViewById<RadioButton>(R.id.scene_location)
            val hyperFocal = view.findViewById<RadioButton>(R.id.hyper_focal)
            val infinity = view.findViewById<RadioButton>(R.id.infinity)
            if (PositionDialogs.sceneKey.contentEquals(value)) {
                sceneLocation.isChecked = true
                hyperFocal.isChecked = false
                infinity.isChecked = false
                fixedDistance.isChecked = false
            } else if (PositionDialogs.hyperKey.contentEquals(value)) {
                sceneLocation.isChecked = false
                hyperFocal.isChecked = true
                infinity.isChecked = false
                fixedDistance.isChecked = false
            } else if (PositionDialogs.infinityKey.contentEquals(value)) {
                sceneLocation.isChecked = false
                hyperFocal.isChecked = false
                infinity.isChecked = true
                fixedDistance.isChecked = false
            } else {
                sceneLocation.isChecked = false
                hyperFocal.isChecked = false
                infinity.isChecked = false
                fixedDistance.isChecked = true
                editText.setText(value)
            }
            editText.setOnClickListener { fixedDistance.isChecked = true }
            editText.setOnFocusChangeListener { _, hasFocus ->
                if (hasFocus) {
                    fixedDistance.isChecked = true
                }
            }
            sceneLocation.setOnCheckedChangeListener { _, isChecked ->
                if (isChecked) {
                    hyperFocal.isChecked = false
                    fixedDistance.isChecked = false
                    infinity.isChecked = false
                }
            }
            hyperFocal.setOnCheckedChangeListener { _, isChecked ->
                if (isChecked) {
                    sceneLocation.isChecked = false
                    fixedDistance.isChecked = false
                    infinity.isChecked = false
                }
            }
            infinity.setOnCheckedChangeListener { _, isChecked ->
                if (isChecked) {
                    sceneLocation.isChecked = false
                    fixedDistance.isChecked = false
                    hyperFocal.isChecked = false
                }
            }
            fixedDistance.setOnCheckedChangeListener { _, isChecked ->
                if (isChecked) {
                    sceneLocation.isChecked = false
                    hyperFocal.isChecked = false
                    infinity.isChecked = false
                }
            }
        }

        /**
         * Preset buttons take priority in the order scene, hyperfocal, infinity. Only when none is
         * checked does the base binder return the field's text.
         */
        override fun readValue(view: View): CharSequence {
            val sceneLocation = view.findViewById<RadioButton>(R.id.scene_location)
            val hyperFocal = view.findViewById<RadioButton>(R.id.hyper_focal)
            val infinity = view.findViewById<RadioButton>(R.id.infinity)
            if (sceneLocation.isChecked) {
                return PositionDialogs.sceneKey
            }
            if (hyperFocal.isChecked) {
                return PositionDialogs.hyperKey
            }
            if (infinity.isChecked) {
                return PositionDialogs.infinityKey
            }
            return super.readValue(view)
        }
    }
    // </editor-fold>

    fun showDroneTypePicker(activity: MainActivity) {
        // Each entry is split on '|' with trailing empty parts dropped. The first part is the
        // label, and the second is a number, possibly with a decimal comma, formatted by
        // formatMillimeters. Entries with a single part get an empty right column.
        val drones = activity.resources.getStringArray(R.array.drone_types)

        val labelDrone = R.string.label_drone

        val leftItems: MutableList<String> = ArrayList()
        val rightItems: MutableList<String> = ArrayList()

        for (d in drones) {
            val c = d.split("\\|".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
            if (c.size >= 2) {
                val leftText = c[0]
                var rightText = c[1]
                if (rightText.contains(",")) {
                    rightText = rightText.replace(",".toRegex(), "\\.")
                }
                leftItems.add(leftText)
                rightItems.add(StringUtils.formatMillimeters(rightText.toDouble()).toString())
            } else if (c.size == 1) {
                leftItems.add(c[0])
                rightItems.add("")
            } else {
                leftItems.add(d)
                rightItems.add("")
            }
        }

        // A tap selects the drone by row index. The second button opens the focal-length picker
        // instead.
        Dialogs.showItemsDialogWithLongClick(activity,
                leftItems.toTypedArray(), rightItems.toTypedArray(),
                activity.getString(labelDrone), R.layout.row_two_lines_center,
            { which: Int -> handleDroneTypeResult(activity, which) },
            R.string.label_focal_length, { showFocalLengthFromDrone(activity) },
            R.string.action_cancel, null
        )
    }

    private fun handleDroneTypeResult(activity: MainActivity, selection: Int) {
        activity.runWithPausedMap { setDroneTypeSelection(activity, selection) }
    }

    /**
     * Re-reads the array and takes the third '|' part as an integer drone type, so every entry
     * that can be picked needs at least three parts with an integer third. Row indices match
     * because the list got exactly one row per array entry.
     */
    private fun setDroneTypeSelection(activity: MainActivity, selection: Int) {
        val drones = activity.resources.getStringArray(R.array.drone_types)

        val values = drones[selection].split("\\|".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
        ShootState.droneType = values[2].toInt()
        activity.mapModel!!.refreshLabels(false)
        activity.overlayView!!.invalidate()
    }

    private fun showFocalLengthFromDrone(activity: MainActivity) {
        showFocalLengthPicker(activity)
    }

    // <editor-fold desc="Coordinate formats">
    fun showGcjCoordinateFormats(activity: Activity, latLng: LatLng2, onChanged: (() -> Unit)?) {
        // Every format is rendered from the GCJ-shifted position, and an empty rendering is shown
        // as the out-of-range text.
        val formats = TextFormatter.Format.all()
        val coordinates: MutableList<String> = ArrayList()
        val names = ArrayList<String>()
        val shifted = LatLng2.toGcj(latLng)
        for (i in formats.indices) {
            val format = formats[i]
            var text = TextFormatter.formatCoordinates(shifted.latitude, shifted.longitude, format).toString()
            if (text.isEmpty()) {
                text = activity.getString(R.string.text_out_of_range)
            }
            coordinates.add(text)
            // Formats up to DD_ONLY are named by formatName. Later ones use nameRes, or the first
            // of nameResIds when nameRes is -1.
            if (i <= TextFormatter.Format.DD_ONLY.ordinal) {
                names.add(TextFormatter.formatName(format))
            } else {
                names.add(activity.getString(if (format.nameRes != -1) format.nameRes else format.nameResIds[0]))
            }
        }
        val title = activity.getString(R.string.pref_coordinate_format)
        // Inside the shifted area, the title gets the GCJ tag and the second button opens the WGS
        // list; elsewhere -1 is passed for that button. A tap stores the chosen format and saves
        // its code under "coordinateFormat" before calling onChanged. A long press copies that
        // row's plain text and returns true.
        Dialogs.showItemsDialogWithLongClick(activity,
            coordinates.toTypedArray(), names.toTypedArray(),
            title + (if (!GeoCodec.isInShiftedArea(latLng.latitude, latLng.longitude)) "" else " (" + activity.getString(R.string.text_gcj) + ")"),
            R.layout.row_two_lines_center_desc_first,
            { which: Int ->
                TextFormatter.coordinateFormat = formats[which]
                val editor = PreferenceManager.getDefaultSharedPreferences(activity).edit()
                editor.putString("coordinateFormat", "" + TextFormatter.coordinateFormat.code)
                editor.apply()
                onChanged?.invoke()
            },
            if (GeoCodec.isInShiftedArea(latLng.latitude, latLng.longitude)) R.string.text_wgs else -1,
            { showWgsCoordinateFormats(activity, latLng, onChanged) },
            R.string.action_cancel,
            { which: Int ->
                ShareUtils.copyToClipboard(activity, TextFormatter.toPlainText(coordinates[which]))
                true
            }
        )
    }

    /**
     * Mirrors showGcjCoordinateFormats but renders the unshifted coordinates. The two functions
     * open each other through their second button, always passing the original latLng and the same
     * onChanged, so switching back and forth never shifts twice.
     */
    fun showWgsCoordinateFormats(activity: Activity, latLng: LatLng2, onChanged: (() -> Unit)?) {
        val formats = TextFormatter.Format.all()
        val coordinates: MutableList<String> = ArrayList()
        val names = ArrayList<String>()
        for (i in formats.indices) {
            val format = formats[i]
            var text = TextFormatter.formatLatLng(latLng, format).toString()
            if (text.isEmpty()) {
                text = activity.getString(R.string.text_out_of_range)
            }
            coordinates.add(text)
            if (i <= TextFormatter.Format.DD_ONLY.ordinal) {
                names.add(TextFormatter.formatName(format))
            } else {
                names.add(activity.getString(if (format.nameRes != -1) format.nameRes else format.nameResIds[0]))
            }
        }
        val title = activity.getString(R.string.pref_coordinate_format)
        Dialogs.showItemsDialogWithLongClick(activity,
            coordinates.toTypedArray(), names.toTypedArray(),
            title + (if (!GeoCodec.isInShiftedArea(latLng.latitude, latLng.longitude)) "" else " (" + activity.getString(R.string.text_wgs) + ")"),
            R.layout.row_two_lines_center_desc_first,
            { which: Int ->
                TextFormatter.coordinateFormat = formats[which]
                val editor = PreferenceManager.getDefaultSharedPreferences(activity).edit()
                editor.putString("coordinateFormat", "" + TextFormatter.coordinateFormat.code)
                editor.apply()
                onChanged?.invoke()
            },
            if (GeoCodec.isInShiftedArea(latLng.latitude, latLng.longitude)) R.string.text_gcj else -1,
            { showGcjCoordinateFormats(activity, latLng, onChanged) },
            R.string.action_cancel,
            { which: Int ->
                ShareUtils.copyToClipboard(activity, TextFormatter.toPlainText(coordinates[which]))
                true
            }
        )
    }

    /**
     * Offers two rows, WGS then GCJ, and passes the tapped index, 0 or 1, to callback. The initial
     * selection passed is -1.
     */
    fun showCoordinateSystemChooser(activity: MainActivity, callback: (Int) -> Unit) {
        val title = R.string.title_choose_coordinate_format
        val values = intArrayOf(R.string.text_wgs, R.string.text_gcj)
        val hints = intArrayOf(R.string.text_wgs_hint, R.string.text_gcj_hint)
        val data = ArrayList<Map<String, Any>>()
        for (i in 0 until 2) {
            val map: MutableMap<String, Any> = HashMap()
            map["value"] = activity.getString(values[i])
            map["description"] = activity.getString(hints[i])
            data.add(map)
        }
        val adapter = SimpleAdapter(activity, data, R.layout.row_two_lines_center,
            arrayOf("value", "description"),
            intArrayOf(R.id.text_value, R.id.text_description)
        )
        Dialogs.showAdapterSingleChoice(activity, adapter, title, -1, { which: Int -> callback(which) }, R.string.action_cancel)
    }
    // </editor-fold>

    // <editor-fold desc="Degree input dialog">
    fun showDegreeInputDialog(activity: MainActivity, title: String?, message: String?, text: CharSequence?, min: Double,
                              max: Double, action: String?, callback: ((value: Double?) -> Unit)?,
                              altCallback: ((value: Double?) -> Unit)?): Boolean {
        // message is a format string that receives min and max with one decimal, such as 0.0 and
        // 359.9 for the azimuth dialog.
        val builder = AlertDialog.Builder(activity)
        builder.setTitle(title)
        if (message != null) {
            builder.setMessage(StringFormatter.format(message, StringUtils.formatAngle(min, 1),
                    StringUtils.formatAngle(max, 1)))
        }
        val abtoolbar: View
        // A non-negative min selects the positive-only degree layout; a negative min uses the
        // general one.
        abtoolbar = if (min >= 0) View.inflate(activity, R.layout.input_positive_degree, null)
        else View.inflate(activity, R.layout.input_degree, null)
        val editText = abtoolbar.findViewById<View>(R.id.input) as EditText
        editText.setText(text)
        editText.selectAll()
        builder.setView(abtoolbar)
        val clearButton = abtoolbar.findViewById<View>(R.id.clear)
        TextHelper.bindClearButton(clearButton, editText)

        // Set validates the text and runs altCallback. The neutral button, added only when
        // callback is non-null, validates and runs callback. Both reopen this dialog when the
        // value is out of range.
        builder.setPositiveButton(R.string.action_set
        ) { _, _ -> confirmDegreeInput(editText, min, max, activity, title, callback, altCallback) }
        builder.setNegativeButton(R.string.action_cancel
        ) { _, _ -> }

        if (callback != null) builder.setNeutralButton(action
        ) { _, _ -> applyInputValue(editText, min, max, activity, title, callback, altCallback) }

        val dialog = builder.create()
        dialog.setCancelable(false)
        Dialogs.showDialogWithSoftInput(dialog, editText)

        return true
    }

    /**
     * Blank input does nothing. A value inside [min, max], bounds included, goes to altCallback
     * inside runWithPausedMap. Otherwise the dialog reopens with the error message and the trimmed
     * text, and its neutral label becomes R.string.text_scene whatever the original action was.
     */
    fun confirmDegreeInput(editText: EditText, min: Double, max: Double, activity: MainActivity, scene: String?,
                           callback: ((value: Double?) -> Unit)?, altCallback: ((value: Double?) -> Unit)?) {
        val text = editText.text
        if (text != null && text.toString().trim().isNotEmpty()) {
            val tmp = text.toString().trim()
            val value = StringUtils.parseDouble(tmp)
            if (min <= value && value <= max) {
                activity.runWithPausedMap { altCallback?.invoke(value) }
            } else {
                showDegreeInputDialog(activity, scene, activity.getString(R.string.error_out_of_range), tmp, min, max,
                    activity.getString(R.string.text_scene), callback, altCallback)
            }
        }
    }

    /**
     * Same validation and reopening as confirmDegreeInput, but a valid value goes to callback.
     */
    private fun applyInputValue(editText: EditText, min: Double, max: Double, activity: MainActivity, scene: String?,
                                callback: (value: Double?) -> Unit, altCallback: ((value: Double?) -> Unit)?) {
        val text = editText.text
        if (text != null && text.toString().trim().isNotEmpty()) {
            val tmp = text.toString().trim()
            val value = StringUtils.parseDouble(tmp)
            if (min <= value && value <= max) {
                activity.runWithPausedMap { invokeDoubleCallback(callback, value) }
            } else {
                showDegreeInputDialog(activity, scene, activity.getString(R.string.error_out_of_range), tmp, min, max,
                    activity.getString(R.string.text_scene), callback, altCallback)
            }
        }
    }

    private fun invokeDoubleCallback(callback: (value: Double?) -> Unit, double: Double) {
        callback(double)
    }
    // </editor-fold>

    // <editor-fold desc="Distance input dialog">
    fun showDistanceInputDialog(activity: MainActivity, title: String?, message: String?, value: Double, altText: String?,
                                min: Double, max: Double, defValue: Double, callback: (value: Double) -> Unit): Boolean {
        // min, max and defValue are multiplied by 1000 before formatAltitudeInt. The message
        // format receives min, max, altText and the default, in that order. A value that is NaN or
        // negative leaves the field empty.
        val builder = AlertDialog.Builder(activity)
        builder.setTitle(title)
        if (message != null) {
            builder.setMessage(StringFormatter.format(message, StringUtils.formatAltitudeInt(MainActivity.unitNames, min * 1000),
                    StringUtils.formatAltitudeInt(MainActivity.unitNames, max * 1000), altText,
                    StringUtils.formatAltitudeInt(MainActivity.unitNames, 1000 * defValue)))
        }
        val abtoolbar = View.inflate(activity, R.layout.input_degree, null)
        val editText = abtoolbar.findViewById<View>(R.id.input) as EditText
        if (!java.lang.Double.isNaN(value) && value >= 0) {
            editText.setText(StringUtils.formatIntegerValue(value))
        }
        editText.selectAll()
        builder.setView(abtoolbar)
        val clearButton = abtoolbar.findViewById<View>(R.id.clear)
        TextHelper.bindClearButton(clearButton, editText)

        builder.setPositiveButton(R.string.action_set
        ) { _, _ -> confirmDistanceInput(editText, min, max, activity, title, value, altText, defValue, callback) }
        builder.setNegativeButton(R.string.action_cancel
        ) { _, _ -> }

        // The neutral button sends defValue to callback without range checks and outside
        // runInBatch.
        builder.setNeutralButton(R.string.button_cloud_default_height
        ) { _, _ -> invokeCallbackOnClick(callback, defValue) }
        val dialog = builder.create()
        dialog.setCancelable(false)
        Dialogs.showDialogWithSoftInput(dialog, editText)

        return true
    }

    /**
     * A parsed value inside [min, max], bounds included, reaches callback inside runInBatch. For
     * example, with StringUtils.metric true, 100 becomes about 30.48 before the check.
     * Out-of-range values reopen the dialog with the original parameters. Empty input calls
     * callback directly with -1.0, so callbacks must treat -1.0 as "no value".
     */
    fun confirmDistanceInput(editText: EditText, min: Double, max: Double, activity: MainActivity, title: String?,
                             value: Double, altText: String?, defValue: Double, callback: (value: Double) -> Unit) {
        val text = editText.text
        if (text != null && text.toString().trim().isNotEmpty()) {
            val tmp = text.toString().trim()
            // Imperial input is given in feet and converted to meters
            val distance = if (StringUtils.metric) {
                StringUtils.parseDouble(tmp) / 3.28084
            } else {
                StringUtils.parseDouble(tmp)
            }
            if (distance >= min && distance <= max) {
                activity.runInBatch { callback(distance) }
            } else {
                showDistanceInputDialog(activity, title, activity.getString(R.string.error_out_of_range), value, altText,
                    min, max, defValue, callback)
            }
        } else {
            callback(-1.0)
        }
    }

    private fun invokeCallbackOnClick(callback: (value: Double) -> Unit, defvalue: Double) {
        callback(defvalue)
    }
    // </editor-fold>

    // <editor-fold desc="Slider sheet">
    fun showSliderSheet(activity: MainActivity, message: String?, min: Int, max: Int, value: Float,
                        callback: (value: Float) -> Unit): Boolean {
        // Calls activity.closeFabMenus first, then shows a cancelable bottom sheet with a
        // single-thumb seek bar over [min, max], with setSteps(max - min + 1). For example,
        // 10..240 passes 231.
        activity.closeFabMenus()
        val dialog = BottomSheetDialog(activity)
        val view = View.inflate(activity, R.layout.slider_sheet, null)
        val textView = view.findViewById<TextView>(R.id.message)
        textView.text = message
        val rangeSeekBar = view.findViewById<RangeSeekBar>(R.id.slider)

        rangeSeekBar.setProgressRadius(12f)
        rangeSeekBar.setSeekBarMode(RangeSeekBar.SEEKBAR_MODE_SINGLE)
        rangeSeekBar.setRange(min.toFloat(), max.toFloat())
        rangeSeekBar.setProgress(value)
        rangeSeekBar.setSteps(max - min + 1)
        // The listener is attached only after setProgress and also filters on isFromUser, so the
        // initial position never reaches callback.
        rangeSeekBar.setOnRangeChangedListener(RangeChangeListener(callback))

        dialog.setContentView(view)
        dialog.setCanceledOnTouchOutside(true)
        dialog.setCancelable(true)
        dialog.show()

        return true
    }

    private class RangeChangeListener(
        val callback: (value: Float) -> Unit,
    ) : OnRangeChangedListener {
        /**
         * In single mode only leftValue carries the position.
         */
        override fun onRangeChanged(view: RangeSeekBar, leftValue: Float, rightValue: Float, isFromUser: Boolean) {
            if (isFromUser) {
                callback(leftValue)
            }
        }

        /**
         * Touch start and stop need no handling; every user change is delivered through
         * onRangeChanged.
         */
        override fun onStartTrackingTouch(view: RangeSeekBar, isLeft: Boolean) {
        }

        override fun onStopTrackingTouch(view: RangeSeekBar, isLeft: Boolean) {
        }
    }
    // </editor-fold>

    fun refreshExposure(activity: MainActivity) {
        // The target EV is log2Ratio of effectiveAperture and shutterSpeed, minus log2Percent of
        // effectiveCount. The controller then updates the map exposure and resets its exposure
        // view, in that order.
        ExposureController.targetEv = (PanoramaCalculator.log2Ratio(ShootState.effectiveAperture, ShootState.shutterSpeed)
                - PanoramaCalculator.log2Percent(ShootState.effectiveCount))
        activity.modeController!!.updateMapExposure()
        activity.modeController!!.resetExposureView()
    }

    fun applyExposureFromText(activity: MainActivity, value: String) {
        // Only the part before the first '|' is used, trimmed and parsed as the target EV, so
        // "12.5|x" sets 12.5. An empty string, or one made only of '|', leaves nothing after
        // trailing empties are dropped and changes nothing. EV as the primary mode becomes
        // Compensation.
        val c = value.split("\\|".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
        if (c.isNotEmpty()) {
            ExposureController.targetEv = (StringUtils.parseDouble(c[0].trim()))
            if (ExposureController.primary == ExposureController.PrimaryMode.EV) {
                ExposureController.primary = ExposureController.PrimaryMode.Compensation
            }
            activity.modeController!!.refreshPanel()
        }
    }

    /**
     * Adapts typed callbacks to Dialogs.showInputDialogWithTitles, which passes an Any? value and
     * an index. The value is cast to Double?, the index is forwarded only to the neutral callback,
     * and a null neutralCallback stays null.
     */
    fun showLengthInputDialog(
        activity: MainActivity, titleId: Int, messageId: Int, initialValue: Double,
        callback: (value: Double?) -> Unit, neutralButton: Int, neutralCallback: ((Double?, Int) -> Unit)?): Boolean {
        val distance = LengthInputBinding(initialValue)
        Dialogs.showInputDialogWithTitles(activity, titleId, messageId,
            R.layout.input_length, distance, R.string.action_set, R.id.clear,
            initialValue, { value: Any?, _: Int -> callback(value as Double?) },
            neutralButton, neutralCallback?.let { { value: Any?, index: Int -> it(value as Double?, index) } })
        return true
    }
}
