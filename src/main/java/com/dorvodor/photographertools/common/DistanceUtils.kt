/*
 * Maps boxes onto the one-degree grid of the elevation tiles. gridPoints lists the tiles a box
 * touches, allMatch tests each of them, and boundsAround makes the box that a circle round a place
 * needs.
 */
package com.dorvodor.photographertools.common

import android.graphics.Point
import app.camera.GeodesicCalculator
import app.geo.LatLng2
import app.geo.LatLngBounds2
import kotlin.math.ceil
import kotlin.math.floor

/** The whole-degree grid of the elevation (HGT) tiles: the tiles that a box touches, and a box around a place. */
object DistanceUtils {
    /**
     * The south-west corner of each tile that the box touches (x the latitude, y the longitude, in
     * whole degrees), south to north and west to east. With withEdges, a box that ends on a whole
     * degree also takes the tiles beyond that edge.
     */
    @JvmStatic
    fun gridPoints(box: LatLngBounds2, withEdges: Boolean): List<Point> {
        val south = floor(box.southwest.latitude).toInt()
        val west = floor(box.southwest.longitude).toInt()
        // Without edges, a box that ends exactly on a whole degree stops short of it. A box from
        // 45.2, 7.5 to 46.0, 8.3 gives north 45 and east 8, so tiles (45,7) and (45,8). With
        // edges, north becomes 46 and two more tiles follow.
        val north = if (withEdges) floor(box.northeast.latitude).toInt() else ceil(box.northeast.latitude).toInt() - 1
        var east = if (withEdges) floor(box.northeast.longitude).toInt() else ceil(box.northeast.longitude).toInt() - 1
        // a box across the antimeridian runs on past 180 degrees east
        if (east < west) east += 360
        val points = ArrayList<Point>()
        // maxOf keeps at least one row and one column, so a box of no height on a whole degree
        // still yields its tile and allMatch never tests an empty list.
        for (lat in south..maxOf(south, north)) {
            for (lng in west..maxOf(west, east)) {
                points.add(Point(lat, if (lng >= 180) lng - 360 else lng))
            }
        }
        return points
    }

    /** True when the test holds for every tile (latitude, longitude in whole degrees) that the box touches. */
    @JvmStatic
    fun allMatch(box: LatLngBounds2, test: (Int, Int) -> Boolean): Boolean =
        gridPoints(box, false).all { test(it.x, it.y) }

    /** The box that holds the circle of the radius (millimetres, as the planner's distances) around the center. */
    @JvmStatic
    fun boundsAround(center: LatLng2, radius: Double): LatLngBounds2 {
        val builder = LatLngBounds2.LatLngBoundsBuilder()
        for (bearing in 0 until 360 step 90) {
            // Only the circle's north, east, south and west points go into the box.
            val point = GeodesicCalculator.directDestination(center, radius / 1000, bearing.toDouble())
            builder.include(LatLng2.create(point[0], point[1]))
        }
        return builder.build()
    }
}
