/*
 * Draws the planning overlay over the map: fan sectors, distance lines, circles, pin bitmaps and a
 * darkened viewfinder frame, all placed from ShootState's screen points, angles and distances.
 * draw is the per-frame entry point: it asks ShootState to refresh its screen points from the map,
 * draws the sun and moon lines, then branches on the shoot mode into a fixed sequence of helpers,
 * where later calls paint on top. Azimuths become pixel positions through toScreenPoint, which
 * reads heading and tilt from MainActivity.mapView on each call. All paints live in the companion
 * object and are built by initResources during construction; several helpers change a shared
 * paint's color, width, alpha or shader for one draw and set it back. Pin touch rectangles
 * computed while drawing are exposed through getters.
 */
package app.overlay

import android.app.Activity
import android.content.Context
import android.content.res.Configuration
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.DashPathEffect
import android.graphics.LinearGradient
import android.graphics.Paint
import android.graphics.Path
import android.graphics.Point
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.RadialGradient
import android.graphics.Rect
import android.graphics.RectF
import android.graphics.Shader
import android.graphics.drawable.BitmapDrawable
import android.view.View

import com.solriza.photo.StringUtils
import com.dorvodor.photographertools.common.MainActivity
import com.dorvodor.photographertools.common.OverlayView
import com.dorvodor.photographertools.common.VelnoTraApp
import com.dorvodor.photographertools.common.R
import com.dorvodor.photographertools.common.simulate.ExposureSimulator

import app.camera.ExposureCalculator
import app.camera.PanoramaCalculator
import app.common.ImageUtils
import app.common.ResourceHelper
import app.calendar.CalendarController
import app.ephemeris.PlanSettings
import app.ephemeris.SkyColors
import app.geometry.obj.ObjKeywords
import com.dorvodor.photographertools.common.elevation.PathElevationProfile

import kotlin.math.abs
import kotlin.math.cos
import kotlin.math.min

/**
 * The indicator, tools and info views are looked up by id at construction, so the activity's
 * layout must already contain them; a missing view makes the non-null property initializer throw.
 */
class OverlayRenderer(activity: Activity) {
    private val context: Context = activity
    private val indicatorView: View = activity.findViewById(R.id.indicator)
    private val overlayView: OverlayView = activity.findViewById(R.id.tools)
    private val infoView: View = activity.findViewById(R.id.info)
    /**
     * Touch rectangles of the two pins. They stay null until drawCameraPin or drawScenePin has run
     * once, and they keep their last value on frames where the pin is not drawn.
     */
    private var cameraPinRect: Rect? = null
    private var scenePinRect: Rect? = null
    /**
     * Each pin has four bitmaps: plain, selected, reverse and reverse-selected. The reverse ones
     * are chosen when ShootState.isEnabled is set; the selected ones are chosen by the pinned or
     * scene mode flag.
     */
    private var scenePinBitmap: Bitmap? = null
    private var cameraPinBitmap: Bitmap? = null
    private var sceneSelectedBitmap: Bitmap? = null
    private var cameraSelectedBitmap: Bitmap? = null
    private var sceneReverseBitmap: Bitmap? = null
    private var cameraReverseBitmap: Bitmap? = null

    private var sceneReverseSelectedBitmap: Bitmap? = null
    private var cameraReverseSelectedBitmap: Bitmap? = null

    /**
     * Pixel stroke widths read from dimension resources in initResources; they are 0 until then,
     * and the paints built there copy them.
     */
    private var tinyStrokeWidth = 0
    private var smallStrokeWidth = 0
    private var middleStrokeWidth = 0

    // Projects a direction (azimuth x, elevation y) onto the screen, rotated by the map heading and tilt.
    private fun toScreenPoint(distance: Float, point: Point, x: Double, y: Double): Point {
        // The direction is turned into a vector: ra is the azimuth minus 90 and dec is 90 minus
        // the elevation, so elevation 0 gives sinDec 1 and hz 0, a vector in the screen plane.
        // Azimuth 0 gives ra of -90 degrees and (0, -1, 0), which points up because screen y grows
        // downward; azimuth 90 gives (1, 0, 0), which points right. Every caller here passes
        // elevation 0.
        val degree = 90.0
        // MainActivity.mapView must be set before anything is drawn; the !! throws
        // NullPointerException otherwise.
        val mapHeading = MainActivity.mapView!!.rotationAngle.toDouble()
        val tilt = MainActivity.mapView!!.tiltAngle.toDouble()

        val ra = Math.toRadians(x - degree)
        val dec = Math.toRadians(degree - y)

        val sinDec = Math.sin(dec)
        val hx = Math.cos(ra) * sinDec
        val hy = Math.sin(ra) * sinDec
        val hz = Math.cos(dec)

        // The vector is passed to ObjKeywords.rotateZ with the negated heading and then to rotateX
        // with the tilt; only the first two components of the result are used.
        val heading = ObjKeywords.rotateZ(doubleArrayOf(hx, hy, hz), -mapHeading)

        val screen = ObjKeywords.rotateX(heading, tilt)

        // The x and y components are scaled by distance in pixels, added to the origin and
        // truncated to Int. If the rotations leave (1, 0, 0) as it is, distance 100 from origin
        // (500, 800) gives (600, 800).
        return Point((point.x + distance * screen[0]).toInt(),
                (point.y + distance * screen[1]).toInt())
    }

