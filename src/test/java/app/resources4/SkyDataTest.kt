package app.resources4

import app.calendar.CalendarController
import org.robolectric.Robolectric
import app.calendar.TimeUtils
import app.ephemeris.SatelliteManager
import o4.GeoLocation
import timezone.TimeZoneResolver.TimezoneSource
import astro.NebulaObject
import astronomy.Asteroid
import astronomy.Comet
import com.solriza.ephemeris.shared.eclipse.EclipseCatalog
import com.solriza.ephemeris.shared.eclipse.LE2001
import com.solriza.ephemeris.shared.eclipse.LunarEclipseCalculator
import com.solriza.ephemeris.shared.eclipse.SE2001
import com.solriza.ephemeris.shared.eclipse.SolarEclipseCalculator
import com.solriza.ephemeris.shared.eclipse.LunarEclipseType
import com.solriza.ephemeris.shared.eclipse.SolarEclipseType
import android.preference.PreferenceManager
import com.dorvodor.photographertools.common.MainActivity
import com.dorvodor.photographertools.common.VelnoTraApp
import com.sun.net.httpserver.HttpServer
import app.resources3.KpRepository
import kotlinx.coroutines.runBlocking
import standin.SwpcServer
import java.net.InetSocketAddress
import timezone.BingTimeZoneProvider
import timezone.TimezoneDbProvider
import com.dorvodor.photographertoolschina.R
import java.util.Calendar
import java.util.TimeZone
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The sky catalogues load from the app's raw resources and code tables and give published
 * positions; the time zone web resolvers ask a local stand-in server.
 */
@RunWith(RobolectricTestRunner::class)
class SkyDataTest {

    private val app get() = VelnoTraApp.appContext()

    private fun raw(id: Int) = app.openResource(id).bufferedReader().readText()

    private fun utc(year: Int, month: Int, day: Int): Long =
        Calendar.getInstance(TimeZone.getTimeZone("UTC")).run {
            clear()
            set(year, month - 1, day)
            timeInMillis
        }

    /** Hipparcos (J2000): Sirius (HIP 32349) at RA 06h45m08.9s, Dec -16 42' 58", V -1.44. */
    @Test
    fun starCatalogueGivesNamedStarsTheirPositions() {
        val sirius = CatalogLoader.getStarsBatch0(app).first { it.group == 32263 }
        assertEquals(StringIds.star_sirius, sirius.index)
        assertEquals(6 + 45 / 60.0 + 8.917 / 3600, sirius.brightness, 1e-4)
        assertEquals(-(16 + 42 / 60.0 + 58.02 / 3600), sirius.altitude, 1e-4)
        assertEquals(-1.44, sirius.elongation, 0.01)
        assertEquals(sirius, CatalogLoader.findStar(app, 32349))
        // fainter stars come in the later batches, and only the first three make the full list
        val all = CatalogLoader.getAllStars(app)
        assertEquals((0..2).sumOf { listOf(CatalogLoader.getStarsBatch0(app), CatalogLoader.getStarsBatch1(app),
            CatalogLoader.getStarsBatch2(app))[it].size }, all.size)
        assertTrue(CatalogLoader.getStarsBatch6(app).all { it.elongation > 4.5 })
    }

    /**
     * SIMBAD: M1 at RA 05h34m31.9s, Dec +22 00' 52" (NGC 1952); M44 is NGC 2632, Cr 189, Mel 88;
     * SEDS: M88 (NGC 4501) at RA 12h32.0m, Dec +14 25', magnitude 9.6.
     */
    @Test
    fun messierCatalogueGivesPositionsAndDesignations() {
        val nebulae = MessierCatalog.loadNebulae()
        val m1 = nebulae.first { it.name == "M1" }
        assertEquals(5 + 34 / 60.0 + 31.94 / 3600, m1.brightness, 0.001)
        assertEquals(22 + 52.2 / 3600, m1.altitude, 0.005)
        val m88 = nebulae.first { it.name == "M88" }
        assertEquals(12 + 32 / 60.0, m88.brightness, 0.01)
        assertEquals(14 + 25 / 60.0, m88.altitude, 0.01)
        assertEquals(9.6, m88.semiDiameter, 0.0)
        val m44 = nebulae.first { it.name == "M44" }
        assertEquals("NGC2632, Mel88, Cr189", CatalogLoader.formatNebulaLabel(app, m44).substringAfter("(").removeSuffix(")"))
    }

