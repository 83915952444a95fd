/*
 * Drives the app's secondary tool screens under Robolectric on API 35, each fed with input the
 * test builds, and checks what they show, store or draw. A JDK HttpServer on a free loopback port
 * answers from the pages map by exact path and gives 404 otherwise; tests point the app's URL
 * settings at it before opening a screen. setUp marks the privacy terms agreed and starts
 * MainActivity, which serves as the Context and parent for every other screen. tearDown stops the
 * server and clears the process-wide statics the tests touch. Background replies are waited for
 * through awaitMain, which pumps the paused main looper until a condition holds.
 */
package com.dorvodor.photographertools.common.aerospace

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import android.content.Intent
import android.location.Address
import android.os.Looper
import android.preference.PreferenceManager
import android.widget.ImageButton
import android.widget.ListView
import android.widget.TextView
import app.elevation.ChartType
import app.calendar.CalendarController
import app.ephemeris.EphemerisType
import app.ephemeris.MarkerTypeIds
import app.ephemeris.SatelliteManager
import app.ephemeris.SunPlanner
import app.overlay.ShootState
import app.geo.LatLng2
import com.dorvodor.photographertools.common.ElevationFetcher
import com.dorvodor.photographertools.common.EnglishOsmSearchProvider
import com.dorvodor.photographertools.common.MainActivity
import com.dorvodor.photographertools.common.R
import com.dorvodor.photographertools.common.ViewIdConstants
import com.dorvodor.photographertools.common.aerospace.list.TransitListActivity
import com.dorvodor.photographertools.common.elevation.ElevationProfileChart
import com.dorvodor.photographertools.common.elevation.GpxzElevationProvider
import com.dorvodor.photographertools.common.elevation.PathElevationProfile
import com.dorvodor.photographertools.common.list.WeatherOverlayListActivity
import com.dorvodor.photographertools.common.weather.SoundingProfileView
import com.google.gson.Gson
import com.jaygoo.widget.RangeSeekBar
import com.solriza.weather.om.WeatherResponse
import com.velnotra.maps.leaflet.LeafletMapController
import map.WeatherLayerCommand
import weather.WeatherState
import com.dorvodor.photographertools.common.map.osm.OpenStreetMapSearchProvider
import com.sun.net.httpserver.HttpServer
import flight.Flight
import flight.FlightNumbers
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowPausedAsyncTask
import org.robolectric.shadows.ShadowPausedLooper
import timezone.TimeZoneResolver.TimezoneSource
import java.util.Calendar
import java.util.TimeZone
import standin.MapServicesServer
import java.net.InetSocketAddress
import java.util.Locale
import java.util.concurrent.TimeUnit

/**
 * The tool screens that only the manifest or a page opens (flight search, transit list, weather
 * overlays, sounding, elevation chart) and the OpenStreetMap place search, each on input the test
 * gives, with the web services answered by small servers on this machine.
 */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
