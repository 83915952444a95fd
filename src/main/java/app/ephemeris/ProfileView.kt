/*
 * Drives an alignment-search panel. The panel's settings and results live in the shared
 * EphemerisAlignment object, and this class reads and writes that object. attachTo inflates the
 * layout and wires every control, so it must run before any other method, because nearly all of
 * them dereference activity or rootView with !!. The dialogs write the chosen target, position and
 * maximum elevation into EphemerisAlignment, cancel any running task and call refreshView, which
 * redraws the panel from that state. A search runs through the login and prerequisite checks in
 * startAlignmentSetup. The paging buttons move lastAlignment through the snapshot's committed
 * list, and saveAlignmentResults draws one map circle per committed entry.
 */
package app.ephemeris

import android.app.AlertDialog
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.content.res.Resources
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import astro.Nebula
import astro.MapKeys
import app.billing.SubscriptionManager
import app.calendar.CalendarController
import app.resources4.CatalogLoader
import com.torvefen.valuepicker.ValuePickerView
import com.solriza.photo.StringUtils
import com.dorvodor.photographertools.common.ArrayResources
import com.dorvodor.photographertools.common.ClickThrottle
import com.dorvodor.photographertools.common.R
import com.dorvodor.photographertools.common.MainActivity
import com.dorvodor.photographertools.common.PicturePickerHelper
import com.dorvodor.photographertools.common.VelnoTraApp
import com.dorvodor.photographertools.common.StringResourceIds
import com.dorvodor.photographertools.common.ViewIdConstants
import com.dorvodor.photographertools.common.controls.FixTextView
import com.dorvodor.photographertools.common.controls.PressListener
import com.dorvodor.photographertools.common.elevation.ElevationDownloader
import com.dorvodor.photographertools.common.elevation.LineOfSight
import com.dorvodor.photographertools.common.list.AlignmentListActivity
import com.dorvodor.photographertools.common.list.StarsListActivity
import app.common.DateTimeFormats
import app.common.Dialogs
import app.common.ResourceHelper
import app.common.Toaster
import app.geo.LatLng2
import java.text.MessageFormat
import app.overlay.ShootState
import app.parse.ParseUtils
import app.util.StringFormatter
import app.valueitem.ListItem
import app.valueitem.TitledItem

/**
 * Keeps only the host activity and the inflated panel; everything else is read from
 * EphemerisAlignment and other shared objects on each call, so the view never caches search state.
 */
class ProfileView {
    /**
     * Set only by attachTo; until then every method that uses activity!! throws
     * NullPointerException.
     */
    private var activity: MainActivity? = null
    /**
     * The inflated panel; refreshView skips all view updates while this is null but still runs its
     * closing track refresh.
     */
    private var rootView: View? = null

    /**
     * Moves one result back or forward in the committed list, starting from lastAlignment, and
     * then lets the mode controller redraw.
     */
    private fun navigatePage(previous: Boolean) {
        // A locked clock blocks paging, because selecting a page changes the calendar time in
        // selectPage.
        if (activity!!.warnIfClockLocked()) return

        val state = EphemerisAlignment
        // No snapshot or no committed list means there is nothing to page through, so the call
        // ends silently.
        val list = state.snapshot?.committedList ?: return
        val currentIndex = state.lastAlignment

        var targetIndex = if (previous) {
            ResultIndexFinder.findPreviousIndex(list, currentIndex)
        } else {
            ResultIndexFinder.findNextIndex(list, currentIndex)
        }
        // Any index outside 0 until list.size is dropped; with a 5-entry list, a finder result of
        // -1 or 5 leaves the current page unchanged.
        if (targetIndex < 0 || targetIndex >= list.size) return
        // showPage performs the selection inside runInBatch, and the controller refresh follows it
        // so the redraw sees the new time and location.
        showPage(targetIndex)
        activity!!.getModeController()?.refresh()
    }

    /**
     * Builds a two-picker dialog. The first picker lists bodies from a string array, and each
     * item's id is its array position, which becomes alignmentTarget. The second picker lists
     * vertical positions, and their Double payloads become alignmentPosition. Every change is
     * applied at once, so the Close button has nothing left to save.
     */
    private fun showAlignmentTargetDialog(context: Context) {
        val builder = AlertDialog.Builder(context)
        val pickersView = View.inflate(context, R.layout.two_pickers, null)
        builder.setView(pickersView)

        val celestialPicker = pickersView.findViewById<ValuePickerView>(ViewIdConstants.picker1)
        val celestialItems = mutableListOf<ListItem>()
        val bodyLabels = context.resources.getStringArray(ArrayResources.alignment_target)
        for (bodyId in 0 until bodyLabels.size) {
            celestialItems.add(TitledItem(bodyId, bodyLabels[bodyId]))
        }
        celestialPicker.setItems(celestialItems)
        val celestialItemCount = celestialItems.size
        val state = EphemerisAlignment
        // The guard keeps a stored target that has no matching array entry, such as -1, from
        // indexing past the list; the picker then keeps its default selection.
        if (state.alignmentTarget in 0 until celestialItemCount) {
            val chosenTarget = celestialItems[state.alignmentTarget]
            celestialPicker.setSelectedItem(chosenTarget)
        }

        val positionPicker = pickersView.findViewById<ValuePickerView>(ViewIdConstants.picker2)
        val positionItems = buildAlignmentTargets(context)
        positionPicker.setItems(positionItems)
        // Preselection relies on exact Double equality. It works because alignmentPosition is only
        // ever written from these same payload literals, such as -0.33. A stored value outside
        // that set selects nothing.
        for (positionItem in positionItems) {
            val stored = positionItem.payload
            if (stored is Double && stored == state.alignmentPosition) {
                positionPicker.setSelectedItem(positionItem)
                break
            }
        }

        // A position pick applies with fromItem true, so it never opens the star list.
        positionPicker.setOnItemSelectedListener { item ->
            onTargetItemPicked(celestialPicker, positionPicker, item)
        }

        builder.setTitle(StringResourceIds.title_alignment_target)
        // The close handler is empty, because each pick has already been written through
        // applyPickedValues.
        builder.setPositiveButton(StringResourceIds.action_close) { di, i -> onTargetDialogClosed(di, i) }
        // The neutral button applies the pickers with fromItem false. This is the only path in
        // which applyPickedValuesOnUi can open the star list.
        builder.setNeutralButton(StringResourceIds.action_choose_star) { di, i ->
            onChooseStarClicked(celestialPicker, positionPicker, di, i)
        }
        val alertDialog = builder.create()

        // This listener is attached after create() because its handler needs the dialog instance
        // to reach the neutral button.
        celestialPicker.setOnItemSelectedListener { item ->
            onTargetDialogItemPicked(celestialPicker, positionPicker, alertDialog, item)
        }
        // AlertDialog creates its buttons only when it is shown, so the first visibility update
        // has to run in the show listener rather than before show().
        alertDialog.setOnShowListener { di ->
            updateStarButtonVisibility(alertDialog, di)
        }

        alertDialog.show()
    }

