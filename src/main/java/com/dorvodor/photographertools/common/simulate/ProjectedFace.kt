package com.dorvodor.photographertools.common.simulate

import android.graphics.Paint
import android.graphics.PointF
import app.geo.LatLngAltitude

class ProjectedFace : Comparable<ProjectedFace> {
    /**
     * Stays infinite until a point gives a real depth, so faces with no points sort first under
     * compareTo.
     */
    var depth: Double = Double.POSITIVE_INFINITY
    val points: MutableList<PointF> = mutableListOf()
    var closed: Boolean = false
    var strokeWidth: Double = 0.0
    var style: Paint.Style = Paint.Style.FILL_AND_STROKE
    var fillColor = 0
    var strokeColor = 0
    var alpha = 0

    /** A frozen face keeps the screen points of the last draw. */
    var isFrozen = false

    /** The places of the face's corners, which its points are projected from on each draw. */
    val coordinates: MutableList<LatLngAltitude> = mutableListOf()

    /** Moves each point through transform, in place. */
    fun mapPoints(transform: (PointF) -> PointF): ProjectedFace {
        for (i in points.indices) points[i] = transform(points[i])
        return this
    }

    // sorts by descending depth
    override fun compareTo(o: ProjectedFace) = o.depth.compareTo(depth)
}
