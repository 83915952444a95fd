/*
 * Tests the flight search against a local HTTP server that records each request path and answers
 * with whatever status and body the test sets. They also test dead-reckoned aircraft paths and
 * satellite passes computed from a TLE set. The server is created and started when the test
 * instance is built, and JUnit builds a fresh instance for each test, so every test has its own
 * server and request list; tearDown stops that server.
 */
package aircraft

import app.ephemeris.SatelliteManager
import com.dorvodor.photographertools.common.airplane.FlightSearchResponse
import com.sun.net.httpserver.HttpServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import java.net.InetSocketAddress
import java.time.Instant
import o4.GeoLocation

/**
 * The flight tools: the flight search against a stand-in of the flight API, the path ahead of an
 * aircraft; and the satellite passes worked out from a TLE set.
 */
class AircraftTest {
    private val requests = ArrayList<String>()
    private var status = 200
    private var body = ""
    /**
     * Port 0 lets the system pick a free port, which the URL below reads back, so runs never
     * collide on a fixed port.
     */
    private val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0).apply {
        createContext("/") { exchange ->
            requests.add(exchange.requestURI.toString())
            val bytes = body.toByteArray()
            exchange.sendResponseHeaders(status, bytes.size.toLong())
            exchange.responseBody.use { it.write(bytes) }
        }
        start()
    }
    /**
     * The {0} in the template is filled with the search text; the first assertion below shows it
     * becoming query=CCA1501.
     */
    private val url = "http://127.0.0.1:${server.address.port}/v1/search/web/find?query={0}&limit=10"

    @After
    fun tearDown() = server.stop(0)

    @Test
    fun flightSearchAsksForTheCallSignAndHandsBackTheScheduledRoute() {
        body = """{"results":[{"id":"3a1b","label":"CA1501 / CCA1501","type":"live","match":"begins",
            "detail":{"operator_id":12,"logo":"","schd_from":"PEK","schd_to":"SHA","ac_type":"A333","callsign":"CCA1501","flight":"CA1501"}}],
            "stats":{"total":{"all":1,"live":1},"count":{"live":1}}}"""
        var found: FlightSearchResponse? = null
        // The assertions right after each call rely on the callback having run before search
        // returned.
        FlightSearchClient().search(url, "CCA1501") { found = it }
        assertEquals("/v1/search/web/find?query=CCA1501&limit=10", requests.single())
        val detail = found!!.results.single().detail
        assertEquals("PEK", detail.scheduledFrom)
        assertEquals("SHA", detail.scheduledTo)

        // a refused search hands nothing back
        status = 429
        found = null
        FlightSearchClient().search(url, "CCA1501") { found = it }
        assertNull(found)
    }

    @Test
    fun pathAheadFollowsSpeedHeadingAndClimb() {
        // 480 knots due east on the equator for a minute: 8 nautical miles, 1000 ft higher at 1000 ft/min
        val path = PathPredictor.predictPath(0.0, 10.0, 480.0, 90.0, 30000.0, 1000.0, 60, 30)
        // Each point's bearing value reads as its offset in seconds, 0, 30 and 60, even though the
        // heading is 90.
        assertEquals(listOf(0.0, 30.0, 60.0), path.map { it.bearing })
        val end = path.last()
        assertEquals(0.0, end.latitude, 1e-9)
        assertEquals(10.0 + 8.0 / 60, end.longitude, 0.001)
        // 30000 ft plus 1000 ft/min for one minute is 31000 ft; times 0.3048 that is about 9448.8
        // m, so altitude comes out in metres.
        assertEquals(31000 * 0.3048, end.altitude, 0.01)
    }

    @Test
    fun issPassesForAPlaceAndDayMatchThePublishedPrediction() {
        // Skyfield's documentation (rhodesmill.org/skyfield/earth-satellites.html): for this TLE set,
        // seen from Bluffton, Ohio (40.8939 N, 83.8917 W), the ISS rises above 30 degrees twice on
        // 23 January 2014, culminating at 06:26:58 and 12:56:27 UTC; at 11:18:07 it stands at
        // altitude 16deg 16' 32.6", azimuth 350deg 15' 20.4"
        SatelliteManager.tleLines = arrayOf("ISS (ZARYA)",
            "1 25544U 98067A   14020.93268519  .00009878  00000-0  18200-3 0  5082",
            "2 25544  51.6498 109.4756 0003572  55.9686 274.8005 15.49815350868473")
        try {
            val bluffton = GeoLocation(40.8939, -83.8917, 0.0)
            val day = Instant.parse("2014-01-23T00:00:00Z").toEpochMilli()
            // 86_400_000 ms is one day, so the search covers the whole UTC day.
            val passes = SatelliteManager.passes(bluffton, day, day + 86_400_000L)
            val high = passes.filter { it.maxElevation > 30.0 }
            assertEquals(2, high.size)
            // Culmination times must match to within 5 s.
            assertEquals(Instant.parse("2014-01-23T06:26:58Z").toEpochMilli().toDouble(), high[0].timeMillis.toDouble(), 5000.0)
            assertEquals(Instant.parse("2014-01-23T12:56:27Z").toEpochMilli().toDouble(), high[1].timeMillis.toDouble(), 5000.0)
            passes.forEach { assertTrue(it.startMillis < it.timeMillis && it.timeMillis < it.endMillis) }
            val sky = SatelliteManager.getSatPositionAt(bluffton, Instant.parse("2014-01-23T11:18:07Z").toEpochMilli())
            // 16° 16' 32.6" is 16 + 16/60 + 32.6/3600 ≈ 16.2757°, and 350° 15' 20.4" works out the
            // same way to ≈ 350.2557°.
            assertEquals(16.2757, Math.toDegrees(sky.altitudeRadians), 0.05)
            assertEquals(350.2557, Math.toDegrees(sky.azimuthRadians), 0.05)
        } finally {
            SatelliteManager.tleLines = null
        }
    }
}
