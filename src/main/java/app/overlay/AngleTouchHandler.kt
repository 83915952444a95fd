package app.overlay

import android.graphics.Point
import android.view.MotionEvent
import android.view.View
import app.common.ImageUtils
import app.camera.PanoramaCalculator
import app.helper.AngleHelper
import com.dorvodor.photographertools.common.MainActivity
import com.dorvodor.photographertools.common.OverlayView
import com.dorvodor.photographertools.common.ViewIdConstants
import kotlin.math.abs

/**
 * Handles touch events for angle drawing on the overlay.
 * Manages dragging of the two angle lines.
 */
class AngleTouchHandler(private val activity: MainActivity) : TouchHandler {
    // Offset applied to angle1 during drag (not on ShootState — touch-handler-local)
    private var offsetAngle1 = 0.0

    // Offset applied to angle2 during drag
    private var offsetAngle2 = 0.0

    // Offset applied to both angles during a combined drag
    private var offsetBoth = 0.0

    // Angle helper attached during drag
    private var angleHelper: AngleHelper? = null

    private val settings: OverlayRenderer
        get() = MainActivity.instance.mapModel!!.toolsOverlay


    /**
     * A press counts only in a ring around the camera point: farther than the cross view's width,
     * so presses on the centre cross are ignored, and nearer than the outer radius or marker size.
     */
    private fun isWithinReach(touchPoint: Point?, cameraPoint: Point?, useOuterRadius: Boolean): Boolean {
        if (touchPoint == null || cameraPoint == null) {
            return false
        }

        val d = ImageUtils.distance(touchPoint, cameraPoint)
        // If the cross has not been laid out yet its width is 0, so the inner exclusion shrinks to
        // the point itself.
        if (d <= activity.findViewById<View>(ViewIdConstants.cross).width) {
            return false
        }

        return d < (if (useOuterRadius) settings.outerRadius else settings.markerSize)
    }

    override fun onMove(e: MotionEvent, pressed: OverlayView.TouchTarget): OverlayView.TouchTarget? {
        val cameraPoint = ShootState.instance.dronePoint
        val touchPoint = Point(e.x.toInt(), e.y.toInt())

        when (pressed) {
            OverlayView.TouchTarget.Angle1 -> {
                // The offset stored at touch-down keeps the line from jumping to the finger: a
                // press at 40° on a line at 43° stores +3, so moving to 50° sets 53°.
                val angle = ImageUtils.angleDegrees(touchPoint, cameraPoint) + offsetAngle1
                if (ShootState.instance.isPanorama) {
                    ShootState.instance.setLowerAngle(angle)
                } else {
                    ShootState.instance.setNearAngleOnly(angle)
                }
                return pressed
            }

            OverlayView.TouchTarget.Angle2 -> {
                val angle = ImageUtils.angleDegrees(touchPoint, cameraPoint) + offsetAngle2
                if (ShootState.instance.isPanorama) {
                    ShootState.instance.setUpperAngle(angle)
                } else {
                    ShootState.instance.setFarAngleOnly(angle)
                }
                return pressed
            }

            OverlayView.TouchTarget.BothAngles -> {
                val angle = ImageUtils.angleDegrees(touchPoint, cameraPoint) + offsetBoth
                if (ShootState.instance.isPanorama) {
                    ShootState.instance.setHeadingFromGround(angle)
                } else {
                    ShootState.instance.setHeadingFromAltitude(angle)
                }
                return pressed
            }

            else -> {
                return null
            }
        }
    }

    override fun onTouchDown(e: MotionEvent): OverlayView.TouchTarget? {
        val cameraPoint = ShootState.instance.dronePoint
        val touchPoint = Point(e.x.toInt(), e.y.toInt())

        // Attach angle helper during drag
        if (angleHelper == null) {
            angleHelper = AngleHelper(MainActivity.instance.mapModel!!)
            angleHelper!!.attach()
        }

        // Focal/DOF mode handling
        if (cameraPoint != null && ShootState.instance.isFocalOrDofMode && isWithinReach(touchPoint, cameraPoint, true)) {
            val pressed = findHandle(ImageUtils.angleDegrees(touchPoint, cameraPoint),
                ShootState.instance.nearAngle,
                ShootState.instance.farAngle,
                ShootState.instance.headingDistance
            )

            if (pressed != null) {
                return pressed
            }
        }

        // Panorama mode handling
        if (cameraPoint != null && ShootState.instance.isPanorama && isWithinReach(touchPoint, cameraPoint, true)) {
            // When the arc wraps past 0°, it is unrolled so lower < upper. For example lower 300
            // and upper 20 become 300 and 380, and a touch at 10 becomes 370, so it falls inside
            // the arc.
            var touch = ImageUtils.angleDegrees(touchPoint, cameraPoint)
            val lower = ShootState.instance.lowerDistance
            var upper = ShootState.instance.upperDistance
            val center = ShootState.instance.centerDistance

            if (upper <= lower) {
                if (touch <= upper) {
                    touch += 360.0
                }

                upper += 360.0
            }

            // Dragging both lines needs the press within the outer radius at scale 1.0; at any
            // other scale it must be within the smaller marker size.
            val pressed = findHandleStrict(touch, lower, upper, center, isWithinReach(touchPoint, cameraPoint, ShootState.instance.panoramaScale == 1.0))
            if (pressed != null) {
                return pressed
            }
        }

        return null
    }

    override fun onDown(e: MotionEvent): Boolean = false

