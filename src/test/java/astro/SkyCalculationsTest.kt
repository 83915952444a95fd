/*
 * Checks the sky calculations against fixed reference values: the position of a planet, the sun
 * and the moon, rise and set times, twilight, moon age and phase, time-zone lookup and the moon
 * finder. Each test builds a new calculator, feeds it one place and moment, and compares the
 * result within a tolerance. The only shared code is the two helpers: utc builds instants and
 * hours builds decimal-hour expectations. No state carries over from one test to the next.
 */
package astro

import app.camera.Day
import app.camera.TimeZoneLookup
import app.geo.LatLng2
import app.resources4.PlanetCatalog
import quarirel.SunTimesCalculator
import quarirel.moonCalculator
import java.util.Calendar
import java.util.TimeZone
import org.junit.Assert.assertEquals
import org.junit.Test

/** The sky engine (sun, moon, planets, eclipses, catalogues), checked against published values. */
class SkyCalculationsTest {

    /**
     * Returns epoch milliseconds for a UTC wall-clock time and shifts the 1-based month to
     * Calendar's 0-based one; for example, utc(2003, 10, 17, 19, 30) is 12:30 MST, because MST is
     * UTC-7.
     */
    private fun utc(year: Int, month: Int, day: Int, hour: Int = 0, minute: Int = 0): Long =
        Calendar.getInstance(TimeZone.getTimeZone("UTC")).run {
            // clear() runs before set so that the seconds and milliseconds of the current time do
            // not leak into the result, since set leaves those fields alone.
            clear()
            set(year, month - 1, day, hour, minute)
            timeInMillis
        }

    /** Meeus, Astronomical Algorithms, example 33.a: Venus on 1992 Dec 20, RA 21h04m41.5s, Dec -18 53' 17". */
    @Test
    fun planetPositionFollowsMeeusVenusExample() {
        // The test takes index 1 of the catalogue as Venus and computes it for 0h UTC at latitude
        // 0 and longitude 0.
        val venus = PlanetCatalog.planets[1]
        venus.updatePosition(0.0, 0.0, utc(1992, 12, 20))
        // The value read from brightness is multiplied by 15 to compare it in degrees:
        // 21h04m41.454s is 21.07818 h, or 316.17 degrees, and the tolerance of 0.05 degrees is 12
        // seconds of time.
        assertEquals((21 + 4 / 60.0 + 41.454 / 3600) * 15, venus.brightness * 15, 0.05)
        // The expected value is -18.88801 degrees; it is compared with the altitude field as it
        // stands.
        assertEquals(-(18 + 53 / 60.0 + 16.84 / 3600), venus.altitude, 0.05)
        // apparent diameter 2 * atan(6051.8 km / 0.9109 AU), about 18.3"
        assertEquals(18.3 / 3600, venus.rightAscension, 0.3 / 3600)
    }

    /**
     * Turns hours, minutes and seconds into decimal hours; for example, 6:12:43 is 6.21194.
     */
    private fun hours(h: Int, m: Int, s: Int) = h + m / 60.0 + s / 3600.0

    /**
     * NREL SPA report (Reda and Andreas, NREL/TP-560-34302), its example: Golden, Colorado,
     * 2003 Oct 17 12:30:30 MST: zenith 50.11162, azimuth 194.34024, sunrise 06:12:43, sunset 17:20:19.
     */
    @Test
    fun sunPositionRiseAndSetFollowTheSpaReportExample() {
        // The arguments are latitude, longitude, date, local time and the -7.0 hour offset,
        // followed by 0 and the flagRts flag; angles must agree to within 0.01 degrees and times
        // to within one minute (1/60 h).
        val spa = SolarCalculator().computeCustom(39.742476, -105.1786, 2003, 10, 17, 12, 30, 30, -7.0, 0, EventTimes.flagRts)
        assertEquals(50.11162, spa.riseAzimuth, 0.01)
        assertEquals(194.34024, spa.setAzimuth, 0.01)
        // The civilDawn and civilDusk fields are checked here against the sunrise and sunset
        // times, in decimal hours.
        assertEquals(hours(6, 12, 43), spa.civilDawn, 1 / 60.0)
        assertEquals(hours(17, 20, 19), spa.civilDusk, 1 / 60.0)
        // the same moment through the SAMPA half: elevation, azimuth and the transit
        val sampa = SunTimes().calculateFull(39.742476, -105.1786, 2003, 10, 17, 12, 30, 30, -7.0, 0, EventTimes.flagRts)
        // riseTime is compared with the elevation, 90 - 50.11162 = 39.88838 degrees.
        assertEquals(90 - 50.11162, sampa.riseTime, 0.01)
        assertEquals(194.34024, sampa.setTime, 0.01)
        // The expected solarNoon is 11:46:04, which is 11.76778 h.
        assertEquals(hours(11, 46, 4), sampa.solarNoon, 1 / 60.0)
    }

