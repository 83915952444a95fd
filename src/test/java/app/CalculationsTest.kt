/*
 * Checks the calculation helpers that the screens use against fixed expected values: the Kp text
 * forecast parser, Julian day and sidereal time, elevation tile names, the camera sensor table,
 * natural-order file sorting, sexagesimal constellation coordinates and a point-in-polygon test on
 * GeoJSON. Every test builds its own input and calls a single helper, so they share no state and
 * can run in any order.
 */
package app

import app.camera.AstroTime
import app.camera.ExposureCalculator
import app.camera.NaturalOrderComparator
import app.hgt.TileNames
import app.resources3.ThreeDayForecastParser
import astro.Constellation
import com.dorvodor.photographertools.common.elevation.GeoJsonTools
import java.text.SimpleDateFormat
import java.util.Locale
import java.util.TimeZone
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test

/** The calculation code that the screens call, checked against published values. */
class CalculationsTest {

    /** NOAA SWPC "3-day-geomag-forecast.txt" layout: header lines, then a Kp table of eight 3-hour rows. */
    @Test
    fun kpForecastParsesTheNoaaTextProduct() {
        // The last row carries a "(G1)" note after one value, and the parser has to skip it
        // without shifting the columns.
        val text = """
            :Product: Geomagnetic Forecast
            :Issued: 2024 Mar 05 2205 UTC
            # Prepared by the U.S. Dept. of Commerce, NOAA, Space Weather Prediction Center
            #
            NOAA Kp index forecast 06 Mar - 08 Mar
                         Mar 06    Mar 07    Mar 08
            00-03UT        2.00      1.67      1.67
            03-06UT        1.33      1.33      1.33
            06-09UT        1.33      1.00      1.00
            09-12UT        1.00      1.00      1.00
            12-15UT        1.00      1.00      1.33
            15-18UT        1.33      1.33      1.67
            18-21UT        1.67      2.67      2.67
            21-00UT        2.33      3.67 (G1)  3.00
        """.trimIndent()
        // The result has one entry per column, and each entry takes its eight values from reading
        // its column down the rows.
        val days = ThreeDayForecastParser().parseForecast(text)
        assertEquals(3, days.size)
        assertEquals("Geomagnetic Forecast", days[0].product)
        val utc = SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.US).apply { timeZone = TimeZone.getTimeZone("UTC") }
        // The header gives the issue time as year, month, day and HHMM UTC; here 2205 becomes
        // 22:05 UTC.
        assertEquals(utc.parse("2024-03-05 22:05")!!.time, days[0].issued)
        assertEquals(listOf(2.00, 1.33, 1.33, 1.00, 1.00, 1.33, 1.67, 2.33), days[0].kpValues)
        // Column two, last row: 3.67 is read even though "(G1)" follows it.
        assertEquals(3.67, days[1].kpValues[7]!!, 1e-9)
        val day = SimpleDateFormat("MMM dd", Locale.US).apply { timeZone = TimeZone.getTimeZone("UTC") }
        assertEquals("Mar 08", day.format(days[2].date))
        // issued at the end of December, the days run on into January of the next year
        val newYear = ThreeDayForecastParser().parseForecast(text.replace("Mar 06    Mar 07    Mar 08", "Dec 31    Jan 01    Jan 02"))
        // Each day lies exactly 86 400 000 ms after the one before it, so the parser gives the
        // days after a year-end column the next year.
        assertEquals(listOf(86_400_000L, 86_400_000L), listOf(newYear[1].date - newYear[0].date, newYear[2].date - newYear[1].date))
        // without the Kp table there is nothing to show
        assertTrue(ThreeDayForecastParser().parseForecast(text.lines().take(4).joinToString("\n")).isEmpty())
    }

    /** Meeus, Astronomical Algorithms: J2000 day, example 7.a (1957 Oct 4) and example 12.a (GMST 1987 Apr 10). */
    @Test
    fun julianDayAndSiderealTimeFollowMeeus() {
        // Julian days begin at noon, which is why midnight falls on a .5 value.
        assertEquals(2451544.5, AstroTime.toJulianDay(2000, 1, 1), 1e-9)
        assertEquals(2436115.5, AstroTime.toJulianDay(1957, 10, 4), 1e-9)
        // 13h 10m 46.3668s
        assertEquals(13 + 10 / 60.0 + 46.3668 / 3600, AstroTime.localSiderealTime(1987, 4, 10), 1e-6)
        // A negative angle is brought into 0..360 by adding 360: -30 becomes 330.
        assertEquals(330.0, AstroTime.normalizeDegrees(-30.0), 1e-9)
    }

    /** SRTM .hgt tiles are named after their south-west corner. */
    @Test
    fun elevationTileNamesFloorToTheSouthWestCorner() {
        // Coordinates are floored and not truncated: -33.87 floors to -34, giving S34, and
        // longitude is zero-padded to three digits.
        assertEquals("S34E151", TileNames.tileNameAt(-33.87, 151.21))
        // Floor of -7.2 is -8, which gives W008 and not W007.
        assertEquals("N05W008", TileNames.tileNameAt(5.5, -7.2))
        assertEquals("N27E086", TileNames.tileNameAt(27.988, 86.925))
    }

    @Test
    fun cameraTableGivesSensorSizeAndCircleOfConfusion() {
        // Sizes come back as millimetre strings, and an unknown camera gives null, as the last
        // assertion shows.
        assertEquals("254", ExposureCalculator.getSensorWidthFor("Large Format 8x10"))
        assertEquals("203", ExposureCalculator.getSensorHeightFor("Large Format 8x10"))
        assertEquals("0.22", ExposureCalculator.getCocForCamera("Large Format 8x10"))
        assertNull(ExposureCalculator.getCocForCamera("no such camera"))
    }

    @Test
    fun fileNamesSortInNaturalOrder() {
        val names = mutableListOf("IMG10.jpg", "img2.jpg", "IMG1.jpg")
        names.sortWith(NaturalOrderComparator(false))
        // Digit runs compare as numbers, so 2 comes before 10, and case is ignored here, since a
        // case-sensitive order would put every "IMG" name before "img2".
        assertEquals(listOf("IMG1.jpg", "img2.jpg", "IMG10.jpg"), names)
    }

    /** Andromeda's label position: RA 00h 48m, Dec +37 degrees 25 minutes; a "-00 30" keeps its sign. */
    @Test
    fun constellationCoordinatesParseSexagesimalText() {
        val andromeda = Constellation(0, 1, "And", "Andromeda", "00 48", "+37 25", intArrayOf())
        // "00 48" is 0 + 48/60 = 0.8 hours of right ascension, and it is held in the brightness
        // field.
        assertEquals(0.8, andromeda.brightness, 1e-9)
        assertEquals(37 + 25 / 60.0, andromeda.altitude, 1e-9)
        // The degree part "-00" is zero as a number, so the sign has to be read from the text
        // itself for 30' to become -0.5.
        assertEquals(-0.5, Constellation(1, 2, "X", "X", "01 00", "-00 30", intArrayOf()).altitude, 1e-9)
    }

    @Test
    fun geoJsonAreaContainsPointsInsideItsRing() {
        // Coordinates are longitude-latitude pairs forming a closed one-degree square, nested four
        // levels deep.
        val json = """{"type":"Feature","geometry":{"coordinates":[[[[100,0],[101,0],[101,1],[100,1],[100,0]]]]}}"""
        val area = GeoJsonTools.parseGeoJson(json.byteInputStream()).geometry
        // containsPoint takes latitude first: (0.5, 100.5) lies inside, and latitude 1.5 lies
        // above the square.
        assertTrue(GeoJsonTools.containsPoint(0.5, 100.5, area))
        assertFalse(GeoJsonTools.containsPoint(1.5, 100.5, area))
    }
}
