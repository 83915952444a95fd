package com.dorvodor.photographertools.common.list

import android.app.Activity
import android.content.Intent
import android.os.Build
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
import app.ephemeris.SolarState
import app.ephemeris.SunMoonCache
import app.geo.LatLng2
import app.overlay.ShootState
import astro.MapKeys
import com.dorvodor.photographertools.common.MainActivity
import com.dorvodor.photographertools.common.StringResourceIds
import com.dorvodor.photographertools.common.ViewIdConstants
import com.solriza.photo.StringUtils
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.util.ReflectionHelpers
import quarirel.FinderTarget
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
        ShootFilters.moonPhasesFilters.fill(false)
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
        assertEquals(39.9, polaris[keys.keyAltitudeRaw()] as Double, 1.0)
        val azimuth = polaris[keys.keyAzimuthRaw()] as Double
        assertTrue("azimuth $azimuth", azimuth < 1.5 || azimuth > 358.5)
        // the first row on screen shows its star, its azimuth and altitude as the other lists show angles
        // (the list may open scrolled to where it was left)
        val list = screen.findViewById<RecyclerView>(ViewIdConstants.list)
        val shown = maps[list.getChildAdapterPosition(list.getChildAt(0))]
        assertTrue(firstRow.containsAll(listOf(shown[keys.nameKey], StringUtils.formatAzimuth(shown[keys.keyAzimuthRaw()] as Double).toString(),
            StringUtils.formatElevation(shown[keys.keyAltitudeRaw()] as Double).toString())))
        // the altitude and direction filters' first buttons carry their labels (read "{0}: below the horizon")
        assertEquals(listOf("Altitude: below the horizon", "Direction: N"), listOf(ViewIdConstants.filter_area_altitude, ViewIdConstants.filter_area_azimuth)
            .map { (screen.findViewById<ViewGroup>(it).getChildAt(0) as TextView).text.toString() })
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

    /** Reopened on a device older than Android 9 (API 28), the star list shows the search text that still filters it. */
    @Test
    fun reopenedStarListShowsItsSearchTextOnAnOlderAndroid() {
        StarFilterState.searchText = "Vega"
        ReflectionHelpers.setStaticField(Build.VERSION::class.java, "SDK_INT", 27)
        val screen = try {
            open(StarsListActivity::class.java, hub.getString(StringResourceIds.title_star), EphemerisType.Stars)
        } finally {
            ReflectionHelpers.setStaticField(Build.VERSION::class.java, "SDK_INT", 35)
        }
        assertEquals(listOf("Vega"), rows(screen).first.map { it[keys.nameKey] })
        assertEquals("Vega", screen.findViewById<TextView>(ViewIdConstants.filter_field).text.toString())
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
        assertTrue((perseids[keys.keyAltitudeRaw()] as Double) in 7.9..71.9)
        assertTrue(firstRow.containsAll(listOf(maps[0][keys.nameKey], maps[0]["ZHR"].toString(),
            StringUtils.formatElevation(maps[0][keys.keyAltitudeRaw()] as Double).toString())))
        assertTrue(firstRow.none { Regex("[0-9]\\.[0-9]{4}").containsMatchIn(it) })
        // the star list's filter and catalogue update don't apply to showers: the toolbar offers Share alone
        val menu = screen.findViewById<androidx.appcompat.widget.Toolbar>(ViewIdConstants.toolbar).menu
        assertEquals(listOf(ViewIdConstants.menu_share), (0 until menu.size()).map { menu.getItem(it) }.filter { it.isVisible }.map { it.itemId })
    }

    /** The table that Share hands on from a list: SSV (0) or CSV (1), as picked in the share dialog. */
    private fun share(screen: Activity, type: Int): String {
        screen.onOptionsItemSelected(org.robolectric.fakes.RoboMenuItem(ViewIdConstants.menu_share))
        shadowOf(org.robolectric.shadows.ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(type)
        shadowOf(Looper.getMainLooper()).idle()
        val sent = shadowOf(screen).nextStartedActivity
        return (sent.getParcelableExtra<Intent>(Intent.EXTRA_INTENT) ?: sent).getStringExtra(Intent.EXTRA_TEXT)!!
    }

    /**
     * Share on the eclipse list (rows of text) and the star and meteor shower lists gives their rows as a
     * table; the eclipse rows' texts threw a ClassCastException before.
     */
    @Test
    fun resultListsShareTheirRowsAsTables() {
        EclipseFilter.reset()
        val eclipses = open(EclipseListActivity::class.java, hub.getString(StringResourceIds.title_eclipse), EphemerisType.Eclipses)
        val csv = share(eclipses, 1).lines()
        assertEquals(hub.getString(StringResourceIds.header_date), csv[0].split(",")[0])
        assertTrue(csv[1], csv[1].contains(hub.getString(StringResourceIds.text_eclipse_lunar) + "," + hub.getString(StringResourceIds.text_eclipse_total) + "/"))
        // the first row's date and time (2001 Jan 9 20:21 UT: Jan 10 in Beijing), its moon's set and rise as the row shows them
        val first = rows(eclipses).first[0]
        assertEquals(listOf("1/10/2001", "4:21 AM", first[keys.keyAzimuth()].toString(), first[keys.keyAltitude()].toString()),
            csv[1].split(",").let { listOf(it[0], it[1], it[4], it[5]) })
        assertTrue(share(eclipses, 0).lines().size > 452)
        StarFilterState.searchText = "Vega"
        val stars = open(StarsListActivity::class.java, hub.getString(StringResourceIds.title_star), EphemerisType.Stars)
        val vega = share(stars, 1).lines()[1].split(",")
        assertEquals("Vega", vega[0])
        assertEquals(PhotoPlanCache.items!!.single { it[keys.nameKey] == "Vega" }[keys.keyAzimuthRaw()] as Double, vega[1].toDouble(), 0.05)
        val showers = open(StarsListActivity::class.java, "Meteor showers", EphemerisType.MeteorShower)
        assertTrue(share(showers, 1).lines().any { it.startsWith(hub.getString(StringResourceIds.meteor_per) + ",Aug 13,") })
    }

    /** The eclipse list's Share writes each row's azimuth and altitude (or set and rise) as the row shows them, one decimal. */
    @Test
    fun eclipseShareWritesTheRowsAnglesWithOneDecimal() {
        EclipseFilter.reset()
        val eclipses = open(EclipseListActivity::class.java, hub.getString(StringResourceIds.title_eclipse), EphemerisType.Eclipses)
        val csv = share(eclipses, 1).lines().drop(1)
        for ((row, line) in rows(eclipses).first.zip(csv)) {
            assertEquals(listOf(row[keys.keyAzimuth()], row[keys.keyAltitude()]).map { it.toString().removeSuffix("\u00b0") }, line.split(",").subList(4, 6))
        }
    }

    /**
     * EclipsePanel opens it: the century's solar and lunar eclipses of the tables in date order
     * (NASA canon, Espenak: 2001-2100 has 224 solar and 228 lunar eclipses, the total lunar eclipse of
     * 2001 Jan 9 first), the type filter's solar ones; the year filter's 1901-2000 range brings the
     * SE1901 entries (total solar 1999 Aug 11 last).
     */
    @Test
    fun eclipseListShowsTheEclipsesOfTheChosenCentury() {
        EclipseFilter.reset()
        val screen = open(EclipseListActivity::class.java, hub.getString(StringResourceIds.title_eclipse), EphemerisType.Eclipses)
        // the list opens at the eclipse the page shows; its top row is the century's first
        screen.findViewById<RecyclerView>(ViewIdConstants.list).scrollToPosition(0)
        val (maps, firstRow) = rows(screen)
        assertEquals(452, maps.size)
        val times = maps.map { (it[keys.keyTime()] as java.util.Calendar).timeInMillis }
        assertEquals(times.sorted(), times)
        assertEquals(screen.getString(StringResourceIds.text_eclipse_lunar), maps[0][keys.keyTitle()])
        assertTrue(maps[0][keys.keyLabel() + "_single"].toString().startsWith(screen.getString(StringResourceIds.text_eclipse_total) + "/"))
        assertTrue(firstRow.contains(maps[0][keys.keyLabel() + "_single"]))
        assertEquals(228, maps.count { it[keys.keyTitle()] == screen.getString(StringResourceIds.text_eclipse_lunar) })

        // the type filter's "solar" keeps the 224 solar eclipses
        screen.findViewById<ViewGroup>(ViewIdConstants.filter_area_type).getChildAt(1).performClick()
        val solar = rows(screen).first
        assertEquals(224, solar.size)
        assertTrue(solar.all { it[keys.keyTitle()] == screen.getString(StringResourceIds.text_eclipse_solar) })

        val years = screen.findViewById<ViewGroup>(ViewIdConstants.filter_area_year)
        years.getChildAt(0).performClick()
        assertEquals(1901, EclipseListManager.year)
        val (century, _) = rows(screen)
        assertEquals(3, century.size)
        val last = century.last()[keys.keyTime()] as java.util.Calendar
        assertEquals(listOf(1999, java.util.Calendar.AUGUST), listOf(last.get(java.util.Calendar.YEAR), last.get(java.util.Calendar.MONTH)))
    }

    /**
     * From Sydney (33.857 S, 151.215 E) the list holds the total solar eclipse of 2028 Jul 22, total there (NASA,
     * Espenak: its path of totality crosses Sydney), and the total lunar eclipse of 2014 Oct 8 (totality 10:25 to
     * 11:24 UT, the Moon up over Sydney), total there too.
     */
    @Test
    fun eclipseListFromSydneyHoldsTheTotalSolarEclipseOf2028() {
        EclipseFilter.reset()
        ShootState.targetCamera = LatLng2(-33.857, 151.215)
        val screen = open(EclipseListActivity::class.java, hub.getString(StringResourceIds.title_eclipse), EphemerisType.Eclipses)
        val maps = rows(screen).first
        val utc = java.text.SimpleDateFormat("yyyy-MM-dd", java.util.Locale.US).apply { timeZone = TimeZone.getTimeZone("UTC") }
        fun on(day: String) = maps.single { utc.format((it[keys.keyTime()] as java.util.Calendar).time) == day }
        val total = screen.getString(StringResourceIds.text_eclipse_total)
        val solar = on("2028-07-22")
        assertEquals(screen.getString(StringResourceIds.text_eclipse_solar), solar[keys.keyTitle()])
        assertEquals("$total/$total", solar[keys.keyLabel() + "_single"])
        val lunar = on("2014-10-08")
        assertEquals(screen.getString(StringResourceIds.text_eclipse_lunar), lunar[keys.keyTitle()])
        assertEquals("$total/$total", lunar[keys.keyLabel() + "_single"])
    }

    /**
     * The moon's altitude (degrees) over Sydney at time above that of its centre when it rises or sets (upper limb on
     * the horizon, refracted 34'): the test's own reckoning (the Astronomical Almanac's low-precision formulas, D46).
     */
    private fun moonAboveItsHorizon(time: Long): Double {
        val d = time / 86400000.0 - 10957.5
        val t = d / 36525
        fun s(a: Double, b: Double) = Math.sin(Math.toRadians(a + b * t))
        fun c(a: Double, b: Double) = Math.cos(Math.toRadians(a + b * t))
        val l = Math.toRadians(218.32 + 481267.881 * t + 6.29 * s(135.0, 477198.87) - 1.27 * s(259.3, -413335.36) + 0.66 * s(235.7, 890534.22)
            + 0.21 * s(269.9, 954397.74) - 0.19 * s(357.5, 35999.05) - 0.11 * s(186.5, 966404.03))
        val b = Math.toRadians(5.13 * s(93.3, 483202.02) + 0.28 * s(228.2, 960400.89) - 0.28 * s(318.3, 6003.15) - 0.17 * s(217.6, -407332.21))
        val parallax = 0.9508 + 0.0518 * c(135.0, 477198.87) + 0.0095 * c(259.3, -413335.36) + 0.0078 * c(235.7, 890534.22)
        val e = Math.toRadians(23.439)
        val ra = Math.atan2(Math.sin(l) * Math.cos(e) - Math.tan(b) * Math.sin(e), Math.cos(l))
        val dec = Math.asin(Math.sin(b) * Math.cos(e) + Math.cos(b) * Math.sin(e) * Math.sin(l))
        val ha = Math.toRadians(280.46061837 + 360.98564736629 * d + 151.215) - ra
        val phi = Math.toRadians(-33.857)
        return Math.toDegrees(Math.asin(Math.sin(phi) * Math.sin(dec) + Math.cos(phi) * Math.cos(dec) * Math.cos(ha))) - (0.7275 * parallax - 0.5667)
    }

    /**
     * A lunar eclipse row's two middle columns show the times the moon sets and rises that day: from Sydney, the total
     * lunar eclipse of 2025 Mar 14 (NASA): the moon stands at the horizon then by the test's own
     * reckoning, going down and coming up.
     */
    @Test
    fun eclipseListLunarRowsShowTheMoonsSetAndRiseTimes() {
        EclipseFilter.reset()
        ShootState.targetCamera = LatLng2(-33.857, 151.215)
        CalendarController.setTimeZone(TimeZone.getTimeZone("Australia/Sydney"), null, TimezoneSource.User)
        val maps = rows(open(EclipseListActivity::class.java, hub.getString(StringResourceIds.title_eclipse), EphemerisType.Eclipses)).first
        val midnight = java.time.LocalDate.of(2025, 3, 14).atStartOfDay(java.time.ZoneId.of("Australia/Sydney")).toInstant().toEpochMilli()
        val row = maps.single { it[keys.keyType()] == 1 && (it[keys.keyTime()] as java.util.Calendar).timeInMillis - midnight in 0 until day }
        for ((key, rising) in listOf(keys.keyAzimuth() to false, keys.keyAltitude() to true)) {
            val (h, m, s) = row[key].toString().split(":").map { it.toInt() }
            val time = midnight + ((h * 60 + m) * 60 + s) * 1000L
            assertEquals(row[key].toString(), 0.0, moonAboveItsHorizon(time), 0.5)
            assertEquals(row[key].toString(), rising, moonAboveItsHorizon(time + 600000) > moonAboveItsHorizon(time))
        }
    }

    /** No time in the eclipse list's lunar rows (from 39.904 N 121.5 E) reads 60 seconds: they carry into the minute. */
    @Test
    fun eclipseListTimesCarrySecondsThatRoundToSixty() {
        EclipseFilter.reset()
        ShootState.targetCamera = LatLng2(39.904, 121.5)
        val maps = rows(open(EclipseListActivity::class.java, hub.getString(StringResourceIds.title_eclipse), EphemerisType.Eclipses)).first
        val times = maps.filter { it[keys.keyType()] == 1 }.flatMap { listOf(it[keys.keyAzimuth()], it[keys.keyAltitude()]) }.map { it.toString() }
        assertTrue(times.filter { it.endsWith(":60") }.toString(), times.none { it.endsWith(":60") })
    }

    /**
     * The offline elevation tiles' list (the hub's scheduleRefresh2) opens newest first; its sort button
     * switches to names and back: N31E121 written a day after N30E118 leads, then follows it.
     */
    @Test
    fun offlineFileListSortsByDateThenByName() {
        val folder = java.io.File(app.common.FileUtils.getFolder(hub, "PFT/hgt/"), "").apply { mkdirs() }
        java.io.File(folder, "N30E118.hgt").apply { writeText("a"); setLastModified(1_700_000_000_000L) }
        java.io.File(folder, "N31E121.hgt").apply { writeText("b"); setLastModified(1_700_086_400_000L) }
        hub.scheduleRefresh2()
        val opened = shadowOf(hub).nextStartedActivity
        val screen = Robolectric.buildActivity(OfflineMapFastAdapterActivity::class.java, opened).setup().get()
        fun names(): List<String> {
            @Suppress("UNCHECKED_CAST")
            val adapter = screen.findViewById<RecyclerView>(ViewIdConstants.list).adapter as com.mikepenz.fastadapter.FastAdapter<app.calendar.scroll.FileItem>
            return (0 until adapter.itemCount).map { adapter.getItem(it)!!.name }
        }
        assertEquals(listOf("N31E121", "N30E118"), names())
        val sort = org.robolectric.fakes.RoboMenuItem(com.dorvodor.photographertools.common.R.id.menu_sort)
        screen.onOptionsItemSelected(sort)
        assertEquals(listOf("N30E118", "N31E121"), names())
        screen.onOptionsItemSelected(sort)
        assertEquals(listOf("N31E121", "N30E118"), names())
    }

    private val day = 24 * 3600000L
    private val june20 = 1718812800000L // 2024-06-20 00:00 CST

    /** The finder's search for the sunrises of 2024 Jun 20-22 at the camera's place. */
    private fun searchSunrises() {
        SunMoonCache.eventType = FinderTarget.Sunrise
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
        // Share hands on each row's date, time, elevation and azimuth (the table read "1,,,,", the text none)
        assertEquals("2,6/21/2024,4:46 AM,-0.2,58.0", share(screen, 1).lines()[2])
        assertTrue(share(screen, 0).lines()[2].matches(Regex(" *2 +6/21/2024 +4:46 AM +-0.2 +58.0")))
    }

    /**
     * FinderPanel's moonrise results: the moon rising on 2024 Mar 25 in Beijing, some 4 hours after the full moon
     * (07:00 UTC, USNO), shows 100% lit.
     */
    @Test
    fun finderMoonriseListShowsTheFullMoonLit() {
        SunMoonCache.eventType = FinderTarget.Moonrise
        val march25 = 1711296000000L // 2024-03-25 00:00 CST
        SunMoonCache.cachedTime = march25
        SunMoonCache.zoneOffset = march25
        SunMoonCache.refresh(ShootState.targetCamera, null)
        val screen = open(ResultListActivity::class.java, "Moonrise", EphemerisType.Finder)
        val (maps, firstRow) = rows(screen)
        val rise = maps.first()
        assertEquals(100.0, number(rise[keys.moonPhaseText]), 0.5)
        assertTrue(firstRow.contains(rise[keys.moonPhaseText].toString()))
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

    /** The rows of the list that pick opened last, and the texts of the row picked. */
    private lateinit var shown: Pair<List<Map<String, Any?>>, List<String>>

    /** The list the hub started for a result (request code rq) opens (first is done on it), its row at adapter position pos is picked, the hub gets the result. */
    private fun pick(rq: Int, first: (Activity) -> Unit = {}, pos: (List<Map<String, Any?>>) -> Int): Map<String, Any?> {
        val started = shadowOf(hub).nextStartedActivityForResult
        assertEquals(rq, started.requestCode)
        @Suppress("UNCHECKED_CAST")
        val screen = Robolectric.buildActivity(Class.forName(started.intent.component!!.className) as Class<Activity>, started.intent).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        first(screen)
        val (maps, _) = rows(screen)
        val list = screen.findViewById<RecyclerView>(ViewIdConstants.list)
        val at = pos(maps)
        list.scrollToPosition(at)
        rows(screen)
        val row = list.findViewHolderForAdapterPosition(at)!!.itemView
        shown = maps to texts(row)
        row.performLongClick()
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
        val eclipse = pick(1016) { maps ->
            maps.indexOfFirst { it[keys.keyTitle()] == hub.getString(StringResourceIds.text_eclipse_solar) &&
                (it[keys.keyTime()] as java.util.Calendar).let { c -> c.get(java.util.Calendar.YEAR) == 2017 && c.get(java.util.Calendar.MONTH) == java.util.Calendar.AUGUST } }
        }[keys.keyTime()] as java.util.Calendar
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

    /** The page of type shown at the scene time year-month-day hour:minute, as the page picker shows it. */
    private fun page(type: EphemerisType, year: Int, month: Int, day: Int, hour: Int, minute: Int): View {
        CalendarController.setDate(year, month, day)
        CalendarController.setTime(hour, minute, 0)
        hub.modeController!!.show(type)
        shadowOf(Looper.getMainLooper()).idle()
        return hub.findViewById(type.iconRes)
    }

    private fun number(text: Any?): Double = Regex("-?[0-9]+(\\.[0-9]+)?").find(text.toString().replace('\u2212', '-'))!!.value.toDouble()

    /**
     * The tide search page at Friday Harbor, WA (NOAA CO-OPS 9449880), in UTC, searching 2026 Jul 15 for both
     * tides: its list shows the day's four waters (NOAA, metres above MLLW: high 02:52 2.568, low 06:58 2.128,
     * high 10:47 2.353, low 19:02 -0.891) with the sun's elevation then (10.6, -17.7, -12.5 and 58.9 degrees, from
     * the sun's low-precision place, Astronomical Almanac C5) and the moon's; the last low picked, the time moves to it.
     */
    @Test
    fun tideSearchListShowsTheDaysWatersWithTheSunAndMoon() {
        startTheChinaEntry()
        SolarState.reset()
        ShootState.targetCamera = LatLng2(48.545, -123.010)
        CalendarController.setTimeZone(TimeZone.getTimeZone("UTC"), null, TimezoneSource.User)
        val july15 = 1784073600000L
        SunMoonCache.cachedTime = july15
        SunMoonCache.zoneOffset = july15
        SolarState.altitude = Double.NaN
        page(EphemerisType.TideSearch, 2026, java.util.Calendar.JULY, 15, 5, 0).findViewById<View>(ViewIdConstants.text_pages).performClick()
        lateinit var csv: List<String>
        val picked = pick(1012, { csv = share(it, 1).lines() }) { 3 }
        val (maps, pickedRow) = shown
        val waters = listOf(Triple(172, 2.568, 10.6), Triple(418, 2.128, -17.7), Triple(647, 2.353, -12.5), Triple(1142, -0.891, 58.9))
        assertEquals(4, maps.size)
        for ((row, water) in maps.zip(waters)) {
            assertEquals(water.first.toDouble(), ((row[keys.timeKey] as Long) - july15) / 60000.0, 10.0)
            assertEquals(if (StringUtils.metric) water.second / 0.3048 else water.second, number(row[keys.tideHeightText]), 0.2)
            assertEquals(water.third, number(row[keys.sunElevationText]), 1.0)
            assertTrue(row[keys.elevationText].toString().isNotEmpty())
        }
        assertTrue(pickedRow.containsAll(listOf(picked[keys.tideHeightText], picked[keys.sunElevationText], picked[keys.elevationText]).map { it.toString() }))
        assertEquals(picked[keys.timeKey], CalendarController.currentTimeMillis())
        assertEquals(3, SolarState.selected)
        // Share hands on the rows' date, time and the sun's and moon's elevation as they read
        assertEquals("4,7/15/2026,7:00 PM,+58.8,45.5,-2.9ft,Rising", csv[4])
    }

    /**
     * The sequence page's shots of the sun every ten minutes for an hour from 16:30 CST on the March 2024 equinox:
     * its list shows the 7 shots with the sun's place (at 16:40, RA 0.21, Dec +0.09: 19.3 degrees high at
     * azimuth 253.1, Meeus 13.5-13.6); the second picked, the time moves to it.
     */
    @Test
    fun sequenceListShowsTheShotsWithTheSunsPlace() {
        startTheChinaEntry()
        app.ephemeris.SkyDataCache.reset()
        val seq = page(EphemerisType.Sequence, 2024, java.util.Calendar.MARCH, 20, 16, 30)
        for ((id, item) in listOf(ViewIdConstants.start_time_choices to 0, ViewIdConstants.sequence_duration to 4)) {
            seq.findViewById<View>(id).performClick()
            shadowOf(org.robolectric.shadows.ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(item)
            shadowOf(Looper.getMainLooper()).idle()
        }
        seq.findViewById<View>(ViewIdConstants.row_finder_results).findViewById<View>(ViewIdConstants.text_pages).performClick()
        val picked = pick(1012) { 1 }
        val (maps, pickedRow) = shown
        assertEquals(7, maps.size)
        assertEquals(19.3, number(picked[keys.elevationDisplay]), 0.5)
        assertEquals(253.1, number(picked[keys.azimuthText]), 0.5)
        assertTrue(pickedRow.containsAll(listOf(picked[keys.elevationDisplay], picked[keys.azimuthText]).map { it.toString() }))
        assertEquals(1710923400000L + 600000L, CalendarController.currentTimeMillis())
    }

    /**
     * The Milky Way seeker at 01:00 CST on 15 June 2024, searching 14-20 June, the list's moon phase filter set to
     * waxing gibbous (first quarter 2024 Jun 14 05:18 UTC, USNO): it shows the nights from the 15th on that the
     * galactic centre (Sgr A*, RA 266.417, Dec -29.008) stands where it stands then, 20.6 degrees high (Meeus 13.5),
     * a sidereal day apart, with the sun below -18 degrees; the first picked, the time moves to it.
     */
    @Test
    fun milkyWaySeekerListShowsTheNightsTheCentreStandsThereInTheMoonPhaseFiltered() {
        startTheChinaEntry()
        val june14 = 1718294400000L // 2024-06-14 00:00 CST
        SunMoonCache.cachedTime = june14
        SunMoonCache.zoneOffset = june14 + 6 * day
        page(EphemerisType.MilkyWaySeeker, 2024, java.util.Calendar.JUNE, 15, 1, 0).findViewById<View>(ViewIdConstants.text_pages).performClick()
        lateinit var csv: List<String>
        val picked = pick(1012, { it.findViewById<ViewGroup>(ViewIdConstants.filter_area_phase).getChildAt(3).performClick(); csv = share(it, 1).lines() }) { 0 }
        val (maps, pickedRow) = shown
        assertEquals(app.ephemeris.TransitCache.routes.pending!!.size - 1, maps.size)
        assertTrue(maps.size >= 5 && (maps[0][keys.timeKey] as Long) > june14 + day)
        for ((a, b) in maps.zipWithNext()) assertEquals(86164091.0, ((b[keys.timeKey] as Long) - (a[keys.timeKey] as Long)).toDouble(), 60000.0)
        for (row in maps) {
            assertEquals(20.6, number(row[keys.elevationText]), 1.0)
            assertTrue(number(row[keys.sunElevationText]) <= -18.0)
        }
        assertTrue(pickedRow.containsAll(listOf(picked[keys.elevationText], picked[keys.sunElevationText]).map { it.toString() }))
        assertEquals(picked[keys.timeKey], CalendarController.currentTimeMillis())
        // Share hands on the rows' date, time, the sun's and the centre's elevation and the moon lit as they read
        assertEquals("2,6/15/2024,1:00 AM,-25.9,20.8,54.6", csv[1])
    }

    /** The screen laid out 720 px wide: its header's shown texts with their left edges, and the first row's views' left edges. */
    private fun headerOverRow(screen: Activity, vararg columns: Int): Pair<List<Pair<String, Int>>, List<Int>> {
        screen.window.decorView.apply {
            measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY))
            layout(0, 0, 720, 1280)
        }
        fun x(view: View) = IntArray(2).also { view.getLocationInWindow(it) }[0]
        fun shown(view: View): List<TextView> = if (view is ViewGroup) (0 until view.childCount).flatMap { shown(view.getChildAt(it)) }
            else listOfNotNull((view as? TextView)?.takeIf { it.isShown && it.text.isNotEmpty() })
        val row = screen.findViewById<RecyclerView>(ViewIdConstants.list).getChildAt(0)
        return shown(screen.findViewById(ViewIdConstants.result_header)).map { it.text.toString() to x(it) } to columns.map { x(row.findViewById(it)) }
    }

    /** The star, eclipse and focus stack lists' headers span the list and show their columns' titles over the columns. */
    @Test
    fun resultListHeadersShowTheirTitlesOverTheirColumns() {
        EclipseFilter.reset()
        ShootState.focusRatio = 1000f
        for ((screen, titles, columns) in listOf(
            Triple(open(StarsListActivity::class.java, hub.getString(StringResourceIds.title_star), EphemerisType.Stars),
                listOf("Name", "Azimuth", "Altitude", "Magnitude"), intArrayOf(ViewIdConstants.star, ViewIdConstants.text_azimuth, ViewIdConstants.text_elevation, ViewIdConstants.text_mag)),
            Triple(open(EclipseListActivity::class.java, hub.getString(StringResourceIds.title_eclipse), EphemerisType.Eclipses),
                listOf("Global/Local", "Azimuth", "Altitude", "Magnitude"), intArrayOf(ViewIdConstants.text_eclipse_type, ViewIdConstants.text_azimuth, ViewIdConstants.text_elevation, ViewIdConstants.text_mag)),
            Triple(open(com.dorvodor.photographertools.common.tool.FocusStackActivity::class.java, "", EphemerisType.Stars),
                listOf("#", "Focus distance", "Near and far limits", "Depth of field", "Subject depth"),
                intArrayOf(ViewIdConstants.text_index, ViewIdConstants.text_focus_distance, ViewIdConstants.text_near_far, ViewIdConstants.text_dof, ViewIdConstants.text_subject_depth)))) {
            val (header, row) = headerOverRow(screen, *columns)
            assertEquals(titles.zip(row), header)
        }
    }

    /** The eclipse rows on screen (the lunar eclipse of 2001 Jan 9 first) show no sample value in their empty cells. */
    @Test
    fun emptyCellsShowNoSampleValue() {
        EclipseFilter.reset()
        val screen = open(EclipseListActivity::class.java, hub.getString(StringResourceIds.title_eclipse), EphemerisType.Eclipses)
        screen.findViewById<RecyclerView>(ViewIdConstants.list).scrollToPosition(0)
        val list = screen.findViewById<RecyclerView>(ViewIdConstants.list).also { rows(screen) }
        fun shown(view: View): List<String> = if (view is ViewGroup) (0 until view.childCount).flatMap { shown(view.getChildAt(it)) }
            else listOfNotNull((view as? TextView)?.let { if (it.text.isNotEmpty()) it.text else it.hint?.takeIf { _ -> android.graphics.Color.alpha(it.currentHintTextColor) > 0 } }?.toString())
        val samples = listOf(StringUtils.formatMaxLongitude(), StringUtils.formatSampleLatitude()).map { it.toString() }
        val texts = (0 until list.childCount).flatMap { shown(list.getChildAt(it)) }
        assertTrue(texts.toString(), texts.isNotEmpty() && texts.none { it in samples })
    }
}
