package com.dorvodor.photographertools.common.list

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.calendar.CalendarController
import app.calendar.scroll.StarFilterState
import app.ephemeris.EclipseListManager
import app.ephemeris.EphemerisType
import app.ephemeris.PhotoPlanCache
import app.ephemeris.SunMoonCache
import app.geo.LatLng2
import app.overlay.ShootState
import astro.MapKeys
import com.dorvodor.photographertools.common.MainActivity
import com.dorvodor.photographertools.common.StringResourceIds
import com.dorvodor.photographertools.common.ViewIdConstants
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import quarirel.ElevationData
import scroll.ResultItem
import timezone.TimeZoneResolver.TimezoneSource
import java.util.TimeZone

/**
 * The result list screens, each started with the intent that the page or menu opening it makes,
 * show rows worked out for the camera's place (Beijing, 39.904 N 116.407 E) and the calendar's time.
 */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
class ListScreensTest {
    private lateinit var hub: MainActivity
    private val keys = MapKeys.KeyNames

    @Before
    fun setUp() {
        hub = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        CalendarController.setTimeZone(TimeZone.getTimeZone("Asia/Shanghai"), null, TimezoneSource.User)
        // 2024-08-12 20:00 UTC, the night of the Perseids' peak
        CalendarController.setTimeMillis(1723492800000L)
        ShootState.targetCamera = LatLng2(39.904, 116.407)
        StarFilterState.searchText = ""
    }

    private fun <T : Activity> open(type: Class<T>, title: CharSequence, resultType: EphemerisType): T {
        val intent = Intent(hub, type)
        intent.putExtra("EXTRA_TITLE", title)
        intent.putExtra("EXTRA_RESULT_TYPE", resultType.ordinal)
        val screen = Robolectric.buildActivity(type, intent).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        return screen
    }

