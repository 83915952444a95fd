/*
 * Thin aliases that hand the SAMPA request flags and the lit-percentage calculation on to
 * EventTimes and SunTimes, adding no logic.
 */
package astro

/** The flags asking the SAMPA engine for a position: plain, with the moon's phase, with distances. */
object BodyPosition {
    fun baseFlag() = EventTimes.flagStandard
    fun positionFlag() = EventTimes.flagExtra
    fun extraFlag() = EventTimes.flagRefraction
}

/** The moon's lit percentage for the sequence rows. */
object PositionCalculator {
    fun illuminationPercent(elongation: Double) = SunTimes.illuminationPercent(elongation)
}