    /**
     * The picked item is ignored; applyPickedValues reads the current selection of both pickers
     * instead.
     */
    private fun onTargetItemPicked(
        celestialPicker: ValuePickerView,
        positionPicker: ValuePickerView,
        item: ListItem?
    ) {
        applyPickedValues(celestialPicker, positionPicker, true)
    }

    private fun onTargetDialogClosed(di: DialogInterface, i: Int) {
    }

    private fun onChooseStarClicked(
        celestialPicker: ValuePickerView,
        positionPicker: ValuePickerView,
        di: DialogInterface,
        i: Int
    ) {
        applyPickedValues(celestialPicker, positionPicker, false)
    }

    /**
     * Applies both pickers, then shows or hides the neutral button according to the state's
     * mode-two check. INVISIBLE rather than GONE keeps the other buttons in place.
     */
    private fun onTargetDialogItemPicked(
        celestialPicker: ValuePickerView,
        positionPicker: ValuePickerView,
        alertDialog: AlertDialog,
        item: ListItem?
    ) {
        applyPickedValues(celestialPicker, positionPicker, true)
        // The mode check reads EphemerisAlignment after the write is queued through runInBatch, so
        // the result depends on whether that batch has already run.
        val starButton = alertDialog.getButton(DialogInterface.BUTTON_NEUTRAL)
        starButton.visibility = if (EphemerisAlignment.isTargetModeTwo())
            View.VISIBLE else View.INVISIBLE
    }

    /**
     * Gives the neutral button the same visibility rule at first show that
     * onTargetDialogItemPicked applies after each body pick.
     */
    private fun updateStarButtonVisibility(alertDialog: AlertDialog, di: DialogInterface) {
        val starButton = alertDialog.getButton(DialogInterface.BUTTON_NEUTRAL)
        starButton.visibility = if (EphemerisAlignment.isTargetModeTwo())
            View.VISIBLE else View.INVISIBLE
    }

    /**
     * Single-picker dialog for the maximum elevation. Each label string is parsed into a Double
     * payload, and findElevationIndex maps the stored value back to a label position for
     * preselection.
     */
    private fun showMaxElevationDialog(context: Context) {
        val builder = AlertDialog.Builder(context)
        val pickerView = View.inflate(context, R.layout.single_picker, null)
        builder.setView(pickerView)

        val elevationPicker = pickerView.findViewById<ValuePickerView>(ViewIdConstants.picker)
        val elevationItems = mutableListOf<ListItem>()
        val elevationLabels = context.resources.getStringArray(ArrayResources.max_elevation)
        for (idx in 0 until elevationLabels.size) {
            // elevationValueAt re-reads and parses the same array for every index, so the payload
            // always equals the parsed label text.
            elevationItems.add(TitledItem(idx, elevationLabels[idx], elevationValueAt(idx)))
        }
        elevationPicker.setItems(elevationItems)
        // If the stored elevation matches no label, findElevationIndex returns 3, so that item is
        // preselected instead.
        val selectedIdx = findElevationIndex(EphemerisAlignment.alignmentMaxElevation)
        val selectedElevation = elevationItems[selectedIdx]
        elevationPicker.setSelectedItem(selectedElevation)

        // Every pick is applied immediately through applyElevation; the close handler below does
        // nothing further.
        elevationPicker.setOnItemSelectedListener { item ->
            onElevationItemPicked(elevationPicker, item)
        }
        builder.setTitle(StringResourceIds.title_max_altitude)
        builder.setPositiveButton(StringResourceIds.action_close) { di, i -> onElevationDialogClosed(di, i) }
        builder.create().show()
    }

    private fun onElevationItemPicked(elevationPicker: ValuePickerView, item: ListItem?) {
        applyElevation(elevationPicker)
    }

    private fun onElevationDialogClosed(di: DialogInterface, i: Int) {
    }

    /**
     * Runs the update through the activity's runInBatch, the same wrapper that the other setting
     * changes use.
     */
    private fun applyElevation(elevationPicker: ValuePickerView) {
        val mainActivity = activity!!
        mainActivity.runInBatch { applySelectedElevation(elevationPicker) }
    }

    /**
     * Does nothing when no item is selected or the payload is not a Double.
     */
    private fun applySelectedElevation(elevationPicker: ValuePickerView) {
        val chosenItem = elevationPicker.selectedItem ?: return
        val sceneElevation = chosenItem.payload
        if (sceneElevation is Double) {
            // The order matters here. The new limit is stored first, then cancelTask stops any
            // search started under the old limit, and then refreshView shows the new value.
            EphemerisAlignment.alignmentMaxElevation = sceneElevation
            EphemerisAlignment.cancelTask()
            refreshView()
        }
    }

    /**
     * Builds a fresh list on each call. Ids run from 1 to 5 and payloads run from 1.0 (top)
     * through 0.0, -0.33 and -0.5 to -1.0 (bottom). These payloads are the only values written to
     * alignmentPosition, and both the dialog and refreshView match on them by equality.
     */
    private fun buildAlignmentTargets(context: Context): List<ListItem> {
        val items = mutableListOf<ListItem>()
        items.add(TitledItem(1, context.getString(StringResourceIds.text_align_top), 1.0))
        items.add(TitledItem(2, context.getString(StringResourceIds.text_align_middle), 0.0))
        items.add(TitledItem(3, context.getString(StringResourceIds.text_align_bottom_third), -0.33))
        items.add(TitledItem(4, context.getString(StringResourceIds.text_align_bottom_fourth), -0.5))
        items.add(TitledItem(5, context.getString(StringResourceIds.text_align_bottom), -1.0))
        return items
    }

    /**
     * Parses each label again and compares the result exactly with the stored value. A stored
     * value equal to the third parsed label returns 2, and a value that matches no label returns
     * 3.
     */
    private fun findElevationIndex(sceneElevation: Double): Int {
        val elevationChoices = activity!!.resources.getStringArray(ArrayResources.max_elevation)
        for (idx in 0 until elevationChoices.size) {
            if (sceneElevation == StringUtils.parseDouble(elevationChoices[idx])) return idx
        }
        return 3
    }

    /**
     * idx must lie inside the max_elevation array; the label is parsed with
     * StringUtils.parseDouble on every call.
     */
    private fun elevationValueAt(idx: Int): Double {
        val elevationLabels = activity!!.resources.getStringArray(ArrayResources.max_elevation)
        return StringUtils.parseDouble(elevationLabels[idx])
    }

    /**
     * Returns 10.0 if any input is null. Otherwise it returns sceneElevation ×
     * (tan(subjectAltitude + shiftAngle) − tan(subjectAltitude)), with both angles in degrees. For
     * example, subjectAltitude 0, shiftAngle 45 and sceneElevation 2.0 give 2.0 × (1 − 0) = 2.0.
     * saveAlignmentResults passes an entry's distance as sceneElevation and uses the result as a
     * circle radius.
     */
    private fun computeAlignmentOffset(
        subjectAltitude: Double?,
        sceneElevation: Double?,
        shiftAngle: Double?
    ): Double {
        if (subjectAltitude == null || sceneElevation == null || shiftAngle == null) return 10.0
        val baselineTan = Math.tan(Math.toRadians(subjectAltitude))
        val shiftTan = Math.tan(Math.toRadians(subjectAltitude + shiftAngle))
        return sceneElevation * (shiftTan - baselineTan)
    }

