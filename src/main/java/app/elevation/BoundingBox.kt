/*
 * Holds a location, an optional elevation and four mutable bounds that start at zero.
 */
package app.elevation

import app.geo.LatLng2

class BoundingBox(val latLng: LatLng2, val elevation: Double?) {
    var minX: Double = 0.0
    var minY: Double = 0.0
    var maxX: Double = 0.0
    var maxY: Double = 0.0
}
