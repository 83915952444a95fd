/*
 * Dead-reckons an aircraft's future path, assuming constant ground speed, heading and vertical
 * rate from a start point. predictPath checks its inputs, converts units to feet and seconds, and
 * samples every dt seconds. predictPosition computes each sample directly from the start point,
 * not from the previous sample, using small-angle offsets on a spherical earth.
 */
package aircraft

import app.geo.Angles
import app.geo.LatLngAltitudeBearing
import kotlin.math.cos
import kotlin.math.sin

abstract class PathPredictor {
    companion object {
        private fun predictPosition(
            t: Int,
            lat: Double,
            lng: Double,
            latRad: Double,
            alt: Double,
            gs: Double,
            dirRad: Double,
            vertTranspy: Double
        ): LatLngAltitudeBearing {
            // gs is in feet per second, so dist is in feet; heading 0 at 100 knots for t=60 gives
            // 10126.86 ft, and dLat = toDegrees(10126.86 / 2.09256463E07) ≈ 0.0277 degrees.
            val dist = t * gs

            // Distances are in feet; 2.09256463E07 is the earth radius in feet
            val dLat = Math.toDegrees(
                (dist * cos(dirRad)) / 2.09256463E07
            )
            val dLng = Math.toDegrees(
                (dist * sin(dirRad)) / (2.09256463E07 * cos(latRad))
            )

            // Altitude is extrapolated in feet and then converted to meters, and the fourth value
            // carries the elapsed seconds t.
            return LatLngAltitudeBearing(
                lat + dLat,
                lng + dLng,
                (alt + vertTranspy * t) * 0.3048,
                t.toDouble()
            )
        }

        fun predictPath(
            lat: Double,
            lng: Double,
            gsKnots: Double,
            dirDeg: Double,
            alt: Double,
            vertRateFpm: Double,
            seconds: Int,
            dt: Int
        ): List<LatLngAltitudeBearing> {
            require(lat in -90.0..90.0) { "Latitude must be between -90 and 90 degrees" }
            require(lng in -180.0..180.0) { "Longitude must be between -180 and 180 degrees" }
            require(gsKnots >= 0.0) { "Ground speed cannot be negative" }
            require(seconds > 0) { "Prediction time must be positive" }
            require(dt > 0) { "Prediction interval must be positive" }

            // knots to feet per second
            val gs = gsKnots * 1.68781
            val dirRad = Angles.toRadians(dirDeg)
            // Feet per minute to feet per second, for example 1200 fpm becomes 20 ft/s.
            val vertTranspy = vertRateFpm / 60
            // The start latitude's cosine scales longitude for every sample, so long tracks toward
            // the poles drift from a true great-circle path.
            val latRad = Angles.toRadians(lat)

            val res = mutableListOf<LatLngAltitudeBearing>()
            // Samples start at t=0 and include seconds only when dt divides it; seconds=10 with
            // dt=3 gives t = 0, 3, 6, 9.
            for (t in 0..seconds step dt) {
                res.add(predictPosition(t, lat, lng, latRad, alt, gs, dirRad, vertTranspy))
            }

            return res
        }
    }
}
