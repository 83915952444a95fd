/*
 * Draws the renderer's tools over the map and sends presses to their owner. On a press,
 * onTouchEvent first tries the pins through pinAt, then asks each TouchHandler in the order it was
 * given. The winner keeps the whole gesture through moves and release. A pin drag converts the
 * screen point to a map position and writes it into the shared ShootState. A handler drag goes to
 * that handler's onMove. A press nobody takes returns false, so the map below gets it. Until
 * setRenderer runs and MainActivity.mapView exists, the view draws nothing and takes no touches.
 */
package com.dorvodor.photographertools.common;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Point;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import java.util.Arrays;
import java.util.List;

import app.geo.LatLng2;
import app.overlay.OverlayRenderer;
import app.overlay.ShootState;
import app.overlay.TouchHandler;

/**
 * The transparent view above the map (R.id.tools) that the shooting tools draw on; the main
 * screen's dialogs anchor to it. A press on a pin drags it over the map; a press on the tools'
 * angle lines goes to the touch handlers; any other press goes through to the map below.
 */
public class OverlayView extends View {
    /** What a press holds: a pin, one edge of the view, both edges; None: a marker under the finger (the map takes it). */
    public enum TouchTarget { None, Camera, Scene, Angle1, Angle2, BothAngles }

    /** What the finger holds while it presses on the tools; null otherwise. */
    public TouchTarget mDown;
    /**
     * Stays null until setRenderer runs; until then onDraw and onTouchEvent do nothing.
     */
    private OverlayRenderer renderer;
    /**
     * Starts as an empty list, so the handler loop on a press runs zero times before setRenderer.
     */
    private List<TouchHandler> handlers = java.util.Collections.emptyList();
    /** The handler whose target the finger holds (null for a pin). */
    private TouchHandler holder;
    /** From the finger to the held pin's point, so the pin doesn't jump to the finger. */
    private final Point pinOffset = new Point();
    /**
     * Forwards gestures only to holder, so a pin drag (holder null) gives no tap or long press.
     */
    private final GestureDetector gestures;

    public OverlayView(Context context, AttributeSet attrs) {
        super(context, attrs);
        gestures = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                // onTouchEvent ignores what the detector returns and decides on its own whether to
                // consume the event.
                return holder != null && holder.onDown(e);
            }

            @Override
            public void onLongPress(MotionEvent e) {
                if (holder != null) holder.onLongPress(e);
            }

