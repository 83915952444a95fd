package astronomy

/** Jupiter, with perturbations of its longitude. */
class Jupiter : OrbitalBody(
    "Jupiter",
    100.454, 2.76854e-05, 1.303, -1.557e-07, 273.8777, 1.64505e-05,
    5.20256, 0.0, 0.048498, 4.469e-09, 19.895, 0.0830853001,
    -9.25, 0.014, 0.0, 0.0
) {
    override fun toVector(cx: Double, cy: Double, cz: Double, t: Double): Vector3 =
        toGeocentric(cx, cy, cz, t)

    override fun latitudePerturbation(t: Double): Double = 0.0

    override fun longitudePerturbation(t: Double): Double {
        // The mean anomaly of this body is in degrees and is combined with the mean anomaly of
        // Saturn.
        val M = meanAnomalyAt(t)
        val nS = (Planets.getSaturn() as OrbitalBody).meanAnomalyAt(t)
        // Angle offsets are in degrees; the result is a longitude correction in degrees.
        return -0.332 * TrigMath.sin(2 * M - 5 * nS - 67.6) -
            0.056 * TrigMath.sin(2 * M - 2 * nS + 21) +
            0.042 * TrigMath.sin(3 * M - 5 * nS + 21) -
            0.036 * TrigMath.sin(M - 2 * nS) +
            0.022 * TrigMath.cos(M - nS) +
            0.023 * TrigMath.sin(2 * M - 3 * nS + 52) -
            0.016 * TrigMath.sin(M - 5 * nS - 69)
    }
}
