/*
 * Builds and drives the lookout control panel. attach inflates the layout once and wires each
 * value row to a picker or dialog. refresh() rewrites every row from the shared LookoutSettings,
 * PlanSettings and ShootState objects. Most picker callbacks write their choice into
 * LookoutSettings, call cancelTask(), then refresh() and, where the search area changes,
 * drawSearchArea(). A search goes showExplorerPrompt, runExplorerCheck, startSearch and then
 * LookoutSettings.startLookout(this); results are drawn only after the disclaimer in
 * showDisclaimer. attach must run first: activity is lateinit, and refresh() does nothing while
 * rootView is null.
 */
package app.ephemeris

import android.app.AlertDialog
import android.content.Context
import android.content.DialogInterface
import android.text.TextUtils
import android.util.Pair
import android.view.View
import android.widget.TextView

import com.torvefen.valuepicker.ValuePickerView
import com.solriza.photo.StringUtils
import com.dorvodor.photographertools.common.MainActivity
import com.dorvodor.photographertools.common.ViewIdConstants
import com.dorvodor.photographertools.common.ArrayResources
import com.dorvodor.photographertools.common.R
import com.dorvodor.photographertools.common.StringResourceIds
import com.dorvodor.photographertools.common.elevation.ElevationDownloader

import app.geo.LatLng2
import app.overlay.ShootState
import app.billing.SubscriptionManager
import app.parse.ParseUtils
import app.common.Dialogs
import app.common.ResourceHelper
import app.common.Toaster
import app.util.StringFormatter
import app.valueitem.ListItem
import app.valueitem.TitledItem

import java.util.ArrayList

/**
 * Control panel for lookout mode.
 */
class LookoutPanel : ViewWrapper {
    /**
     * Set only in attach. Every listener and private helper reads it, so calling any of them
     * before attach throws UninitializedPropertyAccessException.
     */
    private lateinit var activity: MainActivity

    /**
     * Stays null until attach inflates the layout, and refresh() skips all of its work while it is
     * null.
     */
    override var rootView: View? = null
        private set

    fun attach(activity: MainActivity) {
        this.activity = activity

        val view = activity.layoutInflater.inflate(R.layout.ephemeris_lookout, null)
        rootView = view

        if (view != null) {
            // Tapping the area row opens the target size picker, whose choice lands in
            // LookoutSettings.lookoutSize.
            view.findViewById<TextView>(ViewIdConstants.text_area).setOnClickListener { showTargetSizePicker(this.activity) }

            view.findViewById<View>(ViewIdConstants.text_distance_range).setOnClickListener { showLocationRangeDialog(this.activity) }

            val tvHeight = view.findViewById<View>(ViewIdConstants.text_height)
            // A short tap opens the shared subject height dialog; a long tap below opens the
            // generic value picker instead.
            tvHeight.setOnClickListener {
                MapFragment.showSubjectHeightDialog(this.activity, null)
            }
            tvHeight.setOnLongClickListener {
                // The picker is seeded with the current getSunAngleOffset() value, and the chosen
                // value is applied inside runInBatch.
                this.activity.modeController!!.pickValue(this.activity.getString(StringResourceIds.title_subject_height),
                    PlanSettings.getSunAngleOffset()
                ) { value -> this.activity.runInBatch { applySubjectHeight(value as Double?) } }
                // Returning true consumes the long press, so the short-tap listener does not also
                // fire.
                true
            }

            view.findViewById<View>(ViewIdConstants.text_elevation).setOnClickListener { showElevationPicker(this.activity) }

            // tvHeight is passed along so that runExplorerCheck can anchor its "set subject
            // height" popup to the height row.
            view.findViewById<TextView>(ViewIdConstants.tap_to_search).setOnClickListener { showExplorerPrompt(tvHeight) }
            view.findViewById<TextView>(ViewIdConstants.text_pages).setOnClickListener {
                // The results row restarts a search only in mode 1. refresh() shows the refresh
                // icon and editable colour on that row whenever lookoutMode != 0.
                if (LookoutSettings.lookoutMode == 1) {
                    showExplorerPrompt(tvHeight)
                }
            }

            view.findViewById<View>(ViewIdConstants.help).setOnClickListener { showLookoutHelp() }
        }
    }

