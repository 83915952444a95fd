/*
 * Turns a model's geometry into ProjectedFace objects in screen space for one marker. addFaces
 * recurses through CompositeShape children down to leaf shapes, moves each leaf toward the marker,
 * and sends every visible face to addFace. addFace chooses the paint style and colours, resolves
 * each vertex to a place and an elevation, projects it with the caller's getPoint, scales it by
 * the rect, and skips repeats. It records the largest first value from the geodesic inverse as the
 * face depth, which ProjectedFace uses to order faces by descending depth.
 */
package com.dorvodor.photographertools.common.simulate

import android.graphics.Paint
import android.graphics.PointF
import android.graphics.RectF
import com.solriza.photo.entity.Marker
import com.dorvodor.photographertools.common.elevation.ElevationService
import app.geo.AltitudeMode
import app.geo.LatLng2
import app.geo.Model
import app.geometry.obj.CompositeShape
import app.geometry.obj.Face
import app.geometry.obj.ObjKeywords
import app.geometry.obj.Shape2
import app.geometry.obj.Waypoint
import app.camera.GeodesicCalculator

object SceneBuilder {
    /**
     * stroke and fill are colour ints. alpha runs 0..255 and comes from a style's scale or
     * defaults to 255.
     */
    data class FaceStyle(val stroke: Int, val fill: Int, val alpha: Int) {
        override fun toString() = "MaterialColors(stroke=$stroke, fill=$fill, alpha=$alpha)"
    }
    /**
     * Being a data class, equality compares both fields, and addFace relies on this to skip
     * repeated vertices.
     */
    data class ScenePoint(val latLng: LatLng2, val elevation: Double)
    fun addFaces(
        rect: RectF,
        marker: Marker?,
        model: Model,
        cameraLatLng: LatLng2,
        cameraElevation: Double,
        groundElevation: Double,
        geometry: Shape2,
        faces: MutableList<ProjectedFace>,
        yellowColor: Int,
        transparent: Int,
        cubeColor: Int,
        getPoint: (LatLng2, Double, LatLng2, Double) -> PointF
    ) {
        /**
         * A composite contributes only its children's faces, and one with no children adds
         * nothing.
         */
        if (geometry is CompositeShape) {
            val children = geometry.children
            if (children.isNotEmpty()) {
                for (child in children) {
                    addFaces(
                        rect, marker, model, cameraLatLng, cameraElevation, groundElevation,
                        child, faces, yellowColor, transparent, cubeColor, getPoint
                    )
                }
            }
        } else {
            val vertices: MutableList<Waypoint> = geometry.vertices
            val shapes = geometry.shapes
            // The !! throws if marker is null, which only happens once a leaf shape is reached.
            geometry.moveTowards(marker!!.coordinates, model.elevation)

            for (shape in shapes) {
                if (shape.visible) {
                    // The label is copied onto each face so that resolveFaceStyle can look up the
                    // model style by it.
                    shape.label = geometry.label
                    // This change is written to the shape itself, so it persists into later draws.
                    if (marker.isFromSeaLevel && marker.isKmlModel) {
                        shape.altitudeMode = AltitudeMode.absolute
                    }

                    addFace(
                        rect,
                        marker,
                        model,
                        cameraLatLng,
                        cameraElevation,
                        groundElevation,
                        marker.heightAbove / 1000.0,
                        vertices,
                        shape,
                        faces,
                        yellowColor,
                        transparent,
                        cubeColor,
                        getPoint
                    )
                }
            }
        }
    }

