/*
 * Builds and drives the sequence panel of the ephemeris screen, where a sun or moon shot sequence
 * is set by duration, interval, start and end times, and its computed rows can be stepped through.
 * bindView must run first: it stores the activity, inflates the panel, wires every listener and
 * resets a stale selection. Edits go through dialogs and editors that write into the shared
 * SkyDataCache singleton, usually call its update and then refresh the map fragment. updateRowsUi
 * reads that same cache back into the views, switching between a single-day layout and a multi-day
 * pager layout. Moving to a row also moves CalendarController's time, so the panel, calendar and
 * scene stay tied to the selected row.
 */
package app.ephemeris

import android.content.Intent
import android.graphics.drawable.BitmapDrawable
import android.view.View
import android.widget.EditText
import android.widget.RadioButton
import android.widget.TextView
import androidx.core.content.ContextCompat
import app.calendar.CalendarController
import app.camera.DateUtils
import app.common.DateTimeFormats
import app.common.Dialogs
import app.common.DialogUtils
import app.common.ResourceHelper
import app.common.TextHelper
import app.common.ToastHelper
import app.util.StringFormatter
import astro.MapKeys
import com.solriza.photo.StringUtils
import com.dorvodor.photographertools.common.ArrayResources as array
import com.dorvodor.photographertools.common.ClickThrottle
import com.dorvodor.photographertools.common.R.color
import com.dorvodor.photographertools.common.R.drawable
import com.dorvodor.photographertools.common.R.layout
import com.dorvodor.photographertools.common.MainActivity
import com.dorvodor.photographertools.common.VelnoTraApp
import com.dorvodor.photographertools.common.PluralText
import com.dorvodor.photographertools.common.StringResourceIds as str
import com.dorvodor.photographertools.common.TimePickerHelper as TimePickerDialog
import com.dorvodor.photographertools.common.ViewIdConstants as id
import com.dorvodor.photographertools.common.controls.PressListener
import com.dorvodor.photographertools.common.list.ResultListActivity
import java.text.MessageFormat

/**
 * Holds no sequence data of its own; every value it shows or changes lives in SkyDataCache,
 * EphemerisState or CalendarController, so two instances would act on the same state.
 */
internal class SequenceControls {
    /**
     * Steps the selection one row through SkyDataCache.rows. The previous buttons pass true and
     * the next buttons pass false; true asks ResultIndexFinder.findPreviousIndex for the target
     * and false asks findNextIndex, both starting from the current selectedIndex. Nothing happens
     * while the clock is locked, when there are no rows, or when the finder returns an index
     * outside the list. The selection change runs inside an ephemeris transaction, and the mode
     * controller is refreshed after that transaction ends.
     */
    fun moveSequenceItem(forward: Boolean) {
        if (activity!!.warnIfClockLocked()) return

        val state = SkyDataCache
        val rows = state.rows ?: return
        val count = rows.size
        if (count <= 0) return

        val target = if (forward) {
            ResultIndexFinder.findPreviousIndex(rows, state.selectedIndex)
        } else {
            ResultIndexFinder.findNextIndex(rows, state.selectedIndex)
        }
        // Guards selectSequenceItem, which indexes rows without its own bounds check; a finder
        // result of -1 stops here.
        if (target < 0 || target >= rows.size) return

        activity!!.runWithEphemerisTransaction {
            selectSequenceItem(target)
        }
        activity!!.modeController!!.refresh()
    }


    /**
     * Root of the inflated sequence layout; null until bindView runs, and updateRowsUi and
     * refreshSelection do nothing while it is null.
     */
    var rootView: android.view.View? = null
        private set
    /**
     * Set only by bindView; most handlers dereference it with !!, so any of them called before
     * binding throws.
     */
    private var activity: com.dorvodor.photographertools.common.MainActivity? = null

    /**
     * Opens the duration dialog, which offers preset strings plus a typed value edited through
     * DurationEditor. The input starts empty when delta is not positive, otherwise it shows delta
     * formatted from seconds to milliseconds. The preselected position comes from a binary search
     * of the duration presets for delta: an exact match gives its own index, and a miss gives the
     * insertion point plus one, since abs(-(ins) - 1) is ins + 1. A delta of zero or below selects
     * position 0. The promptId is both the dialog title and an id handed on to Dialogs.
     */
    fun showDurationPicker(promptId: Int): Boolean {
        val choices = array.duration_long
        val entryTitleId = str.button_enter_value
        val inputMessageId = str.message_enter_duration
        val layoutId = layout.input_duation
        val applyTextId = str.action_set
        val inputViewId = id.input
        // Seconds times 1000, so a 90 s delta reaches formatDuration as 90000.
        val seq = if (SkyDataCache.delta <= 0) "" else StringUtils.formatDuration(SkyDataCache.delta * 1000)
        val editor = DurationEditor(inputViewId, this)
        val cancelTextId = id.clear

        return Dialogs.showArrayInputListDialog(
            activity!!,
            activity!!.resources.getStringArray(choices),
            activity!!.getString(promptId),
            entryTitleId,
            promptId,
            inputMessageId,
            layoutId,
            editor,
            applyTextId,
            cancelTextId,
            seq,
            if (SkyDataCache.delta <= 0) 0 else Math.abs(java.util.Arrays.binarySearch(MapFragment.durationPresets(), SkyDataCache.delta))
        ) { selected, u -> showDurationPicked(selected.toString(), u) }
    }

