/*
 * Shows a still image letterboxed inside the viewfinder bounds, on a solid background fill.
 * Setting imageBitmap shrinks large images so neither side exceeds 2048 pixels and then requests a
 * redraw. drawOverlay paints the background over the bounds and scales the kept bitmap to fit,
 * centred, keeping its aspect ratio.
 */
package com.dorvodor.photographertools.common.simulate

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.RectF
import android.util.AttributeSet
import com.dorvodor.photographertools.common.R
import kotlin.math.min

class PictureLayer : AbstractViewFinderLayer {
    private var bitmap: Bitmap? = null

    /**
     * Paint object for main bitmap
     */
    private lateinit var fillPaint: Paint

    constructor(context: Context) : super(context) {
    }

    override fun drawOverlay(c: Canvas, bounds: RectF?) {
        c.drawRect(bounds!!, fillPaint)

        // The clip keeps drawing inside the bounds. A bitmap narrower than the bounds spans the
        // full height with bars at the sides; any other bitmap spans the full width. Example: a
        // 4:3 bitmap in 1000×500 bounds (aspect 2) gives dx = 1000 / 2 / 2 × 1.333 ≈ 333, so it is
        // drawn about 667 wide and centred.
        bitmap?.let {bmp ->
            c.run {
                save()
                clipRect(bounds)

                val imageWidth = bmp.width
                val imageHeight = bmp.height

                val bitmapAspect = imageWidth.toFloat() / imageHeight
                val screenAspect = bounds.width() / bounds.height()

                if (bitmapAspect < screenAspect) {
                    val dx = bounds.width() / 2.0f / screenAspect * bitmapAspect
                    drawBitmap(bmp,
                        Rect(0, 0, imageWidth, imageHeight),
                        RectF(bounds.centerX() - dx, bounds.top, bounds.centerX() + dx, bounds.bottom),
                        fillPaint)
                } else {
                    val dy = bounds.height() / 2.0f / bitmapAspect * screenAspect
                    drawBitmap(bmp,
                        Rect(0, 0, imageWidth, imageHeight),
                        RectF(bounds.left, bounds.centerY() - dy, bounds.right, bounds.centerY() + dy),
                        fillPaint)
                }

                restore()
            }
        }
    }

    override fun initPaint() {
        super.initPaint()

        fillPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
            color = resources.getColor(R.color.viewfinder_background)
            style = Paint.Style.FILL
            this.isFilterBitmap = true
            this.isDither = true
        }
    }

    var imageBitmap: Bitmap?
        get() = bitmap
        set(value) {

            // Null clears the image. Example: 4000×3000 gives ratio min(0.512, 0.683) = 0.512, so
            // a filtered 2048×1536 copy is kept. An image within 2048 on both sides is kept as
            // passed.
            bitmap = if (value != null &&
                (value.width > 2048 ||
                    value.height > 2048)) {

                val ratio = min(2048.0 / value.width,
                    2048.0 / value.height)

                Bitmap.createScaledBitmap(value, (value.width * ratio).toInt(),
                    (value.height * ratio).toInt(), true)
            } else {
                value
            }

            invalidate()
        }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {

    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {

    }
}
