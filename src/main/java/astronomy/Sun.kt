package astronomy

class Sun : CelestialBody("sun") {
    /** The Sun is the origin of the ecliptic system. */
    override fun getFixedPosition(t: Double): SkyCoordinate = SkyCoordinate(0.0, 0.0, 0.0)
    override fun computeOrbit(t: Double): Vector3 = Vector3(0.0, 0.0, 0.0)

    /** Observed position for the reference location. */
    override fun computeSkyPosition(t: Double, ref: SkyCoordinate?): SkyCoordinate =
        getObservedPosition(t, ref!!)
    /**
     * Delegates to the geocentric vector, which reflects the Earth's position as seen from the
     * Sun.
     */
    override fun computeEclipticVector(t: Double): Vector3 = getGeocentricVector(t)

    /** Horizon coordinates for the reference location, via [getAltAzimuth]. */
    override fun getHorizonPosition(t: Double, ref: SkyCoordinate?): HorizonPosition =
        getAltAzimuth(t, ref!!)
}