    /** The IAU's 88 constellations; the galactic centre (l 0, b 0) lies at RA 17h45.6m, Dec -28.94 (J2000). */
    @Test
    fun constellationsAndMilkyWayTilesHaveTheirSkyPositions() {
        val constellations = ConstellationCache.getConstellations()
        assertEquals(88, constellations.size)
        assertEquals("Andromeda", constellations[0].name)
        // tile 25 spans l 0..36, b -18..18; its grid point (0, 0) is the 15th
        val centre = CatalogLoader.milkyWayRegions[4].gridCells[14]!!
        assertEquals(266.40499 / 15, centre.brightness, 0.001)
        assertEquals(-28.93617, centre.altitude, 0.001)
    }

    /** IMO calendar: the Perseids peak on Aug 12-13 from a radiant near RA 03h, Dec +58; the Quadrantids cross the new year. */
    @Test
    fun meteorShowersAreActiveAroundTheirPeaks() {
        val showers = MeteorShowerCatalog().getShowers()
        val perseids = showers.first { it.name == "Perseids" }
        assertEquals(8, perseids.peakMonth)
        assertEquals(13, perseids.peakDay)
        assertEquals(3 + 4 / 60.0, perseids.brightness, 1e-9)
        assertEquals(58.0, perseids.altitude, 1e-9)
        assertTrue(perseids.isActiveOn(8, 12))
        assertFalse(perseids.isActiveOn(9, 10))
        val crossing = showers.first { it.endMonth < it.startMonth }
        assertTrue(crossing.isActiveOn(1, 1))
        assertFalse(crossing.isActiveOn(6, 1))
    }

    /**
     * JPL orbit of C/2020 F3 (NEOWISE): perihelion at q = 0.295 AU on 2020 Jul 3 and its closest
     * approach to the Earth, 0.69 AU, on 2020 Jul 23.
     */
    @Test
    fun cometCatalogueGivesNeowisesDistances() {
        val comets = Comet.parseComets(raw(R.raw.comets))
        assertEquals(5, comets.size)
        val neowise = comets.first { it.name == "C/2020 F3 (NEOWISE)" }
        assertEquals(0.2947, neowise.getFixedPosition(astronomy.Planets.toJulianDay(utc(2020, 7, 3)))!!.distance, 0.001)
        val seen = NebulaObject(-1, 0, neowise.name, neowise, 0.0, 0.0)
        seen.updatePosition(0.0, 0.0, utc(2020, 7, 23))
        assertEquals(0.692, seen.angularSize, 0.005)
    }

    /** JPL orbit of Ceres (epoch 2022 Aug 9): it reaches its perihelion distance q = 2.549 AU at M = 0. */
    @Test
    fun asteroidCatalogueGivesCeresItsOrbit() {
        val asteroids = Asteroid.parse(raw(R.raw.asteroids))
        assertEquals(6, asteroids.size)
        val ceres = asteroids.first { it.name == "1 Ceres" }
        val nextPerihelion = astronomy.Planets.toJulianDay(utc(2022, 8, 9)) + (360 - 334.32717) / 0.214180551
        assertEquals(2.549, ceres.getFixedPosition(nextPerihelion)!!.distance, 0.002)
    }

