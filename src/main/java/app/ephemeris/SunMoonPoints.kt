/*
 * Projects the sun, the moon and a TransitCache entry onto ground points for three configurable
 * altitudes around a position, and keeps the results for the getters. update() is the only writer
 * of those results. needsUpdate lets it run only after a move, after the one-minute window, or
 * after an altitude change, and update() records its inputs before recomputing. For each of the
 * low, mid and high altitudes it derives a zero-elevation distance, a scale and a cutoff. For each
 * body above its threshold it also derives a distance along the body's elevation and a destination
 * point along its azimuth. A body below its threshold leaves NaN distances and null points.
 */
package app.ephemeris

import app.camera.DateUtils
import app.camera.GeodesicCalculator
import app.camera.PanoramaCalculator
import app.geo.LatLng2

object SunMoonPoints {
    /**
     * Returns the object itself, so callers can also reach it as SunMoonPoints.instance.
     */
    val instance: SunMoonPoints get() = this

    @Transient
    private var lastAltitudeHigh: Double = 0.0

    @Transient
    private var lastAltitudeLow: Double = 0.0

    @Transient
    private var lastAltitudeMid: Double = 0.0

    @Transient
    private var lastLatLng: LatLng2? = null

    /**
     * Null until the first update; needsUpdate passes it to DateUtils.isWithinOneMinute as is.
     */
    @Transient
    private var lastUpdate: Long? = null

    /**
     * Default altitudes of 2000, 4000 and 6000 are in the same unit that update() passes to
     * groundDistanceAt and angleForHeight.
     */
    var altitudeHigh: Double = 6000.0
        @JvmName("altitudeHighValue") get
        @JvmName("altitudeHighValue") set

    fun getAltitudeHigh(): Double = altitudeHigh

    /**
     * A new altitude takes effect at the next update(), because needsUpdate compares it with the
     * value last used.
     */
    fun setAltitudeHigh(value: Double) {
        altitudeHigh = value
    }

    var altitudeLow: Double = 2000.0
        @JvmName("altitudeLowValue") get
        @JvmName("altitudeLowValue") set

    fun getAltitudeLow(): Double = altitudeLow

    fun setAltitudeLow(value: Double) {
        altitudeLow = value
    }

    var altitudeMid: Double = 4000.0
        @JvmName("altitudeMidValue") get
        @JvmName("altitudeMidValue") set

    fun getAltitudeMid(): Double = altitudeMid

    fun setAltitudeMid(value: Double) {
        altitudeMid = value
    }

    /**
     * Each scale comes from angleForHeight, and its cutoff is radiansToMeters of 1.5 times that
     * scale.
     */
    private var highCutoff: Double = 0.0

    private var highScale: Double = 0.0

    private var lowCutoff: Double = 0.0

    private var lowScale: Double = 0.0

    private var midCutoff: Double = 0.0

    private var midScale: Double = 0.0

    /**
     * NaN and null mean either that no update has run yet or that the body was below its threshold
     * at the last update. Getter callers must handle both.
     */
    private var moonHighAlt: Double = Double.NaN

    private var moonLowAlt: Double = Double.NaN

    private var moonMidAlt: Double = Double.NaN

    private var moonPointHigh: LatLng2? = null

    private var moonPointLow: LatLng2? = null

    private var moonPointMid: LatLng2? = null

    var mode: SkyMode = SkyMode.Auto
        @JvmName("modeValue") get
        @JvmName("modeValue") set

    fun getMode(): SkyMode = mode

    fun setMode(value: SkyMode) {
        mode = value
    }

    private var nightHighAlt: Double = Double.NaN

    private var nightLowAlt: Double = Double.NaN

    private var nightMidAlt: Double = Double.NaN

    private var nightPointHigh: LatLng2? = null

    private var nightPointLow: LatLng2? = null

    private var nightPointMid: LatLng2? = null

    /**
     * The sun, moon and night fields ending in Alt hold groundDistanceAt(altitude, elevation)
     * results, which update() passes to refineDestination as the distance.
     */
    private var sunHighAlt: Double = Double.NaN

    /**
     * The Distance fields use elevation 0.0 and are refreshed on every update, whatever the sun's
     * position.
     */
    private var sunHighDistance: Double = 0.0

    private var sunLowAlt: Double = Double.NaN

    private var sunLowDistance: Double = 0.0

    private var sunMidAlt: Double = Double.NaN

    private var sunMidDistance: Double = 0.0

    private var sunPointHigh: LatLng2? = null

    private var sunPointLow: LatLng2? = null

    private var sunPointMid: LatLng2? = null

