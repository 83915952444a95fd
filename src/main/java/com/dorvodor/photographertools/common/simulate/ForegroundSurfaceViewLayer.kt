/*
 * Draws the rainbow overlay for the ephemeris rainbow mode on top of the view finder. drawOverlay
 * holds MainActivity.syncLock, loads the sky bitmaps, calls saveViewState on the view finder and
 * clips to the target rect. drawRainbow then takes its centre from BearingRangeCache, marks that
 * centre with drawSun, and strokes concentric bands whose pixel radii come from fixed angles
 * scaled by the view's field of view. initPaint builds the paints and the seven-entry colour table
 * that drawRainbow reads, so it must run before any draw.
 */
package com.dorvodor.photographertools.common.simulate

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.PointF
import android.graphics.RectF
import android.util.AttributeSet
import androidx.core.content.res.ResourcesCompat
import com.dorvodor.photographertools.common.R
import com.dorvodor.photographertools.common.MainActivity
import app.ephemeris.BearingRangeCache
import app.ephemeris.EphemerisType
import app.ephemeris.PlanSettings
import app.ephemeris.SkyBitmaps
import app.camera.PanoramaCalculator

class ForegroundSurfaceViewLayer : BackgroundUIView {
    /**
     * Pixel size of the tinyStrokeWidth dimension, read in initPaint and used as the starting
     * stroke width of both paints.
     */
    private var strokeWidth: Int = 0
    private var bitmapPaint: Paint? = null
    /**
     * Stroke paint shared by every band; drawRainbow overwrites its colour and stroke width before
     * each arc.
     */
    var mPaintRainbow: Paint? = null
    /**
     * The primary bow reads these colours from last to first and the secondary bow from first to
     * last, so the two bows show opposite colour orders.
     */
    private var rainbowColors: IntArray? = null

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(context, attrs, defStyle)

    /**
     * Maps the angles through the view finder to fractions of the view, scales them to pixels and
     * draws the marker centred there when isSunInView accepts it. The fractional point is returned
     * even when nothing is drawn, so drawRainbow still gets a centre for arcs whose middle is off
     * screen.
     */
    private fun drawSun(canvas: Canvas, width: Float, height: Float, bearing: Double, elevation: Double): PointF {
        val vf = viewFinder!!
        val point = vf.toScreenPoint(bearing, elevation)
        val sx = point.x * width
        val sy = point.y * height
        val sunBitmap = SkyBitmaps.antisolarBitmap
        val size = sunBitmap.width
        if (isSunInView(sx, sy, width, height, size.toFloat())) {
            bitmapPaint!!.alpha = 255
            canvas.drawBitmap(
                sunBitmap, width * point.x - size / 2, height * point.y - size / 2,
                bitmapPaint
            )
        }
        return point
    }

    /**
     * Draws nothing unless the display mode is Rainbow and the cached centre bearing is a number;
     * coordinates below are local to the rect, with 0,0 at its top left.
     */
    private fun drawRainbow(canvas: Canvas, rect: RectF) {
        if (PlanSettings.displayMode == EphemerisType.Rainbow) {
            val cache = BearingRangeCache
            if (!cache.bearingCenter.isNaN()) {
                val width = rect.width()
                val height = rect.height()
                canvas.translate(rect.left, rect.top)
                canvas.clipRect(RectF(0f, 0f, rect.width(), rect.height()))
                // Elevation is negated, so the centre lies as far below the horizon as the cached
                // elevation is above it.
                val point = drawSun(
                    canvas, width, height, cache.bearingCenter.toFloat().toDouble(),
                    -cache.cachedElevation.toFloat().toDouble()
                )
                val sx = point.x * width
                val sy = point.y * height
                val vf = viewFinder
                val elevation1 = vf!!.viewElevation1
                val elevation2 = vf.viewElevation2
                val bearing1 = vf.viewBearing1
                val bearing2 = vf.viewBearing2
                val fovDegreeX = PanoramaCalculator.forwardAngle(bearing1, bearing2)
                val fovDegreeY = PanoramaCalculator.forwardAngle(elevation1, elevation2)

                // Degrees become pixels as size times angle over field of view; a width of 1000
                // over a 60 degree span gives 666.7 px for 40 degrees and 700 px for 42. Each axis
                // is scaled on its own, so the bands become ellipses when pixels per degree
                // differ.
                val radiusX = (width * 40.0 / fovDegreeX).toFloat()
                val radiusY = (height * 40.0 / fovDegreeY).toFloat()

                val radius2X = (width * 42.0 / fovDegreeX).toFloat()
                val radius2Y = (height * 42.0 / fovDegreeY).toFloat()
                // The 40 to 42 degree ring is cut into seven bands; with the numbers above each
                // step is about 4.76 px, and band i sits i steps outward.
                val factorX = (radius2X - radiusX) / 7.0f
                val factorY = (radius2Y - radiusY) / 7.0f
                for (i in 0..6) {
                    mPaintRainbow!!.setColor(Color.argb(90, Color.red(rainbowColors!![6-i]), Color.green(rainbowColors!![6-i]), Color.blue(rainbowColors!![6-i])))
                    // Stroke width follows the vertical step only, for both axes.
                    mPaintRainbow!!.setStrokeWidth(factorY)
                    val rectangle = RectF(
                        sx - radiusX - i * factorX, sy - radiusY - i * factorY,
                        sx + radiusX + i * factorX, sy + radiusY + i * factorY
                    )
                    // The arc starts at 180 degrees, the left side, and sweeps the upper half
                    // only, unless the circular rainbow setting is on, which draws the full circle.
                    canvas.drawArc(rectangle, 180.0f, (if (PlanSettings.isCircularRainbow) 360.0f else 180.0f).toFloat(), false, mPaintRainbow!!)
                }

                // The fainter 52 to 54 degree secondary bow is drawn only with the second rainbow
                // setting, at alpha 60 against 90 for the primary.
                if (PlanSettings.isSecondRainbow) {
                    // At 1000 px over 60 degrees this bow spans 866.7 to 900 px, again in seven
                    // steps of about 4.76 px.
                    val radius2X = (width * 52.0 / fovDegreeX).toFloat()
                    val radius2Y = (height * 52.0 / fovDegreeY).toFloat()
                    val radius3X = (width * 54.0 / fovDegreeX).toFloat()
                    val radius3Y = (height * 54.0 / fovDegreeY).toFloat()
                    val factorX1 = (radius3X - radius2X) / 7.0f
                    val factorY1 = (radius3Y - radius2Y) / 7.0f
                    for (i in 0..6) {
                        mPaintRainbow!!.setColor(Color.argb(60, Color.red(rainbowColors!![i]), Color.green(rainbowColors!![i]), Color.blue(rainbowColors!![i])))
                        mPaintRainbow!!.setStrokeWidth(factorY1)
                        val rectangle = RectF(
                            sx - radius2X - i * factorX1, sy - radius2Y - i * factorY1,
                            sx + radius2X + i * factorX1, sy + radius2Y + i * factorY1
                        )
                        canvas.drawArc(rectangle, 180.0f, (if (PlanSettings.isCircularRainbow) 360.0f else 180.0f).toFloat(), false, mPaintRainbow!!)
                    }
                }
            }
            canvas.translate(-rect.left, -rect.top)
        }
    }

