/*
 * Returns Android's Log rendering of a throwable with its stack trace.
 */
package app.util

import android.util.Log

/** The text a log line shows for an error: its message and stack trace. */
object ErrorFormatter {
    fun format(e: Throwable?): String = Log.getStackTraceString(e)
}
