/*
 * Dims a touched view to half opacity on ACTION_DOWN and restores full opacity on ACTION_UP or
 * ACTION_CANCEL.
 */
package com.dorvodor.photographertools.common.controls

import android.view.MotionEvent
import android.view.View

/**
 * Press feedback for an image button: the view is dimmed while a finger is on it. The touch goes
 * on to the view, so its click listeners still run.
 */
class PressListener : View.OnTouchListener {
    override fun onTouch(v: View, event: MotionEvent): Boolean {
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> v.alpha = 0.5f
            // CANCEL restores the opacity too, so a press taken over by a scrolling parent does
            // not leave the view dimmed.
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> v.alpha = 1f
        }
        return false
    }
}
