/*
 * Builds list row backgrounds as state lists of flat colours, with one colour drawable shared by
 * the three highlight states.
 */
package graphics

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.graphics.drawable.StateListDrawable

object DrawableFactory {
    /**
     * A list row's background: [selectedColor] while the row is pressed, selected or activated,
     * clear otherwise; with [animate] the colour fades in and out.
     */
    fun createBackground(context: Context, selectedColor: Int, animate: Boolean): Drawable {
        val states = StateListDrawable()
        val selected = ColorDrawable(selectedColor)
        states.addState(intArrayOf(android.R.attr.state_pressed), selected)
        states.addState(intArrayOf(android.R.attr.state_selected), selected)
        states.addState(intArrayOf(android.R.attr.state_activated), selected)
        // The empty state set matches every state, and a state list takes the first entry that
        // matches, so this clear fallback has to come after the highlight entries.
        states.addState(intArrayOf(), ColorDrawable(Color.TRANSPARENT))
        if (animate) {
            // The platform's short animation time, in milliseconds, serves for both fading in and
            // fading out.
            val duration = context.resources.getInteger(android.R.integer.config_shortAnimTime)
            states.setEnterFadeDuration(duration)
            states.setExitFadeDuration(duration)
        }
        return states
    }
}