    private fun updateStrokeWidth(strWidth: Int) {

    }

    /**
     * Accepts a point when the marker, widened by its size, overlaps the view grown by a tenth on
     * each side; for a 1000 px width and a 64 px bitmap, x from -164 up to just under 1164 passes.
     */
    private fun isSunInView(x: Float, y: Float, width: Float, height: Float, size: Float): Boolean {
        val pagging = 10.0f
        return (x + size >= -width / pagging && x - size < width + width / pagging
                && y + size >= -height / pagging && y - size < height + height / pagging)
    }

    /**
     * Both paints are anti-aliased; mPaintRainbow uses stroke style, so drawArc with useCenter
     * false draws outlines rather than filled wedges.
     */
    override fun initPaint() {
        super.initPaint()
        SkyBitmaps.loadBitmaps(context)
        val resources = resources
        strokeWidth = resources.getDimensionPixelSize(R.dimen.tinyStrokeWidth)
        updateStrokeWidth(strokeWidth)
        bitmapPaint = Paint(Paint.ANTI_ALIAS_FLAG)
        bitmapPaint!!.style = Paint.Style.FILL
        bitmapPaint!!.isFilterBitmap = true
        bitmapPaint!!.strokeWidth = strokeWidth.toFloat()
        bitmapPaint!!.isDither = true
        mPaintRainbow = Paint(Paint.ANTI_ALIAS_FLAG)
        mPaintRainbow!!.style = Paint.Style.STROKE
        mPaintRainbow!!.strokeWidth = strokeWidth.toFloat()
        rainbowColors = IntArray(7)
        rainbowColors!![0] = ResourcesCompat.getColor(resources, R.color.rainbow_1, getContext().theme)
        rainbowColors!![1] = ResourcesCompat.getColor(resources, R.color.rainbow_2, getContext().theme)
        rainbowColors!![2] = ResourcesCompat.getColor(resources, R.color.rainbow_3, getContext().theme)
        rainbowColors!![3] = ResourcesCompat.getColor(resources, R.color.rainbow_4, getContext().theme)
        rainbowColors!![4] = ResourcesCompat.getColor(resources, R.color.rainbow_5, getContext().theme)
        rainbowColors!![5] = ResourcesCompat.getColor(resources, R.color.rainbow_6, getContext().theme)
        rainbowColors!![6] = ResourcesCompat.getColor(resources, R.color.rainbow_7, getContext().theme)
    }

    /**
     * saveViewState runs before drawRainbow, which reads the view finder's bearings and
     * elevations.
     */
    override fun drawOverlay(canvas: Canvas, rect: RectF) {
        synchronized(MainActivity.syncLock) {
            if (rect != null) {
                // Load bitmaps
                SkyBitmaps.loadBitmaps(context)

                // Refresh view finder
                viewFinder!!.saveViewState()

                // Clip canvas
                canvas.clipRect(rect)

                // drawRainbow checks the display mode itself, so both conditions must hold.
                if (MainActivity.isEphemerisMode) {
                    drawRainbow(canvas, rect)
                }
            }
        }
    }

}
