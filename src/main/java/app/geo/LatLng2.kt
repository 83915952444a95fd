/*
 * Immutable point in degrees that caches its radians on first use and derives sine and cosine from
 * them. A stateless factory moves coordinates into or out of the shifted system by asking
 * GeoCodec.isWithinRegion first, and calls GeoCodec.toGcj or GeoCodec.correct only when it agrees.
 * The companion holds one shared factory and many aliases that route to a few factory methods, so
 * behaviour changes belong in LatLngFactory. Equality and hashing use Double.compareTo and
 * Double.hashCode on both coordinates, so NaN equals NaN while 0.0 and -0.0 differ.
 */
package app.geo

import app.camera.GeoCodec
import com.solriza.photo.StringUtils
import kotlin.math.cos
import kotlin.math.sin

open class LatLng2(val latitude: Double, val longitude: Double) {

    // Radians are computed on first use; MAX_VALUE marks a value not yet computed.
    private var latRadiansValue = Double.MAX_VALUE
    private var lngRadiansValue = Double.MAX_VALUE

    class LatLngFactory {

        /**
         * Returns a new [lat, lng] array of the shifted point when the input is inside the region
         * and null otherwise, so callers can tell "no shift" from a shifted result;
         * ShiftedLatLng.factory falls back to its input on null.
         */
        fun offsetCorrection(lat: Double, lng: Double): DoubleArray? {
            return if (GeoCodec.isWithinRegion(lat, lng)) {
                val shifted = GeoCodec.toGcj(lat, lng)
                doubleArrayOf(shifted[0], shifted[1])
            } else null

        }

        /**
         * Inverse of offsetCorrection through GeoCodec.correct; the region test runs on the
         * already shifted input it receives.
         */
        fun inverseOffsetCorrection(lat: Double, lng: Double): DoubleArray? {
            return if (GeoCodec.isWithinRegion(lat, lng)) {
                val corrected = GeoCodec.correct(lat, lng)
                doubleArrayOf(corrected[0], corrected[1])
            } else null

        }

        fun create(lat: Double, lng: Double): LatLng2 {
            return LatLng2(lat, lng)
        }

        fun of(lat: Double, lng: Double): LatLng2 = create(lat, lng)

        /**
         * Splits on commas and drops trailing empty pieces, so "12.5,45.25," still gives
         * LatLng2(12.5, 45.25) while "1,2,3" gives null; a piece that is not a number throws
         * NumberFormatException instead of returning null.
         */
        fun parse(s: String): LatLng2? {
            val items = s.split(",".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
            if (items.size == 2) {
                return LatLng2.factory.create(items[0].toDouble(), items[1].toDouble())
            }
            return null
        }

        /**
         * Always yields a ShiftedLatLng: the toGcj result inside the region, the unchanged input
         * outside it.
         */
        fun createShifted(lat: Double, lng: Double): ShiftedLatLng {
            return if (GeoCodec.isWithinRegion(lat, lng)) {
                val gcj = GeoCodec.toGcj(lat, lng)
                ShiftedLatLng(gcj[0], gcj[1])
            } else ShiftedLatLng(lat, lng)
        }

        fun shiftedOf(latLng: LatLng2): ShiftedLatLng {
            return if (GeoCodec.isWithinRegion(latLng.latitude, latLng.longitude)) {
                val gcj = GeoCodec.toGcj(latLng.latitude, latLng.longitude)
                ShiftedLatLng(gcj[0], gcj[1])
            } else ShiftedLatLng(latLng.latitude, latLng.longitude)
        }

        /**
         * Six decimals, like toString, whereas formatLatLng and the companion's format use four.
         */
        fun formatCoordinates(latDeg: Double, lngDeg: Double): String {
            val sb = StringUtils.formatSixDecimals(latDeg)
            val sb2 = StringUtils.formatSixDecimals(lngDeg)
            return "$sb, $sb2"
        }

        fun formatLatLng(latLng: LatLng2): String {
            val sb = StringUtils.formatFourDecimals(latLng.latitude)
            val sb2 = StringUtils.formatFourDecimals(latLng.longitude)
            return "$sb, $sb2"
        }

        /**
         * Treats the input as shifted and returns the corrected point inside the region, else the
         * same coordinates as a plain LatLng2.
         */
        fun createInverseCorrected(lat: Double, lng: Double): LatLng2 {
            return if (GeoCodec.isWithinRegion(lat, lng)) {
                val corrected = GeoCodec.correct(lat, lng)
                LatLng2.factory.create(corrected[0], corrected[1])
            } else {
                LatLng2.factory.create(lat, lng)
            }
        }
    }

    /**
     * Recomputed on each read; only the radian value underneath is cached.
     */
    val cosLatitude: Double
        get() = cos(latRadians)

    val cosLongitude: Double
        get() = cos(lngRadians)

    val latRadians: Double
        get() {
            // The sentinel check runs on every read; the fields are not synchronized, so
            // concurrent first reads may each compute and store the same value.
            if (latRadiansValue == Double.MAX_VALUE) {
                latRadiansValue = Angles.toRadians(latitude)
            }
            return latRadiansValue
        }

