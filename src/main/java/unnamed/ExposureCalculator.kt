/*
 * Turns each exposure stop into camera settings. The scene's EV fixes the one setting being
 * solved, and the other settings stay as the context gives them. compute and computeAlternate
 * share samples and differ only in which setting is solved and which step table snaps it. The
 * Rules passed in should come from rulesFor for the same mode as the context, because each step
 * table fits only its own setting.
 */
package unnamed

import app.camera.PanoramaCalculator
import app.ephemeris.ExposureController
import app.ephemeris.ExposureController.PrimaryMode
import app.overlay.ShootState
import kotlin.math.abs
import kotlin.math.ln
import kotlin.math.pow

/**
 * The settings for each stop of an exposure plan: the setting that follows the scene is worked out
 * from the stop's EV (at ISO 100: EV = log2(N²/t) - log2(ISO/100)) and taken from the camera's
 * steps; the EV that step gives more or less than the scene wants is the sample's compensation.
 */
object ExposureCalculator {

    /** The steps a setting can take (f-numbers, shutter speeds in s, ISO ratings), ascending. */
    class Rules(val steps: DoubleArray, val alternateSteps: DoubleArray)

    /** The camera's settings as the plan's camera dialogs left them. */
    fun currentContext(): ExposureContext =
        ExposureContext(ExposureController.primary, ShootState.defaultAperture, ShootState.shutterSpeed, ShootState.maxCount)

    /** The steps of the setting that follows the scene for kind, and of its alternate (solved). */
    fun rulesFor(kind: PrimaryMode): Rules = Rules(stepsOf(solved(kind)), stepsOf(alternate(kind)))

    /** The samples of the stops (those at or after from, when given) with kind's setting following the scene. */
    fun compute(settings: ExposureContext, stops: List<ExposureStop>, rules: Rules, from: Long?): List<ExposureSample> =
        samples(settings, solved(settings.kind), rules.steps, stops, from)

    /** As compute, with the alternate setting following the scene instead (ISO, or the shutter speed for ISO). */
    fun computeAlternate(settings: ExposureContext, stops: List<ExposureStop>, rules: Rules, from: Long?): List<ExposureSample> =
        samples(settings, alternate(settings.kind), rules.alternateSteps, stops, from)

    /**
     * Aperture and ISO modes solve for themselves; every other mode solves for the shutter speed.
     */
    private fun solved(kind: PrimaryMode) = if (kind == PrimaryMode.Aperture || kind == PrimaryMode.ISO) kind else PrimaryMode.ShutterSpeed

    /**
     * The alternate is ISO, unless ISO is already the solved setting, in which case it is the
     * shutter speed.
     */
    private fun alternate(kind: PrimaryMode) = if (solved(kind) == PrimaryMode.ISO) PrimaryMode.ShutterSpeed else PrimaryMode.ISO

    private fun stepsOf(kind: PrimaryMode): DoubleArray = when (kind) {
        // f-numbers from the table at stopsPerStep spacing, kept between f/1 and f/64 with
        // duplicates removed.
        PrimaryMode.Aperture -> (0..100).map { PanoramaCalculator.tableValue(app.camera.ExposureCalculator.stopsPerStep, it) }
            .filter { it in 1.0..64.0 }.distinct().toDoubleArray()
        PrimaryMode.ISO -> PanoramaCalculator.levelsArray().map { it.toDouble() }.toDoubleArray()
        else -> app.camera.ExposureCalculator.shutterSeconds
    }

    /**
     * Stops earlier than from are dropped and the rest are sorted by time. Each sample keeps its
     * stop's name.
     */
    private fun samples(settings: ExposureContext, kind: PrimaryMode, steps: DoubleArray, stops: List<ExposureStop>, from: Long?): List<ExposureSample> =
        stops.filter { from == null || it.event >= from }.sortedBy { it.event }.map { stop ->
            val ev = stop.value
            // The settings as set; only the solved one is replaced below.
            var aperture = settings.aperture
            var shutter = settings.shutterSpeed
            var iso = settings.iso.toDouble()
            // the exact value, then the nearest step (in stops)
            when (kind) {
                // N = √(t·2^EV·ISO/100). For example, EV 12 at 1/125 s and ISO 100 gives √32.77 ≈
                // 5.72, which is then snapped to a step.
                PrimaryMode.Aperture -> aperture = nearest(steps, (shutter * 2.0.pow(ev) * iso / 100).pow(0.5))
                // ISO = 100·N²/(t·2^EV). For example, f/8 at 1/125 s and EV 10 gives 6400/8.192 ≈
                // 781.
                PrimaryMode.ISO -> iso = nearest(steps, 100 * aperture * aperture / (shutter * 2.0.pow(ev)))
                else -> shutter = nearest(steps, aperture * aperture * 100 / (iso * 2.0.pow(ev)))
            }
            // given is worked out from the snapped settings, so ev − given is what snapping left
            // over. For example, ev 12 and given 11.7 leave 0.3.
            val given = PanoramaCalculator.log2Ratio(aperture, shutter) - PanoramaCalculator.log2Percent(iso.toInt())
            ExposureSample(stop.event, stop.target, ev, ExposureSample.Settings(aperture, shutter, iso.toInt(), ev - given))
        }

    /**
     * Nearest on a log scale, that is, in stops. For 5.72, the step 5.6 wins over 6.3 (0.021
     * against 0.097). An empty table returns the exact value.
     */
    private fun nearest(steps: DoubleArray, value: Double): Double =
        steps.minByOrNull { abs(ln(it) - ln(value)) } ?: value
}
