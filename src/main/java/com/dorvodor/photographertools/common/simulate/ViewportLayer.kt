/*
 * Masks everything outside the finder rectangle with four bands in the background colour, leaving
 * the rectangle itself open. Each constructor sets up the paint through initPaint before any draw.
 */
package com.dorvodor.photographertools.common.simulate

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import com.dorvodor.photographertools.common.R

class ViewportLayer: AbstractViewFinderLayer {
    private lateinit var viewportPaint: Paint

    constructor(context: Context) : super(context) {
        initPaint()
    }

    constructor(context: Context, attributeSet: AttributeSet?): super(context, attributeSet) {
        initPaint()
    }

    constructor(context: Context, attributeSet: AttributeSet?, defStyleAttr : Int) : super(context, attributeSet, defStyleAttr) {
        initPaint()
    }

    override fun drawOverlay(canvas: Canvas, rect: RectF?) {
        // The top band runs 1 pixel into the rect and the bottom band starts 1 pixel above its
        // bottom, so no seam shows. A null rect makes the !! throw.
        canvas.drawRect(0f, 0f, width.toFloat(), rect!!.top + 1, viewportPaint)
        canvas.drawRect(0f, rect.top, rect.left, rect.bottom, viewportPaint)
        canvas.drawRect(rect.right, rect.top, width.toFloat(), rect.bottom, viewportPaint)
        canvas.drawRect(0f, rect.bottom - 1, width.toFloat(), height.toFloat(), viewportPaint)
    }

    override fun initPaint() {
        super.initPaint()
        viewportPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
            style = Paint.Style.FILL_AND_STROKE
            color = resources.getColor(R.color.background)
        }
    }
}
