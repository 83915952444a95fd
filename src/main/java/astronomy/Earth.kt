package astronomy

/**
 * Earth positions come from a closed-form solar series, not from orbital elements.
 */
class Earth : CelestialBody("earth") {
    override fun getFixedPosition(t: Double): SkyCoordinate = getEclipticPosition(t)

    /**
     * Heliocentric ecliptic position of the Earth, from the Sun's mean anomaly,
     * equation of center and orbital eccentricity, with the radius negated.
     *
     * @param t Time in days
     * @return rectangular position with z = 0
     */
    override fun computeOrbit(t: Double): Vector3 {
        // t is shifted by 1.5 days, then converted to Julian centuries.
        val tt = (t - 1.5) / 36525.0
        val meanAnomalySun = 357.5291 + 35999.0503 * tt - 0.0001559 * tt * tt - 0.00000048 * tt * tt * tt
        val eqCenter = (1.9146 - 0.004817 * tt - 0.000014 * tt * tt) * TrigMath.sin(meanAnomalySun) +
            (0.01993 - 0.000101 * tt) * TrigMath.sin(2 * meanAnomalySun) +
            0.00029 * TrigMath.sin(3 * meanAnomalySun)
        val meanLongitudeSun = 280.46645 + 36000.76983 * tt + 0.0003032 * tt * tt
        val trueLongitude = meanLongitudeSun + eqCenter
        val eccentricity = 0.016708617 - tt * (0.0000001236 * tt + 0.000042037)
        // The radius is negated because the series describes the Sun seen from Earth; flipping the
        // sign gives Earth seen from the Sun.
        val radius = -(1.000001018 * (1 - eccentricity * eccentricity)) /
            (1 + eccentricity * TrigMath.cos(meanAnomalySun + eqCenter))
        val x = radius * TrigMath.cos(trueLongitude)
        val y = radius * TrigMath.sin(trueLongitude)
        // The ecliptic latitude of the Earth is taken as zero.
        return Vector3(x, y, 0.0)
    }

    /** Observed position for the reference location. */
    override fun computeSkyPosition(t: Double, ref: SkyCoordinate?): SkyCoordinate =
        getObservedPosition(t, ref!!)

    /** The Earth is at the geocentric origin. */
    override fun computeEclipticVector(t: Double): Vector3 = Vector3(0.0, 0.0, 0.0)
}
