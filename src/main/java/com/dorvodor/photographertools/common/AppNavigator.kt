/*
 * Two helpers. The first builds a numeric input dialog whose buttons report a value through a
 * callback. The second parses a picked exposure value into ExposureController and refreshes the
 * main activity's mode controller.
 */
package com.dorvodor.photographertools.common

import android.app.Activity
import android.app.AlertDialog
import android.text.InputType
import android.widget.EditText

/** Dialogs that the pages open to ask for a value. */
object AppNavigator {
    /**
     * Asks for a number (a cloud layer's height in metres): the field starts at initial, the message
     * names the layer (label) and its usual range min to max; Reset gives defaultValue, and a
     * negative number turns the layer off. onResult gets the number set.
     */
    fun showInputDialog(activity: Activity, title: String, message: String, initial: Double, label: String,
                        min: Double, max: Double, defaultValue: Double, onResult: (Double) -> Unit) {
        val input = EditText(activity)
        // Signed decimal input lets the user type the negative value that turns a layer off.
        input.inputType = InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_FLAG_DECIMAL or InputType.TYPE_NUMBER_FLAG_SIGNED
        // initial.toString() shows the Double's own form, so 1500 appears as 1500.0.
        input.setText(initial.toString())
        // Set reports only text that parses as a Double, so blank or invalid input does nothing.
        // Cancel never calls onResult.
        AlertDialog.Builder(activity)
            .setTitle(title)
            .setMessage("$message\n$label: ${min.toInt()} – ${max.toInt()}")
            .setView(input)
            .setPositiveButton(StringResourceIds.action_set) { _, _ ->
                input.text.toString().toDoubleOrNull()?.let(onResult)
            }
            .setNeutralButton(StringResourceIds.action_reset) { _, _ -> onResult(defaultValue) }
            .setNegativeButton(StringResourceIds.action_cancel, null)
            .show()
    }

    /** An exposure value picked from the list (ExposureValueListActivity) becomes the scene's target EV. */
    fun navigateToPosition(activity: MainActivity, ev: String) {
        // parseNumber's result is forced with !!, so a null result throws before targetEv changes.
        // A null modeController skips the refresh.
        app.ephemeris.ExposureController.targetEv = com.solriza.photo.StringUtils.parseNumber(ev)!!.toDouble()
        activity.modeController?.refreshView()
    }
}
