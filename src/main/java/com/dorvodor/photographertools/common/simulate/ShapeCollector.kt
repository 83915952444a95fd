package com.dorvodor.photographertools.common.simulate

import android.graphics.Paint
import android.graphics.PointF
import android.graphics.RectF
import app.geo.AltitudeMode
import app.geo.LatLng2
import app.geo.Model
import app.geometry.obj.Shape2
import com.solriza.photo.entity.Marker

/** One outline of a marker's 3D model as the ground layer draws it: canvas points, closed or not, and its paint. */
class CommandRegistry(
    val points: List<PointF>,
    val isClosed: Boolean,
    val style: Paint.Style,
    val fillColor: Int,
    val fillAlpha: Int,
    val strokeColor: Int,
    val strokeWidth: Int,
)

/** Turns the faces ("f": filled and outlined) and lines ("l": stroked) of a marker's model shape into outlines on the canvas. */
object ShapeCollector {
    fun collectShape(
        canvasRect: RectF, marker: Marker, model: Model, target: LatLng2?, elev: Double, markerElev: Double,
        shape: Shape2, commands: MutableList<CommandRegistry>, lineColor: Int, fillColor: Int, markerIconColor: Int,
        project: (LatLng2?, Double, LatLng2?, Double) -> PointF,
    ) {
        for (face in shape.shapes) {
            if (!face.visible) continue
            val points = face.vertices.map { index ->
                val vertex = shape.vertices[index - 1]
                // the vertices' heights are metres above the marker's ground, unless the face says otherwise
                val height = when (face.altitudeMode) {
                    AltitudeMode.absolute -> vertex.getAltitude()
                    AltitudeMode.clampToGround -> markerElev
                    else -> markerElev + vertex.getAltitude()
                }
                val p = project(target, elev, vertex.toLatLng(), height)
                PointF(canvasRect.width() * p.x, canvasRect.height() * p.y)
            }
            if (points.size < 2 || points.any { it.x.isNaN() || it.y.isNaN() }) continue
            commands.add(if (face.isSmooth) {
                CommandRegistry(points, true, Paint.Style.FILL_AND_STROKE, fillColor, 128, lineColor, face.weight.toInt())
            } else {
                CommandRegistry(points, false, Paint.Style.STROKE, fillColor, 128, markerIconColor, face.weight.toInt())
            })
        }
    }
}