    /**
     * Opens the interval dialog, edited through IntervalEditor. span is kept in seconds but the
     * interval presets are in minutes, so the search key is span / 60. For example, a span of 300
     * s searches for 5, and picking a preset of 5 is stored back as 300 through
     * applyIntervalPreset. A span of zero or below gives an empty input and position 0.
     */
    fun showIntervalPicker(): Boolean {
        val choices = array.sequence_interval
        val promptId = str.title_interval
        val entryTitleId = str.button_enter_value
        val inputMessageId = str.message_enter_sequence_interval
        val layoutId = layout.input_duation
        val applyTextId = str.action_set
        val inputViewId = id.input
        val cancelTextId = id.clear
        val seq = if (SkyDataCache.span <= 0) "" else StringUtils.formatIntegerPlain(SkyDataCache.span)
        val editor = IntervalEditor(inputViewId, this)

        return Dialogs.showArrayInputListDialog(
            activity!!,
            activity!!.resources.getStringArray(choices),
            activity!!.getString(promptId),
            entryTitleId,
            promptId,
            inputMessageId,
            layoutId,
            editor,
            applyTextId,
            cancelTextId,
            seq,
            if (SkyDataCache.span <= 0) 0 else Math.abs(java.util.Arrays.binarySearch(MapFragment.intervalPresets(), SkyDataCache.span / 60))
        ) { selected, u -> showIntervalPicked(selected.toString(), u) }
    }

    /**
     * Must be called before any other method. It stores the activity, inflates the panel without a
     * parent, and attaches all click, long-click and touch handlers. It then runs
     * refreshSelection, so a selection left over from an earlier binding survives only if it still
     * matches the clock.
     */
    fun bindView(a: MainActivity?) {
        activity = a
        // The activity is required here; a null argument throws before any listener is attached.
        rootView = a!!.layoutInflater.inflate(layout.ephemeris_sequence, null)
        rootView?.let { root ->
            root.findViewById<View>(id.sequence_object).setOnClickListener { onSequenceObjectClick(it) }
            root.findViewById<View>(id.sequence_duration).setOnClickListener { onDurationClick(it) }
            root.findViewById<View>(id.sequence_interval).setOnClickListener { onIntervalClick(it) }

            val startTimeLabel = root.findViewById<TextView>(id.text_start_time)
            val endTimeLabel = root.findViewById<TextView>(id.text_end_time)

            // The time labels go through ClickThrottle wrappers, while the choice buttons and
            // pager arrows get plain lambdas.
            startTimeLabel.setOnLongClickListener(
                ClickThrottle.createLongClickListener { onStartTimeLongClick(it) }
            )
            startTimeLabel.setOnClickListener(
                ClickThrottle.createClickListener { onStartTimeClick(it) }
            )
            root.findViewById<View>(id.start_time_choices).setOnLongClickListener { onStartTimeChoicesLongClick(it) }
            root.findViewById<View>(id.start_time_choices).setOnClickListener { showStartTimeChoices(it) }
            endTimeLabel.setOnLongClickListener(
                ClickThrottle.createLongClickListener { onEndTimeLongClick(it) }
            )
            endTimeLabel.setOnClickListener(
                ClickThrottle.createClickListener { onEndTimeClick(it) }
            )
            root.findViewById<View>(id.end_time_choices).setOnLongClickListener { onEndTimeChoicesLongClick(it) }
            root.findViewById<View>(id.end_time_choices).setOnClickListener { showEndTimeChoices(it) }

            // The previous and next buttons exist twice, once in row2 for a single day and once in
            // row_finder_results for multiple days. Both copies get the same handlers so that
            // either layout works, whichever one updateRowsUi shows.
            root.findViewById<View>(id.row2).findViewById<View>(id.previous).setOnClickListener { onPreviousClick(it) }
            root.findViewById<View>(id.row_finder_results).findViewById<View>(id.previous).setOnClickListener { onPreviousClick(it) }
            root.findViewById<View>(id.row2).findViewById<View>(id.next).setOnClickListener { onNextClick(it) }
            root.findViewById<View>(id.row_finder_results).findViewById<View>(id.next).setOnClickListener { onNextClick(it) }
            // Each arrow gets its own PressListener instance, so no press state is shared between
            // them.
            root.findViewById<View>(id.row2).findViewById<View>(id.previous).setOnTouchListener(PressListener())
            root.findViewById<View>(id.row2).findViewById<View>(id.next).setOnTouchListener(PressListener())
            root.findViewById<View>(id.row_finder_results).findViewById<View>(id.previous).setOnTouchListener(PressListener())
            root.findViewById<View>(id.row_finder_results).findViewById<View>(id.next).setOnTouchListener(PressListener())

            // The shot-count views open the list titled with the current text of the sequence
            // object view, looked up once here and captured.
            val seqObj = root.findViewById<View>(id.sequence_object)
            root.findViewById<View>(id.row2).findViewById<View>(id.sequence_shots).setOnClickListener { onShotsClick(seqObj, it) }
            root.findViewById<View>(id.row_finder_results).findViewById<View>(id.text_pages).setOnClickListener { onShotsClick(seqObj, it) }

            // The zone id is read once at binding and captured by both sequence time listeners, so
            // a later change to CalendarController.timeZoneId does not reach them until bindView
            // runs again.
            val defaultZoneId = CalendarController.timeZoneId
            root.findViewById<View>(id.sequence_time).setOnLongClickListener(
                ClickThrottle.createLongClickListener { onSequenceTimeLongClick(defaultZoneId, it) }
            )
            root.findViewById<View>(id.sequence_time).setOnClickListener(
                ClickThrottle.createClickListener { onSequenceTimeClick(defaultZoneId, it) }
            )

            MapFragment.setupDateRange(root, id.text_start_date, id.text_end_date)
        }
        refreshSelection()
    }

