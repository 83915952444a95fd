/*
 * Draws a sun-and-moon finder overlay on the view-finder frame, but only when the main activity is
 * in ephemeris mode and the display mode is Finder. drawOverlay first draws a target crosshair and
 * a rounded box from the angles held in SunMoonCache. It then draws the cached result's bearing
 * and elevation ranges along the top and left edges. Angles become frame fractions through the
 * view finder's toFramePoint and are then scaled into the given rect, with every draw clipped to
 * it. initPaint sets the paints and bitmap heights that the drawing reads.
 */
package com.dorvodor.photographertools.common.simulate

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import app.ephemeris.AppSettings
import app.ephemeris.EphemerisType
import app.ephemeris.SkyBitmaps
import app.ephemeris.SunMoonCache
import com.dorvodor.photographertools.common.R
import com.dorvodor.photographertools.common.MainActivity
import kotlin.math.abs
import app.camera.PanoramaCalculator

class FinderLayer : AbstractViewFinderLayer {

    private var sunPaint: Paint? = null
    private var moonPaint: Paint? = null
    private lateinit var fillPaint: Paint
    private lateinit var strokePaint: Paint
    /**
     * Pixel heights of the sun and moon bitmaps, read in initPaint; an eighth of the height is the
     * lower bound for the gap around the box.
     */
    private var sunHeight: Float = 0.toFloat()
    private var moonHeight: Float = 0.toFloat()

    constructor(context: Context) : super(context) {
        initPaint()
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        initPaint()
    }

    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(context, attrs, defStyle) {
        initPaint()
    }

