/*
 * A rotation from galactic to equatorial coordinates about fixed J2000 pole constants, and a
 * parser for colon-separated sexagesimal text, shared by the catalogue classes. Both are pure
 * functions in the companion object.
 */
package astro

import kotlin.math.asin
import kotlin.math.atan2
import kotlin.math.cos
import kotlin.math.sin

/** Base of the sky catalogues, with their coordinate helpers. */
open class Catalog {
    companion object {
        // North galactic pole and the galactic longitude of the north celestial pole (J2000)
        private const val POLE_RA = 192.85948
        private const val POLE_DEC = 27.12825
        private const val POLE_L = 122.93192

        /** Galactic longitude and latitude (degrees) to right ascension (hours) and declination (degrees), J2000. */
        fun convert(longitude: Double, latitude: Double): DoubleArray {
            val b = Math.toRadians(latitude)
            val dl = Math.toRadians(POLE_L - longitude)
            val dp = Math.toRadians(POLE_DEC)
            val dec = asin(sin(b) * sin(dp) + cos(b) * cos(dp) * cos(dl))
            val ra = POLE_RA + Math.toDegrees(atan2(cos(b) * sin(dl), sin(b) * cos(dp) - cos(b) * sin(dp) * cos(dl)))
            // The double modulo folds a negative sum into 0..360 before dividing by 15, so an ra
            // of -30 becomes 330 degrees, then 22 hours.
            return doubleArrayOf((ra % 360.0 + 360.0) % 360.0 / 15.0, Math.toDegrees(dec))
        }

        /** "hh:mm:ss" or "+dd:mm:ss" to decimal hours or degrees; the sign applies to the whole value. */
        fun parseCoordinate(text: String): Double {
            val parts = text.trim().split(":")
            // The sign is read from the first field only, and every field is added as an absolute
            // value, so "-01:30:00" gives -1.5.
            val negative = parts[0].startsWith("-")
            var value = 0.0
            var unit = 1.0
            // Each field is worth a sixtieth of the one before it, so "12:30:36" is 12 + 30/60 +
            // 36/3600 = 12.51.
            for (part in parts) {
                value += Math.abs(part.toDouble()) * unit
                unit /= 60.0
            }
            return if (negative) -value else value
        }
    }
}