    /**
     * NASA eclipse catalogues (Espenak): 2025 has two total lunar eclipses, Mar 14 and Sep 7; the
     * total solar eclipse of 2024 Apr 8 peaked at 25 N 104 W, and 2023 Oct 14 was annular.
     */
    @Test
    fun eclipseCataloguesListTheEclipsesOfAYear() {
        @Suppress("UNCHECKED_CAST")
        val lunar = EclipseReader.loadLunarEclipses(app, 2001) as List<EclipseCatalog>
        val in2025 = lunar.filter { it.mYear == 2025 }
        assertEquals(listOf(3 to 14, 9 to 7), in2025.map { it.mMonth to it.mDay })
        assertTrue(in2025.all { it.mType == LunarEclipseType.TOTAL })
        assertEquals("tle_2025_03_14.kml", in2025[0].mResName)
        @Suppress("UNCHECKED_CAST")
        val solar = EclipseReader.loadSolarEclipses(app, 2001) as List<EclipseCatalog>
        val april2024 = solar.first { it.mYear == 2024 }
        assertEquals(SolarEclipseType.TOTAL, april2024.mType)
        assertEquals(4 to 8, april2024.mMonth to april2024.mDay)
        assertEquals(25.0, april2024.mLat, 0.0)
        assertEquals(-104.0, april2024.mLng, 0.0)
        assertEquals(SolarEclipseType.ANGULAR, solar.first { it.mYear == 2023 && it.mMonth == 10 }.mType)
    }

    /**
     * NASA (Espenak) for the total lunar eclipse of 2025 Mar 14: totality from 06:26:06 to
     * 07:31:26 UT, seen from the Americas; from Beijing the Moon is down.
     */
    @Test
    fun lunarEclipseLocalCircumstancesFollowNasa() {
        val utc = java.text.SimpleDateFormat("yyyy-MM-dd HH:mm:ss", java.util.Locale.US).apply { timeZone = TimeZone.getTimeZone("UTC") }
        @Suppress("UNCHECKED_CAST")
        val march2025 = (EclipseReader.loadLunarEclipses(app, 2001) as List<EclipseCatalog>).indexOfFirst { it.mYear == 2025 && it.mMonth == 3 }
        val newYork = LunarEclipseCalculator().calculate(LE2001.elements, march2025, 40.71, -74.01, 0.0)
        assertEquals(LunarEclipseType.TOTAL, newYork.mLocalType)
        assertEquals(utc.parse("2025-03-14 06:26:06")!!.time.toDouble(), newYork.mU2.toDouble(), 120000.0)
        assertEquals(utc.parse("2025-03-14 07:31:26")!!.time.toDouble(), newYork.mU3.toDouble(), 120000.0)
        assertTrue(newYork.mAltMax > 30)
        assertEquals(null, LunarEclipseCalculator().calculate(LE2001.elements, march2025, 39.9, 116.4, 0.0).mLocalType)
    }

    /**
     * The total solar eclipse of 2024 Apr 8 at Dallas: totality 18:40:43 to 18:44:35 UT (3 min 51 s),
     * from the local circumstances NASA published (Espenak); Madrid sees none of it.
     */
    @Test
    fun solarEclipseLocalCircumstancesFollowNasa() {
        val utc = java.text.SimpleDateFormat("yyyy-MM-dd HH:mm:ss", java.util.Locale.US).apply { timeZone = TimeZone.getTimeZone("UTC") }
        @Suppress("UNCHECKED_CAST")
        val april2024 = (EclipseReader.loadSolarEclipses(app, 2001) as List<EclipseCatalog>).indexOfFirst { it.mYear == 2024 && it.mMonth == 4 }
        val dallas = SolarEclipseCalculator().calculate(SE2001.elements, april2024, 32.7767, -96.797, 0.0)
        assertEquals(SolarEclipseType.TOTAL, dallas.mLocalType)
        assertEquals(utc.parse("2024-04-08 18:40:43")!!.time.toDouble(), dallas.mU2.toDouble(), 20000.0)
        assertEquals(utc.parse("2024-04-08 18:44:35")!!.time.toDouble(), dallas.mU3.toDouble(), 20000.0)
        assertEquals(1.0, dallas.mDepth, 1e-9)
        assertEquals(null, SolarEclipseCalculator().calculate(SE2001.elements, april2024, 40.42, -3.70, 0.0).mLocalType)
    }

