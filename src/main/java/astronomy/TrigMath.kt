/*
 * Trigonometry in degrees for the orbit series; sinDeg and cosDeg simply call sin and cos.
 */
package astronomy

/** Trigonometry in degrees for the orbit series. */
object TrigMath {
    private const val RAD = Math.PI / 180.0

    fun sin(degrees: Double): Double = Math.sin(degrees * RAD)
    fun cos(degrees: Double): Double = Math.cos(degrees * RAD)
    fun sinDeg(degrees: Double): Double = sin(degrees)
    fun cosDeg(degrees: Double): Double = cos(degrees)

    /** Arc tangent in degrees. */
    fun atan(x: Double): Double = Math.atan(x) / RAD
    fun atan2(y: Double, x: Double): Double = Math.atan2(y, x) / RAD

    fun normalizeDegrees(degrees: Double): Double = degrees - 360.0 * Math.floor(degrees / 360.0)

    /** An hour angle in hours as degrees in -180..180. */
    fun wrapSignedDegrees(hours: Double): Double {
        // Hours become degrees and are wrapped to 0..360, then the upper half folds down: 13 hours
        // is 195 degrees, which is returned as -165.
        val degrees = normalizeDegrees(hours * 15.0)
        return if (degrees > 180.0) degrees - 360.0 else degrees
    }
}