    fun refresh() {
        val view = rootView
        if (view != null) {
            // While a task exists, refresh also discards currentResult and restarts map tracking.
            // Calling it therefore has side effects beyond redrawing, and the explorer section
            // below then sees currentResult == null.
            if (LookoutSettings.hasTask()) {
                LookoutSettings.clearCurrentResult()
                MainActivity.mapView!!.startTracking()
            }

            // The stored height is multiplied by 1000 before formatting; for example, 0.05 is
            // passed on as 50.0.
            view.findViewById<TextView>(ViewIdConstants.text_height)
                .setText(
                    StringUtils.formatAltitude(
                        MainActivity.unitNames,
                        PlanSettings.getSunAngleOffset() * 1000
                    )
                )

            val tvArea = view.findViewById<TextView>(ViewIdConstants.text_area)
            // The area row and its hint show only for a negative getSunAngleOffset(). A
            // lookoutSize of 0 reads as "none"; otherwise, for example, 2 is formatted from
            // 2000.0.
            if (PlanSettings.getSunAngleOffset() < 0) {
                tvArea.visibility = View.VISIBLE
                view.findViewById<View>(ViewIdConstants.text_area_hint).visibility = View.VISIBLE

                if (LookoutSettings.lookoutSize != 0) {
                    val spannable = StringUtils.formatPartsSmall(MainActivity.unitNames, (LookoutSettings.lookoutSize * 1000).toDouble())
                    tvArea.text = spannable
                } else {
                    tvArea.text = view.resources.getString(StringResourceIds.text_none)
                }
            } else {
                tvArea.visibility = View.GONE
                view.findViewById<View>(ViewIdConstants.text_area_hint).visibility = View.GONE
            }

            val context = view.context
            val btnDistanceRange = view.findViewById<TextView>(ViewIdConstants.text_distance_range)
            // In mode 1 the row shows only the visible-area label. Otherwise it reads
            // "min~max~direction".
            if (LookoutSettings.lookoutMode == 1) {
                btnDistanceRange.setText(view.resources.getString(StringResourceIds.text_visible_area))
            } else {
                val distance1 = StringUtils.formatPartsInteger(MainActivity.unitNames, LookoutSettings.minDistance * 1000.0)
                // A maxDistance of -1 means no upper bound, matching the -1 entry in
                // farDistanceSteps. In the bounded case only the first formatted part of the
                // minimum is shown, while the maximum is joined with its small unit.
                if (LookoutSettings.maxDistance != -1) {
                    val distance2 = StringUtils.formatPartsInteger(MainActivity.unitNames, LookoutSettings.maxDistance * 1000.0)
                    btnDistanceRange.setText(
                        TextUtils.concat(distance1[0], "~", StringUtils.joinWithSmallUnit(*distance2), "~", view.resources.getStringArray(
                            ArrayResources.directions
                        )[directionIndex(
                            Pair(
                                LookoutSettings.minAzimuth,
                                LookoutSettings.maxAzimuth
                            )
                        )])
                    )
                } else {
                    // In the unbounded case the whole minimum is joined with its unit and followed
                    // by the "no limit" text and the direction label.
                    val limit = context.getString(StringResourceIds.text_no_limit)
                    btnDistanceRange.setText(
                        TextUtils.concat(StringUtils.joinWithSmallUnit(*distance1), "~", limit, "~", view.resources.getStringArray(
                            ArrayResources.directions
                        )[directionIndex(
                            Pair(
                                LookoutSettings.minAzimuth,
                                LookoutSettings.maxAzimuth
                            )
                        )])
                    )
                }
            }

            val elevation = view.findViewById<TextView>(ViewIdConstants.text_elevation)
            // A negative minElevationDifference is displayed as "none"; for example, 3 is
            // formatted from 3000.0.
            if (LookoutSettings.minElevationDifference < 0) {
                elevation.setText(context.getString(StringResourceIds.text_none))
            } else {
                elevation.setText(
                    StringUtils.formatPartsLarge(
                        MainActivity.unitNames,
                        (LookoutSettings.minElevationDifference * 1000).toDouble()
                    )
                )
            }

            val btnSearch = view.findViewById<View>(ViewIdConstants.search)
            val tvExplorerMessage = view.findViewById<View>(ViewIdConstants.explorer_message)
            val tvPages = view.findViewById<View>(ViewIdConstants.row2)
            // The explorer controls need both checks: stepB must equal
            // SubscriptionManager.primaryKey, and ParseUtils.ensureLoggedIn(false) must return
            // true.
            val showExplorer =
                MainActivity.stepB == SubscriptionManager.primaryKey && ParseUtils.ensureLoggedIn(false)

            val alignmentViewResources = activity.resources
            if (!showExplorer) {
                ProfileView.showFeatureRequiredMessage(alignmentViewResources, tvExplorerMessage)
                btnSearch.visibility = View.GONE
                tvPages.visibility = View.GONE
            } else {
                tvExplorerMessage.visibility = View.GONE
                // With no result, the search button hides only when isCurrentResultFull() is true.
                // With a result, the search button hides and the results row shows the item count
                // instead.
                if (LookoutSettings.currentResult == null) {
                    tvPages.visibility = View.GONE
                    btnSearch.visibility = if (LookoutSettings.isCurrentResultFull()) View.GONE else View.VISIBLE
                } else {
                    tvPages.visibility = View.VISIBLE
                    btnSearch.visibility = View.GONE

                    val tvPages2 = view.findViewById<TextView>(ViewIdConstants.text_pages)
                    tvPages2.text = MapFragment.formatResultCount(context, LookoutSettings.currentResult!!.items.size)
                    // The refresh icon and editable colour appear only when lookoutMode != 0. Mode
                    // 0 shows the plain info colour with no icon.
                    tvPages2.setCompoundDrawablesWithIntrinsicBounds(
                        if (LookoutSettings.lookoutMode != 0) ResourceHelper.getDrawable(
                            context,
                            R.drawable.menu_refresh
                        ) else null, null, null, null
                    )
                    tvPages2.setTextColor(
                        ResourceHelper.getColor(
                            context,
                            if (LookoutSettings.lookoutMode != 0) R.color.editable_value else R.color.info
                        )
                    )
                }
            }
        }
    }

