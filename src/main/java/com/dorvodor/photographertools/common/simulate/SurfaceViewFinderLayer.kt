/*
 * Base for viewfinder layers that draw on their own transparent surface from a background thread
 * instead of in onDraw. Construction registers the layer as its holder's callback. surfaceCreated
 * starts a RenderThread that sleeps 100 ms per pass and, while the layer is visible, locks the
 * canvas, clears it and calls the subclass's drawLayer with the parent ViewFinder's bounds.
 * surfaceDestroyed stops the loop and joins the thread, then clears the reference so a new thread
 * can start if the surface is created again. The layerCanvas field is written by the render
 * thread.
 */
package com.dorvodor.photographertools.common.simulate

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.PixelFormat
import android.graphics.PorterDuff
import android.graphics.Rect
import android.graphics.RectF
import android.util.AttributeSet
import android.util.Log
import android.view.SurfaceHolder
import android.view.SurfaceView
import com.dorvodor.photographertools.common.R
import app.common.Logger

abstract class SurfaceViewFinderLayer : SurfaceView, ViewFinderLayer, SurfaceHolder.Callback {
    protected var mPaintText: Paint? = null
    protected var mTextBounds: Rect? = null
    protected var mTextWidth = 0
    protected var mTextHeight = 0

    @Suppress("MemberVisibilityCanBePrivate")
    var surfaceHolder: SurfaceHolder? = null
        private set
    /**
     * Holds at most one thread: set when the surface is created and cleared after the join in
     * surfaceDestroyed.
     */
    private var renderThread: RenderThread? = null

    private var layerCanvas: Canvas? = null

    constructor(context: Context) : super(context) {
        initView()
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        initView()
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs,
            defStyleAttr) {
        initView()
    }

    inner class RenderThread(private val mSurfaceHolder: SurfaceHolder) : Thread() {
        var running = false
        override fun run() {
            while (running) {
                // Cleared at the start of each pass, so the finally block posts only a canvas
                // locked during this pass.
                layerCanvas = null
                try {
                    sleep(100)
                    if (this@SurfaceViewFinderLayer.visibility == VISIBLE) {
                        layerCanvas = mSurfaceHolder.lockCanvas()
                        if (layerCanvas != null) {
                            synchronized(mSurfaceHolder) {
                                val parent = this@SurfaceViewFinderLayer.parent
                                // When the layer is detached or its parent is not a ViewFinder,
                                // nothing is drawn, but the locked canvas is still posted.
                                if (parent != null && parent is ViewFinder) {
                                    val viewFinder = parent
                                    val rect = viewFinder.viewBounds
                                    // Wipes the previous frame to transparent so drawings do not
                                    // pile up from pass to pass.
                                    layerCanvas!!.drawColor(Color.TRANSPARENT, PorterDuff.Mode.CLEAR);
                                    drawLayer(layerCanvas!!, rect)
                                }
                            }
                        }
                    }
                } catch (e: Exception) {
                    // Errors, including an interrupted sleep, are only logged; the loop keeps
                    // going while running is true.
                    Logger.log(SurfaceViewFinderLayer::class.java.name, Log.getStackTraceString(e))
                } finally {
                    if (layerCanvas != null) {
                        try {
                            mSurfaceHolder.unlockCanvasAndPost(layerCanvas)
                        } catch (ignored: Exception) {
                        }
                    }
                }
            }
        }
    }

    protected fun initView() {
        surfaceHolder = holder
        if (surfaceHolder != null) {
            if (!isInEditMode) {
                // Skipped in the layout editor; otherwise the surface is placed above the window
                // so the layer shows over the other views.
                setZOrderOnTop(true)
            }
            surfaceHolder!!.addCallback(this)
            // The transparent format lets the views below show through the cleared pixels.
            surfaceHolder!!.setFormat(PixelFormat.TRANSPARENT);
        }

        mPaintText = Paint(Paint.ANTI_ALIAS_FLAG)
        mPaintText!!.style = Paint.Style.FILL
        mPaintText!!.textSize = resources.getDimension(R.dimen.hintText)
        mPaintText!!.textAlign = Paint.Align.CENTER
        mPaintText!!.color = resources.getColor(R.color.info)
        mTextBounds = Rect()
        // Sizes a sample "-360" label once so subclasses can lay text out with fixed bounds.
        mPaintText!!.getTextBounds("-360", 0, 4, mTextBounds)
        mTextWidth = mTextBounds!!.width()
        mTextHeight = mTextBounds!!.height()
    }

    protected abstract fun drawLayer(layerCanvas: Canvas, rect: RectF?)

    protected val viewFinder: ViewFinder?
        get() {
            val parent = parent
            return if (parent != null && parent is ViewFinder) {
                parent
            } else null
        }

    override fun surfaceCreated(holder: SurfaceHolder) {
        // The null check stops a second thread from starting while one already exists.
        if (renderThread == null && surfaceHolder != null) {
            renderThread = RenderThread(surfaceHolder!!)
            renderThread!!.running = true
            renderThread!!.start()
        }
    }

    override fun surfaceChanged(holder: SurfaceHolder, format: Int, width: Int, height: Int) {}
    override fun surfaceDestroyed(holder: SurfaceHolder) {
        // stop the render thread and wait until it has finished
        var retry: Boolean
        if (renderThread != null) {
            // Clearing the flag ends the loop after its current pass; the join is retried on
            // interruption, so this call blocks until the thread has exited.
            renderThread!!.running = false
            retry = true
            while (retry) {
                try {
                    renderThread!!.join()
                    retry = false
                } catch (e: InterruptedException) {
                }
            }
            renderThread = null
        }
    }
}
