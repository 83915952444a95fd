/*
 * Holds a fixed rectangle in projected coordinates, with tests for points and boxes. The edge
 * rules differ between the tests, so a point on a shared edge lies in both boxes while the boxes
 * themselves don't intersect.
 */
package app.geo

import app.geometry.Point2

/**
 * An axis-aligned rectangle in projected coordinates: x from [west] to [east], y from [south] to
 * [north] (the smaller value first on each axis). The quadtree splits it at its middle.
 */
class BoundingBox(val west: Double, val east: Double, val south: Double, val north: Double) {
    /**
     * The midpoints are computed once; the edges never change, so they stay valid.
     */
    val midX: Double = (west + east) / 2
    val midY: Double = (south + north) / 2

    /** Edges count as inside. */
    fun contains(x: Double, y: Double): Boolean = west <= x && x <= east && south <= y && y <= north

    fun containsPoint(point: Point2): Boolean = contains(point.x, point.y)

    /**
     * Inclusive on all four sides, so a box contains itself. By contrast, x ranges [0,1] and [1,2]
     * touch, but intersects returns false because 1 < 1 fails.
     */
    fun containsBox(box: BoundingBox): Boolean =
        box.west >= west && box.east <= east && box.south >= south && box.north <= north

    /** Boxes that only touch at an edge don't intersect. */
    fun intersects(box: BoundingBox): Boolean =
        west < box.east && box.west < east && south < box.north && box.south < north
}