    /**
     * Checks if current geographical positions require geometric updates.
     */
    private fun needsUpdate(pos: LatLng2, currentTime: Long): Boolean {
        // Condition 0: the position has moved by 10.0 or more since the last update
        val isMoved = lastLatLng?.let { last ->
            GeodesicCalculator.geodesicDistance(pos, last) >= 10.0
        } ?: true

        // Condition 1: the last update is no longer recent enough
        val isTimeElapsed = !DateUtils.isWithinOneMinute(lastUpdate, currentTime)

        // Condition 2: the configured altitudes have changed since the last update
        val altitudesChanged = (lastAltitudeLow != altitudeLow) ||
                (lastAltitudeMid != altitudeMid) ||
                (lastAltitudeHigh != altitudeHigh)

        // Any one condition is enough. The first call always passes, because lastLatLng is null
        // and isMoved defaults to true.
        return isMoved || isTimeElapsed || altitudesChanged
    }

    /**
     * These getters only read the values cached by the last update(); none of them triggers a
     * recomputation.
     */
    fun getHighCutoff(): Double = highCutoff

    fun getHighScale(): Double = highScale


    fun getSunHighDistance(): Double = sunHighDistance

    fun getNightHighAlt(): Double = nightHighAlt

    fun getNightPointHigh(): LatLng2? = nightPointHigh

    fun getMoonHighAlt(): Double = moonHighAlt

    fun getMoonPointHigh(): LatLng2? = moonPointHigh

    fun getSunHighAlt(): Double = sunHighAlt

    fun getSunPointHigh(): LatLng2? = sunPointHigh

    fun getLowCutoff(): Double = lowCutoff

    fun getLowScale(): Double = lowScale


    fun getSunLowDistance(): Double = sunLowDistance

    fun getNightLowAlt(): Double = nightLowAlt

    fun getNightPointLow(): LatLng2? = nightPointLow

    fun getMoonLowAlt(): Double = moonLowAlt

    fun getMoonPointLow(): LatLng2? = moonPointLow

    fun getSunLowAlt(): Double = sunLowAlt

    fun getSunPointLow(): LatLng2? = sunPointLow

    fun getMidCutoff(): Double = midCutoff

    fun getMidScale(): Double = midScale


    fun getSunMidDistance(): Double = sunMidDistance

    fun getNightMidAlt(): Double = nightMidAlt

    fun getNightPointMid(): LatLng2? = nightPointMid

    fun getMoonMidAlt(): Double = moonMidAlt

    fun getMoonPointMid(): LatLng2? = moonPointMid

    fun getSunMidAlt(): Double = sunMidAlt

    fun getSunPointMid(): LatLng2? = sunPointMid






