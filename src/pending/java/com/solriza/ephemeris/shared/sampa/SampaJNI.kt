package com.solriza.ephemeris.shared.sampa

class SampaJNI {

    fun sampaToArray(sampa: SampaInput): DoubleArray {
        val err = SampaCore.validate(sampa)
        if (err!= 0)
            // Validation failure returns a one-element array holding the error code instead of the
            // 16 inputs, so callers can tell the two apart by length.
            return DoubleArray(1) {err.toDouble()}

        // Slot order is fixed: latitude, longitude, slope, aspect, pressure, temperature, horizon,
        // albedo, deltaT, time zone, duration, spa elevation, elevation, latitude, longitude,
        // azimuth.
        val arr: DoubleArray = DoubleArray(16)

        arr[0] = sampa.spa!!.latitude
        arr[1] = sampa.spa!!.longitude
        arr[2] = sampa.details!!.slope
        arr[3] = sampa.details!!.aspect
        arr[4] = sampa.pressure
        arr[5] = sampa.temperature
        arr[6] = sampa.details!!.horizon
        arr[7] = sampa.details!!.albedo
        arr[8] = sampa.spa!!.deltaT
        arr[9] = sampa.spa!!.timeZone
        arr[10] = sampa.details!!.duration
        arr[11] = sampa.spa!!.elevation
        arr[12] = sampa.elevation
        arr[13] = sampa.latitude
        arr[14] = sampa.longitude
        arr[15] = sampa.spa!!.azimuth

        return arr
    }

    fun spaToArray(spa: SpaInput): DoubleArray {

        val err = SpaCore.validate(spa)
        if (err!= 0)
            // Validation failure returns a one-element array holding the error code; success
            // returns four values.
            return DoubleArray(1) {err.toDouble()}

        val arr: DoubleArray = DoubleArray(4)

        arr[0] = spa.latitude
        arr[1] = spa.longitude
        arr[2] = spa.deltaT
        arr[3] = spa.timeZone

        return arr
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
