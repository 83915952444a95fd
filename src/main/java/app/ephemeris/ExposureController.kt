/*
 * Turns sun and moon positions into a target exposure value, then solves one camera setting in
 * ShootState from it. apply() drives everything. Filter mode only rescales the shutter. Scene mode
 * first fills targetEv through computeTargetEv and computeMoonEv, and the branch for primary then
 * writes a setting or back-solves targetEv or compensationEv. Inputs and results are this object's
 * mutable fields, so callers set mode, primary and the scene fields before apply(). A targetEv of
 * -20.0 marks a scene with nothing to expose.
 */
package app.ephemeris

import app.camera.ExposureCalculator
import app.camera.PanoramaCalculator
import app.overlay.ShootState
import app.calendar.TimeUtils
import astro.MoonPhase
import kotlin.math.max
import kotlin.math.min
import kotlin.math.pow
import kotlin.math.roundToInt

object ExposureController {

    /**
     * fromCode looks entries up by primaryCode, so codes must stay unique; altCode returns the
     * same number.
     */
    enum class ExposureMode(val primaryCode: Int) {
        Input(0),
        Filter(5),
        Scene(1),
        Incident(2),
        Reflected(3),
        Picture(4);

        val altCode: Int
            get() = primaryCode

        companion object {
            /**
             * Any code with no matching entry, e.g. 9, maps to Input.
             */
            fun fromCode(code: Int): ExposureMode = entries.find { it.primaryCode == code } ?: Input
        }
    }

    enum class PrimaryMode {
        ShutterSpeed, Aperture, ISO, Filter, EV, Compensation
    }

    enum class SceneType {
        Landscape, Skyline, Moon, Stars
    }

    /**
     * computeTargetEv subtracts the ordinal from the daytime cap of 15, so the order matters:
     * Clear caps at 15 and Overcast at 12.
     */
    enum class SkyCondition {
        Clear, PartlyCloudy, Cloudy, Overcast
    }


    var mode: ExposureMode = ExposureMode.Input
    var isLocked: Boolean = false
    var targetEv: Double = 15.0
    var compensationEv: Double = 0.0
    var primary: PrimaryMode = PrimaryMode.ShutterSpeed
    var skyCondition: SkyCondition = SkyCondition.Clear
    var sceneType: SceneType = SceneType.Landscape
    /**
     * apply() uses this directly as stops in Filter mode, but subtracts it from the EV balance
     * only while isFilterActive is true.
     */
    var filterEv: Double = 0.0
    var isFilterActive: Boolean = false
    var lastEv: Double = 0.0          // trail length read when the Moon or Stars scene EV was last computed
    var isAutoExposure: Boolean = false

    /**
     * Restores every field except isAutoExposure to its declared initial value.
     */
    fun reset() {
        mode = ExposureMode.Input
        isLocked = false
        targetEv = 15.0
        compensationEv = 0.0
        primary = PrimaryMode.ShutterSpeed
        skyCondition = SkyCondition.Clear
        sceneType = SceneType.Landscape
        filterEv = 0.0
        isFilterActive = false
        lastEv = 0.0
    }

    // ── Scene EV computation ───────────────────────────────────────────────────