    private fun onAlignmentTargetClick(v: View) {
        showAlignmentTargetDialog(activity!!)
    }

    private fun onMaxElevationClick(v: View) {
        showMaxElevationDialog(activity!!)
    }

    /**
     * Passes onExplorerSearchConfirmed as the callback to ParseUtils.requireLogin, which receives
     * -1 and the explorer-feature message.
     */
    private fun onTapToSearchClick(v: View) {
        ParseUtils.requireLogin(activity!!, -1,
            StringResourceIds.text_use_explorer_feature
        ) {
            onExplorerSearchConfirmed()
        }
    }

    /**
     * Continues only when stepB equals the subscription primary key and the time window's second
     * element, cast to Boolean, is false. refreshView reads that same flag as "stale window". In
     * that case requestExplorerAccess runs the login requirement a second time before setup.
     */
    private fun onExplorerSearchConfirmed() {
        if (MainActivity.stepB == SubscriptionManager.primaryKey
            && !(EphemerisAlignment.getTimeWindow().second as Boolean)
        ) {
            requestExplorerAccess()
        }
    }

    private fun onHelpClick(v: View) {
        showAlignmentHelp()
    }

    /**
     * MapFragment shows the subject-height dialog; this class only reacts to the height later
     * through PlanSettings.getSunAngleOffset.
     */
    private fun onTextHeightClick(v: View) {
        MapFragment.showSubjectHeightDialog(activity!!, null)
    }

    /**
     * A long press opens the mode controller's value picker, seeded with the current sun angle
     * offset. The returned value is cast to Double? and applied in a batch. The true return marks
     * the long press as consumed, so no click follows.
     */
    private fun onTextHeightLongClick(v: View): Boolean {
        activity!!.getModeController()!!.pickValue(
            activity!!.getString(StringResourceIds.title_subject_height),
            PlanSettings.getSunAngleOffset()
        ) { value: Any? ->
            onSubjectHeightEntered(value as Double?)
        }
        return true
    }

    private fun onSubjectHeightEntered(value: Double?) {
        activity!!.runInBatch { applySubjectHeight(value) }
    }

    /**
     * value must be non-null, because the !! here throws on a null picker result.
     */
    private fun applySubjectHeight(value: Double?) {
        activity!!.setSubjectHeight(value!!)
    }

    private fun onPreviousClick(v: View) {
        navigatePage(true)
    }

    private fun onNextClick(v: View) {
        navigatePage(false)
    }

    /**
     * Opens the result list screen only when a snapshot exists with a non-empty draft list. The
     * title is the target button's text, and the subtitle is formatted from the height and
     * maximum-elevation labels. The extras also carry the result type and the current index, and
     * 1012 is the request code.
     */
    private fun onPagesClick(
        buttonAlignment: TextView,
        textHeight: View,
        textMaxElevation: TextView,
        v: View
    ) {
        val state = EphemerisAlignment
        val snapshot = state.snapshot ?: return
        if (snapshot.draftList.size <= 0) return
        // The marker selection is cleared before the list screen opens.
        activity!!.getModeController()!!.clearMarkerSelection()
        val intent = Intent(activity, AlignmentListActivity::class.java)
        intent.putExtra("EXTRA_TITLE", buttonAlignment.text)
        val subtitleFormat = activity!!.getString(StringResourceIds.title_alignment_results_subtitle)
        intent.putExtra(
            "EXTRA_SUB_TITLE",
            StringFormatter.format(subtitleFormat, (textHeight as TextView).text, textMaxElevation.text)
        )
        intent.putExtra("EXTRA_RESULT_TYPE", EphemerisType.Alignment.ordinal)
        intent.putExtra("EXTRA_RESULT_INDEX", state.lastAlignment)
        activity!!.startActivityForResult(intent, 1012)
    }

    /**
     * Clears the filter, then syncs lastAlignment to the changed committed list before
     * refreshView. refreshView indexes that list with lastAlignment, so a stale index could fall
     * outside it. Returning true consumes the long press.
     */
    private fun onPagesLongClick(v: View): Boolean {
        EphemerisAlignment.clearFilter()
        syncSelectedPage()
        refreshView()
        showDisclaimerIfNeeded()
        return true
    }

    fun getView(): View? {
        return rootView
    }

    private fun requestExplorerAccess() {
        ParseUtils.requireLogin(activity!!, -1,
            StringResourceIds.text_use_explorer_feature
        ) {
            startAlignmentSetup()
        }
    }

    /**
     * Runs the integrity probe and then acts only in sun mode. With the scene locked, it tests
     * these prerequisites in order: a non-zero subject height, a rocket trajectory for mode four,
     * airplane track points for mode five and satellite positions for mode three. The first one
     * that fails shows its message and stops setup. If all pass, resumeAlignment runs once storage
     * permission is granted.
     */
    private fun startAlignmentSetup() {
        runIntegrityCheck()

        if (MainActivity.isSunMode()) {
            // Despite its name, resources holds a Context; it is used only for getString.
            val resources = rootView!!.context
            val textHeight = rootView!!.findViewById<View>(ViewIdConstants.text_height)
            if (ShootState.isSceneLock) {
                // The exact comparison with 0.0 means any non-zero height, however small, passes
                // this check.
                if (PlanSettings.getSunAngleOffset() == 0.0) {
                    Toaster.showPopup(
                        activity!!,
                        textHeight!!,
                        resources.getString(StringResourceIds.message_alignment_set_subject_height)
                    )
                } else if (EphemerisAlignment.isTargetModeFour()
                    && RocketTrackState.trajectory == null
                ) {
                    Dialogs.showMessageWithPositive(
                        activity!!,
                        resources.getString(StringResourceIds.ephemeris_pages_alignment),
                        MessageFormat.format(
                            resources.getString(StringResourceIds.message_choose_rocket),
                            resources.getString(StringResourceIds.ephemeris_pages_rocket_transit)
                        ),
                        StringResourceIds.button_ok
                    )
                } else if (EphemerisAlignment.isTargetModeFive()
                    && SunPlanner.trackPoints == null
                ) {
                    Dialogs.showMessageWithPositive(
                        activity!!,
                        resources.getString(StringResourceIds.ephemeris_pages_alignment),
                        MessageFormat.format(
                            resources.getString(StringResourceIds.message_choose_airplane),
                            resources.getString(StringResourceIds.ephemeris_pages_airplane_transit)
                        ),
                        StringResourceIds.button_ok
                    )
                } else if (EphemerisAlignment.isTargetModeThree()
                    && SatelliteManager.getTrackPositions() == null
                ) {
                    Dialogs.showMessageWithPositive(
                        activity!!,
                        resources.getString(StringResourceIds.ephemeris_pages_alignment),
                        MessageFormat.format(
                            resources.getString(StringResourceIds.message_choose_satellite),
                            resources.getString(StringResourceIds.ephemeris_pages_satellite_pass)
                        ),
                        StringResourceIds.button_ok
                    )
                } else {
                    // resumeAlignment is the callback given to runWithStoragePermission.
                    MainActivity.getInstance().runWithStoragePermission {
                        resumeAlignment()
                    }
                }
            } else {
                // Without a scene lock, the same pin-scene message is anchored to one of three
                // views. The scene button is used when a target camera is set, the cross when it
                // is visible, and the locations button otherwise.
                val cross: View? = activity!!.findViewById(ViewIdConstants.cross)
                val buttonSetScene = activity!!.findViewById<View>(
                    ViewIdConstants.button_fab_set_scene_context
                )
                val buttonSetLocations = activity!!.findViewById<View>(
                    ViewIdConstants.button_fab_set_locations
                )
                // Only this popup passes the two extra flags true and false to Toaster.showPopup.
                if (ShootState.targetCamera != null) {
                    Toaster.showPopup(
                        activity!!,
                        buttonSetScene!!,
                        resources.getString(StringResourceIds.message_alignment_pin_scene),
                        true,
                        false
                    )
                } else if (cross!!.visibility == View.VISIBLE) {
                    Toaster.showPopup(
                        activity!!,
                        cross,
                        resources.getString(StringResourceIds.message_alignment_pin_scene)
                    )
                } else {
                    Toaster.showPopup(
                        activity!!,
                        buttonSetLocations!!,
                        resources.getString(StringResourceIds.message_alignment_pin_scene)
                    )
                }
            }
        }
    }

