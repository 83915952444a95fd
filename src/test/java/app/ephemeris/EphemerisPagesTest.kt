package app.ephemeris

import android.app.Activity
import android.app.AlertDialog
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.os.SystemClock
import android.preference.PreferenceManager
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ListView
import android.widget.RadioButton
import android.widget.TextView
import androidx.viewpager.widget.ViewPager
import app.billing.OrderStore
import app.calendar.CalendarController
import app.geo.LatLng2
import app.overlay.ShootState
import app.resources3.KpRepository
import app.resources4.MeteorShowerCatalog
import astro.MapKeys
import com.dorvodor.photographertools.common.MainActivity
import com.dorvodor.photographertools.common.list.PlanListActivity
import com.solriza.photo.entity.Plan
import com.dorvodor.photographertools.common.PlanManager
import com.dorvodor.photographertools.common.R
import com.dorvodor.photographertools.common.StringResourceIds
import com.dorvodor.photographertools.common.ViewIdConstants
import com.mikepenz.materialdrawer.util.getPosition
import com.ogaclejapan.smarttablayout.SmartTabLayout
import com.solriza.photo.StringUtils
import app.util.StringFormatter
import quarirel.FinderTarget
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
import org.robolectric.shadows.ShadowPausedLooper
import timezone.TimeZoneResolver.TimezoneSource
import java.util.Calendar
import com.sun.net.httpserver.HttpServer
import java.net.InetSocketAddress
import kotlinx.coroutines.runBlocking
import standin.SwpcServer
import java.util.TimeZone
import kotlin.math.asin
import kotlin.math.atan2
import kotlin.math.cos
import kotlin.math.sin

/**
 * The ephemeris pages under the main screen's map, as the China entry makes them (MapFragment in
 * R.id.ephemeris_pages), each shown for Beijing (39.9042 N, 116.4074 E) at a set time.
 * Expected sky positions come from the published coordinates named in each test, turned into
 * altitude and azimuth with the standard hour-angle formulas (Meeus, Astronomical Algorithms, 12.4, 13.5-13.6).
 */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
class EphemerisPagesTest {
    /**
     * The application context, used for preferences, the package manager, strings, arrays and
     * colours throughout.
     */
    private val app = RuntimeEnvironment.getApplication()
    private lateinit var activity: MainActivity

