package astronomy

import kotlin.math.sqrt

/**
 * Planet-like celestial object defined by Keplerian elements.
 *
 * @param name Name of the body.
 */
open class OrbitalBody : CelestialBody {
    /**
     * Subtracted from the time by the hyperbolic solver in Comet; stays 0 unless set elsewhere.
     */
    var lightTime = 0.0
    var kind: String? = null

    /** Longitude of ascending node (deg). */
    var longitudeNode = 0.0
    /** Rate of change of longitude of ascending node (deg/day). */
    var nodeRate = 0.0

    /** Inclination (deg). */
    var inclination = 0.0
    /** Rate of change of inclination (deg/day). */
    var inclinationRate = 0.0

    /** Argument of perihelion (deg). */
    var argPerihelion = 0.0
    /** Rate of change of argument of perihelion (deg/day). */
    var argPerihelionRate = 0.0

    /** Semi-major axis (AU). */
    var semiMajorAxis = 0.0
    /** Rate of change of semi-major axis (AU/day). */
    var semiMajorAxisRate = 0.0

    /** Eccentricity. */
    var eccentricity = 0.0
    /** Rate of change of eccentricity (/day). */
    var eccentricityRate = 0.0

    /** Mean anomaly (deg). */
    var meanAnomaly = 0.0
    /** Mean motion (deg/day). */
    var meanAnomalyRate = 0.0

    /** Orbital perturbation constant. */
    var perturbationConstant = 0.0
    /** Longitude perturbation. */
    var perturbationLongitude = 0.0
    /** Latitude perturbation. */
    var perturbationLatitude = 0.0
    /** Radius vector perturbation. */
    var perturbationRadius = 0.0

    constructor(name: String) : super(name)

    /**
     * Full set of orbital elements.
     *
     * @param name Name of the body
     * @param longN Longitude of ascending node (deg)
     * @param longN1 Rate of change of longude of ascending node
     * @param i Inclination (deg)
     * @param i1 Rate of change of Inclination
     * @param w Argument of perihelion (deg)
     * @param w1 Rate of change of argument of perihelion
     * @param a Semi-major axis (AU)
     * @param a1 Rate of change of semi-major axis
     * @param e Orbital eccenticity
     * @param e1 Rate of change of orbital eccentricity
     * @param M Mean anomaly (deg)
     * @param M1 Mean motion
     * @param C Orbital perturbation constant
     * @param Cl Longitude perturbation constants
     * @param Cb Latitude perturbation constants
     * @param Cr Radius vector perturbation constants
     */
    internal constructor(
        name: String,
        longN: Double, longN1: Double,
        i: Double, i1: Double,
        w: Double, w1: Double,
        a: Double, a1: Double,
        e: Double, e1: Double,
        M: Double, M1: Double,
        C: Double, Cl: Double, Cb: Double, Cr: Double
    ) : super(name) {
        longitudeNode = longN
        nodeRate = longN1
        inclination = i
        inclinationRate = i1
        argPerihelion = w
        argPerihelionRate = w1
        semiMajorAxis = a
        semiMajorAxisRate = a1
        eccentricity = e
        eccentricityRate = e1
        meanAnomaly = M
        meanAnomalyRate = M1
        perturbationConstant = C
        perturbationLongitude = Cl
        perturbationLatitude = Cb
        perturbationRadius = Cr
    }

    /** Argument of perihelion of the Sun's apparent orbit (deg) at time [t]. */
    protected fun sunArgPerihelion(t: Double): Double = t * 0.0000470935 + 282.9404

    /** Solves Kepler's equation and returns the true anomaly and radius. */
    protected open fun solveOrbit(
        t: Double, a: Double, e: Double, M: Double
    ): DoubleArray {
        // Planets.solveKepler returns the eccentric anomaly E in degrees, which the cosine and
        // sine below expect.
        val E = Planets.solveKepler(e, M)
        // x and y lie in the orbital plane with the focus at the origin; r = a(1 - e cos E).
        val x = a * (TrigMath.cos(E) - e)
        val y = a * (sqrt(1.0 - e * e) * TrigMath.sin(E))
        val r = sqrt(x * x + y * y)
        val v = TrigMath.atan2(y, x)
        return doubleArrayOf(v, r)
    }