    private fun computeTargetEv(
        sunAlt: Double, moonAlt: Double,
        eastHorizon: Double, centerHeading: Double,
        moonPhase: MoonPhase?, moonIllum: Double,
        sky: SkyCondition, scene: SceneType?
    ): Double {
        // The sun's altitude is checked first. At or above -0.83 degrees, the usual sunrise and
        // sunset altitude, the day branches cap the panorama estimate at 15 minus the sky ordinal.
        // Below it, Landscape falls to a floor set by the moon and Skyline falls toward 1.0. A
        // null scene gives 0.0.
        val s = sky.ordinal
        return when (scene) {
            SceneType.Landscape -> if (sunAlt >= -0.83) {
                min(
                    15 - s.toDouble(),
                    PanoramaCalculator.log2Steps(PanoramaCalculator.estimateWidth(sunAlt, eastHorizon, centerHeading))
                )
            } else if (sunAlt < -0.83) {
                // The estimate is clamped to at least -6, then raised to the moon floor. Example:
                // a full moon above 40 degrees with an estimate of -5 yields max(-3, -5) = -3.
                val pano = max(
                    -6.0,
                    PanoramaCalculator.log2Steps(PanoramaCalculator.estimateWidth(sunAlt, eastHorizon, centerHeading))
                )
                // lower EV limit, set by the moon's altitude and phase
                val moonFloor = when {
                    moonAlt > 40.0 -> when (moonPhase) {
                        MoonPhase.Full -> -3.0
                        MoonPhase.WaningGibbous, MoonPhase.WaxingGibbous,
                        MoonPhase.FirstQuarter, MoonPhase.LastQuarter -> -4.0
                        MoonPhase.WaxingCrescent, MoonPhase.WaningCrescent -> -5.0
                        else -> -6.0
                    }
                    // Between 10 and 40 degrees each phase group sits one stop lower. At or below
                    // 10 degrees, or for any phase not listed, the floor stays at -6.
                    moonAlt > 10.0 -> when (moonPhase) {
                        MoonPhase.Full, MoonPhase.WaningGibbous, MoonPhase.WaxingGibbous -> -4.0
                        MoonPhase.FirstQuarter, MoonPhase.LastQuarter,
                        MoonPhase.WaxingCrescent, MoonPhase.WaningCrescent -> -5.0
                        else -> -6.0
                    }
                    else -> -6.0
                }
                max(moonFloor, pano)
            } else 1.0

            SceneType.Skyline -> when {
                sunAlt >= -0.83 -> min(
                    15 - s.toDouble(),
                    PanoramaCalculator.log2Steps(PanoramaCalculator.estimateWidth(sunAlt, eastHorizon, centerHeading))
                )
                sunAlt >= -9.0 ->
                    max(1.0, PanoramaCalculator.log2Steps(PanoramaCalculator.estimateWidth(sunAlt, eastHorizon, centerHeading)))
                else -> 1.0
            }

            SceneType.Moon -> {
                lastEv = PhotoPlanCache.currentTrailLength()
                // A moon below -0.83 degrees returns the -20.0 marker that apply() turns into
                // fixed settings.
                if (moonAlt >= -0.83) computeMoonEv(moonAlt, sunAlt, moonPhase, moonIllum) else -20.0
            }

            SceneType.Stars -> {
                lastEv = PhotoPlanCache.currentTrailLength()
                val now = TimeUtils.currentTimeMillis()
                // The result is -5.0 only while now lies strictly between the cached rise and set
                // times. A missing time or any moment outside that window gives -20.0.
                if (PhotoPlanCache.riseTime != null && now > PhotoPlanCache.riseTime!! &&
                    PhotoPlanCache.setTime != null && now < PhotoPlanCache.setTime!!
                ) {
                    -5.0
                } else -20.0
            }

            null -> 0.0
        }
    }

    /**
     * Evaluates a fifth-degree polynomial in illumFrac and subtracts an altitude penalty; at
     * illumFrac 0 the polynomial alone is -0.122690118.
     */
    private fun computeMoonEv(moonAlt: Double, sunAlt: Double, phase: MoonPhase?, illumFrac: Double): Double {
        // The moon's illuminated part, in percent (SunTimesResult.moonIllumination).
        val illumBase = illumFrac
        val illumSq = illumBase * illumBase
        val illumCube = illumSq * illumBase
        val illumQuad = illumCube * illumBase
        // There is no penalty above 20 degrees. Below that the penalty is 14 minus a quadratic:
        // 1.7013 at 10 degrees, 5.9283 at 0 degrees and 0.0143 at 20 degrees, so the step to zero
        // is small.
        val altBracket = when {
            moonAlt > 20.0 -> 0.0
            else -> 14 - (-0.0127 * moonAlt * moonAlt + moonAlt * 0.5497 + 8.0717)
        }
        return illumQuad * illumBase * 1.41125169e-08 - illumQuad * 4.42687316e-06 + illumCube * 0.000530319816 -
                illumSq * 0.030526751 + illumBase * 0.909577946 - 0.122690118 - altBracket
    }

    // ── Apply back-calculation ─────────────────────────────────────────────────

