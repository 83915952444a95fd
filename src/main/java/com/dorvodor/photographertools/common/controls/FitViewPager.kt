/*
 * A ViewPager that sets its height to the tallest of its first two children. It also watches for a
 * short downward drag and reports it to mEphemerisController through onSwipeDown.
 * dispatchTouchEvent passes every event to the gesture detector first, and an event the detector
 * claims never reaches the pager.
 */
package com.dorvodor.photographertools.common.controls

import android.content.Context
import android.util.AttributeSet
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.View
import androidx.viewpager.widget.ViewPager
import app.ephemeris.MapFragment

class FitViewPager : ViewPager {

  var mEphemerisController: MapFragment? = null

  private var gestureDetector: GestureDetector? = null
  protected fun initGestureDetector() {
    if (gestureDetector == null) {
      val gestureListener = object : GestureDetector.OnGestureListener {

        override fun onSingleTapUp(motionEvent: MotionEvent): Boolean {
          return false
        }

        private var downX = 0f
        private var downY = 0f
        private var scrolled = false
        // Pixels of movement, measured from the touch-down point.
        private val threshold = 30

        override fun onDown(motionEvent: MotionEvent): Boolean {
          downX = motionEvent.x
          downY = motionEvent.y
          scrolled = false
          return false
        }

        override fun onShowPress(motionEvent: MotionEvent) {
        }

        // Uses the total offset since onDown rather than the incremental dx and dy. For example, a
        // down at (100,100) and a move to (110,140) gives dx1 10 and dy1 40, so onSwipeDown fires
        // once and only that event is claimed. Once scrolled is set, later moves return false and
        // go to the pager, and a sideways offset of 30 or more is never claimed.
        override fun onScroll(e1: MotionEvent?, e2: MotionEvent, dx: Float, dy: Float): Boolean {
          val dx1 = e2.x - downX
          val dy1 = e2.y - downY

          if (!scrolled && mEphemerisController != null && Math.abs(dx1) < threshold) {
            if (dy1 > threshold) {
              mEphemerisController!!.onSwipeDown()
              scrolled = true
            }
            return scrolled
          }
          return false
        }

        override fun onLongPress(motionEvent: MotionEvent) {
        }

        override fun onFling(e1: MotionEvent?, e2: MotionEvent, vx: Float, vy: Float): Boolean {
          return false
        }

      }
      gestureDetector = GestureDetector(context, gestureListener)
    }
  }

  constructor(context: Context) : super(context) {
    initGestureDetector()
  }

  constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
    initGestureDetector()
  }

  override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
    if (gestureDetector?.onTouchEvent(ev) == true) {
      return true
    }
    return super.dispatchTouchEvent(ev)
  }

  override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
    // Measures at most two children. With no children maxHeight stays 0 and the pager gets zero
    // height.
    val activeChildren = Math.min(2, childCount)

    var maxHeight = 0

    for (i in 0..activeChildren - 1) {
      val child = getChildAt(i)
      // Height is UNSPECIFIED so each child reports its natural height.
      child.measure(widthMeasureSpec, View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED))
      val h = child.measuredHeight
      if (h > maxHeight) {
        maxHeight = h
      }
    }
    // The tallest child height becomes an exact height for the pager and its pages.
    val heightSpec = View.MeasureSpec.makeMeasureSpec(maxHeight, View.MeasureSpec.EXACTLY)
    super.onMeasure(widthMeasureSpec, heightSpec)

  }
}// end class
