/*
 * Checks how the app gets heights: from web services over HTTP, from SRTM tiles on the device, and
 * through the screens built on them (offline tile download, the light and shadow check, the
 * elevation details). setUp runs a raw ServerSocket on a free loopback port that records each
 * request's query in requests and answers with body, except one tile name that gets a zero-filled
 * file of full tile length. The activity is marked online through a Wi-Fi capability and
 * AsyncTasks run inline, so most fetches finish on the calling thread. start() launches the China
 * entry activity with extra settings, and tearDown closes the socket, which ends the server loop.
 */
package com.dorvodor.photographertools.common.elevation

import android.Manifest
import android.app.AlertDialog
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Looper
import android.preference.PreferenceManager
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import app.calendar.CalendarController
import app.common.FileUtils
import app.ephemeris.EphemerisType
import app.ephemeris.LightingState
import app.overlay.ShootState
import com.dorvodor.photographertools.common.R
import com.dorvodor.photographertools.common.ViewIdConstants
import com.dorvodor.photographertools.common.downloadlib.DownloadFastAdapterActivity
import app.elevation.ElevationProvider
import app.elevation.ElevationResult
import app.geo.LatLng2
import com.dorvodor.photographertools.common.MainActivity
import com.mikepenz.materialdrawer.util.getPosition
import org.junit.After
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowNetworkCapabilities
import org.robolectric.shadows.ShadowPausedAsyncTask
import java.io.File
import java.net.InetAddress
import java.net.ServerSocket
import java.util.Calendar
import java.util.Collections
import java.util.TimeZone
import kotlin.concurrent.thread

/** Elevations from the web services, against a stand-in server that answers with the test's heights. */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
class ElevationTest {
    /**
     * Synchronized because the server thread adds to it while the test thread reads it.
     */
    private val requests: MutableList<String> = Collections.synchronizedList(ArrayList())
    /**
     * The reply for the next request; the test sets it before the call that triggers the request.
     */
    private var body = ""
    private lateinit var server: ServerSocket
    private lateinit var activity: MainActivity

    @Before
    fun setUp() {
        // a raw socket server: the services take "|" unencoded in the query, which HttpServer refuses
        server = ServerSocket(0, 50, InetAddress.getByName("127.0.0.1"))
        // A daemon thread, so it never keeps the JVM alive after the tests.
        thread(isDaemon = true) {
            while (!server.isClosed) {
                // accept() throws once tearDown closes the socket, which breaks the loop and ends
                // the thread.
                val socket = try { server.accept() } catch (e: Exception) { break }
                socket.use {
                    val reader = it.getInputStream().bufferedReader()
                    // The request line reads "METHOD target VERSION", so the second token is the
                    // path with its query.
                    val target = reader.readLine().split(" ")[1]
                    // Header lines are skipped up to the blank line; no request body is read.
                    while (reader.readLine().isNotEmpty()) { }
                    // Only the part after "?" is kept; a target without "?" is stored whole, as
                    // substringAfter returns the whole string then.
                    requests.add(target.substringAfter("?"))
                    // the camera's tile N30E120 is read for its heights, which drops a tile of the wrong length: it gets a 3" tile's length
                    val bytes = if (target.endsWith("file=N30E120")) ByteArray(2884802) else body.toByteArray()
                    // Content-Length lets the client read exactly the body, and use closes the
                    // socket after the write.
                    it.getOutputStream().write("HTTP/1.1 200 OK\r\nContent-Length: ${bytes.size}\r\nConnection: close\r\n\r\n".toByteArray() + bytes)
                }
            }
        }
        activity = online(Robolectric.buildActivity(MainActivity::class.java).setup().get())
        PreferenceManager.getDefaultSharedPreferences(activity).edit()
            .putString("url_france_elevation_api", "http://127.0.0.1:${server.localPort}/elevation.json?lat={0}&lon={1}").commit()
        ShadowPausedAsyncTask.overrideExecutor { it.run() }
    }

    private fun online(activity: MainActivity): MainActivity {
        // A Wi-Fi capability on the active network makes connectivity checks report the device as
        // online, so the services are asked at all.
        val connectivity = activity.getSystemService(ConnectivityManager::class.java)
        val wifi = ShadowNetworkCapabilities.newInstance()
        shadowOf(wifi).addTransportType(NetworkCapabilities.TRANSPORT_WIFI)
        shadowOf(connectivity).setNetworkCapabilities(connectivity.activeNetwork, wifi)
        return activity
    }

