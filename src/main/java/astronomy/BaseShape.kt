/*
 * computeOrbit evaluates a periodic series and returns a heliocentric ecliptic rectangular vector.
 * The other overrides pass on to CelestialBody's getObservedPosition, getGeocentricVector and
 * getEclipticPosition.
 */
package astronomy

/**
 * Pluto. Its heliocentric ecliptic position comes from a periodic series in two mean anomalies
 * (P. Schlyter, "How to compute planetary positions"), good for a few centuries around 2000.
 */
class BaseShape : CelestialBody("Pluto") {
    override fun computeOrbit(jd: Double): Vector3 {
        // s and p are mean anomalies in degrees that grow linearly with jd. TrigMath takes
        // degrees, so they need no wrapping to 0..360.
        val s = 50.03 + 0.033459652 * jd
        val p = 238.95 + 0.003968789 * jd
        // The longitude in degrees is a linear drift plus harmonics of p up to 6p and one s - p
        // term.
        val lon = 238.9508 + 0.00400703 * jd -
            19.799 * TrigMath.sin(p) + 19.848 * TrigMath.cos(p) +
            0.897 * TrigMath.sin(2 * p) - 4.956 * TrigMath.cos(2 * p) +
            0.610 * TrigMath.sin(3 * p) + 1.211 * TrigMath.cos(3 * p) -
            0.341 * TrigMath.sin(4 * p) - 0.190 * TrigMath.cos(4 * p) +
            0.128 * TrigMath.sin(5 * p) - 0.034 * TrigMath.cos(5 * p) -
            0.038 * TrigMath.sin(6 * p) + 0.031 * TrigMath.cos(6 * p) +
            0.020 * TrigMath.sin(s - p) - 0.010 * TrigMath.cos(s - p)
        // The latitude in degrees is a constant offset plus harmonics of p up to 6p and a single
        // cosine of s - p.
        val lat = -3.9082 -
            5.453 * TrigMath.sin(p) - 14.975 * TrigMath.cos(p) +
            3.527 * TrigMath.sin(2 * p) + 1.673 * TrigMath.cos(2 * p) -
            1.051 * TrigMath.sin(3 * p) + 0.328 * TrigMath.cos(3 * p) +
            0.179 * TrigMath.sin(4 * p) - 0.292 * TrigMath.cos(4 * p) +
            0.019 * TrigMath.sin(5 * p) + 0.100 * TrigMath.cos(5 * p) -
            0.031 * TrigMath.sin(6 * p) - 0.026 * TrigMath.cos(6 * p) +
            0.011 * TrigMath.cos(s - p)
        // The distance uses only harmonics of p, up to 3p, and its unit carries through to the
        // returned vector.
        val r = 40.72 +
            6.68 * TrigMath.sin(p) + 6.90 * TrigMath.cos(p) -
            1.18 * TrigMath.sin(2 * p) - 0.03 * TrigMath.cos(2 * p) +
            0.15 * TrigMath.sin(3 * p) - 0.14 * TrigMath.cos(3 * p)
        // Longitude, latitude and r become x, y and z, with z pointing toward the ecliptic pole.
        return Vector3(
            r * TrigMath.cos(lon) * TrigMath.cos(lat),
            r * TrigMath.sin(lon) * TrigMath.cos(lat),
            r * TrigMath.sin(lat)
        )
    }

    /**
     * Callers must pass a location: the !! throws NullPointerException on null, even though the
     * parameter type allows it.
     */
    override fun computeSkyPosition(jd: Double, location: SphericalPosition?): SphericalPosition =
        getObservedPosition(jd, location!!)

    override fun computeEclipticVector(jd: Double): Vector3 = getGeocentricVector(jd)

    override fun getFixedPosition(jd: Double): SphericalPosition = getEclipticPosition(jd)
}
