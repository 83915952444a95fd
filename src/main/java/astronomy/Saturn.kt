/*
 * Saturn keeps its orbital elements in OrbitalBody. Its toVector sends the vector to toGeocentric,
 * which adds both perturbation overrides below. Each override combines Saturn's mean anomaly with
 * Jupiter's, so Planets.getJupiter() must return an OrbitalBody, or the cast throws.
 */
package astronomy

/** Saturn, with perturbations of its longitude and latitude. */
class Saturn : OrbitalBody(
    "Saturn", 113.6634, 2.3898e-05, 2.4886, -1.081e-07, 339.3939, 2.97661e-05,
    9.55475, 0.0, 0.055546, -9.499e-09, 316.967, 0.0334442282,
    -9.0, 0.044, 0.0, 0.0
) {
    override fun toVector(cx: Double, cy: Double, cz: Double, t: Double): Vector3 =
        toGeocentric(cx, cy, cz, t)

    override fun latitudePerturbation(t: Double): Double {
        // Uses the mean anomaly of Jupiter as its J argument.
        val J = (Planets.getJupiter() as OrbitalBody).meanAnomalyAt(t)
        val S = meanAnomalyAt(t)
        // With J = S = 0, this gives -0.020·cos(-2) + 0.018·sin(-49).
        return -0.020 * TrigMath.cos(2 * J - 4 * S - 2) + 0.018 * TrigMath.sin(2 * J - 6 * S - 49)
    }

    override fun longitudePerturbation(t: Double): Double {
        val J = (Planets.getJupiter() as OrbitalBody).meanAnomalyAt(t)
        val S = meanAnomalyAt(t)
        return 0.812 * TrigMath.sin(2 * J - 5 * S - 67.6) -
            0.229 * TrigMath.cos(2 * J - 4 * S - 2) +
            0.119 * TrigMath.sin(J - 2 * S - 3) +
            0.046 * TrigMath.sin(2 * J - 6 * S - 69) +
            0.014 * TrigMath.sin(J - 3 * S + 32)
    }
}
