/*
 * Draws a bubble level as an image view. A sensor provider started on attach stores pitch, roll
 * and device pose in fields and triggers a redraw. Each onDraw rotates the canvas to match the
 * pose and draws, in order, an optional glass bitmap, then either a bubble bitmap or a stroked
 * circle offset by the tilt, then a dashed square with crosshair arms and, when there is no glass,
 * a dashed outer ring. Drawing the bubble sets distance, the combined tilt in degrees, and the
 * square and ring read it afterwards to switch to the level colour below one degree, so the bubble
 * must be drawn first.
 */
package com.dorvodor.orientation

import android.content.Context
import android.content.SharedPreferences
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.DashPathEffect
import android.graphics.Paint
import android.graphics.drawable.BitmapDrawable
import android.preference.PreferenceManager
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView
import app.common.DeviceOrientation
import app.common.OrientationUtils
import app.geo.Angles
import kotlin.math.sqrt
import kotlin.math.tan

class BubbleLevel : AppCompatImageView {
    var mRotation = 0
    var mNaturalOrientation = 0
    private var deviceOrientation: DeviceOrientation? = null
    private var pitch = 0f
    private var roll = 0f

    var mZ = 0f
    var mLock = false
    var mGlassID = 0
    var mBubbleID = 0
    var mLineColorID = 0
    var mLevelColorID = 0
    var mStrokeWidth = 2
    var mSize = 240
    var mPaint: Paint = Paint()

    private var bubbleDrawable: BitmapDrawable? = null
    private var glassDrawable: BitmapDrawable? = null
    /**
     * Zero means the size has not been taken yet; updateSize sets it once, so later changes to the
     * view's width are not picked up.
     */
    private var scale = 0f
    private var centerX = 0
    private var centerY = 0
    /**
     * Stays NaN until the first bubble draw, and again when the axes cannot be remapped; NaN < 1
     * is false, so the square and ring then use the line colour.
     */
    private var distance = Float.NaN // overall tilt from level, in degrees

    protected var mOrientationProvider: SensorOrientation? = null
    protected var mPreferences: SharedPreferences

    protected var mOrientationListener: SensorListener?
        get() = null
        set(value) {}

    constructor(context: Context) : super(context) {
        mPreferences = PreferenceManager.getDefaultSharedPreferences(context)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        mPreferences = PreferenceManager.getDefaultSharedPreferences(context)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(context, attrs, defStyle) {
        mPreferences = PreferenceManager.getDefaultSharedPreferences(context)
    }

    /** While the level shows, the compass sensor's reader (with its calibration) gives it the device's pitch, roll and pose. */
    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Passing null as the target pose means no calibration pose is required; every reading
        // stores its values and calls invalidate, so onDraw runs once per sensor update.
        mOrientationProvider = ModeTwoProvider(context).also {
            it.start(null) { pitch, roll, orientation ->
                this.pitch = pitch
                this.roll = roll
                deviceOrientation = orientation
                invalidate()
            }
        }
    }

    override fun onDetachedFromWindow() {
        // Stopping here releases the sensor while the view is off screen; clearing the field lets
        // the next attach start a fresh provider.
        mOrientationProvider?.stop()
        mOrientationProvider = null
        super.onDetachedFromWindow()
    }

    private fun drawCentered(canvas: Canvas, paint: Paint, bitmap: Bitmap) {
        val x = centerX.toFloat()
        val y = centerY.toFloat()
        val w = bitmap.width
        val h = bitmap.height
        canvas.drawBitmap(bitmap, x - w / 2, y - h / 2, paint)
    }

