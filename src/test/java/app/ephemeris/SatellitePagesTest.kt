/*
 * Drives the satellite pass, satellite list, transit and Milky Way seeker pages end to end under
 * Robolectric. Each test starts the launcher activity against a local HTTP server that answers
 * every request with the same two TLE sets. It then fixes the observer, time zone and ISS elements
 * in shared singletons, shows a page through the mode controller, and checks its texts, the lists
 * it opens, their shared CSV and where the scene time steps. The server must be running and its
 * port written to preferences before the activity starts, and the main looper is idled after each
 * page change or click so posted work finishes. The transit test checks the app against an
 * independent computation of where the line from the sun through the satellite meets the ground.
 */
package app.ephemeris

import android.app.Activity
import android.content.Intent
import android.location.Location
import android.os.Looper
import android.preference.PreferenceManager
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.calendar.CalendarController
import app.geo.LatLng2
import app.overlay.ShootState
import app.satellite.SatellitePass
import com.solriza.photo.StringUtils
import astro.MapKeys
import com.dorvodor.photographertools.common.MainActivity
import com.dorvodor.photographertools.common.ViewIdConstants
import com.dorvodor.photographertools.common.list.PassListActivity
import com.dorvodor.photographertools.common.list.SatellitesListActivity
import com.sun.net.httpserver.HttpServer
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
import org.robolectric.shadows.ShadowPausedAsyncTask
import timezone.TimeZoneResolver.TimezoneSource
import java.net.InetSocketAddress
import java.util.Calendar
import java.util.TimeZone
import kotlin.math.asin
import kotlin.math.atan2
import kotlin.math.cos
import kotlin.math.hypot
import kotlin.math.sin
import kotlin.math.sqrt

/**
 * The satellite pages as the China entry shows them: the pass page (MapFragment in
 * R.id.ephemeris_pages) and the lists it opens, for the ISS seen from Bluffton, Ohio, with the TLE
 * set of Skyfield's documentation (epoch 20 January 2014), served by a stand-in of the TLE service;
 * the transit page's search for it crossing the sun; and the Milky Way seeker page there.
 */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
class SatellitePagesTest {
    /**
     * The application context, used for preferences and as the class context of the launch intent.
     */
    private val app = RuntimeEnvironment.getApplication()
    /**
     * Every request URI the server receives, in order, so a test can check which TLE group was
     * asked for and how many times.
     */
    private val requests = ArrayList<String>()
    /**
     * Started in setup and stopped in teardown; it binds to an ephemeral loopback port.
     */
    private lateinit var server: HttpServer
    private lateinit var activity: MainActivity

