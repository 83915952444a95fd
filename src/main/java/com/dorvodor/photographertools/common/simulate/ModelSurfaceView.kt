/*
 * Draws a loaded 3D model as flat polygons inside a crop rectangle, seen from a camera that orbits
 * a fixed scene origin. drawOverlay calls drawFaces, which builds faces from the model when none
 * are cached: collectFaces, appendGroupFaces and addShapeFaces turn each model face into a
 * ProjectedFace with style, colours and lat/lng/altitude vertices. Each frame, drawFaces turns
 * those vertices into azimuth/elevation angles from the camera, maps them to pixels with
 * transformPoint and projectToScreen, sorts the faces and paints each with drawShapePath. The
 * gesture listeners change the camera bearing, distance and vertical offset, and drawing reads
 * them while holding MainActivity.drawLock.
 */
package com.dorvodor.photographertools.common.simulate

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Path
import android.graphics.PointF
import android.graphics.RectF
import android.util.AttributeSet
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.ScaleGestureDetector
import androidx.core.content.res.ResourcesCompat
import app.camera.GeodesicCalculator
import app.camera.PanoramaCalculator
import app.common.ResourceHelper
import app.geo.AltitudeMode
import app.geo.LatLng2
import app.geo.LatLngAltitude
import app.geo.Model
import app.geometry.obj.CompositeShape
import app.geometry.obj.Face
import app.geometry.obj.ObjKeywords
import app.geometry.obj.Shape2
import app.geometry.obj.Waypoint
import com.dorvodor.photographertools.common.MainActivity
import com.dorvodor.photographertools.common.R
import kotlin.math.abs
import kotlin.math.min

/**
 * Camera state lives in plain mutable fields: the gesture listeners write them, and the next
 * drawOverlay reads them.
 */
class ModelSurfaceView : BackgroundUIView {
    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    /**
     * Both paints are created in initPaint and recoloured for each face by drawShapePath, which
     * draws nothing while either is null.
     */
    var mPaintTargetLine: Paint? = null
    var mPaintTargetFill: Paint? = null

    /**
     * Assigning a model drops any cached faces, so the next draw rebuilds them from the new model.
     */
    var model: Model? = null
        set(value) {
            field = value
            clearCacheFaces()
        }

    /**
     * When this is null, drawFaces collects the faces from the model again during that draw.
     */
    var cacheFaces: ArrayList<ProjectedFace>? = null

    private var gestureDetector: GestureDetector? = null
    private var scaleDetector: ScaleGestureDetector? = null
    /**
     * Both listeners compare against this, so a gesture triggers at most one invalidate per
     * redrawIntervalMillis (16 ms).
     */
    private var lastRedrawMillis = 0L
    /**
     * Raw accumulated drag rotation in degrees; cameraBearing receives its normalized value.
     */
    private var bearingDegrees = 0f
    /**
     * Pinch state, kept within 0 to 20000 and copied into cameraDistance on every scale step.
     */
    private var zoomDistance = 1000f

    /**
     * Fixed origin of the scene: collectFaces anchors the model to it, and groups are moved toward
     * it.
     */
    val sceneLatLng: LatLng2 = LatLng2.create(0.0, 0.0)

    var sceneElevation: Double = 0.0
        private set

    // The camera looks along its bearing at the scene, from cameraDistance metres back.
    val cameraLatLng: LatLng2
        get() = GeodesicCalculator.directDestination(sceneLatLng, cameraDistance, cameraBearing + 180)
            .let { LatLng2.create(it[0], it[1]) }

    /**
     * Observer height for the centre direction in projectToScreen and the base of the per-vertex
     * observer altitude in drawFaces.
     */
    var cameraElevation: Double = 0.0
    var cameraDistance = 1000.0
    var cameraBearing = 0.0

    /**
     * Pixel shift added to every y in drawShapePath; the scroll listener keeps it within plus or
     * minus half the view height.
     */
    var yOffset = 0.0

