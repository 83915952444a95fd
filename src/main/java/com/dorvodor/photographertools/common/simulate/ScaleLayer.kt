/*
 * Draws the measurement overlay around the viewfinder frame. The full form is a heading scale
 * under the bottom edge and an elevation scale beside the right edge; when
 * MainActivity.isDirectionShown is set, only the current heading and tilt values are drawn. Edge
 * and corner markers, an optional crosshair and, in Panorama mode, bars marking each planned
 * frame's coverage are added. drawOverlay moves the canvas to the bounds origin and calls
 * drawCompass and drawPanoramaTicks. These read the shared ShootState values and convert angles
 * through viewFinder into fractions of the frame size. Each constructor calls initPaint so the
 * paints exist before any drawing.
 */
package com.dorvodor.photographertools.common.simulate

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import com.solriza.photo.StringUtils
import com.dorvodor.photographertools.common.R
import com.dorvodor.photographertools.common.MainActivity
import com.dorvodor.photographertools.common.StringResourceIds
import app.overlay.ShootMode
import app.overlay.ShootState
import app.camera.PanoramaCalculator
import kotlin.math.ceil
import kotlin.math.floor

class ScaleLayer : AbstractViewFinderLayer {
    /**
     * All paints are lateinit and built in initPaint. tickPaint is also changed while the
     * crosshair is drawn and keeps tinyStrokeWidth afterwards, so later tick lines use that width.
     */
    private lateinit var tickPaint: Paint
    private lateinit var markerPaint: Paint

    private lateinit var labelPaint: Paint
    private lateinit var errorLabelPaint: Paint
    private lateinit var labelCenterPaint: Paint
    private lateinit var labelEastPaint: Paint
    private lateinit var linePaint: Paint

    constructor(context: Context) : super(context) {
        initPaint()
    }

    /**
     * Draws one bar per planned frame along the bottom edge for horizontal steps and along the
     * right edge for vertical steps, each spanning that frame's angular extent. Successive bars
     * step one markerWidth (twice the line stroke) further from the edge so overlapping frames
     * stay apart. Each loop runs only when its gating value is above 1 and at most 30.
     */
    private fun drawPanoramaTicks(c: Canvas, bounds: RectF?) {
        val markerWidth = 2 * linePaint.strokeWidth
        if (ShootState.panoramaScale > 1 && ShootState.panoramaScale <= 30) {
            var row = 0
            var heading = ExposureSimulator.leftEdge() - ShootState.auxDistance

            // number of rows after which the bars start again at the edge
            val cycle = ceil(1.0 / (1.0 - ShootState.dofFarDistance * 1.1 / ShootState.verticalSpan)).toInt()

            // Example for cycle: dofFarDistance at half of verticalSpan gives ceil(1 / (1 − 0.55))
            // = ceil(2.22) = 3, so bars use rows 1, 2 and 3 and then start again at row 1.
            var j = 0
            while (j < ShootState.panoramaScale) {
                val start = heading
                val end = PanoramaCalculator.normalizeAngle(start + ShootState.verticalSpan)

                val sPt = viewFinder!!.toFramePoint(start, 0.0, j == 0)
                val ePt = viewFinder!!.toFramePoint(end, 0.0, j == 0)

                val y = bounds!!.height() - markerWidth * (++row)
                c.drawLine(bounds.width() * sPt!!.x, y, bounds.width() * ePt!!.x, y, linePaint)

                if (row >= cycle) {
                    row = 0
                }
                heading = PanoramaCalculator.normalizeAngle(heading + ShootState.secondaryDistance)
                j++
            }
        }

        // Vertical bars mirror the horizontal ones. x steps in from the right edge by markerWidth
        // per row, y comes from toScreenPoint at the frame's top and bottom elevations, and
        // altitude moves by panoramaFrame per frame without normalising. The loop runs
        // ShootState.rowCount times.
        if (ShootState.stepRatio > 1 && ShootState.stepRatio <= 30) {
            var row = 0
            var altitude = ExposureSimulator.topEdge() - ShootState.secondaryStep

            // If the subtracted fraction reaches 1, the divisor is zero or negative. A zero
            // divisor gives infinity, which converts to Int.MAX_VALUE, so rows never reset. A
            // negative divisor gives a cycle of zero or less, so the row resets after every bar
            // and all bars sit on row 1.
            val cycle = ceil(1.0 / (1.0 - ShootState.panoramaOffset * 1.1 / ShootState.horizontalSpan)).toInt()

            var j = 0
            while (j < ShootState.rowCount) {
                val top = altitude
                val bottom = top + ShootState.horizontalSpan

                val sPt = viewFinder!!.toScreenPoint(0.0, top)
                val ePt = viewFinder!!.toScreenPoint(0.0, bottom)

                val x = bounds!!.width() - markerWidth * (++row)
                c.drawLine(x, bounds.height() * sPt!!.y, x, bounds.height() * ePt!!.y, linePaint)

                if (row >= cycle) {
                    row = 0
                }
                altitude += ShootState.panoramaFrame
                j++
            }
        }
    }


