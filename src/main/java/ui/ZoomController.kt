/*
 * Pinch zoom for a chart view. attach installs a touch listener that feeds every event to the
 * detector and passes single-finger touches on. Each scale change redraws the view. draw saves the
 * canvas and drawOverlay restores it, so the two must be called in pairs around the chart drawing
 * in every frame. A weak registry lets find recover the controller from its view.
 */
package ui

import android.graphics.Canvas
import android.view.MotionEvent
import android.view.ScaleGestureDetector
import android.view.View
import java.lang.ref.WeakReference
import java.util.WeakHashMap

/**
 * Pinch zoom of a chart view: between draw and drawOverlay its canvas is scaled about the pinch's
 * centre. Other touches go to the view's handler; zooming in and back out is told to onExplore.
 */
class ZoomController private constructor(private val view: View, private val onExplore: (Boolean) -> Unit) {
    private var scale = 1f
    private var focusX = 0f
    private var focusY = 0f
    private val detector = ScaleGestureDetector(view.context, object : ScaleGestureDetector.SimpleOnScaleGestureListener() {
        override fun onScale(detector: ScaleGestureDetector): Boolean {
            focusX = detector.focusX
            focusY = detector.focusY
            // Scale factors multiply: two steps of 1.5 give 2.25.
            setScale(scale * detector.scaleFactor)
            return true
        }
    })

    fun setScale(scale: Float) {
        val wasActive = isActive()
        // Clamped to 1..8, so onExplore fires only when zoom crosses from 1 to above 1 or back.
        this.scale = scale.coerceIn(1f, 8f)
        if (wasActive != isActive()) onExplore(isActive())
        view.invalidate()
    }

    fun isActive() = scale > 1f

    fun reset() = setScale(1f)

    fun draw(canvas: Canvas) {
        canvas.save()
        // Scaling about the pinch's focus keeps that point fixed on screen.
        canvas.scale(scale, scale, focusX, focusY)
    }

    fun drawOverlay(canvas: Canvas) {
        canvas.restore()
    }

    companion object {
        /**
         * Weak keys and weak values, so this map by itself keeps neither a view nor a controller
         * alive.
         */
        private val attached = WeakHashMap<View, WeakReference<ZoomController>>()

        fun attach(view: View, touch: (View, MotionEvent) -> Boolean, onExplore: (Boolean) -> Unit): ZoomController {
            val zoom = ZoomController(view, onExplore)
            attached[view] = WeakReference(zoom)
            view.setOnTouchListener { v, event ->
                zoom.detector.onTouchEvent(event)
                // While a pinch is in progress, or with more than one finger down, the event is
                // consumed and the view's own handler does not see it.
                if (zoom.detector.isInProgress || event.pointerCount > 1) true else touch(v, event)
            }
            return zoom
        }

        fun find(view: View): ZoomController? = attached[view]?.get()
    }
}