    /**
     * Keeps selectedIndex only when it points into rows and that row's time key equals
     * CalendarController's current time to the millisecond; in every other case, empty rows
     * included, the selection is cleared to -1.
     */
    fun refreshSelection() {
        if (rootView == null) return
        val state = SkyDataCache
        val hasRows = state.rows != null && state.rows!!.isNotEmpty() && state.selectedIndex >= 0 &&
            state.selectedIndex < state.rows!!.size
        if (hasRows) {
            val now = CalendarController.now().timeInMillis
            // An exact millisecond match is needed. A row at 12:00:00.000 stays selected only
            // while the calendar reads exactly that instant.
            if (now == state.rows!![state.selectedIndex][MapKeys.timeKey()]) {
                return
            }
        }
        state.selectedIndex = -1
    }

    /**
     * Copies SkyDataCache into the panel views. It clamps mode into the range of the object list
     * and draws the sun label for mode 0 or a moon bitmap built for the current location
     * otherwise. It then lays out the multi-day pager or the single-day rows. In the single-day
     * branch it may clear rows when the sequence is incomplete. Call it after any change to the
     * cache, because nothing here observes the cache.
     */
    fun updateRowsUi() {
        val rootView = rootView ?: return
        val activity = activity!!
        val state = SkyDataCache
        // Placeholder text, also reused below to hold the shot count before it is shown.
        var unknown: CharSequence = activity.getString(str.text_unknown_value)

        (rootView.findViewById<View>(id.sequence_object) as? TextView)?.let { seqObj ->
            seqObj.isSelected = true
            // Clamping writes back into the shared state. For example, a mode of 5 with three
            // object names becomes 2 for every later reader.
            if (state.mode < 0) {
                state.mode = 0
            }
            val items = activity.resources.getStringArray(array.sequence_object)
            if (state.mode >= items.size) {
                state.mode = items.size - 1
            }
            seqObj.text = items[state.mode]
            if (state.mode == 0) {
                seqObj.setCompoundDrawablesWithIntrinsicBounds(
                    ContextCompat.getDrawable(VelnoTraApp.getContext(), drawable.label_sun),
                    null, null, null
                )
            } else {
                val location = EphemerisState.location
                val res = activity.resources
                val latitude = location.latitude
                val longitude = location.longitude
                seqObj.setCompoundDrawablesWithIntrinsicBounds(
                    BitmapDrawable(res, SkyBitmaps.createMoonBitmap(latitude, longitude)),
                    null, null, null
                )
            }
        }

        (rootView.findViewById<View>(id.sequence_interval) as? TextView)?.let { intervalView ->
            intervalView.isSelected = state.span > 0
            // Zero shows the unknown text; otherwise the absolute value is shown, so a span of
            // -120 displays the same as 120.
            intervalView.text = if (state.span == 0.0) unknown else StringUtils.formatDuration(kotlin.math.abs(state.span) * 1000)
        }

        // Multi-day mode hides row2 and the duration field and shows the finder row and the
        // sequence time. updatePager then draws the date range and the page count from rows and
        // selectedIndex.
        if (state.isMultiDay) {
            rootView.findViewById<View>(id.row2).visibility = View.GONE
            rootView.findViewById<View>(id.row_finder_results).visibility = View.VISIBLE
            (rootView.findViewById<View>(id.sequence_time) as? TextView)?.let { seqTime ->
                seqTime.visibility = View.VISIBLE
                seqTime.text = DateTimeFormats.formatTimeShortMillis(VelnoTraApp.getContext(), state.timeOrNow, CalendarController.timeZone)
            }
            (rootView.findViewById<View>(id.sequence_duration) as? TextView)?.let { dur ->
                dur.visibility = View.GONE
            }
            MapFragment.updatePager(
                rootView.findViewById(id.row_finder_results),
                id.text_start_date,
                id.text_end_date,
                id.text_pages,
                id.text_total_pages,
                id.previous,
                id.next,
                id.progress,
                state.rows,
                state.rows,
                state.selectedIndex
            )
        } else {
            // Single-day mode shows row2 with the duration, the shot count, the start and end
            // times and the pager arrows.
            rootView.findViewById<View>(id.row2).visibility = View.VISIBLE
            rootView.findViewById<View>(id.row_finder_results).visibility = View.GONE
            (rootView.findViewById<View>(id.sequence_time) as? TextView)?.let { seqTime ->
                seqTime.visibility = View.GONE
            }
            (rootView.findViewById<View>(id.sequence_duration) as? TextView)?.let { dur ->
                dur.visibility = View.VISIBLE
                dur.isSelected = true
                dur.text = if (state.delta == 0.0) unknown else StringUtils.formatDuration(kotlin.math.abs(state.delta) * 1000)
            }
            val shotsView = rootView.findViewById<View>(id.sequence_shots)
            // Taken before the incomplete branch may set rows to null, so the visibility of the
            // start and end views below follows the rows as they were on entry.
            val emptyRows = state.rows == null || state.rows!!.isEmpty()
            (shotsView as? TextView)?.let { seqShots ->
                if (state.isIncomplete) {
                    seqShots.isSelected = true
                    TextHelper.showError(rootView, id.sequence_shots, activity.getString(str.error_duration_shorter_interval), ResourceHelper.getColor(activity, color.error_value))
                    state.rows = null
                } else {
                    seqShots.isSelected = false
                    if (!emptyRows) {
                        // With rows present the shot count replaces the placeholder; with none,
                        // the unknown text is shown in the editable colour.
                        unknown = MapFragment.formatResultCount(activity, state.rows!!.size)
                    }
                    TextHelper.showError(rootView, id.sequence_shots, unknown, ResourceHelper.getColor(activity, color.editable_value))
                }
            }

            val now = CalendarController.now().timeInMillis
            val startView = rootView.findViewById<TextView>(id.text_start_time)
            // Start and end labels, their day labels, hints, choice buttons and the row2 arrows
            // are all hidden together when there are no rows.
            val startVisibility = if (emptyRows) View.GONE else View.VISIBLE
            if (startView != null) {
                val startLabel = ShootingControls.formatTimeRange(CalendarController.currentTimeMillis(), state.startMillis, rootView.findViewById(id.text_start_time_day))
                // A start time within five minutes of now is marked as selected in the label.
                val selected = DateUtils.isWithinFiveMinutes(state.startMillis, now)
                MapFragment.setTimeRange(rootView, id.text_start_time, startLabel, selected)
                startView.visibility = startVisibility
                // The day label is only ever hidden here; setting it visible is left to
                // formatTimeRange, which receives that view.
                if (startVisibility == View.GONE) {
                    rootView.findViewById<View>(id.text_start_time_day).visibility = startVisibility
                }
                rootView.findViewById<View>(id.text_start_time).visibility = startVisibility
                rootView.findViewById<View>(id.text_start_time_hint).visibility = startVisibility
                rootView.findViewById<View>(id.start_time_choices).visibility = startVisibility
            }

            val endView = rootView.findViewById<View>(id.text_end_time)
            if (endView is TextView) {
                val endLabel = ShootingControls.formatTimeRange(CalendarController.currentTimeMillis(), state.endMillis, rootView.findViewById(id.text_end_time_day))
                val selected = DateUtils.isWithinFiveMinutes(state.endMillis, now)
                MapFragment.setTimeRange(rootView, id.text_end_time, endLabel, selected)
                // The end views use the visibility worked out from emptyRows, the same one applied
                // to the start views.
                endView.visibility = startVisibility
                if (startVisibility == View.GONE) {
                    rootView.findViewById<View>(id.text_end_time_day).visibility = startVisibility
                }
                rootView.findViewById<View>(id.text_end_time).visibility = startVisibility
                rootView.findViewById<View>(id.text_end_time_hint).visibility = startVisibility
                rootView.findViewById<View>(id.end_time_choices).visibility = startVisibility
            }

            rootView.findViewById<View>(id.next).visibility = startVisibility
            rootView.findViewById<View>(id.previous).visibility = startVisibility
            // Draws the pager text and arrows in row2, passing rowCount as the page count and the
            // current selectedIndex.
            bindPagerRow(rootView.findViewById(id.row2), id.sequence_shots, id.previous, id.next,
                state.rowCount,
                state.rows,
                state.selectedIndex)
        }
    }

