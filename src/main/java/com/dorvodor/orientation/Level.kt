/*
 * Draws a two-axis level over the view's image, using roll and pitch from a DataProvider set
 * through setDataProvider. onMeasure makes the view square. Each onDraw runs only when a provider
 * is present and available, and renders into a bitmap from ImageUtils. It draws two fixed
 * 40-degree arc bands with end triangles, then a pair of channels rotated by the roll clamped to
 * ±20, whose markers move with the clamped pitch. Marks switch between the leveled and unleveled
 * paints when their angle is within 0.5 of zero, and the bitmap is then copied onto the view
 * canvas.
 */
package com.dorvodor.orientation

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Path
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.RectF
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.content.res.ResourcesCompat
import app.common.ImageUtils
import app.geo.Angles
import com.dorvodor.photographertools.common.R

class Level : AppCompatImageView {

    interface DataProvider {
        val roll: Float
        val pitch: Float

        fun isAvailable(): Boolean
    }

    private var dataProvider: DataProvider? = null

    /**
     * Every constructor calls initPaints, which assigns all seven paints, so they exist before the
     * first onDraw reads them.
     */
    private lateinit var bracketPaint: Paint
    private lateinit var bracketClearPaint: Paint
    private lateinit var bracketLinePaint: Paint
    private lateinit var centerPaint: Paint
    private lateinit var centerLinePaint: Paint
    private lateinit var leveledPaint: Paint
    private lateinit var unleveledPaint: Paint

    private fun initPaints() {
        val strokeWidthDimension = R.dimen.smallStrokeWidth

        bracketPaint = Paint(Paint.ANTI_ALIAS_FLAG)
        bracketPaint.color = ResourcesCompat.getColor(resources, R.color.level_fill, context.theme)
        bracketPaint.style = Paint.Style.FILL
        bracketPaint.strokeWidth = resources.getDimension(strokeWidthDimension)

        bracketClearPaint = Paint(Paint.ANTI_ALIAS_FLAG)
        bracketClearPaint.color = 0xFFFFFFFF.toInt()
        bracketClearPaint.style = Paint.Style.FILL
        // CLEAR sets the pixels it covers to transparent whatever the colour is, which is how
        // onDraw cuts the inner wedge out of the filled one.
        bracketClearPaint.xfermode = PorterDuffXfermode(PorterDuff.Mode.CLEAR)

        bracketLinePaint = Paint(Paint.ANTI_ALIAS_FLAG)
        bracketLinePaint.color = ResourcesCompat.getColor(resources, R.color.level_fill, context.theme)
        bracketLinePaint.style = Paint.Style.STROKE
        bracketLinePaint.strokeCap = Paint.Cap.BUTT
        bracketLinePaint.strokeWidth = resources.getDimension(strokeWidthDimension)

        centerPaint = Paint(Paint.ANTI_ALIAS_FLAG)
        centerPaint.style = Paint.Style.FILL_AND_STROKE
        centerPaint.color = ResourcesCompat.getColor(resources, R.color.level_center, context.theme)
        centerPaint.strokeWidth = resources.getDimension(strokeWidthDimension)

        centerLinePaint = Paint(Paint.ANTI_ALIAS_FLAG)
        centerLinePaint.style = Paint.Style.STROKE
        centerLinePaint.color = ResourcesCompat.getColor(resources, R.color.level_fill, context.theme)
        centerLinePaint.strokeWidth = resources.getDimension(R.dimen.tinyStrokeWidth)

        leveledPaint = Paint(Paint.ANTI_ALIAS_FLAG)
        leveledPaint.color = ResourcesCompat.getColor(resources, R.color.level_leveled, context.theme)
        leveledPaint.style = Paint.Style.FILL_AND_STROKE
        leveledPaint.strokeWidth = resources.getDimension(strokeWidthDimension)

        unleveledPaint = Paint(Paint.ANTI_ALIAS_FLAG)
        unleveledPaint.color = ResourcesCompat.getColor(resources, R.color.level_unleveled, context.theme)
        unleveledPaint.style = Paint.Style.FILL_AND_STROKE
        unleveledPaint.strokeWidth = resources.getDimension(strokeWidthDimension)
    }

