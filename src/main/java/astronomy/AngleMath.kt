/*
 * Trigonometry in degrees and hours for the orbit model. Every conversion goes through the single
 * RAD factor, and the hour variants multiply by 15 first.
 */
package astronomy

import kotlin.math.sqrt

/** Angle helpers of the orbit model: degrees for angles, hours for right ascension and hour angle. */
object AngleMath {
    private const val RAD = Math.PI / 180.0

    /** Rectangular to spherical: longitude in 0..360 and latitude in degrees, distance as given. */
    fun toSpherical(x: Double, y: Double, z: Double): SphericalPosition =
        SphericalPosition(normalizeDegrees(atan2(y, x)), atan2(z, sqrt(x * x + y * y)), sqrt(x * x + y * y + z * z))

    fun sinDeg(degrees: Double): Double = Math.sin(degrees * RAD)
    fun cosDeg(degrees: Double): Double = Math.cos(degrees * RAD)
    fun tan(degrees: Double): Double = Math.tan(degrees * RAD)
    fun sinHours(hours: Double): Double = sinDeg(hours * 15.0)
    fun cosHours(hours: Double): Double = cosDeg(hours * 15.0)

    /** Angle of (x, y) in degrees, -180..180. */
    fun atan2(y: Double, x: Double): Double = Math.atan2(y, x) / RAD

    /**
     * The wrap uses floor, so negatives land in range too: -1 hour gives 23, and 24 gives 0.
     */
    fun normalizeHours(hours: Double): Double = hours - 24.0 * Math.floor(hours / 24.0)
    /**
     * The same wrap for degrees: -30 gives 330, and 720 gives 0.
     */
    fun normalizeDegrees(degrees: Double): Double = degrees - 360.0 * Math.floor(degrees / 360.0)

    /** Radians to hours of right ascension (12 / pi). */
    fun parallaxConstant(): Double = 12.0 / Math.PI
}
