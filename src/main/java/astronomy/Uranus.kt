package astronomy

/** Uranus, with perturbations of its longitude. */
class Uranus : EpochBody(
    "Uranus", 19.18916464, -0.00196176, 0.04725744, -4.397e-05,
    0.77263783, -0.00242939, 313.23810451, 428.48202785,
    170.9542763, 0.40805281, 74.01692503, 0.04240589,
    -7.15, 0.001, 0.0, 0.0
) {
    /**
     * Only the longitude is corrected; the latitude perturbation is zero.
     */
    override fun toVector(cx: Double, cy: Double, cz: Double, t: Double): Vector3 =
        toGeocentric(cx, cy, cz, t)

    override fun latitudePerturbation(t: Double): Double = 0.0

    override fun longitudePerturbation(t: Double): Double {
        // Uses the mean anomalies of Jupiter and Saturn as the other two arguments.
        val nJ = (Planets.getJupiter() as OrbitalBody).meanAnomalyAt(t)
        val nS = (Planets.getSaturn() as OrbitalBody).meanAnomalyAt(t)
        val nU = meanAnomalyAt(t)
        // Offsets are in degrees; the result is a longitude correction in degrees.
        return 0.040 * TrigMath.sin(nS - 2 * nU + 6) +
            0.035 * TrigMath.sin(nS - 3 * nU + 33) -
            0.015 * TrigMath.sin(nJ - nU + 20)
    }
}
