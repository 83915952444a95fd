/*
 * Draws the same gray arrow bitmap twice after the layout's own drawing: turned 90 degrees at the
 * top centre and -90 degrees at the bottom centre. The paint and bitmap are created on the first
 * onDraw and reused on later draws.
 */
package com.dorvodor.photographertools.common.controls

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.drawable.BitmapDrawable
import android.util.AttributeSet
import android.widget.LinearLayout

import com.dorvodor.photographertools.common.R

class SlidersLinearLayout : LinearLayout {

    private var paint: Paint? = null
    private var arrowBitmap: Bitmap? = null

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    protected override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

        if (paint == null) {
            paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
                alpha = 0xff
                style = Paint.Style.FILL
                isFilterBitmap = true
                isDither = true
            }
        }
        if (arrowBitmap == null) {
            // The cast throws ClassCastException if the resource is not a BitmapDrawable; the
            // bitmap is loaded once and kept.
            arrowBitmap = (resources.getDrawable(R.drawable.label_current_left_gray) as BitmapDrawable).bitmap
        }
        // Each save/restore pair undoes its own translate and rotate, so the second arrow is
        // placed from the untransformed canvas.
        canvas.save()
        canvas.translate((width/2).toFloat(), 0f)
        canvas.rotate(90f)
        // Both offsets come from the bitmap width. A 40px-wide bitmap lands at (-10, -20) in the
        // rotated frame, so a quarter of its width sticks out above the top edge.
        canvas.drawBitmap(arrowBitmap!!, (-arrowBitmap!!.width / 4).toFloat(), (-arrowBitmap!!.width / 2).toFloat(), paint)
        canvas.restore()
        canvas.save()
        canvas.translate((width/2).toFloat(), height.toFloat())
        canvas.rotate(-90f)
        canvas.drawBitmap(arrowBitmap!!, (-arrowBitmap!!.width / 4).toFloat(), (-arrowBitmap!!.width / 2).toFloat(), paint)
        canvas.restore()
    }

}