    /**
     * Builds every companion Paint and loads the pin bitmaps; init calls it once. Because the
     * paints are companion fields, a second renderer rebuilds and replaces them for all instances.
     * Each pin drawable must be a BitmapDrawable, or the cast throws ClassCastException.
     */
    private fun initResources() {
        // The stroke widths are read before any paint is built, because several paints copy them.
        middleStrokeWidth = context.resources.getDimensionPixelSize(R.dimen.middleStrokeWidth)
        smallStrokeWidth = context.resources.getDimensionPixelSize(R.dimen.smallStrokeWidth)
        tinyStrokeWidth = context.resources.getDimensionPixelSize(R.dimen.tinyStrokeWidth)

        cameraPinBitmap = (ResourceHelper.getDrawable(context, R.drawable.view_camera_pin) as BitmapDrawable).bitmap
        scenePinBitmap = (ResourceHelper.getDrawable(context, R.drawable.view_scene_pin) as BitmapDrawable).bitmap
        cameraSelectedBitmap = (ResourceHelper.getDrawable(context, R.drawable.view_camera_pin_selected) as BitmapDrawable).bitmap
        sceneSelectedBitmap = (ResourceHelper.getDrawable(context, R.drawable.view_scene_pin_selected) as BitmapDrawable).bitmap
        cameraReverseBitmap = (ResourceHelper.getDrawable(context, R.drawable.view_camera_pin_reverse) as BitmapDrawable).bitmap
        sceneReverseBitmap = (ResourceHelper.getDrawable(context, R.drawable.view_scene_pin_reverse) as BitmapDrawable).bitmap
        cameraReverseSelectedBitmap = (ResourceHelper.getDrawable(context, R.drawable.view_camera_pin_reverse_selected) as BitmapDrawable).bitmap
        sceneReverseSelectedBitmap = (ResourceHelper.getDrawable(context, R.drawable.view_scene_pin_reverse_selected) as BitmapDrawable).bitmap

        bitmapPaint = Paint(Paint.ANTI_ALIAS_FLAG)
        bitmapPaint.isFilterBitmap = true
        bitmapPaint.isDither = true

        val paintFill = Paint.Style.FILL
        val paintStroke = Paint.Style.STROKE

        circleFillPaint = Paint(Paint.ANTI_ALIAS_FLAG)
        circleFillPaint.color = ResourceHelper.getColor(context, R.color.circle_fill)
        circleFillPaint.style = paintFill

        circleFillLockedPaint = Paint(Paint.ANTI_ALIAS_FLAG)
        circleFillLockedPaint.color = ResourceHelper.getColor(context, R.color.circle_fill_locked)
        circleFillLockedPaint.style = paintFill

        circleFillDraggingPaint = Paint(Paint.ANTI_ALIAS_FLAG)
        circleFillDraggingPaint.color = ResourceHelper.getColor(context, R.color.circle_fill_dragging)
        circleFillDraggingPaint.style = paintFill

        circlePaint = Paint(Paint.ANTI_ALIAS_FLAG)
        circlePaint.strokeWidth = tinyStrokeWidth.toFloat()
        circlePaint.color = ResourceHelper.getColor(context, R.color.circle)
        circlePaint.style = paintStroke

        sceneFillPaint = Paint(Paint.ANTI_ALIAS_FLAG)
        sceneFillPaint.color = ResourceHelper.getColor(context, R.color.circle_scene_fill)
        sceneFillPaint.style = paintFill

        sceneFillLockedPaint = Paint(Paint.ANTI_ALIAS_FLAG)
        sceneFillLockedPaint.color = ResourceHelper.getColor(context, R.color.circle_scene_fill_locked)
        sceneFillLockedPaint.style = paintFill

        sceneFillDraggingPaint = Paint(Paint.ANTI_ALIAS_FLAG)
        sceneFillDraggingPaint.color = ResourceHelper.getColor(context, R.color.circle_scene_fill_dragging)
        sceneFillDraggingPaint.style = paintFill

        sceneCirclePaint = Paint(Paint.ANTI_ALIAS_FLAG)
        sceneCirclePaint.strokeWidth = tinyStrokeWidth.toFloat()
        sceneCirclePaint.color = ResourceHelper.getColor(context, R.color.circle_scene)
        sceneCirclePaint.style = paintStroke

        distancePaint = Paint(Paint.ANTI_ALIAS_FLAG)
        distancePaint.strokeWidth = smallStrokeWidth.toFloat()
        distancePaint.style = paintStroke
        distancePaint.color = ResourceHelper.getColor(context, R.color.distance)
        // The alpha is set after the color because setting the color also sets its alpha; in the
        // reverse order the 200 would be overwritten.
        distancePaint.alpha = 200

        fanPaint = Paint(Paint.ANTI_ALIAS_FLAG)
        fanPaint.color = ResourceHelper.getColor(context, R.color.fan)
        fanPaint.style = paintFill

        fanDraggingPaint = Paint(Paint.ANTI_ALIAS_FLAG)
        fanDraggingPaint.color = ResourceHelper.getColor(context, R.color.fan_dragging)
        fanDraggingPaint.style = paintFill

        fanLinePaint = Paint(Paint.ANTI_ALIAS_FLAG)
        fanLinePaint.color = ResourceHelper.getColor(context, R.color.fan_line)
        fanLinePaint.style = paintStroke
        fanLinePaint.strokeWidth = smallStrokeWidth.toFloat()

        fanLineDraggingPaint = Paint(Paint.ANTI_ALIAS_FLAG)
        fanLineDraggingPaint.color = ResourceHelper.getColor(context, R.color.fan_line_dragging)
        fanLineDraggingPaint.style = paintStroke
        fanLineDraggingPaint.strokeWidth = middleStrokeWidth.toFloat()

        targetPaint = Paint(Paint.ANTI_ALIAS_FLAG)
        targetPaint.color = ResourceHelper.getColor(context, R.color.target)
        targetPaint.style = paintStroke
        targetPaint.strokeWidth = middleStrokeWidth.toFloat()
        targetPaint.strokeCap = Paint.Cap.ROUND
        targetPaint.alpha = 128

        // With PorterDuff CLEAR, the pixels this paint covers become fully transparent, so its
        // white color has no effect. drawDepthOfField uses it to cut the fan open inside the far
        // focus.
        clearPaint = Paint(Paint.ANTI_ALIAS_FLAG)
        clearPaint.style = paintFill
        clearPaint.color = 0xFFFFFFFF.toInt()
        clearPaint.xfermode = PorterDuffXfermode(PorterDuff.Mode.CLEAR)

        hyperPaint = Paint(Paint.ANTI_ALIAS_FLAG)
        hyperPaint.color = ResourceHelper.getColor(context, R.color.hyper)
        hyperPaint.style = paintStroke
        hyperPaint.strokeWidth = smallStrokeWidth.toFloat()
        hyperPaint.strokeCap = Paint.Cap.BUTT

        fanArcPaint = Paint(Paint.ANTI_ALIAS_FLAG)
        fanArcPaint.color = ResourceHelper.getColor(context, R.color.fan)
        fanArcPaint.style = paintStroke
        fanArcPaint.strokeWidth = smallStrokeWidth.toFloat()
        fanArcPaint.strokeCap = Paint.Cap.BUTT

        fanEdgePaint = Paint(Paint.ANTI_ALIAS_FLAG)
        fanEdgePaint.color = ResourceHelper.getColor(context, R.color.fan_line)
        fanEdgePaint.style = paintStroke
        fanEdgePaint.strokeWidth = smallStrokeWidth.toFloat()
        fanEdgePaint.strokeCap = Paint.Cap.BUTT

        panoramaPaint = Paint(Paint.ANTI_ALIAS_FLAG)
        panoramaPaint.color = ResourceHelper.getColor(context, R.color.panorama)
        panoramaPaint.style = paintFill

        panoramaDraggingPaint = Paint(Paint.ANTI_ALIAS_FLAG)
        panoramaDraggingPaint.color = ResourceHelper.getColor(context, R.color.panorama_dragging)
        panoramaDraggingPaint.style = paintFill

        panoramaLinePaint = Paint(Paint.ANTI_ALIAS_FLAG)
        panoramaLinePaint.color = ResourceHelper.getColor(context, R.color.panorama_line)
        panoramaLinePaint.style = paintStroke
        // Dashes of 5 pixels on and 5 pixels off.
        panoramaLinePaint.pathEffect = DashPathEffect(floatArrayOf(5.0f, 5.0f), 0.0f)
        panoramaLinePaint.strokeWidth = tinyStrokeWidth.toFloat()

        gridLinePaint = Paint(Paint.ANTI_ALIAS_FLAG)
        gridLinePaint.color = ResourceHelper.getColor(context, R.color.grid_line)
        gridLinePaint.style = paintStroke
        // A repeating pattern of 6 on, 3 off, 1 on and 3 off.
        gridLinePaint.pathEffect = DashPathEffect(floatArrayOf(6.0f, 3.0f, 1.0f, 3.0f), 0.0f)
        gridLinePaint.strokeWidth = tinyStrokeWidth.toFloat()

        viewfinderPaint = Paint(Paint.ANTI_ALIAS_FLAG)
        viewfinderPaint.style = paintFill
        viewfinderPaint.color = ResourceHelper.getColor(context, R.color.viewfinder_marker)
        viewfinderPaint.alpha = 200

        overlayPaint = Paint(Paint.ANTI_ALIAS_FLAG)
        overlayPaint.style = Paint.Style.FILL_AND_STROKE
        // The platform's dark background color at half alpha; drawMask fills with it.
        overlayPaint.color = ResourceHelper.getColor(context, android.R.color.background_dark)
        overlayPaint.alpha = 128

        infoTextPaint = Paint(Paint.ANTI_ALIAS_FLAG)
        infoTextPaint.style = paintFill
        infoTextPaint.textAlign = Paint.Align.LEFT
        infoTextPaint.color = ResourceHelper.getColor(context, R.color.info)
        infoTextPaint.textSize = context.resources.getDimension(R.dimen.secondaryText)

        fadePaint = Paint(Paint.ANTI_ALIAS_FLAG)
        fadePaint.alpha = 60

        sunPaint = Paint(Paint.ANTI_ALIAS_FLAG)
        sunPaint.color = ResourceHelper.getColor(context, R.color.sun)
        sunPaint.style = paintStroke
        sunPaint.strokeWidth = middleStrokeWidth.toFloat()

        // moonPaint is copied from sunPaint, so it must be built after it. It inherits the stroke
        // style and middle width, and only its color differs.
        moonPaint = Paint(sunPaint)
        moonPaint.color = ResourceHelper.getColor(context, R.color.moon)
    }

