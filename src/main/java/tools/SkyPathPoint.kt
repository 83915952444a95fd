/*
 * Holds the point type of sky paths and a helper that averages two compass directions by adding
 * their unit vectors.
 */
package tools

/** A point of a target's, route's or track's path on the sky: azimuth and elevation (degrees), marker size, colour code. */
class SkyPathPoint(val azimuth: Double, val elevation: Double, val size: Double, val colorCode: Int)

object AngleUtils {
    /** The mean direction (degrees) of two directions, across the 0/360 seam. */
    fun averageAngle(a: Double, b: Double): Double {
        val x = Math.cos(Math.toRadians(a)) + Math.cos(Math.toRadians(b))
        val y = Math.sin(Math.toRadians(a)) + Math.sin(Math.toRadians(b))
        // The result lies in −180..180. For example, 350° and 10° give 0° rather than 180°.
        return Math.toDegrees(Math.atan2(y, x))
    }
}