    /** Meeus, example 25.b: the Sun on 1992 Oct 13 0h TD, apparent RA 198.378178, Dec -7.783871. */
    @Test
    fun sunRightAscensionAndDeclinationFollowMeeus() {
        // Longitude 0 and offset 0 make the local time 0h equal to UTC; only the refraction flag
        // is passed.
        val sun = SunTimes().calculateFull(0.0, 0.0, 1992, 10, 13, 0, 0, 0, 0.0, 0, EventTimes.flagRefraction)
        assertEquals(198.378178, sun.rightAscension, 0.002)
        assertEquals(-7.783871, sun.declination, 0.002)
        // The distance is in astronomical units, with a tolerance of 1e-5.
        assertEquals(0.99760775, sun.distance, 1e-5)
    }

    /**
     * Twilight, golden and blue hour at Golden, Colorado on 2003 Oct 17 (MST), as PyEphem 4.1
     * (XEphem's libastro) gives them for the sun's centre: civil 05:45:29 / 17:46:04, nautical
     * 18:17:22, astronomical 18:48:34, blue hour (-4) from 17:35:34, golden hour (+6) from 16:42:09.
     */
    @Test
    fun twilightAndGoldenAndBlueHourFollowTheSunsDepression() {
        val day = Day(2003, 10, 17, -7.0, 0, 24)
        val sun = SolarCalculator()
        val times = SunTimes()
        // riseTime and setTime return fractions of a day, so the expected hours are divided by 24,
        // and 1/1440 of a day is one minute.
        assertEquals(hours(5, 45, 29) / 24, times.riseTime(39.742476, -105.1786, day), 1.0 / 1440)
        assertEquals(hours(17, 46, 4) / 24, times.setTime(39.742476, -105.1786, day), 1.0 / 1440)
        // The last argument of transitOffset is the sun's depression below the horizon: 12 gives
        // nautical dusk, 18 astronomical dusk and 4 the blue hour.
        assertEquals(hours(18, 17, 22) / 24, sun.transitOffset(39.742476, -105.1786, day, 12.0), 1.0 / 1440)
        assertEquals(hours(18, 48, 34) / 24, sun.transitOffset(39.742476, -105.1786, day, 18.0), 1.0 / 1440)
        assertEquals(hours(17, 35, 34) / 24, sun.transitOffset(39.742476, -105.1786, day, 4.0), 1.0 / 1440)
        // A depression of -6 puts the sun 6 degrees above the horizon, which gives the start of
        // the golden hour.
        assertEquals(hours(16, 42, 9) / 24, sun.transitOffset(39.742476, -105.1786, day, -6.0), 1.0 / 1440)
        // the midnight sun: at 80 N in June the sun never sets
        assertEquals(-1.0, sun.setFraction(80.0, 0.0, Day(2003, 6, 21, 0.0, 0, 24)), 0.0)
    }