    /**
     * Returns the tick length in pixels for degree value i: a third of the text height, truncated,
     * plus 2 on multiples of 10 and 1 on other multiples of 5. Example with mTextHeight 30: 20
     * gives 12, 15 gives 11, 7 gives 10.
     */
    private fun getTickLength(i: Int): Int {
        var len = (mTextHeight/3.0).toInt()
        if (i%10 == 0) len += 2
        else if (i%5 == 0) len += 1
        return len
    }

    /**
     * Picks the tick spacing from the visible angular span so each scale carries only a handful of
     * ticks; for example, a 35° span takes 5° steps. Spans above 270° use 45°. A zero or negative
     * span falls into the first case, 0.1.
     */
    private fun getTickStep(range: Double): Double {
        return when {
            range <= 1 -> 0.1
            range <= 2 -> 0.2
            range <= 5 -> 0.5
            range <= 10 -> 1.0
            range <= 20 -> 2.0
            range <= 50 -> 5.0
            range <= 100 -> 10.0
            range <= 180 -> 15.0
            range <= 270 -> 30.0
            else -> 45.0
        }
    }


    /**
     * Moving the canvas to the bounds origin lets the drawing calls work in frame-local
     * coordinates, where the scales sit just past viewHeight and viewWidth. The opposite translate
     * afterwards restores the earlier canvas offset.
     */
    override fun drawOverlay(c: Canvas, bounds: RectF?) {
        c.translate(bounds!!.left, bounds.top)

        with(viewFinder!!) {
            drawCompass(c, bounds, viewBearing1, viewBearing2, viewElevation1, viewElevation2)
        }

        if (ShootState.mode == ShootMode.Panorama) {
            drawPanoramaTicks(c, bounds)
        }

        c.translate(-bounds.left, -bounds.top)
    }

