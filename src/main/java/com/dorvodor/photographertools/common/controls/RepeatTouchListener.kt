/*
 * Posts a repeating runnable on the main thread when a press starts and removes it when the press
 * ends. The runnable calls performLongClick on the pressed view and posts itself again after
 * interval milliseconds, so it keeps running for as long as target is set.
 */
package com.dorvodor.photographertools.common.controls

import android.os.Handler
import android.os.Looper
import android.view.MotionEvent
import android.view.View

/**
 * Keeps a held step button stepping: once the press has lasted a long press, the button's long
 * click (one step) repeats every interval until it is let go. The touch is left to the view.
 */
class RepeatTouchListener(private val interval: Long = 100L) : View.OnTouchListener {
    private val handler = Handler(Looper.getMainLooper())
    private var target: View? = null
    private val repeat = object : Runnable {
        override fun run() {
            // A null target stops the chain without posting it again.
            val view = target ?: return
            view.performLongClick()
            handler.postDelayed(this, interval)
        }
    }

    override fun onTouch(v: View, event: MotionEvent): Boolean {
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                target = v
                // Removing any pending run first keeps a second DOWN from starting a second chain.
                handler.removeCallbacks(repeat)
                // For example, with a 500 ms long-press timeout and the default interval of 100,
                // the first repeat comes at 600 ms, then every 100 ms.
                handler.postDelayed(repeat, android.view.ViewConfiguration.getLongPressTimeout() + interval)
            }
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                handler.removeCallbacks(repeat)
                target = null
            }
        }
        return false
    }
}