    /**
     * The sun's and the moon's directions from the camera (while they are above the horizon and the
     * position page shows them), for the plan's place at the calendar's time.
     */
    private fun drawSunAndMoon(canvas: Canvas) {
        // Nothing is drawn without both a drone point and a target for the current mode. refresh
        // recomputes the sky values for that place at the calendar's time and zone before sunCalc
        // is read. Both lines start at the drone point and are outerRadius long at elevation 0,
        // whatever the body's altitude. The moon line is drawn first, so the sun line lies over it
        // where they cross.
        val dronePoint = ShootState.instance.dronePoint ?: return
        val place = ShootState.instance.targetForMode ?: return
        PlanSettings.refresh(place, CalendarController.currentTimeMillis(), CalendarController.timeZoneId)
        val sky = PlanSettings.sunCalc
        if (PlanSettings.isMoonPositionEnabled && sky.moonAltitude > 0) {
            val end = toScreenPoint(outerRadius.toFloat(), dronePoint, sky.moonAzimuth, 0.0)
            canvas.drawLine(dronePoint.x.toFloat(), dronePoint.y.toFloat(), end.x.toFloat(), end.y.toFloat(), moonPaint)
        }
        if (PlanSettings.isSunPositionEnabled && sky.sunAltitude > 0) {
            val end = toScreenPoint(outerRadius.toFloat(), dronePoint, sky.sunAzimuth, 0.0)
            canvas.drawLine(dronePoint.x.toFloat(), dronePoint.y.toFloat(), end.x.toFloat(), end.y.toFloat(), sunPaint)
        }
    }

    /**
     * Draws a fill and then an outline under a pin; a null point draws nothing. The fill paint is
     * the dragging one when locked, otherwise the locked one when isCameraPin is set, otherwise
     * the plain one. locked is also passed to drawCircle as inner, so a locked pin gets the full
     * radius and an unlocked one half of it. focal selects the camera paint set instead of the
     * scene set.
     */
    private fun drawPinCircles(scenePoint: Point?, canvas: Canvas, size: Float, isCameraPin: Boolean, locked: Boolean, focal: Boolean) {
        if (scenePoint != null) {
            if (focal) {
                drawCircle(canvas, scenePoint.x, scenePoint.y, size,
                        if (locked) circleFillDraggingPaint else if (isCameraPin) circleFillLockedPaint else circleFillPaint,
                        locked)
                drawCircle(canvas, scenePoint.x, scenePoint.y, size, circlePaint, locked)
            } else {
                drawCircle(canvas, scenePoint.x, scenePoint.y, size,
                        if (locked) sceneFillDraggingPaint else if (isCameraPin) sceneFillLockedPaint else sceneFillPaint,
                        locked)
                // In GPS mode the shared scene outline paint gets the aligned color and double
                // width for this one circle. The lines after the draw reset it, because the
                // companion paint would otherwise keep these values for every later draw.
                if (ShootState.instance.isGpsMode) {
                    sceneCirclePaint.color = ResourceHelper.getColor(context, R.color.distance_aligned)
                    sceneCirclePaint.strokeWidth = (tinyStrokeWidth * 2).toFloat()
                }
                drawCircle(canvas, scenePoint.x, scenePoint.y, size, sceneCirclePaint, locked)
                if (ShootState.instance.isGpsMode) {
                    sceneCirclePaint.color = ResourceHelper.getColor(context, R.color.circle_scene)
                    sceneCirclePaint.strokeWidth = tinyStrokeWidth.toFloat()
                }
            }
        }
    }

    /**
     * Builds the pin's touch box, 3.2 times width wide and centred on x. With isEnabled set it
     * spans from y + height*16/56 to y + height below the point; otherwise it spans from y -
     * height to y - height + height*40/56 above it. For height 56, width 33 and point (200, 300),
     * delta is 52, giving (148, 316, 252, 356) when enabled and (148, 244, 252, 284) otherwise.
     */
    private fun computePinRect(screenPoint: Point, height: Int, width: Int): Rect {
        val delta = (width * 1.6).toInt()
        return if (ShootState.instance.isEnabled) {
            Rect(screenPoint.x - delta, screenPoint.y + (height * 16 / 56.0).toInt(),
                    screenPoint.x + delta, screenPoint.y + height)
        } else {
            Rect(screenPoint.x - delta, screenPoint.y - height,
                    screenPoint.x + delta,
                    screenPoint.y - height + (height * 40.0 / 56.0).toInt())
        }
    }

