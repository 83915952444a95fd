package com.dorvodor.photographertoolschina

import android.app.Activity
import android.content.ClipboardManager
import android.content.pm.PackageManager
import android.preference.DialogPreference
import android.preference.PreferenceFragment
import android.preference.PreferenceGroup
import android.widget.EditText
import android.widget.ListView
import androidx.recyclerview.widget.RecyclerView
import app.calendar.CalendarController
import app.calendar.scroll.EventItem
import app.calendar.scroll.TaggedList
import app.ephemeris.AirplaneAlertManager
import com.dorvodor.photographertools.common.airplane.Aircraft
import com.dorvodor.photographertools.common.list.AircraftListActivity

import android.graphics.drawable.BitmapDrawable
import app.calendar.scroll.ActionModeController
import app.calendar.scroll.ItemAdapter
import app.calendar.scroll.TagListAdapter
import app.common.Toaster
import android.view.ActionMode
import app.elevation.ChartType
import app.ephemeris.EphemerisType
import app.ephemeris.EventType
import app.geo.LatLng2
import app.overlay.ShootState
import app.velnotra.data.PlanRepository
import com.dorvodor.photographertools.common.ArrayResources
import com.dorvodor.photographertools.common.ViewIdConstants
import com.dorvodor.photographertools.common.elevation.ElevationActivity
import com.dorvodor.photographertools.common.list.AlignmentListActivity
import com.mikepenz.fastadapter.FastAdapter
import com.solriza.photo.entity.Marker
import org.robolectric.fakes.RoboMenuItem
import org.robolectric.shadows.ShadowToast
import org.robolectric.shadows.ShadowDialog
import timezone.TimeZoneResolver.TimezoneSource
import java.time.Duration
import java.util.Calendar
import java.util.TimeZone
import android.app.AlertDialog
import android.content.Intent
import android.os.Looper
import android.preference.PreferenceManager
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.drawerlayout.widget.DrawerLayout
import com.dorvodor.photographertools.common.Help
import com.dorvodor.photographertools.common.MainActivity
import com.dorvodor.photographertools.common.Privacy
import com.dorvodor.photographertools.common.StringResourceIds
import com.dorvodor.photographertools.common.PrefActivity
import app.camera.ExposureCalculator
import com.dorvodor.photographertools.common.VersionHistory
import com.dorvodor.photographertools.common.list.MarkerListActivity
import com.dorvodor.photographertools.common.list.TagListActivity
import com.mikepenz.materialdrawer.model.interfaces.Nameable
import com.mikepenz.materialdrawer.util.getDrawerItem
import com.mikepenz.materialdrawer.util.getPosition
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowPausedLooper
import com.sun.net.httpserver.HttpServer
import java.net.InetSocketAddress

/** The program's start: the main screen as a launcher starts it, the pages its drawer opens, and what its pages and lists show. */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
class MainActivityTest {
    private val app = RuntimeEnvironment.getApplication()

