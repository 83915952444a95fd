/*
 * Holds a sky position as altitude, azimuth, declination and an optional distance, and builds one
 * from an integer selector. Selector 0 reads the sun fields of one SunTimesCalculator result, and
 * 1 reads the moon fields of that result. Selector 2 defers to PhotoPlanCache for its selected
 * entry, and any other value yields null.
 */
package app.ephemeris

import app.geo.LatLng2
import quarirel.SunTimesCalculator

class CelestialPosition {
    val altitude: Double
    val azimuth: Double
    /**
     * Zero marks that no distance was given. The three-argument constructor leaves it at zero, and
     * getDistance treats an explicit 0.0 from the four-argument constructor the same way.
     */
    private var distance = 0.0
    val declination: Double

    constructor(altitude: Double, azimuth: Double, declination: Double) {
        this.altitude = altitude
        this.azimuth = azimuth
        this.declination = declination
    }

    constructor(altitude: Double, azimuth: Double, declination: Double, distance: Double) {
        this.altitude = altitude
        this.azimuth = azimuth
        this.declination = declination
        this.distance = distance
    }

    /** The stored distance, or 2e10 when none was given. */
    fun getDistance(): Double {
        return if (distance == 0.0) 20000000000.0 else distance
    }

    companion object {
        fun fromSolarEphemeris(latLng: LatLng2, tm: Long, ephemeris: Int): CelestialPosition? {
            when (ephemeris) {
                0 -> {
                    val result = SunTimesCalculator.calculate(latLng, tm)
                    // Passes the calculator's distance, so getDistance returns it unless it is
                    // exactly 0.0.
                    return CelestialPosition(result.sunAltitude, result.sunAzimuth, result.sunDeclination, result.sunDistance)
                }

                1 -> {
                    val result = SunTimesCalculator.calculate(latLng, tm)
                    return CelestialPosition(result.moonAltitude, result.moonAzimuth, result.moonDeclination, result.moonDistance)
                }

                2 -> {
                    // This result may be null, which the nullable return type carries through to
                    // the caller.
                    return PhotoPlanCache.computePosition(PhotoPlanCache.selected, latLng, tm, true)
                }

                else -> {
                    return null
                }
            }
        }

        /**
         * Runs the same branches as fromSolarEphemeris, so the selector, not the method, decides
         * between sun and moon.
         */
        fun fromLunarEphemeris(latLng: LatLng2, tm: Long, ephemeris: Int): CelestialPosition? {
            when (ephemeris) {
                0 -> {
                    val result = SunTimesCalculator.calculate(latLng, tm)
                    return CelestialPosition(result.sunAltitude, result.sunAzimuth, result.sunDeclination, result.sunDistance)
                }

                1 -> {
                    val result = SunTimesCalculator.calculate(latLng, tm)
                    return CelestialPosition(result.moonAltitude, result.moonAzimuth, result.moonDeclination, result.moonDistance)
                }

                2 -> {
                    return PhotoPlanCache.computePosition(PhotoPlanCache.selected, latLng, tm, true)
                }

                else -> {
                    return null
                }
            }
        }
    }
}