    private fun clearCacheFaces() {
        cacheFaces = null
    }

    /**
     * Gesture detectors are created here too, so onTouchEvent ignores touches until this has run.
     */
    override fun initPaint() {
        super.initPaint()

        mPaintTargetLine = Paint(Paint.ANTI_ALIAS_FLAG).apply {
            color = ResourcesCompat.getColor(resources, R.color.target_viewfinder_line, context.theme)
            style = Paint.Style.STROKE
            strokeWidth = 4f
            strokeCap = Paint.Cap.BUTT
        }

        mPaintTargetFill = Paint(Paint.ANTI_ALIAS_FLAG).apply {
            color = ResourcesCompat.getColor(resources, R.color.target_viewfinder, context.theme)
            style = Paint.Style.FILL
            alpha = 256
        }

        gestureDetector = GestureDetector(context, ScrollListener())
        scaleDetector = ScaleGestureDetector(context, ScaleListener())
    }

    /**
     * The whole draw holds MainActivity.drawLock, so it never overlaps other code that holds the
     * same lock.
     */
    override fun drawOverlay(canvas: Canvas, cropRect: RectF) = synchronized(MainActivity.drawLock) {
        if (cropRect != null) {
            canvas.clipRect(cropRect)
            drawFaces(canvas, cropRect)
        }
    }

    /**
     * Both detectors receive every event, and returning true keeps the gesture's later move events
     * coming to this view.
     */
    override fun onTouchEvent(event: MotionEvent): Boolean {
        gestureDetector?.onTouchEvent(event)
        scaleDetector?.onTouchEvent(event)
        return true
    }

    @Suppress("NAME_SHADOWING")
    protected fun drawFaces(canvas: Canvas, cropRect: RectF) {
        val model = model ?: return
        val name = model.source
        if (name != null && name.startsWith("kml_")) {
            // Models whose name starts with "kml_" are not drawn by this view.
            return
        }

        // Restoring in finally undoes the clip and translate even if projecting or drawing throws.
        val saveCount = canvas.save()
        try {
            canvas.clipRect(cropRect)
            // After this, points are relative to the crop rectangle's top-left corner, which the
            // centering in transformPoint assumes.
            canvas.translate(cropRect.left, cropRect.top)

            var faces = cacheFaces
            if (faces == null) {
                faces = ArrayList()
                val colorLine = ResourceHelper.getColor(context, R.color.target_viewfinder_line)
                val colorFill = ResourceHelper.getColor(context, R.color.target_viewfinder_fill)
                collectFaces(faces, model, colorLine, colorFill)
            }

            val width = cropRect.width()
            val height = cropRect.height()
            // The camera position shadows the sceneLatLng property here, so every angle and
            // distance below is measured from the camera.
            val sceneLatLng = cameraLatLng
            val sceneFaces = ArrayList<ProjectedFace>(faces.size)
            for (face in faces) {
                val face = if (!face.isFrozen) {
                    if (face.coordinates.isNotEmpty()) {
                        // Clearing first keeps this frame's projection from appending to the
                        // points of the previous frame.
                        face.points.clear()
                        for (coord in face.coordinates) {
                            // Observer altitude is cameraElevation plus half the model height
                            // scaled by 1/1000, e.g. a bounds height of 200 adds 0.1.
                            val alt = cameraElevation + (model.bounds.height / 1000.0) / 2

                            val projectedPoint: PointF = projectLatLng(sceneLatLng, alt, coord, coord.altitude)

                            val x = projectedPoint.x
                            val y = projectedPoint.y

                            face.points.add(PointF(x, y))
                            val distance = GeodesicCalculator.geodesicDistance(sceneLatLng, coord)
                            // Depth keeps the smallest camera-to-vertex distance seen; an infinite
                            // depth is replaced by the first distance.
                            if (face.depth.isInfinite() || distance < face.depth) {
                                face.depth = distance
                            }
                        }
                    }
                    // Converts the angle pairs into pixel positions inside the crop rectangle;
                    // frozen faces skip both steps and are drawn as they are.
                    face.mapPoints { transformPoint(sceneLatLng, width, height, it) }
                } else {
                    face
                }

                sceneFaces.add(face)
            }

            // Faces are painted in ProjectedFace's own sort order, so a later face covers an
            // earlier one where they overlap.
            sceneFaces.sort()

            // One Path serves all faces; drawShapePath resets it before building each face.
            val path = Path()
            for (face in sceneFaces) {
                drawShapePath(canvas, face, path)
            }
        } finally {
            canvas.restoreToCount(saveCount)
        }
    }

