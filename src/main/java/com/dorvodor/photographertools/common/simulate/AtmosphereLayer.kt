/*
 * Defines a viewfinder layer view whose every constructor builds mSkyHorizonPaint, an anti-aliased
 * paint set to fill and stroke. The paint is public and mutable, and its color and stroke width
 * stay at Paint defaults.
 */
package com.dorvodor.photographertools.common.simulate

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View

class AtmosphereLayer : View, ViewFinderLayer {
    constructor(context: Context) : super(context) {
        initPaint()
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        initPaint()
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        initPaint()
    }

    var mSkyHorizonPaint: Paint? = null

    protected fun initPaint() {
        mSkyHorizonPaint = Paint(Paint.ANTI_ALIAS_FLAG)
        mSkyHorizonPaint!!.style = Paint.Style.FILL_AND_STROKE
    }

    override fun onDraw(canvas: Canvas) {
    }
}
