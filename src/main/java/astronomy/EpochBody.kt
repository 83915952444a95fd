package astronomy

/**
 * An [OrbitalBody] built from orbital elements and their rates per Julian
 * century.
 *
 * The rates are stored per day and the elements are shifted back by 1.5 days;
 * the argument of perihelion and the mean anomaly are derived from the
 * longitude of perihelion and the mean longitude.
 */
abstract class EpochBody : OrbitalBody {
    constructor(name: String) : super(name)

    internal constructor(
        name: String,
        a: Double, aRate: Double,
        e: Double, eRate: Double,
        i: Double, iRate: Double,
        l: Double, lRate: Double,
        w: Double, wRate: Double,
        o: Double, oRate: Double,
        c: Double, lc: Double, bc: Double, rc: Double,
    ) : super(name) {
        // 1.5 days in Julian centuries
        val offset = 4.1067761806981516e-05
        // Each element is moved back by 1.5 days: the element minus the offset times its century
        // rate.
        val O = o - offset * oRate
        val W = w - offset * wRate
        longitudeNode = O
        nodeRate = oRate / 36525.0
        inclination = i - offset * iRate
        inclinationRate = iRate / 36525.0
        // The argument of perihelion is the longitude of perihelion minus the node, wrapped to 0
        // to 360.
        argPerihelion = TrigMath.normalizeDegrees(W - O)
        argPerihelionRate = (wRate - oRate) / 36525.0
        semiMajorAxis = a - offset * aRate
        semiMajorAxisRate = aRate / 36525.0
        eccentricity = e - offset * eRate
        eccentricityRate = eRate / 36525.0
        // The mean anomaly is the mean longitude minus the longitude of perihelion, both shifted
        // before subtracting.
        meanAnomaly = TrigMath.normalizeDegrees(l - offset * lRate - W)
        // Rates are divided by 36525 so every rate is per day, like in OrbitalBody.
        meanAnomalyRate = (lRate - wRate) / 36525.0
        perturbationConstant = c
        perturbationLongitude = lc
        perturbationLatitude = bc
        perturbationRadius = rc
    }
}
