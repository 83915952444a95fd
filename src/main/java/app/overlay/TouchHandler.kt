/*
 * Defines how OverlayView hands a press to each tool in turn. onTouchDown claims a press by
 * returning its target, and onMove and onRelease then follow that target. isDraggable tells
 * whether the target may be dragged, and the three Boolean methods answer gestures.
 */
package app.overlay

import android.view.MotionEvent
import com.dorvodor.photographertools.common.OverlayView

/**
 * Takes presses on the tools over the map (OverlayView asks its handlers in turn): what a press holds
 * (null: not this handler's), the drag of it, and the taps of the press it holds.
 */
interface TouchHandler {
    fun onTouchDown(e: MotionEvent): OverlayView.TouchTarget?

    fun onMove(e: MotionEvent, pressed: OverlayView.TouchTarget): OverlayView.TouchTarget?

    fun isDraggable(pressed: OverlayView.TouchTarget): Boolean

    fun onRelease(e: MotionEvent, pressed: OverlayView.TouchTarget)

    fun onDown(e: MotionEvent): Boolean

    fun onLongPress(e: MotionEvent): Boolean

    fun onSingleTapUp(e: MotionEvent): Boolean
}