    /**
     * Asks ElevationDownloader for the scene elevation. When it reports pending, nothing starts
     * here; otherwise startAlignment receives this view.
     */
    private fun resumeAlignment() {
        val pending = ElevationDownloader.downloadSceneElevation(
            MainActivity.getInstance(), true
        )
        if (!pending) {
            EphemerisAlignment.startAlignment(this)
        }
    }

    /**
     * Records the index first, so lastAlignment changes even for an entry that has no time.
     * snapshot and its committed list must be non-null, and index must lie inside the list.
     */
    private fun selectPage(index: Int, snapshot: RocketTransitSettings?) {
        val state = EphemerisAlignment
        state.lastAlignment = index
        val list = snapshot!!.committedList!!
        val entry = list[index]
        val sunTimesHolder = entry[MapKeys.timeKey()]
        val mainActivity = MainActivity.getInstance()
        // Only an entry with a time value moves the calendar and the plan location. After that,
        // target 0 turns on the rise/set flag and target 1 turns on twilight; other targets change
        // neither setting.
        if (sunTimesHolder != null) {
            CalendarController.setTimeInternal(sunTimesHolder as Long, false)
            mainActivity.setPlanAndRefresh(entry[MapKeys.latLngKey()] as LatLng2, true)
            if (state.alignmentTarget == 0) {
                PlanSettings.setShowRiseSetFlag(true)
            } else if (state.alignmentTarget == 1) {
                PlanSettings.setShowTwilight(true)
            }
        }
    }

    private fun showAlignmentHelp() {
        // The help text is two string resources joined by a blank line.
        Dialogs.showTitledMessage(
            activity!!,
            StringResourceIds.ephemeris_pages_alignment,
            activity!!.getString(StringResourceIds.help_alignment_steps) + "\n\n"
                + activity!!.getString(StringResourceIds.help_alignment_results),
            StringResourceIds.action_close
        )
    }

    /**
     * -2 is DialogInterface.BUTTON_NEGATIVE. Declining discards the snapshot and redraws the
     * panel, while any other button draws the results on the map.
     */
    private fun onDisclaimerResult(di: DialogInterface?, btnId: Int) {
        if (btnId == -2) {
            EphemerisAlignment.clearSnapshot()
            refreshView()
        } else {
            saveAlignmentResults()
        }
    }

    /**
     * Replaces all map markers with one circle per committed entry, using the entry's position in
     * the list as the circle index. Each entry must hold non-null Double values under the
     * visibility, elevation, azimuth, distance and angle-delta keys, and a LatLng2 under the
     * location key, or the casts throw.
     */
    private fun saveAlignmentResults() {
        val state = EphemerisAlignment
        val snapshot = state.snapshot ?: return

        val mapView = MainActivity.getMapView()!!
        mapView.clearMarkers()
        val list = snapshot.committedList!!
        val entryCount = list.size

        val bgError = ResourceHelper.getColor(
            rootView!!.context,
            R.color.alert_color_error_background
        )
        var hasCurrentPos = false
        for (pos in 0 until entryCount) {
            val entry = list[pos]
            val point = entry[MapKeys.latLngKey()] as LatLng2
            // The marker check stops calling hasMarkerAt once one entry's point already has a
            // marker.
            if (!hasCurrentPos) {
                if (MainActivity.getInstance().hasMarkerAt(point)) {
                    hasCurrentPos = true
                }
            }
            val angle = entry[MapKeys.visibilityKey()] as Double
            val isVisible = entry[MapKeys.flagKey()] as Boolean?
            val subjectAltitude = entry[MapKeys.elevationKey()] as Double
            val azimuth = entry[MapKeys.azimuthKey()] as Double
            val distance = entry[MapKeys.distanceKey()] as Double
            val angleDelta = entry[MapKeys.angleDeltaKey()] as Double

            // Only an explicit false flag gets the error background. A null flag counts as visible
            // and is colored from the visibility angle through LineOfSight.elevationToColor.
            val circleColor = if (isVisible != null && !isVisible)
                bgError
            else
                LineOfSight.elevationToColor(angle)
            // The radius comes from computeAlignmentOffset with the entry's elevation, its
            // distance as the scale, and its angle delta as the shift.
            val circleRadius = computeAlignmentOffset(subjectAltitude, distance, angleDelta)
            mapView.addCircleOverlay(pos, point, circleColor, circleRadius, azimuth)
        }
        // When no entry point already carries a marker, the map zooms to bounds spanning the scene
        // target and the last entry's point; an empty list leaves the camera alone.
        if (!hasCurrentPos) {
            if (entryCount > 0) {
                val mainActivity = MainActivity.getInstance()
                val sceneTarget = ShootState.sceneTarget
                val lastEntry = list[entryCount - 1]
                val furthestPoint = lastEntry[MapKeys.latLngKey()] as LatLng2
                mainActivity.zoomToBounds(sceneTarget, furthestPoint, true)
            }
        }
    }

    /**
     * Defers the picker write to the activity's runInBatch, like the other setting changes.
     */
    private fun applyPickedValues(
        celestialPicker: ValuePickerView,
        positionPicker: ValuePickerView,
        fromItem: Boolean
    ) {
        val mainActivity = activity!!
        mainActivity.runInBatch { applyPickedValuesOnUi(celestialPicker, positionPicker, fromItem) }
    }

