/*
 * Draws a horizontally scrollable bar chart of tide heights sampled every 10 minutes. On the first
 * draw, drawTideBars fills mTideHeights with one sample per pixel of width, starting before the
 * current time rounded down to 10 minutes. It then draws the window of bars that begins at
 * startIndex, scaled to that window's own range. The touch listener shares startIndex and offsetX
 * with drawing: a drag moves startIndex by whole 10-pixel bars and offsetX by the remainder.
 */
package com.dorvodor.photographertools.common.tide

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import app.calendar.TimeUtils
import app.ephemeris.SolarState
import java.util.Calendar

class TideChart : View {

    @Transient
    private var offsetX: Int = 0
    @Transient
    private var startIndex: Int = 0
    var mTideHeights: FloatArray? = null
    private var touchStartX = -1f
    private var scrollOrigin = 0f
    private var paint: Paint? = null

    constructor(context: Context?) : super(context) {
        initPaint()
        initTouchListener()
    }

    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs) {
        initPaint()
        initTouchListener()
    }

    constructor(context: Context?, attrs: AttributeSet?, defStyle: Int) : super(context, attrs, defStyle) {
        initPaint()
        initTouchListener()
    }

    /**
     * Sampling happens only once, so a later width change keeps the old array; width 300 gives 300
     * samples and startIndex 100, so the first sample lies 1000 minutes before now.
     */
    private fun drawTideBars(canvas: Canvas) {
        if (mTideHeights == null) {
            val c = TimeUtils.now().clone() as Calendar
            mTideHeights = FloatArray(this.width)
            startIndex = this.width / 3
            c.set(Calendar.MINUTE, c.get(Calendar.MINUTE) / 10 * 10) // Make minute to multiples of 10
            c.set(Calendar.SECOND, 0)
            c.set(Calendar.MILLISECOND, 0)

            c.add(Calendar.MINUTE, -startIndex * 10) // Read backwards
            for (i in mTideHeights!!.indices) {
                mTideHeights!![i] = SolarState.searcher!!.valueAt(SolarState.zone!!, c, false).toFloat()
                c.add(Calendar.MINUTE, 10) // All the time data use 10 mins in between
            }
        }

        // Shift by the current scroll offset
        canvas.translate(offsetX.toFloat(), 0f)

        // One bar per 10 pixels plus one more; width 300 gives 31.
        val count = this.width / 10 + 1 // bars visible
        var max = Int.MIN_VALUE.toFloat()
        var min = Int.MAX_VALUE.toFloat()
        for (i in 0 until count) {
            if (mTideHeights!![startIndex + i] > max) {
                max = mTideHeights!![startIndex + i]
            }
            if (mTideHeights!![startIndex + i] < min) {
                min = mTideHeights!![startIndex + i]
            }
        }

        // Pads the range by 20% on each side and rounds outward: min 1.2 and max 3.2 give padding
        // 0.4, so the scale runs from 0 to 4.
        val padding = ((max - min) * 0.2).toFloat()
        min = Math.floor((min - padding).toDouble()).toFloat()
        max = Math.ceil((max + padding).toDouble()).toFloat()

        val h = this.height
        val d = max - min
        for (i in 0 until count) {
            val height = mTideHeights!![startIndex + i]
            // On that 0 to 4 scale with h 400, a height of 2 gives a 200-pixel bar drawn up from
            // the bottom edge.
            val tide = (height - min) * h / d
            val left = i * 10
            if (left > this.width) {
                break
            }
            canvas.drawRect(left.toFloat(), h - tide, (left + 9).toFloat(), h.toFloat(), paint!!)
        }
        canvas.translate(-offsetX.toFloat(), 0f)
    }

    private fun initPaint() {
        paint = Paint(Paint.ANTI_ALIAS_FLAG)
        paint!!.color = -0xffff01
        paint!!.alpha = 128
        paint!!.style = Paint.Style.FILL
    }

    private fun initTouchListener() {
        this.setOnTouchListener { v, event ->
            var handled = false
            // Returning true on down is what makes Android deliver the following move and up
            // events to this listener.
            if (event.action == MotionEvent.ACTION_DOWN) {
                touchStartX = event.x
                scrollOrigin = startIndex.toFloat()
                handled = true
            } else if (event.action == MotionEvent.ACTION_UP) {
                touchStartX = -1f
                scrollOrigin = 0f
                handled = true
            } else if (event.action == MotionEvent.ACTION_MOVE) {
                val x = event.x
                val xOffset = x - touchStartX
                // Dragging right lowers startIndex, so earlier samples show; from 100, a 25-pixel
                // drag gives 97 and offsetX -5. Before sampling the upper bound is 0.
                startIndex = (scrollOrigin - xOffset / 10f).toInt()
                    .coerceIn(0, maxOf(0, (mTideHeights?.size ?: 0) - (this.width / 10 + 1)))

                offsetX = -(xOffset % 10).toInt()
                handled = true

                invalidate()
            }
            handled
        }
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        drawTideBars(canvas)
    }

    companion object
}
