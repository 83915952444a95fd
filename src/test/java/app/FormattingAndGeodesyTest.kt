package app

import app.camera.GeoCodec
import app.camera.GeodesicCalculator
import app.camera.GeoFence
import app.common.DateTimeFormats
import app.geo.LatLng2
import app.geo.MaidenheadLocator
import app.geo.Model
import app.geometry.obj.WidePath
import app.minezo.TextFormatter
import com.solriza.photo.StringUtils
import java.util.Calendar
import java.util.TimeZone
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Number, angle, distance, coordinate and time texts, and the geodesy under them. */
@RunWith(RobolectricTestRunner::class)
class FormattingAndGeodesyTest {

    /** wandergis/coordtransform's published example: WGS-84 (116.404, 39.915) is GCJ-02 (116.41024449916938, 39.91640428150164). */
    @Test
    fun worldCoordinatesShiftToGcj02InsideChinaOnly() {
        val raw = LatLng2.toRaw(39.915, 116.404)!!
        assertEquals(39.91640428150164, raw[0], 1e-12)
        assertEquals(116.41024449916938, raw[1], 1e-12)
        // and back to world coordinates, as Plan and Marker read their stored points
        val world = LatLng2.toW(raw[0], raw[1])!!
        assertEquals(39.915, world[0], 1e-6)
        assertEquals(116.404, world[1], 1e-6)
        // no shift outside the mainland: Tokyo and Hong Kong
        assertNull(LatLng2.toRaw(35.6812, 139.7671))
        assertNull(LatLng2.toRaw(22.2819, 114.1589))
    }

    @Test
    fun chinaBoundarySeparatesMainlandFromHongKongMacauTaiwanAndAbroad() {
        assertTrue(GeoFence.isInMainland(39.9042, 116.4074)) // Beijing
        assertTrue(GeoFence.isInMainland(43.8256, 87.6168)) // Urumqi
        assertTrue(GeoFence.isInMainland(22.5431, 114.0579)) // Shenzhen, next to Hong Kong
        assertFalse(GeoFence.isInMainland(22.2819, 114.1589)) // Hong Kong Central
        assertTrue(GeoFence.isInHongKong(22.2819, 114.1589))
        assertTrue(GeoFence.isInMacau(22.1987, 113.5439))
        assertTrue(GeoFence.isInTaiwan(25.0330, 121.5654)) // Taipei
        assertFalse(GeoFence.isInMainland(25.0330, 121.5654))
        assertFalse(GeoFence.isInMainland(37.5665, 126.9780)) // Seoul
        assertFalse(GeoCodec.isWithinRegion(35.6812, 139.7671)) // Tokyo
    }

    private val units = arrayOf("mi", "ft", "in", "km", "m", "cm", "mm")

    /** Lengths come in millimetres and are shown in the largest unit of the chosen system. */
    @Test
    fun distancesAndNumbersShowInMetricOrImperialUnits() {
        val imperial = StringUtils.metric
        try {
            StringUtils.setMetric(false)
            assertEquals("1.23km", StringUtils.formatWithUnits(units, 1_234_567.0).toString())
            assertEquals("850m", StringUtils.formatWithUnits(units, 850_000.0).toString())
            assertEquals("2.5cm", StringUtils.formatWithUnits(units, 25.0).toString())
            StringUtils.setMetric(true)
            assertEquals("0.77mi", StringUtils.formatWithUnits(units, 1_234_567.0).toString())
            assertEquals("1000ft", StringUtils.formatAltitude(units, 304_800.0).toString())
        } finally {
            StringUtils.setMetric(imperial)
        }
        // parsing what a user typed: a stray character is dropped, text without a number is 0
        assertEquals(-12.5, StringUtils.parseDouble("-12.5"), 0.0)
        assertEquals(120.0, StringUtils.parseDouble("abc120"), 0.0)
        assertEquals(0.0, StringUtils.parseDouble("none"), 0.0)
    }

    @Test
    fun anglesAndCoordinatesShowInDegreesDmsAndMaidenhead() {
        assertEquals("12.3°", StringUtils.formatAngle(12.345, 1).toString())
        assertEquals("--", StringUtils.formatAngle(Double.NaN, 1).toString())
        // the arc unit follows the size: seconds, minutes, degrees
        assertEquals("36.0\"", StringUtils.formatArcDms(0.01, 1).toString())
        assertEquals("30.0'", StringUtils.formatArcDms(0.5, 1).toString())
        assertEquals("+39:54:15.1", StringUtils.formatLatitude(39.9042))
        val beijing = LatLng2.create(39.9042, 116.4074)
        assertEquals("39.9042, 116.4074", LatLng2.format(beijing))
        // the format the user picked, as the marker and map screens show a point
        TextFormatter.coordinateFormat = TextFormatter.Format.DMS
        assertEquals("39° 54' 15.1\" N, 116° 24' 26.6\" E", TextFormatter.formatLatLng(beijing).toString())
        assertEquals("33° 52' 07.7\" S", TextFormatter.formatLatLngParts(-33.8688, 151.2093)!![0])
        assertEquals(listOf("Latitude", "Longitude"), TextFormatter.coordinateFormat.labels.toList())
        TextFormatter.coordinateFormat = TextFormatter.Format.DM
        assertEquals("39° 54.252' N, 116° 24.444' E", TextFormatter.format(beijing).toString())
        TextFormatter.coordinateFormat = TextFormatter.Format.MAIDENHEAD
        assertEquals("OM89EV", TextFormatter.format(beijing).toString())
        assertEquals("116.407400", TextFormatter.formatCoordinate(116.4074).toString())
        // Munich (48°08'48"N 11°36'30"E) is JN58td, the example of the Maidenhead locator system
        assertEquals("JN58TD", MaidenheadLocator.encode(48.14666, 11.60833, 0))
        val centre = MaidenheadLocator.decode("JN58TD")
        assertEquals(48.1458, centre.latitude, 1e-4)
        assertEquals(11.625, centre.longitude, 1e-4)
    }

