/*
 * Adds an altitude to LatLng2; its factory rounds latitude and longitude to six digits through
 * StringUtils.roundToDigits, keeps altitude as given, and backs copy.
 */
package app.geo

import com.solriza.photo.StringUtils

open class LatLngAltitude(latitude: Double, longitude: Double, val altitude: Double) : LatLng2(latitude, longitude) {

    override fun copy(): LatLngAltitude {
        return factory.create(latitude, longitude, altitude)
    }

    class LatLngAltitudeFactory {

        fun create(lat: Double, lng: Double, altitude: Double): LatLngAltitude {
            return LatLngAltitude(StringUtils.roundToDigits(lat, 6), StringUtils.roundToDigits(lng, 6), altitude)
        }

    }

    companion object {

        val factory = LatLngAltitudeFactory()
    }
}
