/*
 * Abstract base for bodies whose subclasses supply an orbit vector, a sky position and an ecliptic
 * vector. The shared helpers turn these into spherical, Earth-relative and horizon coordinates.
 * getGeocentricVector subtracts Earth's orbit vector from Planets at the same jd.
 * getObservedPosition rotates the ecliptic vector into an equatorial frame by the obliquity and
 * converts the longitude to hours. It then applies a parallax correction for the given location
 * when the body is near enough.
 */
package astronomy

import geo.toDegrees
import kotlin.math.asin
import kotlin.math.floor

abstract class CelestialBody(val name: String) {
    abstract fun computeOrbit(jd: Double): Vector3?
    abstract fun computeSkyPosition(jd: Double, location: SphericalPosition?): SphericalPosition?
    abstract fun computeEclipticVector(jd: Double): Vector3?

    fun getEclipticPosition(jd: Double): SphericalPosition =
        computeOrbit(jd)!!.let { AngleMath.toSpherical(it.x, it.y, it.z) }

    fun getGeocentricVector(jd: Double): Vector3 =
        computeOrbit(jd)!! - Planets.getEarth().computeOrbit(jd)

    fun getAltAzimuth(jd: Double, location: SphericalPosition): HorizonPosition =
        HorizonPosition(computeSkyPosition(jd, location), location, jd, 0.0)

    open fun getFixedPosition(jd: Double): SphericalPosition? = null
    open fun getHorizonPosition(jd: Double, location: SphericalPosition?): HorizonPosition? = null

    fun getObservedPosition(jd: Double, location: SphericalPosition): SphericalPosition {
        val v = computeEclipticVector(jd)!!
        val (x, y, z) = Triple(v.x, v.y, v.z)
        val t = Planets.centuriesSinceJ2000(jd)
        // Obliquity in degrees from a cubic in centuries, with the cubic given in arcseconds. t=0
        // gives 23.4392911 and t=1 gives about 23.4262866.
        val epsilon = 23.4392911 - (46.815 * t - 5.9E-4 * t * t + 0.001813 * t * t * t) / 3600.0
        val cos = AngleMath.cosDeg(epsilon)
        val sin = AngleMath.sinDeg(epsilon)
        // Rotates the vector about the x axis by epsilon.
        var observed = AngleMath.toSpherical(x, y * cos - z * sin, y * sin + z * cos)
        observed.longitude /= 15.0
        val lat = observed.latitude
        val ha = observed.longitude
        val dist = observed.distance
        // Multiplies by Earth radii per AU, so a distance in AU becomes a distance in Earth radii.
        val parallax = dist * Planets.auRatio()

        // The correction runs only while 1/parallax is at least 4.84813681109536E-6, which holds
        // for distances up to about 206265 Earth radii. Farther bodies get the rotated position
        // back unchanged.
        if (1.0 / parallax >= 4.84813681109536E-6) {
            val rad = asin(1.0 / parallax)
            try {
                val horizon = HorizonPosition(observed, location, jd, 0.0)
                // While Planets is enabled, geoLat and rho come from Planets.correctLongitude and
                // Planets.earthSunDistance applied to the location latitude. Otherwise they are
                // the raw latitude and 1.0.
                val (geoLat, rho) = if (Planets.isEnabled()) {
                    val l = Planets.correctLongitude(location.latitude)
                    l to Planets.earthSunDistance(location.latitude)
                } else {
                    location.latitude to 1.0
                }
                val altDeg = horizon.altitude
                val parallaxDeg = toDegrees(rad)
                val cosAlt = AngleMath.cosDeg(horizon.altitude)
                val st = Planets.trueLongitude(jd)
                val dayFrac = jd - floor(jd)
                // Hour angle in hours, built from trueLongitude plus 180 degrees, the day fraction
                // of jd and the site longitude, minus the body's longitude in hours.
                val hourAngle = (st + 180.0) / 15.0 + dayFrac * 24.0 + location.longitude / 15.0 - ha
                val analemma = toDegrees(Math.atan(AngleMath.tan(geoLat) / AngleMath.cosHours(hourAngle)))
                val altCorr = ha - AngleMath.parallaxConstant() * rad * rho * AngleMath.cosDeg(geoLat) * AngleMath.sinHours(hourAngle) / AngleMath.cosDeg(lat)
                // When analemma is near zero, the other formula would divide by sin(analemma), so
                // a form without that division is used.
                val decCorr = if (Math.abs(analemma) < 1e-6) {
                    lat - parallaxDeg * rho * AngleMath.sinDeg(-lat) * AngleMath.cosHours(hourAngle)
                } else {
                    lat - parallaxDeg * rho * AngleMath.sinDeg(geoLat) * AngleMath.sinDeg(analemma - lat) / AngleMath.sinDeg(analemma)
                }
                observed = SphericalPosition(altCorr, decCorr, dist)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        return observed
    }
}
