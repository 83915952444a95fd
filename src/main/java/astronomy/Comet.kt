/*
 * Models comets as orbital bodies whose kind is "comet", and builds them from comma-separated
 * text. For eccentricities above 1, solveOrbit finds the true anomaly and radius from a series
 * rather than from Kepler's equation. Rows without a magnitude give a perihelion distance, which
 * parseComets turns into a semi-major axis before the orbit code uses it.
 */
package astronomy

class Comet : Asteroid {
    constructor(
        name: String, epoch: Double, inclination: Double, longitudeNode: Double,
        argPerihelion: Double, semiMajorAxis: Double, eccentricity: Double,
        meanAnomaly: Double, absoluteMagnitude: Double, magnitudeSlope: Double
    ) : super(name, epoch, inclination, longitudeNode, argPerihelion, semiMajorAxis, eccentricity, meanAnomaly, absoluteMagnitude, magnitudeSlope) {
        // Set after the superclass constructor has run, so this value replaces whatever kind the
        // superclass gave.
        kind = "comet"
    }

    constructor(
        name: String, epoch: Double, inclination: Double, longitudeNode: Double,
        argPerihelion: Double, semiMajorAxis: Double, eccentricity: Double,
        meanAnomaly: Double, absoluteMagnitude: Double, magnitudeSlope: Double,
        nongravitational: Double
    ) : super(
        name, epoch, inclination, longitudeNode, argPerihelion, semiMajorAxis,
        eccentricity, meanAnomaly, absoluteMagnitude, magnitudeSlope, nongravitational
    ) {
        kind = "comet"
    }

    override fun solveOrbit(
        t: Double, a: Double, e: Double, m: Double
    ): DoubleArray {
        // Hyperbolic branch. Here a is negative, so a * (1 - e) gives a positive perihelion
        // distance. For example, q = 1 and e = 1.5 give a = -2 and q = -2 * -0.5 = 1.
        if (e > 1.0) {
            val tau = t - lightTime
            val perihelion = a * (1.0 - e)
            val denom = kotlin.math.sqrt(
                (1.0 + e) / (perihelion * perihelion * perihelion)
            )
            val x = tau * 0.75 * 0.01720209895 * denom
            val s = kotlin.math.sqrt(1 + x * x)
            // Cardano's root of w³ + 3w = 2x. At x = 0, s = 1 and w = 0, so the series, nu and the
            // offset from perihelion all come out as zero.
            val w = kotlin.math.cbrt(s + x) - kotlin.math.cbrt(s - x)
            val ratio = (1.0 - e) / (1.0 + e)
            val w2 = w * w
            val w4 = w2 * w2
            val alpha = w2 / (1.0 + w2)
            val ra = ratio * alpha
            val ra2 = alpha * ra
            val series = w * (
                1.0 + ra *
                    (0.6666666666666666 + 0.4 * w2 + (1.4 + 0.9428571428571428 * w2 + 0.21142857142857144 * w4) * ra2 + (2.4685714285714284 + 0.8497777777777777 * w2 + 0.05333333333333334 * w4) * w2 * ra2 * ra2)
            )
            // The series is tan(nu/2), so doubling its arctangent gives the true anomaly.
            val nu = 2 * TrigMath.atan(series)
            val seriesSq = series * series
            // With tan(nu/2) squared, this is r = q(1 + tan²) / (1 + ratio·tan²). At the
            // perihelion point that gives r = q, and for e = 1 (ratio 0) it gives q·sec²(nu/2).
            val rp = perihelion * (1 + seriesSq) / (1 + ratio * seriesSq)
            return doubleArrayOf(nu, rp)
        }
        // Orbits with e ≤ 1 use the Kepler solver in the superclass.
        return super.solveOrbit(t, a, e, m)
    }

    companion object {
        /** Semi-major axis from perihelion distance and eccentricity. */
        fun semiMajorFromPerihelion(q: Double, e: Double): Double = q / (1 - e)

        /**
         * Row 0 is always skipped as a header. Blank rows, rows containing "#" anywhere, and rows
         * with fewer than 11 columns are dropped. Because trailing empty fields are removed before
         * the count, a row that ends in empty columns can fall below 11 and be dropped.
         */
        fun parseComets(text: String): List<Comet> {
            val rows = text.split("\n".toRegex()).dropLastWhile { it.isEmpty() }
            val comets = mutableListOf<Comet>()
            // The first row is a header.
            for (i in 1 until rows.size) {
                val line = rows[i]
                if (line.trim().isEmpty() || "#" in line) continue
                val col = line.split(",".toRegex()).dropLastWhile { it.isEmpty() }
                if (col.size < 11) continue
                val cName = col[0]
                val cEpoch = col[1]
                val cEcc = col[2]
                val cA = col[3]
                val cQ = col[4]
                val cNode = col[5]
                val cPeri = col[6]
                val cInc = col[7]
                val cM = col[8]
                val cMag = col[9]
                val cSlope = col[10]
                try {
                    // With no magnitude, the semi-major axis comes from q / (1 - e), the magnitude
                    // is 0.0 and the nongravitational term is 0.0. Otherwise column 3 supplies the
                    // axis directly and the slope argument is 0.0.
                    if (cMag == "n/a") {
                        val e = cEcc.toDouble()
                        comets.add(
                            Comet(
                                cName, cEpoch.toDouble(), cInc.toDouble(),
                                cNode.toDouble(), cPeri.toDouble(),
                                semiMajorFromPerihelion(cQ.toDouble(), e), e,
                                cM.toDouble(), 0.0, cSlope.toDouble(), 0.0
                            )
                        )
                    } else {
                        comets.add(
                            Comet(
                                cName, cEpoch.toDouble(), cInc.toDouble(),
                                cNode.toDouble(), cPeri.toDouble(),
                                cA.toDouble(), cEcc.toDouble(), cM.toDouble(),
                                cMag.toDouble(), 0.0
                            )
                        )
                    }
                } catch (e: NumberFormatException) {
                    // Rows with unparsable numbers are skipped.
                }
            }
            return comets
        }
    }
}
