/*
 * Drives the weather stations screen under Robolectric against a local HTTP server. The server
 * records each request path and replies with whatever JSON `body` holds at the time. setUp starts
 * the server on a free port, points the url_darksky preference at it, and makes paused AsyncTasks
 * run inline, so the update a click starts does its network call during the click. The test seeds
 * SharedWeatherData with one parsed station and checks the row the activity builds. It then swaps
 * `body` for a newer forecast, clicks update, and checks the request, the redrawn row and the
 * shared station list, finally removing the station.
 */
package com.dorvodor.photographertools.common.weather

import android.os.Looper
import android.preference.PreferenceManager
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import com.dorvodor.photographertools.common.R
import com.dorvodor.photographertools.common.data.SharedWeatherData
import com.google.gson.Gson
import com.solriza.weather.WeatherStation
import com.solriza.weather.WeatherStations
import com.solriza.weather.api.DarkSkyResponse
import com.sun.net.httpserver.HttpServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowPausedAsyncTask
import java.net.InetSocketAddress

/** The weather stations screen: a station's week from a Dark Sky answer, and its update from a stand-in of the service. */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
class WeatherTest {
    /**
     * Request URIs in arrival order, appended from the server's handler thread; after the update
     * click the test expects exactly one.
     */
    private val requests = ArrayList<String>()
    /**
     * The reply served to every request; the test replaces it before clicking update so the server
     * answers with the newer forecast.
     */
    private var body = ""
    private lateinit var server: HttpServer

    /**
     * Minimal forecast JSON whose first day's high and current time are parameters, so two calls
     * can be told apart by their high. The second day is fixed, with a low of 2.5 that the row's
     * second low field shows.
     */
    private fun forecast(high: Double, updated: Long) = """{"latitude":48.1,"longitude":11.5,"timezone":"Europe/Berlin","offset":1,
        "currently":{"time":$updated,"summary":"Clear","icon":"clear-day","temperature":12.5},
        "daily":{"summary":"Dry","icon":"clear-day","data":[
          {"time":1700000000,"icon":"clear-day","temperatureHigh":$high,"temperatureLow":3.0},
          {"time":1700086400,"icon":"rain","temperatureHigh":9.0,"temperatureLow":2.5}]}}"""

    @Before
    fun setUp() {
        // Port 0 lets the system pick a free port, read back later from server.address.port; a
        // backlog of 0 takes the system default.
        server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0).apply {
            createContext("/") { exchange ->
                requests.add(exchange.requestURI.toString())
                // The length given to sendResponseHeaders must equal the bytes written, so the
                // body is encoded once and both use the same array.
                val bytes = body.toByteArray()
                exchange.sendResponseHeaders(200, bytes.size.toLong())
                // Closing the response stream through use completes the exchange.
                exchange.responseBody.use { it.write(bytes) }
            }
            start()
        }
        // commit, not apply, so the URL is stored before the activity reads it. {0} and {1} take
        // latitude and longitude, so for the station below the path becomes /forecast/48.1,11.5.
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
            .putString("url_darksky", "http://127.0.0.1:${server.address.port}/forecast/{0},{1}").commit()
        // Runs each paused AsyncTask's work synchronously on the calling thread, so the request
        // happens inside performClick; the main looper is still idled afterwards for posted work.
        ShadowPausedAsyncTask.overrideExecutor { it.run() }
    }

    @After
    fun tearDown() = server.stop(0)

    @Test
    fun stationShowsItsWeekAndTakesTheUpdatedForecast() {
        val home = WeatherStation().apply {
            name = "Home"; latitude = 48.1; longitude = 11.5
            // The station's response is parsed by Gson straight from the forecast text, so the
            // screen starts with a first-day high of 14.0.
            response = Gson().fromJson(forecast(14.0, 1700000000), DarkSkyResponse::class.java)
        }
        // The activity reads its stations from this shared holder, so it must be set before the
        // activity is built.
        SharedWeatherData.weatherStations = WeatherStations().apply { stations = arrayListOf(home) }
        val activity = Robolectric.buildActivity(WeatherStationsActivity::class.java).setup().get()
        val row = (activity.findViewById<LinearLayout>(R.id.content)).getChildAt(0)
        assertEquals("Home", row.findViewById<TextView>(R.id.station_name).text.toString())
        // 14.0 is shown as 14° while 2.5 keeps its decimal: whole values drop their fraction.
        assertEquals("14°", row.findViewById<TextView>(R.id.tv_temp_1).text.toString())
        assertEquals("2.5°", row.findViewById<TextView>(R.id.tv_temp_low_2).text.toString())
        assertEquals(View.GONE, row.findViewById<View>(R.id.station_alert_panel).visibility)

        body = forecast(21.5, 1700003600)
        row.findViewById<View>(R.id.button_update).performClick()
        // Delivers whatever the update posted to the main thread before the row is read again.
        shadowOf(Looper.getMainLooper()).idle()
        // single() fails unless exactly one request arrived, and the path shows both coordinates
        // substituted into the template.
        assertEquals("/forecast/48.1,11.5", requests.single())
        assertEquals("21.5°", row.findViewById<TextView>(R.id.tv_temp_1).text.toString())
        // the updated station keeps its name
        assertEquals("Home", row.findViewById<TextView>(R.id.station_name).text.toString())
        assertEquals("Home", SharedWeatherData.selectedStation.name)
        assertEquals(View.VISIBLE, row.findViewById<View>(R.id.content).visibility)
        // Identity, not equality: the selected station must be the very object now stored at index
        // 0.
        assertSame(SharedWeatherData.selectedStation, SharedWeatherData.weatherStations.stations[0])
        // the update took the old station's place: removed, the station stays away when the screen opens again
        row.findViewById<View>(R.id.button_remove).performClick()
        val again = Robolectric.buildActivity(WeatherStationsActivity::class.java).setup().get()
        // A fresh activity builds no rows, so the removal reached the shared station list and not
        // just the view.
        assertEquals(0, again.findViewById<LinearLayout>(R.id.content).childCount)
    }
}