    @Before
    fun startTheChinaEntryInBluffton() {
        // Port 0 lets the OS pick a free port, which is read back below to build the TLE URL, so
        // parallel runs never collide.
        server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0).apply {
            createContext("/") { exchange ->
                requests.add(exchange.requestURI.toString())
                // Whatever the path or query, the body is always both TLE sets, ISS first, so a
                // list built from it has exactly two rows in that order.
                val bytes = (ISS + "\n" + OTHER + "\n").toByteArray()
                // The exact content length is sent, so the client reads a fixed-length body rather
                // than a chunked one.
                exchange.sendResponseHeaders(200, bytes.size.toLong())
                exchange.responseBody.use { it.write(bytes) }
            }
            start()
        }
        PreferenceManager.getDefaultSharedPreferences(app).edit().putInt("showPrivacy", 353)
            .putString("url_satellite_tle", "http://127.0.0.1:${server.address.port}/gp.php?GROUP={0}&FORMAT=tle").commit()
        // Runs AsyncTask work inline on the calling thread, so a TLE download or pass search has
        // finished by the time the looper is idled.
        ShadowPausedAsyncTask.overrideExecutor { it.run() }
        // the launcher's entry, as a launcher starts it
        val intent = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
            .setClass(app, com.dorvodor.photographertoolschina.MainActivity::class.java)
        // setup() drives the activity through create, start and resume before the fields below are
        // set.
        activity = Robolectric.buildActivity(com.dorvodor.photographertoolschina.MainActivity::class.java, intent).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        // Set after the activity is up, so the pages below compute for this observer, this zone
        // and this element set.
        ShootState.targetCamera = LatLng2(40.8939, -83.8917)
        CalendarController.setTimeZone(TimeZone.getTimeZone("UTC"), null, TimezoneSource.User)
        SatelliteManager.satelliteName = "ISS (ZARYA)"
        SatelliteManager.tleLines = ISS.lines().toTypedArray()
    }

    @After
    fun tearDown() {
        // These singletons are static and outlive the test, so they are cleared to keep one test's
        // satellite and cached sun-moon days out of the next.
        SatelliteManager.tleLines = null
        // the seeker's step keeps the days it searched
        SunMoonCache.cachedTime = null
        SunMoonCache.zoneOffset = null
        // Stopping with a delay of 0 closes the listener at once, without waiting for open
        // exchanges.
        server.stop(0)
    }

    /**
     * Reads a TextView's current text by id within the given view; it throws if the id is missing
     * or the view is not a TextView.
     */
    private fun text(view: View, id: Int): String = view.findViewById<TextView>(id).text.toString()

    /** The satellite pass page at a UTC time of 23 January 2014, as the page picker shows it. */
    private fun passPageAt(hour: Int, minute: Int, second: Int): View {
        // The date and time go in before the page is shown, so its first pass computation already
        // uses this scene time.
        CalendarController.setDate(2014, Calendar.JANUARY, 23)
        CalendarController.setTime(hour, minute, second)
        activity.modeController!!.show(EphemerisType.SatellitePass)
        shadowOf(Looper.getMainLooper()).idle()
        // The page is looked up on the activity, not in a fragment, so the id must be unique in
        // the activity's whole view tree.
        return activity.findViewById(ViewIdConstants.ephemeris_satellite_pass)
    }

    @Test
    fun passPageStepsToTheNextPassAndListsTheDaysPasses() {
        // 06:00 UTC on 23 January 2014, between passes: the next one culminates 06:26:58, above 30 degrees
        val page = passPageAt(6, 0, 0)
        // The page reads the name from SatelliteManager.satelliteName, set in setup.
        assertEquals("ISS (ZARYA)", text(page, ViewIdConstants.text_satellite))
        val passes = SatelliteManager.passMaps!!
        // The day's pass list is computed while the page is shown; at least four ISS passes are
        // expected over that UTC day.
        assertTrue(passes.size >= 4)

        page.findViewById<View>(ViewIdConstants.next).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val culmination = java.time.Instant.parse("2014-01-23T06:26:58Z").toEpochMilli()
        val now = CalendarController.currentTimeMillis()
        // Next lands at most ten minutes (600,000 ms) before the culmination, and never after it.
        assertTrue(now in (culmination - 600_000)..culmination)
        assertTrue(Regex("[0-9]+").find(text(page, ViewIdConstants.satellite_max_elevation))!!.value.toInt() >= 30)
        // its height: 6,795 km from the Earth's centre (mean motion 15.498 a day), 400 to 430 km above the ground
        val height = Regex("[0-9.]+").find(text(page, ViewIdConstants.hint_height))!!.value.toDouble()
        // The first number in the hint is the height; when StringUtils.metric is set the page
        // shows miles, so it is multiplied by 1.609344 to compare in km.
        assertTrue(text(page, ViewIdConstants.hint_height), (if (StringUtils.metric) height * 1.609344 else height) in 400.0..430.0)

        // the results open the day's passes, the current one marked
        page.findViewById<View>(ViewIdConstants.results).performClick()
        // The click only records the intent under Robolectric, so the list activity is built from
        // it by hand.
        val opened = shadowOf(activity).nextStartedActivity
        assertEquals(PassListActivity::class.java.name, opened.component!!.className)
        val list = Robolectric.buildActivity(PassListActivity::class.java, opened).setup().get()
        val rows = list.findViewById<RecyclerView>(ViewIdConstants.list)
        assertEquals(passes.size, rows.adapter!!.itemCount)
        // The list receives the index of the pass the page is on, so it can mark that row.
        assertEquals(SatelliteManager.currentPassIndex, opened.getIntExtra("EXTRA_RESULT_INDEX", -1))
        // the 04:47 pass lasts 408 s (read 0"5, seconds taken as milliseconds); Share hands on the rows as they read, 6 headers for 6 columns
        val pass = passes.single { it[MapKeys.KeyNames.dateTime] == "Jan 23, 2014 4:47 AM" }
        // 408 s is 6 minutes 48 seconds, shown as 6' 48".
        assertEquals("6' 48\"", pass[MapKeys.KeyNames.duration])
        list.onOptionsItemSelected(org.robolectric.fakes.RoboMenuItem(ViewIdConstants.menu_share))
        shadowOf(org.robolectric.shadows.ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1)
        val sent = shadowOf(list).nextStartedActivity
        // A chooser wraps the share intent in EXTRA_INTENT; without a chooser the sent intent
        // carries the text itself.
        val csv = (sent.getParcelableExtra<Intent>(Intent.EXTRA_INTENT) ?: sent).getStringExtra(Intent.EXTRA_TEXT)!!.lines()
        assertEquals(6, csv[0].split(",").size)
        // In the CSV the duration is given as whole seconds (408), next to the time and the three
        // angle columns.
        assertTrue(csv.toString(), csv.contains("\"Jan 23, 2014 4:47 AM\",408,164.4,85.3,+5.1,No"))
        // laid out 720 px wide, the header's titles stand over the rows' columns
        list.window.decorView.apply { measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY)); layout(0, 0, 720, 1280) }
        val header = list.findViewById<ViewGroup>(ViewIdConstants.result_header).getChildAt(0) as ViewGroup
        // The header's first child is either a group that holds the titles or the row of titles
        // itself; both layouts are accepted.
        val titles = header.getChildAt(0) as? ViewGroup ?: header
        val row = rows.getChildAt(0) as ViewGroup
        // The x coordinate in window space, so header and row cells are compared on the same axis.
        fun x(view: View) = IntArray(2).also { view.getLocationInWindow(it) }[0]
        // Each title is paired with the x of the row cell under it, so a title that is misplaced
        // or mislabelled fails the comparison.
        assertEquals(listOf("Time", "Duration", "Altitude", "Start azimuth", "End azimuth", "Visible").zip((0 until row.childCount).map { x(row.getChildAt(it)) }),
            (0 until titles.childCount).map { (titles.getChildAt(it) as TextView).text.toString() to x(titles.getChildAt(it)) })
    }

    @Test
    fun passPageStepsBackFromAGapToThePassBefore() {
        // 06:00 UTC, between passes: the previous pass is the last one over by then, and the scene time goes to its end
        val page = passPageAt(6, 0, 0)
        val now = CalendarController.currentTimeMillis()
        // Each pass map holds its end time in milliseconds under endKey.
        val ends = SatelliteManager.passMaps!!.map { it[MapKeys.KeyNames.endKey] as Long }
        page.findViewById<View>(ViewIdConstants.previous).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // Previous from a gap goes to the latest end before the scene time, not to the start of
        // that pass.
        assertEquals(ends.filter { it < now }.max(), CalendarController.currentTimeMillis())
    }

    @Test
    fun satelliteListLoadsTheGroupFromTheTleServiceAndHandsBackThePick() {
        val page = passPageAt(11, 18, 7)
        page.findViewById<View>(ViewIdConstants.text_satellite).performClick()
        val opened = shadowOf(activity).nextStartedActivity
        val controller = Robolectric.buildActivity(SatellitesListActivity::class.java, opened).setup()
        shadowOf(Looper.getMainLooper()).idle()
        val list = controller.get()
        // single() also checks that the list made exactly one request; the group filled into the
        // template is "recommend".
        assertEquals("/gp.php?GROUP=recommend&FORMAT=tle", requests.single())
        val rows = list.findViewById<RecyclerView>(ViewIdConstants.list)
        // measure(0, 0) passes UNSPECIFIED specs; the layout at 1000 by 2000 px binds the view
        // holders that are read below.
        rows.measure(0, 0); rows.layout(0, 0, 1000, 2000)
        assertEquals(2, rows.adapter!!.itemCount)
        val first = rows.findViewHolderForAdapterPosition(0)!!.itemView
        assertEquals("ISS (ZARYA)", text(first, ViewIdConstants.satellite))
        // where Skyfield puts it then: azimuth 350.26, altitude 16.28 degrees
        assertTrue(text(first, ViewIdConstants.text_azimuth).startsWith("350"))
        assertTrue(text(first, ViewIdConstants.text_elevation).startsWith("16"))
        // some 415 km up (the list read 0 mi: km were taken as mm), shown in the user's unit
        val height = Regex("[0-9]+").find(text(first, ViewIdConstants.text_height))!!.value.toDouble()
        // The height is expected within 15 of 415 km in whichever unit is shown, with 415 km being
        // about 258 mi.
        assertEquals(if (com.solriza.photo.StringUtils.metric) 415 / 1.609344 else 415.0, height, 15.0)

        // Share hands the rows on as a table (the rows' texts threw a ClassCastException)
        list.onOptionsItemSelected(org.robolectric.fakes.RoboMenuItem(ViewIdConstants.menu_share))
        shadowOf(org.robolectric.shadows.ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1)
        val sent = shadowOf(list).nextStartedActivity
        val row = (sent.getParcelableExtra<Intent>(Intent.EXTRA_INTENT) ?: sent).getStringExtra(Intent.EXTRA_TEXT)!!.lines()[1].split(",")
        assertEquals("ISS (ZARYA)", row[0])
        assertEquals(350.26, row[1].toDouble(), 0.5)

        // a long press picks the row: the list hands back its index
        rows.findViewHolderForAdapterPosition(1)!!.itemView.performLongClick()
        // A long press ends the list with RESULT_OK and the index of the row, here 1, the second
        // set.
        assertEquals(Activity.RESULT_OK, shadowOf(list).resultCode)
        assertEquals(1, shadowOf(list).resultIntent.getIntExtra("EXTRA_RESULT_INDEX", -1))

        // the page shows the satellite picked, where it stands now, and Next steps to its next pass (it stands up then)
        shadowOf(activity).receiveResult(opened, Activity.RESULT_OK, shadowOf(list).resultIntent)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("TEST SAT", text(page, ViewIdConstants.text_satellite))
        val observer = o4.GeoLocation(40.8939, -83.8917, 0.0)
        // Computes the elevation straight from SatelliteManager at the scene time, for comparison
        // with what the page shows.
        fun elevation() = Math.toDegrees(SatelliteManager.getSatPositionAt(observer, CalendarController.currentTimeMillis()).altitudeRadians)
        assertEquals(elevation(), Regex("-?[0-9.]+").find(text(page, ViewIdConstants.text_elevation).replace('\u2212', '-'))!!.value.toDouble(), 0.5)
        val before = CalendarController.currentTimeMillis()
        page.findViewById<View>(ViewIdConstants.next).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // Next moves forward in time, and the satellite stands at or above the horizon where it
        // lands.
        assertTrue(CalendarController.currentTimeMillis() > before)
        assertTrue(elevation() >= 0.0)
    }

    @Test
    fun milkyWaySeekerStepsToTheNextNightTheCentreStandsThereAgain() {
        // 15 June 2024, 01:00 EDT: the centre (Sgr A*, Dec -29.0) stands near its culmination,
        // 90 - 40.89 - 29.01 = 20.1 degrees high, in astronomical night; it comes back to the same
        // place a sidereal day (23h 56m 4s) later, each night of the days searched (no days picked:
        // a month from the scene time)
        CalendarController.setTimeZone(TimeZone.getTimeZone("America/New_York"), null, TimezoneSource.User)
        // The cached sun-moon days are cleared after the zone change, so the seeker does not reuse
        // days computed for UTC.
        SunMoonCache.cachedTime = null
        SunMoonCache.zoneOffset = null
        CalendarController.setDate(2024, Calendar.JUNE, 15)
        CalendarController.setTime(1, 0, 0)
        val before = CalendarController.currentTimeMillis()
        activity.modeController!!.show(EphemerisType.MilkyWaySeeker)
        shadowOf(Looper.getMainLooper()).idle()
        val page = activity.findViewById<View>(ViewIdConstants.ephemeris_milky_way_seeker)
        val elevation = text(page, ViewIdConstants.text_elevation)
        assertEquals(20.1, Regex("[0-9.]+").find(elevation)!!.value.toDouble(), 1.0)
        // The pager shows "/N" for the nights found; at least five are expected in the month
        // searched.
        assertTrue(text(page, ViewIdConstants.text_total_pages).removePrefix("/").toInt() >= 5)
        assertEquals("1", text(page, ViewIdConstants.text_pages))

        page.findViewById<View>(ViewIdConstants.next).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val stepped = CalendarController.currentTimeMillis() - before
        // 86,164,091 ms is 23 h 56 min 4.091 s; a minute of slack is allowed.
        assertEquals(86_164_091.0, stepped.toDouble(), 60_000.0)
        // The centre stands at the same place one sidereal day later, so the displayed elevation
        // text matches exactly.
        assertEquals(elevation, text(page, ViewIdConstants.text_elevation))
        // the pager counts the night stepped to, the second of the days searched
        assertEquals("2", text(page, ViewIdConstants.text_pages))
    }

    @Test
    fun transitPageFindsTheIssCrossingTheSunWhereTheLineFromTheSunThroughItMeetsTheGround() {
        // 14:47 UTC on 23 January 2014 the ISS flies over Brazil in daylight: the camera goes where
        // the line from the sun through it meets the ground, and the page searches that day
        CalendarController.setDate(2014, Calendar.JANUARY, 23)
        CalendarController.setTime(14, 47, 0)
        val time = CalendarController.currentTimeMillis()
        // Takes the track's first point as the satellite's position and returns the ground point
        // together with its range in km.
        val (place, range) = groundUnderSunAndSatellite(SatelliteManager.getTrackPositions()!!.first(), time)
        // The camera is moved to that point before the page is shown, so the search runs from
        // there.
        ShootState.targetCamera = place
        activity.modeController!!.show(EphemerisType.SatelliteTransit)
        shadowOf(Looper.getMainLooper()).idle()
        val page = activity.findViewById<View>(ViewIdConstants.ephemeris_satellite_transit)
        page.findViewById<View>(ViewIdConstants.tap_to_search).performClick()
        shadowOf(Looper.getMainLooper()).idle()

        // one transit, of the sun, whose centre line passes the place at that time (the search's
        // fine step is 50 ms, some 350 m along the path)
        assertTrue(text(page, ViewIdConstants.text_pages).startsWith("1 result"))
        val transit = SatelliteManager.trackOverlay!!.sites!!.single() as StopTable
        assertEquals(0, transit.count)
        fun metres(a: LatLng2, b: LatLng2) =
            FloatArray(1).also { Location.distanceBetween(a.latitude, a.longitude, b.latitude, b.longitude, it) }[0]
        // The centre-line stop nearest the camera must lie within 300 m of it and fall within 100
        // ms of the scene time.
        val nearest = transit.shutterStops.minByOrNull { metres(place, it) }!!
        assertTrue(metres(place, nearest) < 300)
        assertEquals(time.toDouble(), nearest.timestamp.toDouble(), 100.0)
        // the path's edges, either side of its centre, where the ISS grazes the sun's disc (0.26667 degrees)
        val i = transit.shutterStops.indexOf(nearest)
        // The stops on the edges of the path at the same index as the centre stop.
        val (one, other) = transit.apertureStops[i] to transit.isoStops[i]
        // The edge lies where the satellite is offset by the sun's angular radius; for a range of
        // 1000 km, tan(0.26667°) ≈ 0.004654 gives 4,654 m.
        val halfWidth = range * 1000 * Math.tan(Math.toRadians(0.26667))
        for (edge in listOf(one, other)) assertEquals(halfWidth, metres(nearest, edge).toDouble(), halfWidth * 0.1)
        // Centre and edges lie on one line: the two half-widths add up to the full width, within
        // 20 m.
        assertEquals(metres(nearest, one) + metres(nearest, other), metres(one, other), 20f)
        // within the pass it belongs to: rise, culmination, set in that order
        val pass = SatelliteManager.passMaps!!.map { it[MapKeys.KeyNames.passKey] as SatellitePass }
            .single { time in it.startMillis..it.endMillis }
        assertTrue(pass.startMillis < pass.timeMillis && pass.timeMillis < pass.endMillis)
        assertTrue(transit.shutterStops.all { it.timestamp in pass.startMillis..pass.endMillis })
    }

    @Test
    fun transitPageShowsItsSearchDistanceAndTheDistancesOfItsDialog() {
        activity.modeController!!.show(EphemerisType.SatelliteTransit)
        shadowOf(Looper.getMainLooper()).idle()
        val page = activity.findViewById<View>(ViewIdConstants.ephemeris_satellite_transit)
        // 20 km (12.4 mi) by default; the dialog offers 5, 10, 20, 50 and 100 km
        assertEquals(if (StringUtils.metric) "12mi" else "20km", text(page, ViewIdConstants.text_value2))
        page.findViewById<View>(ViewIdConstants.text_value2).performClick()
        // Reads the labels from the latest dialog's list adapter, in the order the dialog offers
        // them.
        val items = org.robolectric.shadows.ShadowAlertDialog.getLatestAlertDialog().listView.adapter
        assertEquals(if (StringUtils.metric) listOf("3mi", "6mi", "12mi", "31mi", "62mi") else listOf("5km", "10km", "20km", "50km", "100km"),
            (0 until items.count).map { items.getItem(it).toString() })
    }

    /**
     * Where the line from the sun through the satellite (a point of its ground track) meets the
     * WGS-84 ellipsoid: the sun's direction from the Astronomical Almanac's low-precision formulas
     * (good to 0.01 degree), turned to the Earth by the mean sidereal time; and how far (km) the
     * satellite stands from there.
     */
    private fun groundUnderSunAndSatellite(sat: SatelliteManager.TrackPoint, utcMillis: Long): Pair<LatLng2, Double> {
        // Days since J2000.0 as a fraction; 10957.5 days after the Unix epoch gives n = 0.
        val n = utcMillis / 86_400_000.0 - 10957.5 // days from J2000.0
        val g = Math.toRadians(357.528 + 0.9856003 * n)
        val lambda = Math.toRadians(280.460 + 0.9856474 * n + 1.915 * sin(g) + 0.020 * sin(2 * g))
        val eps = Math.toRadians(23.439 - 4e-7 * n)
        val dec = asin(sin(eps) * sin(lambda))
        // Right ascension minus the mean sidereal time is the sun's longitude in the Earth-fixed
        // frame.
        val hour = atan2(cos(eps) * sin(lambda), cos(lambda)) - Math.toRadians(280.46061837 + 360.98564736629 * n)
        // A unit vector towards the sun in Earth-fixed axes, so k below comes out in km.
        val sun = doubleArrayOf(cos(dec) * cos(hour), cos(dec) * sin(hour), sin(dec))
        // The satellite is placed on a sphere of the equatorial radius plus its altitude, with the
        // track latitude taken as geocentric.
        val r = 6378.137 + sat.altitude
        val lat = Math.toRadians(sat.latitude)
        val lon = Math.toRadians(sat.longitude)
        val s = doubleArrayOf(r * cos(lat) * cos(lon), r * cos(lat) * sin(lon), r * sin(lat))
        // s - k sun on x^2 + y^2 + z^2 / (1 - e^2) = a^2, the nearer of the two points
        val w = doubleArrayOf(1.0, 1.0, 1 / (1 - E2))
        val qa = (0..2).sumOf { sun[it] * sun[it] * w[it] }
        val qb = (0..2).sumOf { -2 * s[it] * sun[it] * w[it] }
        val qc = (0..2).sumOf { s[it] * s[it] * w[it] } - 6378.137 * 6378.137
        // qa is positive, so the minus root is the smaller k: the first surface point met going
        // away from the sun. If the line misses the Earth, the root is negative and k is NaN.
        val k = (-qb - sqrt(qb * qb - 4 * qa * qc)) / (2 * qa)
        val p = DoubleArray(3) { s[it] - k * sun[it] }
        // For a point on the ellipsoid, the geodetic latitude is atan2(z, ρ(1 - e²)); k, the
        // distance from satellite to ground in km, is returned as the range.
        return LatLng2(Math.toDegrees(atan2(p[2], hypot(p[0], p[1]) * (1 - E2))), Math.toDegrees(atan2(p[1], p[0]))) to k
    }

    private companion object {
        /** WGS-84's first eccentricity squared. */
        const val E2 = 0.00669437999014
        /**
         * The element set the server sends first and that setup loads into SatelliteManager.
         */
        const val ISS = "ISS (ZARYA)\n" +
            "1 25544U 98067A   14020.93268519  .00009878  00000-0  18200-3 0  5082\n" +
            "2 25544  51.6498 109.4756 0003572  55.9686 274.8005 15.49815350868473"
        // a second, made-up set
        const val OTHER = "TEST SAT\n" +
            "1 20580U 90037B   14020.50000000  .00001000  00000-0  60000-4 0  9990\n" +
            "2 20580  28.4700 100.0000 0002800  90.0000 270.0000 15.03000000 10000"
    }
}
