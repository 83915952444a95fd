/*
 * Holds an activity set by attachTo and colours its status bar in start. Calling start before
 * attachTo throws, because the lateinit field is still unset.
 */
package ui

import android.app.Activity
import android.util.TypedValue

/**
 * Dresses an activity's window once its content is set: the status bar takes the theme's dark
 * primary colour.
 */
class ActivityHelper {
    private lateinit var activity: Activity

    fun attachTo(activity: Activity): ActivityHelper {
        this.activity = activity
        return this
    }

    fun start() {
        val value = TypedValue()
        // A theme without colorPrimaryDark leaves the bar's colour unchanged.
        if (activity.theme.resolveAttribute(androidx.appcompat.R.attr.colorPrimaryDark, value, true)) {
            activity.window.statusBarColor = value.data
        }
    }
}
