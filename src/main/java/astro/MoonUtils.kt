package astro

/** The moon's age and the visibility of a young crescent. */
object MoonUtils {
    /** Mean length of the moon's cycle of phases (days). */
    private const val SYNODIC_MONTH = 29.530588853

    /** Days since new moon, from the moon's elongation in longitude (0..360 degrees, as SAMPA gives it). */
    fun moonAge(elongation: Double): Double = ((elongation % 360.0 + 360.0) % 360.0) / 360.0 * SYNODIC_MONTH

    /** Yallop's visibility class of a crescent for its q value: 0 (A, easily seen) to 5 (F, not seen). */
    fun yallopCriteria(q: Double): Int = SunTimes.twilightCategory(q)
}