    /**
     * NOAA CO-OPS's published high/low predictions for Friday Harbor, WA (9449880), 2026 Jul 15 (GMT,
     * metres above MLLW): high 02:52 2.568, low 06:58 2.128, high 10:47 2.353, low 19:02 -0.891.
     */
    @Test
    fun tideStationGivesHighAndLowWatersOfADay() {
        val database = sites.SiteDatabase().apply { context = app }
        database.load(null, null)
        val station = database.findSite(database.nearestSiteName(48.54, -123.01, 0)!!)!!
        val day = Calendar.getInstance(TimeZone.getTimeZone("UTC")).apply { timeInMillis = utc(2026, 7, 15) }
        val events = database.eventsOn(station, day)
        val noaa = listOf(Triple("02:52", 2.568, true), Triple("06:58", 2.128, false), Triple("10:47", 2.353, true), Triple("19:02", -0.891, false))
        assertEquals(noaa.size, events.size)
        for ((expected, event) in noaa.zip(events)) {
            val (hour, minute) = expected.first.split(":").map { it.toLong() }
            assertEquals(expected.third, event.isHigh)
            assertEquals((utc(2026, 7, 15) + (hour * 60 + minute) * 60000).toDouble(), event.time.toDouble(), 10 * 60000.0)
            assertEquals(expected.second, event.height, 0.05)
        }
    }

