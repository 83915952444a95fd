package com.dorvodor.photographertools.common.simulate

import android.graphics.Paint
import android.graphics.PointF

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

    // sorts by descending depth
    override fun compareTo(o: ProjectedFace) = o.depth.compareTo(depth)
}