    /**
     * Host-driven layout refreshes reuse refresh(), including its side effect on a pending task.
     */
    override fun refreshLayout() = refresh()

    /** The map's marks of the last search go. */
    override fun clearResults() {
        MainActivity.mapView?.clearPolygons()
    }

    /** The results are drawn on the map once the disclaimer is acknowledged. */
    override fun showResultsList() = showDisclaimer()

    /**
     * Draws only when the scene is locked and has a target. Otherwise the map is left untouched,
     * and my-location stays visible.
     */
    fun drawSearchArea() {
        val state = ShootState
        val target = state.sceneTarget
        if (state.isSceneLock && target != null) {
            val mainActivity = MainActivity.instance
            MainActivity.mapView!!.hideMyLocation()
            MainActivity.mapView!!.addMarkerAt(
                target, ResourceHelper.getColor(
                    mainActivity,
                    R.color.circle_scene
                ), ResourceHelper.getColor(mainActivity, R.color.distance)
            )
        }
    }

    /**
     * Does nothing outside sun mode or when there is no current result.
     */
    fun showDisclaimer() {
        if (MainActivity.isSunMode) {
            val future = LookoutSettings.currentResult
            if (future != null) {
                // The result's hashCode is passed with the "hintsExplorer" key as the identifier
                // of this particular result.
                val id = future.hashCode()
                val activity = MainActivity.instance
                ShootingControls.showHintOnce(
                    activity,
                    activity.preferences,
                    activity.resources.getString(StringResourceIds.title_disclaimer),
                    StringFormatter.format(
                        activity.resources.getString(StringResourceIds.message_acknowledge),
                        activity.resources.getString(StringResourceIds.message_camera_location_valid)
                    ),
                    "hintsExplorer",
                    id.toLong()
                ) { _, which ->
                    if (which == DialogInterface.BUTTON_NEGATIVE) {
                        LookoutSettings.clearCurrentResult()
                        refresh()
                    } else {
                        savePages()
                    }
                }
            }
        }
    }