    private fun collectFaces(result: ArrayList<ProjectedFace>, model: Model, colorLine: Int, colorFill: Int) {
        // Anchors the model to the scene origin before any group is walked or moved.
        model.applyTo(sceneLatLng)

        val globalVertexList = model.vertices

        for (node in model.shapes) {
            appendGroupFaces(model, node, result, colorLine, colorFill)
        }
    }

    /**
     * Scales by the shorter side and centres the square horizontally or vertically, e.g. width
     * 1000 and height 600 give small 600, offsets 200 and 0, and a projected (0.5, 0.5) lands at
     * (500, 300).
     */
    private fun transformPoint(sceneLatLng: LatLng2, width: Float, height: Float, point: PointF): PointF {
        return projectToScreen(point.x.toDouble(), point.y.toDouble(), sceneLatLng).let { projected ->
            val small = min(width, height)
            PointF(
                small * projected.x + (width - small) / 2,
                small * projected.y + (height - small) / 2
            )
        }
    }

    // Maps a point into a view window of 20 degrees around the direction to the scene.
    private fun projectToScreen(x: Double, y: Double, cameraLatLng: LatLng2): PointF {
        val projector = ExposureSimulator
        // The factors are taken at plus and minus 20 degrees, matching the 20 degree ranges passed
        // to projectPoint below.
        val pitchUp = projector.projectY(0.0, Math.toRadians(20.0), 0.0)
        val pitchDown = projector.projectY(0.0, -Math.toRadians(20.0), 0.0)
        val yawMin = projector.projectX(0.0, 0.0, -Math.toRadians(20.0))
        val yawMax = projector.projectX(0.0, 0.0, Math.toRadians(20.0))
        // The window is centred on the direction from the camera to the scene origin at altitude
        // 0, e.g. an azimuth of 90 spans 70 to 110 degrees.
        val center = projectLatLng(cameraLatLng, cameraElevation, sceneLatLng, 0.0)
        val azimuth = center.x.toDouble()
        val elevation = center.y.toDouble()
        return projector.projectPoint(
            x, azimuth, azimuth - 20.0, azimuth + 20.0,
            y, elevation, elevation - 20.0, elevation + 20.0,
            pitchUp, pitchDown, yawMin, yawMax, 1
        )
    }

    /**
     * Composite shapes are walked depth first, and only their leaf groups produce faces.
     */
    private fun appendGroupFaces(
        model: Model,
        group: Shape2,
        result: MutableList<ProjectedFace>,
        colorLine: Int,
        colorFill: Int,
    ) {
        if (group is CompositeShape) {
            for (child in group.children) {
                appendGroupFaces(model, child, result, colorLine, colorFill)
            }
            return
        }

        val globalVertexList = group.vertices
        val shapes = group.shapes

        // The group is moved toward the scene origin at the model's elevation before its faces are
        // built.
        group.moveTowards(sceneLatLng, model.elevation)
        for (shape in shapes) {
            // Each face is forced to absolute altitude before its vertices are converted.
            shape.altitudeMode = AltitudeMode.absolute
            addShapeFaces(model, globalVertexList, shape, result, colorLine, colorFill)
        }
    }

