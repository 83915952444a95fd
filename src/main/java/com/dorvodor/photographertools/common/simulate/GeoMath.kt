/*
 * Converts a geographic point to scene coordinates around the camera, in metres: x east, y up, z
 * south.
 */
package com.dorvodor.photographertools.common.simulate

import app.camera.GeodesicCalculator
import app.geo.LatLng2
import kotlin.math.cos
import kotlin.math.sin

object GeoMath {
    /** Where position, at altitude (m), stands in the scene around the camera at cameraPosition and cameraAltitude. */
    fun toLocalPosition(position: LatLng2, altitude: Double, cameraPosition: LatLng2, cameraAltitude: Double): Vec3 {
        // distance in millimetres, azimuth in degrees
        val (distance, azimuth) = GeodesicCalculator.distanceAndAzimuth(cameraPosition, position).let { it[0] / 1000.0 to Math.toRadians(it[1]) }
        // For example, a point 1000 m away at azimuth 90 degrees and 5 m above the camera gives
        // (1000, 5, about 0); at azimuth 0 the same point gives z = -1000.
        return Vec3((distance * sin(azimuth)).toFloat(), (altitude - cameraAltitude).toFloat(), (-distance * cos(azimuth)).toFloat())
    }
}
