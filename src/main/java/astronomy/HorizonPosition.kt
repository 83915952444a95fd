package astronomy

import app.geo.Angles
import kotlin.math.abs
import kotlin.math.asin

/**
 * Horizon coordinates of a body for a given location and Julian day.
 *
 * Computes altitude and azimuth (degrees) from the body's position, the local
 * sidereal time and the observer latitude; bodies within 6 degrees of the
 * horizon receive the refraction correction, scaled linearly to zero at 6 degrees.
 *
 * @param position Position of the body
 * @param location Observer position
 * @param jd Julian day
 * @param refractionCorrection Refraction correction in arcminutes
 */
class HorizonPosition(
    position: SkyCoordinate?,
    location: SkyCoordinate,
    jd: Double,
    refractionCorrection: Double,
) {
    var altitude: Double = 0.0
        private set
    var azimuth: Double = 0.0
        private set

    init {
        // Sidereal time is in hours; dividing longitude by 15 turns degrees into hours.
        val st = Planets.greenwichSiderealTime(jd) + location.longitude / 15.0
        // The position longitude is subtracted directly, so it must be in the same hour unit as
        // the sidereal time.
        var angle = st - position!!.longitude
        angle = TrigMath.wrapSignedDegrees(angle)
        val sinLat = TrigMath.sin(location.latitude)
        val cosLat = TrigMath.cos(location.latitude)
        val sinAng = TrigMath.sinDeg(angle)
        val cosAng = TrigMath.cosDeg(angle)
        val sinDec = TrigMath.sin(position.latitude)
        val cosDec = TrigMath.cos(position.latitude)

        val sinAlt = sinLat * sinDec + cosLat * cosDec * cosAng
        val absSinAlt = abs(sinAlt)
        // Rounding can push the sine just past 1; beyond 1.000001 the input is treated as invalid
        // and both values stay 0.
        if (absSinAlt > 1.0) {
            // Slightly out of range from rounding: zenith or nadir; beyond that both stay zero.
            if (!(absSinAlt > 1.000001)) {
                altitude = if (sinAlt < 0.0) -90.0 else 90.0
                azimuth = 180.0
            }
        } else {
            altitude = Angles.toDegrees(asin(sinAlt))
            val horizonOffset = abs(altitude)
            // The correction falls linearly, for example 34 arcminutes at 3 degrees altitude
            // lowers it by 34/60 × 0.5 ≈ 0.283 degrees.
            if (horizonOffset < 6.0 && refractionCorrection != 0.0)
                altitude -= (refractionCorrection / 60.0) * ((6.0 - horizonOffset) / 6.0)

            val cosAz = cosLat * sinDec - sinLat * cosDec * cosAng
            val sinAz = -cosDec * sinAng
            // The azimuth is wrapped to the range 0 to 360 degrees.
            azimuth = TrigMath.normalizeDegrees(TrigMath.atan2(sinAz, cosAz))
        }
    }
}