    /** The China entry started as the launcher starts it, with the settings given (the privacy terms agreed before). */
    private fun start(vararg settings: Pair<String, String>): MainActivity {
        // The settings are written in one synchronous commit before the China activity starts and
        // reads them.
        val editor = PreferenceManager.getDefaultSharedPreferences(activity).edit().putInt("showPrivacy", 353)
        settings.forEach { (key, value) -> editor.putString(key, value) }
        editor.commit()
        // The fully qualified name picks the China entry's MainActivity rather than the imported
        // one.
        val main = Robolectric.buildActivity(com.dorvodor.photographertoolschina.MainActivity::class.java).setup().get()
        // Runs the startup work the new activity posted before the test uses it.
        shadowOf(Looper.getMainLooper()).idle()
        return online(main)
    }

    /** Writes an SRTM3 tile (1201 x 1201 big-endian shorts, rows from the north) that rises 1 m a sample eastwards from 1000 m. */
    private fun writeTile(name: String) {
        val bytes = ByteArray(1201 * 1201 * 2)
        for (row in 0 until 1201) for (column in 0 until 1201) {
            // Height grows one metre per column eastward: column 0 is 1000 m, column 600 (halfway)
            // is 1600 m.
            val height = 1000 + column
            // High byte first, then low byte, making each sample a big-endian short.
            bytes[(row * 1201 + column) * 2] = (height shr 8).toByte()
            bytes[(row * 1201 + column) * 2 + 1] = height.toByte()
        }
        File(FileUtils.getOrCreateSubfolder(activity, "PFT/", "hgt"), "$name.hgt").writeBytes(bytes)
    }

    /**
     * Runs the pair fetch, idles the main looper so a posted callback runs, and returns null if
     * the callback never came.
     */
    private fun pair(context: MainActivity, a: LatLng2, b: LatLng2): ElevationResult? {
        var result: ElevationResult? = null
        ElevationService.getInstance().fetchPairElevation(context, a, b, true) { result = it }
        shadowOf(Looper.getMainLooper()).idle()
        return result
    }

    @Test
    fun twoPointsReadTheirHeightsFromTheSourceChosenInSettingsWithItsKey() {
        // GPXZ (value 5 of the settings' elevation sources) with the key typed into the settings
        val main = start("elevationServiceProvider2" to "5", "gpxzMapsKey" to "gpxz-key",
            "url_gpxz_api_with_key_request" to "http://127.0.0.1:${server.localPort}/points?latlons={0}&api-key={1}")
        body = """{"status":"OK","results":[{"elevation":35.2,"resolution":30},{"elevation":4805.6,"resolution":30}]}"""
        val heights = pair(main, LatLng2(48.85, 2.35), LatLng2(45.83, 6.87))!!
        assertArrayEquals(heights.errorResult, doubleArrayOf(35.2, 4805.6), heights.elevations, 1e-9)
        // The points are joined with a raw "|" and the key is appended, which is why a raw socket
        // server is used.
        assertEquals("latlons=48.85,2.35|45.83,6.87&api-key=gpxz-key", requests.single())
    }

