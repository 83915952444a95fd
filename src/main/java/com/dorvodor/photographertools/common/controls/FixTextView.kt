/*
 * A text view that always reports it cannot scroll horizontally or vertically, so any caller that
 * asks canScrollHorizontally or canScrollVertically treats it as not scrollable.
 */
package com.dorvodor.photographertools.common.controls

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView

class FixTextView : AppCompatTextView {
  constructor(context:Context) : super(context)
  constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)
  constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

  override fun canScrollHorizontally(direction: Int): Boolean {
    return false
  }

  override fun canScrollVertically(direction: Int): Boolean {
    return false
  }
}
