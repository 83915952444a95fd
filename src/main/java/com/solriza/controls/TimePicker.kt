/*
 * Presents an hour, minute and second chooser built from three NumberPickers and an AM/PM button
 * inflated into a FrameLayout, and reports each change to one OnTimeChangedListener. The time
 * lives in the hour, minute and second fields, with hour kept on a 0..23 scale; the pickers only
 * display it. Programmatic setters write a field, push it into its picker and then dispatch, while
 * the picker and button callbacks in the companion write the fields and then dispatch. In 12-hour
 * mode the hour picker shows 1..12 and the isAm flag supplies the half of the day.
 */
package com.solriza.controls

import android.content.Context
import com.dorvodor.photographertools.common.R
import android.os.Parcel
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.Button
import android.widget.FrameLayout
import android.widget.NumberPicker
import java.text.DateFormatSymbols
import java.util.Calendar

class TimePicker : FrameLayout {
    private lateinit var hourPicker: NumberPicker
    private lateinit var minutePicker: NumberPicker
    private lateinit var secondPicker: NumberPicker
    private lateinit var amPmButton: Button

    private var onTimeChangedListener: OnTimeChangedListener? = null
    /**
     * Hour of day on a 0..23 scale whatever the display mode; minute and second hold picker values
     * 0..59.
     */
    private var hour: Int = 0
    private var minute: Int = 0
    private var second: Int = 0

    /**
     * Tracks which half of the day is shown; recomputed from hour in updateHourPicker and flipped
     * by onAmPmClicked.
     */
    private var isAm: Boolean = false
    private var is24HourView: Boolean = false
    /**
     * Localized AM and PM labels from DateFormatSymbols, assigned in the constructor.
     */
    private val amString: String
    private val pmString: String

    interface OnTimeChangedListener {
        public fun onTimeChanged(view: TimePicker, hourOfDay: Int, minute: Int, second: Int)
    }

    private class SavedState : View.BaseSavedState(null as Parcel?) {
        private var firstValue: Int = 0
        private var secondValue: Int = 0
        override fun writeToParcel(dest: Parcel, flags: Int) {
            super.writeToParcel(dest, flags)
            dest.writeInt(firstValue)
            dest.writeInt(secondValue)
        }
    }

    /**
     * Reports the hour picker's baseline, so the widget aligns on its hour text in
     * baseline-aligned layouts.
     */
    override fun getBaseline(): Int {
        return hourPicker.baseline
    }

    /**
     * Carries the enabled state down to all four child controls.
     */
    override fun setEnabled(enabled: Boolean) {
        super.setEnabled(enabled)
        minutePicker.isEnabled = enabled
        secondPicker.isEnabled = enabled
        hourPicker.isEnabled = enabled
        amPmButton.isEnabled = enabled
    }