    /** The rows' maps, and the texts of the first row as the list lays it out. */
    private fun rows(screen: Activity): Pair<List<Map<String, Any?>>, List<String>> {
        val list = screen.findViewById<RecyclerView>(ViewIdConstants.list)
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 1920)
        @Suppress("UNCHECKED_CAST")
        val adapter = list.adapter as com.mikepenz.fastadapter.FastAdapter<ResultItem>
        val maps = (0 until adapter.itemCount).map { adapter.getItem(it)!!.map }
        return maps to texts(list.getChildAt(0))
    }

    private fun texts(view: View): List<String> =
        if (view is ViewGroup) (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else listOfNotNull((view as? TextView)?.text?.toString())

    /** ProfileView's star target opens it; Polaris stands about the latitude high, due north. */
    @Test
    fun starListShowsCatalogueStarsWithAzimuthAndAltitude() {
        val screen = open(StarsListActivity::class.java, hub.getString(StringResourceIds.title_star), EphemerisType.Stars)
        val (maps, firstRow) = rows(screen)
        assertTrue(maps.size > 100)
        val polaris = maps.single { it[keys.nameKey] == "Polaris" }
        assertEquals(39.9, polaris[keys.altitudeKey] as Double, 1.0)
        val azimuth = polaris[keys.azimuthKey] as Double
        assertTrue("azimuth $azimuth", azimuth < 1.5 || azimuth > 358.5)
        // the first row on screen shows its star (the list may open scrolled to where it was left)
        val list = screen.findViewById<RecyclerView>(ViewIdConstants.list)
        assertTrue(firstRow.contains(maps[list.getChildAdapterPosition(list.getChildAt(0))][keys.nameKey]))
    }

    /** A long press on a row of the filtered star list hands back that star's index in the unfiltered rows. */
    @Test
    fun filteredStarListHandsBackTheStarsIndexInTheCatalogueRows() {
        StarFilterState.searchText = "Vega"
        val screen = open(StarsListActivity::class.java, hub.getString(StringResourceIds.title_star), EphemerisType.Stars)
        val (maps, _) = rows(screen)
        assertEquals(listOf("Vega"), maps.map { it[keys.nameKey] })
        val list = screen.findViewById<RecyclerView>(ViewIdConstants.list)
        list.getChildAt(0).performLongClick()
        val result = shadowOf(screen).resultIntent
        assertEquals(Activity.RESULT_OK, shadowOf(screen).resultCode)
        val index = result.getIntExtra("EXTRA_RESULT_INDEX", -1)
        assertEquals("Vega", PhotoPlanCache.items!![index][keys.nameKey])
        assertTrue(index > 0)
    }

    /** MeteorShowerCard opens it; the Perseids (IMO: peak Aug 13, ZHR 100) radiate from near the pole. */
    @Test
    fun meteorShowerListShowsShowersWithPeakAndZhr() {
        val screen = open(StarsListActivity::class.java, "Meteor showers", EphemerisType.MeteorShower)
        val (maps, firstRow) = rows(screen)
        val perseids = maps.single { it[keys.nameKey] == screen.getString(StringResourceIds.meteor_per) }
        assertEquals(100.0, perseids["ZHR"])
        assertTrue(perseids["Peak"].toString(), perseids["Peak"].toString().contains("13"))
        // Dec +58 at 39.9 N: never lower than 7.9 degrees nor higher than 71.9
        assertTrue((perseids[keys.altitudeKey] as Double) in 7.9..71.9)
        assertTrue(firstRow.containsAll(listOf(maps[0][keys.nameKey], maps[0]["ZHR"].toString())))
    }

    /**
     * EclipsePanel opens it: the century's solar and lunar eclipses of the tables in date order
     * (NASA canon: total solar 2017 Aug 21 first), the type filter's solar ones; the year
     * filter's 1901-2000 range brings the SE1901 entries (total solar 1999 Aug 11 last).
     */
    @Test
    fun eclipseListShowsTheEclipsesOfTheChosenCentury() {
        EclipseFilter.reset()
        val screen = open(EclipseListActivity::class.java, hub.getString(StringResourceIds.title_eclipse), EphemerisType.Eclipses)
        val (maps, firstRow) = rows(screen)
        assertEquals(13, maps.size)
        val times = maps.map { (it[keys.keyTime()] as java.util.Calendar).timeInMillis }
        assertEquals(times.sorted(), times)
        assertEquals(screen.getString(StringResourceIds.text_eclipse_solar), maps[0][keys.keyTitle()])
        assertTrue(maps[0][keys.keyLabel() + "_single"].toString().startsWith(screen.getString(StringResourceIds.text_eclipse_total) + "/"))
        assertTrue(firstRow.contains(maps[0][keys.keyLabel() + "_single"]))
        assertEquals(6, maps.count { it[keys.keyTitle()] == screen.getString(StringResourceIds.text_eclipse_lunar) })

        // the type filter's "solar" keeps the 7 solar eclipses
        screen.findViewById<ViewGroup>(ViewIdConstants.filter_area_type).getChildAt(1).performClick()
        val solar = rows(screen).first
        assertEquals(7, solar.size)
        assertTrue(solar.all { it[keys.keyTitle()] == screen.getString(StringResourceIds.text_eclipse_solar) })

        val years = screen.findViewById<ViewGroup>(ViewIdConstants.filter_area_year)
        years.getChildAt(0).performClick()
        assertEquals(1901, EclipseListManager.year)
        val (century, _) = rows(screen)
        assertEquals(3, century.size)
        val last = century.last()[keys.keyTime()] as java.util.Calendar
        assertEquals(listOf(1999, java.util.Calendar.AUGUST), listOf(last.get(java.util.Calendar.YEAR), last.get(java.util.Calendar.MONTH)))
    }

    private val day = 24 * 3600000L
    private val june20 = 1718812800000L // 2024-06-20 00:00 CST

    /** The finder's search for the sunrises of 2024 Jun 20-22 at the camera's place. */
    private fun searchSunrises() {
        SunMoonCache.eventType = ElevationData.Sunrise
        SunMoonCache.cachedTime = june20
        SunMoonCache.zoneOffset = june20 + 2 * day
        SunMoonCache.refresh(ShootState.targetCamera, null)
    }

    /**
     * FinderPanel's results open it: every sunrise of the searched days (timeanddate.com, Beijing,
     * 2024 Jun 21: sunrise 04:45 CST at azimuth 58 degrees).
     */
    @Test
    fun finderResultListShowsTheSunrisesOfTheSearchedDays() {
        searchSunrises()
        val screen = open(ResultListActivity::class.java, "Sunrise", EphemerisType.Finder)
        val (maps, firstRow) = rows(screen)
        assertEquals(3, maps.size)
        val solstice = maps[1]
        val minutes = ((solstice[keys.timeKey] as Long) - june20 - day) / 60000.0
        assertEquals(4 * 60 + 45.0, minutes, 3.0)
        assertEquals(58.0, solstice[keys.azimuth] as Double, 1.0)
        assertTrue(firstRow.containsAll(listOf("1", maps[0][keys.dateTimeKey].toString())))
    }

    /** The main screen as the launcher starts it (the China entry, past its privacy terms), with its ephemeris pages. */
    private fun startTheChinaEntry() {
        val app = hub.application
        android.preference.PreferenceManager.getDefaultSharedPreferences(app).edit().putInt("showPrivacy", 353).apply()
        val intent = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.packageName)
        val info = app.packageManager.queryIntentActivities(intent, 0).single().activityInfo
        intent.setClassName(info.packageName, info.name)
        @Suppress("UNCHECKED_CAST")
        hub = Robolectric.buildActivity(Class.forName(info.name) as Class<MainActivity>, intent).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        ShootState.targetCamera = LatLng2(39.904, 116.407)
    }

    /** The list the hub started for a result (request code rq) opens, its row at adapter position pos is picked, the hub gets the result. */
    private fun pick(rq: Int, pos: (List<Map<String, Any?>>) -> Int): Map<String, Any?> {
        val started = shadowOf(hub).nextStartedActivityForResult
        assertEquals(rq, started.requestCode)
        @Suppress("UNCHECKED_CAST")
        val screen = Robolectric.buildActivity(Class.forName(started.intent.component!!.className) as Class<Activity>, started.intent).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        val (maps, _) = rows(screen)
        val list = screen.findViewById<RecyclerView>(ViewIdConstants.list)
        val at = pos(maps)
        list.scrollToPosition(at)
        rows(screen)
        list.findViewHolderForAdapterPosition(at)!!.itemView.performLongClick()
        shadowOf(hub).receiveResult(started.intent, shadowOf(screen).resultCode, shadowOf(screen).resultIntent)
        return maps[at]
    }

    /** The eclipse page opens the eclipse list; the total solar eclipse of 2017 Aug 21 picked, the time moves to its day (Beijing's) and the page shows it. */
    @Test
    fun pickingAnEclipseMovesTheTimeAndThePageToIt() {
        EclipseFilter.reset()
        startTheChinaEntry()
        hub.modeController!!.show(EphemerisType.Eclipses)
        hub.findViewById<View>(ViewIdConstants.text_eclipse).performClick()
        val eclipse = pick(1016) { 0 }[keys.keyTime()] as java.util.Calendar
        val now = CalendarController.currentCalendar()
        // greatest eclipse 2017 Aug 21 18:25 UTC: Aug 22 in Beijing
        assertEquals(listOf(2017, java.util.Calendar.AUGUST, 22), listOf(now.get(java.util.Calendar.YEAR), now.get(java.util.Calendar.MONTH), now.get(java.util.Calendar.DAY_OF_MONTH)))
        assertEquals(eclipse.get(java.util.Calendar.DAY_OF_YEAR), now.get(java.util.Calendar.DAY_OF_YEAR))
        assertTrue(EclipseListManager.solarIndex >= 0 && EclipseListManager.lunarIndex == -1)
        val date = hub.findViewById<TextView>(ViewIdConstants.text_eclipse_date).text.toString()
        assertTrue(date, date.contains("2017"))
    }

    /** The finder page's results list (three days' sunrises) opens; the second picked, the time moves to that sunrise. */
    @Test
    fun pickingAFinderResultMovesTheTimeToIt() {
        startTheChinaEntry()
        searchSunrises()
        hub.modeController!!.show(EphemerisType.Finder)
        hub.findViewById<View>(ViewIdConstants.text_pages).performClick()
        val sunrise = pick(1012) { 1 }[keys.timeKey] as Long
        assertEquals(sunrise, CalendarController.currentTimeMillis())
        assertEquals(1, SunMoonCache.eventIndex)
    }
}
