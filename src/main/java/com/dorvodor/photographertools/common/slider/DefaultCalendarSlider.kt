/*
 * Draws a ruler of ticks tickWidth apart, with a red line at the centre for the calendar's current
 * time, and turns horizontal drags into whole-unit steps of CalendarController's calendar. The
 * shared mMode picks the unit: its ordinal indexes FIELDS for stepping and UNIT_MILLIS for mapping
 * x to time and back. A drag sets the shared isDragMode, and the end of the drag clears it and
 * notifies the date listeners once, inside an ephemeris transaction.
 */
package com.dorvodor.photographertools.common.slider

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import app.calendar.CalendarController
import com.dorvodor.photographertools.common.MainActivity
import java.util.Calendar

/**
 * The calendar (time) slider of the date/time panel: a ruler of the mode's unit (year ... second)
 * with the calendar's time at its centre. Dragging it moves the time one unit for each tick passed;
 * the panel's buttons step it by whole units.
 */
class DefaultCalendarSlider @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : View(context, attrs) {
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply { strokeWidth = 2f }
    private val tickWidth = 16 * resources.displayMetrics.density
    private var lastX = 0f

    fun getMode(): SliderMode = mMode

    /** The unit the slider and the panel's steps move the time by. */
    fun setMode(mode: SliderMode) {
        mMode = mode
        invalidate()
    }

    /** In the seconds mode the panel shows the time to the millisecond. */
    val isShowMilliseconds: Boolean
        get() = mMode == SliderMode.Second

    /** Moves the calendar's time by count units of the slider's mode. */
    fun adjustByUnit(count: Int) {
        // FIELDS and UNIT_MILLIS are indexed by ordinal, so their order must follow SliderMode's
        // declaration.
        CalendarController.addToCalendar(FIELDS[mMode.ordinal], count)
    }

    /** The ruler's ends (x), and the time at x and back: the calendar's time at the centre, one unit a tick. */
    val sliderStart: Float get() = 0f
    val sliderEnd: Float get() = width.toFloat()

    /**
     * The offset from the centre in ticks, times the unit: in Hour mode with tickWidth 32, an x 64
     * px right of centre gives the current time plus 2 hours.
     */
    fun xToTime(x: Float): Long =
        CalendarController.currentTimeMillis() + ((x - width / 2f) / tickWidth * UNIT_MILLIS[mMode.ordinal]).toLong()

    fun timeToX(time: Long): Float =
        width / 2f + ((time - CalendarController.currentTimeMillis()) / UNIT_MILLIS[mMode.ordinal] * tickWidth).toFloat()

    /** The y of value on a scale that runs from top (y 0) to bottom (the slider's height). */
    fun heightToY(value: Float, top: Double, bottom: Double): Float = ((value - top) / (bottom - top) * height).toFloat()

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val centre = width / 2f
        paint.color = 0xFF9E9E9E.toInt()
        // Starts where the ticks line up with the centre: width 1000 and tickWidth 32 give centre
        // 500 and a first tick at 500 % 32 = 20, so the 16th tick falls on 500.
        var x = centre % tickWidth
        while (x < width) {
            canvas.drawLine(x, height * 0.6f, x, height.toFloat(), paint)
            x += tickWidth
        }
        paint.color = 0xFFD32F2F.toInt()
        canvas.drawLine(centre, 0f, centre, height.toFloat(), paint)
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                // A locked clock refuses the gesture; returning false on the down event means the
                // view gets none of its later events.
                if (MainActivity.getInstance().warnIfClockLocked()) return false
                lastX = event.x
                isDragMode = true
            }
            MotionEvent.ACTION_MOVE -> {
                // Dragging to the left brings the later time to the centre.
                val units = ((lastX - event.x) / tickWidth).toInt()
                if (units != 0) {
                    // Only whole ticks are consumed and the rest carries over: with tickWidth 32,
                    // an 80 px drag to the left gives 2 units and moves lastX by 64, leaving 16 px
                    // toward the next step.
                    lastX -= units * tickWidth
                    MainActivity.getInstance().runWithEphemerisTransaction { adjustByUnit(units) }
                }
            }
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                isDragMode = false
                MainActivity.getInstance().runWithEphemerisTransaction { CalendarController.notifyDateListeners(false) }
            }
        }
        return true
    }

    companion object {
        /** The Calendar field of each mode, by ordinal. */
        private val FIELDS = intArrayOf(Calendar.YEAR, Calendar.MONTH, Calendar.DAY_OF_MONTH,
            Calendar.HOUR_OF_DAY, Calendar.MINUTE, Calendar.SECOND)

        /** Each mode's unit in ms (a mean year and month). */
        private val UNIT_MILLIS = doubleArrayOf(365.2425 * 86400000.0, 30.436875 * 86400000.0, 86400000.0,
            3600000.0, 60000.0, 1000.0)

        /**
         * True while the user drags the slider through time: the pages then update only what is cheap
         * and leave the full recomputation until the drag ends.
         */
        @JvmStatic
        var isDragMode = false

        /** The slider's time step; a plan keeps it (Hour by default). */
        @JvmStatic
        var mMode = SliderMode.Hour
    }
}
