/*
 * Computes the Moon's position from its orbital elements and then corrects it with perturbation
 * series in longitude, latitude and distance. computeEclipticVector calls
 * OrbitalBody.computeOrbit, which solves the orbit and then hands the rectangular vector to this
 * class's toVector, where the series are applied. computeOrbit adds that lunar vector to the
 * Earth's computeOrbit vector.
 */
package astronomy

import kotlin.math.sqrt

/** The Moon, with perturbations of its longitude, latitude and distance. */
class Moon : OrbitalBody(
    "moon", 125.1228, -0.0529538083, 5.1454, 0.0, 318.0634, 0.1643573223,
    60.2666 / Planets.auRatio(), 0.0, 0.0549, 0.0, 115.3654, 13.0649929509,
    0.23, 0.026, 0.000000004, 4.0
) {
    /** Lunar position: the Earth's position plus the geocentric lunar vector. */
    override fun computeOrbit(t: Double): Vector3 {
        val moonVector = computeEclipticVector(t)
        // Earth's computeOrbit is declared to return Vector3, so the !! never throws.
        return Planets.getEarth().computeOrbit(t)!!.plus(moonVector)
    }

    /** Observed position for the reference location. */
    override fun computeSkyPosition(t: Double, ref: SkyCoordinate?): SkyCoordinate =
        getObservedPosition(t, ref!!)

    /**
     * Geocentric lunar vector from the orbital elements.
     *
     * @param t Time in days
     */
    override fun computeEclipticVector(t: Double): Vector3 = super.computeOrbit(t)

    /**
     * Perturbation series for the lunar longitude, latitude and distance,
     * applied to the vector [cx], [cy], [cz].
     */
    override fun toVector(cx: Double, cy: Double, cz: Double, t: Double): Vector3 {
        // Both solar quantities are linear in t, in degrees, taken from the helpers in
        // OrbitalBody.
        val sunMeanAnomaly = sunMeanAnomaly(t)
        val sunLongitude = sunArgPerihelion(t) + sunMeanAnomaly
        val moonAnomaly = meanAnomalyAt(t)
        // Mean longitude of the Moon as node plus argument of perihelion plus mean anomaly.
        // Subtracting the Sun's longitude gives the elongation used in every term below.
        val moonLongitude = argPerihelionAt(t) + moonAnomaly + longitudeNodeAt(t)
        val elongation = moonLongitude - sunLongitude

        var lon = 0.0
        lon += 0.658 * TrigMath.sin(2 * elongation)
        lon += -1.274 * TrigMath.sin(moonAnomaly - 2 * elongation)
        lon += -0.186 * TrigMath.sin(sunMeanAnomaly)
        lon += -0.059 * TrigMath.sin(2 * moonAnomaly - 2 * elongation)
        lon += -0.057 * TrigMath.sin(moonAnomaly - 2 * elongation + sunMeanAnomaly)
        lon += 0.053 * TrigMath.sin(moonAnomaly + 2 * elongation)
        lon += 0.046 * TrigMath.sin(2 * elongation - sunMeanAnomaly)
        lon += 0.041 * TrigMath.sin(moonAnomaly - sunMeanAnomaly)
        lon += -0.035 * TrigMath.sin(elongation)
        lon += -0.031 * TrigMath.sin(sunMeanAnomaly + moonAnomaly)
        // Mean longitude minus node, which equals argument of perihelion plus mean anomaly. It is
        // the argument for the latitude terms.
        val f = moonLongitude - longitudeNodeAt(t)
        lon += -0.015 * TrigMath.sin(2 * f - 2 * elongation)
        lon += 0.011 * TrigMath.sin(moonAnomaly - 4 * elongation)

        var lat = 0.0
        lat += -0.173 * TrigMath.sin(f - 2 * elongation)
        lat += -0.055 * TrigMath.sin(moonAnomaly - f - 2 * elongation)
        lat += -0.046 * TrigMath.sin(moonAnomaly + f - 2 * elongation)
        lat += 0.033 * TrigMath.sin(f + 2 * elongation)
        lat += 0.017 * TrigMath.sin(2 * moonAnomaly + f)

        var dist = 0.0
        dist += -0.58 * TrigMath.cos(moonAnomaly - 2 * elongation)
        // With moonAnomaly = 0 and elongation = 0, the distance terms sum to -0.58 - 0.46 = -1.04
        // before scaling.
        dist += -0.46 * TrigMath.cos(2 * elongation)

        // toPolar returns latitude first and longitude second, which is why the pair is read in
        // this order.
        val polar = Planets.toPolar(cx, cy, cz)
        val lon0 = polar.second
        val lat0 = polar.first
        val r0 = sqrt(cx * cx + cy * cy + cz * cz)
        val lond = lon0 + lon
        val latd = lat0 + lat
        // The distance correction is divided by the same auRatio used for the semi-major axis, so
        // it is in the same units as r0.
        val rd = r0 + dist / Planets.auRatio()
        return Vector3(
            rd * TrigMath.cos(lond) * TrigMath.cos(latd),
            rd * TrigMath.sin(lond) * TrigMath.cos(latd),
            rd * TrigMath.sin(latd)
        )
    }
}