    /**
     * The new plan location is applied through runWithPausedMap, and applyLocation asks
     * setPlanAndRefresh to refresh.
     */
    fun showLocation(location: LatLng2) {
        activity.runWithPausedMap { applyLocation(location) }
    }

    /**
     * Picker changes take effect immediately through their listeners. The two buttons only choose
     * lookoutMode (0 for range, 1 for visible area) and redraw. Dismissing the dialog any other
     * way keeps the distance and direction changes and leaves the mode as it was.
     */
    private fun showLocationRangeDialog(context: Context) {
        val builder = AlertDialog.Builder(context)
        val content = View.inflate(context, R.layout.three_pickers, null)
        builder.setView(content)

        val tvUnit = content.findViewById<ValuePickerView>(ViewIdConstants.picker1)
        val tvNumber = content.findViewById<ValuePickerView>(ViewIdConstants.picker2)
        val tvAltitude = content.findViewById<ValuePickerView>(ViewIdConstants.picker3)
        var items: MutableList<TitledItem>

        items = ArrayList()
        // Each item's payload is its distance step, which applyRangeChange reads back as an Int.
        for (i in 0 until LookoutSettings.largeDistanceSteps.size) {
            items.add(
                TitledItem(i, StringUtils.formatPartsSmall(MainActivity.unitNames, LookoutSettings.largeDistanceSteps[i] * 1000.0).toString(), LookoutSettings.largeDistanceSteps[i])
            )
        }
        tvUnit.setItems(items)
        tvUnit.setSelectedItem(MapFragment.findItem(items, LookoutSettings.minDistance, 1))
        tvUnit.setOnItemSelectedListener { i -> onMinItemSelected(tvUnit, tvNumber, i) }

        items = ArrayList()
        for (i in 0 until LookoutSettings.farDistanceSteps.size) {
            // The -1 step is labelled "no limit" rather than formatted as a distance.
            if (LookoutSettings.farDistanceSteps[i] != -1) {
                items.add(
                    TitledItem(i, StringUtils.formatPartsSmall(MainActivity.unitNames, LookoutSettings.farDistanceSteps[i] * 1000.0).toString(), LookoutSettings.farDistanceSteps[i])
                )
            } else {
                items.add(
                    TitledItem(
                        i,
                        context.getString(StringResourceIds.text_no_limit),
                        LookoutSettings.farDistanceSteps[i]
                    )
                )
            }
        }
        tvNumber.setItems(items)
        tvNumber.setSelectedItem(MapFragment.findItem(items, LookoutSettings.maxDistance, 1))
        tvNumber.setOnItemSelectedListener { i -> onMaxItemSelected(tvUnit, tvNumber, i) }

        val array = context.resources.getStringArray(ArrayResources.directions)
        items = ArrayList()
        for (i in array.indices) {
            // Each payload is the azimuth Pair from directionBounds, which applyRangeSelection
            // reads back.
            items.add(TitledItem(i, array[i], directionBounds(i)))
        }
        tvAltitude.setItems(items)
        // The current azimuth bounds are looked up by value, so an item is matched only when both
        // bounds equal one of directionBounds' pairs.
        tvAltitude.setSelectedItem(MapFragment.findItem(items,
            Pair(LookoutSettings.minAzimuth, LookoutSettings.maxAzimuth), 0))

        tvAltitude.setOnItemSelectedListener { i -> onDirectionSelected(tvAltitude, i) }

        builder.setTitle(StringResourceIds.title_location_range)
        builder.setPositiveButton(StringResourceIds.action_close) { _, _ ->
            LookoutSettings.lookoutMode = 0
            refresh()
            drawSearchArea()
        }
        builder.setNeutralButton(StringResourceIds.text_visible_area) { _, _ ->
            LookoutSettings.lookoutMode = 1
            refresh()
            drawSearchArea()
        }
        builder.create().show()
    }

    /**
     * The item argument is unused. The picker state is re-read, and true marks that the minimum
     * picker changed.
     */
    private fun onMinItemSelected(
        tvUnit: ValuePickerView,
        tvNumber: ValuePickerView,
        item: ListItem
    ) {
        onRangePickerChanged(tvUnit, tvNumber, true)
    }