    /**
     * Call with the current position and time. When the gate passes, every cached value is
     * replaced in this order: gate inputs, zero-elevation distances, scales, cutoffs, then sun,
     * moon and transit results.
     */
    fun update(latLng: LatLng2, currentTime: Long) {
        // Evaluate our gate before running heavier subroutines
        if (!needsUpdate(latLng, currentTime)) return

        // Remember the inputs of this update
        lastUpdate = currentTime
        // Inputs are stored before any computation. A later call with the same inputs inside the
        // minute therefore returns early, even if this run stopped partway.
        lastLatLng = latLng.copy()
        lastAltitudeLow = altitudeLow
        lastAltitudeMid = altitudeMid
        lastAltitudeHigh = altitudeHigh

        // Elevation 0.0 gives each altitude's distance along the horizon; the default altitudes
        // 2000.0, 4000.0 and 6000.0 are passed as they are.
        sunLowDistance = PanoramaCalculator.groundDistanceAt(altitudeLow, 0.0)
        sunMidDistance = PanoramaCalculator.groundDistanceAt(altitudeMid, 0.0)
        sunHighDistance = PanoramaCalculator.groundDistanceAt(altitudeHigh, 0.0)

        lowScale = PanoramaCalculator.angleForHeight(altitudeLow)
        midScale = PanoramaCalculator.angleForHeight(altitudeMid)
        highScale = PanoramaCalculator.angleForHeight(altitudeHigh)

        lowCutoff = PanoramaCalculator.radiansToMeters(lowScale * 1.5)
        midCutoff = PanoramaCalculator.radiansToMeters(midScale * 1.5)
        highCutoff = PanoramaCalculator.radiansToMeters(highScale * 1.5)

        val sunCalc = PlanSettings.sunCalc
        val currentSunAlt = sunCalc.sunAltitude()

        // Below -0.83 degrees every sun distance becomes NaN and every sun point becomes null.
        if (currentSunAlt >= -0.83) {
            sunLowAlt = PanoramaCalculator.groundDistanceAt(altitudeLow, currentSunAlt)
            sunMidAlt = PanoramaCalculator.groundDistanceAt(altitudeMid, currentSunAlt)
            sunHighAlt = PanoramaCalculator.groundDistanceAt(altitudeHigh, currentSunAlt)

            // Each point lies the computed distance from latLng along the current sun azimuth.
            // Elements 0 and 1 of the result feed LatLng2.create in that order.
            var refinedLoc =
                GeodesicCalculator.refineDestination(latLng, sunLowAlt, sunCalc.sunAzimuth())
            sunPointLow = LatLng2.create(refinedLoc[0], refinedLoc[1])

            refinedLoc =
                GeodesicCalculator.refineDestination(latLng, sunMidAlt, sunCalc.sunAzimuth())
            sunPointMid = LatLng2.create(refinedLoc[0], refinedLoc[1])

            refinedLoc =
                GeodesicCalculator.refineDestination(latLng, sunHighAlt, sunCalc.sunAzimuth())
            sunPointHigh = LatLng2.create(refinedLoc[0], refinedLoc[1])
        } else {
            sunLowAlt = Double.NaN
            sunPointLow = null
            sunMidAlt = Double.NaN
            sunPointMid = null
            sunHighAlt = Double.NaN
            sunPointHigh = null
        }

        val currentMoonAlt = sunCalc.moonAltitude()

        // The moon's threshold is 0.0, not the sun's -0.83, so a moon between those altitudes is
        // treated as down.
        if (currentMoonAlt >= 0.0) {
            moonLowAlt = PanoramaCalculator.groundDistanceAt(altitudeLow, currentMoonAlt)
            moonMidAlt = PanoramaCalculator.groundDistanceAt(altitudeMid, currentMoonAlt)
            moonHighAlt = PanoramaCalculator.groundDistanceAt(altitudeHigh, currentMoonAlt)

            var refinedMoonLoc =
                GeodesicCalculator.refineDestination(
                    latLng,
                    moonLowAlt,
                    sunCalc.moonAzimuth()
                )
            moonPointLow = LatLng2.create(refinedMoonLoc[0], refinedMoonLoc[1])

            refinedMoonLoc =
                GeodesicCalculator.refineDestination(
                    latLng,
                    moonMidAlt,
                    sunCalc.moonAzimuth()
                )
            moonPointMid = LatLng2.create(refinedMoonLoc[0], refinedMoonLoc[1])

            refinedMoonLoc =
                GeodesicCalculator.refineDestination(
                    latLng,
                    moonHighAlt,
                    sunCalc.moonAzimuth()
                )
            moonPointHigh = LatLng2.create(refinedMoonLoc[0], refinedMoonLoc[1])
        } else {
            moonLowAlt = Double.NaN
            moonPointLow = null
            moonMidAlt = Double.NaN
            moonPointMid = null
            moonHighAlt = Double.NaN
            moonPointHigh = null
        }

        val activeTransit = TransitCache
        // Transit points need both the entry at or above 0 degrees and the sun at or below -12
        // degrees. Otherwise, including in brighter twilight, all of them are cleared.
        if ((activeTransit.entry.altitude >= 0.0) && currentSunAlt <= -12.0) {
            nightLowAlt = PanoramaCalculator.groundDistanceAt(altitudeLow, activeTransit.entry.altitude)
            nightMidAlt = PanoramaCalculator.groundDistanceAt(altitudeMid, activeTransit.entry.altitude)
            nightHighAlt = PanoramaCalculator.groundDistanceAt(altitudeHigh, activeTransit.entry.altitude)

            var refinedGaLoc = GeodesicCalculator.refineDestination(
                latLng,
                nightLowAlt,
                activeTransit.entry.azimuth
            )
            nightPointLow = LatLng2.create(refinedGaLoc[0], refinedGaLoc[1])

            refinedGaLoc = GeodesicCalculator.refineDestination(
                latLng,
                nightMidAlt,
                activeTransit.entry.azimuth
            )
            nightPointMid = LatLng2.create(refinedGaLoc[0], refinedGaLoc[1])

            refinedGaLoc = GeodesicCalculator.refineDestination(
                latLng,
                nightHighAlt,
                activeTransit.entry.azimuth
            )
            nightPointHigh = LatLng2.create(refinedGaLoc[0], refinedGaLoc[1])
        } else {
            nightLowAlt = Double.NaN
            nightPointLow = null
            nightMidAlt = Double.NaN
            nightPointMid = null
            nightHighAlt  = Double.NaN
            nightPointHigh = null
        }
    }

    enum class SkyMode {
        Auto, Sun, Moon, MWC
    }
}
