/*
 * A ProgressBar that delays its own appearance: if it was visible when constructed but is not
 * visible once attached to a window, it is shown only after MIN_DELAY ms, and the moment it
 * appears is stored in mStartTime. Detaching cancels any pending show or hide and resets
 * mStartTime to -1, meaning not shown.
 */
package com.dorvodor.photographertools.common.controls

import android.content.Context
import android.os.SystemClock
import android.util.AttributeSet
import android.widget.ProgressBar

class ContentLoadingProgressBar : ProgressBar {
  companion object {
    const val MIN_DELAY = 500L // ms
  }

  var mStartTime = -1L
  private var attached = false

  /**
   * Read during construction, after the ProgressBar constructor has applied any visibility from
   * XML attributes.
   */
  private val wasVisibleAtCreate = visibility == VISIBLE

  constructor(context: Context) : super(context, null, 0)
  constructor(context: Context, attrs: AttributeSet?) : super(context, attrs, 0)
  constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

  private val hideRunnable = Runnable { hideNow() }

  private fun hideNow() {
    visibility = GONE
    mStartTime = -1
  }

  private val showRunnable = Runnable { showNow() }

  private fun showNow() {
    mStartTime = SystemClock.uptimeMillis()
    visibility = VISIBLE
  }

  override fun onAttachedToWindow() {
    super.onAttachedToWindow()
    attached = true
    if (wasVisibleAtCreate && visibility != VISIBLE) {
      postDelayed(showRunnable, MIN_DELAY)
    }
  }

  override fun onDetachedFromWindow() {
    super.onDetachedFromWindow()

    attached = false

    removeCallbacks(hideRunnable)
    removeCallbacks(showRunnable)

    // Hides the bar on detach only if it started hidden and showNow has run since.
    if (!wasVisibleAtCreate) {
      if (mStartTime != -1L) {
        visibility = GONE
      }
    }

    mStartTime = -1
  }
}