    /**
     * Draws a wedge from the drone point between two azimuths: two optional edge lines and an arc
     * or pie slice in backgroundPaint. When fill is set the radius is capped at outerRadius, and
     * the edge paints get radial shaders that fade from their color to transparent at each edge's
     * length. These shaders stay on the passed paints after the call. Nothing is drawn without a
     * drone point.
     */
    private fun drawSector(canvas: Canvas, lowerAngle: Double, upperAngle: Double, distance: Double, fill: Boolean, backgroundPaint: Paint?, edgePaint1: Paint?,
                           edgePaint2: Paint?) {
        val dronePoint = ShootState.instance.dronePoint
        if (dronePoint != null) {
            val trueDistance = if (fill) min(distance, outerRadius.toDouble()) else distance
            val start = toScreenPoint(trueDistance.toFloat(), dronePoint, lowerAngle, 0.0)
            val end = toScreenPoint(trueDistance.toFloat(), dronePoint, upperAngle, 0.0)
            // Edges are drawn only when both edge paints are given; drawSingleSector passes none.
            if (edgePaint1 != null && edgePaint2 != null) {
                if (fill) {
                    val firstRadialGradientRadius = ImageUtils.distance(dronePoint, start)
                    // RadialGradient throws IllegalArgumentException for a radius of 0 or less, so
                    // a zero-length edge keeps whatever shader its paint already had.
                    if (firstRadialGradientRadius > 0) {
                        edgePaint1.shader = RadialGradient(dronePoint.x.toFloat(), dronePoint.y.toFloat(), firstRadialGradientRadius.toFloat(),
                                edgePaint1.color, SkyColors.withAlpha(edgePaint1.color, 0), Shader.TileMode.CLAMP)
                    }
                    val secondRadialGradientRadius = ImageUtils.distance(dronePoint, end)
                    if (secondRadialGradientRadius > 0) {
                        edgePaint2.shader = RadialGradient(dronePoint.x.toFloat(), dronePoint.y.toFloat(), secondRadialGradientRadius.toFloat(),
                                edgePaint2.color, SkyColors.withAlpha(edgePaint2.color, 0), Shader.TileMode.CLAMP)
                    }
                }
                // A paint with a path effect, such as the dashed panorama line, is drawn through a
                // Path; other paints use drawLine.
                if (edgePaint1.pathEffect != null) {
                    val path = Path()
                    path.moveTo(dronePoint.x.toFloat(), dronePoint.y.toFloat())
                    path.lineTo(start.x.toFloat(), start.y.toFloat())
                    canvas.drawPath(path, edgePaint1)

                    val path1 = Path()
                    path1.moveTo(dronePoint.x.toFloat(), dronePoint.y.toFloat())
                    path1.lineTo(end.x.toFloat(), end.y.toFloat())
                    canvas.drawPath(path1, edgePaint2)
                } else {
                    canvas.drawLine(dronePoint.x.toFloat(), dronePoint.y.toFloat(), start.x.toFloat(), start.y.toFloat(), edgePaint1)
                    canvas.drawLine(dronePoint.x.toFloat(), dronePoint.y.toFloat(), end.x.toFloat(), end.y.toFloat(), edgePaint2)
                }
            }
            // The end angles come from ImageUtils.angleDegrees around the drone point, and the
            // four branches draw the shorter way between them. If the angles are less than 180
            // apart, the arc starts at the smaller one and sweeps the difference. If they are 180
            // or more apart, it starts at the larger one and sweeps 360 minus the difference. For
            // start 350 and end 10 the difference is 340, so the last branch starts at 350 with a
            // sweep of 20; equal angles sweep 0.
            val startAngle = ImageUtils.angleDegrees(start, dronePoint)
            val endAngle = ImageUtils.angleDegrees(end, dronePoint)
            val sweepAngle = abs(startAngle - endAngle)
            // The oval is a square of side 2*trueDistance centred on the drone point, so the arc
            // lies trueDistance pixels out.
            val oval = RectF((dronePoint.x - trueDistance).toFloat(), (dronePoint.y - trueDistance).toFloat(),
                    (dronePoint.x + trueDistance).toFloat(), (dronePoint.y + trueDistance).toFloat())
            if (endAngle >= startAngle && sweepAngle < 180) {
                if (backgroundPaint != null) {
                    drawArcSegments(canvas, startAngle.toFloat(), fill, backgroundPaint, sweepAngle.toFloat(), oval)
                }
            } else if (endAngle > startAngle && sweepAngle >= 180) {
                if (backgroundPaint != null) {
                    drawArcSegments(canvas, endAngle.toFloat(), fill, backgroundPaint, (360 - sweepAngle).toFloat(), oval)
                }
            } else if (endAngle <= startAngle && sweepAngle < 180) {
                if (backgroundPaint != null) {
                    drawArcSegments(canvas, endAngle.toFloat(), fill, backgroundPaint, sweepAngle.toFloat(), oval)
                }
            } else if (endAngle < startAngle && sweepAngle >= 180 && backgroundPaint != null) {
                drawArcSegments(canvas, startAngle.toFloat(), fill, backgroundPaint, (360 - sweepAngle).toFloat(), oval)
            }
        }
    }

    /**
     * Uses ShootState's angle1 and angle2 with no edge lines; isReversed is passed through as the
     * fill flag.
     */
    private fun drawSingleSector(canvas: Canvas, distance: Double, isReversed: Boolean, backgroundPaint: Paint?) {
        drawSector(canvas, ShootState.instance.angle1.toDouble(), ShootState.instance.angle2.toDouble(), distance, isReversed, backgroundPaint, null, null)
    }

    /**
     * Same angles as drawSingleSector, but with both edge paints, so the edges are drawn too.
     */
    private fun drawDualSector(canvas: Canvas, distance: Double, isReversed: Boolean, backgroundPaint: Paint?, edgePaint1: Paint?, edgePaint2: Paint?) {
        drawSector(canvas, ShootState.instance.angle1.toDouble(), ShootState.instance.angle2.toDouble(), distance, isReversed, backgroundPaint, edgePaint1, edgePaint2)
    }

    /**
     * When fill is set, drawArc includes the centre and draws a pie slice. The background paint
     * also gets a mirrored radial fade to transparent at the oval's radius, replacing any shader
     * it had.
     */
    private fun drawArcSegments(canvas: Canvas, startAngle: Float, fill: Boolean, backgroundPaint: Paint, sweepAngle: Float, oval: RectF) {
        if (fill) {
            val radialGradientRadius = oval.width() / 2
            if (radialGradientRadius > 0) {
                backgroundPaint.shader = RadialGradient(oval.centerX(), oval.centerY(), radialGradientRadius,
                        backgroundPaint.color, SkyColors.withAlpha(backgroundPaint.color, 0), Shader.TileMode.MIRROR)
            }
        }
        // The arc is split into pieces only when startAngle is above 30; otherwise one drawArc
        // call draws it all. The loop runs from 0 to the whole number of 30-degree steps, and the
        // last piece takes the remainder. For start 40 and sweep 75, the pieces start at 40, 70
        // and 100 with sweeps 30, 30 and 15; a sweep of exactly 60 ends with a piece of sweep 0.
        if (startAngle > 30) {
            // Draw the arc in pieces of at most 30 degrees
            for (section in 0..(sweepAngle / 30f).toInt()) {
                canvas.drawArc(oval, startAngle + section * 30f,
                        if (section == (sweepAngle / 30.0f).toInt()) sweepAngle - section * 30f else 30.0f, fill, backgroundPaint)
            }
        } else {
            canvas.drawArc(oval, startAngle, sweepAngle, fill, backgroundPaint)
        }
    }