    /**
     * Makes row i the selection and moves the calendar to that row's time key, which must hold a
     * Long. It then marks the bodies to recompute: mode 0 flags the sun, mode 1 the moon, and mode
     * 2 both. The caller must ensure rows is non-null and i is in range.
     */
    private fun selectSequenceItem(i: Int) {
        val state = SkyDataCache
        state.selectedIndex = i
        val row = state.rows!![state.selectedIndex]
        if (row != null) {
            CalendarController.setTimeInternal(row[MapKeys.timeKey()] as Long, false)
        }
        if (state.mode == 0 || state.mode == 2) {
            EphemerisState.sunChanged = true
        }
        if (state.mode == 1 || state.mode == 2) {
            EphemerisState.moonChanged = true
        }
    }

    /**
     * Applies the chosen preset in one batch on the activity, then refreshes the map fragment
     * after the batch. The label argument is not used; only the index matters.
     */
    private fun showDurationPicked(which: CharSequence, i: Int) {
        activity!!.runInBatch { applyDurationPreset(i) }
        MainActivity.instance.mapFragment!!.refresh()
    }

    /**
     * Out-of-range indices are ignored. A preset that fails to parse as a number throws before the
     * assignment, so delta and the cache stay unchanged and update is skipped.
     */
    private fun applyDurationPreset(i: Int) {
        if (i < 0 || i >= MapFragment.durationPresets().size) return
        try {
            SkyDataCache.delta = MapFragment.durationPresets()[i].toDouble()
            SkyDataCache.update(0)
        } catch (_: NumberFormatException) {
        }
    }

