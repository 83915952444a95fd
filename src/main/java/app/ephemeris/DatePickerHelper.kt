/*
 * Shows chained time and date dialogs that read a timestamp through getDate and write the edited
 * one through setDate, using TimeUtils.timeZoneID. The change-date action of showDateDialog's time
 * picker opens showDatePicker. That dialog's neutral button commits the date and reopens the time
 * picker.
 */
package app.ephemeris

import android.app.DatePickerDialog
import android.content.DialogInterface
import app.calendar.TimeUtils
import app.camera.DateUtils
import com.dorvodor.photographertools.common.MainActivity
import com.dorvodor.photographertools.common.StringResourceIds
import com.dorvodor.photographertools.common.TimePickerHelper

object DatePickerHelper {

    fun showDateDialog(
        disableGoToToday: Boolean,
        getDate: () -> Long,
        setDate: (Long) -> Unit,
    ) {
        val sessionTime = getDate()
        val ds = DateUtils.getTimeFields(sessionTime, TimeUtils.timeZoneID)
        // The callback keeps the date part of sessionTime and replaces only the clock fields; a
        // two-element result sets the seconds to 0.
        TimePickerHelper.showTimePicker(
            MainActivity.instance,
            null,
            ds.first, ds.second, ds.third,
            { th -> setDate(DateUtils.withTime(sessionTime, th[0], th[1], if (th.size == 3) th[2] else 0, TimeUtils.timeZoneID)) },
            MainActivity.instance.getString(StringResourceIds.button_change_date),
            { showDatePicker(disableGoToToday, getDate, setDate) },
            true,
        )
    }

    fun showDatePicker(
        disableGoToToday: Boolean,
        getDate: () -> Long,
        setDate: (Long) -> Unit,
    ) {
        val sessionTime = getDate()
        // DatePickerDialog months are zero-based, so month + 1 converts to the one-based month
        // DateUtils.setDate receives; March arrives as 2 and is passed as 3.
        val listener = DatePickerDialog.OnDateSetListener { datePicker, year, month, day ->
            setDate(DateUtils.setDate(sessionTime, year, month + 1, day, TimeUtils.timeZoneID))
        }
        val ds = DateUtils.getDateFields(sessionTime, TimeUtils.timeZoneID)
        // The month from getDateFields is treated as one-based and lowered by 1 for the dialog,
        // which the listener's month + 1 undoes.
        val dialog = DatePickerDialog(
            MainActivity.instance, null,
            ds.first, ds.second - 1, ds.third,
        )
        // The dialog was built without a listener, so this button forwards the picker's current
        // fields to the listener itself.
        dialog.setButton(
            DialogInterface.BUTTON_POSITIVE,
            MainActivity.instance.getString(StringResourceIds.button_ok)
        ) { dialog, _ ->
            val dp = (dialog as DatePickerDialog).datePicker
            listener.onDateSet(dp, dp.year, dp.month, dp.dayOfMonth)
        }
        dialog.setButton(
            DialogInterface.BUTTON_NEUTRAL,
            MainActivity.instance.getString(StringResourceIds.button_change_time)
        ) { dlg, _ ->
            val dp = (dlg as DatePickerDialog).datePicker
            listener.onDateSet(dp, dp.year, dp.month, dp.dayOfMonth)
            // Runs after the date is committed, so showDateDialog's getDate sees it if setDate
            // updates what getDate returns.
            showDateDialog(disableGoToToday, getDate, setDate)
        }
        dialog.setButton(
            DialogInterface.BUTTON_NEGATIVE,
            MainActivity.instance.getString(StringResourceIds.action_cancel)
        ) { _, _ -> }
        // These bounds keep the user from picking dates outside TimeUtils' range.
        dialog.datePicker.minDate = TimeUtils.minDate().timeInMillis
        dialog.datePicker.maxDate = TimeUtils.maxDate().timeInMillis
        dialog.datePicker.firstDayOfWeek = MainActivity.getFirstDayOfWeek()
        dialog.show()
    }
}