    constructor(context: Context) : this(context, null)
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)
    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(
        context,
        attrs,
        defStyle
    ) {

        val inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        inflater.inflate(R.layout.time_picker_widget, this, true)

        // The hour picker's range and formatter are left to updateHourRange, because they depend
        // on the display mode.
        hourPicker = findViewById(R.id.hour)
        hourPicker.setOnValueChangedListener { picker, oldVal, newVal ->
            onHourValueChanged(this, picker, oldVal, newVal);
        }

        minutePicker = findViewById(R.id.minute)
        minutePicker.setMinValue(0)
        minutePicker.setMaxValue(59)
        minutePicker.setFormatter(twoDigitFormatter)
        minutePicker.setOnValueChangedListener { picker, oldVal, newVal ->
            onMinuteValueChanged(this, picker, oldVal, newVal);
        }

        secondPicker = findViewById(R.id.seconds)
        secondPicker.setMinValue(0)
        secondPicker.setMaxValue(59)
        secondPicker.setFormatter(twoDigitFormatter)
        secondPicker.setOnValueChangedListener { picker, oldVal, newVal ->
            second = newVal
            dispatchTimeChanged()
        }

        amPmButton = findViewById(R.id.amPm)
        // Runs after amPmButton is bound because it sets the button's visibility; with the default
        // is24HourView of false it applies the 1..12 range.
        updateHourRange()

        val calendar: Calendar = Calendar.getInstance()
        // A listener must be installed before the current* setters below, because each setter
        // dispatches and dispatchTimeChanged dereferences the listener with !!.
        setOnTimeChangedListener(defaultListener)

        // Seeds the widget with the current local time of day.
        currentHour = calendar.get(Calendar.HOUR_OF_DAY)
        currentMinute = calendar.get(Calendar.MINUTE)
        currentSecond = calendar.get(Calendar.SECOND)
        isAm = hour < 12
        val dateFormatSymbols = DateFormatSymbols();
        val amPmStrings: Array<String> = dateFormatSymbols.amPmStrings;
        amString = amPmStrings[0];
        pmString = amPmStrings[1];
        amPmButton.text = if (isAm) amString else pmString

        amPmButton.setOnClickListener { view -> onAmPmClicked(this,view)}

        // isEnabled may already be false from the inflation attributes; calling setEnabled then
        // passes that state on to the child controls.
        if (!isEnabled) {
            setEnabled(false);
        }
    }

    /**
     * Expects a 0..23 value; the setter reformats it for the hour picker and refreshes the AM/PM
     * label.
     */
    var currentHour: Int
        get() = hour
        set(currentHour) {
            hour = currentHour;
            updateHourPicker()
        }

    var currentMinute: Int
        get() = minute
        set(currentMinute) {
            minute = currentMinute;
            updateMinutePicker()
        }

    var currentSecond: Int
        get() = second
        set(currentSecond) {
            second = currentSecond;
            updateSecondPicker()
        }

    fun setIs24HourView(is24HourView: Boolean) {
        // Acts only on a real change; the range is switched before the value is re-applied so the
        // picker accepts the remapped hour, e.g. hour 15 shows as 15 in 24-hour mode and as 3 in
        // 12-hour mode.
        if (this.is24HourView != is24HourView) {
            this.is24HourView = is24HourView;
            updateHourRange();
            updateHourPicker();
        }
    }

    fun setOnTimeChangedListener(onTimeChangedListener: OnTimeChangedListener?) {
        this.onTimeChangedListener = onTimeChangedListener;
    }

    private fun updateHourRange() {
        if(is24HourView) {
            hourPicker.setMinValue(0)
            hourPicker.setMaxValue(23)
            hourPicker.setFormatter(twoDigitFormatter)
            amPmButton.visibility = View.GONE
        } else {
            hourPicker.setMinValue(1)
            hourPicker.setMaxValue(12)
            hourPicker.setFormatter(null);
            amPmButton.visibility = View.VISIBLE
        }
    }

    private fun dispatchTimeChanged() {
        // Reports the stored fields rather than the picker values, so listeners receive a 0..23
        // hour.
        onTimeChangedListener!!.onTimeChanged(this, this.hour, this.minute, this.second)
    }

    private fun updateHourPicker() {
        // Maps the 0..23 hour to the 12-hour display: 15 becomes 3 (PM), 0 becomes 12 (AM), and 12
        // stays 12 (PM).
        var hour: Int = this.hour
        if (!is24HourView) {
            if(hour > 12) {
                hour -= 12
            } else if(hour == 0) {
                hour = 12
            }
        }
        hourPicker.setValue(hour)
        isAm = this.hour < 12
        amPmButton.text = if (isAm) amString else pmString
        dispatchTimeChanged()
    }

    private fun updateMinutePicker() {
        minutePicker.setValue(this.minute)
        dispatchTimeChanged()
    }

    private fun updateSecondPicker() {
        secondPicker.setValue(this.second)
        dispatchTimeChanged()
    }

    companion object {
        private fun onHourValueChanged(
            timePicker: TimePicker,
            picker: NumberPicker,
            oldVal: Int,
            newVal: Int
        ) {
            timePicker.hour = newVal;
            // In 12-hour mode, map the picker value (1..12) back to 0..23 using the AM/PM state
            if (!timePicker.is24HourView) {
                // A picker value of 12 marks the start of a half day: 12 with AM gives 0, 12 with
                // PM gives 0 + 12 = 12, and 3 with PM gives 15.
                if (timePicker.hour == 12) {
                    timePicker.hour = 0;
                }
                if (!timePicker.isAm) {
                    timePicker.hour += 12;
                }
            }
            timePicker.dispatchTimeChanged();
        }

        private fun onMinuteValueChanged(
            timePicker: TimePicker,
            minutePicker: NumberPicker,
            oldVal: Int,
            newVal: Int
        ) {
            timePicker.minute = newVal;
            timePicker.dispatchTimeChanged();
        }

        /**
         * Flips the half of the day while the 12-hour display stays the same, so the hour picker
         * needs no update: 9 becomes 21 and 15 becomes 3.
         */
        private fun onAmPmClicked(timePicker: TimePicker, amPmView: View) {
            timePicker.requestFocus()
            val wasAm = timePicker.isAm

            if(wasAm) {
                // The guards keep hour within 0..23 even if isAm disagrees with it.
                if (timePicker.hour < 12) {
                    timePicker.hour += 12
                }
            } else {
                if (timePicker.hour >= 12) {
                    timePicker.hour -= 12
                }
            }

            timePicker.isAm = !wasAm
            // The label is chosen from the old state, so it shows the opposite of what was shown
            // before.
            timePicker.amPmButton.text = if (wasAm) timePicker.pmString else timePicker.amString
            timePicker.dispatchTimeChanged();
        }

        private fun formatTwoDigits(value: Int): String {
            return String.format("%02d", value)
        }

        /**
         * No-op listener installed by the constructor, so dispatches have a target until a caller
         * supplies one.
         */
        private val defaultListener = object : OnTimeChangedListener {
            override fun onTimeChanged(
                view: TimePicker,
                hourOfDay: Int,
                minute: Int,
                second: Int,
            ) {
            }
        }

        /**
         * Pads minute, second and 24-hour hour values to two digits, e.g. 5 shows as 05.
         */
        private val twoDigitFormatter = NumberPicker.Formatter { value -> formatTwoDigits(value) }
    }
}
