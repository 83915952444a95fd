/*
 * Singleton holding one instance of each body, the Earth-radius and AU constants, and the time and
 * angle helpers that the body classes call. Epoch milliseconds go through toJulianDay. offsetEpoch
 * and centuriesSinceJ2000 then feed the polynomial models. computeBodyPosition is the entry point:
 * it converts a time and a location, then picks ecliptic, equatorial sky or horizon output by
 * frame.
 */
package astronomy

import geo.toDegrees
import kotlin.math.floor
import kotlin.math.sqrt

object Planets {
    enum class CoordinateFrame { Ecliptic, Equatorial }
    enum class ReferenceCenter { Heliocentric, Geocentric, None }

    private const val AU_METERS = 1.4959787E11
    private const val EARTH_RADIUS_METERS = 6378140.0
    /**
     * About 23455 Earth radii per AU. CelestialBody reads it through auRatio to turn an AU
     * distance into Earth radii.
     */
    private const val AU_PER_EARTH_RADIUS = AU_METERS / EARTH_RADIUS_METERS
    private val enabled = true

    fun isEnabled() = enabled

    private var sun: CelestialBody = astronomy.Sun()
    private var earth: CelestialBody = astronomy.Earth()
    private var moon: CelestialBody = astronomy.Moon()
    private var jupiter: CelestialBody = astronomy.Jupiter()
    private var saturn: CelestialBody = astronomy.Saturn()
    private var uranus: CelestialBody = astronomy.Uranus()
    private var baseShape: CelestialBody = BaseShape()
    private var mercury: CelestialBody = OrbitalBody("Mercury", 48.3313, 3.24587E-5, 7.0047, 5.0E-8, 29.1241, 1.01444E-5, 0.387098, 0.0, 0.205635, 5.59E-10, 168.6562, 4.0923344368, -0.36, 0.027, 2.2E-13, 6.0)
    private var venus: CelestialBody = OrbitalBody("Venus", 76.6799, 2.4659E-5, 3.3946, 2.75E-8, 54.891, 1.38374E-5, 0.723330, 0.0, 0.006773, -1.302E-9, 48.0052, 1.6021302244, -4.34, 0.013, 4.2E-7, 3.0)
    private var mars: CelestialBody = OrbitalBody("Mars", 49.5574, 2.11081E-5, 1.8497, -1.78E-8, 286.5016, 2.92961E-5, 1.523688, 0.0, 0.093405, 2.516E-9, 18.6021, 0.5240207766, -1.51, 0.016, 0.0, 0.0)
    private var neptune: CelestialBody = OrbitalBody("Neptune", 131.7806, 3.0173E-5, 1.77, -2.55E-7, 272.8461, -6.027E-6, 30.05826, 3.313E-8, 0.008606, 2.15E-9, 260.2471, 0.005995147, -6.9, 0.001, 0.0, 0.0)

    fun getEarth(): CelestialBody = earth
    fun getJupiter(): CelestialBody = jupiter
    fun getMars(): CelestialBody = mars
    fun getMercury(): CelestialBody = mercury
    fun getNeptune(): CelestialBody = neptune
    fun getBaseShape(): CelestialBody = baseShape
    fun getSaturn(): CelestialBody = saturn
    fun getUranus(): CelestialBody = uranus
    fun getVenus(): CelestialBody = venus

    /**
     * Example: jd 36526.5 minus 1.5 gives 36525 days, which is 1.0 century.
     */
    fun centuriesSinceJ2000(jd: Double): Double = offsetEpoch(jd) / 36525.0

    // Days since 2000-01-01T00:00Z (epoch millis), plus one
    fun toJulianDay(time: Long): Double = (time - 946684800000L) / 8.64E7 + 1.0
    /**
     * With toJulianDay, time 946684800000 ms gives 1.0, and this offset turns that into -0.5.
     */
    fun offsetEpoch(jd: Double): Double = jd - 1.5

