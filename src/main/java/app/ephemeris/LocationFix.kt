package app.ephemeris

import app.camera.DateUtils
import app.camera.GeodesicCalculator
import app.geo.LatLng2

/**
 * Last position fix, with its time, accuracy and bearing.
 */
class LocationFix {
    var location: LatLng2? = null
    var fixTime: Long? = null
    var accuracy: Double = 0.0
    var lastBearing: Double = -91.0

    /** The Milky Way centre's place at fixTime as TransitCache stores it: altitude in lastBearing, azimuth in accuracy. */
    val altitude: Double get() = lastBearing
    val azimuth: Double get() = accuracy

    /**
     * A refresh is needed when there is no stored location, the time differs by a minute or more,
     * or the position moved 10 m or more.
     */
    fun needsRefresh(
        latLng: LatLng2,
        time: Long,
    ): Boolean {
        val dist = location
        return !DateUtils.isWithinOneMinute(fixTime, time) ||
            dist == null ||
            GeodesicCalculator.geodesicDistance(latLng, dist) >= 10.0
    }
}
