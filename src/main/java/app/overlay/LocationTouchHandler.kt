/*
 * Hit-tests a touch against the visible map markers and claims the touch when a marker is near,
 * but never starts a drag. onTouchDown returns TouchTarget.None on a hit and null otherwise.
 * onMove always returns null, isDraggable is always false and release does nothing, while
 * onSingleTapUp reports every tap as handled.
 */
package app.overlay

import android.graphics.Point
import android.view.MotionEvent
import com.dorvodor.photographertools.common.MainActivity
import com.dorvodor.photographertools.common.OverlayView

/**
 * Handles marker hit testing on the overlay.
 */
class LocationTouchHandler(private val activity: MainActivity) : TouchHandler {

    override fun onTouchDown(e: MotionEvent): OverlayView.TouchTarget? {
        val touch = Point(e.x.toInt(), e.y.toInt())
        // mapView is asserted non-null here, so a touch that arrives while it is null throws
        // instead of missing.
        val hitMarker = ToolPanel.findNearestMarker(
            activity,
            MainActivity.mVisibleMarkers,
            MainActivity.mapView!!,
            touch
        )
        // A hit marker claims the touch without a draggable target.
        return if (hitMarker != null) OverlayView.TouchTarget.None else null
    }

    override fun onMove(e: MotionEvent, pressed: OverlayView.TouchTarget): OverlayView.TouchTarget? = null

    override fun isDraggable(pressed: OverlayView.TouchTarget): Boolean = false

    override fun onRelease(e: MotionEvent, pressed: OverlayView.TouchTarget) = Unit

    override fun onDown(e: MotionEvent): Boolean = false

    override fun onLongPress(e: MotionEvent): Boolean = false

    override fun onSingleTapUp(e: MotionEvent): Boolean = true

}