    /**
     * Works in degrees. It starts from a second-order guess, then repeats Newton steps on E minus
     * e·sin E equals m, with e scaled by toDegrees in the sine term. It stops once two estimates
     * differ by less than 1E-8. With e equal to 0, the first step returns m unchanged.
     */
    fun solveKepler(e: Double, m: Double): Double {
        var E = m + e * AngleMath.sinDeg(m) * (1.0 + e * AngleMath.cosDeg(m))
        while (true) {
            val prev = E
            E = prev - (prev - toDegrees(e) * AngleMath.sinDeg(prev) - m) / (1 - e * AngleMath.cosDeg(prev))
            if (Math.abs(E - prev) < 1E-8) break
        }
        return E
    }

    /**
     * Returns the angle of z above the xy plane first and the angle of (x, y) around the z axis
     * second.
     */
    fun toPolar(x: Double, y: Double, z: Double): Pair<Double, Double> =
        Pair(AngleMath.atan2(z, sqrt(x * x + y * y)), AngleMath.atan2(y, x))

    /**
     * Despite the name, returns a SphericalPosition. Example: distanceMeters equal to AU_METERS
     * gives a distance of about 1.0000426.
     */
    fun toCartesian(longitude: Double, latitude: Double, distanceMeters: Double): SphericalPosition {
        val position = SphericalPosition(longitude, latitude, 0.0)
        // Adds one Earth radius in AU to the distance converted to AU, so a zero distance gives one
        // Earth radius.
        position.distance = distanceMeters / AU_METERS + 1.0 / AU_PER_EARTH_RADIUS
        return position
    }

    /**
     * Takes the century count from the start of the day, then adds the elapsed hours scaled by
     * 1.0027379092558308. jd 1.5 gives about 18.6974 before normalizeHours.
     */
    fun greenwichSiderealTime(jd: Double): Double {
        val base = floor(jd)
        val t = centuriesSinceJ2000(base)
        val gst = t * 2400.0513 + 6.6974 + (jd - base) * 24.0 * 1.0027379092558308
        return AngleMath.normalizeHours(gst)
    }

    /**
     * Linear in jd with no normalization, so results pass 360 for large jd.
     */
    fun meanAnomaly(jd: Double): Double = 0.9856002585 * jd + 356.047
    fun trueLongitude(jd: Double): Double = meanAnomaly(jd) + perihelionLongitude(jd)
    fun correctLongitude(jd: Double): Double = jd - 0.1924 * AngleMath.sinDeg(2.0 * jd)
    /**
     * Always between 0.99666 and 1.0, because the cosine term is scaled by 0.00167 around 0.99833.
     */
    fun earthSunDistance(jd: Double): Double = AngleMath.cosDeg(jd * 2.0) * 0.00167 + 0.99833
    fun perihelionLongitude(jd: Double): Double = 4.70935E-5 * jd + 282.9404
    fun auRatio(): Double = AU_PER_EARTH_RADIUS

    /**
     * Ecliptic needs a body whose getFixedPosition is non-null, or the !! throws. Equatorial
     * returns zeros for a body named earth in any letter case and null on any exception. Any other
     * frame, including null, returns azimuth and altitude with a zero third entry.
     */
    fun computeBodyPosition(
        time: Long, latitude: Double, longitude: Double, distance: Double,
        referenceCenter: ReferenceCenter?,
        frame: CoordinateFrame?, body: CelestialBody?
    ): DoubleArray? {
        val jd = toJulianDay(time)
        return when (frame) {
            CoordinateFrame.Ecliptic -> {
                val pos = body!!.getFixedPosition(jd)!!
                doubleArrayOf(pos.longitude, pos.latitude, pos.distance)
            }
            CoordinateFrame.Equatorial -> {
                try {
                    if (!body!!.name.equals("earth", ignoreCase = true)) {
                        // The location is passed as a SphericalPosition whose distance includes
                        // one Earth radius.
                        val sky = body.computeSkyPosition(jd, toCartesian(longitude, latitude, distance))!!
                        doubleArrayOf(sky.longitude, sky.latitude, sky.distance)
                    } else doubleArrayOf(0.0, 0.0, 0.0)
                } catch (e: Exception) { null }
            }
            else -> {
                val bodyPos = toCartesian(longitude, latitude, distance)
                val horizon = body!!.getHorizonPosition(jd, bodyPos)!!
                doubleArrayOf(horizon.azimuth, horizon.altitude, 0.0)
            }
        }
    }
}