    /**
     * Meeus, examples 47.a and 48.a: the Moon on 1992 Apr 12 0h TD is 368409.7 km away and
     * 67.86 % lit, a waxing gibbous.
     */
    @Test
    fun moonDistanceIlluminationAndPhaseFollowMeeus() {
        // The flags are ORed together into a single bit mask.
        val moon = SunTimes().calculateFull(0.0, 0.0, 1992, 4, 12, 0, 0, 0, 0.0, 0,
            EventTimes.flagStandard or EventTimes.flagExtra or EventTimes.flagDetailAltitude)
        // twilightBegin is compared with the moon's distance in km, to within 10 km.
        assertEquals(368409.7, moon.twilightBegin, 10.0)
        // The 67.86 % in the reference rounds to 67.9, and 0.5 percentage points of slack are
        // allowed.
        val lit = SunTimes.illuminationPercent(moon.transitTime)
        assertEquals(67.9, lit, 0.5)
        // fromIllumination gets both the percentage and the transitTime value it was computed
        // from.
        assertEquals(MoonPhase.WaxingGibbous, MoonPhase.fromIllumination(lit, moon.transitTime))
    }

    /**
     * The app's entry (quarirel) for Golden, Colorado on 2003 Oct 17 (MDT): the SPA report's sun at
     * 12:30:30 MST (elevation 39.888, azimuth 194.340), sunrise 06:12:43 MST, and PyEphem's civil
     * dawn 05:45:29, dusk 17:46:04 MST and sunrise azimuth.
     */
    @Test
    fun dayRangeAndSunPositionThroughTheAppsEntry() {
        val golden = LatLng2(39.742476, -105.1786)
        // 19:30 UTC plus 30000 ms is 12:30:30 MST, the moment in the reference.
        val now = utc(2003, 10, 17, 19, 30) + 30000
        // Here riseTime holds the elevation and setTime the azimuth, each to within 0.02 degrees.
        val sun = SunTimesCalculator.calculate(golden, now)
        assertEquals(90 - 50.11162, sun.riseTime, 0.02)
        assertEquals(194.34024, sun.setTime, 0.02)
        // The expected instants are in UTC: sunrise 06:12:43 MST is 13:12:43 and dawn 05:45:29 is
        // 12:45:29; the !! makes a null fail the test.
        val day = SunTimesCalculator.calculateDayRange(golden, now, "America/Denver")
        assertEquals((utc(2003, 10, 17, 13, 12) + 43000).toDouble(), day.riseTime!!.toDouble(), 60000.0)
        assertEquals((utc(2003, 10, 17, 12, 45) + 29000).toDouble(), day.dawnTime!!.toDouble(), 60000.0)
        // Dusk at 17:46:04 MST is 00:46:04 UTC, so it falls on Oct 18; the Longs become doubles so
        // that the one-minute delta can be used.
        assertEquals((utc(2003, 10, 18, 0, 46) + 4000).toDouble(), day.duskTime!!.toDouble(), 60000.0)
        // the sun's azimuth at sunrise: 101 deg 19' (PyEphem)
        assertEquals(101.32, day.riseValue, 0.1)
    }

    /**
     * MET Norway's Sunrise 3.0 service (JPL DE405) for Oslo, 59.9333 N 10.7167 E, on 2025 May 10
     * (+01:00): moonset 03:06 at azimuth 249.03, moonrise 18:24 at azimuth 118.1, the moon south
     * (high moon) at 22:52, 14.67 degrees up; through the finder's plain moonrise and moonset and
     * its search for the moon at azimuth 180.
     */
    @Test
    fun moonRiseSetAndTransitFollowMetNorway() {
        val day = Day(2025, 5, 10, 1.0, 0, 24)
        // An azimuth of -1 asks for a plain rise or set and passes 0.0 as the sixth argument,
        // while a real azimuth passes NaN there instead; single() fails unless exactly one item
        // comes back.
        fun find(rising: Boolean, azimuth: Double) = moonCalculator().calculate(59.933333, 10.716667, day, day, rising,
            if (azimuth < 0) 0.0 else Double.NaN, 0.0, azimuth, 0.0, null, 1, 0, null)!!.items().single()
        val rise = find(true, -1.0)
        // 18:24 at +01:00 is 17:24 UTC, and 90000 ms allows 90 seconds either way.
        assertEquals(utc(2025, 5, 10, 17, 24).toDouble(), (rise[MapKeys.TIME] as Long).toDouble(), 90000.0)
        assertEquals(118.1, rise[MapKeys.KeyNames.azimuth] as Double, 0.3)
        val set = find(false, -1.0)
        assertEquals(utc(2025, 5, 10, 2, 6).toDouble(), (set[MapKeys.TIME] as Long).toDouble(), 90000.0)
        assertEquals(249.03, set[MapKeys.KeyNames.azimuth] as Double, 0.3)
        // rising false together with azimuth 180 searches for the moon due south; 22:52 at +01:00
        // is 21:52 UTC.
        val south = find(false, 180.0)
        assertEquals(utc(2025, 5, 10, 21, 52).toDouble(), (south[MapKeys.TIME] as Long).toDouble(), 90000.0)
        assertEquals(14.67, south[MapKeys.KeyNames.elevation] as Double, 0.1)
    }

