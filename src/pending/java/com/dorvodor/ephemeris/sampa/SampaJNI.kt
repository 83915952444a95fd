/*
 * Binds two native routines that each take twelve flat arguments and return a DoubleArray, and
 * offers wrappers that unpack request inputs into those arguments. computeSpa reads a
 * SpaRequest.Input directly. computeSampa reads the same fields from the SPA input nested in a
 * SampaRequest.Input. The native library is loaded in the companion's initializer, before any
 * external call.
 */
package com.dorvodor.ephemeris.sampa

class SampaJNI {

    /**
     * Implemented in the loaded native library; Kotlin only declares the signature, which spa
     * below shares.
     */
    external fun sampa(latitude: Double, longitude: Double, year: Int, month: Int, day: Int, hour: Int, minute: Int,
                       second: Double, timezone: Double, elevation: Double, deltaT: Double, mode: Int) : DoubleArray

    external fun spa(latitude: Double, longitude: Double, year: Int, month: Int, day: Int, hour: Int, minute: Int,
                       second: Double, timezone: Double, elevation: Double, deltaT: Double, mode: Int) : DoubleArray


    /**
     * The mode travels as its enum ordinal, so reordering that enum's constants changes the number
     * the native code receives. A null mode throws NullPointerException.
     */
    fun computeSpa(spa: SpaRequest.Input) : DoubleArray {
        return spa(
            spa.getLatitude(),
            spa.getLongitude(),
            spa.getYear(),
            spa.getMonth(),
            spa.getDay(),
            spa.getHour(),
            spa.getMinute(),
            spa.getSecond(),
            spa.getTimezone(),
            spa.getElevation(),
            spa.getDeltaT(),
            spa.getMode()!!.ordinal
        )
    }

    /**
     * getSpa() is called once per argument and must return a non-null input each time, or the call
     * throws before reaching native code.
     */
    fun computeSampa(sampa: SampaRequest.Input) : DoubleArray {
        return sampa(
                sampa.getSpa()!!.getLatitude(),
                sampa.getSpa()!!.getLongitude(),
                sampa.getSpa()!!.getYear(),
                sampa.getSpa()!!.getMonth(),
                sampa.getSpa()!!.getDay(),
                sampa.getSpa()!!.getHour(),
                sampa.getSpa()!!.getMinute(),
                sampa.getSpa()!!.getSecond(),
                sampa.getSpa()!!.getTimezone(),
                sampa.getSpa()!!.getElevation(),
                sampa.getSpa()!!.getDeltaT(),
                sampa.getSpa()!!.getMode()!!.ordinal
        )
    }


    companion object {

        // Loads the 'native-lib' library when the class is first used.
        init {
            System.loadLibrary("native-lib")
        }
    }
}