    fun apply() {

        // Filter mode skips the EV logic: the shutter becomes the saved pre-filter shutter times
        // 2^filterEv, so 3 stops multiply it by 8.
        if (mode == ExposureMode.Filter) {
            ShootState.shutterSpeed = ShootState.shutterSpeedBefore * 2.0.pow(filterEv)
            return
        }
        // Compute targetEv from live data when in a computed exposure mode
        if (mode == ExposureMode.Scene) {
            val sunCalc = PlanSettings.sunCalc
            val riseSetCalc = PlanSettings.riseSetCalc
            val sunAlt = sunCalc.sunAltitude()
            val moonAlt = sunCalc.moonAltitude()
            // A sun azimuth above 180 degrees selects eastHorizon; any other azimuth selects
            // westHorizon. Panoramas aim from centerHeading and single frames from headingAngle.
            val currentHeading =
                if (sunCalc.sunAzimuth() > 180.0) riseSetCalc.eastHorizon() else riseSetCalc.westHorizon()
            val shootState = ShootState
            var direction =
                (if (shootState.isPanorama) shootState.centerHeading else shootState.headingAngle).toDouble()

            targetEv = computeTargetEv(
                sunAlt, moonAlt, currentHeading, direction,
                sunCalc.moonPhase, sunCalc.moonIllumination(), skyCondition, sceneType
            )
        } else if (mode == ExposureMode.Input) {
            if (targetEv == -20.0) targetEv = 15.0 // clear the -20.0 marker left by a scene computation
        }

        val filterAdj = if (isFilterActive) filterEv else 0.0
        val state = ShootState

        // The ShutterSpeed, EV and Compensation branches each solve one balance for a different
        // term: targetEv - compensationEv - filterAdj + log2Percent(maxCount) =
        // log2Ratio(defaultAperture, shutterSpeed). Aperture passes the same left side to
        // apertureForEv, and ISO solves it as a power of two over base 100.
        when (primary) {
            PrimaryMode.ShutterSpeed -> {
                if (targetEv == -20.0) {
                    state.shutterSpeed = 30.0
                    return
                }
                val sq = PanoramaCalculator.log2Percent(state.maxCount)
                state.shutterSpeed = PanoramaCalculator.scaleByPow2(
                    targetEv - compensationEv + sq - filterAdj,
                    state.defaultAperture
                )
            }

            PrimaryMode.Aperture -> {
                if (targetEv == -20.0) {
                    state.defaultAperture = 1.0
                    return
                }
                val sq = PanoramaCalculator.log2Percent(state.maxCount)
                val nudged = targetEv - compensationEv + sq - filterAdj
                val ap = PanoramaCalculator.apertureForEv(nudged, state.shutterSpeed)
                // An aperture strictly between 0.8 and ExposureCalculator.maxIso snaps to the
                // stopsPerStep entry at or above it. Values outside that range pass through
                // unrounded.
                if (ap > 0.8 && ap < ExposureCalculator.maxIso) {
                    val idx = PanoramaCalculator.indexAtOrAbove(ExposureCalculator.stopsPerStep, ap)
                    state.defaultAperture = PanoramaCalculator.tableValue(ExposureCalculator.stopsPerStep, idx)
                } else state.defaultAperture = ap
            }

            PrimaryMode.ISO -> {
                if (targetEv == -20.0) {
                    state.maxCount = ExposureCalculator.maxPixelCount
                    return
                }
                // Example: with log2Ratio equal to targetEv and no compensation or filter, rawIso
                // is 100 * 2^0 = 100 before nearestLevel snaps it.
                val rawIso = 100 *
                        2.0.pow(PanoramaCalculator.log2Ratio(state.defaultAperture, state.shutterSpeed) + compensationEv - targetEv + filterAdj)
                state.maxCount = PanoramaCalculator.nearestLevel(rawIso.roundToInt())
            }

            PrimaryMode.Filter -> {
                // The value stays -1.0 under the marker or when the settings already give more EV
                // than wanted. Otherwise it becomes wantedEv - settingsEv.
                var filterEvNew = -1.0
                if (targetEv != -20.0) {
                    val wantedEv = targetEv - compensationEv
                    val settingsEv = PanoramaCalculator.log2Ratio(state.defaultAperture, state.shutterSpeed) -
                            PanoramaCalculator.log2Percent(state.maxCount)
                    if (wantedEv >= settingsEv) filterEvNew = wantedEv - settingsEv
                }
                filterEv = filterEvNew
                // Any nonzero result, including -1.0, switches the filter on; only an exact 0.0
                // switches it off.
                isFilterActive = filterEv != 0.0
            }

            PrimaryMode.EV ->
                targetEv = PanoramaCalculator.log2Ratio(state.defaultAperture, state.shutterSpeed) - PanoramaCalculator.log2Percent(state.maxCount) + compensationEv + filterAdj

            PrimaryMode.Compensation ->
                compensationEv = PanoramaCalculator.log2Percent(state.maxCount) + targetEv - filterAdj - PanoramaCalculator.log2Ratio(state.defaultAperture, state.shutterSpeed)
        }
    }
}