    /**
     * Runs before each test. The activity is launched through the package's own launcher entry
     * rather than a fixed class, so the test builds whichever activity the manifest names as
     * launcher.
     */
    @Before
    fun startTheChinaEntryInBeijing() {
        // The value is stored under showPrivacy before the activity is built, so the launch reads
        // it; apply() is enough because it updates the in-memory preferences at once.
        PreferenceManager.getDefaultSharedPreferences(app).edit().putInt("showPrivacy", 353).apply()
        val intent = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.packageName)
        // single() fails the setup if the package declares no launcher activity or more than one.
        val info = app.packageManager.queryIntentActivities(intent, 0).single().activityInfo
        intent.setClassName(info.packageName, info.name)
        // The launcher class is loaded by name and cast, so buildActivity gets the concrete
        // MainActivity subclass that the intent targets.
        @Suppress("UNCHECKED_CAST")
        val type = Class.forName(info.name) as Class<MainActivity>
        // setup() takes the activity to resumed, and the following idle() lets work posted during
        // start-up finish before the scene is changed.
        activity = Robolectric.buildActivity(type, intent).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        // Camera and zone are set after the launch so they replace whatever start-up chose; every
        // test measures from Beijing in China Standard Time unless it moves them.
        ShootState.targetCamera = BEIJING
        CalendarController.setTimeZone(TimeZone.getTimeZone("Asia/Shanghai"), null, TimezoneSource.User)
    }

    /** Sets the scene time (China Standard Time) and shows the page of type, as the page picker does. */
    private fun show(type: EphemerisType, year: Int, month: Int, day: Int, hour: Int, minute: Int): View {
        // Date and time are set before the page is shown, so the page computes its values for that
        // scene time when it appears.
        CalendarController.setDate(year, month, day)
        CalendarController.setTime(hour, minute, 0)
        // modeController must be non-null once the activity is set up; a null there ends the test
        // with an exception.
        activity.modeController!!.show(type)
        shadowOf(Looper.getMainLooper()).idle()
        // The view found by the type's iconRes is what the tests use as the page root when they
        // look up its rows.
        return activity.findViewById(type.iconRes)
    }

    /**
     * findViewById returns null for an id outside page, so a missing row ends the test with an
     * exception rather than a failed assertion.
     */
    private fun text(page: View, id: Int): String = page.findViewById<TextView>(id).text.toString()

    /** The first number in a view's text (degrees, km ...). */
    private fun number(page: View, id: Int): Double =
        Regex("-?[0-9]+(\\.[0-9]+)?").find(text(page, id).replace(",", "").replace('\u2212', '-'))!!.value.toDouble()

    /** Altitude and azimuth (degrees, from north through east) of right ascension ra, declination dec at the scene time. */
    private fun altAz(ra: Double, dec: Double): Pair<Double, Double> {
        // Julian date of the scene instant: days since the Unix epoch plus the epoch's own Julian
        // date, so millis 0 gives 2440587.5.
        val jd = CalendarController.currentTimeMillis() / 86400000.0 + 2440587.5
        // Greenwich mean sidereal time in degrees, plus east longitude for local sidereal time,
        // minus right ascension for the hour angle; ra and dec are taken in degrees, not hours.
        val hourAngle = Math.toRadians(280.46061837 + 360.98564736629 * (jd - 2451545.0) + BEIJING.longitude - ra)
        val lat = Math.toRadians(BEIJING.latitude)
        val d = Math.toRadians(dec)
        val alt = asin(sin(lat) * sin(d) + cos(lat) * cos(d) * cos(hourAngle))
        // The atan2 arguments put zero at north and grow through east: for dec 0 and hour angle 90
        // (west of the meridian), atan2(-1, 0) gives -90.
        val az = atan2(-sin(hourAngle) * cos(d), cos(lat) * sin(d) - sin(lat) * cos(d) * cos(hourAngle))
        // Adding 360 before the remainder keeps the result in 0 to 360, so the -90 above becomes
        // 270, the west.
        return Math.toDegrees(alt) to (Math.toDegrees(az) + 360.0) % 360.0
    }

    /** Taps the tab that names the page of type, as a user picks a page. */
    private fun tapTab(type: EphemerisType) {
        // The tab strip and the pager's adapter count give the range of tab positions searched.
        val tabs = activity.findViewById<SmartTabLayout>(ViewIdConstants.ephemeris_tabs)
        val count = activity.findViewById<ViewPager>(ViewIdConstants.pager).adapter!!.count
        (0 until count).map { tabs.getTabAt(it) as TextView }.single { it.text == app.getString(type.pagesRes) }.performClick()
        // the pager scrolls to the page in the frames of the next second (the host draws no frames: the test scrolls it)
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1))
        // Two computeScroll calls move the pager along its scroller, so the chosen page is in
        // place before the display mode is read.
        repeat(2) { activity.findViewById<View>(ViewIdConstants.pager).computeScroll() }
    }

    /** A finger's drag over view from one point to another (pixels in the view). */
    private fun drag(view: View, fromX: Float, fromY: Float, toX: Float, toY: Float) {
        // All events share the down time start, with event times 10 ms apart, so the gesture runs
        // as a steady 110 ms drag.
        val start = SystemClock.uptimeMillis()
        view.dispatchTouchEvent(MotionEvent.obtain(start, start, MotionEvent.ACTION_DOWN, fromX, fromY, 0))
        // Ten evenly spaced moves: from x 0.9w to 0.1w each step covers 0.08w, so the pager sees a
        // long, fast swipe.
        for (i in 1..10) view.dispatchTouchEvent(MotionEvent.obtain(start, start + i * 10, MotionEvent.ACTION_MOVE,
            fromX + (toX - fromX) * i / 10, fromY + (toY - fromY) * i / 10, 0))
        view.dispatchTouchEvent(MotionEvent.obtain(start, start + 110, MotionEvent.ACTION_UP, toX, toY, 0))
        // The looper is drained so the reaction to the up event has run before the caller checks
        // its result.
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun pagesArePickedThroughTheTabsAndThePageShownIsKeptWithThePlan() {
        val pager = activity.findViewById<ViewPager>(ViewIdConstants.pager)
        // a page for each of the 26 types that have one (stars, time-lapse, exposure and flight planning have none)
        assertEquals(26, pager.adapter!!.count)
        // The scene time is set directly here, since tapTab, unlike show(), leaves it alone.
        CalendarController.setDate(2024, Calendar.MARCH, 20)
        CalendarController.setTime(16, 30, 0)
        tapTab(EphemerisType.Position)
        // PlanSettings.displayMode records the page shown; it is the value the saved plan keeps
        // later in this test.
        assertEquals(EphemerisType.Position, PlanSettings.displayMode)
        val position = activity.findViewById<View>(ViewIdConstants.ephemeris_position)
        assertTrue(position.isShown)
        // The page's sun altitude must match altAz of the equinox sun within half a degree.
        assertEquals(altAz(0.08, 0.09).first, number(position, ViewIdConstants.sun_elevation), 0.5)
        // the page indicator marks the page shown (the fourth) in the sun and moon pages' colour, the last
        // (the hotspot page) faded in the explorer pages' colour
        val indicator = activity.findViewById<View>(R.id.page_indicator)
        // The indicator is drawn into a bitmap of its own size; NATIVE graphics mode makes the
        // draw produce real pixels to read back.
        val bitmap = Bitmap.createBitmap(indicator.width, indicator.height, Bitmap.Config.ARGB_8888)
        indicator.draw(Canvas(bitmap))
        // 26 equal slots, one per page, so 3.5 slots is the middle of the fourth and 25.5 the
        // middle of the last; a 520 px indicator puts them at x 70 and 510.
        val slot = indicator.width / 26f
        assertEquals(app.getColor(R.color.indicator_sun_moon), bitmap.getPixel((3.5f * slot).toInt(), indicator.height / 2))
        val hotspot = bitmap.getPixel((25.5f * slot).toInt(), indicator.height / 2)
        val explorer = app.getColor(R.color.indicator_explorer)
        // Blue, green and red (shifts 0, 8 and 16) must each come within 2 of the explorer
        // colour's channel.
        for (shift in listOf(0, 8, 16)) assertEquals((explorer shr shift and 0xff).toDouble(), (hotspot shr shift and 0xff).toDouble(), 2.0)
        // ushr 24 takes the alpha byte unsigned; a value below 0xff means the last slot is drawn
        // partly transparent.
        assertTrue(hotspot ushr 24 < 0xff)

        // a swipe to the left shows the next page, the finder
        drag(pager, pager.width * 0.9f, pager.height / 2f, pager.width * 0.1f, pager.height / 2f)
        // The swipe's page change is what moves displayMode on to the finder.
        assertEquals(EphemerisType.Finder, PlanSettings.displayMode)
        assertTrue(activity.findViewById<View>(ViewIdConstants.ephemeris_finder).isShown)

        // the plan saved keeps its page: opened again from the plans after a new plan on another page, it shows the finder
        PlanManager.saveCurrentPlan(activity, null)
        val saved = PlanManager.currentPlan.id
        // A new plan named Night is then switched to Rainbow, so the finder can come back only
        // from the saved plan.
        PlanManager.createPlan(activity, "Night")
        tapTab(EphemerisType.Rainbow)
        assertEquals(EphemerisType.Rainbow, PlanSettings.displayMode)
        // openPlanList starts PlanListActivity; the test builds that activity itself from the
        // started intent, since Robolectric doesn't launch it.
        activity.openPlanList()
        val plans = Robolectric.buildActivity(PlanListActivity::class.java, shadowOf(activity).nextStartedActivity).setup().get()
        val rows = plans.findViewById<ListView>(ViewIdConstants.list)
        // single() needs exactly one row whose Plan carries the saved id.
        val row = (0 until rows.adapter.count).single { (rows.adapter.getItem(it) as Plan).id == saved }
        rows.performItemClick(null, row, rows.adapter.getItemId(row))
        // The list's result intent is handed back to the main activity as an OK result, as the
        // system does when the list closes.
        shadowOf(activity).receiveResult(Intent(activity, PlanListActivity::class.java), Activity.RESULT_OK, shadowOf(plans).resultIntent)
        shadowOf(Looper.getMainLooper()).idle()
        // Opening the saved plan brings back Finder, not the Rainbow set on the newer plan.
        assertEquals(EphemerisType.Finder, PlanSettings.displayMode)
        assertTrue(activity.findViewById<View>(ViewIdConstants.ephemeris_finder).isShown)
    }

    @Test
    fun aSwipeDownHidesThePagesAndTheDrawersEphemerisItemShowsThemAgain() {
        // the drawer's ephemeris item comes with the ephemeris purchase: the test records one as the store's answer does
        OrderStore.markEphemerisPurchased("ephemeris")
        // The drawer items are rebuilt after the purchase is recorded, so the ephemeris item is
        // there to click.
        activity.actionBarHelper.refreshDrawerItems()
        tapTab(EphemerisType.Rainbow)
        val pages = activity.findViewById<View>(R.id.ephemeris_pages)
        val pager = activity.findViewById<View>(ViewIdConstants.pager)
        // A 200 px downward drag from 5 px below the pager's top, at mid-width, must hide the
        // whole pages container.
        drag(pager, pager.width / 2f, 5f, pager.width / 2f, 5f + 200f)
        assertEquals(View.GONE, pages.visibility)

        val slider = activity.actionBarHelper.getDrawer()!!
        // The drawer's list is measured and laid out at 1080 by 8000 px so that every item has a
        // view holder; findViewHolderForAdapterPosition returns null for positions that aren't
        // laid out.
        slider.recyclerView.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(8000, View.MeasureSpec.EXACTLY))
        slider.recyclerView.layout(0, 0, 1080, 8000)
        // getPosition(31L) gives the adapter position of the item whose identifier is 31, the
        // ephemeris item named above.
        slider.recyclerView.findViewHolderForAdapterPosition(slider.getPosition(31L))!!.itemView.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // The same container comes back visible, still on the Rainbow page picked before the
        // swipe.
        assertEquals(View.VISIBLE, pages.visibility)
        assertTrue(activity.findViewById<View>(ViewIdConstants.ephemeris_rainbow).isShown)
    }

    @Test
    fun milkyWayPageShowsTheGalacticCentresNightAndCulmination() {
        // Sgr A* (J2000 RA 17h45m40s, Dec -29.008): it culminates 90 - 39.904 - 29.008 = 21.09 degrees high,
        // near local midnight in mid-June, inside the night's dark hours.
        // mid-December the centre stands in the day's sky only: the page says so, its rows hidden
        val december = show(EphemerisType.MilkyWay, 2024, Calendar.DECEMBER, 15, 23, 0)
        // In December the not-visible notice is shown in place of the rows.
        assertEquals(View.VISIBLE, december.findViewById<View>(ViewIdConstants.milkyway_not_visible).visibility)
        val page = show(EphemerisType.MilkyWay, 2024, Calendar.JUNE, 15, 23, 0)
        // In June the notice is hidden and the height hint is shown.
        assertEquals(View.GONE, page.findViewById<View>(ViewIdConstants.milkyway_not_visible).visibility)
        assertEquals(View.VISIBLE, page.findViewById<View>(ViewIdConstants.hint_height).visibility)
        // The culmination height is read from the range end and must be within 0.6 of the 21.09
        // worked above.
        assertEquals(21.09, number(page, ViewIdConstants.text_elevation_range_end), 0.6)
        assertTrue(text(page, ViewIdConstants.text_time_range_duration).isNotEmpty())
        // TransitCache holds the times the page computed; both must be set, with rise before set.
        assertTrue(TransitCache.riseTime!! < TransitCache.setTime!!)
    }

    @Test
    fun rainbowAndLightAndShadowPagesFollowTheSunAtTheEquinox() {
        // The March equinox 2024 (03:06 UTC, 20 March): the sun stands at RA 0, Dec 0; at 16:30 CST it has
        // moved 0.09 degree north and 0.08 degree east.
        val rainbow = show(EphemerisType.Rainbow, 2024, Calendar.MARCH, 20, 16, 30)
        // altAz takes degrees, so these are the 0.08 and 0.09 degree offsets from RA 0, Dec 0
        // named above.
        val (sunAltitude, sunAzimuth) = altAz(0.08, 0.09)
        // the rainbow's top stands 42 degrees above the antisolar point, its centre opposite the sun
        assertEquals(sunAltitude, number(rainbow, ViewIdConstants.text_elevation), 0.5)
        // The antisolar point lies as far below the horizon as the sun is above it, so the bow's
        // top is 42 minus the sun's altitude: a sun 20 up gives 22.
        assertEquals(42.0 - sunAltitude, number(rainbow, ViewIdConstants.rainbow_elevation), 0.5)
        // Opposite azimuth, wrapped to 0 to 360: a sun at 250 gives 70.
        assertEquals((sunAzimuth + 180.0) % 360.0, number(rainbow, ViewIdConstants.rainbow_azimuth_center), 0.5)

        val lightShadow = show(EphemerisType.LightShadow, 2024, Calendar.MARCH, 20, 16, 30)
        assertEquals(sunAltitude, number(lightShadow, ViewIdConstants.text_elevation), 0.5)
        // For this scene the light source row shows the first entry of light_priority.
        assertEquals(app.resources.getStringArray(R.array.light_priority)[0], text(lightShadow, ViewIdConstants.light_source))
    }

    @Test
    fun lightAndShadowPageShowsTheSunlightAndTheSubjectHeightSetInItsDialog() {
        val page = show(EphemerisType.LightShadow, 2024, Calendar.MARCH, 20, 16, 30)
        // the sun stands 20 degrees up (at the equinox, as above): it lights the subject, whose shadow the page offers to check
        val sunAltitude = altAz(0.08, 0.09).first
        // With the sun up, the light condition row is empty and the tap-to-check row shows its
        // prompt.
        assertEquals("", text(page, ViewIdConstants.light_condition))
        assertEquals(View.VISIBLE, page.findViewById<View>(ViewIdConstants.tap_to_check).visibility)
        assertEquals(app.getString(StringResourceIds.text_tap_to_check), text(page, ViewIdConstants.tap_to_check))
        // a subject 10 m high, set in its dialog, shows at once, with its shadow 10 / tan(altitude) long
        page.findViewById<View>(ViewIdConstants.text_height).performClick()
        // The latest dialog is the one the height row just opened; its content view is the
        // EditText that takes the height.
        val dialog = ShadowAlertDialog.getLatestAlertDialog()
        (shadowOf(dialog).view as EditText).setText("10")
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // When StringUtils.metric is true the page is expected to show feet, so metres are
        // multiplied by 1 / 0.3048: 10 m reads 32.8.
        val feet = if (StringUtils.metric) 1 / 0.3048 else 1.0
        assertEquals(10 * feet, number(page, ViewIdConstants.text_height), 0.1)
        // Expected shadow: 10 / tan(20 degrees) = 27.5 m, or 90.1 in feet; the tolerance is 2 % of
        // it.
        val shadow = 10 / Math.tan(Math.toRadians(sunAltitude)) * feet
        assertEquals(shadow, number(page, ViewIdConstants.text_shadow), shadow * 0.02)
    }

    @Test
    fun positionPageShowsTheSunAndTheFullMoon() {
        // The full moon of 25 March 2024 at 07:00 UTC (USNO); at 20:00 CST the sun, 5.37 days past the
        // equinox, stands at ecliptic longitude 5.29: RA 4.86, Dec +2.10
        val page = show(EphemerisType.Position, 2024, Calendar.MARCH, 25, 20, 0)
        // These are the sun's RA and Dec from the comment above, in degrees.
        val (sunAltitude, sunAzimuth) = altAz(4.86, 2.10)
        assertEquals(sunAltitude, number(page, ViewIdConstants.sun_elevation), 0.5)
        assertEquals(sunAzimuth, number(page, ViewIdConstants.sun_azimuth), 0.5)
        assertEquals(app.getString(StringResourceIds.moon_phase_full_moon), text(page, ViewIdConstants.moon_phase))
        // A full moon's lit share must read 100 within one percentage point.
        assertEquals(100.0, number(page, ViewIdConstants.moon_phase_percent), 1.0)
        // each hint stands under the value it names, in its column
        for ((value, hint) in listOf(ViewIdConstants.sun_azimuth to ViewIdConstants.hint_sun_tilt, ViewIdConstants.sun_elevation to
                ViewIdConstants.hint_sun_height, ViewIdConstants.moon_azimuth to ViewIdConstants.hint_moon_tilt, ViewIdConstants.moon_elevation to ViewIdConstants.hint_moon_height)) {
            // getLocationInWindow fills [x, y], giving each view's window position.
            val (v, h) = listOf(value, hint).map { id -> IntArray(2).also { page.findViewById<View>(id).getLocationInWindow(it) } }
            // The hint shares the value's left edge, and its top lies at or below the value's
            // bottom (the value's top plus its height).
            assertEquals(v[0], h[0])
            assertTrue(h[1] >= v[1] + page.findViewById<View>(value).height)
        }
    }

    /** Sydney, 21 December 2024 (a day after last quarter): the moon sets at midday but doesn't rise that day (timeanddate.com). */
    @Test
    fun riseAndSetPageShowsNoMoonriseOnADayWithout() {
        // Camera and zone move to Sydney; the rest of the setup stays.
        ShootState.targetCamera = SYDNEY
        CalendarController.setTimeZone(TimeZone.getTimeZone("Australia/Sydney"), null, TimezoneSource.User)
        val before = show(EphemerisType.RiseAndSet, 2024, Calendar.DECEMBER, 14, 12, 0)
        // A week earlier the moonrise row shows a clock time, so the later check sees the page's
        // fallback and not a blank layout.
        assertTrue(text(before, ViewIdConstants.moonrise_time).contains(":"))
        val page = show(EphemerisType.RiseAndSet, 2024, Calendar.DECEMBER, 21, 12, 0)
        // With no moonrise the time reads "--" and the azimuth is empty, while moonset still has a
        // time.
        assertEquals("--", text(page, ViewIdConstants.moonrise_time))
        assertEquals("", text(page, ViewIdConstants.moonrise_azimuth))
        assertTrue(text(page, ViewIdConstants.moonset_time).contains(":"))
    }

    @Test
    fun meteorShowerPageShowsThePickedShowerAndItsRadiant() {
        // The IMO's Perseids: radiant RA 46 (03h04m), Dec +58, ZHR 100, r 2.6, peak 13 August
        MeteorData.shower = MeteorShowerCatalog.repository.getShowers().first { it.name == "Perseids" }
        // The shower is put into MeteorData before the page is shown, so the page opens on the
        // Perseids.
        val page = show(EphemerisType.MeteorShower, 2024, Calendar.AUGUST, 12, 23, 0)
        val (altitude, azimuth) = altAz(46.0, 58.0)
        assertEquals(app.getString(StringResourceIds.meteor_per), text(page, ViewIdConstants.meteor_shower))
        assertEquals(altitude, number(page, ViewIdConstants.text_elevation), 1.0)
        // Azimuth gets a wider tolerance than altitude: 1.5 against 1.0 degrees.
        assertEquals(azimuth, number(page, ViewIdConstants.text_azimuth), 1.5)
        // ZHR and r must match the catalogue values exactly.
        assertEquals(100.0, number(page, ViewIdConstants.meteor_shower_zhr), 0.0)
        assertEquals(2.6, number(page, ViewIdConstants.meteor_shower_r), 0.0)
        assertTrue(text(page, ViewIdConstants.meteor_shower_date_peak).contains("13"))

        // the Geminids picked in the shower list (radiant RA 112 (07h28m), Dec +32): the radiant shows theirs at once
        page.findViewById<View>(ViewIdConstants.meteor_shower).performClick()
        // Tapping the shower row starts the list activity; the test answers it instead of running
        // it.
        val list = shadowOf(activity).nextStartedActivity
        val geminids = MeteorShowerCatalog.repository.getShowers().indexOfFirst { it.name == "Geminids" }
        // The result carries the Geminids' index in the same repository list and the MeteorShower
        // type's ordinal, and the page takes its pick from these extras.
        shadowOf(activity).receiveResult(list, Activity.RESULT_OK, Intent().putExtra("EXTRA_RESULT_INDEX", geminids)
            .putExtra("EXTRA_RESULT_TYPE", EphemerisType.MeteorShower.ordinal))
        shadowOf(Looper.getMainLooper()).idle()
        // The radiant rows must switch at once to the Geminids' radiant for the same scene time.
        val (gemAltitude, gemAzimuth) = altAz(112.0, 32.0)
        assertEquals(app.getString(StringResourceIds.meteor_gem), text(page, ViewIdConstants.meteor_shower))
        assertEquals(gemAltitude, number(page, ViewIdConstants.text_elevation), 1.0)
        assertEquals(gemAzimuth, number(page, ViewIdConstants.text_azimuth), 1.5)
    }

    @Test
    fun cloudDistancePageShowsHowFarTheSunLightsEachLayer() {
        val page = show(EphemerisType.CloudDistance, 2024, Calendar.MARCH, 20, 16, 30)
        // The row is labelled with the sun-blocking cloud distance text.
        assertEquals(app.getString(StringResourceIds.text_block_sun_cloud_distance), text(page, ViewIdConstants.enable_distance))
        // a cloud 2,000 m up meets the horizon sqrt(2 R h) = 159.6 km (99.2 miles) away (R = 6371 km)
        assertEquals(if (StringUtils.metric) 99.2 else 159.6, number(page, ViewIdConstants.low_distance_hint), 1.0)
        // For the low layer's own distance, only the sign is checked.
        assertTrue(number(page, ViewIdConstants.low_distance) > 0.0)
    }

    @Test
    fun eclipsePageShowsTheNextEclipseForThePlace() {
        // Luxor, 60 km from the greatest eclipse of the 2 August 2027 total solar eclipse (NASA, Espenak:
        // 10:07:50 TD, delta T 72 s, so 10:06:38 UT); the last eclipse before it, the penumbral lunar eclipse
        // of 18 July, is over by 25 July
        ShootState.targetCamera = LatLng2(25.6872, 32.6396)
        // Cairo's zone goes with the Luxor camera, and EclipseListManager is reset so an eclipse
        // found for an earlier place or date isn't kept.
        CalendarController.setTimeZone(TimeZone.getTimeZone("Africa/Cairo"), null, TimezoneSource.User)
        EclipseListManager.reset()
        val page = show(EphemerisType.Eclipses, 2027, Calendar.JULY, 25, 12, 0)
        // Both the value row and its hint name the total solar eclipse.
        assertEquals(app.getString(StringResourceIds.text_eclipse_total_solar), text(page, ViewIdConstants.text_eclipse))
        assertEquals(app.getString(StringResourceIds.text_eclipse_total_solar), text(page, ViewIdConstants.hint_eclipse))
        assertTrue(text(page, ViewIdConstants.text_eclipse_date).contains("2027"))
        // inside the path of totality the sun is wholly covered
        assertTrue(number(page, ViewIdConstants.text_eclipse_value1) > 1.0)
        assertEquals(100.0, number(page, ViewIdConstants.text_eclipse_value2), 0.5)
        val greatest = java.time.Instant.parse("2027-08-02T10:06:38Z").toEpochMilli()
        // mMax, the maximum in epoch millis, must fall within 180000 ms (3 minutes) of the
        // greatest eclipse in UT.
        assertEquals(greatest.toDouble(), EclipseListManager.currentEclipse!!.mMax!!.toDouble(), 180000.0)
        assertEquals(View.VISIBLE, page.findViewById<View>(ViewIdConstants.eclipse_full_begin).visibility)
        // totality's start, long-pressed and set as the timelapse's end before any start is set, ends it there
        SkyDataCache.reset()
        page.findViewById<View>(ViewIdConstants.eclipse_full_begin).performLongClick()
        // Item 2 of the long-press dialog sets that time as the time-lapse's end.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(2)
        shadowOf(Looper.getMainLooper()).idle()
        // The end must land within 600000 ms (10 minutes) of the greatest eclipse.
        assertEquals(greatest.toDouble(), SkyDataCache.endMillis!!.toDouble(), 600000.0)
    }

    /**
     * Madrid in August 2026: the total solar eclipse of 12 August (NASA, Espenak: greatest 17:46:06 TD, delta T
     * 71 s, so 17:44:55 UT; the sun low in the west there), then the partial lunar eclipse of 28 August (greatest
     * 04:14:04 TD, 04:12:53 UT, the moon low in the west before dawn).
     */
    @Test
    fun eclipsePageShowsTheNextEclipseOnceTheDateMovesPastTheOneShown() {
        ShootState.targetCamera = LatLng2(40.4168, -3.7038)
        CalendarController.setTimeZone(TimeZone.getTimeZone("Europe/Madrid"), null, TimezoneSource.User)
        EclipseListManager.reset()
        // The page is first shown a week before the solar eclipse, so that eclipse is the one
        // shown.
        val page = show(EphemerisType.Eclipses, 2026, Calendar.AUGUST, 5, 12, 0)
        val solar = java.time.Instant.parse("2026-08-12T17:44:55Z").toEpochMilli()
        // the maximum seen from Madrid comes within the hour after the greatest eclipse
        assertEquals(solar.toDouble(), EclipseListManager.currentEclipse!!.mMax!!.toDouble(), 3600000.0)
        assertTrue(text(page, ViewIdConstants.text_eclipse_date).contains("12"))
        // The date is moved inside runWithEphemerisTransaction, as other tests move the scene
        // time, so the shown page takes up the change.
        activity.runWithEphemerisTransaction { CalendarController.setDate(2026, Calendar.AUGUST, 20) }
        shadowOf(Looper.getMainLooper()).idle()
        val lunar = java.time.Instant.parse("2026-08-28T04:12:53Z").toEpochMilli()
        // Once the date is past the solar eclipse, the next one found is the lunar eclipse, within
        // 10 minutes.
        assertEquals(lunar.toDouble(), EclipseListManager.currentEclipse!!.mMax!!.toDouble(), 600000.0)
        assertTrue(text(page, ViewIdConstants.text_eclipse_date).contains("28"))

        // from Beijing the moon is down for the lunar eclipse: whatever eclipse comes next (if any), it isn't
        // the solar eclipse gone by
        ShootState.targetCamera = BEIJING
        CalendarController.setTimeZone(TimeZone.getTimeZone("Asia/Shanghai"), null, TimezoneSource.User)
        // Reset again so that the Madrid result doesn't carry over to Beijing.
        EclipseListManager.reset()
        show(EphemerisType.Eclipses, 2026, Calendar.AUGUST, 5, 12, 0)
        activity.runWithEphemerisTransaction { CalendarController.setDate(2026, Calendar.AUGUST, 20) }
        shadowOf(Looper.getMainLooper()).idle()
        // A null current eclipse counts as Long.MAX_VALUE and passes; any eclipse found must peak
        // after the scene time.
        assertTrue((EclipseListManager.currentEclipse?.mMax ?: Long.MAX_VALUE) > CalendarController.currentTimeMillis())
    }

    /**
     * Sydney: on 10 July 2028 the next eclipse is the total solar eclipse of 22 July 2028; back on 1 January 2025 it is
     * the total lunar eclipse of 14 March 2025 (greatest 06:58:42 UT, moonblink.info).
     */
    @Test
    fun eclipsePageShowsTheNextEclipseAgainOnceTheDateGoesBack() {
        ShootState.targetCamera = SYDNEY
        CalendarController.setTimeZone(TimeZone.getTimeZone("Australia/Sydney"), null, TimezoneSource.User)
        // Reset so the Sydney search starts without an earlier result.
        EclipseListManager.reset()
        val page = show(EphemerisType.Eclipses, 2028, Calendar.JULY, 10, 12, 0)
        assertTrue(text(page, ViewIdConstants.text_eclipse_date).contains("2028"))
        // Moving the date back years must replace the later eclipse with the earlier one, not keep
        // the later one.
        activity.runWithEphemerisTransaction { CalendarController.setDate(2025, Calendar.JANUARY, 1) }
        shadowOf(Looper.getMainLooper()).idle()
        val lunar = java.time.Instant.parse("2025-03-14T06:58:42Z").toEpochMilli()
        // The greatest eclipse must fall within 600000 ms of the published time.
        assertEquals(lunar.toDouble(), EclipseListManager.currentEclipse!!.mMax!!.toDouble(), 600000.0)
        assertTrue(text(page, ViewIdConstants.text_eclipse_date).contains("2025"))
    }

    @Test
    fun finderPageStepsThroughTheSunrisesOfTheSearchedDays() {
        // timeanddate.com, Beijing: sunrise 04:45 CST on 20, 21 and 22 June 2024
        val june20 = 1718812800000L // 2024-06-20 00:00 CST
        // cachedTime and zoneOffset bound the searched days; set two days apart here, they give
        // the three sunrises counted below.
        SunMoonCache.eventType = quarirel.FinderTarget.Sunrise
        SunMoonCache.cachedTime = june20
        SunMoonCache.zoneOffset = june20 + 2 * 86400000L
        val page = show(EphemerisType.Finder, 2024, Calendar.JUNE, 21, 4, 0)
        // The target row shows the first find_target entry, and the azimuth row reads the "any"
        // text since no angle is set.
        assertEquals(app.resources.getStringArray(R.array.find_target)[0], text(page, ViewIdConstants.finder_target))
        assertEquals(app.getString(StringResourceIds.text_any), text(page, ViewIdConstants.text_azimuth))
        // the hints name the target: "Sunrise: azimuth"
        val sunrise = app.resources.getStringArray(R.array.find_target)[0]
        assertEquals(StringFormatter.format(app.getString(StringResourceIds.label_azimuth_range), sunrise), text(page, ViewIdConstants.hint_range_azimuth))
        assertEquals(StringFormatter.format(app.getString(StringResourceIds.label_altitude_range), sunrise), text(page, ViewIdConstants.hint_range_elevation))
        // "/3" is the result count, one sunrise a day.
        assertEquals("/3", text(page, ViewIdConstants.text_total_pages))
        // Next moves the scene to the first result after the scene time.
        page.findViewById<View>(ViewIdConstants.next).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // the next sunrise after 04:00 on the 21st becomes the scene time
        val minutes = (CalendarController.currentTimeMillis() - june20) / 60000.0
        assertTrue(minutes > 24 * 60 + 4 * 60)
        assertEquals(4 * 60 + 45.0, minutes % (24 * 60), 3.0)
    }

    /** The seeker's Next in Beijing (no days picked); the plan then moves to Sydney on 1 June 2027: the tide search and the finder search from that day. */
    @Test
    fun milkyWaySeekersNextLeavesTheOtherSearchesToThePlansDate() {
        // Both caches are cleared so the seeker and the later searches start without earlier
        // results or picked days.
        SunMoonCache.reset()
        SolarState.reset()
        val seeker = show(EphemerisType.MilkyWaySeeker, 2025, Calendar.MAY, 1, 1, 0)
        seeker.findViewById<View>(ViewIdConstants.next).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // After one Next the seeker's page counter reads 2.
        assertEquals("2", text(seeker, ViewIdConstants.text_pages))
        ShootState.targetCamera = LatLng2(-33.8568, 151.2153)
        CalendarController.setTimeZone(TimeZone.getTimeZone("Australia/Sydney"), null, TimezoneSource.User)
        for (type in listOf(EphemerisType.TideSearch, EphemerisType.Finder)) {
            val page = show(type, 2027, Calendar.JUNE, 1, 1, 0)
            // start is the scene time that show() set; Next must move it forward by 1 ms to a day,
            // so the search runs from the plan's new date.
            val start = CalendarController.currentTimeMillis()
            page.findViewById<View>(ViewIdConstants.next).performClick()
            shadowOf(Looper.getMainLooper()).idle()
            // the first tide and the first sunrise after 01:00 on that day
            val now = CalendarController.currentTimeMillis()
            // The failure message names the type and the instant reached.
            assertTrue("$type: " + java.time.Instant.ofEpochMilli(now), now - start in 1..86400000L)
        }
    }

    /**
     * Beijing's sunrise azimuth is 58.5 degrees at the June solstice (timeanddate.com: 58 degrees, 20 to 22 June
     * 2024): the sun stands 5 degrees further round, at 63.5, a little after it rises (its path climbs at some 45
     * degrees there); at 48.5 it is still some 10 degrees below the horizon, where no sunrise can be.
     */
    @Test
    fun finderPageFindsSunrisesAtAnAzimuthOnlyWithTheSunUp() {
        val june20 = 1718812800000L // 2024-06-20 00:00 CST
        SunMoonCache.eventType = FinderTarget.Sunrise
        SunMoonCache.cachedTime = june20
        SunMoonCache.zoneOffset = june20 + 2 * 86400000L
        // The finally block puts targetAngle back to -1.0, so the angle set here doesn't reach
        // later tests through the shared cache.
        try {
            SunMoonCache.targetAngle = 63.5
            val page = show(EphemerisType.Finder, 2024, Calendar.JUNE, 21, 4, 0)
            assertEquals("/3", text(page, ViewIdConstants.text_total_pages))
            // Each sunrise found at the target azimuth must have the sun between -0.9 and 10
            // degrees high.
            for (row in SunMoonCache.getResult().reference()) {
                assertTrue(row[MapKeys.KeyNames.elevation] as Double in -0.9..10.0)
            }
            SunMoonCache.targetAngle = 48.5
            // refreshResults reruns the search with the new angle on the page already shown.
            activity.modeController!!.refreshResults()
            // No results at 48.5 degrees, where the sun is still below the horizon.
            assertEquals("/0", text(page, ViewIdConstants.text_total_pages))
        } finally {
            SunMoonCache.targetAngle = -1.0
        }
    }

    /** The scene at Friday Harbor, WA (NOAA CO-OPS 9449880), in UTC, on the day that the tide tests check. */
    private fun atFridayHarbor() {
        // SolarState is cleared first so that a zone or results left by another test aren't read.
        SolarState.reset()
        ShootState.targetCamera = LatLng2(48.545, -123.010)
        CalendarController.setTimeZone(TimeZone.getTimeZone("UTC"), null, TimezoneSource.User)
    }

    /** Minutes after midnight of a time shown as "2:52 AM" or "02:52". */
    private fun minutesOf(text: String): Int {
        // destructured yields hour, minute and the optional AM/PM group, which is an empty string
        // when absent.
        val (hour, minute, half) = Regex("([0-9]{1,2}):([0-9]{2})\\s*([AP]M)?").find(text)!!.destructured
        // Hour mod 12, plus 12 for PM or for a bare 12: "2:52 AM" gives 172, "12:05 AM" gives 5,
        // "12:05 PM" gives 725 and "02:52" gives 172.
        return (hour.toInt() % 12 + if (half == "PM" || half.isEmpty() && hour.toInt() == 12) 12 else 0) * 60 + minute.toInt()
    }

    @Test
    fun tidePageShowsTheDaysHighAndLowWatersAtTheNearestStation() {
        atFridayHarbor()
        val page = show(EphemerisType.Tide, 2026, Calendar.JULY, 15, 12, 0)
        // Friday Harbor must be the station chosen for this camera.
        assertEquals("Friday Harbor", text(page, ViewIdConstants.text_tide_station))
        // Page rows and published waters are paired in order; zip stops at the shorter list.
        for ((row, water) in tideRows.zip(FRIDAY_HARBOR_JULY_15)) {
            val (minute, metres, high) = water
            // Each time must be within 10 minutes of the table.
            assertEquals(minute.toDouble(), minutesOf(text(page, row.first)).toDouble(), 10.0)
            assertEquals(app.getString(if (high) StringResourceIds.text_tide_high else StringResourceIds.text_tide_low), text(page, row.second))
            // heights above MLLW, in feet where the app shows feet
            assertEquals(if (StringUtils.metric) metres / 0.3048 else metres, number(page, row.third), 0.2)
        }
    }

    /** The tide page's four waters: time, high or low, height. */
    private val tideRows = listOf(
        Triple(ViewIdConstants.text_tide_1, ViewIdConstants.hint_tide_1_high, ViewIdConstants.hint_tide_1_low),
        Triple(ViewIdConstants.text_tide_2, ViewIdConstants.hint_tide_2_high, ViewIdConstants.hint_tide_2_low),
        Triple(ViewIdConstants.text_tide_3, ViewIdConstants.hint_tide_3_high, ViewIdConstants.hint_tide_3_low),
        Triple(ViewIdConstants.text_tide_4, ViewIdConstants.hint_tide_4_high, ViewIdConstants.hint_tide_4_low))

    /**
     * Sydney (its Opera House) on 4 June 2008, Australian Eastern Standard Time: the nearest station is Fort Denison,
     * not Friday Harbor 7739 miles away; the Bureau of Meteorology's prediction for it, as Sydney Observatory published
     * it on 3 June 2008 (the year's highest tide): high water at 8:38 pm, 2.08 m above the gauge's zero.
     */
    @Test
    fun tidePageAtSydneyShowsTheWatersOfItsAustralianStation() {
        // SolarState is cleared before the camera moves to Sydney.
        SolarState.reset()
        ShootState.targetCamera = LatLng2(-33.8568, 151.2153)
        CalendarController.setTimeZone(TimeZone.getTimeZone("Australia/Sydney"), null, TimezoneSource.User)
        val page = show(EphemerisType.Tide, 2008, Calendar.JUNE, 4, 12, 0)
        assertEquals("Fort Denison", text(page, ViewIdConstants.text_tide_station))
        // The zone's mName, read from SolarState, must end in ", Australia".
        assertTrue(SolarState.zone!!.mName.endsWith(", Australia"))
        // single() requires exactly one of the four rows to fall after 18:00.
        val evening = tideRows.single { minutesOf(text(page, it.first)) > 18 * 60 }
        assertEquals(20 * 60 + 38.0, minutesOf(text(page, evening.first)).toDouble(), 10.0)
        assertEquals(app.getString(StringResourceIds.text_tide_high), text(page, evening.second))
        assertEquals(if (StringUtils.metric) 2.08 / 0.3048 else 2.08, number(page, evening.third), 0.2)
    }

    /** The tide search page at Friday Harbor at hour (UTC) on 15 July 2026, searching that day for both tides. */
    private fun showTideSearch(hour: Int): View {
        atFridayHarbor()
        // cachedTime and zoneOffset both set to JULY_15 bound the search to that one day.
        SunMoonCache.cachedTime = JULY_15
        SunMoonCache.zoneOffset = JULY_15
        // With altitude set to NaN, the next test expects the both-tides label.
        SolarState.altitude = Double.NaN
        return show(EphemerisType.TideSearch, 2026, Calendar.JULY, 15, hour, 0)
    }

    @Test
    fun tideSearchPageStepsThroughTheWatersOfTheSearchedDay() {
        val page = showTideSearch(5)
        assertEquals(app.getString(StringResourceIds.text_both_tides), text(page, ViewIdConstants.text_tide_height))
        // "/4" covers all four waters of the day.
        assertEquals("/4", text(page, ViewIdConstants.text_total_pages))
        page.findViewById<View>(ViewIdConstants.next).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // the next water after 05:00 becomes the scene time: the 06:58 low
        assertEquals(JULY_15 + FRIDAY_HARBOR_JULY_15[1].first * 60000.0, CalendarController.currentTimeMillis().toDouble(), 600000.0)
    }

    @Test
    fun tideSearchPageFindsOnlyTheHighOrOnlyTheLowWatersPickedInItsDialog() {
        // Searching from 00:00 means every water of the day comes after the scene time.
        val page = showTideSearch(0)
        for ((choice, high) in listOf(ViewIdConstants.high_tide to true, ViewIdConstants.low_tide to false)) {
            page.findViewById<View>(ViewIdConstants.text_tide_height).performClick()
            val dialog = ShadowAlertDialog.getLatestAlertDialog()
            // The dialog's radio button is checked directly, then confirmed with the positive
            // button.
            dialog.findViewById<RadioButton>(choice).isChecked = true
            dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
            shadowOf(Looper.getMainLooper()).idle()
            assertEquals(app.getString(if (high) StringResourceIds.text_tide_high else StringResourceIds.text_tide_low),
                text(page, ViewIdConstants.text_tide_height))
            // Expected waters: the two highs (02:52 and 10:47) or the two lows (06:58 and 19:02).
            val expected = FRIDAY_HARBOR_JULY_15.filter { it.third == high }
            assertEquals("/" + expected.size, text(page, ViewIdConstants.text_total_pages))
            // SolarState.result.current holds the search rows in order, and each time key must be
            // within 10 minutes of its table entry.
            for ((row, water) in SolarState.result.current!!.zip(expected)) {
                assertEquals(JULY_15 + water.first * 60000.0, (row[MapKeys.timeKey()] as Long).toDouble(), 600000.0)
            }
        }
    }

    /**
     * NOAA SWPC's planetary K index (2.00 for 2026 Apr 14 00-03 UTC) and its 3-day forecast issued 2024 Mar 05 (3.67
     * for Mar 07 21-24 UTC, its days taken in the current year) from a stand-in of its server.
     */
    @Test
    fun auroraPageShowsTheObservedAndTheForecastKp() {
        SwpcServer().putAll("/swpc").use { swpc ->
            PreferenceManager.getDefaultSharedPreferences(app).edit().putString("swpcUrl", swpc.baseUrl).commit()
            // The URL is written with commit(), so it is in place before prefetchAll reads it;
            // runBlocking waits for the fetches before any page is shown.
            runBlocking { KpRepository.prefetchAll() }
            CalendarController.setTimeZone(TimeZone.getTimeZone("UTC"), null, TimezoneSource.User)
            val april = show(EphemerisType.Aurora, 2026, Calendar.APRIL, 14, 1, 30)
            // 01:30 UTC falls in the 00-03 block, so the observed Kp reads 2.00.
            assertEquals(2.0, number(april, ViewIdConstants.text_observed_kp), 1e-9)
            assertEquals(app.getString(StringResourceIds.text_aurora_quiet), text(april, ViewIdConstants.text_observed_kp_bottom_hint))
            // The forecast holds nothing for this date, so the predicted row shows the unknown
            // text.
            assertEquals(app.getString(StringResourceIds.text_unknown_value), text(april, ViewIdConstants.text_predicted_kp))
            // The forecast's days are taken in the current year, so the March date uses the year
            // the test runs in; 22:30 falls in the 21-24 block.
            val march = show(EphemerisType.Aurora, Calendar.getInstance().get(Calendar.YEAR), Calendar.MARCH, 7, 22, 30)
            assertEquals(3.67, number(march, ViewIdConstants.text_predicted_kp), 1e-9)
            assertEquals(app.getString(StringResourceIds.text_aurora_active), text(march, ViewIdConstants.text_forecast_kp_bottom_hint))
        }
    }

    /** The aurora page shown before the SWPC data has come: it asks for the data, and shows it once it has come. */
    @Test
    fun auroraPageShowsTheKpThatComesAfterItIsShown() {
        SwpcServer().putAll("/swpc").use { swpc ->
            PreferenceManager.getDefaultSharedPreferences(app).edit().putString("swpcUrl", swpc.baseUrl).commit()
            // The cached Kp data is cleared so the page first shows the unknown value, and
            // refreshNow starts the fetch the page must then wait for.
            KpRepository.kpList = null
            KpRepository.kpForecast = null
            KpRepository.refreshNow()
            KpRepository.listening = false
            CalendarController.setTimeZone(TimeZone.getTimeZone("UTC"), null, TimezoneSource.User)
            val page = show(EphemerisType.Aurora, 2026, Calendar.APRIL, 14, 1, 30)
            // the data comes by a task on the IO dispatcher, which then shows the page again (10 s at most)
            val end = System.currentTimeMillis() + 10000
            val unknown = app.getString(StringResourceIds.text_unknown_value)
            // Idles the main looper until the observed value is no longer the unknown text or 10 s
            // have passed.
            do shadowOf(Looper.getMainLooper()).idle() while (text(page, ViewIdConstants.text_observed_kp) == unknown && System.currentTimeMillis() < end)
            assertEquals(2.0, number(page, ViewIdConstants.text_observed_kp), 1e-9)
        }
    }

    /** A stand-in OVATION grid of 45 % on the whole degrees around Tromsø (69.649 N, 18.955 E): Tromsø reads its cell's 45 %. */
    @Test
    fun auroraPageShowsTheProbabilityOfTheGridCellThePlaceIsIn() {
        // Both resource sets are served, the second adding the grid around Tromsø.
        SwpcServer().putAll("/swpc").putAll("/swpc-tromso").use { swpc ->
            PreferenceManager.getDefaultSharedPreferences(app).edit().putString("swpcUrl", swpc.baseUrl).commit()
            runBlocking { KpRepository.prefetchAll() }
            CalendarController.setTimeZone(TimeZone.getTimeZone("UTC"), null, TimezoneSource.User)
            // The whole-degree point and the town itself lie in the same grid cell, so both must
            // read 45.
            for (place in listOf(LatLng2(70.0, 19.0), LatLng2(69.649, 18.955))) {
                ShootState.targetCamera = place
                assertEquals(45.0, number(show(EphemerisType.Aurora, 2026, Calendar.APRIL, 14, 1, 30), ViewIdConstants.text_probability), 0.0)
            }
        }
    }

    /**
     * The World Atlas (Falchi et al. 2016) takes the natural sky at 174 µcd/m² (22.0 mag/arcsec²): as much again of
     * artificial light makes 21.25 mag/arcsec², Bortle class 4 (20.49 to 21.69 mag/arcsec² in the Bortle scale's SQM
     * table). A stand-in of lightpollutionmap.info's point query answers the World Atlas value.
     */
    @Test
    fun darkSkyPageShowsTheBortleClassOfTheSkyAtThePlace() {
        // Port 0 picks a free loopback port, which is read back from server.address.
        val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0).apply {
            createContext("/") { exchange ->
                val body = (if (exchange.requestURI.query.startsWith("ql=wa_2015")) "0.171168465" else "").toByteArray()
                exchange.sendResponseHeaders(200, body.size.toLong())
                exchange.responseBody.use { it.write(body) }
            }
            start()
        }
        try {
            PreferenceManager.getDefaultSharedPreferences(app).edit()
                .putString("lightPollutionUrl", "http://127.0.0.1:${server.address.port}/QueryRaster/").commit()
            val page = show(EphemerisType.DarkSky, 2024, Calendar.MARCH, 20, 22, 0)
            // the value comes on the main thread once the query's thread has it
            val looper = shadowOf(Looper.getMainLooper()) as ShadowPausedLooper
            // Up to 50 rounds: while MineZoModel.loading is set, poll waits up to 200 ms for the
            // query thread to post, then idle runs what was posted, about 10 s at most.
            repeat(50) { if (MineZoModel.loading) looper.poll(200) ; looper.idle() }
            // The source row names the layer that was queried.
            assertEquals("WA 2015", text(page, ViewIdConstants.dark_sky))
            val abbrev = app.resources.getStringArray(R.array.sky_brightness_units_abbrev)[0]
            // Index 3 of sky_brightness_classes is the fourth class, Bortle 4 per the comment
            // above, shown after the first units abbreviation.
            assertEquals(abbrev + " " + app.resources.getStringArray(R.array.sky_brightness_classes)[3], text(page, ViewIdConstants.text_value))
        } finally {
            // The server is stopped in finally so the port is freed even when an assertion fails.
            server.stop(0)
        }
    }

    /** Distance (m) from the camera on the ground to a point height metres over a place angle radians of arc away (R 6371 km, IUGG mean radius). */
    private fun slantRange(angle: Double, height: Double): Double =
        Math.sqrt(EARTH * EARTH + (EARTH + height) * (EARTH + height) - 2 * EARTH * (EARTH + height) * cos(angle))

    @Test
    fun airplaneTransitPageShowsTheLoadedFlightsRangeAndHeight() {
        // a flight at 10,000 m passing 30 km north of the camera (0.2702 degree of latitude, 111.03 km a
        // degree at 40 N): the slant range follows from the law of cosines on the mean-radius sphere
        val start = 1718931600000L // 2024-06-21 09:00 CST
        // 30 km north as degrees of latitude: 30000 / 111030 = 0.2702.
        val north = BEIJING.latitude + 30000.0 / 111030.0
        // The route text is a header and then two points "longitude,latitude,altitude,time",
        // 300000 ms apart, the second one degree east, both at 10,000 m.
        SunPlanner.loadRoute("CA981", "track flight ${BEIJING.longitude},$north,10000,$start " +
            "${BEIJING.longitude + 1},$north,10000,${start + 300000}")
        // At 09:00 the flight is at its first point, straight north of the camera.
        val page = show(EphemerisType.AirplaneTransit, 2024, Calendar.JUNE, 21, 9, 0)
        assertEquals("CA981", text(page, ViewIdConstants.text_name))
        // The arc angle is 30000 / 6371000 = 0.00471 rad; with a height of 10,000 m the law of
        // cosines gives about 31,645 m, a little over the flat 31,623 m.
        val range = slantRange(30000.0 / EARTH, 10000.0)
        // The range is expected in miles when StringUtils.metric is true (about 19.7), otherwise
        // in km (about 31.6).
        assertEquals(if (StringUtils.metric) range / 1609.344 else range / 1000.0, number(page, ViewIdConstants.text_track_value1), 0.1)
        // Height in feet (32,808) or in metres (10,000).
        assertEquals(if (StringUtils.metric) 10000 / 0.3048 else 10000.0, number(page, ViewIdConstants.text_track_value2), 1.0)
    }

    /** Lets the rocket page's route task, which works on the IO dispatcher, post its result (10 s at most). */
    private fun awaitRocketRoutes() {
        // Wall-clock limit of 10 s, since the route task runs off the main looper.
        val end = System.currentTimeMillis() + 10000
        // Idles until RocketTrackState.mapLayer is null, which the loop takes to mean the route
        // task has posted.
        do shadowOf(Looper.getMainLooper()).idle() while (RocketTrackState.mapLayer != null && System.currentTimeMillis() < end)
    }

    @Test
    fun rocketTransitPageShowsTheRocketsElevationAndAzimuthAsTheTimeMoves() {
        // n minutes after launch the rocket stands n x 100 km above a point n degrees of latitude north of the camera:
        // elevation atan2((R + h) cos a - R, (R + h) sin a) on the mean-radius sphere, azimuth north
        RocketTrackState.loadTrajectory("Long March 2D", "trajectory launch ${BEIJING.longitude},${BEIJING.latitude},0,0 " +
            "${BEIJING.longitude},${BEIJING.latitude + 1},100000,60 ${BEIJING.longitude},${BEIJING.latitude + 2},200000,120")
        // Launch at 09:00, so scene minute n is trajectory second 60n, the nth point.
        RocketTrackState.baseTime = 1718931600000L // 2024-06-21 09:00 CST
        val page = show(EphemerisType.RocketTransit, 2024, Calendar.JUNE, 21, 9, 1)
        assertEquals("Long March 2D", text(page, ViewIdConstants.text_name))
        for (minute in 1..2) {
            // the time moves as the date/time panel moves it, once the page's route task (IO dispatcher) is done
            awaitRocketRoutes()
            activity.runWithEphemerisTransaction { CalendarController.setTime(9, minute, 0) }
            awaitRocketRoutes()
            // Minute 1: a = 1 degree and h = 100 km give atan2(99014, 112935), about 41.2 degrees;
            // minute 2 gives about 40.5.
            val a = Math.toRadians(minute.toDouble())
            val h = minute * 100000.0
            assertEquals(View.VISIBLE, page.findViewById<View>(ViewIdConstants.result_row).visibility)
            assertEquals(Math.toDegrees(atan2((EARTH + h) * cos(a) - EARTH, (EARTH + h) * sin(a))), number(page, ViewIdConstants.text_elevation), 0.5)
            // Every point lies due north of the camera, so the azimuth is 0.
            assertEquals(0.0, number(page, ViewIdConstants.text_azimuth), 0.5)
        }
    }

    @Test
    fun rocketTransitPageLinksTheSceneTimeBeforeALaunchTimeIsSet() {
        RocketTrackState.loadTrajectory("Long March 2D", "trajectory launch ${BEIJING.longitude},${BEIJING.latitude},0,0 " +
            "${BEIJING.longitude},${BEIJING.latitude + 1},100000,60")
        // With baseTime null, no launch time is set.
        RocketTrackState.baseTime = null
        val page = show(EphemerisType.RocketTransit, 2024, Calendar.JUNE, 21, 9, 0)
        awaitRocketRoutes()
        try {
            // the time choices' second item links the launch time to the scene time
            pick(page, ViewIdConstants.time_choices, 1)
            assertTrue(RocketTrackState.enabled)
        } finally {
            // enabled is put back so the link isn't left on for later tests.
            RocketTrackState.enabled = false
        }
    }

    @Test
    fun rocketTransitPagesHelpNamesTheTrajectoryFilesColumnsInTheOrderTheyAreRead() {
        val page = show(EphemerisType.RocketTransit, 2024, Calendar.JUNE, 21, 9, 0)
        awaitRocketRoutes()
        page.findViewById<View>(ViewIdConstants.help).performClick()
        // The help dialog's message text.
        val help = shadowOf(ShadowAlertDialog.getLatestAlertDialog()).message.toString()
        // RoutePlanner.parseRecords: a header line, then longitude, latitude, altitude (metres) and time (seconds) a line
        val order = listOf("header", "longitude", "latitude", "altitude", "metres", "seconds").map { help.indexOf(it) }
        // Every word must be present and their first positions ascending; the help text serves as
        // the failure message.
        assertTrue(help, order.all { it >= 0 } && order == order.sorted())
    }

    @Test
    fun alignmentPageShowsTheSunTargetAndKeepsItsSearchLocked() {
        val page = show(EphemerisType.Alignment, 2024, Calendar.JUNE, 21, 9, 0)
        // The target text starts with the sun's name followed by "~".
        assertTrue(text(page, ViewIdConstants.alignment_target).startsWith(app.getString(StringResourceIds.text_sun) + "~"))
        // the search is a paid feature: unpaid, the upgrade notice stands in its place
        assertEquals(View.VISIBLE, page.findViewById<View>(ViewIdConstants.explorer_message).visibility)
        // row2, the search row, is hidden while unpaid.
        assertEquals(View.GONE, page.findViewById<View>(ViewIdConstants.row2).visibility)
    }

    @Test
    fun peakPageShowsTheIsolationOfOneGridRowAndKeepsItsSearchLocked() {
        // one row of the 3 arc-second elevation grid: 3/3600 of the 111.03 km of a degree of latitude at 40 N
        PeakSettings.resetDefaults()
        val page = show(EphemerisType.Peak, 2024, Calendar.JUNE, 21, 9, 0)
        // 3 arc-seconds is 1/1200 degree, so 111030 / 1200 = 92.5 m, or 303.6 when shown in feet.
        val row = 111030.0 / 1200
        assertEquals(if (StringUtils.metric) row / 0.3048 else row, number(page, ViewIdConstants.text_isolation), 1.5)
        assertEquals(View.VISIBLE, page.findViewById<View>(ViewIdConstants.explorer_message).visibility)
        // The search row is hidden while unpaid.
        assertEquals(View.GONE, page.findViewById<View>(ViewIdConstants.search).visibility)
    }

    @Test
    fun landmarkPageKeepsItsSearchLockedWithoutTheExplorerFeature() {
        val page = show(EphemerisType.Landmark, 2024, Calendar.MARCH, 20, 12, 0)
        // unpaid: the feature message stands in place of the search row and the results
        assertEquals(View.VISIBLE, page.findViewById<View>(ViewIdConstants.explorer_message).visibility)
        // The exact message, with the explorer feature's name inserted.
        assertEquals("This needs the " + app.getString(StringResourceIds.text_feature_explorer) + " subscription. Tap to subscribe.",
            text(page, ViewIdConstants.message))
        assertEquals(View.GONE, page.findViewById<View>(ViewIdConstants.search).visibility)
        // The center row is hidden as well.
        assertEquals(View.GONE, page.findViewById<View>(ViewIdConstants.center).visibility)
    }

    @Test
    fun lookoutPageShowsItsSearchRangeAndDirection() {
        // maxDistance -1 makes the far end read "No limit", as the expected text shows.
        LookoutSettings.maxDistance = -1
        LookoutSettings.minAzimuth = 135.0
        LookoutSettings.maxAzimuth = 225.0
        // The finally block resets LookoutSettings so the azimuth range doesn't reach later tests.
        try {
            val page = show(EphemerisType.Lookout, 2024, Calendar.MARCH, 20, 12, 0)
            // 20 km (12 mi) out, no far limit, the southern quarter (135-225 degrees)
            assertEquals(if (StringUtils.metric) "12mi~No limit~South" else "20km~No limit~South",
                text(page, ViewIdConstants.text_distance_range))
        } finally {
            LookoutSettings.resetDefaults()
        }
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun lookoutPageMarksThePinnedSceneOnTheMapInTheScenesColours() {
        val scene = LatLng2(39.95, 116.45)
        ShootState.sceneTarget = scene
        // The locked scene is the point the pin marks; both values are cleared in finally.
        ShootState.isSceneLock = true
        try {
            val page = show(EphemerisType.Lookout, 2024, Calendar.MARCH, 20, 12, 0)
            // closing the range dialog draws the search area: a round pin at the scene
            page.findViewById<View>(ViewIdConstants.text_distance_range).performClick()
            // The positive button closes the range dialog, which draws the search area and its
            // pin.
            ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick()
            shadowOf(Looper.getMainLooper()).idle()
            // The map view is the first child of R.id.map, and its map holds the overlays.
            val map = (activity.findViewById<ViewGroup>(R.id.map).getChildAt(0) as com.tencent.tencentmap.mapsdk.maps.MapView).map
            // The pin is taken as the last marker added.
            val pin = map.overlays.filterIsInstance<com.tencent.tencentmap.mapsdk.maps.model.Marker>().last()
            // the Tencent map takes China's GCJ-02 coordinates, shifted a few hundred metres from WGS-84
            assertEquals(scene.latitude, pin.position.latitude, 0.01)
            val icon = pin.icon.bitmap
            // 24 dp across, filled in the scene circle's colour and ringed in the distance line's
            assertEquals((24 * app.resources.displayMetrics.density).toInt(), icon.width)
            assertEquals(app.getColor(R.color.circle_scene), icon.getPixel(icon.width / 2, icon.height / 2))
            // x = 2, near the left edge, lands in the ring.
            assertEquals(app.getColor(R.color.distance), icon.getPixel(2, icon.height / 2))
        } finally {
            ShootState.isSceneLock = false
            ShootState.sceneTarget = null
        }
    }

    /** Taps the page's view id and picks item in the list of the dialog it opens. */
    private fun pick(page: View, id: Int, item: Int) {
        // Taps id, picks item in the list dialog it opens, then drains the main looper so the pick
        // takes effect.
        page.findViewById<View>(id).performClick()
        shadowOf(org.robolectric.shadows.ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(item)
        shadowOf(Looper.getMainLooper()).idle()
    }

    /**
     * A sun sequence of shots every ten minutes (the default interval) for an hour (the duration preset "1 hour")
     * from 16:30 CST on the March 2024 equinox: 7 shots, 16:30 to 17:30. At the second shot (16:40 CST, 08:40 UTC,
     * 5.57 h after the equinox at 03:06 UTC) the sun's ecliptic longitude is 0.229: RA 0.21, Dec +0.09.
     */
    @Test
    fun sequencePageCountsTheShotsAndStepsToTheSunOfEachShot() {
        // SkyDataCache is cleared so its rows belong only to this sequence.
        SkyDataCache.reset()
        val page = show(EphemerisType.Sequence, 2024, Calendar.MARCH, 20, 16, 30)
        // the start: the start time's choice "the current time"; the duration: the preset "1 hour"
        pick(page, ViewIdConstants.start_time_choices, 0)
        pick(page, ViewIdConstants.sequence_duration, 4)
        // 60 minutes / 10 + 1 = 7 shots, with both ends counted.
        assertEquals("7 results", text(page, ViewIdConstants.sequence_shots))
        // the first step selects the shot at the scene time, the second moves the scene to the next shot
        repeat(2) { page.findViewById<View>(ViewIdConstants.row2).findViewById<View>(ViewIdConstants.next).performClick() }
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(1710923400000L + 600000L, CalendarController.currentTimeMillis()) // 2024-03-20 16:40 CST
        // "2 of 7" means the second shot is selected.
        assertEquals("2 of 7", text(page, ViewIdConstants.sequence_shots))
        val (altitude, azimuth) = altAz(0.21, 0.09)
        // rows[1] is the second shot, and its altitude and azimuth must match the sun's at that
        // time.
        assertEquals(altitude, SkyDataCache.rows!![1][astro.MapKeys.KeyNames.altitude()] as Double, 0.5)
        assertEquals(azimuth, SkyDataCache.rows!![1][astro.MapKeys.KeyNames.azimuth()] as Double, 0.5)
    }

    /**
     * A moon sequence at the penumbral lunar eclipse of 25 March 2024 (greatest 07:13 UTC, NASA): the moon stands
     * opposite the sun (RA 4.70, Dec +2.03 then) within its 1 degree from the shadow's axis and its 1 degree of parallax.
     */
    @Test
    fun sequencePageFollowsTheMoonInAMoonSequence() {
        SkyDataCache.reset()
        val page = show(EphemerisType.Sequence, 2024, Calendar.MARCH, 25, 15, 13)
        // Item 1 of sequence_object picks the moon sequence.
        pick(page, ViewIdConstants.sequence_object, 1)
        assertEquals(app.getString(StringResourceIds.sequence_object_moon_sequence), text(page, ViewIdConstants.sequence_object))
        // Opposite the sun: RA 4.70 + 180 = 184.70, and Dec +2.03 negated to -2.03, in degrees.
        val (altitude, azimuth) = altAz(184.70, -2.03)
        // The 3-degree tolerance covers the moon's offset from the shadow's axis and its parallax.
        assertEquals(altitude, SkyDataCache.rows!![0][astro.MapKeys.KeyNames.altitude()] as Double, 3.0)
        assertEquals(azimuth, SkyDataCache.rows!![0][astro.MapKeys.KeyNames.azimuth()] as Double, 3.0)
    }

    private companion object {
        /**
         * Beijing in degrees, the camera the setup places.
         */
        val BEIJING = LatLng2(39.9042, 116.4074)
        val SYDNEY = LatLng2(-33.869, 151.209)
        /**
         * Mean earth radius in metres, used by slantRange and the rocket elevations.
         */
        const val EARTH = 6371000.0
        /**
         * Midnight UTC, the base that the tide minutes are added to.
         */
        const val JULY_15 = 1784073600000L // 2026-07-15 00:00 UTC

        /**
         * NOAA CO-OPS's published high/low predictions for Friday Harbor, WA (9449880), 2026 Jul 15 (GMT,
         * metres above MLLW): high 02:52 2.568, low 06:58 2.128, high 10:47 2.353, low 19:02 -0.891.
         */
        val FRIDAY_HARBOR_JULY_15 = listOf(Triple(2 * 60 + 52, 2.568, true), Triple(6 * 60 + 58, 2.128, false),
            Triple(10 * 60 + 47, 2.353, true), Triple(19 * 60 + 2, -0.891, false))
    }
}