    fun addFace(
        rect: RectF,
        marker: Marker?,
        model: Model,
        cameraLatLng: LatLng2,
        cameraElevation: Double,
        groundElevation: Double,
        markerHeight: Double,
        vertices: MutableList<Waypoint>,
        shape: Face,
        faces: MutableList<ProjectedFace>,
        yellowColor: Int,
        transparent: Int,
        cubeColor: Int,
        getPoint: (LatLng2, Double, LatLng2, Double) -> PointF
    ) {
        val projectedFace = ProjectedFace()
        // This throws IllegalArgumentException on null, and from here on marker is smart-cast to
        // non-null.
        requireNotNull(marker) { "Marker cannot be null" }
        // A shaded, smooth face is filled and stroked, and a face that is only smooth is filled.
        // Every other face is outlined only.
        projectedFace.style = when {
            shape.isShaded && shape.isSmooth -> Paint.Style.FILL_AND_STROKE
            shape.isSmooth -> Paint.Style.FILL
            shape.isShaded -> Paint.Style.STROKE
            else -> Paint.Style.STROKE
        }
        projectedFace.strokeWidth = shape.weight
        projectedFace.closed = shape.isReversed
        // KML models default their stroke to cubeColor and others to yellowColor. In both cases
        // the default fill is transparent.
        val materialColors = if (marker.isKmlModel) resolveFaceStyle(
            model, shape, marker,
            cubeColor, transparent
        ) else resolveFaceStyle(
            model, shape, marker,
            yellowColor, transparent
        )
        projectedFace.strokeColor = materialColors.stroke
        projectedFace.fillColor = materialColors.fill
        projectedFace.alpha = materialColors.alpha
        var previousLatLng: ScenePoint? = null
        var previousPoint: PointF? = null
        var previousScaled: PointF? = null
        // A point that repeats an earlier, not neighbouring, one stays, so a ring whose last vertex
        // repeats its first keeps its closing edge. The sequence is lazy, so vertex resolution and
        // elevation lookups run inside the loop.
        val latLngSequence = shape.vertices.asSequence()
            .map { vIndex ->
                ObjKeywords.resolveVertex(
                    model,
                    vIndex,
                    shape.groupIndex,
                    vertices
                )
            }
            .map { vertex -> makeScenePoint(shape, groundElevation, markerHeight, vertex) }
        // points that repeat the previous one, before or after projection, are skipped
        for (latLng in latLngSequence) {
            if (latLng == previousLatLng) {
                continue
            }
            val projected = getPoint.invoke(
                cameraLatLng,
                cameraElevation,
                latLng.latLng,
                latLng.elevation
            )
            // Distinct places that project to the same point update previousLatLng, so the next
            // identical place is also skipped.
            if (projected == previousPoint) {
                previousLatLng = latLng
                continue
            }
            // Scaling by rect width and height gives pixels relative to the rect's own corner. No
            // rect.left or rect.top offset is added.
            val normalized = PointF(
                rect.width() * projected.x,
                rect.height() * projected.y
            )
            if (normalized != previousScaled) {
                projectedFace.points.add(normalized)
                val inverseArr = DoubleArray(2)
                GeodesicCalculator.inverseWithElevation(
                    cameraLatLng, cameraElevation,
                    latLng.latLng, latLng.elevation, inverseArr
                )
                // The depth starts at infinity, so the first point sets it, and after that it only
                // grows. Values of 120, 80 and 150 leave a depth of 150.
                if (projectedFace.depth.isInfinite() || projectedFace.depth < inverseArr[0]) {
                    projectedFace.depth = inverseArr[0]
                }
                previousLatLng = latLng
                previousPoint = projected
                previousScaled = normalized
            } else {
                previousLatLng = latLng
                previousPoint = projected
                continue
            }
        }
        // The face is added even when no points survive.
        faces.add(projectedFace)
    }

    private fun makeScenePoint(
        shape: Face, groundElevation: Double, markerHeight: Double, vertex: Waypoint
    ) = ScenePoint(
        vertex.toLatLng(),
        resolveElevation(vertex, shape.altitudeMode, groundElevation, markerHeight)
    )

    /**
     * clampToGround uses the terrain lookup alone, falling back to 0. relativeToReference stacks
     * groundElevation, the marker height and the scaled altitude. absolute drops the ground term.
     * For any other mode, a base of 200 with a height of 0.5 and an altitude of 1000 gives 201.5.
     */
    private fun resolveElevation(
        vertex: Waypoint, mode: AltitudeMode, groundElevation: Double, heightAbove: Double
    ): Double = when (mode) {
        AltitudeMode.clampToGround ->
            ElevationService.getElevationAt(vertex.toLatLng(), true) ?: 0.0
        AltitudeMode.relativeToReference ->
            groundElevation + heightAbove + vertex.getAltitude() / 1000.0
        AltitudeMode.absolute ->
            heightAbove + vertex.getAltitude() / 1000.0
        else -> {
            // A missing lookup returns 0.0 from the whole function, so the marker height and
            // vertex altitude are dropped as well.
            val base = ElevationService.getElevationAt(vertex.toLatLng(), true) ?: return 0.0
            base + heightAbove + vertex.getAltitude() / 1000.0
        }
    }

    /**
     * With no label or no matching style, the defaults come back at alpha 255. A style scale of
     * 0.5 gives alpha 127. Shaded faces that are not smooth are drawn as outlines, so their stroke
     * also takes the style's fill colour.
     */
    private fun resolveFaceStyle(
        model: Model, shape: Face, cameraMarker: Marker, defaultStroke: Int, defaultFill: Int
    ): FaceStyle {
        val labelStyle = shape.label?.let { model.getStyle(it) }
        return when (labelStyle) {
            null -> FaceStyle(defaultStroke, defaultFill, 255)
            else -> {
                if (shape.isShaded && !shape.isSmooth) {
                    FaceStyle(labelStyle.fillColor, labelStyle.fillColor, (labelStyle.scale * 255).toInt())
                } else {
                    FaceStyle(defaultStroke, labelStyle.fillColor, (labelStyle.scale * 255).toInt())
                }
            }
        }
    }
}