    val lngRadians: Double
        get() {
            if (lngRadiansValue == Double.MAX_VALUE) {
                lngRadiansValue = Angles.toRadians(longitude)
            }
            return lngRadiansValue
        }

    val sinLatitude: Double
        get() = sin(latRadians)

    val sinLongitude: Double
        get() = sin(lngRadians)

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }

        if (other == null) {
            return false
        }

        // An object that is not a LatLng2 is never equal.
        val latlng2 = other as? LatLng2 ?: return false

        // compareTo rather than ==, so equality agrees with hashCode, which is built on
        // Double.hashCode.
        return if (latlng2.latitude.compareTo(latitude) != 0) {
            false
        } else latlng2.longitude.compareTo(longitude) == 0

    }

    /**
     * Subclasses override copy so their extra fields and their type survive.
     */
    open fun copy(): LatLng2 {
        return factory.create(latitude, longitude)
    }

    override fun hashCode(): Int {
        var result = latitude.hashCode()
        result = 31 * result + longitude.hashCode()
        return result
    }

    /**
     * Same six-decimal text as formatCoordinates, with a comma and a space between latitude and
     * longitude.
     */
    override fun toString(): String {
        val sb = StringUtils.formatSixDecimals(latitude)
        val sb2 = StringUtils.formatSixDecimals(longitude)
        return "$sb, $sb2"
    }

    companion object {

        /**
         * Shared stateless instance behind every companion shortcut.
         */
        val factory = LatLngFactory()

        // LatLng2 holds world (WGS-84) coordinates; "raw", "shifted", "GCJ" and "map" coordinates
        // are GCJ-02, which the factory shifts to and from inside the China region.

        fun create(lat: Double, lng: Double): LatLng2 = factory.create(lat, lng)

        fun of(lat: Double, lng: Double): LatLng2 = factory.create(lat, lng)

        fun fromDegrees(lat: Double, lng: Double): LatLng2 = factory.create(lat, lng)

        /**
         * fromDegrees, fromW and fromWorld build the point unchanged, as create and of do.
         */
        fun fromW(latW: Double, lngW: Double): LatLng2 = factory.create(latW, lngW)

        fun fromWorld(latW: Double, lngW: Double): LatLng2 = factory.create(latW, lngW)

        /** World coordinates of a shifted point, or null outside the region (no shift there). */
        fun toW(lat: Double, lng: Double): DoubleArray? = factory.inverseOffsetCorrection(lat, lng)

        /**
         * toWorld and unshift make the same call as toW.
         */
        fun toWorld(lat: Double, lng: Double): DoubleArray? = factory.inverseOffsetCorrection(lat, lng)

        fun unshift(lat: Double, lng: Double): DoubleArray? = factory.inverseOffsetCorrection(lat, lng)

        /** Shifted coordinates of a world point, or null outside the region. */
        fun toRaw(latW: Double, lngW: Double): DoubleArray? = factory.offsetCorrection(latW, lngW)

        /**
         * shiftedOf, toGcj and toMapCoordinates all return the result of factory.shiftedOf.
         */
        fun shiftedOf(latLng: LatLng2): ShiftedLatLng = factory.shiftedOf(latLng)

        fun toGcj(latLng: LatLng2): ShiftedLatLng = factory.shiftedOf(latLng)

        fun toMapCoordinates(latLng: LatLng2): ShiftedLatLng = factory.shiftedOf(latLng)

        fun createShifted(lat: Double, lng: Double): ShiftedLatLng = factory.createShifted(lat, lng)

        fun toShifted(lat: Double, lng: Double): ShiftedLatLng = factory.createShifted(lat, lng)

        /**
         * fromShifted, fromMapCoordinates, fromCoordinates and fromLngLat all run
         * createInverseCorrected, with latitude first.
         */
        fun fromShifted(lat: Double, lng: Double): LatLng2 = factory.createInverseCorrected(lat, lng)

        fun fromMapCoordinates(lat: Double, lng: Double): LatLng2 = factory.createInverseCorrected(lat, lng)

        fun fromCoordinates(lat: Double, lng: Double): LatLng2 = factory.createInverseCorrected(lat, lng)

        fun fromLngLat(lat: Double, lng: Double): LatLng2 = factory.createInverseCorrected(lat, lng)

        fun format(latLng: LatLng2): String = factory.formatLatLng(latLng)

        fun parse(s: String): LatLng2? = factory.parse(s)

        /** Latitude held to -90..90 and longitude wrapped into -180..180. */
        fun normalized(lat: Double, lng: Double): LatLng2 {
            // Adding 180, taking the remainder twice and subtracting 180 keeps negative inputs in
            // range: 190 becomes -170, -190 becomes 170, and 180 itself becomes -180; a latitude
            // of 95 is clamped to 90.
            val wrapped = ((lng + 180.0) % 360.0 + 360.0) % 360.0 - 180.0
            return factory.create(lat.coerceIn(-90.0, 90.0), wrapped)
        }
    }
}