    private fun drawBubble(canvas: Canvas, paint: Paint, bitmap: Bitmap, radius: Int) {
        var x = centerX.toFloat()
        var y = centerY.toFloat()
        val w = bitmap.width
        val h = bitmap.height

        // onDraw returns before calling this while deviceOrientation is null, so the !! holds; if
        // remapAxes returns null the bubble stays at the centre.
        val g = OrientationUtils.remapAxes(pitch, roll, 0f, 0f, deviceOrientation!!, false)
        if (g != null) {
            val tilt = floatArrayOf(
                tan(Angles.toRadians(g[0].toDouble())).toFloat(),
                tan(Angles.toRadians(g[1].toDouble())).toFloat()
            )
            clampTilt(tilt)
            // The offset is the clamped tangent times the room left inside the glass. For example,
            // with radius 120, a 20-pixel bubble and 10 degrees of tilt on the first axis, bound
            // is 120 - 10 - 3 = 107 and x moves by about 0.176 * 107 ≈ 19 pixels.
            val bound = radius - w / 2 - 3
            x += tilt[0] * bound
            // Subtracted because canvas y grows downward, so a positive second axis moves the
            // bubble up.
            y -= tilt[1] * bound
            distance = sqrt(g[0] * g[0] + g[1] * g[1])
        } else {
            distance = Float.NaN
        }
        canvas.drawBitmap(bitmap, x - w / 2, y - h / 2, paint)
    }

    private fun drawCenterCircle(canvas: Canvas, paint: Paint, radius: Int) {
        var x = centerX.toFloat()
        var y = centerY.toFloat()

        val g = OrientationUtils.remapAxes(pitch, roll, 0f, 0f, deviceOrientation!!, false)
        if (g != null) {
            val tilt = floatArrayOf(
                tan(Angles.toRadians(g[0].toDouble())).toFloat(),
                tan(Angles.toRadians(g[1].toDouble())).toFloat()
            )
            clampTilt(tilt)
            val bound = radius - 13
            x += tilt[0] * bound
            y -= tilt[1] * bound
            distance = sqrt(g[0] * g[0] + g[1] * g[1])
        } else {
            distance = Float.NaN
        }
        canvas.save()
        paint.style = Paint.Style.STROKE
        paint.isAntiAlias = true
        // The circle is drawn centred on the computed point, at a fixed radius of
        // 19.
        canvas.drawCircle(x, y, 19f, paint)
        canvas.restore()
    }

    /**
     * The square has side size and is centred on the view centre. Four arms, each one side long,
     * run outward from the midpoints of its edges. Dash and gap are both a fifth of the side, so a
     * 24-pixel side gives 4.8-pixel dashes.
     */
    private fun drawDashedSquare(canvas: Canvas, paint: Paint, line: Int, level: Int, size: Int) {
        canvas.save()
        paint.color = if (distance < 1f) level else line
        paint.strokeWidth = mStrokeWidth.toFloat()
        paint.isAntiAlias = true
        val half = size / 2
        val left = (centerX - half).toFloat()
        val top = (centerY - half).toFloat()
        val step = size / 5f

        paint.pathEffect = DashPathEffect(floatArrayOf(step, step), 0f)
        canvas.drawLine(left, top, left + size, top, paint)

        paint.pathEffect = DashPathEffect(floatArrayOf(step, step), 0f)
        canvas.drawLine(left + size, top, left + size, top + size, paint)

        paint.pathEffect = DashPathEffect(floatArrayOf(step, step), 0f)
        canvas.drawLine(left + size, top + size, left, top + size, paint)

        paint.pathEffect = DashPathEffect(floatArrayOf(step, step), 0f)
        canvas.drawLine(left, top + size, left, top, paint)

        paint.pathEffect = DashPathEffect(floatArrayOf(step, step), 0f)
        canvas.drawLine(left + size, centerY.toFloat(), left + 2 * size, centerY.toFloat(), paint)

        paint.pathEffect = DashPathEffect(floatArrayOf(step, step), 0f)
        canvas.drawLine(left, centerY.toFloat(), left - 1 * size, centerY.toFloat(), paint)

        paint.pathEffect = DashPathEffect(floatArrayOf(step, step), 0f)
        canvas.drawLine(centerX.toFloat(), top + size, centerX.toFloat(), top + 2 * size, paint)

        paint.pathEffect = DashPathEffect(floatArrayOf(step, step), 0f)
        canvas.drawLine(centerX.toFloat(), top, centerX.toFloat(), top - 1 * size, paint)

        canvas.restore()
    }