    /** Starts the manifest's launcher activity as a launcher would. */
    private fun launch(): MainActivity {
        val intent = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.packageName)
        val info = app.packageManager.queryIntentActivities(intent, 0).single().activityInfo
        intent.setClassName(info.packageName, info.name)
        @Suppress("UNCHECKED_CAST")
        val type = Class.forName(info.name) as Class<MainActivity>
        val activity = Robolectric.buildActivity(type, intent).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        return activity
    }

    /** Taps the drawer's item id as a tap on its row does; true when the tap was handled. */
    private fun clickDrawerItem(activity: MainActivity, id: Long): Boolean {
        val slider = activity.actionBarHelper.getDrawer()!!
        return slider.onDrawerItemClickListener!!.invoke(null, slider.getDrawerItem(id)!!, slider.getPosition(id))
    }

    private fun texts(view: View): List<String> = when (view) {
        is TextView -> listOf(view.text.toString())
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    @Test
    fun startAsksForThePrivacyAgreementThenShowsTheMainScreenWithFeaturesLocked() {
        val activity = launch()
        assertTrue(MainActivity.isActivityReady())
        assertEquals(activity.getString(StringResourceIds.app_name), activity.supportActionBar!!.title)
        assertNotNull(activity.findViewById<DrawerLayout>(com.dorvodor.photographertools.common.R.id.drawer_layout))
        assertNotNull(activity.overlayView)

        // first start: the privacy terms come first; agreeing records it
        val agreement = ShadowAlertDialog.getLatestAlertDialog()
        assertTrue(agreement.isShowing)
        assertEquals(activity.getString(StringResourceIds.menu_privacy), shadowOf(agreement).title)
        agreement.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(353, PreferenceManager.getDefaultSharedPreferences(app).getInt("showPrivacy", 0))
        // the China edition hands the agreement on to the map SDKs
        assertTrue(com.tencent.tencentmap.mapsdk.maps.TencentMapInitializer.getAgreePrivacy())
        // then the map of the default provider (Tencent) fills the map container
        assertTrue(MainActivity.mapView is app.resources.TencentMapController)
        assertEquals(1, activity.findViewById<ViewGroup>(com.dorvodor.photographertools.common.R.id.map).childCount)

        // nothing is paid for: every paid feature stays locked
        assertFalse(MainActivity.isEphemerisMode)
        assertFalse(MainActivity.isSunMode)
        assertFalse(MainActivity.isMoonMode)
    }

    @Test
    fun drawerPagesShowHelpVersionHistoryAndPrivacy() {
        PreferenceManager.getDefaultSharedPreferences(app).edit().putInt("showPrivacy", 353).apply()
        val activity = launch()
        // the drawer's about, version history and privacy items
        val pages = listOf(103L to Help::class.java, 115L to VersionHistory::class.java, 114L to activity.privacyClass)
        val shown = pages.map { (item, page) ->
            assertTrue(clickDrawerItem(activity, item))
            val started = shadowOf(activity).nextStartedActivity
            assertEquals(page.name, started.component!!.className)
            @Suppress("UNCHECKED_CAST")
            val screen = Robolectric.buildActivity(page as Class<Activity>, started).setup().get() as AppCompatActivity
            screen.supportActionBar!!.title.toString() to texts(screen.window.decorView).joinToString("\n")
        }

        val (helpTitle, help) = shown[0]
        assertEquals(app.getString(StringResourceIds.action_help), helpTitle)
        // the tool help pages: the tools, then every ephemeris page with its help
        assertTrue(help.contains("1. " + app.getString(StringResourceIds.tools_location) + ": "))
        assertTrue(help.contains("29. " + app.getString(StringResourceIds.ephemeris_pages_landmark) + ": " +
            app.getString(StringResourceIds.help_content_ephemeris_landmark)))
        assertTrue(help.contains(app.getString(StringResourceIds.button_check_update)))

        val (historyTitle, history) = shown[1]
        assertEquals(app.getString(StringResourceIds.menu_version_history), historyTitle)
        assertTrue(history.contains("10.8.5\n" + app.getString(StringResourceIds.version_android_10_8_5)))

        val (privacyTitle, privacy) = shown[2]
        assertEquals(app.getString(StringResourceIds.menu_privacy), privacyTitle)
        assertTrue(privacy.contains(app.getString(StringResourceIds.help_privacy_date)))
        assertTrue(privacy.contains(app.getString(StringResourceIds.help_privacy_crashlytics)))
    }

    @Test
    fun drawerListsTheMenuWithPaidItemsLockedAndOpensSettingsMarkersAndTags() {
        PreferenceManager.getDefaultSharedPreferences(app).edit().putInt("showPrivacy", 353).apply()
        val activity = launch()
        val slider = activity.actionBarHelper.getDrawer()!!
        assertEquals(slider, activity.findViewById<DrawerLayout>(com.dorvodor.photographertools.common.R.id.drawer_layout).getChildAt(1))

        // unpaid: the ephemeris offers its upgrade, and the items behind it are left out
        val ephemeris = (slider.getDrawerItem(0L) as Nameable).name!!.getText(activity)
        assertEquals(app.getString(StringResourceIds.action_upgrade) + " (" + app.getString(StringResourceIds.text_feature_ephemeris) + ")", ephemeris)
        for (locked in listOf(12L, 15L, 31L, 32L, 33L, 113L)) assertNull(slider.getDrawerItem(locked))

        // settings open on their category list, for a result
        assertTrue(clickDrawerItem(activity, 101L))
        val settings = shadowOf(activity).nextStartedActivityForResult
        assertEquals(1003, settings.requestCode)
        assertEquals(PrefActivity::class.java.name, settings.intent.component!!.className)
        assertEquals(0, settings.intent.getIntExtra("Category", -1))
        Robolectric.buildActivity(PrefActivity::class.java, settings.intent).setup()

        // the markers and the tags lists
        for ((item, list) in listOf(11L to MarkerListActivity::class.java, 13L to TagListActivity::class.java)) {
            clickDrawerItem(activity, item)
            assertEquals(list.name, shadowOf(activity).nextStartedActivity.component!!.className)
        }
    }

    /** The privacy terms agreed, the app started in Beijing at 2024-08-12 22:00 CST (the night of the Perseids). */
    private fun launchInBeijing(): MainActivity {
        PreferenceManager.getDefaultSharedPreferences(app).edit().putInt("showPrivacy", 353).apply()
        val activity = launch()
        ShootState.targetCamera = LatLng2(39.9042, 116.4074)
        CalendarController.setTimeZone(TimeZone.getTimeZone("Asia/Shanghai"), null, TimezoneSource.User)
        CalendarController.setDate(2024, Calendar.AUGUST, 12)
        CalendarController.setTime(22, 0, 0)
        return activity
    }

    /** Shows the ephemeris page of type, as the page picker does. */
    private fun showPage(activity: MainActivity, type: EphemerisType): View {
        activity.modeController!!.show(type)
        shadowOf(Looper.getMainLooper()).idle()
        return activity.findViewById(type.iconRes)
    }

    private fun popupText(): String = (shadowOf(app).latestPopupWindow.contentView as TextView).text.toString()

    @Test
    fun drawerShareCopiesTheAppsLinkAndOffersTheShareChooser() {
        PreferenceManager.getDefaultSharedPreferences(app).edit().putInt("showPrivacy", 353).apply()
        val activity = launch()
        assertTrue(clickDrawerItem(activity, 100L))
        shadowOf(Looper.getMainLooper()).idle()
        val link = "https://play.google.com/store/apps/details?id=" + app.packageName
        val clip = app.getSystemService(ClipboardManager::class.java).primaryClip!!.getItemAt(0).text.toString()
        assertTrue(clip, clip.endsWith(link))
        assertEquals("Copied to the clipboard", ShadowToast.getTextOfLatestToast())
        val chooser = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        assertEquals("Share with", chooser.getCharSequenceExtra(Intent.EXTRA_TITLE))
        assertEquals(clip, chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!.getStringExtra(Intent.EXTRA_TEXT))
    }

    /** Shows the events list, as the drawer's events item does, and gives the text of the first card of type. */
    private fun eventCardText(activity: MainActivity, type: EventType): String {
        activity.showEvents()
        val list = activity.findViewById<RecyclerView>(ViewIdConstants.event_list)
        @Suppress("UNCHECKED_CAST")
        val adapter = list.adapter as FastAdapter<EventItem>
        val at = (0 until adapter.itemCount).first { adapter.getItem(it)!!.event!!.eventType == type }
        list.scrollToPosition(at)
        list.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 720, 1280)
        val card = list.findViewHolderForAdapterPosition(at)!!.itemView
        return card.findViewById<TextView>(ViewIdConstants.item_description).text.toString()
    }

    @Test
    fun eventsListNamesTheMilkyWayCentreOnItsTwilightCards() {
        val activity = launchInBeijing()
        // the card of the evening's astronomical twilight tells the galactic centre's height (set by dawn in August)
        val text = eventCardText(activity, EventType.AstronomicalSet)
        assertTrue(text, text.startsWith("Milky Way centre "))
    }

    @Test
    fun eventsListMoonRowsShowTheMoonsSizeChange() {
        val activity = launchInBeijing()
        // the days around the full moon of 2024-08-19 in Beijing: the first moonrise card is 17 August's, the moon waxing gibbous
        CalendarController.setDate(2024, Calendar.AUGUST, 19)
        val text = eventCardText(activity, EventType.Moonrise)
        // the moon's size against its mean distance (3 % larger), where the card read 9223372036854776000% larger
        assertTrue(text, Regex("° [1-9]% larger \\|").containsMatchIn(text))
    }

    /**
     * Runs test on the main screen started with the setting's time-zone service (timezoneProvider 1: Bing) at a
     * stand-in on this machine that answers Europe/Madrid and logs each request; then stops it and clears the camera.
     */
    private fun withBingStandIn(test: (MainActivity, List<String>) -> Unit) {
        val requests = mutableListOf<String>()
        val bing = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0).apply {
            createContext("/") { exchange ->
                requests.add(exchange.requestURI.toString())
                val body = """{"statusCode":200,"resourceSets":[{"estimatedTotal":1,"resources":[{"timeZone":{"ianaTimeZoneId":"Europe/Madrid"}}]}]}""".toByteArray()
                exchange.sendResponseHeaders(200, body.size.toLong())
                exchange.responseBody.use { it.write(body) }
            }
            start()
        }
        PreferenceManager.getDefaultSharedPreferences(app).edit().putInt("showPrivacy", 353).putString("timezoneProvider", "1")
            .putString("bingMapsKey", "bing-key").putString("url_timezone_api_request_bing", "http://127.0.0.1:${bing.address.port}/bing/{0}?datetime={1}&key={2}").apply()
        try {
            test(launch(), requests)
        } finally {
            bing.stop(0)
            ShootState.targetCamera = null
            MainActivity.bingMapsKey = null
        }
    }

    /** Runs the main looper until the zone comes from the Bing stand-in (its answer comes back from a background task), up to 20 s. */
    private fun awaitBingZone() {
        val looper = shadowOf(Looper.getMainLooper()) as ShadowPausedLooper
        looper.idle()
        var polls = 0
        while (CalendarController.getTimezoneSource() != TimezoneSource.BingTimezone && polls++ < 10) {
            looper.poll(2000)
            looper.idle()
        }
        assertEquals(TimezoneSource.BingTimezone, CalendarController.getTimezoneSource())
    }

    @Test
    fun placedCameraTakesItsPlacesTimeZoneFromTheZoneMapOrTheSettingsService() = withBingStandIn { activity, requests ->
        fun text(id: Int) = activity.findViewById<TextView>(id).text.toString()
        // the camera at Tiananmen on a UTC device: 12:00 UTC shows as 8 PM Beijing time, with its zone
        ShootState.targetCamera = LatLng2(39.9087, 116.3975)
        CalendarController.setTimeMillis(java.time.Instant.parse("2027-06-21T12:00:00Z").toEpochMilli())
        assertEquals("Asia/Shanghai", CalendarController.timeZoneId)
        fun panel() = listOf(ViewIdConstants.hour, ViewIdConstants.minute, ViewIdConstants.second, ViewIdConstants.timezone).joinToString("") { text(it) }
        assertEquals("8:00:00GMT+08:00 CST", panel())
        // Sydney's camera takes Sydney's zone: 22:00 there
        ShootState.targetCamera = LatLng2(-33.8568, 151.2153)
        assertEquals("Australia/Sydney", CalendarController.timeZoneId)
        assertEquals("10:00:00GMT+10:00 AEST", panel())
        // Badajoz, 3 km from the Portuguese border: the setting's service gives the zone
        ShootState.targetCamera = LatLng2(38.88, -7.0)
        awaitBingZone()
        assertEquals("Europe/Madrid", CalendarController.timeZoneId)
        assertEquals(listOf("/bing/38.880000,-7.000000?datetime=2027-06-21&key=bing-key"), requests)
    }

    @Test
    fun placedCameraBackNearAPlaceOfTheOnlineServiceTakesItsZoneAgainAfterAFarPlace() = withBingStandIn { activity, requests ->
        CalendarController.setTimeMillis(java.time.Instant.parse("2027-06-21T12:00:00Z").toEpochMilli())
        // Badajoz (the zone from the online service), then Xi'an (the zone map's China time)
        ShootState.targetCamera = LatLng2(38.88, -7.0)
        awaitBingZone()
        ShootState.targetCamera = LatLng2(34.3416, 108.9398)
        assertEquals("Asia/Shanghai", CalendarController.timeZoneId)
        // back to 60 m north of the first spot: Spain's zone again, where Beijing's (GMT+08:00 CST) stayed
        ShootState.targetCamera = LatLng2(38.88054, -7.0)
        awaitBingZone()
        assertEquals("GMT+02:00 CEST", activity.findViewById<TextView>(ViewIdConstants.timezone).text.toString())
        assertEquals(2, requests.size)
    }

    @Test
    fun showTheTimeZoneSettingShowsTheZoneOnTheDevicesOwnZone() {
        PreferenceManager.getDefaultSharedPreferences(app).edit().putBoolean("showTimezone", true).apply()
        val device = TimeZone.getDefault()
        TimeZone.setDefault(TimeZone.getTimeZone("Asia/Shanghai"))
        try {
            // the device and the camera in China's zone: the panel shows the zone beside the time only as the setting asks
            val zone = launchInBeijing().findViewById<TextView>(ViewIdConstants.timezone)
            assertEquals(View.VISIBLE, zone.visibility)
            assertEquals("GMT+08:00 CST", zone.text.toString())
        } finally {
            TimeZone.setDefault(device)
        }
    }

    @Test
    fun tappingTheSunOrMoonOnTheRiseSetAndPositionPagesTellsHowToAimAtIt() {
        val activity = launchInBeijing()
        val riseSet = showPage(activity, EphemerisType.RiseAndSet)
        riseSet.findViewById<View>(ViewIdConstants.enable_sun).performClick()
        assertEquals("Long press to aim the camera at the Sun.", popupText())
        riseSet.findViewById<View>(ViewIdConstants.enable_moon).performClick()
        assertEquals("Long press to aim the camera at the Moon.", popupText())

        val position = showPage(activity, EphemerisType.Position)
        position.findViewById<View>(ViewIdConstants.enable_sun_position).performClick()
        assertEquals("Long press to aim the camera at the Sun.", popupText())
        position.findViewById<View>(ViewIdConstants.enable_moon_position).performClick()
        assertEquals("Long press to aim the camera at the Moon.", popupText())
        Toaster.dismissAll()
    }

    /** Two markers tagged "sea" and one "hills"; the drawer's tags item opens their list. */
    private fun openTagList(): TagListActivity {
        PreferenceManager.getDefaultSharedPreferences(app).edit().putInt("showPrivacy", 353).apply()
        val activity = launch()
        for ((name, tag) in listOf("Beach" to "sea", "Pier" to "sea", "Peak" to "hills")) {
            PlanRepository.saveMarker(Marker().withName(name).also { it.setLatLngW(30.24, 120.14); it.addTags(tag) })
        }
        TagListActivity.sortMode = 0 // as at a fresh start: by name
        clickDrawerItem(activity, 13L)
        val tags = Robolectric.buildActivity(TagListActivity::class.java, shadowOf(activity).nextStartedActivity).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        return tags
    }

    private fun rows(screen: TagListActivity): List<String> {
        val list = screen.findViewById<ListView>(ViewIdConstants.list)
        return (0 until list.adapter.count).map { (list.adapter.getItem(it) as TaggedList).tag }
    }

    @Test
    fun tagListSortsByMarkerCount() {
        val screen = openTagList()
        assertEquals(listOf("hills", "sea"), rows(screen))
        screen.onOptionsItemSelected(RoboMenuItem(ViewIdConstants.menu_sort))
        val dialog = ShadowAlertDialog.getLatestAlertDialog()
        assertEquals(listOf("Tag name", "Marker count"), (0 until dialog.listView.adapter.count).map { (dialog.listView.adapter.getItem(it) as Map<*, *>)["value"] })
        shadowOf(dialog.listView).performItemClick(1)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("Sorted by marker count", ShadowToast.getTextOfLatestToast())
        assertEquals(listOf("sea", "hills"), rows(screen))
    }

    /** Taps the item id of the action mode that the tag list's selection started (its adapter keeps the mode). */
    private fun tapActionItem(list: ListView, id: Int) {
        val adapter = list.adapter as TagListAdapter
        val selection = ItemAdapter::class.java.getDeclaredField("selection").apply { isAccessible = true }.get(adapter)
        val mode = ActionModeController::class.java.getDeclaredField("actionMode").apply { isAccessible = true }.get(selection) as ActionMode
        adapter.onActionItemClicked(mode, mode.menu.findItem(id))
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun tagListRenamesAndDeletesTheSelectedTag() {
        val screen = openTagList()
        val list = screen.findViewById<ListView>(ViewIdConstants.list)
        // a long press selects the row; the action mode's rename asks for the new name
        list.onItemLongClickListener.onItemLongClick(list, null, 1, 1L)
        shadowOf(Looper.getMainLooper()).idle()
        tapActionItem(list, ViewIdConstants.menu_rename)
        // (the licence check's refusal may show over it)
        val rename = ShadowDialog.getShownDialogs().filterIsInstance<AlertDialog>().last { shadowOf(it).title == "Rename tag" }
        assertEquals("The new name of the tag", shadowOf(rename).message)
        rename.findViewById<EditText>(ViewIdConstants.input).setText("coast")
        rename.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf("hills", "coast"), rows(screen))
        assertEquals(listOf("coast", "coast"), PlanRepository.findMarkersWithTags().filter { it.name != "Peak" }.map { it.tags })

        // the action mode's delete asks before it takes the tag off its markers
        list.onItemLongClickListener.onItemLongClick(list, null, 0, 0L)
        shadowOf(Looper.getMainLooper()).idle()
        tapActionItem(list, ViewIdConstants.menu_delete)
        val delete = ShadowDialog.getShownDialogs().filterIsInstance<AlertDialog>().last { shadowOf(it).title == "Delete" }
        assertEquals("Delete this tag? The markers stay; only the tag is taken off them.", shadowOf(delete).message)
    }

    @Test
    fun alignmentListLabelsItsVisibilityFilter() {
        val activity = launchInBeijing()
        // the alignment page's results button opens it so
        val intent = Intent(activity, AlignmentListActivity::class.java)
            .putExtra("EXTRA_RESULT_TYPE", EphemerisType.Alignment.ordinal)
        val screen = Robolectric.buildActivity(AlignmentListActivity::class.java, intent).setup().get()
        val filters = screen.findViewById<ViewGroup>(ViewIdConstants.filter_area_visibility)
        val labels = app.resources.getStringArray(ArrayResources.visibility)
        assertEquals("Visibility: " + labels[0], (filters.getChildAt(0) as TextView).text.toString())
        assertEquals(labels.size, filters.childCount)
    }

    @Test
    fun lightAndShadowPageOpensTheLightDetailsAndAMarkersProfileTheElevationDetails() {
        val activity = launchInBeijing()
        val page = showPage(activity, EphemerisType.LightShadow)
        page.findViewById<View>(ViewIdConstants.light_condition).performClick()
        val light = shadowOf(activity).nextStartedActivityForResult
        assertEquals(1014, light.requestCode)
        assertEquals("Light details", Robolectric.buildActivity(ElevationActivity::class.java, light.intent).setup().get().title)

        // a marker's elevation profile (MarkerUtils) opens the same screen with the marker's chart
        val profile = Intent(activity, ElevationActivity::class.java).putExtra(ElevationActivity.extraChartType, ChartType.MarkerElevation.ordinal)
        assertEquals("Elevation details", Robolectric.buildActivity(ElevationActivity::class.java, profile).setup().get().title)
    }

    /** The settings page of category, as PrefActivity shows it. */
    private fun settingsPage(activity: Activity, category: Int): PreferenceFragment {
        val intent = Intent(activity, PrefActivity::class.java).putExtra("Category", category)
        val page = Robolectric.buildActivity(PrefActivity::class.java, intent).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        return page.fragmentManager.findFragmentById(com.dorvodor.photographertools.common.R.id.content_frame) as PreferenceFragment
    }

    @Test
    fun everySettingsPageOpens() {
        PreferenceManager.getDefaultSharedPreferences(app).edit().putInt("showPrivacy", 353).apply()
        val activity = launch()
        // the category list (the drawer's settings) opens the pages it lists; the ephemeris and view finder
        // pages (6, 7) are opened by the rainbow page and the view finders, the aircraft page (9) by its page
        val list = settingsPage(activity, 0)
        val listed = (0 until list.preferenceScreen.getPreferenceCount()).flatMap { i ->
            val group = list.preferenceScreen.getPreference(i) as PreferenceGroup
            (0 until group.preferenceCount).map { group.getPreference(it).title.toString() }
        }
        assertEquals(listOf("General", "Service providers", "Map", "Elevation", "Tools", "Camera"), listed)
        val titles = (1..9).map { category ->
            val page = settingsPage(activity, category)
            assertTrue(page.preferenceScreen.preferenceCount > 0)
            page.activity.title.toString()
        }
        assertEquals(listOf("General", "Service providers", "Map", "Elevation", "Tools", "Ephemeris", "Viewfinder", "Camera", "Aircraft"), titles)
    }

    @Test
    fun cameraPickedInTheCameraSettingsSetsTheSensorTheDerivedSummariesUse() {
        PreferenceManager.getDefaultSharedPreferences(app).edit().putInt("showPrivacy", 353).apply()
        val page = settingsPage(launch(), 8)
        val calculator = ExposureCalculator
        try {
            // a pick from the camera list, as its dialog passes it on
            val camera = page.findPreference("camera")
            assertTrue(camera.onPreferenceChangeListener.onPreferenceChange(camera, "Four Thirds, Micro Four Thirds (\"4/3\", \"m4/3\")"))
            assertEquals(Pair(17.3, 13.0), Pair(calculator.sensorWidth, calculator.sensorHeight))
            val coc = calculator.computeHyperfocalDistance(calculator.focalLength, 17.3, 13.0)
            assertEquals(com.solriza.photo.StringUtils.formatByPrecision(coc, 4), page.findPreference("adjustedCircleOfConfusion").summary)
        } finally {
            calculator.sensorWidth = 36.0
            calculator.sensorHeight = 24.0
        }
    }

    @Test
    fun placeSearchSettingOffersTheSearchesThatTheAppHas() {
        PreferenceManager.getDefaultSharedPreferences(app).edit().putInt("showPrivacy", 353).apply()
        val activity = launch()
        val search = settingsPage(activity, 2).findPreference("searchProvider3") as android.preference.ListPreference
        assertEquals(listOf("OpenStreetMap", "Tencent", "Google"), search.entries.map { it.toString() })
        // each choice searches with its own geocoder
        val geocoders = search.entryValues.map {
            PreferenceManager.getDefaultSharedPreferences(app).edit().putString("searchProvider3", it.toString()).commit()
            activity.searchProvider.javaClass.simpleName
        }
        assertEquals(listOf("GeocodingService", "TencentGeocoder", "GoogleGeocoder"), geocoders)
    }

    @Test
    fun airplanePageListsTheAircraftAroundAndShowsTheOneChosen() {
        val activity = launchInBeijing()
        val page = showPage(activity, EphemerisType.AirplaneTransit)
        try {
            // tracking: an A330 at 32,800 ft north of the camera, as the poller lists it
            AirplaneAlertManager.isEnabled = true
            AirplaneAlertManager.aircraftList = listOf(Aircraft("780a3c", "adsb_icao", flight = "CCA1501 ", aircraftType = "A333",
                altitudeGeom = 32800.0, track = 270.5, latitude = 40.2, longitude = 116.4))
            AirplaneAlertManager.filteredAircraft = AirplaneAlertManager.aircraftList
            page.findViewById<View>(ViewIdConstants.text_tracked_aircraft).performClick()
            val chooser = shadowOf(activity).nextStartedActivityForResult
            assertEquals(7000, chooser.requestCode)
            // its row shows the aircraft's label, tinted by its height; a long press on it chooses it
            val list = Robolectric.buildActivity(AircraftListActivity::class.java, chooser.intent).setup().get()
            val rows = list.findViewById<RecyclerView>(ViewIdConstants.list)
            rows.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY))
            rows.layout(0, 0, 720, 1280)
            // its track reads as a direction (read 27050.0%)
            assertEquals("270.5°", rows.getChildAt(0).findViewById<TextView>(ViewIdConstants.text_track).text.toString())
            rows.getChildAt(0).performLongClick()
            shadowOf(activity).receiveResult(chooser.intent, shadowOf(list).resultCode, shadowOf(list).resultIntent)
            shadowOf(Looper.getMainLooper()).idle()
            assertEquals("CCA1501", page.findViewById<TextView>(ViewIdConstants.text_flight).text.toString())
            assertEquals(24, (page.findViewById<TextView>(ViewIdConstants.text_flight).compoundDrawablesRelative[0] as BitmapDrawable).bitmap.width)
        } finally {
            AirplaneAlertManager.isEnabled = false
            AirplaneAlertManager.aircraftList = null
            AirplaneAlertManager.filteredAircraft = null
            AirplaneAlertManager.selectedHex = null
        }
    }

    @Test
    fun everyActivityTheManifestNamesIsBuilt() {
        val activities = app.packageManager.getPackageInfo(app.packageName, PackageManager.GET_ACTIVITIES).activities!!.map { it.name }
        assertTrue(activities.size > 40)
        // each loads: none names a class that waits outside the build
        assertEquals(emptyList<String>(), activities.filter { runCatching { Class.forName(it) }.isFailure })
    }
}
