/*
 * Fills the viewfinder rectangle with a sky background colour chosen from static app state.
 * Outside ephemeris mode it paints the day colour. In ephemeris mode without the Milky Way setting
 * it paints the night colour, and with that setting the colour follows the sun's altitude from the
 * shared sun calculation. Nothing is drawn in the first two cases while magnetic mode is enabled.
 * Paints are built once in initPaint, which every constructor calls, and the night paint's colour
 * is rewritten on each draw.
 */
package com.dorvodor.photographertools.common.simulate

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import com.dorvodor.photographertools.common.R
import com.dorvodor.photographertools.common.MainActivity
import kotlin.math.abs
import app.ephemeris.AppSettings
import app.ephemeris.SkyColors

class SkyLayer : AbstractViewFinderLayer {

    /**
     * Both paints stay null until initPaint runs; every constructor calls it first.
     */
    var mSkyDayPaint: Paint? = null
    var mSkyNightPaint: Paint? = null

    constructor(context: Context) : super(context) {
        initPaint()
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        initPaint()
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs,
            defStyleAttr) {
        initPaint()
    }

    override fun initPaint()
    {
        mSkyDayPaint = Paint(Paint.ANTI_ALIAS_FLAG)
        mSkyDayPaint!!.color = context.resources.getColor(R.color.sky_day)
        mSkyDayPaint!!.style = Paint.Style.FILL_AND_STROKE

        mSkyNightPaint = Paint(Paint.ANTI_ALIAS_FLAG)
        mSkyNightPaint!!.color = context.resources.getColor(R.color.sky_night)
        mSkyNightPaint!!.style = Paint.Style.FILL_AND_STROKE
    }

    override fun drawOverlay(canvas: Canvas, rect: RectF?) {
        if (!MainActivity.isEphemerisMode) {
            if (!MainActivity.isMagneticEnabled) {
                canvas.drawRect(rect!!, mSkyDayPaint!!)
            }
        }
        else if (AppSettings.showMilkyWay == false) {
            if (!MainActivity.isMagneticEnabled) {
                // The night colour is reset here because the twilight branch leaves a blended
                // colour in this shared paint.
                mSkyNightPaint!!.color = context.resources.getColor(R.color.sky_night)
                canvas.drawRect(rect!!, mSkyNightPaint!!)
            }
        }
        else {
            val sunCalc = AppSettings.sunCalc
            // Altitude below -18 is full night and 0 or above is full day; only the band in
            // between is blended.
            if (sunCalc.altitude < -18) {
                mSkyNightPaint!!.color = context.resources.getColor(R.color.sky_night)
                canvas.drawRect(rect!!, mSkyNightPaint!!)
            }
            else if (sunCalc.altitude >= 0) {
                canvas.drawRect(rect!!, mSkyDayPaint!!)
            }
            else {
                // Twilight: blend day and night colors by how far the sun is below the horizon
                mSkyNightPaint!!.color = SkyColors.blendColors(context.resources.getColor(R.color.sky_day), context.resources.getColor(R.color.sky_night), abs(sunCalc.altitude) / 18.0)
                canvas.drawRect(rect!!, mSkyNightPaint!!)
            }
        }
    }
}