    /**
     * false marks that the maximum picker changed, so applyRangeChange may pull the minimum down
     * to fit.
     */
    private fun onMaxItemSelected(
        tvUnit: ValuePickerView,
        tvNumber: ValuePickerView,
        item: ListItem
    ) {
        onRangePickerChanged(tvUnit, tvNumber, false)
    }

    private fun onDirectionSelected(
        tvAltitude: ValuePickerView,
        item: ListItem
    ) {
        applyPickerSelection(tvAltitude)
    }

    /**
     * Index 0 is labelled "none" whatever its stored step. Every other step is formatted from step
     * times 1000.
     */
    private fun showElevationPicker(context: Context) {
        val items: MutableList<String> = ArrayList()
        for (i in 0 until LookoutSettings.elevationSteps.size) {
            if (i == 0) {
                items.add(context.getString(StringResourceIds.text_none))
            } else {
                items.add(StringUtils.formatPartsLarge(MainActivity.unitNames, LookoutSettings.elevationSteps[i] * 1000.0)
                    .toString())
            }
        }
        val title = context.getString(StringResourceIds.label_min_elevation_difference)
        MapFragment.showNumberPicker(context,
            title,
            LookoutSettings.elevationSteps,
            items.toTypedArray(),
            LookoutSettings.minElevationDifference
        ) { value -> applyElevationChoice(value) }
    }

    /**
     * Unlike the elevation picker, "none" here is chosen by a step value of 0 rather than by
     * position.
     */
    private fun showTargetSizePicker(context: Context) {
        val items: MutableList<String> = ArrayList()
        for (i in 0 until LookoutSettings.distanceSteps.size) {
            if (LookoutSettings.distanceSteps[i] == 0) {
                items.add(context.getString(StringResourceIds.text_none))
            } else {
                items.add(StringUtils.formatPartsSmall(MainActivity.unitNames, LookoutSettings.distanceSteps[i] * 1000.0)
                    .toString())
            }
        }
        val title = context.getString(StringResourceIds.text_target_size)
        MapFragment.showNumberPicker(context,
            title,
            LookoutSettings.distanceSteps,
            items.toTypedArray(),
            LookoutSettings.lookoutSize
        ) { value -> applyTargetSizeChoice(value) }
    }

    /**
     * Returns the first value greater than target, scanning in order. For an ascending array such
     * as [1, 2, 5, 10] with target 2, it returns 5.
     */
    private fun nextGreaterIndex(values: IntArray, target: Int): Int {
        for (value in values) {
            if (value > target) {
                return value
            }
        }
        return values.size - 1
    }

    /**
     * Scans from the end and returns the last value below target. For example, [1, 2, 5, 10] with
     * target 5 gives 2, and 0 is returned when no value is below target.
     */
    private fun previousLessIndex(values: IntArray, target: Int): Int {
        var i = values.size - 1
        while (i >= 0) {
            if (values[i] < target) {
                return values[i]
            }
            i--
        }
        return 0
    }

    private fun onRangePickerChanged(
        tvUnit: ValuePickerView,
        tvNumber: ValuePickerView,
        changeValue: Boolean
    ) {
        // The whole reconciliation runs inside runInBatch.
        activity.runInBatch { applyRangeChange(changeValue, tvUnit, tvNumber) }
    }

    /**
     * Maps a direction index to azimuth bounds in degrees. Index 4 wraps through north, from 315
     * to 45; index 0 and any unknown index cover the full circle.
     */
    private fun directionBounds(i: Int): Pair<Double, Double> = when (i) {
        1 -> Pair(45.0, 135.0)
        2 -> Pair(135.0, 225.0)
        3 -> Pair(225.0, 315.0)
        4 -> Pair(315.0, 45.0)
        else -> Pair(0.0, 360.0)
    }

    /**
     * Reverse lookup of directionBounds, where Pair equality compares both boxed Doubles by value.
     * For example, (135.0, 225.0) gives 2, and an unmatched pair falls back to 0.
     */
    private fun directionIndex(bounds: Pair<Double, Double>): Int {
        for (i in 0..4) {
            if (directionBounds(i) == bounds) {
                return i
            }
        }
        return 0
    }

