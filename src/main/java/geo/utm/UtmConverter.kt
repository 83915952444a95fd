/*
 * Converts between radian latitude/longitude and UTM zone, hemisphere, easting and northing.
 * Results go into the instance's read-only properties rather than being returned. Each call
 * returns a bit mask of error flags. When a flag is set, some properties may already be updated
 * while others keep earlier values. UTMCoord.projector does the projection, using a 500000 false
 * easting and a 0.9996 scale factor. toUtm picks the zone itself, including the Norway and
 * Svalbard exceptions.
 */
package geo.utm

import app.math.Angle

// Converts between UTM coordinates and latitude-longitude coordinates
class UtmConverter {
    /**
     * The ellipsoid values are passed only to the forward projection in toUtm.
     */
    private var semiMajorAxis = 6378137.0
    private var flattening = 1.0 / 298.257223563
    /**
     * Zero means no override; any other value is checked against the computed zone in toUtm.
     */
    private var zoneOverride: Long = 0
    // Public state properties
    var easting: Double = 0.0
        private set
    var hemisphere: String? = null
        private set
    var northing: Double = 0.0
        private set
    var latitude: Double = 0.0
        private set
    var longitude: Double = 0.0
        private set
    var zone: Int = 0
        private set
    var centralMeridian: Double = 0.0
        private set


    /// Converts a geodetic coordinates (latitude and longitude) to UTM coordinates
    /// System: Universal Transverse Mercator (UTM)
    /// @param latitudeRadians Geodetic latitude, i.e. the angle measured
    ///  between the equatorial plane and the perpendicular to the surface of the ellipsoid at the given point.
    /// @param longitudeRadians Geodetic longitude.
    /// @return Bit mask of error flags, 0 on success.
    fun toUtm(latitudeRadians: Double, longitudeRadians: Double): Long {
        var longitude = longitudeRadians
        var errorCode: Long =
            if (latitudeRadians < -1.43116998663535 || latitudeRadians > 1.5009831567151233)
                (1L shl 0)
            else
                0
        // Longitude is accepted from -π to 2π. Bit 0 flags latitude outside the fixed limits, and
        // bit 1 flags longitude outside this range.
        if (longitude < -Math.PI || longitude > 2.0 * Math.PI)
            errorCode = errorCode or (1L shl 1)

        if (errorCode == 0L) {
            // Shifts a negative longitude into the 0..2π range, so -3° becomes about 357°.
            if (longitude < 0.0)
                longitude += 2.0 * Math.PI + 1.0e-10

            // Truncation toward zero gives whole degrees, which are used only by the special-case
            // zone tests below.
            val latitudeDegrees: Long = (latitudeRadians * 180.0 / Math.PI).toLong()
            val longitudeDegrees: Double = longitude * 180.0 / Math.PI
            val longitudeDegreesToInt: Long = longitudeDegrees.toLong()

            var zone: Long = 0
            // For 10°, 31 + 10/6 = 32.67 gives zone 32. For 357° (that is, -3°), 357/6 - 29 = 30.5
            // gives zone 30.
            zone = if (longitude < Math.PI) {
                (31 + ((longitudeDegrees) / 6.0)).toLong()
            } else {
                ((longitudeDegrees) / 6.0 - 29).toLong()
            }
            // Wraps any zone above 60 back to 1.
            if (zone > 60) zone = 1

            // UTM special cases for Norway [56-64N, 0-12E]
            if (latitudeDegrees > 55 && latitudeDegrees < 64 && longitudeDegreesToInt > -1 && longitudeDegreesToInt < 3)
                zone = 31
            if (latitudeDegrees > 55 && latitudeDegrees < 64 && longitudeDegreesToInt > 2 && longitudeDegreesToInt < 12)
                zone = 32

            // UTM special cases for Svalbard [72-84N, 0-42E] (for longitude zones 31, 33, 35, 37)
            if (latitudeDegrees > 71 && longitudeDegreesToInt > -1 && longitudeDegreesToInt < 9) zone = 31
            if (latitudeDegrees > 71 && longitudeDegreesToInt > 8 && longitudeDegreesToInt < 21) zone = 33
            if (latitudeDegrees > 71 && longitudeDegreesToInt > 20 && longitudeDegreesToInt < 33) zone = 35
            if (latitudeDegrees > 71 && longitudeDegreesToInt > 32 && longitudeDegreesToInt < 42) zone = 37

            // Override zone if an override has been specified
            if (zoneOverride != 0L) {
                if ((zone == 1L && zoneOverride == 60L) ||
                    (zone == 60L && zoneOverride == 1L) ||
                    zone - 1L <= zoneOverride && zoneOverride <= zone + 1L
                )
                    zone = zoneOverride
                else
                    errorCode = errorCode or (1L shl 6)
            }

            if (errorCode == 0L) {
                // Zone 32 gives 6·32-183 = 9°, and zone 30 gives 6·30+177 = 357°, which matches
                // the shifted longitude range.
                centralMeridian = if (zone >= 31)
                    Math.PI * (6 * zone - 183) / 180.0
                else
                    Math.PI * (6 * zone + 177) / 180.0

                this.zone = zone.toInt()

                var falseNorthing: Double
                // In the south, a false northing of 10,000,000 keeps northings positive. fromUtm
                // expects exactly these hemisphere strings.
                if (latitudeRadians < 0.0) {
                    hemisphere = "gov.nasa.worldwind.Coordinates.South"
                    falseNorthing = 10000000.0 // UTM false northing
                } else {
                    hemisphere = "gov.nasa.worldwind.Coordinates.North"
                    falseNorthing = 0.0
                }

                try {
                    val utm: UTMCoord = UTMCoord.projector.forward(
                        Angle.converter.convert(latitudeRadians), Angle.converter.convert(longitude),
                        semiMajorAxis, flattening,
                        Angle.converter.convert(0.0),
                        Angle.converter.convert(centralMeridian),
                        500000.0,
                        falseNorthing,
                        0.9996
                    )
                    easting = utm.easting()
                    northing = utm.northing()
                    // Easting outside 100000..900000 sets bit 2, and northing outside
                    // 0..10,000,000 sets bit 3, but both values stay stored.
                    if (easting < 100000 || easting > 900000)
                        errorCode = errorCode or (1L shl 2)
                    if (northing < 0.0 || northing > 10000000.0)
                        errorCode = errorCode or (1L shl 3)
                } catch (e: Exception) {
                    // Any exception from the projection sets bit 9.
                    errorCode = errorCode or (1L shl 9)
                }
            }
        }
        return errorCode
    }