class ToolScreens2Test {
    private lateinit var hub: MainActivity
    /**
     * Cast to ShadowPausedLooper so awaitMain can call poll(), which only the paused looper mode
     * offers and which waits for tasks posted from other threads.
     */
    private val looper get() = shadowOf(Looper.getMainLooper()) as ShadowPausedLooper
    /**
     * Reply bodies keyed by request path; a test fills it before the screen sends its request, and
     * the server reads it from its own thread.
     */
    private val pages = HashMap<String, String>()
    /**
     * Port 0 lets the system pick a free port, read back into baseUrl; the server is created and
     * started while the test instance is constructed, before setUp runs.
     */
    private val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0).apply {
        createContext("/") { exchange ->
            val bytes = pages[exchange.requestURI.path]?.toByteArray()
            // A length of -1 tells HttpServer that no body follows, which is how an unknown path
            // gets an empty 404.
            exchange.sendResponseHeaders(if (bytes != null) 200 else 404, bytes?.size?.toLong() ?: -1)
            // Closing the response body ends the exchange, even when nothing was written.
            exchange.responseBody.use { if (bytes != null) it.write(bytes) }
        }
        start()
    }
    private val baseUrl = "http://127.0.0.1:${server.address.port}"

    @Before
    fun setUp() {
        // the privacy terms agreed before, so the map shows
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit().putInt("showPrivacy", 353).commit()
        // setup() runs create, start and resume, so the main map page exists before each test
        // body.
        hub = Robolectric.buildActivity(MainActivity::class.java).setup().get()
    }

    @After
    fun tearDown() {
        // A delay of 0 stops the server at once and frees its port.
        server.stop(0)
        // These statics outlive the activity; left set, one test's recent searches, plane track,
        // key, TLE set or map controller would carry into the next test.
        FlightNumbers.recentSearches().clear()
        SunPlanner.reset()
        MainActivity.secondaryKey = null
        MainActivity.elevationProviderIndex = -1
        SatelliteManager.tleLines = null
        SatelliteManager.trackOverlay = null
        MainActivity.mapController = null
    }

    /** Runs the main thread's tasks until done() holds, waiting for those that other threads post (20 s at most). */
    private fun awaitMain(done: () -> Boolean) {
        val deadline = System.nanoTime() + TimeUnit.SECONDS.toNanos(20)
        while (!done()) {
            // check throws IllegalStateException with "timed out", failing the test instead of
            // hanging it.
            check(System.nanoTime() < deadline) { "timed out" }
            // idle() runs every task already due on the main looper, such as callbacks a worker
            // thread has just posted.
            looper.idle()
            // poll(100) blocks up to 100 ms for the next posted task, so the loop waits instead of
            // spinning while a request is in flight.
            if (!done()) looper.poll(100)
        }
    }

    /**
     * Measures and lays the list out at 1080 x 1920 so the RecyclerView creates and binds the rows
     * that fit, then returns each row's texts in order; rows past the bottom are not created and
     * do not appear.
     */
    private fun rowTexts(list: RecyclerView): List<List<String>> {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 1920)
        return (0 until list.childCount).map { texts(list.getChildAt(it)) }
    }

    /**
     * Depth-first walk that collects the text of every TextView under view in child order; leaf
     * views that are not TextViews add nothing.
     */
    private fun texts(view: View): List<String> =
        if (view is ViewGroup) (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else listOfNotNull((view as? TextView)?.text?.toString())

    /**
     * commit() writes synchronously, so a screen started on the next line already reads the new
     * value.
     */
    private fun setting(key: String, value: String) =
        PreferenceManager.getDefaultSharedPreferences(hub).edit().putString(key, value).commit()

    /**
     * "CA1501" (Air China's IATA number) is searched as CCA1501; of the two flights on the service's
     * history page the one still to come is left out. Picking the flight loads its KML track as the
     * airplane page's flight and closes the search.
     */
    @Test
    fun flightSearchFindsAPastFlightAndLoadsItsTrack() {
        // {0} is replaced with the searched number; the history and google_earth pages below live
        // under that URL.
        setting("url_flightaware_flight_details", "$baseUrl/live/flight/{0}")
        val past = "/live/flight/CCA1501/history/20240101/0130Z/ZBAA/ZSSS"
        // Two history links, the first dated in the past and the second far in the future; the
        // single result asserted below shows only the past one is kept.
        pages["/live/flight/CCA1501/history"] = """<a href="$past">1 Jan</a> <a href="/live/flight/CCA1501/history/20991231/0130Z/ZBAA/ZSSS">31 Dec</a>"""
        // Three lon,lat,height triples, which become the three track points asserted at the end.
        pages["$past/google_earth"] = "<kml><Placemark><LineString><coordinates>116.58,40.08,0 118.0,36.0,9000 121.33,31.19,0</coordinates></LineString></Placemark></kml>"

        val search = Robolectric.buildActivity(FlightSearchActivity::class.java,
            Intent(hub, FlightSearchActivity::class.java).putExtra("EXTRA_TITLE", "Flights")).setup().get()
        // Lower-case input, while every assertion expects upper case, so the number is normalized
        // before it is searched.
        search.findViewById<TextView>(R.id.text_flight_number).text = "ca1501"
        search.findViewById<ImageButton>(R.id.icon_search).performClick()
        val list = search.findViewById<ListView>(R.id.list_flights)
        // The adapter is set only once the background search has posted its result back to the
        // main thread.
        awaitMain { list.adapter != null }

        val flight = list.adapter.getItem(0) as Flight
        assertEquals(1, list.adapter.count)
        assertEquals(listOf("CCA1501", "Air China", "ZBAA", "ZSSS"), listOf(flight.number, flight.airline, flight.from, flight.to))
        assertEquals("1 flights found", search.findViewById<TextView>(R.id.text_message).text.toString())
        // The normalized number is also recorded as a recent search; tearDown clears that list.
        assertEquals(listOf("CCA1501"), FlightNumbers.recentSearches())

        // A null view is accepted here; the list's item click listener runs for position 0.
        list.performItemClick(null, 0, 0)
        // Fetching the track is asynchronous, and the screen finishes only after it has been
        // stored.
        awaitMain { search.isFinishing }
        assertEquals(Activity.RESULT_OK, shadowOf(search).resultCode)
        // The plane key is the flight number plus ".kml", and the three coordinates became three
        // track points.
        assertEquals("CCA1501.kml", SunPlanner.planeKey)
        assertEquals(3, SunPlanner.trackPoints!!.size)
    }

    /**
     * The English search finds Kyoto and leaves out a hit on the mainland; a reverse lookup in
     * Korea with the Korean language (ko) gives the name in the CJK order, largest unit first.
     */
    @Test
    fun openStreetMapSearchFindsAPlaceAndNamesAPointInItsLanguage() {
        // use closes the server when the block ends, pass or fail.
        MapServicesServer().use { osm ->
            setting("url_search_osm_api_request", osm.baseUrl + "/search?q={0}&format=json&accept-language={1}")
            setting("url_reverse_osm_api_request", osm.baseUrl + "/reverse?lat={0}&lon={1}&format=json&accept-language={2}")
            osm.addPlace("Kyoto Station", 34.9858, 135.7588).with("city", "Kyoto").with("country", "Japan").with("country_code", "jp")
            // Matches "kyoto" by name yet has country code cn, so the single result asserted below
            // shows it is dropped.
            osm.addPlace("Kyoto Road", 39.9, 116.4).with("city", "Beijing").with("country", "China").with("country_code", "cn")
            osm.addPlace("Gyeongbokgung", 37.5796, 126.9770).with("city", "서울").with("country", "대한민국").with("country_code", "kr")

            var found: List<Address>? = null
            // The callback's second argument is not needed here; the result list arrives on the
            // main thread.
            EnglishOsmSearchProvider().geocoding(hub, "kyoto") { list, _ -> found = list }
            awaitMain { found != null }
            assertEquals(listOf("Kyoto Station"), found!!.map { it.featureName })
            // The address line is built from the place's city and country.
            assertEquals("Kyoto, Japan", found!!.single().getAddressLine(0))
            // a name with an ampersand reaches the service whole
            osm.addPlace("A&W", 34.99, 135.76).with("city", "Kyoto").with("country", "Japan").with("country_code", "jp")
            found = null
            // list ?: emptyList() turns a null reply into an empty list, so awaitMain still ends
            // and the assertion, not a timeout, reports the failure.
            EnglishOsmSearchProvider().geocoding(hub, "A&W") { list, _ -> found = list ?: emptyList() }
            awaitMain { found != null }
            assertEquals(listOf("A&W"), found!!.map { it.featureName })

            // The default locale is JVM-wide, so it is saved here and restored in finally to keep
            // later tests' formatting unchanged.
            val locale = Locale.getDefault()
            Locale.setDefault(Locale.KOREA)
            try {
                var name: List<String?>? = null
                // The callback gets the place name, the country code and a third value this test
                // ignores.
                OpenStreetMapSearchProvider().reverseGeocoding(hub, LatLng2(37.58, 126.98)) { place, country, _ -> name = listOf(place, country) }
                awaitMain { name != null }
                // The country name is followed directly by the city, with no separator, and the
                // country code comes back as "kr".
                assertEquals(listOf("대한민국서울", "kr"), name)
            } finally {
                Locale.setDefault(locale)
            }
        }
    }

    /**
     * A path over a rise, given with its heights (1000 m, 1600 m, 1300 m over 0.1 degrees of
     * longitude at 46 N): the chart fills the ground under the line, labels the distance, the ascent
     * and the Shenandoah rating, and a touch near its end picks the last point, to which the map moves.
     */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun elevationChartDrawsAProfileBetweenTwoPointsAndPicksAPoint() {
        // Three lon,lat,height points along 46 N; parseKml returns null if the text cannot be
        // read, hence !!.
        val profile = PathElevationProfile.parseKml("kml_linestring 4 7.0,46.0,1000 7.05,46.0,1600 7.1,46.0,1300")!!
        // The chart type and result are set before measure and layout so the first draw has data.
        val chart = ElevationProfileChart(hub).apply { chartType = ChartType.ElevationProfile; setResult(profile) }
        chart.measure(View.MeasureSpec.makeMeasureSpec(600, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(300, View.MeasureSpec.EXACTLY))
        chart.layout(0, 0, 600, 300)
        val texts = ArrayList<String>()
        val bitmap = Bitmap.createBitmap(600, 300, Bitmap.Config.ARGB_8888)
        // A Canvas subclass that records every drawText string and still draws it, so both the
        // labels and the pixels can be checked.
        chart.draw(object : Canvas(bitmap) {
            override fun drawText(text: String, x: Float, y: Float, paint: Paint) {
                texts += text
                super.drawText(text, x, y, paint)
            }
        })
        // At x = 450 the pixel near the bottom edge lies under the line and is filled, while the
        // one near the top is above it and stays transparent.
        assertTrue(Color.alpha(bitmap.getPixel(450, 280)) > 0)
        assertEquals(0, Color.alpha(bitmap.getPixel(450, 60)))
        // sqrt(2 x 600 m (1968 ft) x 7.73 km (4.80 mi))
        assertTrue(texts.toString(), Regex(".*Shenandoah: ?138").matches(texts.single()))

        val now = SystemClock.uptimeMillis()
        // A single ACTION_DOWN at x = 560 of 600, close to the right edge, selects the nearest
        // point, index 2, the last of three.
        chart.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 560f, 150f, 0))
        assertEquals(2, chart.highlight)
        // Picking a point moves the main map; its centre is compared after rounding to four
        // decimals with Math.round(x * 1e4) / 1e4.
        val center = MainActivity.mapView!!.center!!
        assertEquals(listOf(46.0, 7.1), listOf(center.latitude, center.longitude).map { Math.round(it * 1e4) / 1e4 })
    }

    /** A path from the shore (its first point without a height, the next at 0 m, no tile to look it up in) starts at sea level. */
    @Test
    fun elevationProfileOfAPathFromTheShoreStartsAtSeaLevel() {
        val profile = PathElevationProfile.parseKml("kml_linestring 4 121.9,30.9 121.95,30.9,0 122.0,30.9,300")!!
        // Three points go in and two elevations come out, 0 m and 300 m.
        assertEquals(listOf(0.0, 300.0), profile.pointList.map { it.elevation })
    }

    /** The comparison's GPXZ row (its key given) becomes the elevation source, under the value the settings list gives GPXZ. */
    @Test
    fun elevationSourcePickedInTheComparisonBecomesTheSetting() {
        // The key lets the GPXZ row act when picked; tearDown sets it back to null.
        MainActivity.secondaryKey = "gpxz-key"
        // Each row is a map with the "description" and "value" keys the dialog reads.
        val rows = listOf("Google", "Bing", "VelnoTra", "GPXZ").map { mutableMapOf<String, Any?>("description" to it, "value" to "1 000 m") }
        ElevationFetcher(0.0, LatLng2(46.0, 7.0)).showElevationDialog(rows)
        // Index 3 is the GPXZ row, counting from 0 in the list above.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(3)

        // The expected value comes through the parallel names and values arrays, so the test does
        // not depend on where GPXZ sits in them.
        val names = hub.resources.getStringArray(R.array.elevation_providers)
        val values = hub.resources.getStringArray(R.array.elevation_providers_values)
        assertEquals(values[names.indexOf("GPXZ")], PreferenceManager.getDefaultSharedPreferences(hub).getString("elevationServiceProvider2", null))
        assertTrue(MainActivity.activeViewFinder is GpxzElevationProvider)
    }

    /** Inside IGN's coverage the comparison shows an IGN row before GPXZ's: the GPXZ row still picks GPXZ. */
    @Test
    fun elevationComparisonWithTheIgnRowPicksGpxzFromItsRow() {
        MainActivity.secondaryKey = "gpxz-key"
        val rows = listOf("Google", "Bing", "VelnoTra", "IGN", "GPXZ").map { mutableMapOf<String, Any?>("description" to it, "value" to "1 000 m") }
        // Longitude 2 E at 46 N lies inside the IGN coverage that the extra row depends on.
        ElevationFetcher(0.0, LatLng2(46.0, 2.0)).showElevationDialog(rows)
        // With IGN at index 3, GPXZ is now at index 4, so the pick has to follow the row's
        // description rather than a fixed position.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(4)
        assertTrue(MainActivity.activeViewFinder is GpxzElevationProvider)
    }

    /**
     * The ISS (Skyfield's TLE set, epoch 20 January 2014) crosses the sun at 14:47 UTC on 23
     * January 2014 seen from where the line from the sun through it meets the ground (8.6783 S,
     * 62.3959 W, as SatellitePagesTest works it out). The satellite transit page's search there
     * finds it, and the transit list shows it: its time, seen from the camera's place.
     */
    @Test
    fun transitListShowsTheTransitTheSatelliteTransitPageFound() {
        // AsyncTasks run at once on the calling thread, so the transit search finishes inside the
        // click below.
        ShadowPausedAsyncTask.overrideExecutor { it.run() }
        ShootState.targetCamera = LatLng2(-8.678296, -62.395892)
        CalendarController.setTimeZone(TimeZone.getTimeZone("UTC"), null, TimezoneSource.User)
        CalendarController.setDate(2014, Calendar.JANUARY, 23)
        CalendarController.setTime(14, 47, 0)
        SatelliteManager.satelliteName = "ISS (ZARYA)"
        // The TLE set is given directly, so no download is needed; tearDown clears it.
        SatelliteManager.tleLines = arrayOf("ISS (ZARYA)",
            "1 25544U 98067A   14020.93268519  .00009878  00000-0  18200-3 0  5082",
            "2 25544  51.6498 109.4756 0003572  55.9686 274.8005 15.49815350868473")
        hub.modeController!!.show(EphemerisType.SatelliteTransit)
        looper.idle()
        // The page view is found by its icon resource id, and its search control is clicked.
        hub.findViewById<View>(EphemerisType.SatelliteTransit.iconRes).findViewById<View>(ViewIdConstants.tap_to_search).performClick()
        looper.idle()

        // A local builder so the list can be opened a second time and rebuild its rows after the
        // camera moves.
        fun transitList() = Robolectric.buildActivity(TransitListActivity::class.java, Intent(hub, TransitListActivity::class.java)
            .putExtra("EXTRA_TITLE", "Transits").putExtra("EXTRA_RESULT_TYPE", MarkerTypeIds.satelliteTransitType())).setup().get()
        val list = transitList()
        assertEquals("Transits: 1 result", list.supportActionBar!!.title.toString())
        // number, time, the 0.7 s it takes to cross the sun's disc from 462 km, 0 from the centre
        // line, the sun's azimuth and elevation there, seen from here
        val row = rowTexts(list.findViewById(R.id.list)).single()
        // The row shows 2:46 PM although the clock was set to 14:47, so the listed time is the
        // found transit's, not the app's current time.
        assertEquals(listOf("1", "Jan 23, 2014 2:46 PM", "0\"7", "0mi", "117.6°", "64.8°", "Yes"), row)

        // 50 km north, outside the 4 km wide band where the ISS is seen on the disc
        ShootState.targetCamera = LatLng2(-8.228296, -62.395892)
        // A fresh list activity reflects the moved camera; only the last column, whether the
        // transit is seen from here, flips to "No".
        assertEquals("No", rowTexts(transitList().findViewById(R.id.list)).single().last())
    }

    /**
     * With a weather map shown (the Leaflet stand-in), the overlay list lists the layers, the Wind
     * category narrows them to wind and gusts, picking wind puts it on the map and shows the altitude
     * slider, and sliding it to 850 hPa puts the wind there on the map.
     */
    @Test
    fun weatherOverlayListPutsThePickedLayerAtTheSlidAltitudeOnTheMap() {
        // A Leaflet controller gives the overlay list a map to act on; tearDown sets it back to
        // null.
        MainActivity.mapController = LeafletMapController()
        val screen = Robolectric.buildActivity(WeatherOverlayListActivity::class.java,
            Intent(hub, WeatherOverlayListActivity::class.java).putExtra("EXTRA_TITLE", "Layers")).setup().visible().get()
        val list = screen.findViewById<RecyclerView>(R.id.list)
        // All 16 layers fit in 1920 px, so every row is bound and counted.
        assertEquals(16, rowTexts(list).size)

        val categories = screen.findViewById<ViewGroup>(R.id.filter_area_category)
        (0 until categories.childCount).map { categories.getChildAt(it) as TextView }.single { it.text == "Wind" }.performClick()
        assertEquals(listOf("Wind", "Wind gusts"), rowTexts(list).map { it.first() })

        // The view holder exists because rowTexts has just laid the list out.
        list.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        // Picking a layer with no model or level given yields the plain "wind" command.
        assertEquals(WeatherLayerCommand("wind"), MainActivity.mapController!!.currentLayer())
        assertEquals(View.VISIBLE, screen.findViewById<View>(R.id.view_altitude).visibility)

        // the slider's 16 steps run from the surface to 150 hPa; 850 hPa is the seventh
        val slider = screen.findViewById<RangeSeekBar>(R.id.slider_altitude)
        // A width of 1000 px with unspecified height lets the slider choose its own height.
        slider.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED))
        slider.layout(0, 0, 1000, slider.measuredHeight)
        // r is 12 dp in pixels, the inset at each end of the track, which spans width minus 2r.
        val r = 12 * screen.resources.displayMetrics.density
        // Step 6 of the 15 gaps between 16 steps; at density 1, x = 12 + 976 * 6 / 15 = 402.4.
        val x = r + (slider.width - 2 * r) * 6 / 15
        val now = SystemClock.uptimeMillis()
        slider.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, 10f, 0))
        // The command now carries the model "gfs" and the level "850h".
        assertEquals(WeatherLayerCommand("wind", "gfs", "850h"), MainActivity.mapController!!.currentLayer())
        assertEquals("850 hPa", screen.findViewById<TextView>(R.id.text_altitude).text.toString())
    }

    /**
     * An hour of a forecast in Open-Meteo's reply: 1010 hPa and 15 °C (dew point 5 °C) at the
     * ground, -45 °C at 250 hPa (10 400 m, 50 % humidity, 80 % cloud). The sounding of the app's
     * hour takes the two levels (the dew point at 250 hPa from the humidity, -51.15 °C) and draws the
     * temperature line from the ground up and the cloud band at 250 hPa.
     */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun soundingDrawsTheForecastsLevelsAtTheAppsHour() {
        // Unix seconds for the middle of the three forecast hours.
        val hour = 1_700_000_000L
        hub.weatherState.weatherResult = WeatherState.WeatherResult(Gson().fromJson("""{"latitude":39.9,"longitude":116.4,
            "generationtime_ms":0.5,"utc_offset_seconds":0,"timezone":"GMT","timezone_abbreviation":"GMT","elevation":50.0,
            "hourly_units":{"time":"unixtime","temperature_2m":"°C","dew_point_2m":"°C","surface_pressure":"hPa",
              "temperature_250hPa":"°C","relative_humidity_250hPa":"%","cloud_cover_250hPa":"%","geopotential_height_250hPa":"m"},
            "hourly":{"time":[${hour - 3600},$hour,${hour + 3600}],"temperature_2m":[14.0,15.0,16.0],"dew_point_2m":[5.0,5.0,5.0],
              "surface_pressure":[1011.0,1010.0,1009.0],"temperature_250hPa":[-44.0,-45.0,-46.0],"relative_humidity_250hPa":[50,50,50],
              "cloud_cover_250hPa":[70,80,90],"geopotential_height_250hPa":[10390,10400,10410]}}""", WeatherResponse::class.java))
        CalendarController.setTimeZone(TimeZone.getTimeZone("UTC"), null, TimezoneSource.User)
        // One minute after the middle hour, so the sounding takes the middle entries (15 °C, 1010
        // hPa, 80 % cloud) and not its neighbours.
        CalendarController.setTimeMillis(hour * 1000 + 60_000)

        val view = SoundingProfileView(hub, null)
        view.measure(View.MeasureSpec.makeMeasureSpec(600, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY))
        view.layout(0, 0, 600, 800)
        val bitmap = Bitmap.createBitmap(600, 800, Bitmap.Config.ARGB_8888)
        view.draw(Canvas(bitmap))

        assertTrue(hub.weatherState.isHourlyAvailable())
        // mSoundingData is destructured into its first two levels, the ground and 250 hPa.
        val (ground, top) = view.mSoundingData
        // The ground level's altitude is 0 even though the reply gives an elevation of 50 m.
        assertEquals(listOf(1010.0, 0.0, 15.0, 5.0), listOf(ground.pressure, ground.altitude, ground.temperature, ground.dewPoint))
        assertEquals(listOf(250.0, 10400.0, -45.0, 80), listOf(top.pressure, top.altitude, top.temperature, top.cloudCover))
        assertEquals(-51.15, top.dewPoint!!, 0.01)
        // halfway up the temperature line (x from -100 to 50 °C, y from the ground to 10 400 m,
        // margins 60), red on black, blurred while the chart isn't explored (zoomed in)
        val mid = bitmap.getPixel((60 + 480 * (-15.0 + 100) / 150).toInt(), 400)
        assertTrue(Integer.toHexString(mid), Color.red(mid) > 0x10 && Color.green(mid) < 8 && Color.blue(mid) < 8)
        // the cloud band's white at 250 hPa, in the altitude strip on the left
        val cloud = bitmap.getPixel(70, 70)
        // White-ish means every channel is above 100.
        assertTrue(Integer.toHexString(cloud), Color.red(cloud) > 100 && Color.green(cloud) > 100 && Color.blue(cloud) > 100)
    }
}