    /**
     * Builds one ProjectedFace: closed comes from isReversed and the stroke width from weight,
     * while vertex indices are resolved against the group's vertex list and converted to scene
     * points. The face is left unfrozen so that drawFaces projects it.
     */
    fun addShapeFaces(
        model: Model,
        globalVertexList: List<Waypoint>,
        shape: Face,
        result: MutableList<ProjectedFace>,
        colorLine: Int,
        colorFill: Int,
    ) {
        val face = ProjectedFace()
        face.style = resolveStyle(shape)
        face.closed = shape.isReversed
        face.strokeWidth = shape.weight

        val colors = resolveShapeColors(model, shape, colorLine, colorFill)
        face.strokeColor = colors.stroke
        face.fillColor = colors.fill
        face.alpha = colors.alpha

        shape.vertices.asSequence()
            .map { createVertex(model, shape, globalVertexList, it) }
            .map { toScenePoint(it) }
            .forEach {
                // This altitude is the already scaled elevation, which drawFaces passes as the
                // last argument of projectLatLng.
                face.coordinates.add(LatLngAltitude(it.latLng.latitude, it.latLng.longitude, it.elevation))
            }

        face.isFrozen = false
        result.add(face)
    }

    private fun createVertex(model: Model, shape: Face, globalVertexList: List<Waypoint>, index: Int): Waypoint {
        return ObjKeywords.resolveVertex(model, index, shape.groupIndex, globalVertexList)
    }

    private fun toScenePoint(vertex: Waypoint): ScenePoint {
        return ScenePoint(vertex.toLatLng(), scaledElevation(vertex))
    }

    // The azimuth (x) and elevation angle (y) of point, in degrees, seen from sceneLatLng.
    private fun projectLatLng(sceneLatLng: LatLng2, zooom: Double, point: LatLng2, heading: Double): PointF {
        // GeodesicCalculator.inverse fills angles[0] with x and angles[1] with y.
        val angles = DoubleArray(2)
        GeodesicCalculator.inverse(sceneLatLng, zooom, point, heading, angles)
        return PointF(angles[0].toFloat(), angles[1].toFloat())
    }

    private fun scaledElevation(vertex: Waypoint): Double {
        // Same 1/1000 scale that drawFaces applies to the model height, e.g. 250 becomes 0.25.
        return vertex.getAltitude() / 1000.0
    }

    private fun resolveStyle(shape: Face): Paint.Style {
        // Smooth faces get a fill; shaded-and-smooth faces also get a stroke; every other
        // combination is stroke only.
        return when {
            shape.isShaded && shape.isSmooth -> Paint.Style.FILL_AND_STROKE
            shape.isSmooth -> Paint.Style.FILL
            shape.isShaded -> Paint.Style.STROKE
            else -> Paint.Style.STROKE
        }
    }

    /**
     * The material is looked up by the face label. Shaded faces that are not smooth use the
     * material fill colour for both stroke and fill; other faces keep the default line colour.
     * Opacity is scaled to an alpha that toInt truncates, e.g. 0.5 gives 127. Without a material,
     * the default colours are used at alpha 255.
     */
    fun resolveShapeColors(model: Model, shape: Face, colorLine: Int, colorFill: Int): MaterialColors {
        val materialID = shape.label
        val material = if (materialID != null) model.getStyle(materialID) else null
        return if (material != null) {
            if (shape.isShaded && !shape.isSmooth) {
                MaterialColors(material.fillColor, material.fillColor, (material.opacity * 255).toInt())
            } else {
                MaterialColors(colorLine, material.fillColor, (material.opacity * 255).toInt())
            }
        } else {
            MaterialColors(colorLine, colorFill, 255)
        }
    }