    /**
     * USNO's phases of the moon, 2019: first quarter Jan 14 06:45 UT, full moon Jan 21 05:16 UT,
     * last quarter Jan 27 21:10 UT, when the moon stands 90, 180 and 270 degrees east of the sun:
     * a quarter, half and three quarters of its mean cycle (29.53 days) old.
     */
    @Test
    fun moonAgeFollowsTheUsnoPhases() {
        val greenwich = LatLng2(51.4769, 0.0)
        val phases = listOf(utc(2019, 1, 14, 6, 45), utc(2019, 1, 21, 5, 16), utc(2019, 1, 27, 21, 10))
        for ((i, time) in phases.withIndex()) {
            val age = MoonUtils.moonAge(SunTimesCalculator.calculate(greenwich, time).transitTime)
            // For i = 0, 1 and 2 the expected ages are 7.3826, 14.7653 and 22.1479 days; 0.03 days
            // is about 43 minutes.
            assertEquals(29.530589 * (i + 1) / 4, age, 0.03)
        }
    }

    /**
     * The IANA time-zone database (zone1970.tab): Broken Hill, New South Wales, keeps South
     * Australia's time (Australia/Broken_Hill) and Phoenix keeps standard time all year
     * (America/Phoenix), though their longitudes would give neither.
     */
    @Test
    fun timeZoneOfAPointFollowsTheZoneBoundaries() {
        // A longitude of 141.47 E alone would not give this zone, so the lookup must follow the
        // zone boundaries.
        assertEquals("Australia/Broken_Hill", TimeZoneLookup.getTimeZoneId(-31.95, 141.47))
        assertEquals("America/Phoenix", TimeZoneLookup.getTimeZoneId(33.45, -112.07))
    }

    /**
     * USNO: full moon 2019 Jan 21 05:16 UT. The finder's full-moon rises at Oslo in that January
     * (the moon at least 99 % lit when it rises) fall on the 20th and 21st; a run told to stop
     * gives nothing.
     */
    @Test
    fun fullMoonRisesFollowTheUsnoFullMoon() {
        val january = Day(2019, 1, 1, 1.0, 0, 24)
        val end = Day(2019, 1, 31, 1.0, 0, 24)
        // The matcher keeps only rises that count as a full moon.
        val full = AstroCalculator.PhaseMatcher(MoonPhase.Full)
        val rises = moonCalculator().calculate(59.933333, 10.716667, january, end, true, 0.0, 0.0, -1.0, 0.0, full, 31, 0, null)!!
        // This converts each rise into a day of the month: the milliseconds since Jan 1 00:00 UTC
        // are divided by 86400000 with truncation and then 1 is added, so a rise on Jan 20 at
        // 15:00 UTC gives 19 + 1 = 20.
        val days = rises.items().map { (((it[MapKeys.TIME] as Long) - utc(2019, 1, 1)) / 86400000L + 1).toInt() }
        assertEquals(listOf(20, 21), days)
        // A trailing callback that always returns false is the run told to stop, and calculate
        // must then return null.
        assertEquals(null, moonCalculator().calculate(59.933333, 10.716667, january, end, true, 0.0, 0.0, -1.0, 0.0, full, 31, 0) { _, _ -> false })
    }
}
