/*
 * Holds mutable shoot search settings, with value equality over location and the scalar fields;
 * the items list is not part of equals or hashCode.
 */
package app.ephemeris

import app.geo.LatLng2

class ShootSettings {
    var location: LatLng2? = null
    val items: MutableList<Any> = mutableListOf()
    var count: Int = 20
    var zoom: Double = 0.0
    var level: Int = 0
    var minRadius: Int = 20000
    var maxRadius: Int = 50000
    var mode: Int = 0
    var heading: Double = 0.0
    var angle: Double = 360.0

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || javaClass != other.javaClass) return false

        other as ShootSettings
        if (count != other.count) return false
        if (level != other.level) return false
        if (minRadius != other.minRadius) return false
        if (maxRadius != other.maxRadius) return false
        if (mode != other.mode) return false
        // Double.compare treats NaN as equal to NaN and 0.0 as unequal to -0.0, which matches the
        // bit-based hashing of zoom.
        if (java.lang.Double.compare(other.zoom, zoom) != 0) return false
        if (java.lang.Double.compare(other.heading, heading) != 0) return false
        if (java.lang.Double.compare(other.angle, angle) != 0) return false

        return if (location != null) {
            location == other.location
        } else {
            other.location == null
        }
    }

    /**
     * Hashes only location, the integer fields and zoom. Heading and angle are left out, but equal
     * objects still hash equally because equals checks those fields anyway.
     */
    override fun hashCode(): Int {
        var result = location?.hashCode() ?: 0
        result = 31 * result + level
        result = 31 * result + mode
        result = 31 * result + minRadius
        result = 31 * result + maxRadius
        result = 31 * result + count
        val _temp = java.lang.Double.doubleToLongBits(zoom)
        result = 31 * result + (_temp xor (_temp ushr 32)).toInt()
        return result
    }
}