    /**
     * Draws the camera pin only in drone mode with a drone point. It picks the reverse bitmaps
     * when isEnabled is set and the selected ones when isCameraPinnedMode is set. The circle size
     * comes from pinSize, not from the bitmap: imageWidth is pinSize times cos 83.5 degrees, about
     * 0.113, so pinSize 324 gives 36 and a radius of 18, halved to 9 by drawCircle when focus is
     * not locked.
     */
    private fun drawCameraPin(canvas: Canvas) {
        val shootState = ShootState.instance
        if (shootState.isDroneMode) {
            val dronePoint = shootState.dronePoint
            if (dronePoint != null) {
                val image = if (shootState.isEnabled) {
                    if (shootState.isCameraPinnedMode) cameraReverseSelectedBitmap else cameraReverseBitmap
                } else {
                    if (shootState.isCameraPinnedMode) cameraSelectedBitmap else cameraPinBitmap
                }
                if (image != null) {
                    bitmapPaint.alpha = 192
                    val imageHeight = image.height
                    val imageWidth = (pinSize * cos(Math.toRadians(83.5))).toInt()
                    // The touch rectangle is recomputed on every draw, so it follows the pin as
                    // the map moves.
                    cameraPinRect = computePinRect(dronePoint, imageHeight, imageWidth)
                    // isDroneMode is always true at this point, so an unlocked camera pin always
                    // gets circleFillLockedPaint.
                    drawPinCircles(dronePoint, canvas, (imageWidth / 2).toFloat(), shootState.isDroneMode, shootState.isFocusLocked, true)
                    if (shootState.isDroneMode) {
                        bitmapPaint.alpha = 0xFF
                        if (shootState.isFocusLocked) {
                            // The bitmap is centred on x. When isEnabled is set its top sits at
                            // the point; otherwise its bottom does. With focus locked it moves a
                            // further height*focalLength/2 away, for example 60 pixels for a
                            // 60-pixel bitmap and focalLength 2.
                            if (shootState.isEnabled) {
                                canvas.drawBitmap(image, (dronePoint.x - image.width / 2).toFloat(), (dronePoint.y + image.height * shootState.focalLength / 2),
                                        bitmapPaint)
                            } else {
                                canvas.drawBitmap(image, (dronePoint.x - image.width / 2).toFloat(),
                                        (dronePoint.y - image.height - image.height * shootState.focalLength / 2), bitmapPaint)
                            }
                        } else {
                            if (shootState.isEnabled) {
                                canvas.drawBitmap(image, (dronePoint.x - image.width / 2).toFloat(), dronePoint.y.toFloat(), bitmapPaint)
                            } else {
                                canvas.drawBitmap(image, (dronePoint.x - image.width / 2).toFloat(), (dronePoint.y - image.height).toFloat(), bitmapPaint)
                            }
                        }
                        bitmapPaint.alpha = 192
                    }
                    // The shared bitmap paint is left at full alpha for its next user, such as the
                    // depth-of-field bitmap draw.
                    bitmapPaint.alpha = 255
                }
            }
        }
    }

    /**
     * Draws a full circle of the given radius around the drone point, without any cap; it does
     * nothing without a drone point.
     */
    private fun drawCenterCircle(canvas: Canvas, radius: Double, edgePaint: Paint) {
        val dronePoint = ShootState.instance.dronePoint
        if (dronePoint != null) {
            canvas.drawCircle(dronePoint.x.toFloat(), dronePoint.y.toFloat(), radius.toFloat(), edgePaint)
        }
    }

    /**
     * inner set draws at the given radius; otherwise the circle is drawn at half of it.
     */
    private fun drawCircle(canvas: Canvas, x: Int, y: Int, radius: Float, backPaint: Paint,
                           inner: Boolean) {
        if (inner) {
            canvas.drawCircle(x.toFloat(), y.toFloat(), radius, backPaint)
        } else {
            canvas.drawCircle(x.toFloat(), y.toFloat(), radius / 2, backPaint)
        }
    }

    /**
     * Draws the line from the drone point to the scene point, in drone mode or under scene lock,
     * when both points exist. ImageUtils.clipLineToRect trims it to overlayRect and may return
     * null, in which case the clipped lines are skipped. In GPS mode a middle-width line is drawn
     * first, so the small-width line drawn next sits on a wider band.
     */
    private fun drawDistance(canvas: Canvas) {
        val shootState = ShootState.instance
        if (shootState.isDroneMode || shootState.isSceneLock) {
            val dronePoint = shootState.dronePoint
            val scenePoint = shootState.scenePoint
            val screen = overlayRect
            if (dronePoint != null && scenePoint != null) {
                val coords = ImageUtils.clipLineToRect(dronePoint, scenePoint, screen)
                if (coords != null && shootState.isGpsMode) {
                    distancePaint.strokeWidth = middleStrokeWidth.toFloat()
                    canvas.drawLine(coords[0].x.toFloat(), coords[0].y.toFloat(), coords[1].x.toFloat(), coords[1].y.toFloat(), distancePaint)
                    distancePaint.strokeWidth = smallStrokeWidth.toFloat()
                }
                // If the elevation profile has at least two indices, they are used as the gradient
                // colors, spread evenly from the drone point to the scene point because the
                // positions are null. LinearGradient needs at least two colors, hence the size
                // check. This line is drawn unclipped, and the shader is removed afterwards so the
                // shared paint draws plainly next time.
                val altitudeProfile = shootState.primaryElevation as? PathElevationProfile
                if (altitudeProfile == null || altitudeProfile.indices == null || altitudeProfile.indices!!.size < 2) {
                    if (coords != null) {
                        distancePaint.color = ResourceHelper.getColor(context, R.color.distance)
                        canvas.drawLine(coords[0].x.toFloat(), coords[0].y.toFloat(), coords[1].x.toFloat(), coords[1].y.toFloat(), distancePaint)
                    }
                } else {
                    distancePaint.shader = LinearGradient(dronePoint.x.toFloat(), dronePoint.y.toFloat(),
                            scenePoint.x.toFloat(), scenePoint.y.toFloat(), altitudeProfile.indices!!, null,
                            Shader.TileMode.CLAMP)
                    canvas.drawLine(dronePoint.x.toFloat(), dronePoint.y.toFloat(), scenePoint.x.toFloat(), scenePoint.y.toFloat(),
                            distancePaint)
                    distancePaint.shader = null
                }
            }
        }
    }

    /**
     * Draws the full fan at outerRadius with edge lines, showing whichever part overlayView
     * reports as touched in its dragging paint. A second fill follows out to dofFarLimit, capped
     * at outerRadius. The rings that follow are drawn only while the map tilt is exactly 0.
     */
    private fun drawDepthOfField(canvas: Canvas) {
        drawDualSector(canvas, outerRadius.toDouble(), true, if (overlayView.mDown === OverlayView.TouchTarget.BothAngles) fanDraggingPaint else fanPaint,
                if (overlayView.mDown === OverlayView.TouchTarget.Angle1) fanLineDraggingPaint else fanLinePaint,
                if (overlayView.mDown === OverlayView.TouchTarget.Angle2) fanLineDraggingPaint else fanLinePaint)
        val shootState = ShootState.instance
        drawSingleSector(canvas, shootState.dofFarLimit, true, if (overlayView.mDown === OverlayView.TouchTarget.BothAngles) fanDraggingPaint else fanPaint)
        if (MainActivity.mapView!!.tiltAngle == 0f) {
            // When dofNearDistance is finite, an outline arc and a circle mark dofFarLimit. With
            // fill off, this arc is not capped at outerRadius.
            if (!shootState.dofNearDistance.isInfinite()) {
                drawSingleSector(canvas, shootState.dofFarLimit, false, fanArcPaint)
                drawCenterCircle(canvas, shootState.dofFarLimit, fanArcPaint)
            }
            // clearPaint with fill set erases a pie slice between the same angles out to
            // dofFarFocus, so the fill stays only beyond the far focus. Circles then mark the far
            // focus, the near focus (skipped when focusRatio equals -2) and the near limit.
            drawSingleSector(canvas, shootState.dofFarFocus, true, clearPaint)
            drawCenterCircle(canvas, shootState.dofFarFocus, fanArcPaint)
            if (shootState.focusRatio != -2f) {
                drawCenterCircle(canvas, shootState.dofNearFocus, hyperPaint)
            }
            drawCenterCircle(canvas, shootState.dofNearLimit, fanEdgePaint)
        }
    }