    private fun showIntervalPicked(which: CharSequence, i: Int) {
        activity!!.runInBatch { applyIntervalPreset(i) }
        MainActivity.instance.mapFragment!!.refresh()
    }

    /**
     * Presets are in minutes and span is in seconds, so a preset of 10 stores 600.
     */
    private fun applyIntervalPreset(i: Int) {
        if (i < 0 || i >= MapFragment.intervalPresets().size) return
        try {
            SkyDataCache.span = MapFragment.intervalPresets()[i].toDouble() * 60
            SkyDataCache.update(0)
        } catch (_: NumberFormatException) {
        }
    }

    /**
     * Lists the end-time actions from a resource array; the picked index goes to
     * invokeEndTimeCallback inside a batch.
     */
    private fun showEndTimeChoices(v: View) {
        if (activity!!.warnIfClockLocked()) return
        Dialogs.showItemsFromResource(
            activity!!,
            array.sequence_end_time,
            str.title_choose_one,
            { onEndTimeChoice(v, it) },
            str.action_cancel
        )
    }

    private fun showStartTimeChoices(v: View) {
        if (activity!!.warnIfClockLocked()) return
        Dialogs.showItemsFromResource(
            activity!!,
            array.sequence_start_time,
            str.title_choose_one,
            { onStartTimeChoice(v, it) },
            str.action_cancel
        )
    }

    private fun onEndTimeChoice(v: View, i: Int) {
        activity!!.runInBatch { invokeEndTimeCallback(i, v) }
    }

    private fun onStartTimeChoice(v: View, i: Int) {
        activity!!.runInBatch { invokeStartTimeCallback(i, v) }
    }

    /**
     * Only index 0, set start to the current time, is acted on; any other index does nothing.
     */
    private fun invokeStartTimeCallback(i: Int, v: View) {
        when (i) {
            0 -> onStartTimeAsCurrent(v)
        }
    }

    /**
     * Only index 0, set end to the current time, is acted on; any other index does nothing.
     */
    private fun invokeEndTimeCallback(i: Int, v: View) {
        when (i) {
            0 -> onEndTimeAsCurrent(v)
        }
    }

    private fun onPreviousClick(v: View) {
        moveSequenceItem(true)
    }

    private fun onNextClick(v: View) {
        moveSequenceItem(false)
    }

    /**
     * Opens the result list for the current rows, waiting for a result with request code 1012. The
     * title is the sequence object text and the subtitle is the row count in the plural form the
     * count needs. The list gets the sequence result type and the current selectedIndex. It does
     * nothing while the clock is locked or when rows are absent or empty. updateRowsUi runs first,
     * so the views reflect the cache when the list opens.
     */
    private fun onShotsClick(seq: View, v: View) {
        if (activity!!.warnIfClockLocked()) return
        val state = SkyDataCache
        if (state.rows == null) return
        val listCount = state.rows!!.size
        if (listCount <= 0) return

        updateRowsUi()
        val i = Intent(activity, ResultListActivity::class.java)
        i.putExtra("EXTRA_TITLE", (seq as TextView).text)
        i.putExtra(
            "EXTRA_SUB_TITLE",
            "" + PluralText.formatIntCount(
                activity!!,
                listCount,
                str.text_photo_no,
                str.text_photo_single,
                str.text_photo_plural,
                str.text_photo_plural_2_3_4
            )
        )
        i.putExtra("EXTRA_RESULT_TYPE", EphemerisType.Sequence.ordinal)
        i.putExtra("EXTRA_RESULT_INDEX", state.selectedIndex)
        activity!!.startActivityForResult(i, 1012)
    }

    /**
     * Sets the calendar's time of day to the hour, minute and second of the sequence time, which
     * is timeOrNow, as seen in the captured zone. It returns false in every case, so the long
     * click is never reported as consumed.
     */
    private fun onSequenceTimeLongClick(defaultZoneId: String?, v: View?): Boolean {
        if (!activity!!.warnIfClockLocked()) {
            val sequenceTime = SkyDataCache.timeOrNow
            activity!!.runWithEphemerisTransaction { applyTimeZoneSequence(sequenceTime, defaultZoneId) }
        }
        return false
    }

