package aircraft

import com.dorvodor.photographertools.common.airplane.FlightSearchResponse
import com.sun.net.httpserver.HttpServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import java.net.InetSocketAddress

/** The flight tools: the flight search against a stand-in of the flight API, the path ahead of an aircraft. */
class AircraftTest {
    private val requests = ArrayList<String>()
    private var status = 200
    private var body = ""
    private val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0).apply {
        createContext("/") { exchange ->
            requests.add(exchange.requestURI.toString())
            val bytes = body.toByteArray()
            exchange.sendResponseHeaders(status, bytes.size.toLong())
            exchange.responseBody.use { it.write(bytes) }
        }
        start()
    }
    private val url = "http://127.0.0.1:${server.address.port}/v1/search/web/find?query={0}&limit=10"

    @After
    fun tearDown() = server.stop(0)

    @Test
    fun flightSearchAsksForTheCallSignAndHandsBackTheScheduledRoute() {
        body = """{"results":[{"id":"3a1b","label":"CA1501 / CCA1501","type":"live","match":"begins",
            "detail":{"operator_id":12,"logo":"","schd_from":"PEK","schd_to":"SHA","ac_type":"A333","callsign":"CCA1501","flight":"CA1501"}}],
            "stats":{"total":{"all":1,"live":1},"count":{"live":1}}}"""
        var found: FlightSearchResponse? = null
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
        assertEquals(listOf(0.0, 30.0, 60.0), path.map { it.bearing })
        val end = path.last()
        assertEquals(0.0, end.latitude, 1e-9)
        assertEquals(10.0 + 8.0 / 60, end.longitude, 0.001)
        assertEquals(31000 * 0.3048, end.altitude, 0.01)
    }
}