    override fun getFixedPosition(t: Double): SkyCoordinate = getEclipticPosition(t)

    /**
     * Position from the orbital elements at time [t], passed through [toVector].
     *
     * @param t Time in days
     * @return rectangular position
     */
    override fun computeOrbit(t: Double): Vector3 {
        // Every element is moved linearly from its epoch value by rate times t, so t must be in
        // days.
        val a = semiMajorAxis + semiMajorAxisRate * t
        val e = eccentricity + eccentricityRate * t
        val M = meanAnomaly + meanAnomalyRate * t
        val longN = longitudeNode + nodeRate * t
        val w = argPerihelion + argPerihelionRate * t
        val i = inclination + inclinationRate * t
        // The vr array holds the true anomaly at index 0 and the radius at index 1.
        val vr = solveOrbit(t, a, e, M)
        val v = vr[0]
        val r = vr[1]
        val cosN = TrigMath.cos(longN)
        val sinN = TrigMath.sin(longN)
        val cosI = TrigMath.cos(i)
        val sinI = TrigMath.sin(i)
        val vw = v + w
        val cosVW = TrigMath.cos(vw)
        val sinVW = TrigMath.sin(vw)
        // Standard rotation by the node, the inclination and the argument of latitude (v + w) into
        // ecliptic axes.
        val cx = r * (cosN * cosVW - sinN * sinVW * cosI)
        val cy = r * (sinN * cosVW + cosN * sinVW * cosI)
        val cz = r * sinVW * sinI
        // Subclasses can adjust the result by overriding toVector; the base class returns it
        // unchanged.
        return toVector(cx, cy, cz, t)
    }

    /** Observed position for the reference location. */
    override fun computeSkyPosition(t: Double, ref: SkyCoordinate?): SkyCoordinate =
        getObservedPosition(t, ref!!)

    /** The geocentric position: planetary position seen from Earth. */
    override fun computeEclipticVector(t: Double): Vector3 = getGeocentricVector(t)

    /** Mean anomaly (deg) at time [t]. */
    fun meanAnomalyAt(t: Double): Double = meanAnomaly + t * meanAnomalyRate

    /** Sun mean anomaly (deg) at time [t]. */
    protected fun sunMeanAnomaly(t: Double): Double = t * 0.98560025850 + 356.0470

    /** Longitude of ascending node at time [t]. */
    protected fun longitudeNodeAt(t: Double): Double = longitudeNode + t * nodeRate

    /** Argument of perihelion at time [t]. */
    protected fun argPerihelionAt(t: Double): Double = argPerihelion + t * argPerihelionRate

    /**
     * Hook for body-specific corrections; the base implementation returns the
     * coordinates unchanged.
     *
     * @param cx Rectangular x
     * @param cy Rectangular y
     * @param cz Rectangular z
     * @param t Time in days
     * @return rectangular coordinates
     */
    open fun toVector(cx: Double, cy: Double, cz: Double, t: Double): Vector3 = Vector3(cx, cy, cz)

    /**
     * Latitude perturbation (deg) at [t]; defaults to zero.
     *
     * @param t Time in days
     */
    open fun latitudePerturbation(t: Double): Double = 0.0

    /**
     * Longitude perturbation (deg) at [t]; defaults to zero.
     *
     * @param t Time in days
     */
    open fun longitudePerturbation(t: Double): Double = 0.0

    /**
     * Applies the longitude and latitude perturbations to a rectangular vector.
     *
     * @param cx Rectangular x
     * @param cy Rectangular y
     * @param cz Rectangular z
     * @param t Time in days
     * @return rectangular coordinates
     */
    fun toGeocentric(cx: Double, cy: Double, cz: Double, t: Double): Vector3 {
        // toPolar returns latitude first and longitude second.
        val c = Planets.toPolar(cx, cy, cz)
        val l = c.second
        val b = c.first
        // The radius is kept unchanged; only the longitude and latitude are corrected.
        val r = sqrt(cx * cx + cy * cy + cz * cz)
        val ld = l + longitudePerturbation(t)
        val bd = b + latitudePerturbation(t)
        return Vector3(
            r * TrigMath.cos(ld) * TrigMath.cos(bd),
            r * TrigMath.sin(ld) * TrigMath.cos(bd),
            r * TrigMath.sin(bd)
        )
    }
}