    /**
     * The zone id must be non-null here, or the !! throws. The triple from getTimeFields is passed
     * in order as hour, minute and second.
     */
    private fun applyTimeZoneSequence(sequenceTime: Long, defaultZoneId: String?) {
        val hms = DateUtils.getTimeFields(sequenceTime, defaultZoneId!!)
        CalendarController.setTimeOfDay(hms.first, hms.second, hms.third)
        MainActivity.instance.mapFragment!!.refresh()
    }

    /**
     * Opens a time picker for the fixed sequence time. An existing fixedTime is first moved onto
     * the current calendar date, keeping its clock time; without one it starts at the current
     * calendar time. Both paths assign fixedTime before the picker opens, which applyStartEndRange
     * depends on. It returns false in every case.
     */
    private fun onSequenceTimeClick(defaultZoneId: String?, v: View?): Boolean {
        if (!activity!!.warnIfClockLocked()) {
            SkyDataCache.apply {
                fixedTime = fixedTime?.let {
                    DateUtils.withDateOf(it, CalendarController.currentTimeMillis(), defaultZoneId!!)
                } ?: CalendarController.currentTimeMillis()
                val hms = DateUtils.getTimeFields(fixedTime!!, defaultZoneId!!)
                TimePickerDialog.showTimePicker(
                    activity!!,
                    activity!!.getString(str.title_choose_start_sequence_time),
                    hms.first,
                    hms.second,
                    hms.third,
                    { time -> onStartEndRangePicked(time, defaultZoneId) },
                    null,
                    null
                )
            }
        }
        return false
    }

    private fun onStartEndRangePicked(time: Array<Int>, defaultZoneId: String?) {
        activity!!.runInBatch { applyStartEndRange(time, defaultZoneId) }
    }

    /**
     * Replaces the time of fixedTime in the captured zone. The seconds come from the picker only
     * when it returns three fields; with two fields they are 0, so 14:30 becomes 14:30:00.
     */
    private fun applyStartEndRange(time: Array<Int>, defaultZoneId: String?) {
        SkyDataCache.fixedTime = DateUtils.withTime(
            SkyDataCache.fixedTime!!,
            time[0],
            time[1],
            if (time.size == 3) time[2] else 0,
            defaultZoneId!!
        )

        MainActivity.instance.mapFragment!!.refresh()
    }

    private fun onDurationClick(v: View?) {
        showDurationPicker(str.title_sequence_duration)
    }

    private fun onIntervalClick(v: View?) {
        showIntervalPicker()
    }

    /**
     * Sets the end to the current calendar time, shows a popup naming the end time next to the
     * view, then runs update(2) and refreshes the map fragment. v must be non-null for the popup.
     */
    private fun onEndTimeAsCurrent(v: View?): Boolean {
        SkyDataCache.endMillis = CalendarController.currentTimeMillis()
        ToastHelper.showPopup(
            activity!!,
            v!!,
            MessageFormat.format(
                activity!!.getString(str.toast_as_current_time),
                activity!!.getString(str.text_sequence_end_time)
            )
        )

        SkyDataCache.update(2)
        MainActivity.instance.mapFragment!!.refresh()
        return true
    }

    private fun resetSequenceEnd() {
        TimelapseSettings.resetEnd()
    }

    /**
     * Dialog binder for a typed duration. writeValue fills the input from delta, and readValue
     * stores the input into delta through a batch and returns the new delta formatted. Both
     * methods reach the host's private members through callback.
     */
    class DurationEditor(val textBoxId: Int,
                                 val callback: SequenceControls) :
        DialogUtils.ViewBinder {

        override fun getEditTextId(): Int {
            return textBoxId
        }

        override fun readValue(v: View): CharSequence {
            callback.activity!!.runInBatch { callback.applyDurationFromInput(v, textBoxId) }
            return StringUtils.formatDuration(1000 * SkyDataCache.delta)
        }

        override fun writeValue(v: View, value: Any?) {
            callback.showDuration(v, textBoxId)
        }
    }

    /**
     * Chooses the unit from the stored seconds and shows the value with one decimal. Zero or below
     * gives an empty input with minutes checked. Below 60 is shown in seconds, below 3600 in
     * minutes, and anything else in hours. For example, 90 s shows as 1.5 minutes and 5400 s as
     * 1.5 hours.
     */
    private fun showDuration(view: View, inputId: Int) {
        val input = view.findViewById<View>(inputId)

        var durationValue = SkyDataCache.delta
        val valueText =
            when {
                durationValue <= 0 -> {
                    view.findViewById<RadioButton>(id.button_minutes).isChecked = true
                    ""
                }
                durationValue < 60 -> {
                    view.findViewById<RadioButton>(id.button_seconds).isChecked = true
                    StringUtils.formatOneDecimal(durationValue)
                }
                durationValue < 3600 -> {
                    view.findViewById<RadioButton>(id.button_minutes).isChecked = true
                    StringUtils.formatOneDecimal(durationValue / 60)
                }
                else -> {
                    view.findViewById<RadioButton>(id.button_hours).isChecked = true
                    StringUtils.formatOneDecimal(durationValue / 3600)
                }
            }

        (input as EditText).apply {
            setText(valueText.toString())
            selectAll()
        }
    }

