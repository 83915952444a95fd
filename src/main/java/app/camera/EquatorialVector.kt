/*
 * Stores four doubles exactly as given, with no check that axisLength agrees with the components.
 * It nests a stateless Helper for angle arithmetic; for example, wrap(-30.0, 360.0) gives 330.
 */
package app.camera

import app.geo.Angles

/** A position in equatorial rectangular coordinates (km) with its distance from the origin. */
class EquatorialVector(
    val axisLength: Double,
    val xComponent: Double,
    val yComponent: Double,
    val zComponent: Double
) {
    /** The angle arithmetic GeodesicCalculator.sunPosition uses. */
    object Helper {
        /** value reduced into 0 until range. */
        fun wrap(value: Double, range: Double): Double = ((value % range) + range) % range

        fun toRadians(degrees: Double): Double = Angles.toRadians(degrees)

        fun square(value: Double): Double = value * value
    }

    companion object {
        /**
         * This is the same Helper object, reachable as EquatorialVector.helper.
         */
        val helper = Helper
    }
}
