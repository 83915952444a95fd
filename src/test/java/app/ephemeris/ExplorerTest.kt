package app.ephemeris

import android.Manifest
import android.app.Activity
import android.app.AlertDialog
import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.preference.PreferenceManager
import android.view.ActionMode
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ListView
import android.widget.TextView
import app.billing.SubscriptionManager
import app.geo.LatLng2
import app.overlay.ShootState
import app.velnotra.data.PlanRepository
import com.dorvodor.photographertools.common.HotspotActivity
import com.dorvodor.photographertools.common.MainActivity
import com.dorvodor.photographertools.common.OriginalActivity
import com.dorvodor.photographertools.common.R
import com.dorvodor.photographertools.common.StringResourceIds
import com.dorvodor.photographertools.common.ViewIdConstants
import com.dorvodor.photographertools.common.list.ItemListActivity
import com.dorvodor.photographertools.common.list.LandmarkListActivity
import com.dorvodor.photographertools.common.list.LocationListActivity
import com.dorvodor.photographertools.common.list.PendingLandmarkListActivity
import com.dorvodor.photographertools.common.list.PendingLocationListActivity
import com.parse.ParseObject
import com.parse.ParseQuery
import com.parse.ParseReset
import com.parse.ParseUser
import com.solriza.photo.entity.CameraLocation
import com.solriza.photo.entity.Landmark
import com.solriza.photo.entity.Original
import org.junit.After
import org.junit.Assert.assertEquals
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
import java.io.File
import java.net.HttpURLConnection
import java.net.URL
import java.util.concurrent.TimeUnit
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
        NearbyLandmarkCache.selectedLandmark = null
        NearbyLandmarkCache.cameraLocations = null
        MainActivity.setMagneticMode(-1)
        ShootState.targetCamera = null
        ParseReset.reset()
    }

    /** Runs the main thread's tasks until done() holds, waiting for those that other threads post. */
    private fun awaitMain(done: () -> Boolean) {
        val looper = Shadow.extract<ShadowPausedLooper>(Looper.getMainLooper())
        val deadline = System.nanoTime() + TimeUnit.SECONDS.toNanos(20)
        while (!done()) {
            check(System.nanoTime() < deadline) { "timed out" }
            looper.idle()
            if (!done()) looper.poll(100)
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

        val page = searchedLandmarkPage()
        assertEquals(MapFragment.landmarkCountLabel(app, 1).toString(), text(page, ViewIdConstants.row1))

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

    @Test
    fun hotspotIsEditedAndSavedWithTwoPictures() {
        // three other photographers shot the same scene from the same place
        for (other in listOf(newUser(), newUser(), newUser())) {
            masterCall("POST", "classes/PlanHotspot", """{"user":{"__type":"Pointer","className":"_User","objectId":"${other.objectId}"},
                "camera_location":{"__type":"GeoPoint","latitude":${place.latitude},"longitude":${place.longitude}},
                "scene_location_lat":${place.latitude + 0.01},"scene_location_lng":${place.longitude},"angle_of_view":50}""")
        }
        user = newUser()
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