    /**
     * Converts the typed value into whole seconds by the checked unit, truncating any fraction.
     * For example, 1.5 minutes becomes 90 s and 0.5 seconds becomes 0. Empty input or a parsed
     * zero leaves delta untouched. If no unit button is checked, delta keeps its value but
     * update(0) still runs.
     */
    private fun applyDurationFromInput(view: View, inputId: Int) {
        val edit = view.findViewById<EditText>(inputId)

        val editable = edit.text ?: return
        if (editable.isEmpty()) return

        val value = StringUtils.parseDouble(editable.toString())
        if (value == 0.0) return

        when {
            view.findViewById<RadioButton>(id.button_seconds).isChecked ->
                SkyDataCache.delta = value.toInt().toDouble()
            view.findViewById<RadioButton>(id.button_minutes).isChecked ->
                SkyDataCache.delta = (value * 60).toInt().toDouble()
            view.findViewById<RadioButton>(id.button_hours).isChecked ->
                SkyDataCache.delta = (value * 3600).toInt().toDouble()
        }
        SkyDataCache.update(0)
    }

    /**
     * Same binder pattern as DurationEditor, but for span; readValue returns the span formatted by
     * precision rather than as a duration.
     */
    class IntervalEditor(val textBoxId: Int, val callback: SequenceControls) : DialogUtils.ViewBinder {

        override fun getEditTextId(): Int {
            return textBoxId
        }

        override fun readValue(v: View): CharSequence {
            callback.activity!!.runInBatch { callback.applyIntervalFromInput(v, textBoxId) }
            return StringUtils.formatByPrecision(SkyDataCache.span)
        }

        override fun writeValue(v: View, value: Any?) {
            callback.showInterval(v, textBoxId)
        }
    }

    /**
     * Uses the same unit thresholds as showDuration, applied to span. For example, 45 s shows as
     * 45.0 seconds and 7200 s as 2.0 hours.
     */
    private fun showInterval(view: View, inputId: Int) {
        val input = view.findViewById<View>(inputId)

        var durationValue = SkyDataCache.span
        val valueText =
            when {
                durationValue <= 0 -> {
                    view.findViewById<RadioButton>(id.button_minutes).isChecked = true
                    ""
                }
                durationValue < 60 -> {
                    view.findViewById<RadioButton>(id.button_seconds).isChecked = true
                    StringUtils.formatOneDecimal(durationValue)
                }
                durationValue < 3600 -> {
                    view.findViewById<RadioButton>(id.button_minutes).isChecked = true
                    StringUtils.formatOneDecimal(durationValue / 60)
                }
                else -> {
                    view.findViewById<RadioButton>(id.button_hours).isChecked = true
                    StringUtils.formatOneDecimal(durationValue / 3600)
                }
            }

        (input as EditText).apply {
            setText(valueText.toString())
            selectAll()
        }
    }

    /**
     * Same conversion as applyDurationFromInput but into span. For example, 2 hours stores 7200 s.
     * An empty or zero input returns before update.
     */
    private fun applyIntervalFromInput(view: View, inputId: Int) {
        val edit = view.findViewById<EditText>(inputId)

        val editable = edit.text
        if (editable.isEmpty()) return

        val value = StringUtils.parseDouble(editable.toString())
        if (value == 0.0) return

        when {
            view.findViewById<RadioButton>(id.button_seconds).isChecked ->
                SkyDataCache.span = value.toInt().toDouble()
            view.findViewById<RadioButton>(id.button_minutes).isChecked ->
                SkyDataCache.span = (value * 60).toInt().toDouble()
            view.findViewById<RadioButton>(id.button_hours).isChecked ->
                SkyDataCache.span = (value * 3600).toInt().toDouble()
        }
        SkyDataCache.update(0)
    }

    /**
     * Sets the start to the current calendar time, shows a popup naming the start time, then runs
     * update(1) and refreshes the map fragment.
     */
    private fun onStartTimeAsCurrent(v: View?): Boolean {
        SkyDataCache.startMillis = CalendarController.currentTimeMillis()

        ToastHelper.showPopup(
            activity!!,
            v!!,
            MessageFormat.format(
                activity!!.getString(str.toast_as_current_time),
                activity!!.getString(str.text_sequence_start_time)
            )
        )

        SkyDataCache.update(1)
        MainActivity.instance.mapFragment!!.refresh()
        return true
    }

    /**
     * A short tap on the end label runs TimelapseSettings.resetEnd in a batch. It reports the
     * click as handled even when the clock lock stops it.
     */
    private fun onEndTimeClick(v: View?): Boolean {
        if (activity!!.warnIfClockLocked()) {
            return true
        }
        activity!!.runInBatch { resetSequenceEnd() }
        return true
    }

