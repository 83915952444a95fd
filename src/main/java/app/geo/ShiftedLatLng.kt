/*
 * Point in shifted coordinates, kept as its own type, so LatLng2.equals never matches it. Equality
 * uses Double.compareTo on both coordinates, hashing mirrors it, and toString prints six decimals.
 */
package app.geo

import com.solriza.photo.StringUtils

class ShiftedLatLng(val latitude: Double, val longitude: Double) {

    class ShiftedLatLngFactory {

        /**
         * Treats the input as unshifted and shifts it when offsetCorrection reports the point
         * inside the region; otherwise the input comes back unchanged, as in
         * LatLng2.createShifted.
         */
        fun create(lat: Double, lng: Double): ShiftedLatLng {
            val corrected = LatLng2.factory.offsetCorrection(lat, lng)
            return if (corrected != null) ShiftedLatLng(corrected[0], corrected[1]) else ShiftedLatLng(
                lat, lng
            )
        }
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }

        if (other !is ShiftedLatLng) {
            return false
        }

        if (latitude.compareTo(other.latitude) != 0) {
            return false
        }

        return if (longitude.compareTo(other.longitude) != 0) {
            false
        } else true

    }

    override fun hashCode(): Int {
        var result = latitude.hashCode()
        result = 31 * result + longitude.hashCode()
        return result
    }

    override fun toString(): String {
        val sb = StringUtils.formatSixDecimals(latitude)
        val sb2 = StringUtils.formatSixDecimals(longitude)
        return "$sb, $sb2"
    }

    companion object {

        val factory = ShiftedLatLngFactory()
    }
}
