/*
 * Forwards each message to android.util.Log at debug, info, warning or error level under several
 * interchangeable names. A null message reaches Log as the text "null" through toString.
 */
package app.common

import android.util.Log

/**
 * The app's log calls, under the names its callers use, written through android.util.Log.
 */
object Logger {
    fun d(tag: String?, msg: String?) { Log.d(tag, msg.toString()) }

    fun debug(tag: String?, msg: String?) { Log.d(tag, msg.toString()) }

    fun logDebug(tag: String?, msg: String?) { Log.d(tag, msg.toString()) }

    fun info(tag: String?, msg: String?) { Log.i(tag, msg.toString()) }

    fun logInfo(tag: String?, msg: String?) { Log.i(tag, msg.toString()) }

    fun log(tag: String?, msg: String?) { Log.i(tag, msg.toString()) }

    fun logLine(tag: String?, msg: String?) { Log.i(tag, msg.toString()) }

    /**
     * This is the only warning-level entry.
     */
    fun warn(tag: String?, msg: String?) { Log.w(tag, msg.toString()) }

    fun e(tag: String?, msg: String?) { Log.e(tag, msg.toString()) }

    fun error(tag: String?, msg: String?) { Log.e(tag, msg.toString()) }

    fun logError(tag: String?, msg: String?) { Log.e(tag, msg.toString()) }
}
