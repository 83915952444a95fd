package app.ephemeris

import android.Manifest
import android.app.Activity
import android.app.AlertDialog
import android.content.ContentProvider
import android.content.ContentValues
import android.content.Intent
import android.database.MatrixCursor
import android.net.Uri
import android.os.Looper
import android.preference.PreferenceManager
import android.view.ActionMode
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ListView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.billing.OrderStore
import app.billing.SkuInfo
import app.billing.SubscriptionManager
import app.calendar.CalendarController
import app.camera.GeodesicCalculator
import app.geo.LatLng2
import app.minezo.MapOverlay
import app.overlay.ShootState
import app.parse.HotspotQueryProvider
import app.parse.LandmarkCache
import app.velnotra.data.PlanRepository
import astro.MapKeys
import com.dorvodor.photographertools.common.HotspotActivity
import com.dorvodor.photographertools.common.MainActivity
import com.dorvodor.photographertools.common.OriginalActivity
import com.dorvodor.photographertools.common.R
import com.dorvodor.photographertools.common.StringResourceIds
import com.dorvodor.photographertools.common.ViewIdConstants
import com.dorvodor.photographertools.common.list.AlignmentListActivity
import com.dorvodor.photographertools.common.list.ItemListActivity
import com.dorvodor.photographertools.common.list.LandmarkAlignmentListActivity
import com.dorvodor.photographertools.common.list.LandmarkListActivity
import com.dorvodor.photographertools.common.list.LocationListActivity
import com.dorvodor.photographertools.common.list.PendingLandmarkListActivity
import com.dorvodor.photographertools.common.list.PendingLocationListActivity
import com.dorvodor.photographertools.common.list.SatellitesListActivity
import com.dorvodor.photographertools.common.elevation.ElevationService
import com.parse.Parse
import com.parse.ParseObject
import com.parse.ParseQuery
import com.parse.ParseReset
import com.parse.ParseUser
import com.solriza.photo.StringUtils
import com.solriza.photo.entity.CameraLocation
import com.solriza.photo.entity.Landmark
import com.solriza.photo.entity.Original
import com.solriza.ephemeris.shared.sampa.SampaJNI
import com.tencent.tencentmap.mapsdk.maps.model.Circle
import com.tencent.tencentmap.mapsdk.maps.MapView as TencentMapView
import com.torvefen.valuepicker.ValuePickerView
import okhttp3.OkHttpClient
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.fakes.RoboMenuItem
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowPausedLooper
import timezone.TimeZoneResolver.TimezoneSource
import java.io.File
import java.io.RandomAccessFile
import java.net.HttpURLConnection
import java.net.URL
import java.time.Instant
import java.time.ZoneId
import java.time.ZoneOffset
import java.time.format.DateTimeFormatter
import java.util.Locale
import java.util.TimeZone
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicInteger
import kotlin.math.asin
import kotlin.math.atan2
import kotlin.math.cos
import kotlin.math.sin
import kotlin.math.tan
import kotlin.random.Random

/**
 * The Explorer subscription's parts (landmark and hotspot pages, the landmark and camera location
 * lists, the pending lists, the hotspot and original editors), from the China entry's start, with
 * the subscription set by the test and a new account signed in, against the local Parse server
 * (stubs/parse-server). Each test works at its own random place, so that the server's records of
 * other runs stay out of view.
 */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
class ExplorerTest {
    private val app = RuntimeEnvironment.getApplication()
    private lateinit var activity: MainActivity
    private lateinit var user: ParseUser
    private val place = LatLng2(30.0 + Random.nextDouble(5.0), 100.0 + Random.nextDouble(10.0))