    /**
     * Draws a crosshair through the target. Unless targetAngle is -1 (instant), it also draws a
     * rounded box spanning targetAngle ± offsetAngle in bearing and homeLatitude ∓ homeLongitude
     * in elevation, and the crosshair lines stop short of that box.
     */
    private fun drawFinder(canvas: Canvas, rect: RectF?) {
        // Convert from [0, 360)/[90, -90] to [0.0, 1.0]x[0.0, 1.0]
        val instant = SunMoonCache.targetAngle == -1.0

        val viewFinder = viewFinder!!
        val bearing1 = PanoramaCalculator.normalizeAngle(SunMoonCache.targetAngle - SunMoonCache.offsetAngle)
        val bearing2 = PanoramaCalculator.normalizeAngle(SunMoonCache.targetAngle + SunMoonCache.offsetAngle)
        var point1 = viewFinder.toFramePoint(bearing1, SunMoonCache.homeLatitude, true)
        var point2 = viewFinder.toFramePoint(bearing2, SunMoonCache.homeLatitude, false)
        val elev1 = PanoramaCalculator.clampLatitude(SunMoonCache.homeLatitude - SunMoonCache.homeLongitude)
        val elev2 = PanoramaCalculator.clampLatitude(SunMoonCache.homeLatitude + SunMoonCache.homeLongitude)
        val point3 = viewFinder.toFramePoint(SunMoonCache.targetAngle, elev1, true)
        val point4 = viewFinder.toFramePoint(SunMoonCache.targetAngle, elev2, false)
        var point5 = viewFinder.toFramePoint(SunMoonCache.targetAngle, SunMoonCache.homeLatitude, true)

        // If the centre point falls outside the box's horizontal span, it is recomputed with the
        // last argument false, as for the right edge.
        if (point5.x > point2.x || point5.x < point1.x) {
            point5 = viewFinder.toFramePoint(SunMoonCache.targetAngle, SunMoonCache.homeLatitude, false)
        }

        // The box is fully out of view when neither the target nor either box edge lies in the
        // visible bearing arc and neither view edge lies inside the box's arc. An x of 1.5 pushes
        // those points past the right edge.
        if (!PanoramaCalculator.isAngleInArc(SunMoonCache.targetAngle, viewFinder.viewBearing1, viewFinder.viewBearing2)
                && !PanoramaCalculator.isAngleInArc(bearing1, viewFinder.viewBearing1, viewFinder.viewBearing2)
                && !PanoramaCalculator.isAngleInArc(bearing2, viewFinder.viewBearing1, viewFinder.viewBearing2)
                && !PanoramaCalculator.isAngleInArc(viewFinder.viewBearing1, bearing1, bearing2)
                && !PanoramaCalculator.isAngleInArc(viewFinder.viewBearing2, bearing1, bearing2)) {
            point1.x = 1.5f
            point2.x = 1.5f
            point5.x = 1.5f
        }

        // Fractions outside [0, 1] are placed 100 px beyond the matching rect edge, so lines run
        // on past the clip. Inside values scale linearly: x 0.25 in an 800 px rect at left 0 gives
        // 200.
        val centerX = rect!!.left + if (point5.x > 1.0f) rect.width() + 100 else if (point5.x < 0) -100f else point5.x * rect.width()
        val left = rect.left + if (point1.x > 1.0f) rect.width() + 100 else if (point1.x < 0) -100f else point1.x * rect.width()
        val right = rect.left + if (point2.x > 1.0f) rect.width() + 100 else if (point2.x < 0) -100f else point2.x * rect.width()
        val centerY = rect.top + if (point5.y > 1.0f) rect.height() + 100 else if (point5.y < 0) -100f else point5.y * rect.height()
        val top = rect.top + if (point4.y > 1.0f) rect.height() + 100 else if (point4.y < 0) -100f else point4.y * rect.height()
        val bottom = rect.top + if (point3.y > 1.0f) rect.height() + 100 else if (point3.y < 0) -100f else point3.y * rect.height()

        val type = SunMoonCache.eventType
        var bitmapH = when (type.mode) {
            0 -> sunHeight
            else -> moonHeight
        }

        // The gap is half the larger of this half-pixels-per-degree value and an eighth of the
        // bitmap height. For example, 1000 px over 50° gives 10, and a 64 px bitmap gives 8. So 10
        // is kept, halved to 5, and twice the stroke width is added.
        val halfDegree = (rect.width() / viewFinder.horizontalAngleOfView / 2).toFloat()
        if (halfDegree < bitmapH / 8) {
            bitmapH = bitmapH / 8
        } else {
            bitmapH = halfDegree
        }
        bitmapH = bitmapH / 2
        val offset = bitmapH + strokePaint.strokeWidth * 2

        // Clipping stops the 100 px overshoot points from drawing outside the rect.
        canvas.save()
        canvas.clipRect(rect)

        if (!MainActivity.hideFinderLines) {
            if (instant) {
                canvas.drawLine(rect.left, centerY, rect.right, centerY, strokePaint)
            } else {
                canvas.drawLine(rect.left, centerY, left - offset, centerY, strokePaint)
                canvas.drawLine(right + offset, centerY, rect.right, centerY, strokePaint)
            }
        }
        if (!instant) {
            if (!MainActivity.hideFinderLines) {
                canvas.drawLine(centerX, rect.top, centerX, top - offset, strokePaint)
                canvas.drawLine(centerX, bottom + offset, centerX, rect.bottom, strokePaint)
            }

            // strokePaint is shared, and the next call reads offset from its width, so the doubled
            // arc width is reset below.
            strokePaint.strokeWidth = 2 * resources.getDimension(R.dimen.smallStrokeWidth)

            // Quarter arcs with radius offset are centered on the top-left, bottom-left,
            // bottom-right and top-right corners, starting at 180°, 90°, 0° and 270°.
            canvas.drawArc(RectF(left - offset, top - offset, left + offset, top + offset),
                    180f, 90f, false, strokePaint)
            canvas.drawArc(RectF(left - offset, bottom - offset, left + offset, bottom + offset),
                    90f, 90f, false, strokePaint)
            canvas.drawArc(RectF(right - offset, bottom - offset, right + offset, bottom + offset),
                    0f, 90f, false, strokePaint)
            canvas.drawArc(RectF(right - offset, top - offset, right + offset, top + offset),
                    360f - 90f, 90f, false, strokePaint)

            strokePaint.strokeWidth = resources.getDimension(R.dimen.smallStrokeWidth)

            // These edges sit offset outside the box and join the arc ends into a rounded
            // rectangle.
            canvas.drawLine(left, top - offset, right, top - offset, strokePaint)
            canvas.drawLine(left, bottom + offset, right, bottom + offset, strokePaint)
            canvas.drawLine(left - offset, top, left - offset, bottom, strokePaint)
            canvas.drawLine(right + offset, top, right + offset, bottom, strokePaint)
        }

        canvas.restore()
    }


    /**
     * Draws a line near the top of the rect, inset by twice the stroke width, between the frame x
     * of the two bearings. Nothing is drawn when the range misses the visible bearing span.
     */
    private fun drawBearingRange(canvas: Canvas, rect: RectF?, startAngle: Double,
                                 endAngle: Double) {
        val viewFinder = viewFinder!!

        if (!ExposureSimulator.intersectsRange(viewFinder.viewBearing1, viewFinder.viewBearing2, startAngle, endAngle)) return

        val point1 = viewFinder.toFramePoint(startAngle, 0.0, true)
        val point2 = viewFinder.toFramePoint(endAngle, 0.0, false)
        // Mode 0 picks the sun paint and any other mode the moon paint; the chosen one must be
        // non-null here.
        val p = (if (SunMoonCache.eventType.mode == 0) sunPaint else moonPaint)!!
        val offset = 2 * p.strokeWidth

        canvas.save()
        canvas.clipRect(rect!!)
        canvas.drawLine(rect.left + rect.width() * point1.x, rect.top + offset,
                rect.left + rect.width() * point2.x, rect.top + offset, p)
        canvas.restore()
    }

