package com.dorvodor.photographertools.common

import android.text.InputFilter
import android.text.SpannableString
import android.text.Spanned
import android.text.TextUtils
import java.util.Locale

class LowerCaseInputFilter : InputFilter.AllCaps() {
    /**
     * Returns null when the text has no upper-case letter, which keeps the input unchanged.
     */
    override fun filter(source: CharSequence, start: Int, end: Int, dest: Spanned, dstart: Int, dend: Int): CharSequence? {
        // Look for an upper-case letter in the new text
        var i = start
        while (i < end) {
            if (Character.isUpperCase(source[i])) {
                break
            }
            ++i
        }
        if (i == end) return null // No changes

        // Generate the lower-case version
        val v = CharArray(end - start)
        TextUtils.getChars(source, start, end, v, 0)
        // Lower-casing uses the default locale, so the result depends on the device language.
        val s = String(v).lowercase(Locale.getDefault())

        // Keep the spans of the source on the lower-case text
        if (source is Spanned) {
            val sp = SpannableString(s)
            // Spans are copied with the same offsets, which assumes lower-casing kept the length
            // of the text.
            TextUtils.copySpansFrom(source, start, end, null, sp, 0)
            return sp
        } else {
            return s
        }
    }
}