    /**
     * Reads both pickers' selections and writes them into EphemerisAlignment. A missing selection,
     * or a position payload that is not a Double, leaves the old value in place.
     */
    private fun applyPickedValuesOnUi(
        celestialPicker: ValuePickerView,
        positionPicker: ValuePickerView,
        fromItem: Boolean
    ) {
        val chosenBody = celestialPicker.selectedItem
        if (chosenBody != null) {
            EphemerisAlignment.alignmentTarget = chosenBody.id
        }

        val chosenPosition = positionPicker.selectedItem
        if (chosenPosition != null && chosenPosition.payload is Double) {
            EphemerisAlignment.alignmentPosition = chosenPosition.payload as Double
        }

        // Any running search is cancelled before either branch below, so its results cannot be
        // based on the old target.
        EphemerisAlignment.cancelTask()
        // Only the choose-star button (fromItem false) with target 2 goes to the star list. It
        // stores the scene target as the anchor and uses request code 1015, and it does not reset
        // lastAlignment or refresh. Every other case clears the selected page to -1 and redraws.
        if (!fromItem && EphemerisAlignment.alignmentTarget == 2) {
            val center = ShootState.sceneTarget
            PhotoPlanCache.anchorLatLng = center
            val intent = Intent(activity, StarsListActivity::class.java)
            intent.putExtra("EXTRA_TITLE", activity!!.getString(StringResourceIds.title_star))
            intent.putExtra("EXTRA_RESULT_TYPE", EphemerisType.Stars.ordinal)
            activity!!.startActivityForResult(intent, 1015)
        } else {
            EphemerisAlignment.lastAlignment = -1
            refreshView()
        }
    }

    // Probes the mode flags with shifted step values and exits if any of them reports true.
    private fun runIntegrityCheck() {
        // stepC is read once, while the later loops re-read stepB and stepA on every pass.
        val gpsStep = MainActivity.stepC
        val rounds = 9.0
        // The round count is 3 to 11. For example, a random value of 0.5 gives (4.5).toInt() + 3 =
        // 7, and the inclusive range 0..7 then makes 8 probes.
        val gpsRounds = (Math.random() * rounds).toInt() + 3
        for (offset in 0..gpsRounds) {
            MainActivity.setGpsMode(gpsStep + offset + 1)
            if (MainActivity.isMoonMode()) System.exit(-1)
            // Each probe restores the original step before the next pass, so a finished check
            // leaves the mode value as it found it.
            MainActivity.setGpsMode(gpsStep)
        }

        val magneticRounds = (Math.random() * rounds).toInt() + 3
        for (offset in 0..magneticRounds) {
            val magneticStep = MainActivity.stepB
            MainActivity.setMagneticMode(magneticStep + offset + 1)
            if (MainActivity.isSunMode()) System.exit(-1)
            MainActivity.setMagneticMode(magneticStep)
        }

        val directionRounds = (Math.random() * rounds).toInt() + 3
        for (offset in 0..directionRounds) {
            val directionStep = MainActivity.stepA
            // This loop shifts by offset + 3, while the other two loops shift by offset + 1.
            MainActivity.setDirectionMode(directionStep + offset + 3)
            if (MainActivity.isEphemerisMode()) System.exit(-1)
            MainActivity.setDirectionMode(directionStep)
        }
    }

    /**
     * Must run before any other method, because it sets activity and rootView. Inflating with a
     * null parent returns the layout's own root. A second call replaces both fields and wires
     * listeners onto the new views.
     */
    fun attachTo(mainActivity: MainActivity) {
        activity = mainActivity

        val inflater = mainActivity.getLayoutInflater()
        val resourceId = R.layout.ephemeris_alignment
        val container: ViewGroup? = null
        val contentView = inflater.inflate(resourceId, container)
        rootView = contentView
        if (contentView != null) {
            val buttonAlignment = rootView!!.findViewById<TextView>(ViewIdConstants.alignment_target)
            buttonAlignment.setOnClickListener { view -> onAlignmentTargetClick(view) }
            val buttonMaxAltitude =
                rootView!!.findViewById<TextView>(ViewIdConstants.text_max_elevation)
            buttonMaxAltitude.setOnClickListener { view -> onMaxElevationClick(view) }

            val textHeight = rootView!!.findViewById<View>(ViewIdConstants.text_height)
            textHeight.setOnClickListener { view -> onTextHeightClick(view) }
            textHeight.setOnLongClickListener { view -> onTextHeightLongClick(view) }

            val previousButton = rootView!!.findViewById<View>(ViewIdConstants.previous)
            previousButton.setOnClickListener { view -> onPreviousClick(view) }
            val nextButton = rootView!!.findViewById<View>(ViewIdConstants.next)
            nextButton.setOnClickListener { view -> onNextClick(view) }
            previousButton.setOnTouchListener(PressListener())
            nextButton.setOnTouchListener(PressListener())
            val textPages = rootView!!.findViewById<View>(ViewIdConstants.text_pages)
            // The click handler captures the target button, height view and maximum-elevation
            // view, so onPagesClick can build the list screen's title and subtitle without looking
            // them up again.
            textPages.setOnClickListener { view ->
                onPagesClick(buttonAlignment, textHeight, buttonMaxAltitude, view)
            }
            // The long click goes through ClickThrottle.createLongClickListener instead of a plain
            // lambda.
            textPages.setOnLongClickListener(
                ClickThrottle.createLongClickListener { view -> onPagesLongClick(view) })

            val tapToSearchButton =
                rootView!!.findViewById<TextView>(ViewIdConstants.tap_to_search)
            tapToSearchButton.setOnClickListener { view ->
                onTapToSearchClick(view)
            }

            val helpButton = rootView!!.findViewById<View>(ViewIdConstants.help)
            helpButton.setOnClickListener { view -> onHelpClick(view) }
        }
    }

    /**
     * Does nothing without a snapshot. Otherwise ResultIndexFinder.findIndex maps the stored index
     * onto the current committed list.
     */
    fun syncSelectedPage() {
        val state = EphemerisAlignment
        val snapshot = state.snapshot
        if (snapshot != null) {
            state.lastAlignment = ResultIndexFinder.findIndex(
                snapshot.committedList,
                state.lastAlignment
            )
        }
    }

    /**
     * The snapshot is captured now, so the batched selectPage uses it even if EphemerisAlignment's
     * snapshot changes before the batch runs.
     */
    fun showPage(index: Int) {
        val snapshot = EphemerisAlignment.snapshot
        activity!!.runInBatch { selectPage(index, snapshot) }
    }

