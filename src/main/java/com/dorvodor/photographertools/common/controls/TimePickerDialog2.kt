/*
 * Shows a modal dialog around a TimePicker with hour, minute and second fields. The dialog's title
 * mirrors the picked time, and its done button reports that time. The init block stores the
 * starting values, builds the title, adds the buttons, inflates the layout and seeds the picker,
 * then subscribes to the picker's changes. Each change flows through onTimeChanged into
 * updateTitle. The done button flows through onClick into notifyListener, which reads the values
 * back from the picker itself rather than from the stored fields.
 */
package com.dorvodor.photographertools.common.controls

import android.app.AlertDialog
import android.content.Context
import android.content.DialogInterface
import android.view.LayoutInflater
import android.view.Window
import com.dorvodor.photographertools.common.R
import com.dorvodor.photographertools.common.StringResourceIds
import com.dorvodor.photographertools.common.ViewIdConstants
import com.solriza.controls.TimePicker
import java.text.DateFormat
import java.util.Calendar

class TimePickerDialog2(
        context: Context,
        themeResId: Int,
        private val listener: OnTimeSetListener?,
        hour: Int,
        minute: Int,
        second: Int,
        is24HourView: Boolean
) :
        AlertDialog(context, themeResId), DialogInterface.OnClickListener,
        TimePicker.OnTimeChangedListener {

    /**
     * The picker found in the inflated layout; it is the only source of the values handed to the
     * listener.
     */
    private val timePicker: TimePicker

    private val timeFormat: DateFormat
    private val calendar: Calendar

    /**
     * Starting values only; onTimeChanged does not update them.
     */
    private var hour: Int = 0
    private var minute: Int = 0
    private var second: Int = 0
    private var is24HourView: Boolean = false

    init {
        this.hour = hour
        this.minute = minute
        this.second = second
        this.is24HourView = is24HourView

        requestWindowFeature(Window.FEATURE_NO_TITLE)

        // This formatter follows the device's 12- or 24-hour setting, so the title's format does
        // not follow is24HourView.
        timeFormat = android.text.format.DateFormat.getTimeFormat(context)

        calendar = Calendar.getInstance()
        // Must come after timeFormat and calendar are assigned, because updateTitle uses both.
        updateTitle(this.hour, this.minute, this.second)

        setButton(DialogInterface.BUTTON_POSITIVE, context.getText(StringResourceIds.action_done), this)
        // With a null listener, this button only dismisses the dialog.
        setButton(DialogInterface.BUTTON_NEGATIVE, context.getText(StringResourceIds.action_cancel), null as DialogInterface.OnClickListener?)

        val inflater = context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        val view = inflater.inflate(R.layout.time_picker_dialog, null)
        setView(view)
        timePicker = view.findViewById<TimePicker>(ViewIdConstants.timePicker)

// initialize state
        timePicker.currentHour = this.hour
        timePicker.currentMinute = this.minute
        timePicker.currentSecond = this.second
        timePicker.setIs24HourView(this.is24HourView)
        // From here on, each change in the picker reaches onTimeChanged and refreshes the title.
        timePicker.setOnTimeChangedListener(this)
    }

    /**
     * Passes theme 0, leaving the choice of theme to AlertDialog.
     */
    constructor(context: Context, listener: OnTimeSetListener?,
                hour: Int, minute: Int, second: Int, is24HourView: Boolean) : this(context, 0, listener, hour, minute, second, is24HourView) {
    }

    /**
     * Only the positive button has this dialog as its listener, so which is not checked.
     */
    override fun onClick(dialog: DialogInterface, which: Int) {
        notifyListener()
    }

    /**
     * Drops the picker's focus when the dialog stops, but only when a listener exists.
     */
    override fun onStop() {
        if (listener != null) {
            timePicker.clearFocus()
        }
        super.onStop()
    }

    /**
     * With no listener, the done button only closes the dialog; otherwise focus is dropped before
     * the three values are read from the picker.
     */
    private fun notifyListener() {
        if (listener != null) {
            timePicker.clearFocus()
            listener.onTimeSet(timePicker, timePicker.currentHour,
                    timePicker.currentMinute, timePicker.currentSecond)
        }
    }

    /**
     * Only the time fields of calendar are set, so the date stays as it was when calendar was
     * created. The short time format has no seconds, so they are appended as two digits: 14, 5, 7
     * yields "14:05" plus ":07" in a 24-hour locale.
     */
    private fun updateTitle(hour: Int, minute: Int, second: Int) {
        this.calendar.set(Calendar.HOUR_OF_DAY, hour)
        this.calendar.set(Calendar.MINUTE, minute)
        this.calendar.set(Calendar.SECOND, second)
        val time = this.timeFormat.format(calendar.time)
        val sInfo = "%02d".format(second)
        setTitle(time + ":" + sInfo)
    }

    override fun onTimeChanged(view: TimePicker, hour: Int, minute: Int, second: Int) {
        updateTitle(hour, minute, second)
    }

    /**
     * Exposes the picker so callers can adjust it after construction.
     */
    fun getTimePicker(): TimePicker {
        return timePicker
    }

    companion object

    /**
     * The callback interface used to indicate the user is done filling in
     * the time (they clicked on the done button).
     */
    interface OnTimeSetListener {

        /**
         * @param view The view associated with this listener.
         * @param hourOfDay The hour that was set.
         * @param minute The minute that was set.
         * @param second The second that was set.
         */
        fun onTimeSet(view: TimePicker?, hourOfDay: Int, minute: Int, second: Int)
    }
}