    /**
     * Mirrors drawBearingRange for elevations: a vertical line near the left edge, skipped when
     * the range does not overlap the visible elevation span.
     */
    private fun drawElevationRange(canvas: Canvas, rect: RectF?, startAngle: Double,
                                   endAngle: Double) {
        val viewFinder = viewFinder!!

        if (!ExposureSimulator.overlapsRange(viewFinder.viewElevation1, viewFinder.viewElevation2, startAngle, endAngle)) return

        val point1 = viewFinder.toFramePoint(0.0, startAngle, true)
        val point2 = viewFinder.toFramePoint(0.0, endAngle, false)
        val p = (if (SunMoonCache.eventType.mode == 0) sunPaint else moonPaint)!!
        val offset = 2 * p.strokeWidth

        canvas.save()
        canvas.clipRect(rect!!)
        canvas.drawLine(rect.left + offset, rect.top + rect.height() * point1.y,
                rect.left + offset, rect.top + rect.height() * point2.y, p)
        canvas.restore()
    }


    /**
     * Draws one span when start and end are non-negative and not exactly 360° apart. Otherwise, if
     * all four bound values are non-zero, it draws the start and end bound spans separately.
     */
    private fun drawSunMoonRanges(canvas: Canvas, rect: RectF?) {
        val cachedResult = SunMoonCache.getResult()

        if (abs(cachedResult.startAngle - cachedResult.endAngle) != 360.0
                && cachedResult.startAngle >= 0 && cachedResult.endAngle >= 0) {
            drawBearingRange(canvas, rect, cachedResult.startAngle, cachedResult.endAngle)
        } else if (cachedResult.startBounds[0] != 0.0 && cachedResult.startBounds[1] != 0.0
                && cachedResult.endBounds[0] != 0.0 && cachedResult.endBounds[1] != 0.0) {
            drawBearingRange(canvas, rect, cachedResult.startBounds[0], cachedResult.startBounds[1])
            drawBearingRange(canvas, rect, cachedResult.endBounds[0], cachedResult.endBounds[1])
        }

        // The elevation range is skipped only when minAltitude is exactly -90 or endAngle is
        // exactly 90.
        if (cachedResult.minAltitude != -90.0 && cachedResult.endAngle != 90.0) {
            drawElevationRange(canvas, rect, cachedResult.minAltitude, cachedResult.maxAltitude)
        }
    }

    override fun drawOverlay(canvas: Canvas, rect: RectF?) {
        if (!MainActivity.isEphemerisMode || AppSettings.displayMode != EphemerisType.Finder) return
        drawFinder(canvas, rect)
        drawSunMoonRanges(canvas, rect)
    }

    /**
     * Bitmaps are loaded first because their heights are read at the end.
     */
    override fun initPaint() {
        super.initPaint()

        SkyBitmaps.loadBitmaps(context)

        fillPaint = Paint(Paint.ANTI_ALIAS_FLAG)
        fillPaint.style = Paint.Style.FILL
        fillPaint.isFilterBitmap = true
        fillPaint.isDither = true

        strokePaint = Paint(Paint.ANTI_ALIAS_FLAG)
        strokePaint.style = Paint.Style.STROKE
        strokePaint.alpha = 128
        strokePaint.strokeWidth = resources.getDimension(R.dimen.smallStrokeWidth)
        strokePaint.color = resources.getColor(R.color.finder_scope)

        sunPaint = Paint(Paint.ANTI_ALIAS_FLAG)
        sunPaint!!.color = resources.getColor(R.color.sun)
        sunPaint!!.strokeWidth = resources.getDimension(R.dimen.smallStrokeWidth)
        sunPaint!!.style = Paint.Style.STROKE

        moonPaint = Paint(Paint.ANTI_ALIAS_FLAG)
        moonPaint!!.color = resources.getColor(R.color.moon)
        moonPaint!!.strokeWidth = resources.getDimension(R.dimen.smallStrokeWidth)
        moonPaint!!.style = Paint.Style.STROKE

        sunHeight = SkyBitmaps.selectSunBitmap(false).height.toFloat()
        moonHeight = SkyBitmaps.moonBitmap.height.toFloat()
    }

    /**
     * Replaces the moon paint used by the range drawing, which dereferences it with !!.
     */
    var mPaintMoonFill: Paint?
        get() = moonPaint
        set(p) {
            moonPaint = p
        }

    var mPaintSunFill: Paint?
        get() = sunPaint
        set(p) {
            sunPaint = p
        }

}