    /**
     * For each sample azimuth from ShootState.computeSamplePoints, draws a dash-dot line from the
     * drone point out to outerRadius that fades to transparent along its length. Null samples or a
     * missing drone point draw nothing. The same shader is rebuilt for every sample.
     */
    private fun drawGrid(canvas: Canvas) {
        val samplePoints = ShootState.instance.computeSamplePoints()
        if (samplePoints != null) {
            val outerRadius = outerRadius
            for (samplePoint in samplePoints) {
                val sampleCircle = Path()
                val dronePoint = ShootState.instance.dronePoint
                if (dronePoint != null) {
                    // An outerRadius of 0 skips the shader, because RadialGradient rejects a zero
                    // radius.
                    if (outerRadius > 0) {
                        gridLinePaint.shader = RadialGradient(dronePoint.x.toFloat(), dronePoint.y.toFloat(), outerRadius.toFloat(),
                                gridLinePaint.color, SkyColors.withAlpha(gridLinePaint.color, 0), Shader.TileMode.MIRROR)
                    }
                    sampleCircle.moveTo(dronePoint.x.toFloat(), dronePoint.y.toFloat())
                    val normVertex = toScreenPoint(outerRadius.toFloat(), dronePoint,
                            samplePoint, 0.0)
                    sampleCircle.lineTo(normVertex.x.toFloat(), normVertex.y.toFloat())
                    canvas.drawPath(sampleCircle, gridLinePaint)
                }
            }
        }
    }

    /**
     * Darkens everything outside rect with four bands: above, left, right and below; the side
     * bands extend 1 pixel past the top and bottom. For rect (100, 200, 500, 600) on a 1080 by
     * 1920 overlay, the bands are (0, 0, 1080, 199), (0, 199, 100, 601), (500, 199, 1080, 601) and
     * (0, 601, 1080, 1920).
     */
    private fun drawMask(canvas: Canvas, rect: RectF, width: Int, height: Int) {
        canvas.drawRect(0f, 0f, width.toFloat(), rect.top - 1f, overlayPaint)
        canvas.drawRect(0f, rect.top - 1f, rect.left, rect.bottom + 1f, overlayPaint)
        canvas.drawRect(rect.right, rect.top - 1f, width.toFloat(), rect.bottom + 1f, overlayPaint)
        canvas.drawRect(0f, rect.bottom + 1f, width.toFloat(), height.toFloat(), overlayPaint)
    }

    /**
     * With panoramaScale above 1, draws one wedge per frame at markerSize, then the whole range at
     * outerRadius as edges only. The loop runs while i is below panoramaScale, so a scale of 2.5
     * gives three frames. Each frame spans verticalSpan, and the next one starts dofFarDistance
     * before this one ends. For example, lowerBoundAngle 10, auxDistance 5, verticalSpan 40 and
     * dofFarDistance 10 give frames of 5 to 45, 35 to 75 and 65 to 105. Above 30 frames, the
     * wedges keep only their dashed edges.
     */
    private fun drawPanorama(canvas: Canvas) {
        val shootState = ShootState.instance
        if (shootState.panoramaScale > 1.0) {
            val markerSize = markerSize
            val panorama30 = shootState.panoramaScale > 30
            var lower = shootState.lowerBoundAngle - shootState.auxDistance
            var i = 0
            while (i < shootState.panoramaScale) {
                val upper = lower + shootState.verticalSpan
                drawSector(canvas, lower, upper, markerSize.toDouble(), true, if (panorama30) null else if (overlayView.mDown === OverlayView.TouchTarget.BothAngles) panoramaDraggingPaint else panoramaPaint, panoramaLinePaint, panoramaLinePaint)
                lower += shootState.verticalSpan - shootState.dofFarDistance
                i++
            }
            drawSectorPair(canvas, outerRadius.toDouble(), true, null, if (overlayView.mDown === OverlayView.TouchTarget.Angle1) fanLineDraggingPaint else fanLinePaint, if (overlayView.mDown === OverlayView.TouchTarget.Angle2) fanLineDraggingPaint else fanLinePaint)
        } else {
            // Without a panorama, the range is one filled fan with edge lines between
            // lowerBoundAngle and upperBoundAngle.
            drawSectorPair(canvas, outerRadius.toDouble(), true, if (overlayView.mDown === OverlayView.TouchTarget.BothAngles) fanDraggingPaint else fanPaint, if (overlayView.mDown === OverlayView.TouchTarget.Angle1) fanLineDraggingPaint else fanLinePaint, if (overlayView.mDown === OverlayView.TouchTarget.Angle2) fanLineDraggingPaint else fanLinePaint)
        }
    }

    /**
     * isEnabled is passed through as drawSector's fill flag.
     */
    private fun drawSectorPair(canvas: Canvas, distance: Double, isEnabled: Boolean, backgroundPaint: Paint?, edgePaint1: Paint?, edgePaint2: Paint?) {
        val shootState = ShootState.instance
        drawSector(canvas, shootState.lowerBoundAngle, shootState.upperBoundAngle, distance, isEnabled, backgroundPaint, edgePaint1, edgePaint2)
    }

    /**
     * The scene pin is drawn after the camera pin, so it lies on top where they overlap.
     */
    private fun drawMarker(canvas: Canvas) {
        drawCameraPin(canvas)
        drawScenePin(canvas)
    }