    @Test
    fun durationsShowInDaysHoursMinutesOrSeconds() {
        assertEquals("1d 2h", StringUtils.formatDurationSpan(93_600_000.0).toString())
        assertEquals("1h 2'", StringUtils.formatDurationSpan(3_725_000.0).toString())
        // within half a minute of the next hour it rounds up to the hour
        assertEquals("2h", StringUtils.formatDurationSpan(7_170_000.0).toString())
        assertEquals("4' 30\"", StringUtils.formatDurationSpan(270_000.0).toString())
        assertEquals("T+01:02:05", StringUtils.formatUtcOffset(3725))
        assertEquals("T-02:05", StringUtils.formatUtcOffset(-125))
    }

    @Test
    fun datesAndTimesFormatInTheCalendarsZoneAndParseFromUtc() {
        val utc = DateTimeFormats.parseUtcDateTime("2024-05-01 12:30:00")!!
        assertEquals(1714566600000L, utc.time)
        assertEquals(utc, DateTimeFormats.parseUtcDateTime("2024-05-01T12:30:00Z"))
        assertNull(DateTimeFormats.parseUtcDateTime("May 1"))
        assertEquals(1275012129000L, DateTimeFormats.parseIsoDate("2010-05-28T02:02:09Z")!!.time)
        val shanghai = Calendar.getInstance(TimeZone.getTimeZone("Asia/Shanghai")).apply { timeInMillis = utc.time }
        assertEquals("May 1, 2024", DateTimeFormats.formatDateOnly(null, shanghai))
        assertEquals("20:30", DateTimeFormats.formatTimeShortCalendar(null, shanghai))
        assertEquals("GMT+08:00", DateTimeFormats.formatZoneOffset(shanghai))
        assertEquals("Wednesday", DateTimeFormats.formatWeekdayName(shanghai).toString())
        assertEquals(3, DateTimeFormats.millisToDays(3 * 86_400_000L + 5 * 3_600_000L))
        assertEquals(5, DateTimeFormats.millisToHours(3 * 86_400_000L + 5 * 3_600_000L))
    }

    // Vincenty's worked example (Geoscience Australia): Flinders Peak to Buninyong is 54 972.271 m
    // at an initial azimuth of 306°52'05.37".
    private val flindersPeak = LatLng2.create(-(37 + 57 / 60.0 + 3.72030 / 3600), 144 + 25 / 60.0 + 29.52440 / 3600)
    private val buninyong = LatLng2.create(-(37 + 39 / 60.0 + 10.15610 / 3600), 143 + 55 / 60.0 + 35.38390 / 3600)
    private val azimuth = 306 + 52 / 60.0 + 5.37 / 3600

    @Test
    fun distanceAndBearingFollowVincentyOnTheWgs84Ellipsoid() {
        assertEquals(54972.271, GeodesicCalculator.geodesicDistance(flindersPeak, buninyong), 0.01)
        // the screens take millimetres and the azimuth from north
        val polar = GeodesicCalculator.distanceAndAzimuth(flindersPeak, buninyong)
        assertEquals(54972271.0, polar[0], 10.0)
        assertEquals(azimuth, polar[1], 1e-4)
        assertEquals(0.0, GeodesicCalculator.geodesicDistance(flindersPeak, flindersPeak), 0.0)
    }

    @Test
    fun destinationPointLiesAtTheGivenDistanceAndAzimuth() {
        val destination = GeodesicCalculator.refineDestination(flindersPeak, 54972.271, azimuth)
        assertEquals(buninyong.latitude, destination[0], 1.5e-4)
        assertEquals(buninyong.longitude, destination[1], 1.5e-4)
        // crossing the antimeridian wraps the longitude back into -180..180
        val east = GeodesicCalculator.directDestination(LatLng2.create(0.0, 179.9), 22_263.9, 90.0)
        assertEquals(-179.9, east[1], 1e-3)
    }

    @Test
    fun areaAndLengthOfAMarkersShapes() {
        // a 0.01° square on the equator: 1105.7 m by 1113.2 m on the ellipsoid
        val square = Model().apply { parse("kml_polygon 1 0,0 0.01,0 0.01,0.01 0,0.01") }
        val area = GeodesicCalculator.totalPolygonArea(square.geometries)
        assertEquals(1.2309e12, area, 1.2309e12 * 0.01) // mm²
        val path = Model().apply { parse("kml_linestring 1 0,0 0.01,0 0.01,0.01") }
        assertEquals(1113195.0 + 1105743.0, GeodesicCalculator.totalPathLength(path.geometries), 20.0) // mm
        assertEquals(0.0, GeodesicCalculator.totalPolygonArea(path.geometries), 0.0)
        // a wide path of no points is an empty shape
        val none = WidePath(1.0, mutableListOf(), false)
        assertEquals(0, none.shapes.size + none.vertices.size)
    }
}