    /**
     * Keeps min below max after either picker moves. If the minimum is set to 5 while the maximum
     * is 2, maxDistance is pushed up to the next far step above 5. If the maximum is set to 2
     * while the minimum is 5, minDistance is pulled down to the last large step below 2. A maximum
     * of -1 never conflicts.
     */
    private fun applyRangeChange(
        changeValue: Boolean,
        tvUnit: ValuePickerView,
        tvNumber: ValuePickerView
    ) {
        val unit = tvUnit.selectedItem
        if (unit != null) {
            val value = unit.payload
            if (value is Int) {
                LookoutSettings.minDistance = value
                // The maximum is read from its picker, falling back to the stored value if the
                // picker has no Int payload.
                val newMax = (tvNumber.selectedItem?.payload as? Int) ?: LookoutSettings.maxDistance
                if (!changeValue && newMax != -1 && newMax <= LookoutSettings.minDistance) {
                    val max = previousLessIndex(LookoutSettings.largeDistanceSteps, newMax)
                    // The listener is detached while the selection is corrected and reattached
                    // afterwards, so the correction is not handled as a new user choice.
                    tvUnit.setOnItemSelectedListener(null)
                    val fixedItem = MapFragment.findItem(tvUnit.items, max, 0)
                    // Stored only if the found item carries an Int payload; otherwise minDistance
                    // keeps the picker's value.
                    if (fixedItem.payload is Int) {
                        tvUnit.setSelectedItem(fixedItem)
                        LookoutSettings.minDistance = fixedItem.payload as Int
                    }
                    tvUnit.setOnItemSelectedListener { item -> onMinItemSelected(tvUnit, tvNumber, item) }
                }
            }
        }

        val number = tvNumber.selectedItem
        if (number != null) {
            val minValue = number.payload
            if (minValue is Int) {
                LookoutSettings.maxDistance = minValue
                if (changeValue && LookoutSettings.maxDistance != -1 && LookoutSettings.maxDistance <= LookoutSettings.minDistance) {
                    val min = nextGreaterIndex(LookoutSettings.farDistanceSteps, LookoutSettings.minDistance)
                    // Same detach-and-reattach pattern as above, this time for the maximum picker.
                    tvNumber.setOnItemSelectedListener(null)
                    val fixedItem = MapFragment.findItem(tvNumber.items, min, tvNumber.items.size - 1)
                    if (fixedItem.payload is Int) {
                        tvNumber.setSelectedItem(fixedItem)
                        LookoutSettings.maxDistance = fixedItem.payload as Int
                    }
                    tvNumber.setOnItemSelectedListener { item -> onMaxItemSelected(tvUnit, tvNumber, item) }
                }
            }
        }

        // Once both bounds are settled, the task is cancelled and both panel and map marker are
        // redrawn.
        LookoutSettings.cancelTask()
        refresh()
        drawSearchArea()
    }

    private fun applyPickerSelection(tvAltitude: ValuePickerView) {
        activity.runInBatch { applyRangeSelection(tvAltitude) }
    }

    /**
     * Applies only when the payload is a Pair of two Doubles. In any other case nothing changes,
     * and the task is not cancelled.
     */
    private fun applyRangeSelection(tvAltitude: ValuePickerView) {
        val anyItem = tvAltitude.selectedItem
        if (anyItem != null) {
            val range2 = anyItem.payload
            if (range2 is Pair<*, *>) {
                val minValue = range2.first
                val maxValue = range2.second
                if (minValue is Double && maxValue is Double) {
                    LookoutSettings.minAzimuth = minValue
                    LookoutSettings.maxAzimuth = maxValue
                    LookoutSettings.cancelTask()
                    refresh()
                    drawSearchArea()
                }
            }
        }
    }

    private fun showExplorerPrompt(tvHeight: View) {
        ParseUtils.requireLogin(activity, -1, StringResourceIds.text_use_explorer_feature) { runExplorerCheck(tvHeight) }
    }

