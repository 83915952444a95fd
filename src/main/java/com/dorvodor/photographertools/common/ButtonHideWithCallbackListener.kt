/*
 * Ties an animation to an ImageButton's visibility: the button is made visible when the animation
 * starts and hidden when it ends. After hiding the button, the optional callback runs.
 */
package com.dorvodor.photographertools.common

import android.view.View
import android.view.animation.Animation
import android.widget.ImageButton

/**
 * Each event casts the view to ImageButton, so a null view or a view of another type throws when
 * the animation starts or ends.
 */
class ButtonHideWithCallbackListener(view: View?, private val action: (() -> Unit)?) : Animation.AnimationListener {

    private val view : View?

    init {
        this.view = view
    }

    override fun onAnimationRepeat(animation: Animation) {
    }

    override fun onAnimationEnd(animation: Animation) {
        with (this.view as ImageButton) {
            visibility = View.GONE
        }

        // The callback runs after the button has been set to GONE; a null action is skipped.
        action?.invoke()
    }

    override fun onAnimationStart(animation: Animation) {
        with (this.view as ImageButton) {
            visibility = View.VISIBLE
        }
    }
}
