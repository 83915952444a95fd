/*
 * Vertical scroll view that forwards each scroll change to its listener and signals idle when a
 * user scroll settles. A change in the top offset reschedules a single 200 ms runnable, and the
 * touching and moved flags that ACTION_MOVE sets decide who reports idle: the runnable once a
 * fling ends with the finger up, or ACTION_UP for a drag held still past the timeout.
 */
package com.solriza.common

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.widget.ScrollView
import kotlin.math.abs

class ResponsiveScrollView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) :
    ScrollView(context, attrs, defStyleAttr) {

    interface OnScrollListener {
        fun onScrolled(view: ResponsiveScrollView, left: Int, top: Int, oldLeft: Int, oldTop: Int)
        fun onScrollIdle(view: ResponsiveScrollView)
    }

    var onScrollListener: OnScrollListener? = null
    private var scrollCheck: Runnable? = null
    private var touching = false
    private var moved = false

    override fun onScrollChanged(left: Int, top: Int, oldLeft: Int, oldTop: Int) {
        super.onScrollChanged(left, top, oldLeft, oldTop)
        if (abs(oldTop - top) > 0) {
            // Report idle once no further vertical scroll arrives within 200 ms
            scrollCheck?.let { removeCallbacks(it) }
            scrollCheck = object : Runnable {
                override fun run() {
                    if (moved && !touching) {
                        onScrollListener?.onScrollIdle(this@ResponsiveScrollView)
                    }
                    moved = false
                    scrollCheck = null
                }
            }
            postDelayed(scrollCheck, 200)
        }
        onScrollListener?.onScrolled(this, left, top, oldLeft, oldTop)
    }

    override fun onTouchEvent(ev: MotionEvent): Boolean {
        when (ev.action) {
            MotionEvent.ACTION_UP -> {
                // Example: drag, pause over 200 ms with the finger down, then lift; the runnable
                // has already cleared moved, so idle fires here instead.
                if (touching && !moved) {
                    onScrollListener?.onScrollIdle(this)
                }
                touching = false
            }
            MotionEvent.ACTION_MOVE -> {
                touching = true
                moved = true
            }
        }
        return super.onTouchEvent(ev)
    }
}