    override fun initPaint() {
        super.initPaint()

        tickPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
            style = Paint.Style.STROKE
            color = resources.getColor(R.color.info)
        }
        markerPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
            style = Paint.Style.FILL
            color = resources.getColor(R.color.viewfinder_marker)
            alpha = 200
        }

        linePaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
            this.style = Paint.Style.STROKE
            this.strokeWidth = resources.getDimension(R.dimen.smallStrokeWidth)
            this.color = resources.getColor(R.color.panorama_line)
        }

        labelPaint = Paint(mPaintText).apply {
            textAlign = Paint.Align.LEFT
            color = resources.getColor(R.color.grid_line)
            textSize = resources.getDimension(R.dimen.scaleText)
        }

        errorLabelPaint = Paint(mPaintText).apply {
            textAlign = Paint.Align.LEFT
            color = resources.getColor(R.color.error_value)
            textSize = resources.getDimension(R.dimen.scaleText)
        }

        labelCenterPaint = Paint(mPaintText).apply {
            textAlign = Paint.Align.CENTER
            color = resources.getColor(R.color.grid_line)
            textSize = resources.getDimension(R.dimen.scaleText)
        }

        labelEastPaint = Paint(mPaintText).apply {
            textAlign = Paint.Align.CENTER
            color = resources.getColor(R.color.value)
            textSize = resources.getDimension(R.dimen.scaleText)
        }
    }

    /**
     * lb and rb bound the heading scale, and te and be bound the elevation scale. viewFinder
     * returns positions as fractions of the frame; a tick is drawn only when its fraction lies
     * within 0..1, scaled by the frame size.
     */
    protected fun drawCompass(canvas: Canvas, bounds: RectF?, lb: Double, rb: Double, te: Double, be: Double) {

        val viewHeight = bounds!!.height()
        val viewWidth = bounds.width()

        val strokeWidth = 10.0f
        val strokeOffset = 1.0f

        // In compact mode, one tick under the bottom centre carries the current heading. A second
        // tick beside the right middle carries the tilt, drawn in the error colour when GPS is
        // enabled and the tilt is clamped.
        if (MainActivity.isDirectionShown) {
            val value = StringUtils.formatElevationDigits(ShootState.headingAngle.toDouble(), true)

            canvas.drawLine(viewWidth / 2.0f, viewHeight + strokeOffset,
                viewWidth / 2.0f, viewHeight + strokeOffset + strokeWidth, tickPaint)
            canvas.drawText(value, 0, value.length,
                    viewWidth / 2.0f, viewHeight + 2 * mTextHeight, labelCenterPaint)

            val pitchValue = StringUtils.formatElevationDigits(ShootState.tiltAngle.toDouble(), true)

            canvas.drawLine(viewWidth + strokeOffset, viewHeight / 2.0f,
                    viewWidth + strokeOffset + strokeWidth, viewHeight / 2.0f, tickPaint)
            canvas.drawText(pitchValue, 0, pitchValue.length,
                    mTextHeight / 2 + viewWidth + mTextHeight,
                        viewHeight / 2.0f + mTextHeight / 2,
                    if (MainActivity.isGpsEnabled && ShootState.isTiltClamped) {
                        errorLabelPaint
                    } else {
                        labelPaint
                    }
            )
        } else {
            // The upper bearing is raised by 360 when the range wraps through north, so the loop
            // can count upward; equal bearings become a full turn. Example: lb 350, rb 20 gives hb
            // 380. With 5° steps, hd runs 350, 355 … 375, and hd % 360 turns 360 into 0.
            var hb = rb

            if (hb <= lb) {
                hb += 360.0
            }

            val elevation = viewFinder!!.viewElevation

            val dp = PanoramaCalculator.getAngleRange(lb, hb)

            val step = getTickStep(dp)

            var hd = floor(lb / step) * step
            while (hd < ceil(hb / step) * step) {

                val r = hd % 360

                val pc = viewFinder!!.toScreenPoint(r, elevation)

                // The loop bounds are rounded outward to whole steps, so ticks that project
                // outside the frame are skipped here.
                if (!(pc.x < 0 || pc.x > 1)) {

                    val tc = StringUtils.formatElevationDigits(r, ceil(hd) != hd)
                    val tcl = getTickLength(r.toInt())

                    val x = viewWidth * pc.x

                    canvas.drawLine(
                        x, viewHeight + strokeOffset,
                        x, viewHeight + strokeOffset + tcl, tickPaint)

                    // An r of exactly 0, 45, 90 … 315 takes the matching direction_* string, drawn
                    // with labelEastPaint. Any other value draws its number in the else branch and
                    // yields null, so the let below draws nothing more.
                    when(r) {
                        0.0 -> context.getString(StringResourceIds.direction_north)
                        45.0 -> context.getString(StringResourceIds.direction_northeast)
                        90.0 -> context.getString(StringResourceIds.direction_east)
                        135.0 -> context.getString(StringResourceIds.direction_southeast)
                        180.0 -> context.getString(StringResourceIds.direction_south)
                        225.0 -> context.getString(StringResourceIds.direction_southwest)
                        270.0 -> context.getString(StringResourceIds.direction_west)
                        315.0 -> context.getString(StringResourceIds.direction_northwest)
                        else -> {
                            canvas.drawText(tc!!, 0, tc.length,
                                x, viewHeight + 2 * mTextHeight, labelCenterPaint)
                            null
                        }
                    }?.let { orientation ->
                        canvas.drawText(orientation, 0, orientation.length,
                            x, viewHeight + 2 * mTextHeight, labelEastPaint)
                    }
                }

                hd += step
            }

            val hc = viewFinder!!.viewBearing

            // The elevation scale steps downward, at bearing viewBearing, from the step multiple
            // at or above be to just above the multiple at or below te. Example: be 30 and te −10
            // give a span of 40 and eStep 5, so ticks fall at 30, 25 … −5. Negative elevations are
            // labelled with errorLabelPaint.
            val eDp = be - te

            val eStep = getTickStep(eDp)

            var eD = ceil(be / eStep) * eStep
            while (eD > floor(te / eStep) * eStep) {

                val pr = viewFinder!!.toScreenPoint(hc, eD)

                if (!(pr.y < 0 || pr.y > 1)) {

                    val tr = StringUtils.formatElevationDigits(eD, ceil(eD) != eD)
                    val trl = getTickLength(eD.toInt())

                    val y = viewHeight * pr.y

                    canvas.drawLine(
                        viewWidth + strokeOffset, y,
                        viewWidth + strokeOffset + trl, y,
                        tickPaint)

                    canvas.drawText(tr, 0, tr.length,
                            viewWidth + mTextHeight / 1.5f, y + mTextHeight / 2f,
                        if (eD < 0.0) {
                            errorLabelPaint
                        } else {
                            labelPaint
                        })
                }

                eD -= eStep
            }

        }

        // Marker size follows the view's own width, not the bounds width. A width of 800 gives
        // markerLength 20 and depth 4, so edge-centre bars are 40 long and each corner is an L of
        // two 4-pixel arms, 40 long. Each vertical arm starts past the horizontal one, so the
        // semi-transparent corner square is painted only once.
        val markerLength = width / 40f
        val markerLineDepth = markerLength / 5

        val ch = viewHeight / 2f
        val cw = viewWidth / 2f

        val markerBlockLength = 2 * markerLength

        canvas.drawRect(
                cw - markerLength, 0f,
                cw + markerLength,
            markerLineDepth, markerPaint)
        canvas.drawRect(
                cw - markerLength,
            viewHeight - markerLineDepth,
                cw + markerLength, viewHeight, markerPaint)

        canvas.drawRect(0f, ch - markerLength,
            markerLineDepth, ch + markerLength, markerPaint)
        canvas.drawRect(viewWidth - markerLineDepth, ch - markerLength,
                viewWidth, ch + markerLength, markerPaint)

        canvas.drawRect(0f, 0f,
                markerBlockLength,
            markerLineDepth
                , markerPaint)

        canvas.drawRect(0f, markerLineDepth,
            markerLineDepth, markerBlockLength, markerPaint)

        canvas.drawRect(viewWidth - markerBlockLength, 0f,
                viewWidth, markerLineDepth
                , markerPaint)

        canvas.drawRect(viewWidth - markerLineDepth, markerLineDepth,
                viewWidth, markerBlockLength, markerPaint)

        canvas.drawRect(0f, viewHeight - markerLineDepth,
                markerBlockLength, viewHeight, markerPaint)

        canvas.drawRect(0f, viewHeight - markerBlockLength,
            markerLineDepth, viewHeight - markerLineDepth, markerPaint)

        canvas.drawRect(viewWidth - markerBlockLength, viewHeight - markerLineDepth, viewWidth, viewHeight, markerPaint)

        canvas.drawRect(viewWidth - markerLineDepth, viewHeight - markerBlockLength, viewWidth, viewHeight - markerLineDepth, markerPaint)

        // The crosshair is stroked twice at alpha 128: first wider in the background colour, then
        // thinner in the info colour on top, giving an outlined line. Alpha goes back to 255
        // afterwards, but the stroke width stays at tinyStrokeWidth.
        if (MainActivity.isCrosshairShown) {
            tickPaint.alpha = 128
            tickPaint.strokeWidth = resources.getDimension(R.dimen.smallStrokeWidth)
            tickPaint.color = resources.getColor(R.color.background)
            canvas.drawLine(cw - markerLength, ch,
                    cw + markerLength, ch, tickPaint)
            canvas.drawLine(cw, ch - markerLength,
                    cw, ch + markerLength, tickPaint)

            tickPaint.strokeWidth = resources.getDimension(R.dimen.tinyStrokeWidth)
            tickPaint.color = resources.getColor(R.color.info)
            canvas.drawLine(cw - markerLength, ch,
                    cw + markerLength, ch, tickPaint)
            canvas.drawLine(cw, ch - markerLength,
                    cw, ch + markerLength, tickPaint)

            tickPaint.alpha = 255
        }
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        initPaint()
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        initPaint()
    }
}
