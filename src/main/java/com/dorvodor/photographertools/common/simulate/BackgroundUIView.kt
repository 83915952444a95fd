/*
 * An image view that draws its overlay on a background thread and shows the result as its image.
 * When onDraw finds the view dirty it starts the render thread, which then loops. On each pass, if
 * the view is visible, sized, dirty and inside a ViewFinder parent, the thread draws drawOverlay
 * into a bitmap and posts that bitmap to the main looper for setImageBitmap. The mDirty flag is
 * the state shared by callers, onDraw and the thread. stopRenderThread ends the loop and waits for
 * the thread.
 */
package com.dorvodor.photographertools.common.simulate

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.RectF
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import android.util.Log
import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import com.dorvodor.photographertools.common.R
import app.common.ImageUtils
import app.common.Logger

abstract class BackgroundUIView : AppCompatImageView, ViewFinderLayer {
    constructor(context: Context) : super(context) {
        initPaint()
    }

    constructor(context: Context, attrs: AttributeSet?)
            : super(context, attrs) {
        initPaint()
    }

    constructor(context: Context, attrs: AttributeSet?, defStyle: Int)
            : super(context, attrs, defStyle) {
        initPaint()
    }

    /**
     * Runs from each constructor, so a subclass override runs before that subclass's own property
     * initializers.
     */
    protected open fun initPaint() {
        mPaintText = Paint(Paint.ANTI_ALIAS_FLAG).also {
            it.style = Paint.Style.FILL
            it.textSize = resources.getDimension(R.dimen.tinyText)
            it.textAlign = Paint.Align.CENTER
            it.color = resources.getColor(R.color.info)
        }
        mTextBounds = Rect().also { bounds ->
            mPaintText!!.getTextBounds("-360", 0, 4, bounds)
            mTextWidth = bounds.width()
            mTextHeight = bounds.height()
        }

        // CENTER shows the rendered bitmap unscaled, and the thread creates that bitmap at the
        // view's own width and height.
        scaleType = ScaleType.CENTER
        imageMatrix = null
    }

    protected abstract fun drawOverlay(canvas: Canvas, bounds: RectF)

    protected var mPaintText: Paint? = null

    protected var mTextBounds: Rect? = null

    protected var mTextWidth: Int = 0
    protected var mTextHeight: Int = 0

    /**
     * Starts true, so the first onDraw starts rendering.
     */
    protected var mDirty = true

    override fun isDirty(): Boolean {
        return mDirty
    }

    fun setDirty(dirty: Boolean) {
        this.mDirty = dirty
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

        // onDraw only starts the thread. Once started, the thread keeps rendering until
        // stopRenderThread is called.
        if (isDirty()) {
            startRenderThread()
        }
    }

    private var mRenderThread: RenderThread? = null

    protected val viewFinder: ViewFinder?
        get() {
            val parent = parent
            return if (parent is ViewFinder) {
                parent
            } else null
        }

    /**
     * A call made while a thread already exists does nothing. running is set before start so that
     * the loop condition holds on its first check.
     */
    fun startRenderThread() {
        if (mRenderThread == null) {
            mRenderThread = RenderThread()
            mRenderThread!!.running = true
            mRenderThread!!.start()
        }
    }

    /**
     * Clearing running lets the loop exit after its current pass. join is retried only when
     * interrupted, so the method returns once the thread ends or a single 5000 ms wait runs out.
     */
    fun stopRenderThread() {
        if (mRenderThread != null) {
            var retry = true
            mRenderThread!!.running = false
            while (retry) {
                try {
                    mRenderThread!!.join(5000)
                    retry = false
                } catch (e: InterruptedException) {
                    // we will try it again and again...
                }

            }
        }
        // Cleared in every case, so a later startRenderThread creates a new thread.
        mRenderThread = null
    }

    // Draws the overlay off the UI thread and hands the bitmap back to the main looper
    inner class RenderThread : Thread() {
        @Volatile
        var running: Boolean = false

        /**
         * Checks continuously while running, and draws only on passes where there is work to do.
         */
        override fun run() {
            // Bound to the main looper because setImageBitmap must run on the UI thread.
            val handler = Handler(Looper.getMainLooper())
            val canvas = Canvas()
            while (running) {
                try {
                    if (visibility == View.VISIBLE && isDirty() && width > 0 && height > 0) {
                        val parent = parent
                        if (parent is ViewFinder) {
                            val bitmap = ImageUtils.obtainBitmap(context, width, height)
                            canvas.setBitmap(bitmap)

                            val bounds = parent.viewBounds
                            // Cleared before drawing, so a setDirty(true) made while drawOverlay
                            // runs leads to another pass.
                            mDirty = false
                            drawOverlay(canvas, bounds)

                            handler.post { postBitmap(bitmap) }
                        }
                    }
                } catch (e: Exception) {
                    // The error is logged and the loop goes on, so one failed pass does not stop
                    // later rendering.
                    Logger.error(BackgroundUIView::class.java.name, Log.getStackTraceString(e))
                }

            }
        }

        private fun postBitmap(bitmap: Bitmap) {
            val view = this@BackgroundUIView
            view.setImageBitmap(bitmap)
        }
    }
}