    /** Answers every request with the given body and keeps the request's path and query. */
    private fun standIn(body: String, requests: MutableList<String>): HttpServer =
        HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0).apply {
            createContext("/") { exchange ->
                requests.add(exchange.requestURI.toString())
                val bytes = body.toByteArray()
                exchange.sendResponseHeaders(200, bytes.size.toLong())
                exchange.responseBody.use { it.write(bytes) }
            }
            start()
        }

    private fun setUrl(key: String, url: String) =
        PreferenceManager.getDefaultSharedPreferences(app).edit().putString(key, url).commit()

    /**
     * NOAA SWPC's planetary K index of 2026 Apr 13-14 (3-hour values, UTC) and its 3-day Kp forecast issued 2024 Mar 05
     * 2205 UTC, from a stand-in of its server (the forecast's days are taken in the current year, as the parser takes them).
     */
    @Test
    fun kpIndexAndForecastComeFromSwpcsProducts() {
        SwpcServer().putAll("/swpc").use { swpc ->
            setUrl("swpcUrl", swpc.baseUrl)
            runBlocking { KpRepository.prefetchAll() }
        }
        val april14 = utc(2026, 4, 14)
        assertEquals(listOf(2.0, 0.33, 0.33, 1.33, 1.0, 1.33, 0.33, 0.33),
            KpRepository.buildSeries(app, april14, april14 + 86400000L, 10800000L))
        assertEquals(Triple("NOAA", april14, 2.0), KpRepository.fetchObserved(app, april14 + 5400000L))
        KpRepository.lastFetch = utc(Calendar.getInstance().get(Calendar.YEAR), 3, 7) + 22 * 3600000L
        val (product, issued, kp) = KpRepository.predicted!!
        assertEquals("Geomagnetic Forecast", product)
        assertEquals(utc(2024, 3, 5) + (22 * 60 + 5) * 60000L, issued)
        assertEquals(3.67, kp!!, 1e-9)
    }

    /** Bing Maps' time zone answer (REST v1 layout) and TimeZoneDB's give the zone of a point. */
    @Test
    fun webResolversGiveTheTimeZoneOfAPoint() {
        val requests = mutableListOf<String>()
        val bing = standIn("""{"statusCode":200,"resourceSets":[{"estimatedTotal":1,"resources":[{"timeZone":
            {"ianaTimeZoneId":"Asia/Shanghai","utcOffset":"08:00","convertedTime":{"utcOffsetWithDst":"08:00"}}}]}]}""", requests)
        val tzdb = standIn("""{"status":"OK","zoneName":"Europe/Berlin","gmtOffset":3600,"dst":"0"}""", requests)
        try {
            setUrl("url_timezone_api_request_bing", "http://127.0.0.1:${bing.address.port}/REST/v1/TimeZone/{0}?datetime={1}&key={2}")
            setUrl("url_timezone_api_request_timezonedb", "http://127.0.0.1:${tzdb.address.port}/get?lat={0}&lng={1}&time={2}&key={3}")
            MainActivity.bingMapsKey = null
            assertNull(BingTimeZoneProvider(app).getTimeZone("1700000000", "31.23", "121.47"))
            assertTrue(requests.isEmpty())
            MainActivity.bingMapsKey = "bing-key"
            assertEquals("Asia/Shanghai", BingTimeZoneProvider(app).getTimeZone("1700000000", "31.23", "121.47")!!.id)
            assertEquals("/REST/v1/TimeZone/31.23,121.47?datetime=1700000000&key=bing-key", requests[0])
            assertEquals("Europe/Berlin", TimezoneDbProvider(app).getTimeZone("1700000000", "52.52", "13.40")!!.id)
            assertEquals("/get?lat=52.52&lng=13.40&time=1700000000&key=YOUR_TIMEZONEDB_API_KEY", requests[1])
        } finally {
            MainActivity.bingMapsKey = null
            bing.stop(0)
            tzdb.stop(0)
        }
    }

    /** A zone newer than the device's zone data (Chile's America/Coyhaique, 2025) keeps the offset TimeZoneDB gives. */
    @Test
    fun timezoneDbGivesTheOffsetOfAZoneTheDeviceDoesNotKnow() {
        val tzdb = standIn("""{"status":"OK","zoneName":"America/Coyhaique","gmtOffset":-10800,"dst":"0"}""", mutableListOf())
        try {
            setUrl("url_timezone_api_request_timezonedb", "http://127.0.0.1:${tzdb.address.port}/get?lat={0}&lng={1}&time={2}&key={3}")
            val zone = TimezoneDbProvider(app).getTimeZone("1750000000", "-45.57", "-72.07")!!
            assertEquals("America/Coyhaique", zone.id)
            assertEquals(-3 * 3600000, zone.getOffset(1750000000000L))
        } finally {
            tzdb.stop(0)
        }
    }

    @Test
    fun satelliteTrackAndSkyPositionFollowItsTleSet() {
        SatelliteManager.tleLines = arrayOf("ISS (ZARYA)",
            "1 25544U 98067A   08264.51782528 -.00002182  00000-0 -11606-4 0  2927",
            "2 25544  51.6416 247.4627 0006703 130.5360 325.0288 15.72125391563537")
        Robolectric.buildActivity(MainActivity::class.java).setup()
        CalendarController.setTimeZone(TimeZone.getTimeZone("UTC"), null, TimezoneSource.User)
        CalendarController.setDate(2008, Calendar.SEPTEMBER, 20)
        TimeUtils.setTime(12, 25, 40)
        // one orbit (1440 / 15.72 minutes), a point a minute, never further from the equator than
        // the inclination, at the station's height
        val track = SatelliteManager.getTrackPositions()!!
        assertEquals(92, track.size)
        assertTrue(track.all { Math.abs(it.latitude) <= 51.7 } && track.maxOf { it.latitude } > 50)
        assertTrue(track.all { it.altitude in 330.0..450.0 })
        // from the point under it the satellite stands near the zenith, from the far side below the horizon
        val under = track[10]
        val up = SatelliteManager.getSatPositionAt(GeoLocation(under.latitude, under.longitude, 0.0), under.timestamp!!)
        assertTrue(Math.toDegrees(up.altitudeRadians) > 85)
        val far = SatelliteManager.getSatPositionAt(GeoLocation(-under.latitude, under.longitude + 180, 0.0), under.timestamp!!)
        assertTrue(Math.toDegrees(far.altitudeRadians) < -80)
        SatelliteManager.tleLines = null
    }
}