    constructor(context: Context) : super(context) {
        initPaints()
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        initPaints()
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        initPaints()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

        // Until a provider is set and reports data available, only the base image from
        // super.onDraw appears.
        if (dataProvider == null || dataProvider!!.isAvailable() == false) return

        // The bracket is built in its own bitmap so the CLEAR paint erases only that bitmap's
        // pixels, not the image super.onDraw already drew on the view canvas.
        val bitmap = ImageUtils.obtainBitmap(context, width, height)
        val bitmapCanvas = Canvas(bitmap)

        val roll = dataProvider!!.roll
        val pitch = dataProvider!!.pitch
        // A magnitude under 0.5 counts as level and picks the leveled paint, so roll 0.3 is level
        // and roll -0.6 is not.
        val rollLevel = if (Math.abs(roll) < 0.5f) true else false
        val pitchLevel = if (Math.abs(pitch) < 0.5f) true else false
        // Both angles are clamped to ±20 to match the 20-degree arcs, so the rotation and the
        // pitch markers stay on the drawn scale; pitch 35 displays as 20.
        val pitchDisplay = if (pitch > 20.0f) 20.0f else if (pitch < -20.0f) -20.0f else pitch
        val rollDisplay = if (roll > 20.0f) 20.0f else if (roll < -20.0f) -20.0f else roll
        val cy = height / 2.0f
        val cx = width / 2.0f

        // Draw bracket
        val arcWidth = width / 50.0f
        // All sizes scale from the width: at width 500 they give arcWidth 10, armWidth 40,
        // sideMargin 20 and topMargin 60.
        val armWidth = arcWidth * 4f
        val sideMargin = arcWidth * 2f
        val topMargin = sideMargin + armWidth

        // This is half the span between the top margins times tan 20°, the height a 20° line
        // reaches over that half-width. At width 500 it is (500 - 120) * 0.364 / 2 ≈ 69.2, so the
        // channels run from cy - 69.2 to cy + 69.2.
        val bracketCut = ((width - topMargin * 2) * Math.tan(
            Angles.toRadians(20.0)
        ) / 2).toFloat()

        // rectF2 sits armWidth further in than rectF1, so clearing its wedge after filling
        // rectF1's leaves a band armWidth thick along the outer edge.
        val rectF1 = RectF(sideMargin, sideMargin, width - sideMargin, height - sideMargin)
        val rectF2 = RectF(topMargin, topMargin, width - topMargin, height - topMargin)
        // With the centre included, a start of -20 and a sweep of 40 fill a wedge from -20° to
        // +20° around the 3 o'clock direction; the 160° start does the same on the left.
        bitmapCanvas.drawArc(rectF1, -20.0f, 40.0f, true, bracketPaint)
        bitmapCanvas.drawArc(rectF2, -20.0f, 40.0f, true, bracketClearPaint)
        bitmapCanvas.drawArc(rectF1, 180f - 20f, 40.0f, true, bracketPaint)
        bitmapCanvas.drawArc(rectF2, 180f - 20f, 40.0f, true, bracketClearPaint)

        // When roll is not level, fixed marks across each band are drawn here, before the
        // rotation. They stay horizontal while the rotated marks drawn later show the current
        // roll.
        if (!rollLevel) {
            bitmapCanvas.drawLine(width - topMargin, cy, width - sideMargin, cy, centerPaint)
            bitmapCanvas.drawLine(sideMargin, cy, topMargin, cy, centerPaint)
        }

        // Draw left end brace
        val leftEndBrace = Path()
        // The triangle's tip sits arcWidth in from the edge, and its base on the edge is arcWidth
        // tall.
        leftEndBrace.moveTo(arcWidth, cy)
        leftEndBrace.lineTo(0f, cy - arcWidth / 2)
        leftEndBrace.lineTo(0f, cy + arcWidth / 2)
        leftEndBrace.close()
        bitmapCanvas.drawPath(leftEndBrace, if (rollLevel) leveledPaint else centerPaint)

        // Draw right end brace
        val rightEndbrace = Path()
        rightEndbrace.moveTo(width - arcWidth, cy)
        rightEndbrace.lineTo(width.toFloat(), cy - arcWidth / 2)
        rightEndbrace.lineTo(width.toFloat(), cy + arcWidth / 2)
        rightEndbrace.close()
        bitmapCanvas.drawPath(rightEndbrace, if (rollLevel) leveledPaint else centerPaint)

        // Draw bracket and center
        bitmapCanvas.save()
        // Everything up to restore turns about the view centre by the clamped roll, clockwise for
        // positive values.
        bitmapCanvas.rotate(rollDisplay, (width shr 1).toFloat(), cy)
        // These six lines form a channel on each side: top and bottom arms armWidth long run
        // inward from cx ± bracketCut, and a vertical line joins their inner ends.
        bitmapCanvas.drawLine(
            cx - bracketCut,
            cy - bracketCut,
            cx - bracketCut + armWidth,
            cy - bracketCut,
            bracketLinePaint
        )
        bitmapCanvas.drawLine(
            cx + bracketCut,
            cy - bracketCut,
            cx + bracketCut - armWidth,
            cy - bracketCut,
            bracketLinePaint
        )
        bitmapCanvas.drawLine(
            cx - bracketCut,
            cy + bracketCut,
            cx - bracketCut + armWidth,
            cy + bracketCut,
            bracketLinePaint
        )
        bitmapCanvas.drawLine(
            cx + bracketCut,
            cy + bracketCut,
            cx + bracketCut - armWidth,
            cy + bracketCut,
            bracketLinePaint
        )
        bitmapCanvas.drawLine(
            cx - bracketCut + armWidth,
            cy - bracketCut,
            cx - bracketCut + armWidth,
            cy + bracketCut,
            bracketLinePaint
        )
        bitmapCanvas.drawLine(
            cx + bracketCut - armWidth,
            cy - bracketCut,
            cx + bracketCut - armWidth,
            cy + bracketCut,
            bracketLinePaint
        )

        // A thin centre line crosses the full width, then centre-coloured stubs across each
        // channel at cy mark zero pitch.
        bitmapCanvas.drawLine(sideMargin, cy, width - sideMargin, cy, centerLinePaint)
        bitmapCanvas.drawLine(cx + bracketCut, cy, cx + bracketCut - armWidth, cy, centerPaint)
        bitmapCanvas.drawLine(cx - bracketCut, cy, cx - bracketCut + armWidth, cy, centerPaint)

        // These are the same band segments as the fixed marks, but rotated, so when unleveled they
        // part from the fixed marks by the roll angle.
        bitmapCanvas.drawLine(
            width - topMargin,
            cy,
            width - sideMargin,
            cy,
            if (rollLevel) leveledPaint else unleveledPaint
        )
        bitmapCanvas.drawLine(
            sideMargin,
            cy,
            topMargin,
            cy,
            if (rollLevel) leveledPaint else unleveledPaint
        )

        // dy is tan(pitch) / tan(20°), which stays within -1..1 because of the clamp, so the
        // markers reach the channel ends exactly at ±20. Pitch 10 gives 0.176 / 0.364 ≈ 0.48,
        // about 33.5 px below cy at width 500.
        var dy = Math.tan(Angles.toRadians(pitchDisplay.toDouble())) / Math.tan(
            Angles.toRadians(20.0)
        )
        val draftLeftY = (cy + bracketCut * dy).toFloat()
        bitmapCanvas.drawLine(
            cx + bracketCut,
            draftLeftY,
            cx + bracketCut - armWidth,
            draftLeftY,
            if (pitchLevel) leveledPaint else unleveledPaint
        )
        bitmapCanvas.drawLine(
            cx - bracketCut,
            draftLeftY,
            cx - bracketCut + armWidth,
            draftLeftY,
            if (pitchLevel) leveledPaint else unleveledPaint
        )

        // restore undoes the rotation before the bitmap is drawn at the origin over the base
        // image.
        bitmapCanvas.restore()

        // Draw bitmap
        canvas.drawBitmap(bitmap, 0f, 0f, centerPaint)
    }

    public override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)

        // Use the minimum since the canvas will be square
        val min: Int = Math.min(measuredWidth, measuredHeight)
        // Both sides are set to the smaller measured one, so 600 by 400 becomes 400 by 400 and
        // onDraw sees equal width and height.
        setMeasuredDimension(min, min)
    }

    /**
     * This does not request a redraw; the next onDraw reads the new provider, and null turns the
     * overlay off.
     */
    fun setDataProvider(dp: DataProvider?) {
        dataProvider = dp
    }
}
