package com.dorvodor.photographertools.common.elevation

import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.preference.PreferenceManager
import app.elevation.ElevationProvider
import app.elevation.ElevationResult
import app.geo.LatLng2
import com.dorvodor.photographertools.common.MainActivity
import org.junit.After
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowNetworkCapabilities
import java.net.InetAddress
import java.net.ServerSocket
import java.util.Collections
import kotlin.concurrent.thread

/** Elevations from the web services, against a stand-in server that answers with the test's heights. */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
class ElevationTest {
    private val requests: MutableList<String> = Collections.synchronizedList(ArrayList())
    private var body = ""
    private lateinit var server: ServerSocket
    private lateinit var activity: MainActivity

    @Before
    fun setUp() {
        // a raw socket server: the services take "|" unencoded in the query, which HttpServer refuses
        server = ServerSocket(0, 50, InetAddress.getByName("127.0.0.1"))
        thread(isDaemon = true) {
            while (!server.isClosed) {
                val socket = try { server.accept() } catch (e: Exception) { break }
                socket.use {
                    val reader = it.getInputStream().bufferedReader()
                    val target = reader.readLine().split(" ")[1]
                    while (reader.readLine().isNotEmpty()) { }
                    requests.add(target.substringAfter("?"))
                    val bytes = body.toByteArray()
                    it.getOutputStream().write("HTTP/1.1 200 OK\r\nContent-Length: ${bytes.size}\r\nConnection: close\r\n\r\n".toByteArray() + bytes)
                }
            }
        }
        activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val connectivity = activity.getSystemService(ConnectivityManager::class.java)
        val wifi = ShadowNetworkCapabilities.newInstance()
        shadowOf(wifi).addTransportType(NetworkCapabilities.TRANSPORT_WIFI)
        shadowOf(connectivity).setNetworkCapabilities(connectivity.activeNetwork, wifi)
        PreferenceManager.getDefaultSharedPreferences(activity).edit()
            .putString("url_france_elevation_api", "http://127.0.0.1:${server.localPort}/elevation.json?lat={0}&lon={1}").commit()
    }

    @After
    fun tearDown() = server.close()

    @Test
    fun ignAnswersInsideFranceAndTheDefaultSourceOutside() {
        body = """{"elevations":[{"lon":2.35,"lat":48.85,"z":35.2,"acc":2.5},{"lon":6.87,"lat":45.83,"z":4805.6,"acc":2.5}]}"""
        val paris = LatLng2(48.85, 2.35)
        val montBlanc = LatLng2(45.83, 6.87)
        val ign = FranceElevationProvider()
        val heights = ign.queryElevations(arrayOf(paris, montBlanc))!!
        assertArrayEquals(heights.errorResult, doubleArrayOf(35.2, 4805.6), heights.elevations, 1e-9)
        assertEquals("lat=48.85|45.83&lon=2.35|6.87", requests.single())

        // outside the covered area the default source answers, and no request goes to IGN
        MainActivity.defaultElevationProvider = object : ElevationProvider {
            override fun queryElevations(locations: Array<LatLng2>) = ElevationResult(DoubleArray(locations.size) { 34.0 })
        }
        assertArrayEquals(doubleArrayOf(34.0), ign.queryElevations(arrayOf(LatLng2(52.52, 13.40)))!!.elevations, 1e-9)
        assertEquals(1, requests.size)

        // an answer that does not fit the request is an error
        body = """{"elevations":[{"z":35.2}]}"""
        val mismatch = ign.queryElevations(arrayOf(paris, montBlanc))!!
        assertTrue(mismatch.errorResult!!.startsWith("Elevation service error:"))
        assertTrue(mismatch.partial)
    }

    @Test
    fun velnotraSourceAsksTheServerOfItsSettingForTheHeights() {
        PreferenceManager.getDefaultSharedPreferences(activity).edit()
            .putString("velnotra_url_elevation_api_request", "http://127.0.0.1:${server.localPort}/elevation/json?locations={0}").commit()
        body = """{"status":"OK","results":[{"elevation":43.5},{"elevation":1510.0}]}"""
        val heights = VelnoTraElevationSource().queryElevations(arrayOf(LatLng2(39.9042, 116.4074), LatLng2(40.0, 116.0)))
        assertArrayEquals(heights.errorResult, doubleArrayOf(43.5, 1510.0), heights.elevations, 1e-9)
        assertEquals("locations=39.904200,", requests.single().substring(0, 20))

        body = """{"status":"OVER_QUERY_LIMIT","error_message":"too many"}"""
        val refused = VelnoTraElevationSource().queryElevations(arrayOf(LatLng2(39.9042, 116.4074)))
        assertEquals("Elevation service error: Error: OVER_QUERY_LIMIT (too many)", refused.errorResult)
    }
}