    private fun onEndTimeChoicesLongClick(v: View): Boolean {
        onEndTimeAsCurrent(v)
        return true
    }

    /**
     * Shows the object list with the current mode checked; the picked index becomes the new mode
     * inside a batch.
     */
    private fun onSequenceObjectClick(v: View) {
        if (activity!!.warnIfClockLocked()) {
            return
        }
        Dialogs.showItemsFromArrayRes(
            activity!!,
            array.sequence_object,
            str.title_choose_one,
            SkyDataCache.mode,
            { i -> activity!!.runInBatch { applySequenceObject(i) } },
            str.action_cancel
        )
    }

    /**
     * Jumps the scene to the stored end time after cancelling any running animation. It clears the
     * selection, because the new time no longer matches a row. Nothing happens when no end time is
     * stored.
     */
    private fun onEndTimeLongClick(v: View?): Boolean {
        if (activity!!.warnIfClockLocked()) {
            return true
        }
        if (SkyDataCache.endMillis != null) {
            activity!!.cancelAnimation()
            activity!!.setSceneTime(SkyDataCache.endMillis!!)
            SkyDataCache.selectedIndex = -1
            MainActivity.instance.mapFragment!!.refresh()
        }
        return true
    }

    /**
     * Same jump as onEndTimeLongClick but to the stored start time.
     */
    private fun onStartTimeLongClick(v: View?): Boolean {
        if (activity!!.warnIfClockLocked()) {
            return true
        }
        if (SkyDataCache.startMillis != null) {
            activity!!.cancelAnimation()
            SkyDataCache.selectedIndex = -1
            activity!!.setSceneTime(SkyDataCache.startMillis!!)
            MainActivity.instance.mapFragment!!.refresh()
        }
        return true
    }

    private fun resetSequenceTimer() {
        TimelapseSettings.resetStart()
    }

    /**
     * Stores the raw index without clamping; updateRowsUi clamps it to the object list on its next
     * pass.
     */
    private fun applySequenceObject(i: Int) {
        SkyDataCache.mode = i
        MainActivity.instance.mapFragment!!.refresh()
    }

    /**
     * A short tap on the start label runs TimelapseSettings.resetStart in a batch.
     */
    private fun onStartTimeClick(v: View?): Boolean {
        if (activity!!.warnIfClockLocked()) {
            return true
        }
        activity!!.runInBatch { resetSequenceTimer() }
        return true
    }

    private fun onStartTimeChoicesLongClick(v: View): Boolean {
        onStartTimeAsCurrent(v)
        return true
    }

    companion object {
        /**
         * Draws a pager row from a row list. selectedIndex becomes -1 when rows is null or the
         * index is past the end; a negative index is kept as given. A valid index also moves
         * CalendarController's date to that row's date, with the month lowered by one before
         * setDate. The text shows position out of pageCount in the readonly colour, a plain count
         * when nothing is selected, or the count in the error colour when pageCount is zero. With
         * a null row list it returns before touching any view.
         */
        fun bindPagerRow(
            root: View,
            textId: Int,
            prevId: Int,
            nextId: Int,
            pageCount: Int,
            rows: List<Map<String, Any?>>?,
            selectedIndex: Int
        ) {
            val textView = root.findViewById<TextView>(textId)
            val index = if (rows == null || selectedIndex >= rows.size) -1 else selectedIndex
            if (rows != null && rows.isNotEmpty() && index >= 0 && index < rows.size) {
                val selectedTime = rows[index][MapKeys.timeKey()] as Long
                val (year, month, day) = DateUtils.getDateFields(selectedTime, CalendarController.timeZoneId)
                CalendarController.setDate(year, month - 1, day)
            }

            if (rows == null) return
            val hasResults = pageCount > 0
            val visibility = if (hasResults) View.VISIBLE else View.GONE
            textView.visibility = View.VISIBLE
            if (hasResults) {
                if (index != -1) {
                    textView.text =
                        StringFormatter.format(
                            MainActivity.instance.getString(str.text_out_of),
                            StringUtils.formatIntegerPlain((index + 1).toDouble()), StringUtils.formatIntegerPlain(pageCount.toDouble())
                        )
                } else {
                    textView.text = MapFragment.formatResultCount(MainActivity.instance, pageCount)
                }
                textView.setTextColor(ResourceHelper.getColor(MainActivity.instance, color.readonly_value))
            } else {
                textView.text = MapFragment.formatResultCount(MainActivity.instance, pageCount)
                textView.setTextColor(ResourceHelper.getColor(MainActivity.instance, color.error_value))
            }

            root.findViewById<View>(prevId).visibility = visibility
            // Arrows are enabled only when pageCount is at least 1, and both stay enabled with no
            // selection. For example, with 10 pages, index 0 disables previous, index 9 disables
            // next, and index 4 enables both.
            root.findViewById<View>(prevId).isEnabled = pageCount >= 1 && (index > 0 || index == -1)
            root.findViewById<View>(nextId).visibility = visibility
            root.findViewById<View>(nextId).isEnabled = pageCount >= 1 && (index < pageCount - 1 || index == -1)
        }
    }
}
