/*
 * When the watched animation ends, the given view is set to GONE. Start and repeat are ignored.
 */
package com.dorvodor.photographertools.common

import android.view.View
import android.view.animation.Animation

class HideViewOnFinishListener(private val view: View) : Animation.AnimationListener {

    override fun onAnimationRepeat(animation: Animation) {
    }

    override fun onAnimationEnd(animation: Animation) {
        view.visibility = View.GONE
    }

    override fun onAnimationStart(animation: Animation) {
    }
}