    @Test
    fun heightsComeFromAnHgtTileAndAMissingTileIsOfferedForDownload() {
        val base = "http://127.0.0.1:${server.localPort}/hgt90?file="
        // {0} is replaced with a tile name such as N47E008.
        val main = start("velnotra_url_hgt_file_download_api_request" to base + "{0}")
        writeTile("N46E007")
        // halfway across the tile (600 samples east) and a quarter across, read from the tile without a request
        assertArrayEquals(doubleArrayOf(1600.0, 1300.0), pair(main, LatLng2(46.5, 7.5), LatLng2(46.2, 7.25))!!.elevations, 1e-6)
        assertTrue(requests.isEmpty())
        // a land tile not on the device has no height yet; the sea has no tile and lies at 0 m
        assertNull(ElevationService.getElevationAt(LatLng2(47.4, 8.5), true))
        // A point in the open sea returns 0.0 rather than null.
        assertEquals(0.0, ElevationService.getElevationAt(LatLng2(30.5, -40.5), true)!!, 0.0)

        // the drawer's offline elevation download offers the tiles around the map's centre that are missing
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE)
        ShootState.baseTarget = LatLng2(46.9, 7.9)
        // This call leads to the confirmation dialog whose positive button is clicked next.
        main.openStreetView()
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // The download screen is the next activity started for a result.
        val download = shadowOf(main).nextStartedActivityForResult
        assertEquals(DownloadFastAdapterActivity::class.java.name, download.intent.component!!.className)
        val urls = download.intent.getStringArrayListExtra("EXTRA_URLS")!!
        // N47E008 is not on the device and is offered; N46E007 was written above and is left out.
        assertTrue(base + "N47E008" in urls)
        assertFalse(base + "N46E007" in urls)
        assertTrue(urls.all { it.startsWith(base) })
    }

    /**
     * Hangzhou has no tile on the device yet: the drawer's offline elevation download (with the ephemeris bought) offers the
     * tiles around the map's centre without asking for the storage permission, and fetches them from the stand-in; then the
     * airplane page's Track transits starts.
     */
    @Test
    fun offlineElevationDownloadFetchesTheMapsTilesAndTrackingTransitsStartsInChina() {
        val base = "http://127.0.0.1:${server.localPort}/hgt90?file="
        val main = start("velnotra_url_hgt_file_download_api_request" to base + "{0}")
        // Every tile except N30E120 is answered with this short body.
        body = "tile"
        // Marking the purchase and rebuilding the drawer makes the offline elevation row appear
        // with its download button.
        app.billing.OrderStore.markEphemerisPurchased("ephemeris")
        try {
            main.actionBarHelper.refreshDrawerItems()
            ShootState.targetCamera = LatLng2(30.25, 120.14)
            MainActivity.mapView!!.moveCamera(30.25, 120.14, 0f, 10f, 0f)
            shadowOf(Looper.getMainLooper()).idle()
            val drawer = main.actionBarHelper.getDrawer()!!
            // 8000 px tall so every drawer row, including the one below, is laid out and has a
            // view holder.
            drawer.recyclerView.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(8000, View.MeasureSpec.EXACTLY))
            drawer.recyclerView.layout(0, 0, 1080, 8000)
            // the offline elevation row's download button
            drawer.recyclerView.findViewHolderForAdapterPosition(drawer.getPosition(12L))!!.itemView.findViewById<View>(ViewIdConstants.material_drawer_menu_icon).performClick()
            shadowOf(Looper.getMainLooper()).idle()
            (ShadowDialog.getLatestDialog() as AlertDialog).getButton(AlertDialog.BUTTON_POSITIVE).performClick()
            shadowOf(Looper.getMainLooper()).idle()
            val download = shadowOf(main).nextStartedActivityForResult
            val urls = download.intent.getStringArrayListExtra("EXTRA_URLS")!!
            assertEquals(58, urls.size)
            assertTrue(base + "N30E120" in urls)
            // Running the download screen starts fetching every offered URL from the local server.
            Robolectric.buildActivity(DownloadFastAdapterActivity::class.java, download.intent).setup()
            // Each tile is expected in the intent's folder, named after the file= part with ".hgt"
            // added.
            val tiles = urls.map { File(download.intent.getStringExtra("EXTRA_FOLDER")!!, it.substringAfter("file=") + ".hgt") }
            val deadline = System.currentTimeMillis() + 20_000
            // Files are written off the main thread, so the loop polls the looper for up to 20 s.
            while (!tiles.all { it.exists() } && System.currentTimeMillis() < deadline) (shadowOf(Looper.getMainLooper()) as org.robolectric.shadows.ShadowPausedLooper).poll(50)
            assertTrue(tiles.all { it.exists() } && "file=N30E120" in requests)

            main.modeController!!.show(EphemerisType.AirplaneTransit)
            shadowOf(Looper.getMainLooper()).idle()
            main.findViewById<View>(EphemerisType.AirplaneTransit.iconRes).findViewById<View>(R.id.tap_to_track).performClick()
            assertTrue(app.ephemeris.AirplaneAlertManager.isEnabled)
        } finally {
            // Alerts, the running clock and the direction mode are reset even when an assertion
            // fails, since they are static.
            app.ephemeris.AirplaneAlertManager.isEnabled = false
            CalendarController.setRunning(false)
            MainActivity.setDirectionMode(-1)
        }
    }

    @Test
    fun lightAndShadowCheckOpensTheElevationDetailsWithTheLightChart() {
        val main = start()
        writeTile("N46E007")
        ShootState.targetCamera = LatLng2(46.5, 7.5)
        CalendarController.setTimeZone(TimeZone.getTimeZone("UTC"), null, timezone.TimeZoneResolver.TimezoneSource.User)
        CalendarController.setDate(2024, Calendar.JUNE, 21)
        CalendarController.setTime(11, 30, 0)
        main.modeController!!.show(EphemerisType.LightShadow)
        shadowOf(Looper.getMainLooper()).idle()
        val page = main.findViewById<View>(EphemerisType.LightShadow.iconRes)
        page.findViewById<View>(ViewIdConstants.tap_to_check).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // the noon sun stands high over ground that rises only eastwards: the place is in sunlight
        assertEquals("In sunlight. Tap for the profile.", page.findViewById<TextView>(ViewIdConstants.light_condition).text.toString())
        val profile = LightingState.elevationResult!!
        // The noon profile starts at the camera point, column 600 of the tile, so 1000 + 600 m.
        assertEquals(1000.0 + 600, profile.pointList.first().elevation!!, 1e-6)

        page.findViewById<View>(ViewIdConstants.light_condition).performClick()
        val started = shadowOf(main).nextStartedActivityForResult
        // The light condition opens the details screen for a result with this request code.
        assertEquals(1014, started.requestCode)
        val details = Robolectric.buildActivity(ElevationActivity::class.java, started.intent).setup().get()
        assertEquals("Light details", details.title.toString())
        // assertSame checks the details chart holds the very profile object from the light check.
        assertSame(profile, details.findViewById<ElevationChart>(ViewIdConstants.elevations_view).mResult)
        val list = details.findViewById<androidx.recyclerview.widget.RecyclerView>(ViewIdConstants.list)
        assertEquals(profile.pointList.size, list.adapter!!.itemCount)
        // laid out 720 px wide, the header's titles stand over the rows' five columns, which span the list
        details.window.decorView.apply { measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY)); layout(0, 0, 720, 1280) }
        val header = details.findViewById<ViewGroup>(ViewIdConstants.result_header).getChildAt(0) as ViewGroup
        // The header's first child either holds the titles in its own group or is that group.
        val titles = header.getChildAt(0) as? ViewGroup ?: header
        val row = list.getChildAt(0) as ViewGroup
        // Each view's x position within the window, so header and row columns are compared in the
        // same coordinates.
        fun x(view: View) = IntArray(2).also { view.getLocationInWindow(it) }[0]
        val columns = listOf(ViewIdConstants.text_index, ViewIdConstants.text_value2, ViewIdConstants.text_elevation, ViewIdConstants.text_clearance, ViewIdConstants.text_clearance_angle)
        // Each title is paired with the x of its matching row column, so both labels and alignment
        // must match.
        assertEquals(listOf("#", "Distance", "Elevation", "Clearance", "Clearance angle").zip(columns.map { x(row.findViewById(it)) }),
            (0 until titles.childCount).map { (titles.getChildAt(it) as TextView).text.toString() to x(titles.getChildAt(it)) })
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
        // The two latitudes and the two longitudes are each joined with "|".
        assertEquals("lat=48.85|45.83&lon=2.35|6.87", requests.single())

        // outside the covered area the default source answers, and no request goes to IGN
        MainActivity.defaultElevationProvider = object : ElevationProvider {
            // Returns 34 m for every point asked, which shows the result came from the default
            // source.
            override fun queryElevations(locations: Array<LatLng2>) = ElevationResult(DoubleArray(locations.size) { 34.0 })
        }
        assertArrayEquals(doubleArrayOf(34.0), ign.queryElevations(arrayOf(LatLng2(52.52, 13.40)))!!.elevations, 1e-9)
        // Still one request: the point at 52.52 N, 13.40 E went to the default source, not IGN.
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
        // Only the first point is checked, as a prefix of the recorded query.
        assertTrue(requests.single(), requests.single().startsWith("locations=39.9042,116.4074"))

        body = """{"status":"OVER_QUERY_LIMIT","error_message":"too many"}"""
        val refused = VelnoTraElevationSource().queryElevations(arrayOf(LatLng2(39.9042, 116.4074)))
        // The error text joins the status and the service's error_message in parentheses.
        assertEquals("Elevation service error: Error: OVER_QUERY_LIMIT (too many)", refused.errorResult)
    }
}