            @Override
            public boolean onSingleTapUp(MotionEvent e) {
                return holder != null && holder.onSingleTapUp(e);
            }
        });
    }

    /** The tools' drawing, and the handlers that presses go to in turn (the hub hands them in). */
    public void setRenderer(OverlayRenderer renderer, TouchHandler... handlers) {
        this.renderer = renderer;
        // The order is kept, so an earlier handler wins a press that several handlers could take.
        this.handlers = Arrays.asList(handlers);
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (renderer != null && MainActivity.mapView != null) renderer.draw(canvas);
    }

    /** The pin under the point (x, y): the scene pin, the camera pin, or the unplaced camera at the centre cross. */
    private TouchTarget pinAt(int x, int y) {
        ShootState state = ShootState.INSTANCE;
        Rect scene = renderer.getScenePinRect();
        // The scene pin is tested first, so it wins where it overlaps the camera pin; it counts
        // only when it is locked and has a point.
        if (state.isSceneLock() && state.getScenePoint() != null && scene != null && scene.contains(x, y)) return TouchTarget.Scene;
        Rect camera = renderer.getCameraPinRect();
        Point point = state.getDronePoint();
        // With no camera point there is no camera pin to hit.
        if (point == null) return null;
        if (state.isDroneMode()) {
            return camera != null && camera.contains(x, y) ? TouchTarget.Camera : null;
        }
        // Without drone mode the camera is the unplaced one at the centre cross. It is hit within
        // half the cross's larger side: for a 48×40 cross the reach is 24 px, and a press 20 px
        // right and 10 px down (distance 22.4) hits it. With no cross view the reach is 0.
        View cross = getRootView().findViewById(R.id.cross);
        int reach = cross == null ? 0 : Math.max(cross.getWidth(), cross.getHeight()) / 2;
        return Math.hypot(x - point.x, y - point.y) <= reach ? TouchTarget.Camera : null;
    }

    @Override
    public boolean onTouchEvent(MotionEvent e) {
        if (renderer == null || MainActivity.mapView == null) return false;
        ShootState state = ShootState.INSTANCE;
        int x = (int) e.getX();
        int y = (int) e.getY();
        switch (e.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // Clears any holder left over from the previous gesture before the new press is
                // tested.
                holder = null;
                mDown = pinAt(x, y);
                if (mDown != null) {
                    Point pin = mDown == TouchTarget.Scene ? state.getScenePoint() : state.getDronePoint();
                    // Keeps the pin's distance from the finger. With the pin at (100,200) and the
                    // finger at (110,190) the offset is (-10,10), so a move to (150,240) puts the
                    // pin at (140,250).
                    pinOffset.set(pin.x - x, pin.y - y);
                    state.setSceneMode(mDown == TouchTarget.Scene);
                } else {
                    for (TouchHandler handler : handlers) {
                        // The first handler that answers anything but null takes the press, even
                        // with None.
                        mDown = handler.onTouchDown(e);
                        if (mDown != null) {
                            holder = handler;
                            break;
                        }
                    }
                }
                // Null or None gives up the press by returning false, so the map receives it and
                // the rest of its gesture.
                if (mDown == null || mDown == TouchTarget.None) {
                    mDown = null;
                    holder = null;
                    return false;
                }
                // While a press is held, focus is locked for the camera pin and exposure is manual
                // for the scene pin. Handler targets clear both, and release always clears them.
                state.setFocusLocked(mDown == TouchTarget.Camera);
                state.setManualExposure(mDown == TouchTarget.Scene);
                // The detector sees the down only once this view keeps the gesture, so its taps
                // and long presses belong to that gesture.
                gestures.onTouchEvent(e);
                invalidate();
                return true;
            case MotionEvent.ACTION_MOVE:
                if (mDown == null) return false;
                gestures.onTouchEvent(e);
                if (holder == null) {
                    // Pin drags move on every event without any isDraggable check.
                    movePin(new Point(x + pinOffset.x, y + pinOffset.y));
                } else if (holder.isDraggable(mDown)) {
                    holder.onMove(e, mDown);
                }
                invalidate();
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (mDown == null) return false;
                gestures.onTouchEvent(e);
                TouchTarget released = mDown;
                // mDown is cleared before the release callbacks run, so the callbacks see no press
                // in progress.
                mDown = null;
                state.setFocusLocked(false);
                state.setManualExposure(false);
                if (holder != null) holder.onRelease(e, released);
                else state.notifyOverlayChanged(released, 0);
                holder = null;
                invalidate();
                return true;
            default:
                // Other actions, such as extra fingers, are consumed while a target is held and
                // refused otherwise.
                return mDown != null;
        }
    }

    /** The held pin stands at point now: the camera pin is placed there (and stays), or the scene. */
    private void movePin(Point point) {
        // If the point has no map position, the move is dropped and the pin stays where it was.
        LatLng2 place = MainActivity.mapView.fromScreenLocation(point);
        if (place == null) return;
        ShootState state = ShootState.INSTANCE;
        if (mDown == TouchTarget.Camera) {
            state.setTargetCamera(place);
            // Placing the camera turns drone mode on, so later presses test the camera pin
            // rectangle instead of the centre cross.
            state.setDroneMode(true);
        } else {
            state.setSceneTarget(place);
        }
        // Distances are recomputed after every move, for either pin.
        state.updateDistances();
    }
}
