/*
 * Turns raw touches on a view into calls on abstract hooks that a subclass implements, through a
 * GestureDetector built by initialize, which every constructor calls. The touch listener feeds
 * each event to the detector first. It then reports plain ACTION_DOWN and ACTION_UP events to
 * onTouchDown and onTouchUp, and returns the detector's answer. Scrolls and flings reach
 * subclasses as horizontal values only.
 */
package com.dorvodor.photographertools.common.slider

import android.content.Context
import android.util.AttributeSet
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.View

import java.util.Calendar

abstract class DraggableSlider : View, Slider<Calendar> {

    constructor(context: Context) : super(context) {
        initialize()
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        initialize()
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        initialize()
    }

    private var mGestureDetector: GestureDetector? = null

    fun initialize() {
        mGestureDetector = GestureDetector(context, object : GestureDetector.OnGestureListener {
            override fun onShowPress(e: MotionEvent) {
                onPressed(e)
            }

            override fun onSingleTapUp(e: MotionEvent): Boolean {
                return onSingleTap(e)
            }

            // Returning true makes the detector, and so the listener, claim the down event, so the
            // view keeps receiving the rest of the gesture.
            override fun onDown(e: MotionEvent): Boolean {
                return true
            }

            override fun onFling(e1: MotionEvent?, e2: MotionEvent, velocityX: Float, velocityY: Float): Boolean {
                // e1 may be null here; velocityY is dropped.
                return onFling(e1, e2, velocityX)
            }

            override fun onScroll(e1: MotionEvent?, e2: MotionEvent, distanceX: Float, distanceY: Float): Boolean {
                // distanceY is dropped, and the scroll is always reported as consumed.
                onScroll(distanceX)
                return true
            }

            override fun onLongPress(e: MotionEvent) {
                // Qualified with the outer class, since an unqualified call would resolve to this
                // listener's own onLongPress and recurse.
                this@DraggableSlider.onLongPress(e)
            }
        })

        setOnTouchListener { _, event ->
            val result = mGestureDetector!!.onTouchEvent(event)
            // Because the detector runs first, on an up event the tap or fling hook fires before
            // onTouchUp.
            if (event.action == MotionEvent.ACTION_DOWN) {
                onTouchDown(event)
            }
            if (event.action == MotionEvent.ACTION_UP) {
                onTouchUp(event)
            }
            result
        }

    }

    /**
     * event is the gesture's first down and may be null; event1 is the current event.
     */
    protected abstract fun onFling(event: MotionEvent?, event1: MotionEvent, velocityX: Float): Boolean
    protected abstract fun onPressed(event: MotionEvent)
    protected abstract fun onSingleTap(event: MotionEvent): Boolean
    protected abstract fun onScroll(distanceX: Float): Unit
    protected abstract fun onTouchUp(event: MotionEvent): Unit
    protected abstract fun onTouchDown(event: MotionEvent): Unit
    protected abstract fun onLongPress(event: MotionEvent): Unit

    private var mSavedX: Float = 0f
    private var isPressed: Boolean = false

}