    /**
     * Draws the frame marks and size labels in rect's local coordinates; drawDrone first shifts
     * the canvas to rect's top-left corner. tick is a fortieth of infoRect's width, which equals
     * the overlay width, and gap is a fifth of tick, so a 1080-pixel overlay gives 27 and 5.4.
     * Each side gets a 2*tick mark at its middle, gap thick, and each corner an L bracket 2*tick
     * long.
     */
    private fun drawViewfinder(canvas: Canvas, rect: RectF) {
        val height = rect.height()
        val width = rect.width()

        val tick = infoRect.width() / 40.0f
        val gap = tick / 5.0f
        val gapHalf = width / 2

        canvas.drawRect(gapHalf - tick, 0f, gapHalf + tick, gap, viewfinderPaint)
        canvas.drawRect(gapHalf - tick, height - gap, gapHalf + tick, height, viewfinderPaint)
        val gapVert = height / 2
        canvas.drawRect(0f, gapVert - tick, gap, gapVert + tick, viewfinderPaint)
        canvas.drawRect(width - gap, gapVert - tick, width, gapVert + tick, viewfinderPaint)
        canvas.drawRect(0f, 0f, 2 * tick, gap, viewfinderPaint)
        canvas.drawRect(0f, gap, gap, 2 * tick, viewfinderPaint)

        canvas.drawRect(width - 2 * tick, 0f, width, gap, viewfinderPaint)
        canvas.drawRect(width - gap, gap, width, 2 * tick, viewfinderPaint)

        canvas.drawRect(0f, height - gap, 2 * tick, height, viewfinderPaint)
        canvas.drawRect(0f, height - 2 * tick, gap, height - gap, viewfinderPaint)

        canvas.drawRect(width - 2 * tick, height - gap, width, height, viewfinderPaint)
        canvas.drawRect(width - gap, height - 2 * tick, width, height - gap, viewfinderPaint)

        val shootState = ShootState.instance
        // Values above 1E7 use formatDistanceLarge and the rest use formatDistance, both with
        // MainActivity.unitNames.
        val horizontalNumber = if (shootState.horizontalAngle > 1E7)
            StringUtils.formatDistanceLarge(MainActivity.unitNames, shootState.horizontalAngle)
        else
            StringUtils.formatDistance(MainActivity.unitNames, shootState.horizontalAngle)
        val verticalNumber = if (shootState.verticalAngle > 1E7)
            StringUtils.formatDistanceLarge(MainActivity.unitNames, shootState.verticalAngle)
        else
            StringUtils.formatDistance(MainActivity.unitNames, shootState.verticalAngle)
        val halfGap = gap / 2.0f
        // The scale marks use the indicator color. The viewfinder marker color is restored before
        // returning, because the paint is shared.
        viewfinderPaint.color = ResourceHelper.getColor(context, R.color.indicator)

        // Horizontal value, centered below the frame
        val bound = Rect()
        // The label is centred under the frame, with its baseline at height plus 1.2 times its
        // bound height. A bar at height + tick runs from each side to half a text height short of
        // the label, with end caps at x 0 and at width.
        infoTextPaint.getTextBounds(horizontalNumber.toString(), 0, horizontalNumber.length, bound)
        canvas.save()
        canvas.drawText(horizontalNumber.toString(), 0, horizontalNumber.length, gapHalf - bound.width() / 2,
                height + bound.height() * 1.2f, infoTextPaint)
        val markGap = halfGap * 2
        val markTop = height + markGap
        val markBottom = height + 2 * tick - markGap
        canvas.drawRect(0f, markTop, halfGap, markBottom, viewfinderPaint)
        canvas.drawRect(width, markTop, width - halfGap, markBottom, viewfinderPaint)
        val lineTop = height + 2 * tick / 2
        val lineBottom = lineTop + halfGap
        canvas.drawRect(0f, lineTop, gapHalf - bound.width() / 2 - bound.height() / 2, lineBottom, viewfinderPaint)
        canvas.drawRect(gapHalf + bound.width() / 2 + bound.height() / 2, lineTop, width, lineBottom, viewfinderPaint)

        // Vertical value, rotated, left of the frame
        infoTextPaint.getTextBounds(verticalNumber.toString(), 0, verticalNumber.length, bound)
        // The vertical scale mirrors this at negative x, left of the frame, with its bar broken
        // around the label's width centred on gapVert.
        val markLeft = 0 - 2 * tick + markGap
        val markRight = -halfGap * 2
        canvas.drawRect(markLeft, 0f, markRight, halfGap, viewfinderPaint)
        canvas.drawRect(markLeft, height - halfGap, markRight, height, viewfinderPaint)
        val lineRight = -2 * tick / 2
        val lineLeft = lineRight - halfGap
        canvas.drawRect(lineLeft, 0f, lineRight, gapVert - bound.width() / 2 - bound.height() / 2, viewfinderPaint)
        canvas.drawRect(lineLeft, gapVert + bound.width() / 2 + bound.height() / 2, lineRight, height, viewfinderPaint)
        // Rotating 90 degrees about (0, gapVert) lays the vertical label along the left edge. The
        // save made before the horizontal label lets restore undo the rotation.
        canvas.rotate(90f, 0f, gapVert)
        canvas.drawText(verticalNumber.toString(), 0, verticalNumber.length, (-bound.width() / 2).toFloat(),
                gapVert + bound.height() * 1.2f, infoTextPaint)
        viewfinderPaint.color = ResourceHelper.getColor(context, R.color.viewfinder_marker)
        canvas.restore()
    }

    /**
     * Lays out the scene pin like drawCameraPin, but only under scene lock. isSceneMode picks the
     * selected bitmaps. isManualExposure plays the part focus lock plays for the camera pin: a
     * full-size circle in the dragging color and the extra offset of height*focalLength/2.
     * isSceneLock is passed as isCameraPin, so an unlocked scene circle always uses
     * sceneFillLockedPaint.
     */
    private fun drawScenePin(canvas: Canvas) {
        val shootState = ShootState.instance
        if (shootState.isSceneLock) {
            val scenePoint = shootState.scenePoint
            if (scenePoint != null) {
                val image = if (shootState.isEnabled) {
                    if (shootState.isSceneMode) sceneReverseSelectedBitmap else sceneReverseBitmap
                } else {
                    if (shootState.isSceneMode) sceneSelectedBitmap else scenePinBitmap
                }
                if (image != null) {
                    bitmapPaint.alpha = 192
                    val imageHeight = image.height

                    val imageWidth = (pinSize * cos(Math.toRadians(83.5))).toInt()
                    scenePinRect = computePinRect(scenePoint, imageHeight, imageWidth)
                    drawPinCircles(scenePoint, canvas, (imageWidth / 2).toFloat(), shootState.isSceneLock, shootState.isManualExposure, false)
                    if (shootState.isSceneLock) {
                        bitmapPaint.alpha = 255
                        if (shootState.isManualExposure) {
                            if (shootState.isEnabled) {
                                canvas.drawBitmap(image, (scenePoint.x - image.width / 2).toFloat(), (scenePoint.y + image.height * shootState.focalLength / 2),
                                        bitmapPaint)
                            } else {
                                canvas.drawBitmap(image, (scenePoint.x - image.width / 2).toFloat(),
                                        (scenePoint.y - scenePinBitmap!!.height - image.height * shootState.focalLength / 2), bitmapPaint)
                            }
                        } else {
                            if (shootState.isEnabled) {
                                canvas.drawBitmap(image, (scenePoint.x - image.width / 2).toFloat(), scenePoint.y.toFloat(), bitmapPaint)
                            } else {
                                canvas.drawBitmap(image, (scenePoint.x - image.width / 2).toFloat(), (scenePoint.y - image.height).toFloat(), bitmapPaint)
                            }
                        }
                        bitmapPaint.alpha = 192
                    }
                    bitmapPaint.alpha = 255
                }
            }
        }
    }

    /**
     * 30% of the smaller overlay side, truncated; a 1080 by 1920 overlay gives 324.
     */
    private val pinSize: Float
        get() = (min(overlayView.height, overlayView.width) * 0.3).toInt().toFloat()

    /**
     * Built from the view's left and top, with its width and height as right and bottom;
     * drawDistance clips lines to it.
     */
    private val overlayRect: Rect
        get() = Rect(overlayView.left, overlayView.top, overlayView.width, overlayView.height)

