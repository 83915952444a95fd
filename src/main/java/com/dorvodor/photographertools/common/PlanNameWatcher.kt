/*
 * Enables or disables a name dialog's positive and neutral buttons as its text changes. Each
 * change trims the text and checks it in order: empty, then invalid by FileUtils.isValidFileName,
 * then equal to the original name. The first two show an error text, an unchanged name disables
 * the buttons silently, and any other name enables both buttons and hides the error.
 */
package com.dorvodor.photographertools.common

import android.app.AlertDialog
import android.content.DialogInterface
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.TextView
import app.common.FileUtils

class PlanNameWatcher(
    private val dialog: AlertDialog,
    private val errorMessage: TextView,
    private val originalName: String?
) : TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

    /**
     * Trimming means "Beach " matches an original "Beach" and disables both buttons. getButton
     * needs a shown dialog, which is why PlanManager first calls this from the show listener.
     */
    override fun afterTextChanged(s: Editable?) {
        val name = s?.toString()?.trim()
        if (name == null || name.isEmpty()) {
            dialog.getButton(DialogInterface.BUTTON_POSITIVE).isEnabled = false
            dialog.getButton(DialogInterface.BUTTON_NEUTRAL).isEnabled = false
            errorMessage.setText(R.string.toast_name_empty)
            errorMessage.visibility = View.VISIBLE
        } else if (!FileUtils.isValidFileName(name)) {
            dialog.getButton(DialogInterface.BUTTON_POSITIVE).isEnabled = false
            dialog.getButton(DialogInterface.BUTTON_NEUTRAL).isEnabled = false
            errorMessage.setText(R.string.toast_name_invalid)
            errorMessage.visibility = View.VISIBLE
        } else if (originalName != null && originalName == name) {
            dialog.getButton(DialogInterface.BUTTON_POSITIVE).isEnabled = false
            dialog.getButton(DialogInterface.BUTTON_NEUTRAL).isEnabled = false
            errorMessage.visibility = View.GONE
        } else {
            dialog.getButton(DialogInterface.BUTTON_POSITIVE).isEnabled = true
            dialog.getButton(DialogInterface.BUTTON_NEUTRAL).isEnabled = true
            errorMessage.visibility = View.GONE
        }
    }
}
