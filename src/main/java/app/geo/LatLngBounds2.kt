/*
 * Latitude/longitude box whose longitude span may wrap past 180, which shows as
 * southwest.longitude exceeding northeast.longitude. LatLngBoundsBuilder gathers points from an
 * empty state, while extend returns a new box and leaves the old one unchanged. Both widen the
 * span toward the side that needs the smaller added arc, measured with the companion's
 * westwardDistance and eastwardDistance, and both use the same wrap-aware membership rule as
 * contains.
 */
package app.geo

import kotlin.math.max
import kotlin.math.min

class LatLngBounds2 internal constructor(val southwest: LatLng2, val northeast: LatLng2) {

    class LatLngBoundsBuilder {
        /**
         * Infinities let the first include adopt its latitude through min and max; a NaN longitude
         * marks that no point has been added.
         */
        private var minLatitude: Double = Double.POSITIVE_INFINITY
        private var maxLatitude: Double = Double.NEGATIVE_INFINITY
        private var westLongitude: Double = Double.NaN
        private var eastLongitude: Double = Double.NaN

        /**
         * There is no emptiness check: building before any include gives infinite latitudes and
         * NaN longitudes.
         */
        fun build(): LatLngBounds2 {
            return LatLngBounds2(
                LatLng2.factory.create(minLatitude, westLongitude),
                LatLng2.factory.create(maxLatitude, eastLongitude)
            )
        }

        fun include(latLng: LatLng2): LatLngBoundsBuilder {
            minLatitude = min(minLatitude, latLng.latitude)
            maxLatitude = max(maxLatitude, latLng.latitude)
            val lng = latLng.longitude
            val west = westLongitude
            val east = eastLongitude
            // The longitude range may wrap around the antimeridian (west > east).
            val inBounds = if (west <= east) lng <= east && west <= lng else west <= lng || lng <= east
            if (westLongitude.isNaN()) {
                westLongitude = lng
                eastLongitude = lng
            } else if (!inBounds) {
                // Example: a span of 170..175 and lng -178 give westward (170+178+360)%360 = 348
                // and eastward (-178-175+360)%360 = 7, so east becomes -178 and the span wraps.
                if (westwardDistance(
                        westLongitude,
                        lng
                    ) < eastwardDistance(
                        eastLongitude,
                        lng
                    )
                ) {
                    westLongitude = lng
                } else {
                    eastLongitude = lng
                }
            } else {
                // Both branches return this; a point already inside the span only updates the
                // latitude bounds.
                return this
            }
            return this
        }

    }

    fun contains(latLng: LatLng2): Boolean {
        // Inclusive on both latitudes; longitude uses the wrap-aware test.
        return southwest.latitude <= latLng.latitude
                && latLng.latitude <= northeast.latitude
                && isLongitudeInRange(latLng.longitude)
    }

    fun extend(latLng: LatLng2): LatLngBounds2 {
        val newSouth = min(southwest.latitude, latLng.latitude)
        val newNorth = max(northeast.latitude, latLng.latitude)
        var newWest = southwest.longitude
        var newEast = northeast.longitude
        val longitude = latLng.longitude

        if (!isLongitudeInRange(longitude)) {
            if (westwardDistance(newWest, longitude) < eastwardDistance(
                    newEast,
                    longitude
                )
            ) {
                newWest = longitude
            } else {
                newEast = longitude
            }
        }
        return LatLngBounds2(
            LatLng2.factory.create(newSouth, newWest),
            LatLng2.factory.create(newNorth, newEast)
        )
    }

    private fun isLongitudeInRange(long: Double): Boolean {
        return if (southwest.longitude <= northeast.longitude) {
            southwest.longitude <= long && long <= northeast.longitude
        } else {
            southwest.longitude <= long || long <= northeast.longitude
        }
    }

    override fun equals(other: Any?): Boolean {
        if (this === other)
            return true
        if (other == null)
            return false
        other as LatLngBounds2
        if (southwest != other.southwest) {
            return false
        }
        if (northeast != other.northeast) {
            return false
        }
        return true
    }

    override fun hashCode(): Int {
        return southwest.hashCode() * 31 + northeast.hashCode()
    }

    override fun toString(): String {
        return "LatLngBounds{southwest=$southwest, northeast=$northeast}"
    }

    companion object {

        // Degrees travelled westward from long1 to reach long2.
        private fun westwardDistance(long1: Double, long2: Double): Double {
            // Adding 360 keeps the operand non-negative for inputs in -180..180; going westward
            // from 10 to 350 gives (10-350+360)%360 = 20.
            return (long1 - long2 + 360.0) % 360.0
        }

        // Degrees travelled eastward from long1 to reach long2.
        private fun eastwardDistance(long1: Double, long2: Double): Double {
            // Going eastward from 350 to 10 gives (10-350+360)%360 = 20.
            return (long2 - long1 + 360.0) % 360.0
        }
    }
}