    /// Converts UTM coordinates to geodetic coordinates (latitude and longitude).
    /// System: Universal Transverse Mercator (UTM)
    /// @return Bit mask of error flags, 0 on success.
    fun fromUtm(utmZone: Long, Hemisphere: String, easting_: Double, northing_: Double): Long {
        val minUtmZone = 1
        val maxUtmZone = 60

        // Bit 4 flags a zone outside 1..60, bit 5 flags a hemisphere other than the two strings
        // toUtm writes, and bit 3 flags northing out of range. Easting is not range-checked.
        var errorCode: Long =
            if (utmZone < minUtmZone || utmZone > maxUtmZone)
                (1L shl 4)
            else 0

        if (!(Hemisphere.equals("gov.nasa.worldwind.Coordinates.South") || Hemisphere.equals("gov.nasa.worldwind.Coordinates.North")))
            errorCode = errorCode or (1L shl 5)

        if (northing_ < 0.0 || northing_ > 10000000.0)
            errorCode = errorCode or (1L shl 3)

        if (errorCode == 0L) {
            // Uses the same central meridian formula as toUtm.
            if (utmZone >= 31)
                centralMeridian = Math.PI * (6.0 * utmZone - 183.0) / 180.0
            else
                centralMeridian = Math.PI * (6.0 * utmZone + 177.0) / 180.0

            val falseNorthing = if (Hemisphere.equals("gov.nasa.worldwind.Coordinates.South"))
                10000000.0 // UTM false northing
            else
                0.0

            try {
                val geo: UTMCoord = UTMCoord.projector.inverse(
                    easting_, northing_,
                    Angle.converter.convert(0.0),
                    Angle.converter.convert(centralMeridian),
                    500000.0,
                    falseNorthing,
                    0.9996
                )
                // A latitude outside toUtm's limits sets bit 3, the same bit used for a northing
                // out of range.
                latitude = geo.latitude().value()
                longitude = geo.longitude().value()
                if (latitude < -1.43116998663535 ||
                    latitude > 1.5009831567151233
                )
                    errorCode = errorCode or (1L shl 3)

            } catch (e: Exception) {
                // Any exception from the inverse projection sets bit 9, and latitude and longitude
                // are left as they were.
                errorCode = errorCode or (1L shl 9)
            }
        }
        return errorCode
    }

    companion object

}