    private fun runExplorerCheck(tvHeight: View) {
        // runChecks runs before any other check here, even when sun mode is off.
        runChecks()

        if (MainActivity.isSunMode) {
            val context = rootView!!.context
            // Checks run in order: the scene must be pinned (popup at the cross view), then the
            // height must be non-zero (popup at the height row), and only then does the search
            // start behind the storage permission.
            if (!ShootState.isSceneLock) {
                Toaster.showPopup(
                    activity,
                    activity.findViewById<View>(ViewIdConstants.cross),
                    context.getString(StringResourceIds.message_alignment_pin_scene)
                )
            } else if (PlanSettings.getSunAngleOffset() == 0.0) {
                Toaster.showPopup(
                    activity,
                    tvHeight,
                    context.getString(StringResourceIds.message_alignment_set_subject_height)
                )
            } else {
                MainActivity.instance.runWithStoragePermission { startSearch() }
            }
        }
    }

    private fun startSearch() {
        // The search starts here only when downloadSceneElevation returns false. When it returns
        // true, startLookout is not called from this method.
        val hasProgress =
            ElevationDownloader.downloadSceneElevation(MainActivity.instance, true)
        if (!hasProgress) {
            LookoutSettings.startLookout(this)
        }
    }

    private fun applyLocation(location: LatLng2) {
        MainActivity.instance.setPlanAndRefresh(location, true)
    }

    private fun applySubjectHeight(value: Double?) {
        activity.setSubjectHeight(value!!)
    }

    /**
     * Unlike the target size choice, this does not redraw the map marker.
     */
    private fun applyElevationChoice(value: Int) {
        LookoutSettings.minElevationDifference = value
        LookoutSettings.cancelTask()
        refresh()
    }

    private fun applyTargetSizeChoice(value: Int) {
        LookoutSettings.lookoutSize = value
        LookoutSettings.cancelTask()
        refresh()
        drawSearchArea()
    }

    /**
     * Shows both help strings in one dialog, separated by a blank line.
     */
    private fun showLookoutHelp() {
        Dialogs.showTitledMessage(
            activity,
            StringResourceIds.ephemeris_pages_lookout,
            activity.getString(StringResourceIds.help_lookout_steps) + "\n\n" + activity.getString(
                StringResourceIds.help_lookout_results
            ), StringResourceIds.action_close
        )
    }

    /**
     * Passes the result items to the map as polygons, and does nothing when there is no result.
     */
    private fun savePages() {
        val pages = LookoutSettings.currentResult
        if (pages != null) {
            val records = pages.items
            MainActivity.mapView!!.setPolygons(records)
        }
    }

    // Integrity checks: each mode value is shifted and restored; the app exits if a shifted value is reported as active.
    private fun runChecks() {
        val oldGpsMode = MainActivity.stepC

        // (Math.random() * 9).toInt() is 0 to 8, so this inclusive range runs between 4 and 12
        // times. Offsets of i + 1 start at 1, so the shifted value never equals the original.
        for (i in 0..(Math.random() * 9).toInt() + 3) {
            MainActivity.setGpsMode(oldGpsMode + i + 1)
            if (MainActivity.isMoonMode) {
                System.exit(-1)
            }

            // Restored inside the loop, so each pass shifts from the original value and the mode
            // is unchanged once the loop ends.
            MainActivity.setGpsMode(oldGpsMode)
        }

        val oldMagneticMode = MainActivity.stepB

        // Same pattern for the value read from stepB, checked through isSunMode.
        for (i in 0..(Math.random() * 9).toInt() + 3) {
            MainActivity.setMagneticMode(oldMagneticMode + i + 1)
            if (MainActivity.isSunMode) {
                System.exit(-1)
            }

            MainActivity.setMagneticMode(oldMagneticMode)
        }

        val oldDirectionMode = MainActivity.stepA

        for (i in 0..(Math.random() * 9).toInt() + 3) {
            // Here the offsets are i + 3, so the shifted direction value is always at least 3 away
            // from the original.
            MainActivity.setDirectionMode(oldDirectionMode + i + 3)
            if (MainActivity.isEphemerisMode) {
                System.exit(-1)
            }

            MainActivity.setDirectionMode(oldDirectionMode)
        }
    }
}
