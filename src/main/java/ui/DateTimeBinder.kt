/*
 * Fills an editor's title row in one call. It enables or locks the title, wires up or hides its
 * clear button, and writes time's local date and time into their text views. The labels are set
 * once, so they do not follow later changes to the Calendar.
 */
package ui

import android.app.Activity
import android.view.View
import android.widget.EditText
import android.widget.TextView
import app.common.DateTimeFormats
import app.common.TextHelper
import java.util.Calendar

/** An editor's title row: the title's clear button, and the date and time buttons showing time. */
object DateTimeBinder {
    @JvmStatic
    fun bind(activity: Activity, root: View, time: Calendar, readOnly: Boolean, titleId: Int, dateId: Int, timeId: Int, clearId: Int) {
        val title = root.findViewById<EditText>(titleId)
        val clear = root.findViewById<View>(clearId)
        title.isEnabled = !readOnly
        // In read-only mode the clear button is removed from the layout instead of being wired.
        if (readOnly) clear.visibility = View.GONE else TextHelper.bindClearButton(clear, title)
        root.findViewById<TextView>(dateId).text = DateTimeFormats.formatLocalDate(activity, time)
        root.findViewById<TextView>(timeId).text = DateTimeFormats.formatTimeOnly(activity, time)
    }
}
