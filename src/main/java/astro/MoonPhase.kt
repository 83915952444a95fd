/*
 * Names a phase from a lit percentage by testing the shared limits in a fixed order; elongation
 * only chooses between the waxing and waning names.
 */
package astro

/**
 * Named phases of the moon by lit percentage; the waxing and waning ones share the limits of
 * Crescent, Quarter and Gibbous.
 */
enum class MoonPhase(private val lower: Double, private val upper: Double) {
    New(0.0, 1.0),
    WaxingCrescent(1.0, 49.0),
    FirstQuarter(49.0, 51.0),
    WaxingGibbous(51.0, 99.0),
    Full(99.0, 100.0),
    WaningGibbous(51.0, 99.0),
    LastQuarter(49.0, 51.0),
    WaningCrescent(1.0, 49.0),
    Crescent(1.0, 49.0),
    Quarter(49.0, 51.0),
    Gibbous(51.0, 99.0);

    fun lowerLimit(): Double = lower
    fun upperLimit(): Double = upper

    companion object {
        /**
         * The phase for a lit percentage and the moon's elongation in longitude (0..360 degrees,
         * below 180 while waxing).
         */
        fun fromIllumination(illumination: Double, elongation: Double): MoonPhase {
            // Elongation is folded into 0..360 first, so -90 counts as 270 and is waning.
            val waxing = ((elongation % 360.0) + 360.0) % 360.0 < 180.0
            // Order matters here: New and Full are tested first, and after that each band checks
            // only its upper limit. So 50 lands in the quarter band and 99 gives Full.
            return when {
                illumination < New.upper -> New
                illumination >= Full.lower -> Full
                illumination < Crescent.upper -> if (waxing) WaxingCrescent else WaningCrescent
                illumination < Quarter.upper -> if (waxing) FirstQuarter else LastQuarter
                else -> if (waxing) WaxingGibbous else WaningGibbous
            }
        }
    }
}