    private fun loadDrawables() {
        // Loaded once, on the first draw that finds a non-zero resource id; an id of 0 means no
        // bitmap, and onDraw then falls back to drawn shapes.
        if (bubbleDrawable == null && mBubbleID != 0) {
            @Suppress("DEPRECATION")
            bubbleDrawable = resources.getDrawable(mBubbleID) as BitmapDrawable
        }
        if (glassDrawable == null && mGlassID != 0) {
            @Suppress("DEPRECATION")
            glassDrawable = resources.getDrawable(mGlassID) as BitmapDrawable
        }
    }

    private fun updateSize() {
        // Runs only once the view has a width; both centre coordinates come from the width alone.
        if (scale == 0f && width != 0) {
            mSize = width
            scale = 21f
            centerX = mSize / 2
            centerY = mSize / 2
        }
    }

    /**
     * Keeps the tilt vector inside the unit disc. The first axis is clamped to ±1, then the second
     * is limited so that x² + y² ≤ 1. For example, (0.8, 0.9) becomes (0.8, 0.6), because sqrt(1 -
     * 0.64) = 0.6.
     */
    private fun clampTilt(tilt: FloatArray) {
        if (tilt[0] > 1f) tilt[0] = 1f
        else if (tilt[0] < -1f) tilt[0] = -1f

        val bound = sqrt(1f - tilt[0] * tilt[0])
        if (tilt[1] > bound) tilt[1] = bound
        else if (tilt[1] < -bound) tilt[1] = -bound
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // nothing to show before the sensor's first reading
        if (deviceOrientation == null) return
        updateSize()
        loadDrawables()

        // Every later drawing happens inside this rotation about the centre and is undone by the
        // restore at the end, so the whole level turns with the device pose.
        val angle = OrientationUtils.rotationDegrees(deviceOrientation, mNaturalOrientation) + mRotation
        canvas.save()
        canvas.rotate(angle.toFloat(), centerX.toFloat(), centerY.toFloat())
        mPaint.isAntiAlias = true

        // The glass bitmap's width, when present, replaces the view size as the diameter that
        // bounds the bubble.
        var size = mSize
        if (glassDrawable != null) {
            val bitmap = glassDrawable!!.bitmap
            drawCentered(canvas, mPaint, bitmap)
            size = bitmap.width
        }

        var bubbleSize = 20
        if (bubbleDrawable != null) {
            val bitmap = bubbleDrawable!!.bitmap
            drawBubble(canvas, mPaint, bitmap, size / 2)
            bubbleSize = bitmap.width
        } else {
            // Use default bubble
            drawCenterCircle(canvas, mPaint, size / 2)
        }

        // A colour id of 0 selects the built-in default: white lines and a black level colour for
        // the square.
        val lineColor = if (mLineColorID == 0) Color.WHITE else resources.getColor(mLineColorID)
        val levelColor = if (mLevelColorID == 0) Color.BLACK else resources.getColor(mLevelColorID)

        drawDashedSquare(canvas, mPaint, lineColor, levelColor, bubbleSize + 4)

        if (glassDrawable == null) {
            // Inset by half the stroke so the ring's stroke stays inside the diameter; size 240
            // with stroke 2 gives radius 119.
            val radius = size / 2 - mStrokeWidth / 2

            mPaint.color = if (distance < 1) {
                if (mLevelColorID == 0) 0xff00ff00.toInt() else resources.getColor(mLevelColorID)
            } else {
                if (mLineColorID == 0) Color.WHITE else resources.getColor(mLineColorID)
            }
            mPaint.strokeWidth = mStrokeWidth.toFloat()
            mPaint.style = Paint.Style.STROKE
            mPaint.isAntiAlias = true
            mPaint.pathEffect = DashPathEffect(floatArrayOf(8f, 8f), 0f)
            canvas.drawCircle(centerX.toFloat(), centerY.toFloat(), radius.toFloat(), mPaint)
        }
        canvas.restore()
    }
}