    /**
     * Rebuilds the panel from EphemerisAlignment. A snapshot that is stale for the current scene
     * target is dropped first, together with the map markers. The method then sets the target icon
     * and text, the height and elevation labels, the search prompt, and either the result-paging
     * rows or the subscription notice. Finally it refreshes the active track overlay.
     */
    fun refreshView() {
        if (rootView != null) {
            val state = EphemerisAlignment
            if (state.isSnapshotStale(ShootState.sceneTarget)) {
                val mapView = MainActivity.getMapView()!!
                mapView.clearMarkers()
                state.clearSnapshot()
            }
            val buttonAlignment = rootView!!.findViewById<TextView>(ViewIdConstants.alignment_target)
            val buttonMaxAltitude =
                rootView!!.findViewById<TextView>(ViewIdConstants.text_max_elevation)
            val textHeight = rootView!!.findViewById<TextView>(ViewIdConstants.text_height)

            val resources = rootView!!.getResources()
            val sunCalc = PlanSettings.getSunCalc()
            var celestialDrawable: Drawable?
            if (state.alignmentTarget == 1) {
                val moonBitmap = SkyBitmaps.createMoonBitmap(
                    sunCalc.altitude,
                    sunCalc.azimuth
                )
                celestialDrawable = BitmapDrawable(resources, moonBitmap)
            } else {
                val iconId: Int
                iconId = when (state.alignmentTarget) {
                    2 -> R.drawable.label_star_4
                    3 -> R.drawable.label_satellite
                    4 -> R.drawable.label_rocket
                    5 -> R.drawable.label_airplane
                    else -> R.drawable.label_sun
                }
                val theme: Resources.Theme = rootView!!.getContext().getTheme()
                celestialDrawable = ResourcesCompat.getDrawable(resources, iconId, theme)
            }
            buttonAlignment.setCompoundDrawablesWithIntrinsicBounds(
                celestialDrawable, null, null, null
            )
            val allPositions = buildAlignmentTargets(rootView!!.getContext())
            // The label falls back to the middle-position text when alignmentPosition matches none
            // of the five payloads exactly.
            var positionLabel = rootView!!.getContext().getString(StringResourceIds.text_align_middle)
            for (positionItem in allPositions) {
                val positionPayload = positionItem.payload
                if (positionPayload is Double && positionPayload == state.alignmentPosition) {
                    positionLabel = positionItem.title
                    break
                }
            }
            val sensorName: String
            sensorName = when (state.alignmentTarget) {
                0 -> rootView!!.getContext().getString(StringResourceIds.text_sun)
                1 -> rootView!!.getContext().getString(StringResourceIds.text_moon)
                // For target 2 the name comes from PhotoPlanCache.selected. Null gives the generic
                // star text and a Nebula gives a catalog label. Any other object with index <= 0
                // uses its trimmed name, or "HIP " plus subIndex when the name is null or blank; a
                // positive index is read as a string resource id.
                2 -> {
                    val anchorStar = PhotoPlanCache.selected
                    when (anchorStar) {
                        null -> {
                            rootView!!.getContext().getString(StringResourceIds.text_star)
                        }
                        is Nebula -> {
                            CatalogLoader.formatNebulaLabel(
                                VelnoTraApp.getResourceLoader(),
                                anchorStar
                            )
                        }
                        else -> {
                            if (anchorStar.index <= 0) {
                                val planetName = anchorStar.name
                                val baseText = if (planetName != null) {
                                    if (planetName.trim().length != 0) {
                                        planetName.trim()
                                    } else {
                                        "HIP " + anchorStar.subIndex
                                    }
                                } else {
                                    "HIP " + anchorStar.subIndex
                                }
                                baseText
                            } else {
                                activity!!.getResources().getString(anchorStar.index)
                            }
                        }
                    }
                }
                3 -> rootView!!.getContext().getString(StringResourceIds.text_satellite)
                4 -> rootView!!.getContext().getString(StringResourceIds.text_rocket)
                5 -> rootView!!.getContext().getString(StringResourceIds.text_airplane)
                else -> rootView!!.getContext().getString(StringResourceIds.text_sun)
            }
            buttonAlignment.setText("$sensorName~$positionLabel")
            // The target button's maximum width is the root width minus the maximum-elevation and
            // height views, then minus the converted 18.0f and 12.0f paddings. For example, 1080 −
            // 200 − 150 = 730 before the paddings. These widths come from the last layout pass and
            // are 0 before the first one.
            val maxButtonWidth = buttonAlignment as FixTextView
            val viewWidth = rootView!!.getWidth()
            val maxAltitudeWidth = buttonMaxAltitude.width
            val textHeightWidth = textHeight.width
            val remainingWidth = viewWidth - maxAltitudeWidth - textHeightWidth
            val helper = PicturePickerHelper
            val extraPadding = 18.0f
            val padding = helper.toPixels(activity!!, extraPadding)
            val availableWidth = remainingWidth - padding
            val innerMargin = helper.toPixels(activity!!, 12.0f)
            maxButtonWidth.setMaxWidth(availableWidth - innerMargin)

            val maxElevationLabel = StringUtils.formatMaxElevation(
                state.alignmentMaxElevation,
                1
            )
            buttonMaxAltitude.setText(maxElevationLabel)

            val unitLabels = MainActivity.getUnitNames()
            val altitudeOffset = PlanSettings.getSunAngleOffset()
            // The sun angle offset is multiplied by 1000 before StringUtils.formatAltitude formats
            // it.
            val kmPerDegree = 1000.0
            val heightLabel = StringUtils.formatAltitude(unitLabels, altitudeOffset * kmPerDegree)
            textHeight.text = heightLabel

            val tapToSearchButton =
                rootView!!.findViewById<TextView>(ViewIdConstants.tap_to_search)
            val isTransitTarget = state.isTargetModeThree()
                    || state.isTargetModeFour()
                    || state.isTargetModeFive()
            // For the sun, moon and star targets, the prompt shows the window start date. When the
            // window's second flag is true, the expiry text appears in the warning color at hint
            // size; otherwise the tap-to-search text appears in the editable color.
            if (!isTransitTarget) {
                val timeSpan = state.getTimeWindow()
                val spanStart = (timeSpan.first as Number).toLong()
                val isStaleWindow: Boolean = timeSpan.second as Boolean
                if (isStaleWindow) {
                    val formatText = resources.getString(
                        StringResourceIds.text_search_expire
                    )
                    val searchDate = DateTimeFormats.formatDateOnlyMillis(
                        rootView!!.context, spanStart, CalendarController.timeZone
                    )
                    val formattedText = StringFormatter.format(formatText, searchDate)
                    tapToSearchButton.setText(formattedText)
                    val warningColor = ResourcesCompat.getColor(
                        resources,
                        R.color.alert_color_warning_background,
                        rootView!!.context.theme
                    )
                    tapToSearchButton.setTextColor(warningColor)
                    val captionSize = resources.getDimension(R.dimen.hintText)
                    tapToSearchButton.setTextSize(TypedValue.COMPLEX_UNIT_PX, captionSize)
                } else {
                    val formatText = resources.getString(
                        StringResourceIds.text_tap_to_search_for
                    )
                    val searchDate = DateTimeFormats.formatDateOnlyMillis(
                        rootView!!.context, spanStart, CalendarController.timeZone
                    )
                    val formattedText = StringFormatter.format(formatText, searchDate)
                    tapToSearchButton.setText(formattedText)
                    val accentColor = ResourcesCompat.getColor(
                        resources,
                        R.color.editable_value,
                        rootView!!.context.theme
                    )
                    tapToSearchButton.setTextColor(accentColor)
                    val normalSize = resources.getDimension(R.dimen.ephemerisText)
                    tapToSearchButton.setTextSize(TypedValue.COMPLEX_UNIT_PX, normalSize)
                }
            } else {
                // Modes three, four and five get a nested message: the target name goes into the
                // transit text, and that text goes into the tap-to-search prompt. No date is
                // shown.
                val targetLabel: String
                val targetNameId: Int
                targetNameId = when {
                    state.isTargetModeFour() -> {
                        StringResourceIds.text_rocket
                    }
                    state.isTargetModeFive() -> {
                        StringResourceIds.text_airplane
                    }
                    else -> {
                        StringResourceIds.text_satellite
                    }
                }
                targetLabel = resources.getString(targetNameId)
                val subText = resources.getString(
                    StringResourceIds.text_transit_target
                )
                val transitMessage = MessageFormat.format(subText, targetLabel)
                val promptText = resources.getString(
                    StringResourceIds.text_tap_to_search_for
                )
                val composedMessage = MessageFormat.format(promptText, transitMessage)
                tapToSearchButton.setText(composedMessage)
                val accentColor = ResourcesCompat.getColor(
                    resources,
                    R.color.editable_value,
                    rootView!!.context.theme
                )
                tapToSearchButton.setTextColor(accentColor)
                val normalSize = resources.getDimension(R.dimen.ephemerisText)
                tapToSearchButton.setTextSize(TypedValue.COMPLEX_UNIT_PX, normalSize)
            }
            val searchRow = rootView!!.findViewById<View>(ViewIdConstants.search)
            val upgradeNotice = rootView!!.findViewById<View>(ViewIdConstants.explorer_message)
            val featureRow = rootView!!.findViewById<View>(ViewIdConstants.row2)
            // The search and result rows appear only when stepB equals the primary key and
            // ensureLoggedIn(true) passes; otherwise both rows are hidden and the feature-required
            // notice is shown.
            if (MainActivity.stepB == SubscriptionManager.primaryKey
                && ParseUtils.ensureLoggedIn(true)
            ) {
                upgradeNotice.visibility = View.GONE
                val snapshot = state.snapshot
                // Without a snapshot, only the search row can show, and it stays hidden while a
                // task is running.
                if (snapshot == null) {
                    featureRow.visibility = View.GONE
                    searchRow.visibility = if (state.isTaskRunning()) View.GONE else View.VISIBLE
                } else {
                    featureRow.visibility = View.VISIBLE
                    searchRow.visibility = View.GONE
                    val totalPagesLabel = rootView!!.findViewById<TextView>(ViewIdConstants.text_total_pages)
                    val paginationLabel = rootView!!.findViewById<TextView>(ViewIdConstants.text_pages)
                    val draftItems = snapshot.draftList
                    val savedItems = snapshot.committedList
                    val activeIndex = state.lastAlignment
                    val hasDraftItems = draftItems.size > 0
                    val totalPagesVisibility = if (hasDraftItems) View.VISIBLE else View.GONE
                    paginationLabel.visibility = View.VISIBLE
                    paginationLabel.clearAnimation()
                    val nextNavButton = rootView!!.findViewById<View>(ViewIdConstants.next)
                    val prevNavButton = rootView!!.findViewById<View>(ViewIdConstants.previous)
                    val entryKeys = MapKeys
                    // An empty draft list replaces the page count with a small error-tinted hint
                    // and disables both arrows.
                    if (!hasDraftItems) {
                        totalPagesLabel.visibility = View.GONE
                        val emptyHint = activity!!.getString(
                            StringResourceIds.message_alignment_set_target_higher
                        )
                        paginationLabel.text = emptyHint
                        val smallSize = rootView!!.getResources().getDimension(
                            R.dimen.tinyText
                        )
                        paginationLabel.setTextSize(TypedValue.COMPLEX_UNIT_PX, smallSize)
                        paginationLabel.setEnabled(true)
                        val errorTint = ContextCompat.getColor(
                            rootView!!.getContext(),
                            R.color.error_value
                        )
                        paginationLabel.setTextColor(errorTint)
                        nextNavButton.setEnabled(false)
                        prevNavButton.setEnabled(false)
                    } else {
                        val bodySize = rootView!!.getResources().getDimension(
                            R.dimen.ephemerisText
                        )
                        paginationLabel.setTextSize(TypedValue.COMPLEX_UNIT_PX, bodySize)
                        // The total-pages label appears only when the committed list is shorter
                        // than the draft list. With a selection it shows the entry's indexKey
                        // value "out of" the draft size; without one it shows the draft count.
                        val allShown = savedItems!!.size == draftItems.size
                        totalPagesLabel.visibility = if (allShown) View.GONE else View.VISIBLE
                        if (activeIndex != -1) {
                            val progressBase = activity!!.getString(
                                StringResourceIds.text_out_of
                            )
                            val sequenceEntry = savedItems[activeIndex]
                            val sequenceNumber = sequenceEntry[entryKeys.indexKey]
                            val sequenceLabel = StringUtils.formatIntegerPlain(
                                draftItems.size.toDouble()
                            )
                            totalPagesLabel.text = StringFormatter.format(
                                progressBase, sequenceNumber, sequenceLabel
                            )
                        } else {
                            val sequenceLabel = MapFragment.formatResultCount(activity!!, draftItems.size)
                            totalPagesLabel.text = sequenceLabel.toString()
                        }
                        paginationLabel.setEnabled(true)
                        // With a selection the label shows a 1-based position, so index 2 of 7
                        // committed entries is formatted from 3 and 7. Without a selection (-1) it
                        // shows the committed count.
                        if (activeIndex != -1) {
                            val progressBase = activity!!.getString(
                                StringResourceIds.text_out_of
                            )
                            val activeLabel = StringUtils.formatIntegerPlain(
                                (activeIndex + 1).toDouble()
                            )
                            val capturedLabel = StringUtils.formatIntegerPlain(
                                savedItems.size.toDouble()
                            )
                            paginationLabel.text = StringFormatter.format(
                                progressBase, activeLabel, capturedLabel
                            )
                        } else {
                            val sequenceLabel = MapFragment.formatResultCount(activity!!, savedItems.size)
                            paginationLabel.text = sequenceLabel
                        }
                        val liveTint = ContextCompat.getColor(
                            rootView!!.getContext(),
                            R.color.editable_value
                        )
                        paginationLabel.setTextColor(liveTint)
                    }
                    val elevationLabel = rootView!!.findViewById<TextView>(ViewIdConstants.text_elevation)
                    val distanceText = rootView!!.findViewById<TextView>(ViewIdConstants.text_value2)
                    val visibilityLabel = rootView!!.findViewById<TextView>(ViewIdConstants.text_visibility)
                    // The detail labels show only for a selected entry. A null value leaves that
                    // label's previous text in place, but the label is still made visible.
                    if (activeIndex != -1) {
                        val selectedEntry = savedItems!![activeIndex]
                        val elevationDegrees =
                            selectedEntry[entryKeys.elevationKey()] as Double?
                        if (elevationDegrees != null) {
                            elevationLabel.text = StringUtils.formatMaxElevation(
                                elevationDegrees.toDouble()
                            )
                        }
                        val rawDistance = selectedEntry[entryKeys.distanceKey()] as Double?
                        if (rawDistance != null) {
                            val unitsLabels = MainActivity.getUnitNames()
                            // The distance is multiplied by 1000 before
                            // StringUtils.formatDistanceLarge formats it.
                            val kmScale = 1000.0
                            distanceText.text = StringUtils.formatDistanceLarge(
                                unitsLabels, rawDistance * kmScale
                            )
                        }
                        val visibilityPercent = selectedEntry[entryKeys.visibilityKey()] as Double?
                        if (visibilityPercent != null) {
                            val formattedVisibility = StringUtils.formatPercent(
                                visibilityPercent.toDouble(), 1
                            )
                            visibilityLabel.text = formattedVisibility
                        }
                        elevationLabel.visibility = View.VISIBLE
                        val elev_hint = rootView!!.findViewById<View>(ViewIdConstants.text_elevation_hint)
                        elev_hint.visibility = View.VISIBLE
                        distanceText.visibility = View.VISIBLE
                        val distance_hint = rootView!!.findViewById<View>(ViewIdConstants.text_distance_hint)
                        distance_hint.visibility = View.VISIBLE
                        visibilityLabel.visibility = View.VISIBLE
                        val visibilityHint = rootView!!.findViewById<View>(ViewIdConstants.text_visibility_hint)
                        visibilityHint.visibility = View.VISIBLE
                    } else {
                        elevationLabel.visibility = View.GONE
                        val elev_hint = rootView!!.findViewById<View>(ViewIdConstants.text_elevation_hint)
                        elev_hint.visibility = View.GONE
                        distanceText.visibility = View.GONE
                        val distance_hint = rootView!!.findViewById<View>(ViewIdConstants.text_distance_hint)
                        distance_hint.visibility = View.GONE
                        visibilityLabel.visibility = View.GONE
                        val visibilityHint = rootView!!.findViewById<View>(ViewIdConstants.text_visibility_hint)
                        visibilityHint.visibility = View.GONE
                    }
                    // Both arrows are visible only when drafts exist. Previous is enabled at index
                    // > 0 or at -1, and next is enabled below size − 1. With 7 entries, index 0
                    // enables only next, index 6 enables only previous, and -1 enables both.
                    prevNavButton.visibility = totalPagesVisibility
                    prevNavButton.isEnabled = !savedItems!!.isEmpty()
                            && (activeIndex > 0 || activeIndex == -1)
                    nextNavButton.visibility = totalPagesVisibility
                    nextNavButton.isEnabled = !savedItems.isEmpty()
                            && activeIndex < savedItems.size - 1
                }
            } else {
                showFeatureRequiredMessage(resources, upgradeNotice)
                searchRow.visibility = View.GONE
                featureRow.visibility = View.GONE
            }
        }
        // This tail runs even when rootView is null. It refreshes only the track for the active
        // mode, and only when that track's data exists.
        if (activity != null && activity!!.getModeController() != null) {
            val state = EphemerisAlignment
            if (state.isTargetModeFive() && SunPlanner.trackPoints != null) {
                activity!!.getModeController()!!.airplaneTrack().refresh()
            } else if (state.isTargetModeFour() && RocketTrackState.trajectory != null) {
                activity!!.getModeController()!!.rocketTrack().refresh()
            } else if (state.isTargetModeThree() && SatelliteManager.getTrackPositions() != null) {
                activity!!.getModeController()!!.satelliteTrack().refresh()
            }
        }
    }

