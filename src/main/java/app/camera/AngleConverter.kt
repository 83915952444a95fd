/*
 * Wraps any bearing in degrees into 0 until 360, so -90 becomes 270 and 450 becomes 90.
 */
package app.camera

/** Bearings as azimuths: -180..180 degrees (atan2's range) becomes 0..360 clockwise from north. */
object AngleConverter {
    fun toAzimuth(degrees: Float): Double = ((degrees.toDouble() % 360.0) + 360.0) % 360.0
}
