/*
 * Returns fixed values for the position calculation, the same on every call, and bounds what a
 * temperature or pressure entry may be, both ends included.
 */
package settings

/**
 * Atmosphere and time corrections for the sun and moon positions (SPA inputs): standard
 * atmosphere, level ground, the mean refraction at the horizon and the current Delta T.
 */
object CameraHeight {
    /** Annual mean pressure in millibars. */
    fun pressure(): Double = 1013.25

    /** Annual mean temperature in degrees Celsius. */
    fun temperature(): Double = 15.0

    /**
     * Zero slope, aspect and rotation describe a level, unrotated surface.
     */
    fun slope(): Double = 0.0
    fun aspect(): Double = 0.0
    fun azmRotation(): Double = 0.0

    /** Refraction at sunrise and sunset in degrees. */
    fun atmosRefraction(): Double = 0.5667
    /**
     * The same value under a second name.
     */
    fun atmosRefract(): Double = atmosRefraction()

    /** TT - UT in seconds (IERS, 2020s). */
    fun deltaT(): Double = 69.2

    /** UT1 - UTC in seconds. */
    fun deltaUt1(): Double = 0.0

    /** The temperatures the setting takes, in degrees Celsius. */
    fun isValidTemperature(celsius: Double): Boolean = celsius in -100.0..100.0

    /** The air pressures the setting takes, in millibars. */
    fun isValidAirPressure(millibars: Double): Boolean = millibars in 800.0..1200.0
}
