/*
 * Drives the date/time header of the main screen and its slider. bindViews looks up the views from
 * MainActivity, attaches tap, long-press and swipe handlers, and registers listeners on TimeUtils
 * and KpRepository so that later changes call refreshAll, refreshViews or slider invalidation.
 * refreshViews renders the date fields in locale order, the time fields per time pattern, the
 * timezone label, the events row and the meteor period, and underlines the part of the field that
 * matches the slider's mode. While TimeUtils reports running, a single-thread scheduler posts
 * TimeUtils.updateTime to the UI thread once a second; onPause and hideAll cancel it, onResume and
 * showView restart it, and release shuts it down. Time edits from the buttons and pickers are
 * skipped when warnIfClockLocked returns true, and otherwise run inside
 * runWithEphemerisTransaction.
 */
package app.calendar

import android.app.DatePickerDialog
import android.content.DialogInterface
import android.text.Spannable
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import android.text.style.RelativeSizeSpan
import android.text.style.SuperscriptSpan
import android.text.style.UnderlineSpan
import android.view.View
import android.widget.DatePicker
import android.widget.ImageButton
import android.widget.TextView

import androidx.core.content.ContextCompat

import com.solriza.photo.StringUtils
import com.dorvodor.photographertools.common.R
import com.dorvodor.photographertools.common.MainActivity
import com.dorvodor.photographertools.common.SolarLunarEventFormatter
import com.dorvodor.photographertools.common.ModeManager
import com.dorvodor.photographertools.common.StringResourceIds
import com.dorvodor.photographertools.common.TimePickerHelper
import com.dorvodor.photographertools.common.ViewIdConstants
import com.dorvodor.photographertools.common.ClickThrottle
import com.dorvodor.photographertools.common.controls.PressListener
import com.dorvodor.photographertools.common.slider.DefaultCalendarSlider
import com.dorvodor.photographertools.common.slider.SliderMode

import app.common.DateTimeFormats
import app.common.ResourceHelper
import app.common.TextHelper
import app.common.Toaster
import app.util.DateUtils
import app.ephemeris.EphemerisEventBase
import app.ephemeris.EphemerisType
import app.ephemeris.PlanSettings
import app.resources3.KpRepository
import timezone.ClockListener
import timezone.TimeZoneResolver

import java.text.MessageFormat
import java.util.Calendar
import java.util.concurrent.Executors
import java.util.concurrent.Future
import java.util.concurrent.ScheduledExecutorService
import java.util.concurrent.TimeUnit

/** Date/time panel: holds the [DefaultCalendarSlider], the date and time fields, the events row and the timezone label. */
class DateTimePanel {
    /**
     * Root of the panel, found in the activity layout. If it is missing, bindViews returns at once
     * and every other view field stays null.
     */
    private var dateTimeContainer : View? = null

    fun getRootView(): View? = dateTimeContainer

