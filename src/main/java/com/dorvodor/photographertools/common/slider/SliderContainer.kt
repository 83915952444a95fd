/*
 * Lays out slider views as a RelativeLayout and overlays edge shadows after its children draw.
 * Each constructor loads both shadow drawables, so they exist before any drawing.
 */
package com.dorvodor.photographertools.common.slider

import android.content.Context
import android.graphics.Canvas
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.widget.RelativeLayout
import androidx.core.content.ContextCompat
import com.dorvodor.photographertools.common.R

internal open class SliderContainer : RelativeLayout {
    private var leftShadow: Drawable? = null
    private var rightShadow: Drawable? = null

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

    /**
     * Children draw first, so the shadows sit on top of them; each covers one sixth of the width,
     * e.g. width 600 gives 0..100 and 500..600.
     */
    override fun dispatchDraw(canvas: Canvas) {
        super.dispatchDraw(canvas)
        rightShadow!!.setBounds(width - width / 6, 0, width, height)
        rightShadow!!.draw(canvas)
        leftShadow!!.setBounds(0, 0, width / 6, height)
        leftShadow!!.draw(canvas)
    }

    /**
     * Protected so subclasses can reload the drawables; the non-null assertions in dispatchDraw
     * depend on this running first.
     */
    protected fun initPaints() {
        rightShadow = ContextCompat.getDrawable(this.getContext(), R.drawable.slider_right_shadow_light)
        leftShadow = ContextCompat.getDrawable(this.getContext(), R.drawable.slider_left_shadow_light)
    }
}
