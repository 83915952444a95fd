/*
 * Adds a mutable bearing to LatLngAltitude; its factory rounds latitude and longitude to six
 * digits and stores altitude and bearing as given.
 */
package app.geo

import com.solriza.photo.StringUtils

class LatLngAltitudeBearing(latitude: Double, longitude: Double, altitude: Double, var bearing: Double) : LatLngAltitude(latitude, longitude, altitude) {

    /**
     * Equality is inherited from LatLng2, so points that differ only in altitude or bearing
     * compare equal.
     */
    override fun copy(): LatLngAltitudeBearing {
        return factory.create(latitude, longitude, altitude, bearing)
    }

    class LatLngAltitudeBearingFactory {

        fun create(lat: Double, lng: Double, altitude: Double, bearing: Double): LatLngAltitudeBearing {
            return LatLngAltitudeBearing(
                StringUtils.roundToDigits(
                    lat,
                    6
                ),
                StringUtils.roundToDigits(lng, 6),
                altitude,
                bearing
            )
        }

    }

    companion object {

        val factory = LatLngAltitudeBearingFactory()
    }
}