    /**
     * Measures with UNSPECIFIED on both axes, so the result is the content's natural height
     * whatever the parent allows. Needs init to have found the container.
     */
    fun measureHeight() : Int {
        dateTimeContainer!!.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED)
        return dateTimeContainer!!.getMeasuredHeight()
    }

    private var currentTimeButton : ImageButton? = null

    private var upButton : View? = null
    private var yearView: TextView? = null
    private var monthView: TextView? = null
    private var dayView: TextView? = null
    private var hourView: TextView? = null

    private var minuteView: TextView? = null
    private var secondView: TextView? = null
    private var ampmAfterView: TextView? = null


    private var weekView: TextView? = null
    private var timezoneView: TextView? = null
    private var eventsView: TextView? = null

    private var solarLonView: TextView? = null

    /**
     * Slider whose current mode decides which field is underlined and which field a tap selects.
     */
    private var slider: DefaultCalendarSlider? = null


    private var datetimeView: View? = null

    private var sliderContainer: View? = null
    private var eventsButton: View? = null

    private var nextButton: View? = null
    private var previousButton: View? = null
    private var timeZoomInButton: View? = null
    private var timeZoomOutButton: View? = null

    /**
     * Must run once the activity's layout is inflated, because every lookup goes through
     * MainActivity.getInstance().
     */
    fun init() {
        bindViews()
    }

    /** Resolves child views, wires gestures, listeners, and the 1 Hz clock refresher. */
    private fun bindViews() {
        dateTimeContainer = MainActivity.getInstance().findViewById(ViewIdConstants.date_time_container)

        if (dateTimeContainer == null) return

        yearView = dateTimeContainer!!.findViewById(ViewIdConstants.year)
        monthView = dateTimeContainer!!.findViewById(ViewIdConstants.month)
        dayView = dateTimeContainer!!.findViewById(ViewIdConstants.day)
        hourView = dateTimeContainer!!.findViewById(ViewIdConstants.hour)
        minuteView = dateTimeContainer!!.findViewById(ViewIdConstants.minute)
        secondView = dateTimeContainer!!.findViewById(ViewIdConstants.second)
        ampmAfterView = dateTimeContainer!!.findViewById(ViewIdConstants.ampm_after)


        weekView = dateTimeContainer!!.findViewById(ViewIdConstants.week)
        timezoneView = dateTimeContainer!!.findViewById(ViewIdConstants.timezone)
        eventsView = dateTimeContainer!!.findViewById(ViewIdConstants.events)
        solarLonView = dateTimeContainer!!.findViewById(ViewIdConstants.solarlon)

        // The slider, its container and the navigation buttons come from the whole activity, not
        // from the date container; the zoom buttons are looked up inside sliderContainer.
        slider = MainActivity.getInstance().findViewById(ViewIdConstants.date_time_slider)
        sliderContainer = MainActivity.getInstance().findViewById(ViewIdConstants.slider_container)

        currentTimeButton = MainActivity.getInstance().findViewById(ViewIdConstants.current_time)
        nextButton = MainActivity.getInstance().findViewById(ViewIdConstants.next)
        previousButton = MainActivity.getInstance().findViewById(ViewIdConstants.previous)

        timeZoomInButton = sliderContainer!!.findViewById(ViewIdConstants.time_zoom_in)
        timeZoomOutButton = sliderContainer!!.findViewById(ViewIdConstants.time_zoom_out)

        upButton = MainActivity.getInstance().findViewById(ViewIdConstants.button_up)

        datetimeView = dateTimeContainer!!.findViewById(ViewIdConstants.datetime)


        // Date fields switch the slider mode on tap and open the date picker on long press.
        setupTextView(yearView)
        setupTextView(monthView)
        setupTextView(dayView)


        // Time fields switch the slider to their fixed mode on tap and open the time dialog on
        // long press.
        setupModeView(hourView, SliderMode.Hour)
        setupModeView(minuteView, SliderMode.Minute)
        setupModeView(secondView, SliderMode.Second)

        // The timezone and solar-longitude labels only show a help popup on tap and have no
        // long-press action.
        setupPressHandlers(timezoneView!!, { it -> Toaster.showPopup(MainActivity.getInstance(), it, MainActivity.getInstance().getString(
            StringResourceIds.toast_timezone), true, false) }, null)
        setupPressHandlers(solarLonView!!, { it -> Toaster.showPopup(MainActivity.getInstance(), it, MainActivity.getInstance().getString(
            StringResourceIds.toast_solar_lon), true, false) }, null)
        setupPressHandlers(eventsView!!, { it -> showEventsToast(it) }, null)
        // With both press handlers null, the combined date/time view only gets the shared swipe
        // handlers set up in setupPressHandlers.
        setupPressHandlers(datetimeView!!, null, null)

        // Each show lambda opens the slider only when it is hidden, and the hide lambda closes it
        // only when it is visible, so repeated gestures do nothing.
        TextHelper.setupGestures(upButton!!, { if (!isSliderVisible) showSlider() }, null, null, null, { if (!isSliderVisible) showSlider() }, { if (isSliderVisible) hide() })

        eventsButton = MainActivity.getInstance().findViewById(ViewIdConstants.button_events)
        // Both handlers return true, so the click and long click are consumed.
        eventsButton!!.setOnClickListener(ClickThrottle.createClickListener { onEventsClick(it) })
        eventsButton!!.setOnLongClickListener(ClickThrottle.createLongClickListener { onEventsLongClick(it) })

        currentTimeButton?.apply {
            // When the clock is not locked and TimeUtils.confirmReset(true) returns true, an
            // action toast is shown; the trailing lambda passed to Toaster.showAction is the one
            // that calls TimeUtils.resetTime.
            setOnClickListener { if (!MainActivity.getInstance().warnIfClockLocked())
                MainActivity.getInstance().runWithEphemerisTransaction { if (TimeUtils.confirmReset(true)) {
                    Toaster.showAction(MainActivity.getInstance(),
                        MainActivity.getInstance().getString(StringResourceIds.text_reset_time), MainActivity.getInstance().getString(StringResourceIds.text_undo), MainActivity.getInstance().getString(StringResourceIds.toast_undone))
                    { TimeUtils.resetTime() }
                } }
            }
            // Long press toggles the clock lock, which refreshViews reflects in the button icon
            // and in the visibility of the step buttons.
            setOnLongClickListener(ClickThrottle.createLongClickListener { MainActivity.getInstance().toggleClockLock(); true })
        }

        previousButton?.apply {
            // Click and long click both step back by one unit. The long click returns false while
            // locked, so the event is not consumed then.
            setOnClickListener { if (!MainActivity.getInstance().warnIfClockLocked()) MainActivity.getInstance().runWithEphemerisTransaction { TimeUtils.stepBack() }  }
            setOnLongClickListener { if (MainActivity.getInstance().warnIfClockLocked()) false else { MainActivity.getInstance().runWithEphemerisTransaction { TimeUtils.stepBack() };  true } }
            setOnTouchListener(PressListener())
        }

        nextButton?.apply {
           setOnClickListener { if (!MainActivity.getInstance().warnIfClockLocked()) MainActivity.getInstance().runWithEphemerisTransaction { TimeUtils.stepForward() } }
           setOnLongClickListener { if (MainActivity.getInstance().warnIfClockLocked()) false else { MainActivity.getInstance().runWithEphemerisTransaction { TimeUtils.stepForward() };  true } }
           setOnTouchListener(PressListener())
        }

        timeZoomInButton!!.apply {
            // Zoom buttons move the slider by plus or minus one unit of its current mode.
            setOnClickListener { if (!MainActivity.getInstance().warnIfClockLocked()) MainActivity.getInstance().runWithEphemerisTransaction { slider!!.adjustByUnit(1) } }
            setOnTouchListener(PressListener())
        }

        timeZoomOutButton!!.apply {
            setOnClickListener { if (!MainActivity.getInstance().warnIfClockLocked()) MainActivity.getInstance().runWithEphemerisTransaction { slider!!.adjustByUnit(-1) } }
            setOnTouchListener(PressListener())
        }

        // Visibility changes redraw the fields; enabled changes go through updateButtonState,
        // which also starts or stops the one-second refresher.
        TimeUtils.addDateListener(object : DateListener{
            override fun onVisibilityChanged(isAnimation: Boolean) {
                refreshViews()
            }

            override fun onEnabledChanged(isAnimation: Boolean) {
                updateButtonState()
            }
        })

        TimeUtils.addClockListener(object : ClockListener {
            override fun onChanged() {
                refreshAll()
            }
        })

        // Kp data changes only redraw the slider, not the text fields.
        KpRepository.getInstance().addListener { invalidateSlider() }

        // First render, which also starts the refresher if the clock is already running.
        refreshAll()
    }

    fun refreshAll() {
        refreshViews()
        updateButtonState()
    }

    /**
     * Derived from the container's visibility, so showSlider and hide are the only state this
     * property reads.
     */
    val isSliderVisible: Boolean
        get() = sliderContainer!!.visibility == View.VISIBLE

    /**
     * The setter shows or hides the container and the up button together; only showView and
     * hideAll use it.
     */
    var isTopVisible : Boolean
        get() = dateTimeContainer!!.visibility == View.VISIBLE
        private set(value) {
            if (value) {
                dateTimeContainer!!.visibility = View.VISIBLE
                upButton!!.visibility = View.VISIBLE
            } else {
                dateTimeContainer!!.visibility = View.GONE
                upButton!!.visibility = View.GONE
            }
        }

    fun onPause(){
        stopRefresh()
    }

    fun onResume(){
        // If the clock was running, the refresher restarts and the running flag is kept set.
        if (TimeUtils.isRunning()) {
            startRefresh()
        }
    }
    fun release(){
        shutdownScheduler()
    }

    fun getSlider(): DefaultCalendarSlider?{
        return slider
    }

    /**
     * A null view is ignored, because layouts may lack some fields.
     */
    private fun setupModeView(v: View?, sliderMode: SliderMode) {
        if (v == null) return

        setupPressHandlers(v, { it -> onModeViewClick(v, sliderMode, it) }, { it -> if (!MainActivity.getInstance().warnIfClockLocked()) showTimeEditDialog() })
    }

    private fun setupTextView(v: View?) {
        if (v == null) return

        setupPressHandlers(v, { it -> onSliderViewClick(v, it) }, { it -> onDateClick(it) })
    }

    /**
     * Every field shares the same swipe actions: step forward or back through the next and
     * previous buttons, and show or hide the slider.
     */
    private fun setupPressHandlers(v: View,
                                   singlePress: ((View) -> Unit)?,
                                   longPress: ((View) -> Unit)?) {
        TextHelper.setupRepeatPress(v,
            singlePress,
            longPress,
            { nextButton!!.performClick() }, { previousButton!!.performClick() },
            { if (!isSliderVisible) showSlider() }, { if (isSliderVisible) hide() }, // show/hide the time slider
            datetimeView
        )
    }

    /**
     * Tapping the field that is already selected opens the date picker, unless the clock is
     * locked. Otherwise the slider switches to the mode whose index refreshDateTimeText stored in
     * the view's tag; for example, tag 1 selects SliderMode.entries[1].
     */
    private fun onSliderViewClick(currentView: View, it: View) {
        if (currentView == getSelectedTextView(slider!!.getMode())) {
            if (!MainActivity.getInstance().warnIfClockLocked()) {
                showDate()
            }
            return
        }
        val tag = currentView.tag
        if (tag != null && (0 until EphemerisType.entries.size).contains(tag)) {
            slider!!.setMode(SliderMode.entries[tag as Int])
        }
    }

    /**
     * Same choice as onSliderViewClick, for the hour, minute and second fields. refreshAll runs
     * after setMode so the underline moves to the new field.
     */
    private fun onModeViewClick(currentView: View, sliderMode: SliderMode, it: View) {
        if (currentView == getSelectedTextView(slider!!.getMode())) {
            if (!MainActivity.getInstance().warnIfClockLocked()) showTimeEditDialog()
            return
        }
        slider!!.setMode(sliderMode)
        refreshAll()
    }

    /**
     * When the slider coach mark has not been shown yet, hideCoachMark is posted to run 1000 ms
     * later. The floating layout is recomputed here only while the activity is busy.
     */
    fun showSlider() {
        sliderContainer!!.visibility = View.VISIBLE
        refreshAll()

        if (!Toaster.isCoachShown(MainActivity.getInstance(), "coach_date_time_slider")) {
            sliderContainer!!.postDelayed({ hideCoachMark() }, 1000)
        }
        if (MainActivity.getInstance().isBusy) MainActivity.getInstance().updateFabLayout()
    }

    private fun hideCoachMark() {
    }

    /**
     * Unlike showSlider, this always updates the floating layout.
     */
    fun hide() {
        sliderContainer!!.visibility = View.GONE
        MainActivity.getInstance().updateFabLayout()
    }

    /**
     * Marks the current-time button as selected while the clock runs, and keeps the one-second
     * refresher in step with that running state.
     */
    private fun updateButtonState(){
        currentTimeButton!!.isSelected = TimeUtils.isRunning()
        if (TimeUtils.isRunning())
            startRefresh()
        else
            stopRefresh()
    }

    /**
     * Reads TimeUtils.now and the event list once per call, so every field shows the same instant.
     */
    private fun refreshViews() {

        val cal = TimeUtils.now()

        val events = TimeUtils.events

        val separator = MainActivity.getInstance().getString(StringResourceIds.separator_minor)

        // Offset and zone name are combined by buildTitle into the label that is shown only when
        // the timezones disagree.
        val timezone = buildTitle(DateTimeFormats.formatZoneOffset(TimeUtils.now()), DateTimeFormats.formatZoneName(TimeUtils.now()))

        refreshDateTimeText(cal, events, timezone, separator)

        // The local copy shadows the property, so every visibility decision below uses one
        // reading.
        var isSliderVisible = isSliderVisible

        eventsButton!!.isSelected = false
        // The step buttons show only in camera mode when the clock is unlocked; the same rule
        // applies to the previous button.
        nextButton!!.visibility =
            if (!MainActivity.isClockLocked() && MainActivity.isCameraMode()) View.VISIBLE
            else View.GONE


        previousButton!!.visibility =
            if (!MainActivity.isClockLocked() && MainActivity.isCameraMode()) View.VISIBLE
            else View.GONE

        timeZoomInButton!!.visibility = if (MainActivity.isTimeControlVisible()) View.VISIBLE else View.GONE
        timeZoomOutButton!!.visibility = if (MainActivity.isTimeControlVisible()) View.VISIBLE else View.GONE

        // The up button offers to open the slider, so it is hidden while the slider is open, when
        // grids are hidden, or in offline grids mode.
        upButton!!.visibility = if (!isSliderVisible && MainActivity.isGridsVisible() && !ModeManager.isOfflineGrids())
            View.VISIBLE
        else
            View.GONE


        if (currentTimeButton != null) currentTimeButton!!.setImageDrawable(ContextCompat.getDrawable(MainActivity.getInstance(),
            if (MainActivity.isClockLocked()) R.drawable.button_now_locked
            else R.drawable.button_clock
        ))

        // A hidden slider is not invalidated.
        if (isSliderVisible) slider!!.invalidate()
    }

    /**
     * The first item of the date pattern pair is a three-digit string giving the formatter index
     * for each field, and its hint uses index plus 3. For example, "201" gives the year field
     * formatter 2 with hint 5, the month field 0 with hint 3, and the day field 1 with hint 4.
     * Each index is also stored in the view's tag for getSelectedTextView.
     */
    private fun refreshDateTimeText(cal: Calendar, events: List<EphemerisEventBase>, timezone: CharSequence, separator: String) {
        val currentView = getSelectedTextView(slider!!.getMode())

        val format = DateTimeFormats.getDateFormatters(DateTimeFormats.getMediumDatePattern(yearView!!.context))
        val yearMonthDayPattern = format.first
        val dateFormatters = format.second

        var res = yearMonthDayPattern.substring(0, 1).toInt()
        yearView!!.text = dateFormatters[res].apply { this.timeZone = cal.timeZone }.format(cal.time)
        yearView!!.hint = dateFormatters[res + 3].apply { this.timeZone = cal.timeZone }.format(cal.time)
        yearView!!.tag = res

        res = yearMonthDayPattern.substring(1, 2).toInt()
        monthView!!.text = dateFormatters[res].apply { this.timeZone = cal.timeZone }.format(cal.time)
        monthView!!.hint = dateFormatters[res + 3].apply { this.timeZone = cal.timeZone }.format(cal.time)
        monthView!!.tag = res

        res = yearMonthDayPattern.substring(2).toInt()
        dayView!!.text = dateFormatters[res].apply { this.timeZone = cal.timeZone }.format(cal.time)
        dayView!!.hint = dateFormatters[res + 3].apply { this.timeZone = cal.timeZone }.format(cal.time)
        dayView!!.tag = res

        // In the time formatter list, each text formatter has its hint 5 places later: minute 1/6,
        // second 2/7, millisecond 4/9, hour 0/5. Index 3 gives the am/pm text, and index 10 gives
        // an hour text that includes it.
        val timeFormat = DateTimeFormats.getTimeFormatters(DateTimeFormats.getTimePattern(yearView!!.context))
        val timePattern = timeFormat.first
        val timeFormatters = timeFormat.second

        minuteView!!.text = timeFormatters[1].apply { this.timeZone = cal.timeZone }.format(cal.time)
        minuteView!!.hint = timeFormatters[6].apply { this.timeZone = cal.timeZone }.format(cal.time)
        // isAmPmBeforeHour always returns true, so the seconds field is always visible. It
        // switches to the millisecond formatters when the slider shows milliseconds.
        if (isAmPmBeforeHour || hasMilliseconds()) {
            secondView!!.text =
                (if (hasMilliseconds()) timeFormatters[4] else timeFormatters[2]).apply { this.timeZone = cal.timeZone }.format(cal.time)
            secondView!!.hint =
                (if (hasMilliseconds()) timeFormatters[9] else timeFormatters[7]).apply { this.timeZone = cal.timeZone }.format(cal.time)
            secondView!!.visibility = View.VISIBLE
        } else {
            secondView!!.visibility = View.GONE
        }

        val ampm = timeFormatters[3].apply { this.timeZone = cal.timeZone }.format(cal.time)
        // "1" shows the hour alone, "01" puts the am/pm marker inside the hour text through
        // applyAmPmSpan, and "10" shows the marker in its own view after the hour. Any other
        // pattern leaves the hour field unchanged.
        when (timePattern) {
            "1" -> {
                ampmAfterView!!.visibility = View.GONE
                hourView!!.text = timeFormatters[0].apply { this.timeZone = cal.timeZone }.format(cal.time)
                hourView!!.hint = timeFormatters[5].apply { this.timeZone = cal.timeZone }.format(cal.time)
            }

            "01" -> {
                ampmAfterView!!.visibility = View.GONE
                val hourText = timeFormatters[10].apply { this.timeZone = cal.timeZone }.format(cal.time)
                hourView!!.text = DateTimeFormats.applyAmPmSpan(hourText, -ampm.length, true)
                hourView!!.hint = timeFormatters[5].apply { this.timeZone = cal.timeZone }.format(cal.time)
            }

            "10" -> {
                ampmAfterView!!.visibility = View.VISIBLE
                ampmAfterView!!.text = DateTimeFormats.applyRelativeSizeSpan(ampm, false)

                hourView!!.text = timeFormatters[0].apply { this.timeZone = cal.timeZone }.format(cal.time)
                hourView!!.hint = timeFormatters[5].apply { this.timeZone = cal.timeZone }.format(cal.time)
            }
        }

        // Finds the hint text inside the selected field and underlines it. For example, a hint
        // found at index 4 with length 4 underlines characters 4 to 7. If the hint is not found,
        // the text keeps no underline.
        val sequence = SpannableString(currentView.text)
        val startInclusive = currentView.text.toString().indexOf(currentView.hint.toString())
        if (startInclusive != -1) {
            sequence.setSpan(UnderlineSpan(), startInclusive, startInclusive + currentView.hint.length, 0)
            currentView.text = sequence
        }

        // All six fields share one color, chosen by valueColor from the lock state and the
        // distance to the reference time.
        val color = ResourceHelper.getColor(MainActivity.getInstance(), valueColor)

        yearView!!.setTextColor(color)
        monthView!!.setTextColor(color)
        dayView!!.setTextColor(color)
        hourView!!.setTextColor(color)
        minuteView!!.setTextColor(color)
        secondView!!.setTextColor(color)

        if (TimeZoneResolver.hasTimeZoneMismatch()) {
            timezoneView!!.text = timezone
            timezoneView!!.visibility = View.VISIBLE
        } else {
            timezoneView!!.visibility = View.GONE
        }

        // The " | " prefix is exactly 3 characters. appendEvents colors characters 0 to 3, and
        // showEventsToast removes the first 3 characters, so both depend on that length.
        if (events.isNotEmpty()) {
            val ssb = SpannableStringBuilder()
            ssb.append(" | ")
            appendEvents(ssb, events, separator)
            eventsView!!.text = ssb
            eventsView!!.visibility = View.VISIBLE
        } else {
            eventsView!!.visibility = View.GONE
        }

        weekView!!.text = DateTimeFormats.formatWeekdayName(cal)

        // The meteor period, computed from the current solar longitude, appears only in
        // meteor-shower display mode.
        if (PlanSettings.getDisplayMode() === EphemerisType.MeteorShower) {
            val meteorPeriod = StringUtils.formatMeteorPeriod(PlanSettings.getSunCalc().getSolarLongitude())
            solarLonView!!.text = " | $meteorPeriod"
            solarLonView!!.visibility = View.VISIBLE
        } else
            solarLonView!!.visibility = View.GONE
    }

    private fun onDateClick(it: View) {
        if (MainActivity.getInstance().warnIfClockLocked()) return
        showDate()
    }

    /**
     * The dialog gets a null date listener, and all three buttons are replaced. OK and "change
     * time" read the picker and call the shared listener themselves. The picker is limited to
     * TimeUtils.minDate and maxDate, and the first day of the week is applied only when it is a
     * valid Calendar value from 1 to 7.
     */
    fun showDate() {
        val now = TimeUtils.now()
        val onDateSetListener = DatePickerDialog.OnDateSetListener { datePicker, year, month, dayOfMonth -> runOnDatePicked(datePicker, year, month, dayOfMonth) }
        val datePickerDialog = DatePickerDialog(MainActivity.getInstance(), null, now.get(Calendar.YEAR), now.get(Calendar.MONTH), now.get(Calendar.DATE))
        datePickerDialog.setButton(DialogInterface.BUTTON_POSITIVE, MainActivity.getInstance().getString(StringResourceIds.button_ok)) { dialogInterface, i -> onDatePickerOkClick(onDateSetListener, dialogInterface, i) }
        datePickerDialog.setButton(DialogInterface.BUTTON_NEUTRAL, MainActivity.getInstance().getString(StringResourceIds.button_change_time)) { dialogInterface, i -> onDatePickerChangeTimeClick(onDateSetListener, dialogInterface, i) }
        datePickerDialog.setButton(DialogInterface.BUTTON_NEGATIVE, MainActivity.getInstance().getString(StringResourceIds.action_cancel)) { dialogInterface, i -> onDatePickerCancelClick(dialogInterface, i) }
        datePickerDialog.datePicker.minDate = TimeUtils.minDate.timeInMillis
        datePickerDialog.datePicker.maxDate = TimeUtils.maxDate.timeInMillis
        if (MainActivity.getFirstDayOfWeek() in 1..7) {
            datePickerDialog.datePicker.firstDayOfWeek = MainActivity.getFirstDayOfWeek()
        }
        datePickerDialog.show()
    }

    private fun onDatePickerOkClick(onDateSetListener: DatePickerDialog.OnDateSetListener, dialogInterface: DialogInterface, which: Int) {
        // Reads year, month and day from the picker itself at the moment the button is pressed.
        onDateSetListener.onDateSet((dialogInterface as DatePickerDialog).getDatePicker(), dialogInterface.datePicker!!.year, dialogInterface.datePicker!!.month, dialogInterface.datePicker!!.dayOfMonth)
    }

    /**
     * Applies the picked date first, then opens the time dialog, so both edits happen in sequence.
     */
    private fun onDatePickerChangeTimeClick(onDateSetListener: DatePickerDialog.OnDateSetListener, dialogInterface: DialogInterface, which: Int) {
        onDateSetListener.onDateSet((dialogInterface as DatePickerDialog).getDatePicker(), dialogInterface.datePicker!!.year, dialogInterface.datePicker!!.month, dialogInterface.datePicker!!.dayOfMonth)
        showTimeEditDialog()
    }

    /**
     * Nothing to do; the dialog button closes the dialog by itself.
     */
    private fun onDatePickerCancelClick(dialogInterface: DialogInterface, which: Int) {

    }

    /**
     * The month is zero-based, as DatePicker delivers it, and is passed on unchanged.
     */
    private fun runOnDatePicked(view: DatePicker?, year: Int, month: Int, day: Int) {
        MainActivity.getInstance().runWithEphemerisTransaction { TimeUtils.setDate(year, month, day) }
    }

    /**
     * Colors the leading prefix and every separator with the secondary color. Each event name is
     * also secondary, except names whose event type matches TimeUtils.getSelectedEventType, which
     * get the value color. For example, two events A and B produce " | A" followed by the
     * separator and then "B".
     */
    private fun appendEvents(ssb: SpannableStringBuilder, events: List<EphemerisEventBase>, separator: String) {
        val eventsLabelSpan = ForegroundColorSpan(ResourceHelper.getColor(MainActivity.getInstance(), R.color.secondary_value))
        ssb.setSpan(eventsLabelSpan, 0, 3, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)

        for (i in events.indices) {
            val event = events[i]

            val eventName = SolarLunarEventFormatter.getEventName(MainActivity.getInstance(), event)

            if (i != 0) {
                ssb.append(separator)
                ssb.setSpan(ForegroundColorSpan(ResourceHelper.getColor(MainActivity.getInstance(), R.color.secondary_value)), ssb.length - separator.length, ssb.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            }

            ssb.append(eventName)
            ssb.setSpan(ForegroundColorSpan(ResourceHelper.getColor(MainActivity.getInstance(), if (event.eventType === TimeUtils.getSelectedEventType()) R.color.value else R.color.secondary_value)), ssb.length - eventName.length, ssb.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
    }

    /**
     * Passes hour (0–23), minute and second from the current time. The dialog's extra button opens
     * showDate, so the date and time dialogs can lead into each other.
     */
    private fun showTimeEditDialog() {
        val cal = TimeUtils.now()

        TimePickerHelper.showTimePicker(
            MainActivity.getInstance(),
            null,
            cal[Calendar.HOUR_OF_DAY],
            cal[Calendar.MINUTE],
            cal[Calendar.SECOND],
            { onTimeEdited(it) },
            MainActivity.getInstance().getString(StringResourceIds.button_change_date),
            { showDate() }
        )
    }

    /**
     * The picker may return two or three values; if seconds are missing, they are set to 0.
     */
    private fun onTimeEdited(time: Array<Int>) {
        MainActivity.getInstance().runWithEphemerisTransaction {
            TimeUtils.setTime(time[0], time[1], if (time.size == 3) time[2] else 0)
        }
    }

    private fun onEventsClick(it: View): Boolean {
        MainActivity.getInstance().showEvents()
        return true
    }

    private fun onEventsLongClick(it: View): Boolean {
        MainActivity.getInstance().showCalendar()
        return true
    }

    /**
     * Drops the " | " prefix before inserting the event names into the popup message.
     */
    private fun showEventsToast(v: View) {
        val text = (v as TextView).text
        Toaster.showPopup(MainActivity.getInstance(), v, MessageFormat.format(MainActivity.getInstance().getString(StringResourceIds.toast_events), text.subSequence(3, text.length).toString()), true, false)
    }

    /**
     * Creates the executor lazily and returns early while a scheduled task is still active. The
     * runnable starts at once and repeats every second. Any scheduling exception, such as
     * RejectedExecutionException after shutdown, is swallowed, and the refresher then stays off.
     */
    private fun startRefresh(){
        if (scheduler == null)
            scheduler = Executors.newSingleThreadScheduledExecutor()
        if (refreshTask != null && !refreshTask!!.isCancelled)
            return

        try {
            refreshTask = scheduler!!.scheduleAtFixedRate(runnable, 0, 1, TimeUnit.SECONDS)
        } catch (ex: Exception) {
            // Ignore
        }
    }

    private var scheduler: ScheduledExecutorService? = null
    private var refreshTask: Future<*>? = null
    /**
     * Runs on the scheduler thread, so it moves the clock update onto the UI thread.
     */
    private val runnable = Runnable {
        MainActivity.getInstance().runOnUiThread { refreshClock() }
    }

    /**
     * Advances TimeUtils to the current time with the false flag, and is called once per refresher
     * tick.
     */
    private fun refreshClock() {
        TimeUtils.updateTime(false)
    }

    /**
     * Stops new scheduling, but the scheduler reference is kept.
     */
    private fun shutdownScheduler() {
        if (scheduler != null)
            scheduler!!.shutdown()
    }

    /**
     * cancel(true) may interrupt a running tick. The task reference is kept, but once it reports
     * cancelled, startRefresh can schedule a new one.
     */
    private fun stopRefresh() {
        if (scheduler != null && refreshTask != null)
            refreshTask!!.cancel(true)
    }

    /**
     * Shows the panel and restarts the refresher only if the clock is running.
     */
    fun showView(){
        isTopVisible = true
        if (TimeUtils.isRunning())
            startRefresh()
    }

    /**
     * Hides the panel and the slider, and stops the per-second refresh, even if the clock keeps
     * running.
     */
    fun hideAll(){
        isTopVisible = false
        hide()
        stopRefresh()
    }

    private val isAmPmBeforeHour: Boolean
        get() = true

    private fun hasMilliseconds(): Boolean = slider!!.isShowMilliseconds

    private fun invalidateSlider() {
        slider?.invalidate()
    }

    /**
     * A zone name of up to 4 characters is appended as a superscript at 0.6 size, with the span
     * including the space. For example, date "+02:00" and zone "CET" give a 10-character title
     * with the span from 6 to 10. Longer zone names are left out. When a timezone source exists,
     * the date part is colored by its status.
     */
    private fun buildTitle(date: CharSequence, zone: CharSequence): CharSequence {
        val title: SpannableString
        if (zone.length > 4) {
            title = SpannableString(date)
        } else {
            title = SpannableString("$date $zone")
            title.setSpan(RelativeSizeSpan(0.6f), title.length - zone.length - 1, title.length, 0)
            title.setSpan(SuperscriptSpan(), title.length - zone.length - 1, title.length, 0)
        }
        val status = TimeUtils.getTimezoneSource()
        if (status != null) {
            title.setSpan(ForegroundColorSpan(ResourceHelper.getColor(MainActivity.getInstance(), getStatusColor(status))), 0, date.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
        return title
    }

    companion object {
        /**
         * A date within 24 hours of the reference time gets the active color. Otherwise an earlier
         * date gets the warning background color, and a later one the editable color. The date!!
         * is reached only when the 24-hour check fails.
         */
        fun getActiveColor(date: Calendar?): Int {
            val now = TimeUtils.getReferenceTime()
            return if (DateUtils.INSTANCE.isWithin24Hours(date, now)) R.color.active_value
            else if (date!!.before(now)) R.color.alert_color_warning_background else R.color.editable_value
        }
    }

    /**
     * While the clock is locked, the fields use the plain value color whatever the date is.
     */
    private val valueColor
        get() = if (MainActivity.isClockLocked()) R.color.value
        else getActiveColor(TimeUtils.now())

    /**
     * A null mode selects the hour field. For Year, Month or Day, the date field whose tag equals
     * the mode ordinal is chosen, and if neither the year nor the month tag matches, the day field
     * is the fallback.
     */
    private fun getSelectedTextView(mode: SliderMode?): TextView {
        return when (mode) {
            null -> hourView!!
            SliderMode.Year, SliderMode.Month, SliderMode.Day -> {
                val i = mode.ordinal
                val year = yearView!!
                val month = monthView!!
                val day = dayView!!
                if (year.tag == i) year
                else if (month.tag == i) month
                else day
            }
            SliderMode.Hour -> hourView!!
            SliderMode.Minute -> minuteView!!
            SliderMode.Second -> secondView!!
        }
    }

    /**
     * User, region and confirmed lookups show read-only; the unconfirmed mapper shows hint;
     * Longitude, any other source and null show error.
     */
    private fun getStatusColor(status: TimeZoneResolver.TimezoneSource?): Int {
        return when (status) {
            TimeZoneResolver.TimezoneSource.User, TimeZoneResolver.TimezoneSource.Region, TimeZoneResolver.TimezoneSource.GoogleTimezone, TimeZoneResolver.TimezoneSource.BingTimezone, TimeZoneResolver.TimezoneSource.TimezoneDB, TimeZoneResolver.TimezoneSource.TimezoneMapperConfirmed -> R.color.readonly_value
            TimeZoneResolver.TimezoneSource.TimezoneMapper -> R.color.hint
            TimeZoneResolver.TimezoneSource.Longitude -> R.color.error_value
            else -> R.color.error_value
        }
    }

}
