/*
 * Each constant carries the string resource of its label and the body it belongs to, and category
 * returns that body. The labels are not unique, so a few kinds show the same text and differ only
 * in their constant. Related kinds sit in blocks, and in every rise/set pair the rise comes first.
 */
package app.ephemeris

import com.dorvodor.photographertools.common.StringResourceIds

/**
 * The kinds of sky events of a day (the calendar's event list). The ordinals are the numbers the
 * event formatter selects on (1-2 sun rise/set, 3-4 moon, 9-10 astronomical twilight, 11-14 civil
 * and nautical, 23-24 the galactic centre, 27-44 the Milky Way arch, 45-50 moon phases, 51 meteor
 * showers, 52-55 equinoxes and solstices, 62-67 the Milky Way eye and thin moons, 70-71 sun and
 * moon close together, planets from PlanetTransit on), so new kinds go at the end.
 */
enum class EventType(val nameRes: Int, val body: BodyType) {
    /**
     * None is ordinal 0 but shows the same noon label as Noon, which is ordinal 21.
     */
    None(StringResourceIds.text_noon, BodyType.Sun),
    /**
     * Each rise sits one ordinal below its set, as with Sunrise 1 and Sunset 2, or Moonrise 3 and
     * Moonset 4.
     */
    Sunrise(StringResourceIds.text_sunrise, BodyType.Sun),
    Sunset(StringResourceIds.text_sunset, BodyType.Sun),
    Moonrise(StringResourceIds.text_moonrise, BodyType.Moon),
    Moonset(StringResourceIds.text_moonset, BodyType.Moon),
    /**
     * The golden, blue, twilight and gray kinds, ordinals 5-16, all belong to the Sun.
     */
    GoldenRise(StringResourceIds.text_golden_hour_morning, BodyType.Sun),
    GoldenSet(StringResourceIds.text_golden_hour_evening, BodyType.Sun),
    BlueRise(StringResourceIds.text_blue_hour_morning, BodyType.Sun),
    BlueSet(StringResourceIds.text_blue_hour_evening, BodyType.Sun),
    AstronomicalRise(StringResourceIds.text_astronomical_morning, BodyType.Sun),
    AstronomicalSet(StringResourceIds.text_astronomical_evening, BodyType.Sun),
    CivilRise(StringResourceIds.text_civil_morning, BodyType.Sun),
    CivilSet(StringResourceIds.text_civil_evening, BodyType.Sun),
    NauticalRise(StringResourceIds.text_nautical_morning, BodyType.Sun),
    NauticalSet(StringResourceIds.text_nautical_evening, BodyType.Sun),
    /**
     * GrayRise and GraySet, ordinals 15 and 16, show the labels for the start and end of the blue
     * hour.
     */
    GrayRise(StringResourceIds.text_blue_hour_starts, BodyType.Sun),
    GraySet(StringResourceIds.text_blue_hour_ends, BodyType.Sun),
    /**
     * New moon and full moon are ordinals 17 and 18, apart from the other six phases at 45-50.
     */
    NewMoon(StringResourceIds.moon_phase_new_moon, BodyType.Moon),
    FullMoon(StringResourceIds.moon_phase_full_moon, BodyType.Moon),
    /**
     * Apogee is 19 and perigee is 20, both Moon.
     */
    MoonApogee(StringResourceIds.text_moon_at_apogee, BodyType.Moon),
    MoonPerigee(StringResourceIds.text_moon_at_perigee, BodyType.Moon),
    /**
     * Noon is 21 and Midnight is 22, both Sun.
     */
    Noon(StringResourceIds.text_noon, BodyType.Sun),
    Midnight(StringResourceIds.text_midnight, BodyType.Sun),
    /**
     * The galactic centre's rise, set and transit are ordinals 23-25 and belong to the MilkyWay;
     * LunarTransit, at 26, is Moon.
     */
    MilkyWayCenterRise(StringResourceIds.text_milky_way_center_rise, BodyType.MilkyWay),
    MilkyWayCenterSet(StringResourceIds.text_milky_way_center_set, BodyType.MilkyWay),
    MilkyWayCenterTransit(StringResourceIds.text_milky_way_center, BodyType.MilkyWay),
    LunarTransit(StringResourceIds.text_lunar_transit, BodyType.Moon),
    /**
     * The summer arch and band kinds run 27-35 and the winter ones run 36-44 in the same order, so
     * each winter kind is its summer kind plus 9: ArchAt10 is 27 and WinterMilkyWayArchAt10 is 36.
     */
    MilkyWayArchAt10(StringResourceIds.text_milky_way_arch_at_10, BodyType.MilkyWay),
    MilkyWayArchAt20(StringResourceIds.text_milky_way_arch_at_20, BodyType.MilkyWay),
    MilkyWayArchAt30(StringResourceIds.text_milky_way_arch_at_30, BodyType.MilkyWay),
    MilkyWayArchAt40(StringResourceIds.text_milky_way_arch_at_40, BodyType.MilkyWay),
    MilkyWayArchAt50(StringResourceIds.text_milky_way_arch_at_50, BodyType.MilkyWay),
    MilkyWayAt60(StringResourceIds.text_milky_way_at_60, BodyType.MilkyWay),
    MilkyWayAt70(StringResourceIds.text_milky_way_at_70, BodyType.MilkyWay),
    MilkyWayAt80(StringResourceIds.text_milky_way_at_80, BodyType.MilkyWay),
    MilkyWayVertical(StringResourceIds.text_milky_way_vertical, BodyType.MilkyWay),
    WinterMilkyWayArchAt10(StringResourceIds.text_milky_way_arch_winter_at_10, BodyType.MilkyWay),
    WinterMilkyWayArchAt20(StringResourceIds.text_milky_way_arch_winter_at_20, BodyType.MilkyWay),
    WinterMilkyWayArchAt30(StringResourceIds.text_milky_way_arch_winter_at_30, BodyType.MilkyWay),
    WinterMilkyWayArchAt40(StringResourceIds.text_milky_way_arch_winter_at_40, BodyType.MilkyWay),
    WinterMilkyWayArchAt50(StringResourceIds.text_milky_way_arch_winter_at_50, BodyType.MilkyWay),
    WinterMilkyWayAt60(StringResourceIds.text_milky_way_winter_at_60, BodyType.MilkyWay),
    WinterMilkyWayAt70(StringResourceIds.text_milky_way_winter_at_70, BodyType.MilkyWay),
    WinterMilkyWayAt80(StringResourceIds.text_milky_way_winter_at_80, BodyType.MilkyWay),
    WinterMilkyWayVertical(StringResourceIds.text_milky_way_vertical_winter, BodyType.MilkyWay),
    /**
     * The six intermediate phases run from the waxing crescent at 45 to the waning crescent at 50.
     */
    WaxingCrescentMoon(StringResourceIds.moon_phase_waxing_crescent, BodyType.Moon),
    FirstQuarterMoon(StringResourceIds.moon_phase_first_quarter, BodyType.Moon),
    WaxingGibbousMoon(StringResourceIds.moon_phase_waxing_gibbous, BodyType.Moon),
    WaningGibbousMoon(StringResourceIds.moon_phase_waning_gibbous, BodyType.Moon),
    LastQuarterMoon(StringResourceIds.moon_phase_last_quarter, BodyType.Moon),
    WaningCrescentMoon(StringResourceIds.moon_phase_waning_crescent, BodyType.Moon),
    /**
     * MeteorShower, at 51, is the only kind that belongs to Stars.
     */
    MeteorShower(StringResourceIds.text_meteor_shower, BodyType.Stars),
    /**
     * The equinoxes and solstices run 52-55 in calendar order, all Sun.
     */
    MarchEquinox(StringResourceIds.text_march_equinox, BodyType.Sun),
    JuneSolstice(StringResourceIds.text_june_solstice, BodyType.Sun),
    SeptemberEquinox(StringResourceIds.text_september_equinox, BodyType.Sun),
    DecemberSolstice(StringResourceIds.text_december_solstice, BodyType.Sun),
    /**
     * The solar eclipse, at 56, belongs to the Sun and the lunar eclipse, at 57, to the Moon.
     */
    SolarEclipse(StringResourceIds.text_eclipse_solar, BodyType.Sun),
    LunarEclipse(StringResourceIds.text_eclipse_lunar, BodyType.Moon),
    SolarTransit(StringResourceIds.text_solar_transit, BodyType.Sun),
    /**
     * SolarLunarTransit, at 59, counts as a Moon event.
     */
    SolarLunarTransit(StringResourceIds.text_solar_lunar_transit, BodyType.Moon),
    /**
     * The two conjunctions with the Sun and the Moon, at 60 and 61, belong to Planet.
     */
    PlanetSolarConjunction(StringResourceIds.text_planet_solar_conjunction, BodyType.Planet),
    PlanetLunarConjunction(StringResourceIds.text_planet_lunar_conjunction, BodyType.Planet),
    /**
     * The Milky Way eye is 62 and its winter kind is 63, both MilkyWay.
     */
    MWEye(StringResourceIds.text_milkyway_eye, BodyType.MilkyWay),
    MWEyeWinter(StringResourceIds.text_milkyway_eye_winter, BodyType.MilkyWay),
    /**
     * Ordinals 64-69 are all Moon, including MilkyWayMoonrise and MilkyWayMoonset, which do not
     * belong to the MilkyWay.
     */
    CrescentMoonrise(StringResourceIds.text_crescent_moonrise, BodyType.Moon),
    CrescentMoonset(StringResourceIds.text_crescent_moonset, BodyType.Moon),
    /**
     * The horn moon's rise and set share a single label.
     */
    HornMoonrise(StringResourceIds.text_horn_moon, BodyType.Moon),
    HornMoonset(StringResourceIds.text_horn_moon, BodyType.Moon),
    MilkyWayMoonrise(StringResourceIds.text_milkyway_moonrise, BodyType.Moon),
    MilkyWayMoonset(StringResourceIds.text_milkyway_moonset, BodyType.Moon),
    /**
     * Ordinals 70 and 71 share a single label and both belong to the Sun.
     */
    SunMoonCloseRise(StringResourceIds.text_sun_moon_close, BodyType.Sun),
    SunMoonCloseSet(StringResourceIds.text_sun_moon_close, BodyType.Sun),
    /**
     * PlanetTransit is 72 and PlanetConjunction, at 73, is the last, so an appended kind takes 74.
     */
    PlanetTransit(StringResourceIds.text_planet_transit, BodyType.Planet),
    PlanetConjunction(StringResourceIds.text_planet_conjunction, BodyType.Planet);

    /** The body the event belongs to; two ends of a range average their altitudes only within one. */
    fun category(): BodyType = body

    /**
     * Groups the events by body: the MilkyWay holds 23 kinds (23-25, 27-44 and 62-63), and Stars
     * holds only MeteorShower.
     */
    enum class BodyType { Sun, Moon, MilkyWay, Stars, Planet }
}
