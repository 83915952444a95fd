/*
 * Checks feedback text after every edit: the input is trimmed, the dialog's positive button is
 * enabled only for non-empty text under 10000 characters, and the message view shows an error for
 * empty or over-long text and is hidden otherwise.
 */
package com.dorvodor.photographertools.common

import android.app.AlertDialog
import android.content.DialogInterface
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.TextView

class FeedbackTextWatcher(private val dialog: AlertDialog, private val messageView: TextView,
                          private val activity: MarkerActivity) : TextWatcher {

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
    }

    override fun afterTextChanged(editable: Editable?) {
        val button = dialog.getButton(DialogInterface.BUTTON_POSITIVE)
        if (editable == null) {
            button.isEnabled = false
            return
        }

        // Whitespace is trimmed before any check, so input made only of spaces or newlines counts
        // as empty and shows the empty message.
        val subject = editable.toString().trim()
        button.isEnabled = subject.isNotEmpty() && subject.length < 10000

        if (subject.isEmpty()) {
            messageView.text = activity.getString(StringResourceIds.message_feedback_is_empty)
            messageView.visibility = View.VISIBLE
        } else if (subject.length > 10000) {
            messageView.text = activity.getString(StringResourceIds.message_feedback_is_too_long)
            messageView.visibility = View.VISIBLE
        } else {
            messageView.text = ""
            messageView.visibility = View.GONE
        }
    }
}
