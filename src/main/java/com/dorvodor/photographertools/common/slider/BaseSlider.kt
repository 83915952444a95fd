/*
 * Maps between time and horizontal position, and between elevation and vertical position, for
 * slider views. Subclasses supply the layout sizes, and the scale depends on the mode in
 * DefaultCalendarSlider.mMode.
 */
package com.dorvodor.photographertools.common.slider

import android.content.Context
import android.util.AttributeSet
import android.view.View
import app.calendar.CalendarController

internal abstract class BaseSlider : View {

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    abstract val curveRatio: Float
    abstract val textHeight: Float
    abstract val sliderHeight: Float
    abstract val sliderStart: Float
    abstract val sliderEnd: Float

    /**
     * Milliseconds per pixel for each mode: Hour 60000, Minute 1000, otherwise 1000/60.
     */
    val mHourRatio = 60 * 1000.0
    val mMinuteRatio = 1000.0// seconds
    val mSecondRatio = 1000.0 / 60.0 // frames

    /**
     * x = sliderEnd/2 + (frame - r) / ratio, where r comes from
     * CalendarController.currentTimeMillis(). In Minute mode, frame = r + 5000 gives sliderEnd/2 +
     * 5.
     */
    open fun timeToX(frame: Long): Float {
        val r = CalendarController.currentTimeMillis()
        return sliderEnd / 2 + ((frame - r) /( when {
            DefaultCalendarSlider.Companion.mMode == SliderMode.Hour -> mHourRatio
            DefaultCalendarSlider.Companion.mMode == SliderMode.Minute -> mMinuteRatio
            else -> mSecondRatio
        })).toFloat()
    }

    /**
     * Inverse of timeToX for the same mode and r; the fractional part of the time is dropped by
     * toLong.
     */
    open fun xToTime(x: Float): Long {
        val r = CalendarController.currentTimeMillis()
        return (r + (x - sliderEnd / 2) * (when {
            DefaultCalendarSlider.Companion.mMode == SliderMode.Hour -> mHourRatio
            DefaultCalendarSlider.Companion.mMode == SliderMode.Minute -> mMinuteRatio
            else -> mSecondRatio
        })).toLong()
    }

    /**
     * Side 0 measures from mid-height; positive side measures from the top inset and negative side
     * from the bottom inset, each scaled by curveRatio.
     */
    open fun elevationToY(elevation: Double, side: Int): Float {
        val scaleLength = sliderHeight - textHeight
        return if (side == 0)
            (sliderHeight / 2 - curveRatio * scaleLength * (elevation / 180f)).toFloat()
        else if (side > 0)
            (textHeight / 2 + curveRatio * scaleLength * (90 - elevation) / 180f).toFloat()
        else
            (sliderHeight - textHeight / 2 - curveRatio * scaleLength * (90 + elevation) / 180f).toFloat()
    }

    /**
     * Linear map of elevation -90..90 onto the bottom..top inset by textHeight/2; with height 100
     * and textHeight 20, elevation 0 gives 100 - (10 + 40) = 50.
     */
    open fun elevationToY(elevation: Double): Float {
        val scaleLength = sliderHeight - textHeight
        return (sliderHeight - (textHeight / 2 + scaleLength * ((90 + elevation) / 180f))).toFloat()
    }
}
