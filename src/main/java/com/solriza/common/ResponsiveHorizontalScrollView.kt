/*
 * Horizontal scroll view that passes every scroll change to its listener and reports when a
 * user-driven scroll comes to rest. Each horizontal offset change restarts one 200 ms delayed
 * check, and the touching and moved flags that ACTION_MOVE sets decide who reports idle: that
 * check after the finger lifts, or ACTION_UP itself. Programmatic scrolls never set moved, so they
 * produce onScrolled calls but no idle report.
 */
package com.solriza.common

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.widget.HorizontalScrollView
import kotlin.math.abs

class ResponsiveHorizontalScrollView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
HorizontalScrollView(context, attrs, defStyleAttr) {

    interface OnScrollListener {
        fun onScrolled(view: ResponsiveHorizontalScrollView, left: Int, top: Int, oldLeft: Int, oldTop: Int);
        fun onScrollIdle(view: ResponsiveHorizontalScrollView)
    }

    var onScrollListener: OnScrollListener? = null
    private var scrollCheck: Runnable? = null
    /**
     * Cleared on lift, so the delayed check stays silent while a finger is still down.
     */
    private var touching = false;
    private var moved = false;

    override fun onScrollChanged(left: Int, top: Int, oldLeft: Int, oldTop: Int) {
        super.onScrollChanged(left, top, oldLeft, oldTop)
        if (abs(oldLeft - left) > 0) {
            // Report idle once no further horizontal scroll arrives within 200 ms
            scrollCheck?.let { removeCallbacks(it) }
            scrollCheck = object : Runnable {
                override fun run() {
                    if ( moved && !touching) {
                        onScrollListener?.onScrollIdle(this@ResponsiveHorizontalScrollView)
                    }
                    // Clearing moved while the finger is still down lets ACTION_UP report idle for
                    // a drag that stopped before the lift.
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
                if ( touching && !moved) {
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
