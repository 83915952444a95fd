package quarirel

import app.camera.DateUtils
import app.camera.GeodesicCalculator
import app.geo.LatLng2
import astro.MoonPhase
import astro.SolarCalculator
import astro.SunTimes

/**
 * Holds one run of SunTimesCalculator.calculate. Until it is filled in, location stays null, so
 * isNear reports it as stale.
 */
class SunTimesResult {
    var location: LatLng2? = null
    var time: Long? = null
    var setAzimuth = 0.0
    var riseAzimuth = -91.0
    var altitudeRise = 1.0
    var riseTime = -91.0
    var declination = 1.0
    var hourAngle = 0.0
    var setTime = 0.0
    var transitTime = 0.0
    var sunDistance = 0.0
    var elevationStart = 0.0
    var elevationEnd = 0.0
    var moonPhase: MoonPhase? = null
    var separationDelta = 0.0
    var equationOfTime = 0.0
    var twilightBegin = 0.0

    // The engine's values under the names the pages read: the slots above carry SAMPA's results
    // under other names (sun elevation and azimuth in riseTime and setTime, the moon's in
    // riseAzimuth and setAzimuth, the moon's distance in metres in twilightBegin, its elongation
    // in transitTime).
    val altitude get() = riseTime
    val azimuth get() = setTime
    val elevation get() = riseTime
    val nextElevation get() = riseAzimuth
    val nextAzimuth get() = setAzimuth
    val sunAltitude get() = riseTime
    val sunElevation get() = riseTime
    val sunAzimuth get() = setTime
    val sunDeclination get() = declination
    val moonAltitude get() = riseAzimuth
    val moonElevation get() = riseAzimuth
    val moonAzimuth get() = setAzimuth
    val moonDistance get() = twilightBegin
    /** The moon's declination, from its altitude and azimuth at the stored place. */
    val moonDeclination: Double
        get() {
            val lat = Math.toRadians(location?.latitude ?: return Double.NaN)
            val alt = Math.toRadians(moonAltitude)
            return Math.toDegrees(Math.asin(Math.sin(lat) * Math.sin(alt) +
                Math.cos(lat) * Math.cos(alt) * Math.cos(Math.toRadians(moonAzimuth))))
        }
    val moonIllumination get() = SunTimes.illuminationPercent(transitTime)
    /** The moon's elongation from the sun (degrees, 0 new, 180 full), which draws its phase. */
    val moonElongation get() = transitTime
    val yallopValue get() = separationDelta

    fun sunAltitude() = riseTime
    fun sunAzimuth() = setTime
    fun sunDistance() = sunDistance
    fun moonAltitude() = riseAzimuth
    fun moonAzimuth() = setAzimuth
    fun moonDistance() = twilightBegin
    fun moonIllumination() = moonIllumination

    /** The sun's apparent ecliptic longitude (degrees, 0-360) at the result's time; the meteor showers are dated by it. */
    fun getSolarLongitude(): Double {
        val centuries = ((time ?: return Double.NaN) / 86400000.0 - 10957.5) / 36525.0
        return (SolarCalculator().apparentLongitude(centuries) % 360 + 360) % 360
    }

    // Returns true when the stored result no longer matches the given position and time.
    fun isNear(
        latLng: LatLng2,
        time: Long
    ): Boolean {
        val resultLocation = this.location
        // Stale when nothing is stored, when the position has moved 10 or more in geodesic
        // distance, or when the time differs by more than one second.
        return resultLocation == null ||
                (GeodesicCalculator.geodesicDistance(
                    latLng, resultLocation
                )
                        >= 10.0 || !DateUtils.isWithinOneSecond(
                    time,
                    this.time
                ))
    }

    // ---- the sun's and the moon's discs as the view finder draws them ----
    /** The sun's angular radius (degrees). */
    val sunRadius get() = 0.26667
    /** The moon's angular radius (degrees) from its distance (metres); the mean distance before one is known. */
    val moonRadius: Double
        get() = Math.toDegrees(Math.asin(1737400.0 / (if (moonDistance > 0) moonDistance else 384400000.0)))
    /** Where the moon's lit side faces on the sky: the angle (degrees, clockwise from up) from the moon towards the sun. */
    val moonAngle get() = astro.AstroCalculator.getPositionAngle(sunElevation, sunAzimuth, moonElevation, moonAzimuth)
    /** The sun's and the moon's height over width as refraction flattens them near the horizon. */
    val sunHeightRatio get() = heightRatio(sunElevation, sunRadius)
    val moonHeightRatio get() = heightRatio(moonElevation, moonRadius)

    /** The lower limb is lifted more than the upper one (Bennett's refraction, arcminutes, of the apparent altitude). */
    private fun heightRatio(elevation: Double, radius: Double): Double {
        fun refraction(h: Double) = 1.0 / Math.tan(Math.toRadians(h + 7.31 / (h + 4.4))) / 60.0
        val lower = elevation - radius
        if (lower < -1.0) return 1.0
        return Math.max(0.0, 2 * radius - (refraction(lower) - refraction(elevation + radius))) / (2 * radius)
    }
}
