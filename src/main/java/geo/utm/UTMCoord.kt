/*
 * Converts between latitude and longitude and transverse Mercator easting and northing, and
 * UTMCoord holds both forms of one point. Projector.forward stores the ellipsoid it is given in
 * the mutable a and f, and radius, grid and inverse all read those fields, so an inverse uses
 * whatever ellipsoid the last forward set. Both directions subtract or add grid's northing of the
 * origin latitude, so the origin on the central meridian lands on the false easting and northing.
 * The companion's single projector is shared by every caller, and its ellipsoid state is shared
 * with it.
 */
package geo.utm

import app.math.Angle
import kotlin.math.asin
import kotlin.math.atan
import kotlin.math.atanh
import kotlin.math.cos
import kotlin.math.cosh
import kotlin.math.sin
import kotlin.math.sinh
import kotlin.math.sqrt

/** A point in a transverse Mercator grid (metres east and north) with its latitude and longitude. */
class UTMCoord(private val easting: Double, private val northing: Double, private val latitude: Angle, private val longitude: Angle) {
    fun easting(): Double = easting
    fun northing(): Double = northing
    fun latitude(): Angle = latitude
    fun longitude(): Angle = longitude

    /**
     * The transverse Mercator projection of an ellipsoid, by Krüger's series in the third flattening
     * n (Karney, J. Geodesy 85 (2011); terms to n^3 keep it well under a millimetre across a UTM
     * zone). The inverse takes the ellipsoid of the last forward call (WGS 84 before any).
     */
    class Projector {
        private var a = 6378137.0
        private var f = 1.0 / 298.257223563

        /**
         * The third flattening; for the default f it is about 0.0016792.
         */
        private fun n() = f / (2 - f)

        /** The rectifying radius: the meridian is 2 pi times it long. */
        private fun radius(): Double {
            val n = n()
            // With the default a and n this comes to about 6,367,449 m.
            return a / (1 + n) * (1 + n * n / 4 + n * n * n * n / 64)
        }

        /** Grid x (east) and y (north) in units of the rectifying radius, of a point lon east of the meridian. */
        private fun grid(lat: Double, lon: Double): DoubleArray {
            val n = n()
            val alpha = doubleArrayOf(n / 2 - 2 * n * n / 3 + 5 * n * n * n / 16, 13 * n * n / 48 - 3 * n * n * n / 5, 61 * n * n * n / 240)
            // The first eccentricity written in n, since 4n/(1+n)^2 equals f(2-f); about 0.081819
            // for the defaults.
            val e = 2 * sqrt(n) / (1 + n)
            // The tangent of the conformal latitude; lat and lon go straight into sin and cos, so
            // they are radians.
            val t = sinh(atanh(sin(lat)) - e * atanh(e * sin(lat)))
            val xi = atan(t / cos(lon))
            val eta = atanh(sin(lon) / sqrt(1 + t * t))
            var x = eta
            var y = xi
            // Adds the terms in 2, 4 and 6 times xi and eta that carry the sphere's coordinates
            // onto the ellipsoid's grid.
            alpha.forEachIndexed { j, c ->
                val k = 2.0 * (j + 1)
                x += c * cos(k * xi) * sinh(k * eta)
                y += c * sin(k * xi) * cosh(k * eta)
            }
            return doubleArrayOf(x, y)
        }

        fun forward(latitude: Angle, longitude: Angle, a: Double, f: Double, originLatitude: Angle, centralMeridian: Angle,
                    falseEasting: Double, falseNorthing: Double, scale: Double): UTMCoord {
            this.a = a
            this.f = f
            val p = grid(latitude.value(), longitude.value() - centralMeridian.value())
            val k = scale * radius()
            // Subtracting the origin latitude's y puts the origin on falseNorthing; for an origin
            // on the equator grid gives y 0 and nothing shifts.
            return UTMCoord(falseEasting + k * p[0], falseNorthing + k * (p[1] - grid(originLatitude.value(), 0.0)[1]), latitude, longitude)
        }

        fun inverse(easting: Double, northing: Double, originLatitude: Angle, centralMeridian: Angle,
                    falseEasting: Double, falseNorthing: Double, scale: Double): UTMCoord {
            val n = n()
            val k = scale * radius()
            // Undoes forward's scaling and origin shift to get back the ellipsoid's grid
            // coordinates.
            val xi = (northing - falseNorthing) / k + grid(originLatitude.value(), 0.0)[1]
            val eta = (easting - falseEasting) / k
            val beta = doubleArrayOf(n / 2 - 2 * n * n / 3 + 37 * n * n * n / 96, n * n / 48 + n * n * n / 15, 17 * n * n * n / 480)
            val delta = doubleArrayOf(2 * n - 2 * n * n / 3 - 2 * n * n * n, 7 * n * n / 3 - 8 * n * n * n / 5, 56 * n * n * n / 15)
            var xi1 = xi
            var eta1 = eta
            beta.forEachIndexed { j, c ->
                val m = 2.0 * (j + 1)
                // Each term uses the unchanged xi and eta, not the running xi1 and eta1.
                xi1 -= c * sin(m * xi) * cosh(m * eta)
                eta1 -= c * cos(m * xi) * sinh(m * eta)
            }
            val chi = asin(sin(xi1) / cosh(eta1))
            var lat = chi
            // The delta series turns the conformal latitude chi into the geodetic latitude.
            delta.forEachIndexed { j, c -> lat += c * sin(2.0 * (j + 1) * chi) }
            val lon = centralMeridian.value() + atan(sinh(eta1) / cos(xi1))
            return UTMCoord(easting, northing, Angle.converter.convert(lat), Angle.converter.convert(lon))
        }
    }

    companion object {
        @JvmField
        val projector = Projector()
    }
}
