/*
 * Provides a base view for overlay layers placed inside a ViewFinder parent. Every constructor
 * builds a shared centered, anti-aliased text paint and records the pixel size of a sample label
 * for subclasses to place text. Each draw pass asks the parent to save its view state, reads its
 * view bounds and passes them to the subclass's drawOverlay. When the parent is not a ViewFinder,
 * nothing is drawn.
 */
package com.dorvodor.photographertools.common.simulate

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View
import com.dorvodor.photographertools.common.R

abstract class AbstractViewFinderLayer : View, ViewFinderLayer {
    constructor(context: Context) : super(context) {
        initPaint()
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        initPaint()
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        initPaint()
    }

    protected var mPaintText: Paint? = null

    protected var mTextBounds: Rect? = null
    protected var mTextWidth: Int = 0
    protected var mTextHeight: Int = 0

    /**
     * Runs from the superclass constructors, so an override executes before the subclass's own
     * property initializers and must not depend on them.
     */
    protected open fun initPaint() {
        mPaintText = Paint(Paint.ANTI_ALIAS_FLAG)
        mPaintText!!.style = Paint.Style.FILL
        mPaintText!!.textSize = resources.getDimension(R.dimen.scaleText)
        mPaintText!!.textAlign = Paint.Align.CENTER
        mPaintText!!.color = resources.getColor(R.color.info)
        mTextBounds = Rect()
        // Measure a sample label to size text placement
        mPaintText!!.getTextBounds("-360", 0, 4, mTextBounds)
        mTextWidth = mTextBounds!!.width()
        mTextHeight = mTextBounds!!.height()
    }

    protected val viewFinder: ViewFinder?
        get() {
            return parent as? ViewFinder
        }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val vf = viewFinder
        vf?.let {
            it.saveViewState()
            val bounds = it.viewBounds
            drawOverlay(canvas, bounds)
        }
    }

    protected abstract fun drawOverlay(canvas: Canvas, bounds: RectF?)
}
