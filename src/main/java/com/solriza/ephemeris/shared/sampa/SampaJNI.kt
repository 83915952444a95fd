package com.solriza.ephemeris.shared.sampa

import com.solriza.ephemeris.shared.sampa.SampaCore.SampaInput
import com.solriza.ephemeris.shared.sampa.SpaCore.SpaInput

class SampaJNI {

    /**
     * Sun and moon for a place and local time (native-lib). Returns 18 values: moon elevation and
     * azimuth, sun elevation and azimuth, sun and moon semi-diameters (degrees), moon distance
     * (km), moon phase (moon minus sun ecliptic longitude, 0..360), sunrise and sunset (local
     * hours, with mode SPA_ZA_RTS), sun right ascension (degrees) and distance (AU), sun-moon
     * separation, sun declination, sun hour angle, sun transit (local hours) and the sun's azimuth
     * at rise and at set. A one-element array holds an input error code.
     */
    external fun sampa(latitude: Double, longitude: Double, year: Int, month: Int, day: Int, hour: Int, minute: Int,
                       second: Double, timezone: Double, elevation: Double, deltaT: Double, mode: Int) : DoubleArray

    /** The sun alone: zenith, azimuth, sunrise, sunset (local hours, with mode SPA_ZA_RTS). */
    external fun spa(latitude: Double, longitude: Double, year: Int, month: Int, day: Int, hour: Int, minute: Int,
                       second: Double, timezone: Double, elevation: Double, deltaT: Double, mode: Int) : DoubleArray

    fun sampaToArray(sampa: SampaInput): DoubleArray {
        val err = SampaCore.validate(sampa)
        if (err!= 0)
            // Validation failure returns a one-element array holding the error code instead of the
            // results, so callers can tell the two apart by length.
            return DoubleArray(1) {err.toDouble()}

        val spa = sampa.spa!!
        return sampa(spa.latitude, spa.longitude, spa.year, spa.month, spa.day, spa.hour, spa.minute,
            spa.second.toDouble(), spa.timezone, spa.elevation, spa.deltaT, spa.mode)
    }

    fun spaToArray(spa: SpaInput): DoubleArray {

        val err = SpaCore.validate(spa)
        if (err!= 0)
            // Validation failure returns a one-element array holding the error code; success
            // returns four values.
            return DoubleArray(1) {err.toDouble()}

        return spa(spa.latitude, spa.longitude, spa.year, spa.month, spa.day, spa.hour, spa.minute,
            spa.second.toDouble(), spa.timezone, spa.elevation, spa.deltaT, spa.mode)
    }

    companion object {
        /**
         * The native library is loaded once, on first use of the class, before any native call can
         * run.
         */
        init {
            System.loadLibrary("native-lib")
        }
        }
}