    /**
     * Acts only in sun mode with an inflated panel. If a snapshot exists, the disclaimer goes
     * through ShootingControls.showHintOnce under the "hintsExplorer" key, with the snapshot's
     * hashCode as the id and onDisclaimerResult as the callback. The matching track is then shown
     * whether or not a snapshot exists.
     */
    fun showDisclaimerIfNeeded() {
        if (MainActivity.isSunMode() && rootView != null) {
            val state = EphemerisAlignment
            val snapshot = state.snapshot
            if (snapshot != null) {
                val mainActivity = MainActivity.getInstance()
                val hintPrefs = mainActivity.getPreferences()
                val title = mainActivity.getResources().getString(StringResourceIds.title_disclaimer)
                val frameFormatter = mainActivity.getResources().getString(
                    StringResourceIds.message_acknowledge
                )
                val disclaimerPhrase = mainActivity.getResources().getString(
                    StringResourceIds.message_camera_location_valid
                )
                val body = StringFormatter.format(frameFormatter, disclaimerPhrase)
                // The id follows the snapshot's hashCode, so two snapshots with different hash
                // codes pass different ids.
                val contentId = snapshot.hashCode()
                ShootingControls.showHintOnce(
                    mainActivity,
                    hintPrefs,
                    title,
                    body,
                    "hintsExplorer",
                    contentId.toLong(),
                    { di, btnId -> onDisclaimerResult(di, btnId) }
                )
            }
            if (state.isTargetModeFive()) {
                activity!!.getModeController()!!.airplaneTrack().show()
            } else if (state.isTargetModeFour()) {
                activity!!.getModeController()!!.rocketTrack().show()
            } else if (state.isTargetModeThree()) {
                activity!!.getModeController()!!.satelliteTrack().show()
            }
        }
    }

