/*
 * Draws focal-length framing guides centered in the layer. Each guide is four corner brackets
 * sized from the view's angles of view, with a millimetre label beneath. drawOverlay draws the
 * favorites first, when enabled, and the active value from ShootState.planeDistance last, so the
 * active frame sits on top.
 */
package com.dorvodor.photographertools.common.simulate

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import app.ephemeris.AppSettings
import app.overlay.ShootState
import com.solriza.photo.StringUtils
import com.dorvodor.photographertools.common.R
import com.dorvodor.photographertools.common.MainActivity
import kotlin.math.tan
import app.camera.PanoramaCalculator

class FocalLengthLayer : AbstractViewFinderLayer {

    private lateinit var focalPaint: Paint
    private lateinit var activePaint: Paint
    private lateinit var textPaint: Paint

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(context, attrs, defStyle)

    /**
     * Width passes !isLandscape and height passes isLandscape to fovForOrientation. The bracket
     * arm r is a sixth of the width, so a 600 px frame gets 100 px arms.
     */
    private fun drawFocalFrame(canvas: Canvas, horizontalAngle: Double,
                               verticalAngle: Double, focalLength: Double,
                               active: Boolean) {
        val lineWidth = if (active) 3 else 2
        val p = viewFinder!!
        val localViewWidth = p.viewWidth.toInt()
        val localViewHeight = p.viewHeight.toInt()
        var w = this.scaleToFrame(localViewWidth, horizontalAngle,
                PanoramaCalculator.fovForOrientation(focalLength, !ShootState.isLandscape))
        val h = this.scaleToFrame(localViewHeight, verticalAngle,
                PanoramaCalculator.fovForOrientation(focalLength, ShootState.isLandscape))
        val r = w / 6

        // The padding centers the frame, and the closing translate undoes this one, leaving the
        // caller's canvas as it was.
        val horizontalPadding = (width - w) / 2
        val verticalPadding = (height - h) / 2
        canvas.translate(horizontalPadding.toFloat(), verticalPadding.toFloat())
        val paint = if (active) activePaint else focalPaint
        // Eight rects form four L-shaped brackets, each arm r long and lineWidth thick. The
        // vertical arms start after lineWidth so they do not overlap the horizontal ones.
        canvas.drawRect(0f, 0f, r.toFloat(), lineWidth.toFloat(), paint)
        canvas.drawRect(0f, lineWidth.toFloat(), lineWidth.toFloat(), r.toFloat(), paint)
        canvas.drawRect((w - r).toFloat(), 0f, w.toFloat(), lineWidth.toFloat(), paint)
        canvas.drawRect((w - lineWidth).toFloat(), lineWidth.toFloat(), w.toFloat(), r.toFloat(), paint)
        canvas.drawRect(0f, (h - lineWidth).toFloat(), r.toFloat(), h.toFloat(), paint)
        canvas.drawRect(0f, (h - r).toFloat(), lineWidth.toFloat(), (h - lineWidth).toFloat(), paint)
        canvas.drawRect((w - r).toFloat(), (h - lineWidth).toFloat(), w.toFloat(), h.toFloat(), paint)
        canvas.drawRect((w - lineWidth).toFloat(), (h - r).toFloat(), w.toFloat(), (h - lineWidth).toFloat(), paint)

        // textPaint is shared, so its color is set again on every call.
        textPaint.color = resources.getColor(if (active) R.color.active_value else R.color.focal_length)
        val text = StringUtils.formatMillimeters(focalLength)
        // The label's baseline sits below the frame by the text height plus 8 px.
        canvas.drawText(text, 0, text.length, 0f, (h + mTextHeight + 8).toFloat(), textPaint)
        canvas.translate((-horizontalPadding).toFloat(), (-verticalPadding).toFloat())
    }

    // Scales a view size by the ratio of the half-angle tangents of the two angles
    private fun scaleToFrame(s: Int, viewAngle: Double, focalLength: Double): Int {
        // For example, s 1000, viewAngle 60° and a third argument of 30° give tan 15° ≈ 0.268 over
        // tan 30° ≈ 0.577, which truncates to 464.
        return (s * tan(Math.toRadians(focalLength / 2.0)) / tan(Math.toRadians(viewAngle / 2.0))).toInt()
    }

    override fun drawOverlay(canvas: Canvas, rect: RectF?) {
        val p = viewFinder!!
        val horizontalAngle = p.horizontalAngleOfView
        val verticalAngle = p.verticalAngleOfView

        // Favorites whose truncated value equals the truncated active value are skipped, so that
        // frame is not drawn twice.
        if (MainActivity.showAllFocalLengths) {
            for (fl in AppSettings.favoriteIds) {
                if (fl.toInt() != ShootState.planeDistance.toInt()) {
                    drawFocalFrame(canvas, horizontalAngle, verticalAngle, fl.toInt().toDouble(), false)
                }
            }
        }

        drawFocalFrame(canvas, horizontalAngle, verticalAngle, ShootState.planeDistance, true)
    }

    override fun initPaint() {
        super.initPaint()

        focalPaint = Paint(Paint.ANTI_ALIAS_FLAG)
        focalPaint.style = Paint.Style.FILL
        focalPaint.color = resources.getColor(R.color.focal_length)
        focalPaint.alpha = 200

        activePaint = Paint(Paint.ANTI_ALIAS_FLAG)
        activePaint.style = Paint.Style.FILL
        activePaint.color = resources.getColor(R.color.active_value)
        activePaint.alpha = 200

        textPaint = Paint(Paint.ANTI_ALIAS_FLAG)
        textPaint.style = Paint.Style.FILL
        textPaint.textSize = resources.getDimension(R.dimen.hintText)
        textPaint.textAlign = Paint.Align.LEFT
        textPaint.color = resources.getColor(R.color.focal_length)
    }
}
