/*
 * Adjusts an input's keyboard flags and makes a tap on its label focus it.
 */
package app.common

import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.EditText

object SoftInputHelper {
    /**
     * Keeps the keyboard from taking the whole screen while [input] is edited, so the dialog stays
     * in view; a tap on [label] moves the focus to the input.
     */
    fun makeSmallInput(label: View?, input: EditText) {
        // The flags are OR-ed in, so any options already set on the input are kept.
        input.imeOptions = input.imeOptions or EditorInfo.IME_FLAG_NO_EXTRACT_UI or EditorInfo.IME_FLAG_NO_FULLSCREEN
        label?.setOnClickListener { input.requestFocus() }
    }
}
