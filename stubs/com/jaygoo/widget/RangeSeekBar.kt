// Stand-in for the RangeSeekBar library (com.jaygoo.widget, not on Maven Central): a slider with
// one thumb (the single mode the app uses) over a range, snapped to the given number of steps. It
// draws a plain track and a round thumb, and a drag moves the thumb and tells the listener.
package com.jaygoo.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import kotlin.math.roundToInt

class RangeSeekBar @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : View(context, attrs) {
    companion object {
        const val SEEKBAR_MODE_SINGLE = 1
    }

    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)
    private var min = 0f
    private var max = 100f
    private var steps = 0
    private var value = 0f
    private var radius = 12f
    private var mode = SEEKBAR_MODE_SINGLE
    private var listener: OnRangeChangedListener? = null
    private var progressTop = -1

    fun setProgressRadius(radius: Float) {
        this.radius = radius
        invalidate()
    }

    /** The track's top (px) in the view; by default it runs through the middle. */
    fun setProgressTop(top: Int) {
        progressTop = top
        invalidate()
    }

    /**
     * The mode is stored but never read, so the bar keeps one thumb, unlike RangeSeekBar, whose
     * range mode shows two.
     */
    fun setSeekBarMode(mode: Int) {
        this.mode = mode
    }

    fun setRange(min: Float, max: Float) {
        this.min = min
        this.max = max
        setValue(value, false)
    }

    /** The step count: the values between min and max that the thumb can take (0 for any value). */
    fun setSteps(steps: Int) {
        this.steps = steps
        setValue(value, false)
    }

    fun setProgress(value: Float) = setValue(value, false)

    fun setOnRangeChangedListener(listener: OnRangeChangedListener?) {
        this.listener = listener
    }

    private fun setValue(newValue: Float, fromUser: Boolean) {
        var v = newValue.coerceIn(min, max)
        if (steps > 1 && max > min) {
            val step = (max - min) / (steps - 1)
            v = min + ((v - min) / step).roundToInt() * step
        }
        value = v
        invalidate()
        listener?.onRangeChanged(this, value, value, fromUser)
    }

    private val thumbPadding get() = radius * resources.displayMetrics.density

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        setMeasuredDimension(getDefaultSize(suggestedMinimumWidth, widthMeasureSpec), (thumbPadding * 3).toInt())
    }

    override fun onDraw(canvas: Canvas) {
        val r = thumbPadding
        val y = if (progressTop >= 0) progressTop + r else height / 2f
        val span = width - 2 * r
        paint.color = Color.LTGRAY
        paint.strokeWidth = r / 3
        canvas.drawLine(r, y, width - r, y, paint)
        val x = r + if (max > min) span * (value - min) / (max - min) else 0f
        paint.color = Color.rgb(0x1e, 0x88, 0xe5)
        canvas.drawLine(r, y, x, y, paint)
        canvas.drawCircle(x, y, r, paint)
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        if (!isEnabled) return false
        val r = thumbPadding
        val span = (width - 2 * r).coerceAtLeast(1f)
        val v = min + (max - min) * ((event.x - r) / span)
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                parent?.requestDisallowInterceptTouchEvent(true)
                listener?.onStartTrackingTouch(this, true)
                setValue(v, true)
            }
            MotionEvent.ACTION_MOVE -> setValue(v, true)
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                setValue(v, true)
                listener?.onStopTrackingTouch(this, true)
            }
        }
        return true
    }
}
