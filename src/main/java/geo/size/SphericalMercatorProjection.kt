/*
 * Projects latitude and longitude onto a square of worldSize units: longitude -180 maps to x 0,
 * and the equator maps to y worldSize/2.
 */
package geo.size

import app.geo.Angles
import app.geo.LatLng2
import app.geometry.Point2

class SphericalMercatorProjection(private val worldSize: Double) {
  fun project(latLng: LatLng2): Point2 {
    var longitude = latLng.longitude / 360 + 0.5
    val siny = Math.sin(Angles.toRadians(latLng.latitude))

    longitude *= worldSize
    val latitude = worldSize * (0.5 - Math.log((1 + siny) / (1 - siny)) / (4 * Math.PI))

    return Point2(longitude, latitude)
  }
}
