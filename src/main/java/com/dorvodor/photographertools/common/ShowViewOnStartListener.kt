package com.dorvodor.photographertools.common

import android.view.View
import android.view.animation.Animation

/**
 * Makes the given view VISIBLE as soon as the animation it watches starts; the end and repeat
 * events do nothing.
 */
class ShowViewOnStartListener(private val view: View) : Animation.AnimationListener {

    override fun onAnimationStart(animation: Animation) {
        view.visibility = View.VISIBLE
    }

    override fun onAnimationEnd(animation: Animation) {
    }

    override fun onAnimationRepeat(animation: Animation) {
    }
}
