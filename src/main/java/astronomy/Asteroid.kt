/*
 * Builds asteroid orbital elements from either an orbital period or an explicit mean-motion rate,
 * and parses comma-separated rows into Asteroid instances. Both constructors shift the given mean
 * anomaly back by rate times dT, where dT is tp minus 2451543.5, and store dT in lightTime. The
 * parser feeds each accepted row to the period-based constructor.
 */
package astronomy

open class Asteroid : OrbitalBody {
    constructor(
        name: String,
        tp: Double, n: Double, i: Double, w: Double, a: Double, e: Double,
        meanAnomaly: Double, orbitalPeriod: Double, perturbationConstant: Double
    ) : super(name) {
        val dT = tp - 2451543.5
        // Example: orbitalPeriod 360 gives perInt 1.0 degree per day, so meanAnomaly 50 with dT 20
        // becomes 30 before normalizeDegrees.
        val perInt = 360.0 / orbitalPeriod
        val d = AngleMath.normalizeDegrees(meanAnomaly - perInt * dT)
        lightTime = dT
        longitudeNode = n
        inclination = i
        argPerihelion = w
        semiMajorAxis = a
        eccentricity = e
        this.meanAnomaly = d
        meanAnomalyRate = perInt
        this.perturbationConstant = perturbationConstant
        kind = "asteroid"
    }

    constructor(
        name: String, tp: Double, n: Double, i: Double, w: Double, a: Double, e: Double,
        meanAnomaly: Double, epochTime: Double, meanAnomalyRate: Double, perturbationConstant: Double
    ) : super(name) {
        val dT = tp - 2451543.5
        // Same back-shift as the period-based constructor, but it uses the supplied
        // meanAnomalyRate directly.
        val d = AngleMath.normalizeDegrees(meanAnomaly - meanAnomalyRate * dT)
        lightTime = dT
        longitudeNode = n
        inclination = i
        argPerihelion = w
        semiMajorAxis = a
        eccentricity = e
        this.meanAnomaly = d
        this.meanAnomalyRate = meanAnomalyRate
        this.perturbationConstant = perturbationConstant
        kind = "asteroid"
    }

    companion object AsteroidParser {
        fun parse(content: String): List<Asteroid> {
            val lines = content.split("\n".toRegex()).dropLastWhile { it.isEmpty() }
            val list = mutableListOf<Asteroid>()
            // Starts at index 1, so the first line is always skipped.
            for (lineNum in 1 until lines.size) {
                val line = lines[lineNum]
                // Blank lines and any line holding '#' anywhere are also skipped.
                if (line.trim().isEmpty() || line.contains("#")) continue
                val parts = line.split(",".toRegex()).dropLastWhile { it.isEmpty() }
                // Rows with fewer than 12 fields are ignored. Index 7 becomes the node longitude,
                // index 6 the perihelion argument, index 9 the orbital period and index 11 the
                // perturbation constant.
                if (parts.size >= 12) {
                    val name = parts[0]
                    val tp = parts[1]
                    val e = parts[2]
                    val a = parts[3]
                    val w = parts[4]
                    val ih = parts[5]
                    val node = parts[6]
                    val om = parts[7]
                    val ma = parts[8]
                    val n = parts[9]
                    val h = parts[11]
                    try {
                        list.add(Asteroid(name, tp.toDouble(), om.toDouble(), ih.toDouble(), node.toDouble(), a.toDouble(), e.toDouble(), ma.toDouble(), n.toDouble(), h.toDouble()))
                    } catch (_: NumberFormatException) {}
                }
            }
            return list
        }
    }
}