    override fun onLongPress(e: MotionEvent): Boolean = false

    override fun onSingleTapUp(e: MotionEvent): Boolean = false

    override fun isDraggable(pressed: OverlayView.TouchTarget): Boolean =
        pressed == OverlayView.TouchTarget.Angle1 ||
            pressed == OverlayView.TouchTarget.Angle2 ||
            pressed == OverlayView.TouchTarget.BothAngles

    override fun onRelease(e: MotionEvent, pressed: OverlayView.TouchTarget) {
        // offsetBoth is not reset here; every path that returns BothAngles assigns it first, so a
        // stale value is never read.
        if (isDraggable(pressed)) {
            // Reset offsets
            offsetAngle1 = 0.0
            offsetAngle2 = 0.0

            // Clear drag state
            ShootState.instance.notifyOverlayChanged(pressed, 0)

            // Cleanup angle helper
            angleHelper?.let {
                // The detached helper is handed to the activity's recent items before the
                // reference is dropped.
                it.detach()
                activity.addRecentItem(it)
                angleHelper = null
            }
        }
    }

    /**
     * Determines which handle should be dragged based on the pressed location.
     *
     * @param pressed The angle at which the press occurred
     * @param ang1 The angle value of the first slider
     * @param ang2 The angle value of the second slider
     * @param ang The combined angle value
     * @return TouchTarget if a handle should be dragged, null otherwise
     */
    fun findHandle(pressed: Double, ang1: Double, ang2: Double, ang: Double): OverlayView.TouchTarget? {
        // In edit mode, lines closer than 12° are treated as one handle when pressed between them.
        // Otherwise a press within 6° grabs the nearer line, and any other press between the lines
        // drags both.
        if (MainActivity.isEditMode) {
            if (PanoramaCalculator.angularDistance(ang1, ang2, true) < 12.0 &&
                PanoramaCalculator.isBetween(pressed, ang1, ang2)) {
                offsetBoth = ang - pressed
                return OverlayView.TouchTarget.BothAngles
            } else if (PanoramaCalculator.angularDistance(pressed, ang1, true) < 6.0 &&
                abs(pressed - ang1) <= abs(pressed - ang2)) {
                offsetAngle1 = ang1 - pressed
                return OverlayView.TouchTarget.Angle1
            } else if (PanoramaCalculator.angularDistance(pressed, ang2, true) < 6.0 &&
                abs(pressed - ang1) >= abs(pressed - ang2)) {
                offsetAngle2 = ang2 - pressed
                return OverlayView.TouchTarget.Angle2
            } else if (PanoramaCalculator.isBetween(pressed, ang1, ang2)) {
                offsetBoth = ang - pressed
                return OverlayView.TouchTarget.BothAngles
            }
        } else {
            // Outside edit mode the single lines cannot be grabbed; only the combined heading can
            // be dragged.
            if (PanoramaCalculator.angularDistance(ang1, ang2, true) < 12.0 &&
                PanoramaCalculator.angularDistance(pressed, ang, true) < 12.0) {
                offsetBoth = ang - pressed
                return OverlayView.TouchTarget.BothAngles
            } else if (PanoramaCalculator.isBetween(pressed, ang1, ang2)) {
                offsetBoth = ang - pressed
                return OverlayView.TouchTarget.BothAngles
            }
        }

        return null
    }

    /**
     * Strict handle finding with allow flag.
     *
     * @param pressed The angle at which the press occurred
     * @param ang1 The angle value of the first slider
     * @param ang2 The angle value of the second slider
     * @param ang The combined angle value
     * @param allow Whether dragging both angles is allowed
     * @return TouchTarget if a handle should be dragged, null otherwise
     */
    fun findHandleStrict(pressed: Double, ang1: Double, ang2: Double, ang: Double, allow: Boolean): OverlayView.TouchTarget? {
        // Like findHandle, but the single lines are picked without comparing which one is nearer,
        // so Angle1 wins when both are within 6°. Both-lines targets also require allow.
        if (MainActivity.isEditMode) {
            if (PanoramaCalculator.angularDistance(ang1, ang2, true) < 12.0 &&
                PanoramaCalculator.isBetween(pressed, ang1, ang2) &&
                allow) {
                offsetBoth = ang - pressed
                return OverlayView.TouchTarget.BothAngles
            } else if (PanoramaCalculator.angularDistance(pressed, ang1, true) < 6.0) {
                offsetAngle1 = ang1 - pressed
                return OverlayView.TouchTarget.Angle1
            } else if (PanoramaCalculator.angularDistance(pressed, ang2, true) < 6.0) {
                offsetAngle2 = ang2 - pressed
                return OverlayView.TouchTarget.Angle2
            } else if (PanoramaCalculator.isAngleInArc(pressed, ang1, ang2) && allow) {
                offsetBoth = ang - pressed
                return OverlayView.TouchTarget.BothAngles
            }
        } else {
            if (PanoramaCalculator.angularDistance(ang1, ang2, true) < 12.0 &&
                PanoramaCalculator.angularDistance(pressed, ang, true) < 12.0 &&
                allow) {
                offsetBoth = ang - pressed
                return OverlayView.TouchTarget.BothAngles
            } else if (PanoramaCalculator.isBetween(pressed, ang1, ang2) && allow) {
                offsetBoth = ang - pressed
                return OverlayView.TouchTarget.BothAngles
            }
        }

        return null
    }

    companion object
}
