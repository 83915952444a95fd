// Stand-in for the rounded-rectangle page indicator (com.viewpagerindicator, a fork of ViewPagerIndicator
// that is not served): a row of small rounded rectangles, one a page of its ViewPager, each in the colour
// its colour provider (a_2) gives for the page, the page shown solid and the others faded.
package com.viewpagerindicator

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View
import androidx.viewpager.widget.ViewPager

class RoundedRectanglePageIndicator @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : View(context, attrs) {
    /** The colour of the page at a position. */
    interface a_2 {
        fun a(position: Int): Int
    }

    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val density = resources.displayMetrics.density
    private var pager: ViewPager? = null
    private var colors: a_2? = null

    fun setViewPager(pager: ViewPager) {
        this.pager = pager
        pager.addOnPageChangeListener(object : ViewPager.SimpleOnPageChangeListener() {
            override fun onPageSelected(position: Int) = invalidate()
        })
        invalidate()
    }

    fun setColorProvider(colors: a_2?) {
        this.colors = colors
        invalidate()
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        setMeasuredDimension(getDefaultSize(suggestedMinimumWidth, widthMeasureSpec), (6 * density).toInt() + paddingTop + paddingBottom)
    }

    override fun onDraw(canvas: Canvas) {
        val pager = pager ?: return
        val count = pager.adapter?.count ?: return
        if (count == 0) return
        val slot = (width - paddingLeft - paddingRight) / count.toFloat()
        val gap = slot / 5
        for (i in 0 until count) {
            paint.color = colors?.a(i) ?: Color.GRAY
            if (i != pager.currentItem) paint.alpha = 0x50
            val left = paddingLeft + i * slot + gap / 2
            canvas.drawRoundRect(RectF(left, paddingTop.toFloat(), left + slot - gap, height - paddingBottom.toFloat()), 2 * density, 2 * density, paint)
        }
    }
}