    private fun drawShapePath(
        canvas: Canvas,
        shape: ProjectedFace,
        path: Path,
    ) {
        // The path is rebuilt from the face's points with yOffset added to each y, and is closed
        // only for closed faces.
        path.reset()
        for (point in shape.points) {
            if (path.isEmpty) {
                path.moveTo(point.x, point.y + yOffset.toFloat())
            } else {
                path.lineTo(point.x, point.y + yOffset.toFloat())
            }
        }
        if (shape.closed) {
            path.close()
        }
        // A face with no points draws nothing.
        if (path.isEmpty) return

        val fillPaint = mPaintTargetFill ?: return
        val linePaint = mPaintTargetLine ?: return
        val fillAlpha = fillPaint.alpha

        if (shape.style == Paint.Style.FILL_AND_STROKE || shape.style == Paint.Style.FILL) {
            fillPaint.color = shape.fillColor
            fillPaint.alpha = shape.alpha
            canvas.drawPath(path, fillPaint)
            // The shared fill paint gets its base alpha back, so the next face starts from the
            // same alpha.
            fillPaint.alpha = fillAlpha
        }

        if (shape.style == Paint.Style.FILL_AND_STROKE || shape.style == Paint.Style.STROKE) {
            linePaint.color = shape.strokeColor
            // Colour and width stay on the line paint until the next stroked face overwrites them.
            linePaint.strokeWidth = shape.strokeWidth.toFloat()
            canvas.drawPath(path, linePaint)
        }
    }

    private inner class ScrollListener : GestureDetector.SimpleOnGestureListener() {
        override fun onScroll(e1: MotionEvent?, e2: MotionEvent, distanceX: Float, distanceY: Float): Boolean {
            // Whichever axis moved more wins. A horizontal drag turns the bearing by 0.01 degrees
            // per pixel, e.g. distanceX 100 lowers it by 1. A vertical drag shifts yOffset,
            // clamped to -400..400 on an 800-pixel-high view.
            if (abs(distanceX) > abs(distanceY)) {
                bearingDegrees -= distanceX * 0.01f
                cameraBearing = PanoramaCalculator.normalizeAngle(bearingDegrees.toDouble())
            } else {
                yOffset = (yOffset - distanceY).coerceIn(-height / 2.0, height / 2.0)
            }
            // The view is always marked dirty, but invalidate is throttled to one call per
            // redrawIntervalMillis.
            setDirty(true)
            val nowMillis = System.currentTimeMillis()
            if (nowMillis - lastRedrawMillis >= redrawIntervalMillis) {
                invalidate()
                lastRedrawMillis = nowMillis
            }
            return true
        }
    }

    private inner class ScaleListener : ScaleGestureDetector.SimpleOnScaleGestureListener() {
        override fun onScale(detector: ScaleGestureDetector): Boolean {
            // Dividing by the scale factor moves the camera in when fingers spread, e.g. a factor
            // of 1.25 turns 1000 into 800.
            zoomDistance /= detector.scaleFactor
            zoomDistance = zoomDistance.coerceIn(0f, 20000f)
            cameraDistance = zoomDistance.toDouble()
            setDirty(true)
            val nowMillis = System.currentTimeMillis()
            if (nowMillis - lastRedrawMillis >= redrawIntervalMillis) {
                invalidate()
                lastRedrawMillis = nowMillis
            }
            return true
        }
    }

    /**
     * Pairs a vertex position with its elevation already scaled by 1/1000.
     */
    data class ScenePoint(
        val latLng: LatLng2,
        val elevation: Double,
    )

    /**
     * Compares by value on stroke, fill and alpha, and hashCode combines the same three fields
     * with multiplier 31.
     */
    class MaterialColors(
        val stroke: Int,
        val fill: Int,
        val alpha: Int,
    ) {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is MaterialColors) return false

            if (stroke != other.stroke) return false
            if (fill != other.fill) return false
            if (alpha != other.alpha) return false

            return true
        }

        override fun hashCode(): Int {
            var result = stroke
            result = 31 * result + fill
            result = 31 * result + alpha
            return result
        }

        override fun toString(): String {
            return "MaterialColors(stroke=$stroke, fill=$fill, alpha=$alpha)"
        }
    }

    private companion object {
        /**
         * One redraw interval for both listeners, which share lastRedrawMillis.
         */
        private const val redrawIntervalMillis = 16L
    }
}
