/*
 * Shows a 24-hour time picker and reports the chosen time to a callback as an array of hour,
 * minute and second. showTimePicker uses the platform TimePickerDialog when seconds are not
 * wanted, reporting the second as 0, and TimePickerDialog2 otherwise. An optional neutral button
 * reads the picker's current values and pushes them through the same time listener. Only after
 * that does it call the button callback.
 */
package com.dorvodor.photographertools.common

import android.app.TimePickerDialog
import android.content.Context
import android.content.DialogInterface
import android.widget.TimePicker
import com.dorvodor.photographertools.common.controls.TimePickerDialog2

object TimePickerHelper {
    /**
     * Adapts TimePickerDialog2's listener to the array callback so that both dialog paths deliver
     * the same shape.
     */
    private class TimeSetCallbackAdapter(private val callback: (Array<Int>) -> Unit) : TimePickerDialog2.OnTimeSetListener {
        override fun onTimeSet(view: com.solriza.controls.TimePicker?, hourOfDay: Int, minute: Int, seconds: Int) {
            callback.invoke(arrayOf(hourOfDay, minute, seconds))
        }
    }

    private fun notifyTimeSet(callback: (Array<Int>) -> Unit, view: TimePicker?, hourOfDay: Int, minute: Int) {
        // The platform dialog has no seconds field, so the array always ends in 0.
        callback.invoke(arrayOf(hourOfDay, minute, 0))
    }

    private fun notifyDialogOk(
        dialog: TimePickerDialog,
        listener: TimePickerDialog.OnTimeSetListener,
        callback: () -> Unit,
        dialogInterface: DialogInterface,
        i: Int,
    ) {
        // The current hour and minute are read from the dialog's saved-state bundle under the keys
        // hour and minute, and the view is passed as null.
        val savedState = dialog.onSaveInstanceState()
        listener.onTimeSet(null, savedState.getInt("hour"), savedState.getInt("minute"))
        callback.invoke()
    }

    private fun notifyDialogOkWithSeconds(
        dialog: TimePickerDialog2,
        listener: TimeSetCallbackAdapter,
        callback: () -> Unit,
        dialogInterface: DialogInterface,
        i: Int,
    ) {
        // Reads all three values straight from the picker, so the time callback runs before the
        // button callback.
        val timePicker = dialog.getTimePicker()
        listener.onTimeSet(null, timePicker.currentHour, timePicker.currentMinute, timePicker.currentSecond)
        callback.invoke()
    }

    fun showTimePicker(
        context: Context,
        title: String?,
        hour: Int,
        minute: Int,
        second: Int,
        callback: (Array<Int>) -> Unit,
        buttonText: String?,
        buttonCallback: (() -> Unit)?,
        withSeconds: Boolean = false,
    ) {
        if (!withSeconds) {
            val listener = TimePickerDialog.OnTimeSetListener { view, hour, minute -> notifyTimeSet(callback, view, hour, minute) }
            val timeSetListener = listener
            // The final true selects 24-hour mode.
            val dialog = TimePickerDialog(context, listener, hour, minute, true)
            if (title != null) {
                dialog.setTitle(title)
            }
            // The button is added only when both its text and its callback are given.
            if (buttonText != null && buttonCallback != null) {
                dialog.setButton(
                    DialogInterface.BUTTON_NEUTRAL,
                    buttonText
                ) { dialogInterface, i ->
                    notifyDialogOk(dialog, timeSetListener, buttonCallback, dialogInterface, i)
                }
            }
            dialog.show()
            return
        }

        val timeSetListener = TimeSetCallbackAdapter(callback)
        val dialog = TimePickerDialog2(context, timeSetListener, hour, minute, second, true)
        if (title != null) {
            dialog.setTitle(title)
        }
        if (buttonText != null && buttonCallback != null) {
            dialog.setButton(DialogInterface.BUTTON_NEUTRAL, buttonText) { dialogInterface, i ->
                notifyDialogOkWithSeconds(dialog, timeSetListener, buttonCallback, dialogInterface, i)
            }
        }
        dialog.show()
    }
}
