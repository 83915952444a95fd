package app.ephemeris

import app.util.Action

/**
 * An option item with its value, default value and an optional callback.
 */
open class OptionItem(
    val option: String,            // option name
    val value: String, // current value
    private val defaultValue: String, // default value
    private val callback: Action?      // callback run by runCallback
) {

    /**
     * Does nothing when no callback was given.
     */
    fun runCallback() {
        callback?.invoke()
    }
}