    /**
     * Same value as pinSize but as an Int; drawPanorama uses it as the radius of each frame wedge.
     */
    val markerSize: Int
        get() = (min(overlayView.height, overlayView.width) * 0.3).toInt()

    /**
     * Runs once per frame and skips a canvas with zero width or height. updateScreenPoints must
     * run first so every helper reads screen points that match the current map. The sun and moon
     * lines go down first, beneath the mode's drawing, and within each mode later calls paint on
     * top. Modes not listed draw nothing more.
     */
    fun draw(canvas: Canvas) {
        if (canvas.width > 0 && canvas.height > 0) {
            val shootState = ShootState.instance
            shootState.updateScreenPoints(MainActivity.mapView!!, overlayView.width, overlayView.height)
            drawSunAndMoon(canvas)
            val mode = shootState.mode
            when (mode) {
                ShootMode.Distance -> {
                    drawDistance(canvas)
                    drawMarker(canvas)
                }
                ShootMode.Marker -> drawMarker(canvas)
                ShootMode.FocalLength -> {
                    drawFocalLength(canvas)
                    drawGrid(canvas)
                    if (shootState.isSceneLock) {
                        drawDistance(canvas)
                        drawMarker(canvas)
                    } else {
                        drawCameraPin(canvas)
                    }
                }
                ShootMode.DoF -> {
                    // In DoF mode, ImageUtils.obtainBitmap is fetched at canvas size before the
                    // fan is drawn and is painted over it afterwards. The distance line and pins
                    // then go on top.
                    val bitmap = ImageUtils.obtainBitmap(VelnoTraApp.dataAccess, canvas.width, canvas.height)
                    drawDepthOfField(canvas)
                    canvas.drawBitmap(bitmap, 0f, 0f, bitmapPaint)
                    drawDistance(canvas)
                    drawMarker(canvas)
                }
                ShootMode.Panorama -> {
                    drawPanorama(canvas)
                    if (shootState.isSceneLock) {
                        drawDistance(canvas)
                        drawMarker(canvas)
                    } else {
                        drawCameraPin(canvas)
                    }
                }
                // The mask and viewfinder are drawn after the pins, so pins outside the frame end
                // up darkened.
                ShootMode.Drone -> {
                    drawMarker(canvas)

                    drawDrone(canvas)
                }
                else -> {
                }
            }
        }
    }

    /**
     * Draws the filled fan between angle1 and angle2 at outerRadius, with the touched part shown
     * in its dragging paint.
     */
    private fun drawFocalLength(canvas: Canvas) {
        drawDualSector(canvas, outerRadius.toDouble(), true, if (overlayView.mDown === OverlayView.TouchTarget.BothAngles) fanDraggingPaint else fanPaint,
                if (overlayView.mDown === OverlayView.TouchTarget.Angle1) fanLineDraggingPaint else fanLinePaint,
                if (overlayView.mDown === OverlayView.TouchTarget.Angle2) fanLineDraggingPaint else fanLinePaint)
    }

    /**
     * overlapFactor is the sensor height over the sensor width when droneType is -1, and otherwise
     * PanoramaCalculator's value for that type. ExposureSimulator.computeRect gets the overlay
     * size, a top value of an eighth of the overlay width and that factor. Everything outside the
     * returned rect is darkened, and the viewfinder is drawn with the canvas shifted to the rect's
     * corner, then shifted back.
     */
    private fun drawDrone(canvas: Canvas) {
        val exposureSimulator = ExposureSimulator
        val width = overlayView.width
        val height = overlayView.height
        val top = overlayView.width / 8

        val tracking = ShootState.instance
        val overlapFactor = if (tracking.droneType == -1) ((ExposureCalculator.sensorHeight) / ExposureCalculator.sensorWidth).toFloat() else
            PanoramaCalculator.overlapFactor(tracking.droneType)

        val rect = exposureSimulator.computeRect(false,
                width, height, 0, top, overlapFactor)

        drawMask(canvas, rect, overlayView.width, overlayView.height)

        canvas.translate(rect.left, rect.top)
        drawViewfinder(canvas, rect)
        canvas.translate(-rect.left, -rect.top)
    }

    /**
     * Starts below the info view when it is visible, otherwise below the indicator view;
     * drawViewfinder reads only its width.
     */
    private val infoRect: Rect
        get() = if (infoView.visibility == View.VISIBLE)
            Rect(0, infoView.bottom, overlayView.width, overlayView.height)
        else
            Rect(0, indicatorView.bottom, overlayView.width, overlayView.height)

    fun getOverlayView(): OverlayView {
        return overlayView
    }

    /**
     * The last computed camera pin rectangle, or null before the pin has first been drawn.
     */
    fun getCameraPinRect(): Rect? {
        return cameraPinRect
    }

    /**
     * The last computed scene pin rectangle, or null before the pin has first been drawn.
     */
    fun getScenePinRect(): Rect? {
        return scenePinRect
    }

    /**
     * 65% of the smaller overlay side, truncated, which gives 702 for 1080 by 1920. It is the
     * radius of the fans, grid lines and sun and moon lines, and the cap for filled sectors.
     */
    val outerRadius: Int
        get() = (min(overlayView.height, overlayView.width) * 0.65).toInt()

    /**
     * These paints are shared by every instance and are lateinit, so reading one before
     * initResources has run throws UninitializedPropertyAccessException.
     */
    companion object {
        private lateinit var distancePaint: Paint
        private lateinit var fanLinePaint: Paint
        private lateinit var fanLineDraggingPaint: Paint
        private lateinit var fanPaint: Paint
        private lateinit var fanDraggingPaint: Paint
        private lateinit var targetPaint: Paint
        private lateinit var clearPaint: Paint
        private lateinit var hyperPaint: Paint
        private lateinit var fanArcPaint: Paint
        private lateinit var fanEdgePaint: Paint
        private lateinit var bitmapPaint: Paint
        private lateinit var panoramaPaint: Paint
        private lateinit var panoramaDraggingPaint: Paint
        private lateinit var panoramaLinePaint: Paint
        private lateinit var gridLinePaint: Paint
        private lateinit var viewfinderPaint: Paint
        private lateinit var overlayPaint: Paint
        private lateinit var fadePaint: Paint
        private lateinit var sunPaint: Paint
        private lateinit var moonPaint: Paint
        private lateinit var infoTextPaint: Paint
        private lateinit var circlePaint: Paint

        private lateinit var circleFillPaint: Paint
        private lateinit var circleFillLockedPaint: Paint
        private lateinit var circleFillDraggingPaint: Paint
        private lateinit var sceneCirclePaint: Paint
        private lateinit var sceneFillPaint: Paint
        private lateinit var sceneFillLockedPaint: Paint
        private lateinit var sceneFillDraggingPaint: Paint

        // Masks the screen-size bits of the configuration and compares them with the xlarge
        // category, so small, normal and large screens give false.
        fun isLargeScreen(context: Context): Boolean {
            return (context.resources.configuration.screenLayout and Configuration.SCREENLAYOUT_SIZE_MASK) >= Configuration.SCREENLAYOUT_SIZE_XLARGE
        }
    }

    /**
     * Kotlin runs property initializers and init blocks in textual order, so the context and views
     * above are set before initResources uses them.
     */
    init {
        initResources()
    }
}
