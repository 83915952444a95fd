/*
 * Only the companion converter can build an Angle, since the constructor is private; value returns
 * the radians exactly as given, with no normalisation.
 */
package app.math

/** An angle in radians, as the UTM projector (geo.utm.UTMCoord) takes and gives it. */
class Angle private constructor(private val radians: Double) {
    fun value(): Double = radians

    fun interface Converter {
        fun convert(radians: Double): Angle
    }

    companion object {
        @JvmField
        val converter = Converter { Angle(it) }
    }
}