    companion object {
        private fun openExplorerFromClick(view: View) {
            MainActivity.checkPurchase(MainActivity.getInstance(), "explorer")
        }

        private fun openExplorerFromMessage(view: View) {
            MainActivity.checkPurchase(MainActivity.getInstance(), "explorer")
        }

        /**
         * Makes the notice visible with the invalid-session error in the error tint; tapping the
         * message starts the "explorer" purchase check.
         */
        fun showInvalidSessionMessage(resources: Resources, upgrade: View) {
            upgrade.visibility = View.VISIBLE
            val messageLabel: TextView = upgrade.findViewById(ViewIdConstants.message)
            messageLabel.text = resources.getString(StringResourceIds.error_invalid_session)
            val errorTint = ContextCompat.getColor(upgrade.context, R.color.error_value)
            messageLabel.setTextColor(errorTint)
            messageLabel.setOnClickListener { v ->
                openExplorerFromClick(v)
            }
        }

        /**
         * Builds the notice text as the feature-required sentence, a separator and the subscribe
         * prompt, joined with "{0}{1}{2}". It uses the error tint, and tapping the message starts
         * the "explorer" purchase check.
         */
        fun showFeatureRequiredMessage(resources: Resources, upgrade: View) {
            upgrade.visibility = View.VISIBLE
            val messageLabel: TextView = upgrade.findViewById(ViewIdConstants.message)
            val featureTemplate = resources.getString(
                StringResourceIds.message_feature_required
            )
            val featureName = resources.getString(StringResourceIds.text_feature_explorer)
            val lead = StringFormatter.format(featureTemplate, featureName)
            val gap = resources.getString(StringResourceIds.separator_space)
            val call = resources.getString(StringResourceIds.text_tap_to_subscribe)
            messageLabel.text = StringFormatter.format("{0}{1}{2}", lead, gap, call)
            val errorTint = ContextCompat.getColor(upgrade.context, R.color.error_value)
            messageLabel.setTextColor(errorTint)
            messageLabel.setOnClickListener { v ->
                openExplorerFromMessage(v)
            }
        }
    }
}