    @Before
    fun startWithTheExplorerSubscription() {
        PreferenceManager.getDefaultSharedPreferences(app).edit().putInt("showPrivacy", 353).apply()
        val intent = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.packageName)
        val info = app.packageManager.queryIntentActivities(intent, 0).single().activityInfo
        intent.setClassName(info.packageName, info.name)
        @Suppress("UNCHECKED_CAST")
        activity = Robolectric.buildActivity(Class.forName(info.name) as Class<MainActivity>, intent).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        user = newUser()
        MainActivity.setMagneticMode(SubscriptionManager.primaryKey)
        MainActivity.mapView!!.moveCameraTo(place)
        ShootState.targetCamera = place
    }

    @After
    fun endTheSubscription() {
        // the app's background work done (its Parse queries, the server time), so that none runs into the next test's reset Parse or
        // leaves its results in the caches cleared here
        awaitMain { backgroundWorkDone() }
        NearbyLandmarkCache.selectedLandmark = null
        NearbyLandmarkCache.cameraLocations = null
        // a search's landmarks and the server's whole-degree cells it loaded, which the next test's page would show as
        // its own search's
        NearbyLandmarkCache.visibleLandmarks = null
        (NearbyLandmarkCache::class.java.getDeclaredField("serverLandmarks").apply { isAccessible = true }.get(null) as LandmarkCache).clearCache()
        // and the hotspot page's cells (LandmarkManager's private cache): kept, a later test's place in a cell an earlier test had loaded
        // showed that cell's old hotspots, without its own ('No hotspots on the map')
        (LandmarkManager::class.java.getDeclaredField("hotspotCache").apply { isAccessible = true }.get(null) as HotspotQueryProvider).clearCache()
        MainActivity.setMagneticMode(-1)
        ShootState.targetCamera = null
        ShootState.sceneTarget = null
        ParseReset.reset()
    }

    /** No other thread is running the app's code or Parse's. */
    private fun backgroundWorkDone() =
        Thread.getAllStackTraces().none { (t, s) -> t != Thread.currentThread() && s.any { it.className.startsWith("com.parse.") || it.className.startsWith("app.") } }

    /** Runs the main thread's tasks, one at a time, until done() holds, waiting for those that other threads post. */
    private fun awaitMain(done: () -> Boolean) {
        val looper = Shadow.extract<ShadowPausedLooper>(Looper.getMainLooper())
        val deadline = System.nanoTime() + TimeUnit.SECONDS.toNanos(60)
        while (!done()) {
            check(System.nanoTime() < deadline) { "timed out" }
            if (looper.isIdle) looper.poll(100) else looper.runOneTask()
        }
    }

    private fun newUser(): ParseUser = ParseUser().apply {
        username = "explorer" + System.nanoTime()
        email = "$username@example.com"
        setPassword("secret-1")
        signUp()
    }

    /** A call to the server with the master key (the maker's side); returns the reply. */
    private fun masterCall(method: String, path: String, body: String): String {
        val connection = URL(app.getString(R.string.parse_server_url) + path).openConnection() as HttpURLConnection
        connection.requestMethod = method
        connection.doOutput = true
        connection.setRequestProperty("X-Parse-Application-Id", "velnotra")
        connection.setRequestProperty("X-Parse-Master-Key", "velnotra-master")
        connection.setRequestProperty("Content-Type", "application/json")
        connection.outputStream.use { it.write(body.toByteArray()) }
        return connection.inputStream.use { it.readBytes().toString(Charsets.UTF_8) }
    }

    private fun page(type: EphemerisType): View {
        activity.modeController!!.show(type)
        shadowOf(Looper.getMainLooper()).idle()
        return activity.findViewById<ViewGroup>(type.iconRes).getChildAt(0)
    }

    private fun text(view: View, id: Int): String = view.findViewById<TextView>(id).text.toString()

    /** The landmark page, once its search of the view is done. */
    private fun searchedLandmarkPage(): View {
        val page = page(EphemerisType.Landmark)
        assertEquals(app.getString(StringResourceIds.text_tap_to_search_landmark_alignment), text(page, ViewIdConstants.tap_to_search))
        page.findViewById<View>(ViewIdConstants.tap_to_search).performClick()
        awaitMain { page.findViewById<View>(ViewIdConstants.center).visibility == View.VISIBLE }
        return page
    }

    /** Taps a row of the landmark page: the list it opens (request 1013). */
    private fun <T : Activity> openList(page: View, row: Int, type: Class<T>): T {
        page.findViewById<View>(row).performClick()
        val started = shadowOf(activity).nextStartedActivityForResult
        assertEquals(1013, started.requestCode)
        val list = Robolectric.buildActivity(type, started.intent).setup().get()
        // the filter field's reload (500 ms after the list opens) would drop a selection made before it
        ItemListActivity.getRefreshTimer()?.cancel()
        return list
    }

    /** Picks the list's first row: the list closes and the main screen gets its result. */
    private fun pickFirstRow(list: Activity) {
        list.findViewById<ListView>(ViewIdConstants.list).performItemClick(null, 0, 0)
        assertTrue(list.isFinishing)
        shadowOf(activity).receiveResult(list.intent, shadowOf(list).resultCode, shadowOf(list).resultIntent)
        shadowOf(Looper.getMainLooper()).idle()
    }

    private fun Activity.rows(): List<String> {
        val list = findViewById<ListView>(ViewIdConstants.list)
        return (0 until list.adapter.count).map { list.adapter.getItem(it).toString() }
    }

    /** The views of all the list's rows, laid out tall enough for each. */
    private fun RecyclerView.rowViews(): List<View> {
        measure(0, 0)
        layout(0, 0, 1000, 100000)
        return (0 until adapter!!.itemCount).map { findViewHolderForAdapterPosition(it)!!.itemView }
    }

    /** Taps the alignment page's result count: the results list it opens. */
    private fun openAlignmentList(page: View): AlignmentListActivity {
        page.findViewById<View>(ViewIdConstants.text_pages).performClick()
        return Robolectric.buildActivity(AlignmentListActivity::class.java, shadowOf(activity).nextStartedActivityForResult.intent).setup().get()
    }

    /** The circles on the map (the Tencent map's stand-in). */
    private fun mapCircles(): List<Circle> =
        (activity.findViewById<ViewGroup>(R.id.map).getChildAt(0) as TencentMapView).map.overlays.filterIsInstance<Circle>()

    /**
     * Selects the list's row named name (a long press starts the selection's action mode) and
     * submits it with the mode's submit action, confirmed.
     */
    private fun Activity.submitRow(name: String) {
        val list = findViewById<ListView>(ViewIdConstants.list)
        val index = rows().indexOf(name)
        list.onItemLongClickListener.onItemLongClick(list, null, index, list.adapter.getItemId(index))
        shadowOf(Looper.getMainLooper()).idle()
        // the selection's mode takes the action (the adapter is its callback)
        (list.adapter as ActionMode.Callback).onActionItemClicked(mode, RoboMenuItem(R.id.menu_share))
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // the mode's Done ends the selection
        (list.adapter as ActionMode.Callback).onActionItemClicked(mode, RoboMenuItem(R.id.menu_done))
    }

    /** The action mode a callback gets; the lists' actions don't read it. */
    private val mode = object : ActionMode() {
        override fun setTitle(title: CharSequence?) {}
        override fun setTitle(resId: Int) {}
        override fun setSubtitle(subtitle: CharSequence?) {}
        override fun setSubtitle(resId: Int) {}
        override fun setCustomView(view: View?) {}
        override fun invalidate() {}
        override fun finish() {}
        override fun getMenu(): android.view.Menu? = null
        override fun getTitle(): CharSequence? = null
        override fun getSubtitle(): CharSequence? = null
        override fun getCustomView(): View? = null
        override fun getMenuInflater(): android.view.MenuInflater? = null
    }

    private fun storedLandmark(name: String): Landmark {
        val landmark = Landmark()
        landmark.lat = place.latitude
        landmark.lng = place.longitude
        landmark.name = name
        landmark.height = 30000.0
        PlanRepository.saveLandmark(landmark)
        return landmark
    }

    @Test
    fun landmarkPageFindsTheLandmarksNearAStoredPlaceAndListsThem() {
        // one landmark kept on the device in view, one 3 degrees away
        storedLandmark("Bell Tower " + System.nanoTime())
        val far = Landmark().apply { lat = place.latitude + 3; lng = place.longitude; name = "Far Pagoda" }
        PlanRepository.saveLandmark(far)
        // and one the user submitted, then deleted, on the server in view
        ParseObject("Landmark").apply {
            put("name", "Old Gate"); put("location", com.parse.ParseGeoPoint(place.latitude + 0.001, place.longitude))
            put("height", 20.0); put("active", true); put("delete", true); put("submitter", user)
        }.save()

        val page = searchedLandmarkPage()
        assertEquals(MapFragment.landmarkCountLabel(app, 1).toString(), text(page, ViewIdConstants.row1))
        // the results show without the search row's Searching…
        assertEquals(View.GONE, page.findViewById<View>(ViewIdConstants.search).visibility)

        val list = openList(page, ViewIdConstants.row1, LandmarkListActivity::class.java)
        assertEquals(1, list.rows().size)
        assertTrue(list.rows().single().startsWith("Bell Tower"))
        // a tap picks the landmark: the page shows it
        pickFirstRow(list)
        assertTrue(text(page, ViewIdConstants.row1).startsWith("Bell Tower"))
    }

    @Test
    fun submittedLandmarkAndCameraLocationComeBackInThePendingLists() {
        val name = "Bell Tower " + System.nanoTime()
        val landmark = storedLandmark(name)
        val camera = LandmarkActions.createCameraLocation(place.latitude - 0.01, place.longitude)
        camera.name = "Bridge $name"
        camera.landmark = landmark
        camera.landmarkLat = landmark.lat
        camera.landmarkLng = landmark.lng
        PlanRepository.saveCameraLocation(camera)

        // the landmark: listed, submitted to the server
        val page = searchedLandmarkPage()
        val landmarks = openList(page, ViewIdConstants.row1, LandmarkListActivity::class.java)
        landmarks.submitRow(name)
        fun onServer(type: String, key: String) = ParseQuery.getQuery<ParseObject>(type).whereEqualTo(key, user).find()
        awaitMain { onServer("Landmark", "submitter").isNotEmpty() }

        // its camera location: the landmark picked, then the camera locations row's list
        pickFirstRow(landmarks)
        awaitMain { text(page, ViewIdConstants.row2) == MapFragment.cameraCountLabel(app, 1).toString() }
        val locations = openList(page, ViewIdConstants.row2, LocationListActivity::class.java)
        assertEquals(listOf("Bridge $name"), locations.rows())
        locations.submitRow("Bridge $name")
        awaitMain { onServer("CameraLocation", "submitter").isNotEmpty() }

        // a moderator (landmarker) finds both waiting for approval
        masterCall("PUT", "users/" + user.objectId, """{"landmarker":true}""")
        user.fetch()
        activity.modeController!!.refreshView()
        val moderation = page.findViewById<View>(ViewIdConstants.landmarker)
        assertEquals(View.VISIBLE, moderation.visibility)
        fun pending(item: Int, code: Int): Intent {
            // the main screen's earlier requests (its location permission at the start) are not this list
            while (shadowOf(activity).nextStartedActivityForResult != null) Unit
            moderation.performClick()
            shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(item)
            awaitMain { shadowOf(activity).peekNextStartedActivityForResult() != null }
            val started = shadowOf(activity).nextStartedActivityForResult
            assertEquals(code, started.requestCode)
            return started.intent
        }
        val pendingLandmarks = Robolectric.buildActivity(PendingLandmarkListActivity::class.java, pending(0, 1050)).setup().get()
        assertTrue(pendingLandmarks.rows().contains(name))
        val pendingLocations = Robolectric.buildActivity(PendingLocationListActivity::class.java, pending(1, 1051)).setup().get()
        assertTrue(pendingLocations.rows().contains("Bridge $name"))
    }

    /** Three other photographers shot the same scene from the same place; then a new user signs in. */
    private fun othersShotTheScene() {
        for (other in listOf(newUser(), newUser(), newUser())) {
            masterCall("POST", "classes/PlanHotspot", """{"user":{"__type":"Pointer","className":"_User","objectId":"${other.objectId}"},
                "camera_location":{"__type":"GeoPoint","latitude":${place.latitude},"longitude":${place.longitude}},
                "scene_location_lat":${place.latitude + 0.01},"scene_location_lng":${place.longitude},"angle_of_view":50}""")
        }
        user = newUser()
    }

    @Test
    fun hotspotIsEditedAndSavedWithTwoPictures() {
        othersShotTheScene()
        MainActivity.mapView!!.setTrafficEnabled(true)
        val page = page(EphemerisType.Hotspot)
        awaitMain { text(page, ViewIdConstants.tap_to_search).contains(app.getString(R.string.text_hotspot_single).replace("{0}", "1")) }

        // the found count opens the editor of the place
        page.findViewById<View>(ViewIdConstants.tap_to_search).performClick()
        val editor = Robolectric.buildActivity(HotspotActivity::class.java, shadowOf(activity).nextStartedActivity).setup().get()
        val name = "Riverside " + System.nanoTime()
        editor.findViewById<EditText>(R.id.edit_title).setText(name)
        shadowOf(app).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE)
        for (picture in listOf("dawn.jpg", "dusk.jpg")) {
            val file = File(app.cacheDir, picture).apply { writeBytes(byteArrayOf(1, 2, 3)) }
            editor.findViewById<View>(R.id.button_add_picture).performClick()
            shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1)
            val picker = shadowOf(editor).nextStartedActivityForResult
            shadowOf(editor).receiveResult(picker.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(file)))
            shadowOf(Looper.getMainLooper()).idle()
        }
        editor.findViewById<ViewGroup>(R.id.categories).getChildAt(0).performClick()
        shadowOf(editor).clickMenuItem(R.id.menu_done)
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick()

        awaitMain { editor.isFinishing }
        val saved = ParseQuery.getQuery<ParseObject>("Hotspot").whereEqualTo("name", name).find().single()
        // the two pictures, copied into the app's pictures folder, under their names there
        val pictures = saved.getString("pictures")!!.lines()
        assertEquals(2, pictures.size)
        assertEquals(MainActivity.currentHotspot!!.pictureArray.sorted(), pictures.sorted())
        assertEquals("1", saved.getString("categories"))
        // the first submission of the place: the thanks show on the main screen
        val thanks = ShadowAlertDialog.getLatestAlertDialog()
        assertTrue(shadowOf(thanks).message.contains(app.getString(R.string.message_hotspot_submit_first)))
    }

    @Test
    fun hotspotPageKeepsItsSearchLockedWithoutTheExplorerFeature() {
        MainActivity.setMagneticMode(-1)
        val page = page(EphemerisType.Hotspot)
        assertEquals(View.VISIBLE, page.findViewById<View>(ViewIdConstants.explorer_message).visibility)
        assertEquals("This needs the " + app.getString(StringResourceIds.text_feature_explorer) + " subscription.",
            text(page, ViewIdConstants.message))
        assertEquals(View.GONE, page.findViewById<View>(ViewIdConstants.search).visibility)
    }

    /** The sun's azimuth and apparent altitude (degrees) at time: the test's own reckoning (the Astronomical Almanac's low-precision formulas). */
    private fun sun(at: LatLng2, time: Long): Pair<Double, Double> {
        val d = time / 86400000.0 - 10957.5
        val g = Math.toRadians(357.529 + 0.98560028 * d)
        val lambda = Math.toRadians(280.459 + 0.98564736 * d + 1.915 * sin(g) + 0.020 * sin(2 * g))
        val e = Math.toRadians(23.439 - 0.00000036 * d)
        val dec = asin(sin(e) * sin(lambda))
        val ha = Math.toRadians(280.46061837 + 360.98564736629 * d + at.longitude) - atan2(cos(e) * sin(lambda), cos(lambda))
        val phi = Math.toRadians(at.latitude)
        val alt = Math.toDegrees(asin(sin(phi) * sin(dec) + cos(phi) * cos(dec) * cos(ha)))
        return Pair((Math.toDegrees(atan2(-sin(ha), tan(dec) * cos(phi) - sin(phi) * cos(ha))) + 360) % 360,
            alt + 1 / tan(Math.toRadians(alt + 7.31 / (alt + 4.4))) / 60)
    }

    @Test
    fun alignmentSearchFindsTheTimesTheSunStandsOnTheLineAndRunsAgain() {
        // six days from 13 Dec 2024 (China time); a camera place 1 km north-west of the landmark, so the line runs
        // south-east, and the landmark as tall as the sun stands when it passes the line on the middle day
        CalendarController.setTimeZone(TimeZone.getTimeZone("Asia/Shanghai"), null, TimezoneSource.User)
        val middle = Instant.parse("2024-12-15T16:00:00Z").toEpochMilli()
        CalendarController.setTimeMillis(middle - 3 * 86400000L)
        val camera = LatLng2(place.latitude + 0.0064, place.longitude - 0.0064 / cos(Math.toRadians(place.latitude)))
        val line = DoubleArray(3).also { GeodesicCalculator.inverseWithElevation(camera, 0.0, place, 0.0, it) }
        val passing = (0 until 8640).map { middle + it * 10000L }.first { sun(camera, it).first in line[1]..line[1] + 0.1 }
        val landmark = Landmark().apply { lat = place.latitude; lng = place.longitude; name = "Pagoda " + System.nanoTime()
            elevation = 0.0; height = 1000 * line[0] * tan(Math.toRadians(sun(camera, passing).second)) }
        PlanRepository.saveLandmark(landmark)
        PlanRepository.saveCameraLocation(LandmarkActions.createCameraLocation(camera.latitude, camera.longitude).apply {
            this.landmark = landmark; landmarkLat = landmark.lat; landmarkLng = landmark.lng; elevation = 0.0 })

        val page = searchedLandmarkPage()
        val search = page.findViewById<View>(ViewIdConstants.bottom_search)
        // without a scene the search says what it needs
        search.performClick()
        assertEquals(app.getString(StringResourceIds.message_alignment_pin_scene), (shadowOf(app).latestPopupWindow.contentView as TextView).text.toString())
        ShootState.sceneTarget = place
        repeat(2) {
            search.performClick()
            awaitMain { page.findViewById<View>(ViewIdConstants.top_search).visibility == View.VISIBLE }
            // the search can be run again
            assertEquals(View.VISIBLE, search.visibility)
        }
        // one time a day: the sun on the line by the test's own reckoning, at its azimuth and as high within 1.5 radii of its disc
        val matches = NearbyLandmarkCache.searchResult!!.landmarks!!.map { it!! }
        assertEquals(MapFragment.formatResultCount(app, 6).toString(), text(page, ViewIdConstants.top_search))
        for (match in matches) {
            val (azimuth, altitude) = sun(camera, match[MapKeys.timeMillisKey] as Long)
            assertEquals(2, match[MapKeys.modeKey])
            assertEquals(line[1], azimuth, 0.05)
            assertEquals(match[MapKeys.elevationKey] as Double, altitude, 1.5 * 0.26667 + 0.02)
        }
    }

    /**
     * A moon row of the alignment list shows the moon's lit part, as the app has it then: 21 Feb 2026 (China time),
     * 4 days after new moon, from a camera place 1 km east of a landmark as tall as the moon stands when it passes
     * the line in the evening (where the app puts the moon).
     */
    @Test
    fun alignmentListMoonRowShowsTheMoonsLitPart() {
        CalendarController.setTimeZone(TimeZone.getTimeZone("Asia/Shanghai"), null, TimezoneSource.User)
        val noon = Instant.parse("2026-02-21T04:00:00Z").toEpochMilli()
        CalendarController.setTimeMillis(noon)
        val camera = LatLng2(place.latitude, place.longitude + 0.009 / cos(Math.toRadians(place.latitude)))
        val line = DoubleArray(3).also { GeodesicCalculator.inverseWithElevation(camera, 0.0, place, 0.0, it) }
        val moon = (0 until 4320).asSequence().map { quarirel.SunTimesCalculator.calculate(camera, noon + it * 10000L) }
            .first { it.moonAzimuth() >= line[1] }
        val landmark = Landmark().apply { lat = place.latitude; lng = place.longitude; name = "Tower " + System.nanoTime()
            elevation = 0.0; height = 1000 * line[0] * tan(Math.toRadians(moon.moonAltitude())) }
        PlanRepository.saveLandmark(landmark)
        PlanRepository.saveCameraLocation(LandmarkActions.createCameraLocation(camera.latitude, camera.longitude).apply {
            this.landmark = landmark; landmarkLat = landmark.lat; landmarkLng = landmark.lng; elevation = 0.0 })
        ShootState.sceneTarget = place

        val page = searchedLandmarkPage()
        page.findViewById<View>(ViewIdConstants.bottom_search).performClick()
        awaitMain { page.findViewById<View>(ViewIdConstants.top_search).visibility == View.VISIBLE }
        page.findViewById<View>(ViewIdConstants.top_search).performClick()
        Robolectric.buildActivity(LandmarkAlignmentListActivity::class.java, shadowOf(activity).nextStartedActivityForResult.intent).setup()
        val row = NearbyLandmarkCache.searchResult!!.landmarks!!.single { it!![MapKeys.modeKey] == 0 }!!
        val lit = row[MapKeys.MOON_PERCENT_TEXT_KEY].toString()
        assertEquals(lit, row[MapKeys.illuminationKey] as Double, lit.removeSuffix("%+").toDouble(), 0.05)
    }

    /** A Hunan alignment row's distance from the scene by the test's own reckoning, in the lists' unit (mi or km). */
    private fun distanceFromTheScene(row: Map<String, Any?>): Double {
        val km = DoubleArray(3).also { GeodesicCalculator.inverseWithElevation(row[MapKeys.latLngKey()] as LatLng2, 0.0, LatLng2(28.5, 112.5), 0.0, it) }[0] / 1000
        return if (StringUtils.metric) km / 1.609344 else km
    }

    /** An alignment row's clear behind as the results list gives it: Yes or No. */
    private fun clearBehind(row: Map<String, Any?>): String =
        app.getString(if (row[MapKeys.flagKey()] as Boolean) StringResourceIds.hint_yes else StringResourceIds.hint_no)

    /**
     * The alignment page's results list, opened from its count after a Sun and a Moon search (Hunan, as a new user runs
     * it): each row shows its time, altitude, distance from the scene (by the test's own reckoning), visible part and
     * clear behind (it showed the time in milliseconds, and the columns' unit samples for the rest); its 50% filter
     * keeps the rows more than half visible; a row picked with a long press is the page's selection, the clock at its
     * time and the camera at its place, and stays selected when the page's long press clears the filter.
     */
    @Test
    fun alignmentListShowsEachRowFiltersByVisibilityAndThePickIsSelectedOnThePage() {
        onAlignmentPageInHunan { page ->
            for (body in listOf("Sun", "Moon")) {
                alignmentSearch(page, body, StringResourceIds.text_align_middle)
                val list = openAlignmentList(page)
                val rows = list.findViewById<RecyclerView>(ViewIdConstants.list)
                val draft = EphemerisAlignment.snapshot!!.draftList
                assertEquals(body, draft.size, rows.adapter!!.itemCount)
                for ((row, cells) in draft.zip(rows.rowViews())) {
                    fun number(id: Int) = Regex("[0-9.]+").find(text(cells, id))!!.value.toDouble()
                    val time = Instant.ofEpochMilli(row[MapKeys.timeKey()] as Long).atZone(ZoneId.of("Asia/Shanghai"))
                    assertEquals(DateTimeFormatter.ofPattern("MMM d, yyyy\nh:mm a", Locale.US).format(time), text(cells, ViewIdConstants.text_datetime))
                    assertEquals(row[MapKeys.elevationKey()] as Double, number(ViewIdConstants.text_elevation), 0.51)
                    assertEquals(distanceFromTheScene(row), number(ViewIdConstants.text_distance), 0.1)
                    assertEquals(100 * row[MapKeys.visibilityKey()] as Double, number(ViewIdConstants.text_percentage), 0.051)
                    assertEquals(clearBehind(row), text(cells, ViewIdConstants.text_clear_behind))
                }
                // the 50% filter: the rows more than half visible, in their order
                list.filter("50%")
                val shown = EphemerisAlignment.snapshot!!.committedList!!
                assertEquals(body, draft.filter { it[MapKeys.visibilityKey()] as Double > 0.5 }, shown)
                assertEquals(body, shown.size, rows.adapter!!.itemCount)
                // a long press picks the third row shown
                rows.rowViews()[2].performLongClick()
                shadowOf(activity).receiveResult(list.intent, shadowOf(list).resultCode, shadowOf(list).resultIntent)
                shadowOf(Looper.getMainLooper()).idle()
                assertEquals(body, 2, EphemerisAlignment.lastAlignment)
                assertEquals(body, shown[2][MapKeys.timeKey()], CalendarController.currentTimeMillis())
                assertEquals(body, shown[2][MapKeys.latLngKey()], ShootState.targetCamera)
                // the page's long press clears the filter; the row picked is still the one selected
                page.findViewById<View>(ViewIdConstants.text_pages).performLongClick()
                assertEquals(body, draft.indexOf(shown[2]), EphemerisAlignment.lastAlignment)
            }
        }
    }

    /** The results list's visibility filter of the given percent, tapped. */
    private fun AlignmentListActivity.filter(percent: String) {
        val filters = findViewById<ViewGroup>(ViewIdConstants.filter_area_visibility)
        (0 until filters.childCount).map { filters.getChildAt(it) as TextView }.single { it.text == percent }.performClick()
        shadowOf(Looper.getMainLooper()).idle()
    }

    /**
     * After a Sun and a Moon search in Hunan, Next selects a row on the page and the results list's 50% filter keeps it
     * or drops it: kept, the page still shows that row (clock, altitude, distance, visible part) numbered among the rows
     * kept; dropped, the page shows the count only (the filter threw IndexOutOfBoundsException, or the page showed
     * another row, as the page's selection was not re-resolved against the filtered rows).
     */
    @Test
    fun alignmentListFilterKeepsThePagesRowSelectedOrLeavesTheCountOnly() {
        onAlignmentPageInHunan { page ->
            for (body in listOf("Sun", "Moon")) {
                alignmentSearch(page, body, StringResourceIds.text_align_middle)
                ShadowAlertDialog.getLatestAlertDialog().takeIf { it.isShowing }?.getButton(AlertDialog.BUTTON_POSITIVE)?.performClick()
                val draft = EphemerisAlignment.snapshot!!.draftList
                fun rowTexts() = listOf(ViewIdConstants.text_elevation, ViewIdConstants.text_value2, ViewIdConstants.text_visibility).map { text(page, it) }
                for (kept in listOf(true, false)) {
                    // Next until the page's row is one that the filter keeps (or drops)
                    var row: Map<String, Any?>
                    var steps = 0
                    do {
                        page.findViewById<View>(ViewIdConstants.next).performClick()
                        shadowOf(Looper.getMainLooper()).idle()
                        row = draft[EphemerisAlignment.lastAlignment]
                    } while ((row[MapKeys.visibilityKey()] as Double > 0.5) != kept && steps++ < draft.size)
                    assertEquals(body, kept, row[MapKeys.visibilityKey()] as Double > 0.5)
                    val shownTexts = rowTexts()
                    openAlignmentList(page).filter("50%")
                    val shown = EphemerisAlignment.snapshot!!.committedList!!
                    if (kept) {
                        assertEquals(body, shown.indexOf(row), EphemerisAlignment.lastAlignment)
                        assertEquals(body, row[MapKeys.timeKey()], CalendarController.currentTimeMillis())
                        assertEquals(body, shownTexts, rowTexts())
                        assertEquals(body, "${shown.indexOf(row) + 1} of ${shown.size}", text(page, ViewIdConstants.text_pages))
                    } else {
                        assertEquals(body, -1, EphemerisAlignment.lastAlignment)
                        assertEquals(body, MapFragment.formatResultCount(activity, shown.size).toString(), text(page, ViewIdConstants.text_pages))
                    }
                    // the page's long press clears the filter
                    page.findViewById<View>(ViewIdConstants.text_pages).performLongClick()
                }
            }
        }
    }

    /**
     * The results list's shares after a Sun and a Moon search in Hunan: SSV and CSV give each row's number, its date and
     * time in China time, its altitude, distance from the scene (by the test's own reckoning), visible part and clear
     * behind (they held no date, the time in milliseconds and no distance or visible part); after them, Next and
     * Previous on the page still step through the rows by their times.
     */
    @Test
    fun alignmentListSharesEachRowsDateTimeAndValuesAndThePageStillSteps() {
        onAlignmentPageInHunan { page ->
            for (body in listOf("Sun", "Moon")) {
                alignmentSearch(page, body, StringResourceIds.text_align_middle)
                val list = openAlignmentList(page)
                val rows = EphemerisAlignment.snapshot!!.committedList!!
                val (ssv, csv) = (0..1).map { type ->
                    list.onOptionsItemSelected(RoboMenuItem(ViewIdConstants.menu_share))
                    shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(type)
                    val sent = shadowOf(list).nextStartedActivity
                    (sent.getParcelableExtra<Intent>(Intent.EXTRA_INTENT) ?: sent).getStringExtra(Intent.EXTRA_TEXT)!!.trim().lines()
                }
                assertEquals(body, rows.size + 1, csv.size)
                for ((i, row) in rows.withIndex()) {
                    val fields = csv[i + 1].split(",")
                    assertEquals(body, fields.joinToString(" ").split(" "), ssv[i + 1].trim().split(Regex(" +")))
                    fun number(field: Int) = Regex("[0-9.]+").find(fields[field])!!.value.toDouble()
                    val time = Instant.ofEpochMilli(row[MapKeys.timeKey()] as Long).atZone(ZoneId.of("Asia/Shanghai"))
                    assertEquals(body, listOf("${i + 1}", DateTimeFormatter.ofPattern("M/d/yyyy", Locale.US).format(time), DateTimeFormatter.ofPattern("h:mm a", Locale.US).format(time)), fields.take(3))
                    assertEquals(body, row[MapKeys.elevationKey()] as Double, number(3), 0.051)
                    assertEquals(body, distanceFromTheScene(row), number(4), 0.1)
                    assertEquals(body, 100 * row[MapKeys.visibilityKey()] as Double, number(5), 0.051)
                    assertEquals(body, clearBehind(row), fields[6])
                }
                for ((button, step) in listOf(ViewIdConstants.next to 0, ViewIdConstants.next to 1, ViewIdConstants.previous to -1)) {
                    val before = EphemerisAlignment.lastAlignment
                    page.findViewById<View>(button).performClick()
                    shadowOf(Looper.getMainLooper()).idle()
                    if (step != 0) assertEquals(body, before + step, EphemerisAlignment.lastAlignment)
                    assertEquals(body, rows[EphemerisAlignment.lastAlignment][MapKeys.timeKey()], CalendarController.currentTimeMillis())
                }
            }
        }
    }

    /**
     * The alignment page, with a subscription for 200 days more, the scene pinned and locked and the subject height
     * tall; then any search stopped and the page left.
     */
    private fun onAlignmentPage(scene: LatLng2, height: Double, run: (View) -> Unit) {
        OrderStore.saveOrder(app, SkuInfo.findSku(app, "explorer")!!, "2026" + System.nanoTime(), System.currentTimeMillis() + 200 * 86400000L)
        ShootState.sceneTarget = scene
        ShootState.isSceneLock = true
        activity.setSubjectHeight(height)
        val page = page(EphemerisType.Alignment)
        try {
            run(page)
        } finally {
            page.findViewById<View>(ViewIdConstants.cancel).performClick()
            activity.modeController!!.show(EphemerisType.RiseAndSet)
            ShootState.isSceneLock = false
            activity.setSubjectHeight(0.0)
            EphemerisAlignment.filterVisibility = 0
        }
    }

    /** The alignment page's search on Android 15, which refuses the storage permission: it runs without asking for it. */
    @Test
    fun alignmentPageSearchRunsWithoutAskingForStorage() {
        // at sea (no elevation tile to fetch) the scene pinned 1 km north of the camera, 100 m tall
        ShootState.targetCamera = LatLng2(30.5, -40.5)
        onAlignmentPage(LatLng2(30.509, -40.5), 0.1) { page ->
            page.findViewById<View>(ViewIdConstants.tap_to_search).performClick()
            assertFalse(Manifest.permission.WRITE_EXTERNAL_STORAGE in shadowOf(activity).lastRequestedPermission.requestedPermissions)
            assertEquals(View.VISIBLE, page.findViewById<View>(ViewIdConstants.progress_view).visibility)
        }
    }

    /** The moon's azimuth and apparent altitude (degrees) at time, of its centre, or of its top for limb 1: the project's SAMPA library, at sea level. */
    private fun moon(at: LatLng2, time: Long, limb: Double): Pair<Double, Double> {
        val t = Instant.ofEpochMilli(time).atZone(ZoneOffset.UTC)
        val sky = SampaJNI().sampa(at.latitude, at.longitude, t.year, t.monthValue, t.dayOfMonth, t.hour, t.minute, t.second.toDouble(), 0.0, 0.0, 69.2, 0)
        return Pair(sky[1], sky[0] + limb * sky[5])
    }

    /** The alignment page at a scene in Hunan, the subject 250 m tall, 18 Apr 2026 (China time), maximum 6.0°, with flat elevation tiles round it. */
    private fun onAlignmentPageInHunan(run: (View) -> Unit) {
        val tiles = ElevationService.instance.getCacheDir()!!.apply { mkdirs() }
        // the search asks for the tiles 400 km round the scene: sea level all over (sparse files)
        for (north in 24..32) for (east in 108..116) RandomAccessFile(File(tiles, "N${north}E$east.hgt"), "rw").use { it.setLength(2884802) }
        CalendarController.setTimeZone(TimeZone.getTimeZone("Asia/Shanghai"), null, TimezoneSource.User)
        CalendarController.setTimeMillis(Instant.parse("2026-04-18T04:00:00Z").toEpochMilli())
        // the sight lines take the subject's height in metres
        onAlignmentPage(LatLng2(28.5, 112.5), 250.0, run)
    }

    /** The body and its position (a string id) picked by their names on the page, then the page's search run to its end. */
    private fun alignmentSearch(page: View, body: String, position: Int) {
        page.findViewById<View>(ViewIdConstants.alignment_target).performClick()
        val picker = ShadowAlertDialog.getLatestAlertDialog()
        for ((id, title) in listOf(ViewIdConstants.picker1 to body, ViewIdConstants.picker2 to app.getString(position)))
            picker.findViewById<ValuePickerView>(id).run { setSelectedItem(items.single { it.title == title }) }
        picker.dismiss()
        page.findViewById<View>(ViewIdConstants.tap_to_search).performClick()
        awaitMain { !EphemerisAlignment.isTaskRunning() }
    }

    /**
     * The alignment page's search as a new user runs it: flat elevation tiles round a scene in Hunan, the subject 250 m
     * tall, 18 Apr 2026 (China time), maximum 6.0°; the sun and the moon picked by their names, and once the moon's top.
     * Each row's time puts that body's centre (or top) on the line from the row's camera place over the subject's top,
     * by the test's own reckoning of the sun and the SAMPA library's of the moon (checked from 2° up, where the
     * refraction formulas agree), as it rises and as it sets.
     */
    @Test
    fun alignmentSearchFindsTheTimesTheSunOrTheMoonStandsOnTheLineFromTheCamera() {
        val scene = LatLng2(28.5, 112.5)
        onAlignmentPageInHunan { page ->
            for ((body, position, limb) in listOf(Triple("Sun", StringResourceIds.text_align_middle, 0.0),
                    Triple("Moon", StringResourceIds.text_align_middle, 0.0), Triple("Moon", StringResourceIds.text_align_top, 1.0))) {
                alignmentSearch(page, body, position)
                val rising = mutableSetOf<Boolean>()
                for (row in EphemerisAlignment.snapshot!!.committedList!!) {
                    val camera = row[MapKeys.latLngKey()] as LatLng2
                    val time = row[MapKeys.keyNames.timeKey] as Long
                    val (azimuth, altitude) = if (body == "Sun") sun(camera, time) else moon(camera, time, limb)
                    if (altitude < 2) continue
                    val line = DoubleArray(3).also { GeodesicCalculator.inverseWithElevation(camera, 0.0, scene, 250.0, it) }
                    assertEquals(body, line[1], azimuth, 0.05)
                    assertEquals(body, line[2], altitude, 0.05)
                    rising.add(azimuth < 180)
                }
                assertEquals(body, setOf(true, false), rising)
            }
        }
    }

    /**
     * The alignment page's results after a Sun search and a Moon search in Hunan: the disclaimer's Continue (asked once,
     * then the results are drawn at once) draws one circle per row on the map, the last search's only, at the row's
     * camera place, as wide as the body's radius spans at its altitude from that distance; Next, Next and Previous step
     * through the rows, set the clock to the row's time and show its altitude, its distance from the scene (in the
     * units' miles or km) and its visible part.
     */
    @Test
    fun alignmentResultsAreDrawnOnTheMapAndSteppedThroughOnThePage() {
        // the rows half visible or less left out
        EphemerisAlignment.filterVisibility = 50
        onAlignmentPageInHunan { page ->
            for (body in listOf("Sun", "Moon")) {
                alignmentSearch(page, body, StringResourceIds.text_align_middle)
                ShadowAlertDialog.getLatestAlertDialog().takeIf { it.isShowing }?.getButton(AlertDialog.BUTTON_POSITIVE)?.performClick()
                shadowOf(Looper.getMainLooper()).idle()
                val rows = EphemerisAlignment.snapshot!!.committedList!!
                val map = MainActivity.mapView as MapOverlay<*, *>
                val circles = mapCircles()
                assertEquals(body, rows.map { map.toMapObject(it[MapKeys.latLngKey()] as LatLng2) }, circles.map { it.center })
                for ((row, circle) in rows.zip(circles)) {
                    val altitude = Math.toRadians(row[MapKeys.elevationKey()] as Double)
                    val spread = row[MapKeys.distanceKey()] as Double * (tan(altitude + Math.toRadians(row[MapKeys.angleDeltaKey()] as Double)) - tan(altitude))
                    assertTrue(body, spread > 0)
                    assertEquals(body, spread, circle.radius, 1e-6)
                }
                var shown = -1
                for ((button, step) in listOf(ViewIdConstants.next to 0, ViewIdConstants.next to 1, ViewIdConstants.previous to -1)) {
                    page.findViewById<View>(button).performClick()
                    shadowOf(Looper.getMainLooper()).idle()
                    if (shown >= 0) assertEquals(body, shown + step, EphemerisAlignment.lastAlignment)
                    shown = EphemerisAlignment.lastAlignment
                    val row = rows[shown]
                    assertEquals(body, row[MapKeys.timeKey()] as Long, CalendarController.getCalendar().timeInMillis)
                    assertEquals(body, StringUtils.formatMaxElevation(row[MapKeys.elevationKey()] as Double).toString(), text(page, ViewIdConstants.text_elevation))
                    val (unit, perKm) = if (StringUtils.metric) "mi" to 1 / 1.609344 else "km" to 1.0
                    val distance = text(page, ViewIdConstants.text_value2)
                    assertEquals(body + " " + distance, row[MapKeys.distanceKey()] as Double / 1000 * perKm, distance.removeSuffix(unit).toDouble(), 0.005)
                    assertEquals(body, StringUtils.formatPercent(row[MapKeys.visibilityKey()] as Double, 1).toString(), text(page, ViewIdConstants.text_visibility))
                    val draft = EphemerisAlignment.snapshot!!.draftList
                    assertEquals(body, "${draft.indexOf(row) + 1} of ${draft.size}", text(page, ViewIdConstants.text_total_pages))
                }
            }
        }
    }

    /**
     * With the alignment page shown once its search has ended, the app asks the server's time a few times at most
     * (each answer redrew the page, which asked again: thousands a second). Parse is set up again to count them.
     */
    @Test
    fun alignmentPageAsksTheServerTimeAFewTimesOnly() {
        val asked = AtomicInteger()
        ParseReset.reset()
        Parse.initialize(Parse.Configuration.Builder(app).server(app.getString(R.string.parse_server_url))
            .applicationId(app.getString(R.string.parse_app_id)).clientKey(app.getString(R.string.parse_client_key))
            .clientBuilder(OkHttpClient.Builder().addInterceptor { chain ->
                if (chain.request().url.encodedPath.endsWith("/functions/serverTime")) asked.incrementAndGet()
                chain.proceed(chain.request())
            }).build())
        ShootState.targetCamera = LatLng2(30.5, -40.5)
        onAlignmentPage(LatLng2(30.509, -40.5), 0.1) { page ->
            page.findViewById<View>(ViewIdConstants.tap_to_search).performClick()
            awaitMain { !EphemerisAlignment.isTaskRunning() }
            awaitMain { asked.get() > 10 || backgroundWorkDone() }
            assertTrue(asked.toString(), asked.get() <= 3)
        }
    }

    /**
     * The alignment page's satellite search, in Hunan as above: the satellite picked on the satellite pass page (the
     * ISS's elements of SatellitePagesTest moved to the scene day, their node turned so that it passes over in the orbit
     * searched), then picked as the page's target. Each row's time puts the satellite, seen from the row's camera place
     * (the app's SGP4), on the line from there over the subject's top; Continue draws each row's circle there, Next and
     * Previous set the clock to the row's time, and the results list shows the rows.
     */
    @Test
    fun satelliteAlignmentSearchFindsTheTimesTheSatelliteStandsOnTheLineAndShowsThem() {
        storage.TleFiles.write(app, "ISS (ZARYA)\n1 25544U 98067A   26108.16666667  .00009878  00000-0  18200-3 0  5082\n" +
            "2 25544  51.6498 240.0000 0003572  55.9686 274.8005 15.49815350868473\n", SatelliteManager.getGroup())
        page(EphemerisType.SatellitePass).findViewById<View>(ViewIdConstants.text_satellite).performClick()
        val satellites = shadowOf(activity).nextStartedActivityForResult.intent
        val list = Robolectric.buildActivity(SatellitesListActivity::class.java, satellites).setup().get()
        awaitMain { !SatelliteManager.isLoading }
        list.findViewById<RecyclerView>(ViewIdConstants.list).rowViews()[0].performLongClick()
        shadowOf(activity).receiveResult(satellites, shadowOf(list).resultCode, shadowOf(list).resultIntent)
        onAlignmentPageInHunan { page ->
            alignmentSearch(page, "Satellite", StringResourceIds.text_align_middle)
            val rows = EphemerisAlignment.snapshot!!.committedList!!
            assertTrue(rows.isNotEmpty())
            val cameras = rows.map { it[MapKeys.latLngKey()] as LatLng2 }
            for ((row, camera) in rows.zip(cameras)) {
                val sky = SatelliteManager.getSatPositionAt(o4.GeoLocation(camera.latitude, camera.longitude, 0.0), row[MapKeys.keyNames.timeKey] as Long)
                val line = DoubleArray(3).also { GeodesicCalculator.inverseWithElevation(camera, 0.0, LatLng2(28.5, 112.5), 250.0, it) }
                assertEquals(line[1], Math.toDegrees(sky.azimuthRadians), 0.05)
                assertEquals(line[2], Math.toDegrees(sky.altitudeRadians), 0.05)
            }
            ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick()
            shadowOf(Looper.getMainLooper()).idle()
            val overlay = MainActivity.mapView as MapOverlay<*, *>
            assertEquals(cameras.map { overlay.toMapObject(it) }, mapCircles().map { it.center })
            for ((button, index) in listOf(ViewIdConstants.next to 0, ViewIdConstants.next to 1, ViewIdConstants.previous to 0)) {
                page.findViewById<View>(button).performClick()
                assertEquals(rows[index][MapKeys.keyNames.timeKey], CalendarController.currentTimeMillis())
            }
            val shown = openAlignmentList(page).findViewById<RecyclerView>(ViewIdConstants.list).rowViews()
            // the first at 04:38:30 UTC, 1.1° up
            assertEquals("Apr 18, 2026\n12:38 PM" to "1°", shown[0].let { text(it, ViewIdConstants.text_datetime) to text(it, ViewIdConstants.text_elevation) })
            assertEquals(rows.size, shown.size)
        }
    }

    @Test
    fun landmarkEditorShowsAndTakesTheHeightInTheListsUnit() {
        storedLandmark("Bell Tower " + System.nanoTime())
        val list = openList(searchedLandmarkPage(), ViewIdConstants.row1, LandmarkListActivity::class.java)
        val rows = list.findViewById<ListView>(ViewIdConstants.list)
        fun title() = rows.adapter.getView(0, null, rows).findViewById<TextView>(android.R.id.text1).text.toString()
        // the list shows 30 m in feet; its tag opens the editor with the same height
        assertTrue(title().endsWith(": 98.4ft"))
        rows.adapter.getView(0, null, rows).findViewById<View>(ViewIdConstants.tag2).performClick()
        val editor = ShadowAlertDialog.getLatestAlertDialog()
        val height = editor.findViewById<EditText>(R.id.view_landmark_height)
        assertEquals("98.4ft", height.text.toString())
        // a number typed is in the same unit
        height.setText("160")
        editor.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(title().endsWith(": 160ft"))
    }

    @Test
    fun hotspotSearchStartsOnTheMapThePageAsksFor() {
        othersShotTheScene()
        val page = page(EphemerisType.Hotspot)
        assertEquals(app.getString(StringResourceIds.message_change_map_for_heatmap), text(page, ViewIdConstants.tap_to_search))
        // the drawer's map item: Baidu's map, which draws the hotspots' heat map
        activity.showMapProviderChooser()
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1)
        awaitMain { text(page, ViewIdConstants.tap_to_search).contains(app.getString(R.string.text_hotspot_single).replace("{0}", "1")) }
    }

    @Test
    fun originalIsOpenedAndItsTitleChanged() {
        val original = Original().apply { name = "Old Mill" }
        MainActivity.currentOriginal = original
        val editor = Robolectric.buildActivity(OriginalActivity::class.java,
            Intent().setClassName(app, OriginalActivity::class.java.name)).setup().get()
        assertEquals("Old Mill", editor.findViewById<EditText>(R.id.edit_title).text.toString())

        editor.findViewById<EditText>(R.id.edit_title).setText("Water Mill")
        // leaving with the title changed asks to save it
        editor.onBackPressed()
        val ask = ShadowAlertDialog.getLatestAlertDialog()
        assertEquals(app.getString(R.string.title_save), shadowOf(ask).title)
        ask.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("Water Mill", original.name)
        assertTrue(editor.isFinishing)
    }

    /** A picture picked from the gallery that the media store keeps no file for is refused with a message; the editor goes on. */
    @Test
    fun originalRefusesAPickedPictureWithoutAFile() {
        Robolectric.buildContentProvider(MediaStoreWithoutFiles::class.java).create("media")
        MainActivity.currentOriginal = Original().apply { name = "Old Mill" }
        val editor = Robolectric.buildActivity(OriginalActivity::class.java,
            Intent().setClassName(app, OriginalActivity::class.java.name)).setup().get()
        shadowOf(app).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_EXTERNAL_STORAGE)
        editor.findViewById<View>(R.id.button_add_picture).performClick()
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1)
        val picker = shadowOf(editor).nextStartedActivityForResult
        shadowOf(editor).receiveResult(picker.intent, Activity.RESULT_OK, Intent().setData(Uri.parse("content://media/external/images/media/7")))
        shadowOf(Looper.getMainLooper()).idle()
        fun texts(view: View): List<String> = if (view is ViewGroup) (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
            else listOfNotNull((view as? TextView)?.text?.toString())
        assertTrue(texts(editor.window.decorView).contains(app.getString(R.string.message_failed_to_load_not_exist)))
        assertEquals(0, editor.findViewById<ViewGroup>(R.id.layout_pictures).childCount)
    }

    companion object {
        @BeforeClass
        @JvmStatic
        fun startParseServer() {
            val script = File("stubs/parse-server/start.sh").absoluteFile
            val process = ProcessBuilder("bash", script.path).redirectErrorStream(true).redirectOutput(File("target/parse-server-start.log")).start()
            check(process.waitFor(300, TimeUnit.SECONDS) && process.exitValue() == 0) { "parse-server did not start" }
        }
    }
}

/** The media store, answering no row: a picture it keeps no file for. */
class MediaStoreWithoutFiles : ContentProvider() {
    override fun onCreate() = true
    override fun query(uri: Uri, projection: Array<String>?, selection: String?, selectionArgs: Array<String>?, sortOrder: String?) = MatrixCursor(projection)
    override fun getType(uri: Uri): String? = null
    override fun insert(uri: Uri, values: ContentValues?): Uri? = null
    override fun delete(uri: Uri, selection: String?, selectionArgs: Array<String>?) = 0
    override fun update(uri: Uri, values: ContentValues?, selection: String?, selectionArgs: Array<String>?) = 0
}
