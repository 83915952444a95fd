/*
 * Names each finder target as a rise-or-set choice plus an optional moon phase; mode sorts the
 * targets into the sun and the moon.
 */
package quarirel

import astro.MoonPhase

/**
 * What the finder looks for: the sun or moon rising or setting, or the moon rising or setting in
 * a phase (the plain names take waxing and waning alike).
 */
enum class FinderTarget(private val rising: Boolean, private val phase: MoonPhase?) {
    Sunrise(true, null),
    Sunset(false, null),
    Moonrise(true, null),
    Moonset(false, null),
    /**
     * Every phase target is built with rising true, so calcMode reports a rising for all of them.
     */
    NewMoon(true, MoonPhase.New),
    CrescentMoon(true, MoonPhase.Crescent),
    QuarterMoon(true, MoonPhase.Quarter),
    GibbousMoon(true, MoonPhase.Gibbous),
    FullMoon(true, MoonPhase.Full),
    WaxingCrescentMoon(true, MoonPhase.WaxingCrescent),
    FirstQuarterMoon(true, MoonPhase.FirstQuarter),
    WaxingGibbousMoon(true, MoonPhase.WaxingGibbous),
    WaningGibbousMoon(true, MoonPhase.WaningGibbous),
    LastQuarterMoon(true, MoonPhase.LastQuarter),
    WaningCrescentMoon(true, MoonPhase.WaningCrescent);

    /** True to look for the rising, false for the setting. */
    fun calcMode(): Boolean = rising

    /**
     * Null for the four plain targets, which accept any phase.
     */
    fun moonPhase(): MoonPhase? = phase

    /** The body the finder follows: 0 for the sun, 1 for the moon. */
    val mode: Int
        get() = if (this == Sunrise || this == Sunset) 0 else 1
}
