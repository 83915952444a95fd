package com.dorvodor.photographertools.common

import android.app.Activity
import android.app.AlertDialog
import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.os.SystemClock
import android.preference.PreferenceManager
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import android.widget.ListView
import android.widget.TextView
import androidx.appcompat.widget.ActionBarContextView
import androidx.appcompat.widget.ActionMenuView
import app.billing.SubscriptionManager
import app.common.FileUtils
import app.minezo.MapOverlay
import app.parse.AccountsTest
import app.parse.MarkerPageCollector
import app.parse.PointCache
import app.parse.RegionLoadTask
import app.overlay.ShootState
import app.ephemeris.PlanSettings
import app.geo.LatLng2
import app.velnotra.data.PlanRepository
import com.dorvodor.photographertools.common.list.ItemListActivity
import com.dorvodor.photographertools.common.list.MarkerListActivity
import com.dorvodor.photographertools.common.list.PlanListActivity
import com.dorvodor.photographertools.common.list.TagListActivity
import com.mikepenz.materialdrawer.util.getPosition
import com.parse.ParseUser
import com.solriza.photo.entity.Marker
import com.solriza.photo.entity.Plan
import com.tencent.tencentmap.mapsdk.maps.TencentMap
import com.tencent.tencentmap.mapsdk.maps.model.LatLng
import com.tencent.tencentmap.mapsdk.maps.model.Polygon
import com.tencent.tencentmap.mapsdk.maps.model.Polyline
import java.io.File
import me.gujun.android.taggroup.TagGroup
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Before
import androidx.core.content.FileProvider
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.android.controller.ActivityController
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowPausedAsyncTask
import standin.MapServicesServer
import com.tencent.tencentmap.mapsdk.maps.model.Marker as MapMarker

/**
 * The user's markers, tags and plans on the main screen, and the place search of its toolbar. The Tencent map
 * (the China edition's default) starts at Tiananmen, zoom 11.
 */
@RunWith(RobolectricTestRunner::class)
class MarkersTest {
    private val app = RuntimeEnvironment.getApplication()

    /** The main screens a test started: closed after it, so their clocks stop ticking into the next tests. */
    private val started = ArrayList<ActivityController<*>>()

    @Before
    fun setUp() {
        // AsyncTasks (the markers of the view, the place search) run at once; their results come through the main looper.
        ShadowPausedAsyncTask.overrideExecutor { it.run() }
        clearFileProviderCache()
    }

    @After
    fun tearDown() {
        started.forEach { it.pause().stop().destroy() }
        MainActivity.setGpsMode(-1)
        if (ParseUser.getCurrentUser() != null) ParseUser.logOut()
        clearFileProviderCache()
    }

    /** FileProvider keeps the storage folders it first saw, and each test has its own. */
    private fun clearFileProviderCache() =
        (FileProvider::class.java.getDeclaredField("sCache").apply { isAccessible = true }.get(null) as MutableMap<*, *>).clear()

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    private fun mainScreen(): MainActivity {
        PreferenceManager.getDefaultSharedPreferences(app).edit().putInt("showPrivacy", 353).commit()
        val main = Robolectric.buildActivity(com.dorvodor.photographertoolschina.MainActivity::class.java).setup().also { started.add(it) }.get()
        idle()
        return main
    }

    private fun tencentMap(main: Activity) = (main.findViewById<ViewGroup>(R.id.map).getChildAt(0) as com.tencent.tencentmap.mapsdk.maps.MapView).map

    /** What the map SDK tells the app's listener of a tap or long press (the stand-in keeps the listener). */
    private fun <T> listener(map: TencentMap, name: String): T {
        @Suppress("UNCHECKED_CAST")
        return TencentMap::class.java.getDeclaredField(name).apply { isAccessible = true }.get(map) as T
    }

    private fun mapMarkers(main: Activity) = tencentMap(main).overlays.filterIsInstance<MapMarker>()

    private fun marker(name: String, lat: Double, lng: Double, tags: String? = null) =
        Marker().withName(name).also { it.setLatLngW(lat, lng); it.tags = tags }

    /** Opens the activity that main started last, as the system would. */
    private fun <A : Activity> next(from: Activity, type: Class<A>): A =
        Robolectric.buildActivity(type, shadowOf(from).nextStartedActivity).setup().get()

    /** Saves in the marker editor with the name (when given) and the description. */
    private fun editAndSave(editor: MarkerActivity, name: String?, description: String?) {
        name?.let { editor.findViewById<EditText>(R.id.marker_name).setText(it) }
        description?.let { editor.findViewById<EditText>(R.id.marker_description).setText(it) }
        editor.findViewById<Button>(R.id.marker_save).performClick()
        idle()
    }

    @Test
    fun storedMarkersShowOnTheMapAndATapOpensOne() {
        PlanRepository.saveMarkers(listOf(marker("Tiananmen", 39.9087, 116.3975), marker("Drum Tower", 39.9404, 116.3894),
            marker("The Bund", 31.2400, 121.4900)))
        val main = mainScreen()
        // the two in view, not the one in Shanghai
        assertEquals(setOf("Tiananmen", "Drum Tower"), mapMarkers(main).map { it.title }.toSet())

        val tap = listener<TencentMap.OnMarkerClickListener>(tencentMap(main), "markerClickListener")
        tap.onMarkerClick(mapMarkers(main).single { it.title == "Drum Tower" })
        val editor = next(main, MarkerActivity::class.java)
        assertEquals("Drum Tower", editor.findViewById<EditText>(R.id.marker_name).text.toString())
        // the marker as kept, so the editor saves it on this device
        editAndSave(editor, "Drum Tower of Beijing", null)
        assertEquals(setOf("Drum Tower of Beijing", "Tiananmen", "The Bund"), PlanRepository.findAllMarkers().map { it.name }.toSet())
    }

    @Test
    fun markerShapesShowOnTheMapTracksAsLinesAndADrawnPolygonAsAPolygonAlsoAfterARestart() {
        val dir = File(app.filesDir, "import").apply { mkdirs() }
        File(dir, "walk.gpx").writeText("""<gpx version="1.1" xmlns="http://www.topografix.com/GPX/1/1"><trk><name>Walk</name>
            <trkseg><trkpt lat="39.90" lon="116.39"/><trkpt lat="39.92" lon="116.40"/><trkpt lat="39.91" lon="116.42"/></trkseg></trk></gpx>""")
        File(dir, "trail.kml").writeText("""<kml xmlns="http://www.opengis.net/kml/2.2"><Placemark><name>Trail</name>
            <LineString><coordinates>116.38,39.93 116.40,39.94 116.41,39.92</coordinates></LineString></Placemark></kml>""")
        // a polygon as a KML file's import keeps it
        PlanRepository.saveMarker(marker("Square", 39.905, 116.397).also { it.model = "kml_polygon 4 116.39,39.90 116.40,39.90 116.40,39.91" })
        var main = mainScreen()
        for (name in listOf("walk.gpx", "trail.kml")) started.last().newIntent(Intent(Intent.ACTION_VIEW, Uri.fromFile(File(dir, name))))
        idle()
        fun shapes() = tencentMap(main).overlays.let { drawn -> drawn.filterIsInstance<Polyline>().map { it.points.size } to drawn.filterIsInstance<Polygon>().map { it.points.size } }
        assertEquals(listOf(3, 3) to listOf(3), shapes())
        // a restart: the store read anew from its file, a new main screen
        PlanRepository.getBoxStore()!!.close()
        PlanRepository.initObjectBox(app)
        main = mainScreen()
        assertEquals(listOf(3, 3) to listOf(3), shapes())
    }

    /** The marker list, its rows loaded (the lists' distance filter, kept across screens, off). */
    private fun markerList(main: MainActivity): MarkerListActivity {
        ItemListActivity.setDistanceLimit(0)
        main.openMarkerList()
        val list = next(main, MarkerListActivity::class.java)
        // the list's filter reload (a timer) would load the same markers anew: it is not waited for
        ItemListActivity.refreshTimer?.cancel()
        idle()
        return list
    }

    private fun row(list: Activity, name: String) = list.findViewById<ListView>(ViewIdConstants.list).let { rows ->
        (0 until rows.adapter.count).single { (rows.adapter.getItem(it) as Marker).name == name } }

    /** Drags the joystick from its middle by (dx, dy) pixels and lets go (or the gesture ends with last). */
    private fun drag(joystick: View, dx: Float, dy: Float, last: Int = MotionEvent.ACTION_UP) {
        for ((action, f) in listOf(MotionEvent.ACTION_DOWN to 0f, MotionEvent.ACTION_MOVE to 1f, last to 1f)) {
            val now = SystemClock.uptimeMillis()
            MotionEvent.obtain(now, now, action, joystick.width / 2f + dx * f, joystick.height / 2f + dy * f, 0).also { joystick.dispatchTouchEvent(it) }.recycle()
        }
    }

    /** The marker editor opened by a tap on the marker's pin, its Edit location: the map's joystick and shape buttons show for it. */
    private fun editLocation(main: MainActivity, name: String) {
        listener<TencentMap.OnMarkerClickListener>(tencentMap(main), "markerClickListener").onMarkerClick(mapMarkers(main).single { it.title == name })
        val started = shadowOf(main).peekNextStartedActivityForResult()
        val editor = next(main, MarkerActivity::class.java)
        editor.findViewById<View>(R.id.button_edit_location).performClick()
        shadowOf(main).receiveResult(started.intent, shadowOf(editor).resultCode, null)
        idle()
    }

    /** Signed in, with the 3D-model subscription (set here, as a purchase would): the shape buttons show. */
    private fun signInWithTheSubscription() {
        AccountsTest.startParseServer()
        ParseUser().apply { username = "markers" + System.nanoTime(); setPassword("secret-1") }.signUp()
        MainActivity.setGpsMode(SubscriptionManager.secondaryKey)
    }

    @Test
    fun aRenamedAndAMovedMarkerLeaveTheMapWhenDeletedFromTheMarkerList() {
        PlanRepository.saveMarkers(listOf(marker("Drum Tower", 39.9404, 116.3894), marker("Bell Tower", 39.9418, 116.3893)))
        val main = mainScreen()
        // the Bell Tower moved with the joystick
        editLocation(main, "Bell Tower")
        drag(main.findViewById(R.id.button_fab_move_direction), 0f, -40f)
        main.onBackPressed()
        idle()
        assertTrue(PlanRepository.findAllMarkers().single { it.name == "Bell Tower" }.lat > 39.9418)
        // the Drum Tower renamed in the editor that its row in the marker list opens
        val list = markerList(main)
        val rows = list.findViewById<ListView>(ViewIdConstants.list)
        rows.performItemClick(null, row(list, "Drum Tower"), 0)
        editAndSave(next(list, MarkerActivity::class.java), "Drum Tower of Beijing", null)
        // both picked in the list and deleted
        for (name in listOf("Drum Tower of Beijing", "Bell Tower")) row(list, name).let { rows.onItemLongClickListener.onItemLongClick(rows, null, it, rows.adapter.getItemId(it)) }
        actionModeItem(list, ViewIdConstants.menu_delete)
        // the Delete button of two markers' question is held back for 2 s
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(2))
        org.robolectric.shadows.ShadowDialog.getShownDialogs().filterIsInstance<AlertDialog>().last { shadowOf(it).title == app.getString(R.string.title_delete) }
            .getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        idle()
        assertEquals(emptyList<Marker>(), PlanRepository.findAllMarkers())
        assertEquals(emptyList<String>(), mapMarkers(main).map { it.title })
        assertEquals(emptyList<Marker>(), MainActivity.mapView!!.markers)
    }

    @Test
    fun aJoystickDragCancelledByTheParentPutsTheIconBack() {
        PlanRepository.saveMarkers(listOf(marker("Bell Tower", 39.9418, 116.3893)))
        val main = mainScreen()
        editLocation(main, "Bell Tower")
        val joystick = main.findViewById<View>(R.id.button_fab_move_direction)
        fun iconTop() = (joystick.background as android.graphics.drawable.LayerDrawable).let { it.getLayerInsetTop(it.numberOfLayers - 1) }
        val centred = iconTop()
        drag(joystick, 0f, -40f, MotionEvent.ACTION_CANCEL)
        // the icon is back in the middle
        assertEquals(centred, iconTop())
    }

    @Test
    fun shapesDrawnInTheEditorStayWhereTheyWereDrawnAlsoAfterARestartAndAReopening() {
        PlanRepository.saveMarkers(listOf(marker("Drum Tower", 39.9404, 116.3894), marker("Bell Tower", 39.9418, 116.3893)))
        signInWithTheSubscription()
        var main = mainScreen()
        // from each pin, a point there and one 60 px east: a polygon at the Drum Tower, a line at the Bell Tower
        for ((name, shape) in listOf("Drum Tower" to R.id.button_fab_polygon, "Bell Tower" to R.id.button_fab_polyline)) {
            editLocation(main, name)
            main.findViewById<View>(shape).performClick()
            main.findViewById<View>(R.id.button_fab_add).performClick()
            drag(main.findViewById(R.id.button_fab_move_direction), 60f, 0f)
            main.findViewById<View>(R.id.button_fab_add).performClick()
            main.onBackPressed()
            idle()
        }
        // each shape, the only one of its kind on the map, starts at its marker's pin
        fun assertTheShapesStartAtThePins() = tencentMap(main).overlays.let { drawn ->
            for ((name, start) in listOf("Drum Tower" to drawn.filterIsInstance<Polygon>().single().points[0], "Bell Tower" to drawn.filterIsInstance<Polyline>().single().points[0])) {
                val pin = mapMarkers(main).single { it.title == name }.position
                assertEquals(pin.latitude, start.latitude, 1e-5)
                assertEquals(pin.longitude, start.longitude, 1e-5)
            }
        }
        assertTheShapesStartAtThePins()
        // a restart: the store read anew from its file, a new main screen
        PlanRepository.getBoxStore()!!.close()
        PlanRepository.initObjectBox(app)
        main = mainScreen()
        assertTheShapesStartAtThePins()
        // each opened in the editor and closed again unchanged
        for (name in listOf("Drum Tower", "Bell Tower")) {
            editLocation(main, name)
            main.onBackPressed()
            idle()
        }
        assertTheShapesStartAtThePins()
    }

    @Test
    fun aStoredPolygonReopensInTheShapeEditorWithItsPoints() {
        PlanRepository.saveMarker(marker("Square", 39.905, 116.397).also { it.model = "kml_polygon 4 116.39,39.90 116.40,39.90 116.40,39.91" })
        signInWithTheSubscription()
        val main = mainScreen()
        editLocation(main, "Square")
        // its three points' numbered pins
        assertEquals(3, (MainActivity.mapView as MapOverlay<*, *>).pendingMarkers.size)
        // back keeps the shape
        main.onBackPressed()
        idle()
        assertEquals(listOf(3), tencentMap(main).overlays.filterIsInstance<Polygon>().map { it.points.size })
        assertTrue(PlanRepository.findAllMarkers().single().isKmlPolygon)
    }

    @Test
    fun aLongPressOnTheMapAddsAMarkerThere() {
        val main = mainScreen()
        listener<TencentMap.OnMapLongClickListener>(tencentMap(main), "longClickListener").onMapLongClick(LatLng(39.95, 116.30))
        val editor = next(main, MarkerActivity::class.java)
        assertEquals(app.getString(R.string.title_add_marker), editor.title)
        editAndSave(editor, "Summer Palace gate", null)

        val saved = PlanRepository.findAllMarkers().single()
        assertEquals("Summer Palace gate", saved.name)
        // where it was pressed, in the map's (shifted) coordinates
        assertEquals(39.95, saved.lat, 1e-5)
        assertEquals(116.30, saved.lng, 1e-5)
        assertEquals(listOf("Summer Palace gate"), mapMarkers(main).map { it.title })
    }

    @Test
    fun twoEditsOfOneMarkerBothStay() {
        // out of the map's view: the marker list's own object is what the editor saves
        PlanRepository.saveMarker(marker("Yu Garden", 31.2272, 121.4921))
        val main = mainScreen()
        // the lists' distance filter (kept across screens, other tests set it) off
        ItemListActivity.setDistanceLimit(0)
        main.openMarkerList()
        val list = next(main, MarkerListActivity::class.java)
        // the list's filter reload (a timer) would load the same markers anew: it is not waited for
        ItemListActivity.refreshTimer?.cancel()
        idle()
        val rows = list.findViewById<ListView>(ViewIdConstants.list)
        fun editRow(name: String?, description: String?) {
            rows.performItemClick(null, 0, rows.adapter.getItemId(0))
            editAndSave(next(list, MarkerActivity::class.java), name, description)
        }
        editRow(null, "classical garden")
        editRow("Yuyuan Garden", null)

        val saved = PlanRepository.findAllMarkers().single()
        assertEquals("Yuyuan Garden", saved.name)
        assertEquals("classical garden", saved.desc)
    }

    @Test
    fun tagListShowsItsTagsAndTheDrawersAddTagsTagsTheMarkersOnTheMap() {
        PlanRepository.saveMarkers(listOf(marker("Tiananmen", 39.9087, 116.3975, "square\nnight"),
            marker("Drum Tower", 39.9404, 116.3894, "night")))
        val main = mainScreen()

        main.openTagList()
        val tagList = next(main, TagListActivity::class.java)
        val tags = tagList.findViewById<ListView>(ViewIdConstants.list)
        tags.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        tags.layout(0, 0, 1080, 1920)
        assertEquals(listOf("night", "square"), (0 until tags.childCount).map { tags.getChildAt(it).findViewById<TextView>(android.R.id.text1).text.toString() })
        // both tags shared: Tiananmen, which carries both, goes once
        for (i in 0..1) tags.onItemLongClickListener.onItemLongClick(tags, null, i, tags.adapter.getItemId(i))
        actionModeItem(tagList, ViewIdConstants.menu_share)
        assertEquals("Share 2 markers", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).title)
        ShadowAlertDialog.getLatestAlertDialog().dismiss()

        // the drawer's "+" of the tags: the tag editor hands its tags back to the main screen
        val slider = main.actionBarHelper.getDrawer()!!
        slider.recyclerView.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(8000, View.MeasureSpec.EXACTLY))
        slider.recyclerView.layout(0, 0, 1080, 8000)
        slider.recyclerView.findViewHolderForAdapterPosition(slider.getPosition(13L))!!.itemView
            .findViewById<View>(ViewIdConstants.material_drawer_menu_icon).performClick()
        val started = shadowOf(main).peekNextStartedActivityForResult()
        assertEquals(6001, started.requestCode)
        val editor = next(main, TagsActivity::class.java)
        editor.findViewById<TagGroup>(R.id.edit_tags).setTags("sunset")
        shadowOf(editor).clickMenuItem(ViewIdConstants.menu_done)
        shadowOf(main).receiveResult(started.intent, Activity.RESULT_OK, shadowOf(editor).resultIntent)

        assertEquals(setOf("Tiananmen", "Drum Tower"), PlanRepository.findMarkersByTag("sunset").map { it.name }.toSet())
        assertEquals(listOf("square", "night", "sunset"), PlanRepository.findMarkersByTag("square").single().tagArray.toList())
    }

    /** Taps the item of the list's action mode (most sit in its overflow). */
    private fun actionModeItem(activity: Activity, id: Int) {
        fun find(view: View): ActionMenuView? = if (view is ActionMenuView && view.parent is ActionBarContextView) view
            else (view as? ViewGroup)?.let { group -> (0 until group.childCount).firstNotNullOfOrNull { find(group.getChildAt(it)) } }
        find(activity.window.decorView)!!.menu.performIdentifierAction(id, 0)
        idle()
    }

    @Test
    fun aPlanIsRenamedSharedAndDeletedInThePlanListAndOnePickedOpens() {
        for (title in listOf("Milky Way", "Sunrise", "Eclipse")) PlanRepository.savePlanDirectly(Plan().apply { displayTitle = title })
        val main = mainScreen()
        main.openPlanList()
        val list = next(main, PlanListActivity::class.java)
        val rows = list.findViewById<ListView>(ViewIdConstants.list)
        rows.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        rows.layout(0, 0, 1080, 1920)
        assertEquals(setOf("Milky Way", "Sunrise", "Eclipse"), (0 until rows.childCount).map { rows.getChildAt(it).findViewById<TextView>(android.R.id.text1).text.toString() }.toSet())
        fun select(title: String) {
            val position = (0 until rows.adapter.count).single { (rows.adapter.getItem(it) as Plan).displayTitle == title }
            rows.onItemLongClickListener.onItemLongClick(rows, null, position, rows.adapter.getItemId(position))
            idle()
        }

        select("Sunrise")
        actionModeItem(list, ViewIdConstants.menu_rename)
        val rename = ShadowAlertDialog.getLatestAlertDialog()
        rename.findViewById<EditText>(R.id.inputFileName).setText("Sunrise at Huangshan")
        rename.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        idle()
        assertNull(PlanRepository.findPlanByTitle("Sunrise"))
        assertNotNull(PlanRepository.findPlanByTitle("Sunrise at Huangshan"))

        select("Milky Way")
        actionModeItem(list, ViewIdConstants.menu_share)
        assertNotNull(FileUtils.readTextFromFolder(list, "PFT/share", "Milky Way", ".pft"))
        assertEquals(Intent.ACTION_CHOOSER, shadowOf(list).nextStartedActivity.action)
        actionModeItem(list, ViewIdConstants.menu_done)

        PlanRepository.savePlanDirectly(Plan().apply { setParentPlan(PlanRepository.findPlanByTitle("Eclipse")!!) })
        select("Eclipse")
        actionModeItem(list, ViewIdConstants.menu_delete)
        (org.robolectric.shadows.ShadowDialog.getLatestDialog() as AlertDialog).getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        idle()
        assertNull(PlanRepository.findPlanByTitle("Eclipse"))
        assertEquals(2, rows.adapter.count)
        // its task goes with it
        assertEquals(2, PlanRepository.findAllPlans().size)

        // a tap opens the plan on the main screen (request 1007)
        val position = (0 until rows.adapter.count).single { (rows.adapter.getItem(it) as Plan).displayTitle == "Milky Way" }
        rows.performItemClick(null, position, rows.adapter.getItemId(position))
        shadowOf(main).receiveResult(Intent(main, PlanListActivity::class.java), Activity.RESULT_OK, shadowOf(list).resultIntent)
        assertEquals("Milky Way", main.title)
    }

    @Test
    fun aPlanLinkOpensItsPlanAndABadValueIsSkipped() {
        PreferenceManager.getDefaultSharedPreferences(app).edit().putInt("showPrivacy", 353).commit()
        fun open(link: String): MainActivity {
            val intent = Intent(Intent.ACTION_VIEW, Uri.parse(link)).setPackage(app.packageName)
            val info = app.packageManager.queryIntentActivities(intent, 0).single().activityInfo
            intent.setClassName(info.packageName, info.name)
            return Robolectric.buildActivity(com.dorvodor.photographertoolschina.MainActivity::class.java, intent).setup().also { started.add(it) }.get().also { idle() }
        }
        val main = open("velnotra://nm=Sunset%20at%20the%20Bund&pc=31.2400,121.4900&ps=31.2397,121.4998&ci=300")
        assertEquals("Sunset at the Bund", main.title)
        assertEquals(31.24, ShootState.targetCamera!!.latitude, 1e-6)
        assertEquals(121.4998, ShootState.sceneTarget!!.longitude, 1e-6)
        // with no map view (ml) in the link, the map centres on the camera
        assertEquals(31.24, MainActivity.mapView.center!!.latitude, 1e-4)
        assertEquals(121.49, MainActivity.mapView.center!!.longitude, 1e-4)
        // the link's marker stands at the camera
        assertEquals(31.24, mapMarkers(main).single().position.latitude, 0.01)

        // a place that is neither coordinates nor a grid square is left out
        assertEquals("Drum Tower", open("velnotra://nm=Drum%20Tower&pc=north").title)
        // a title with a bare percent sign is kept as given
        assertEquals("Moon 50%", open("velnotra://nm=Moon 50%&pc=31.2400,121.4900").title)
    }

    @Test
    fun serverMarkersOfTheTilesAroundComeTogetherOnceAllTilesAreIn() {
        mainScreen()
        // each one-degree tile of the ground layer's reach already holds one server marker
        val center = LatLng2(39.9042, 116.4074)
        val distance = PlanSettings.getHeightLimit(true)
        val region = MapProviders.getBoundsFromCenter(center, distance.toDouble())
        val cache = MainActivity.cameraState as PointCache
        val tiles = MapProviders.getTileCoords(region, false)
        tiles.forEach { cache.putCached(it, mutableListOf(marker("Tile ${it.x},${it.y}", it.x + 0.5, it.y + 0.5))) }
        try {
            val delivered = ArrayList<Int>()
            RegionLoadTask(MarkerPageCollector({ found, _ -> delivered.add(found!!.size) }, center, distance)).execute(region)
            idle()
            assertTrue(tiles.size > 1)
            assertEquals(listOf(tiles.size), delivered)
        } finally {
            cache.evictRegion(region)
        }
    }

    @Test
    fun theToolbarSearchFindsAPlace() {
        MapServicesServer().use { server ->
            server.addPlace("Huangshan", 30.1333, 118.1667).with("city", "Huangshan").with("country", "China")
            PreferenceManager.getDefaultSharedPreferences(app).edit()
                .putString("url_search_osm_api_request", server.baseUrl + "/search?q={0}&format=json&accept-language={1}").commit()
            val main = mainScreen()
            shadowOf(main).clickMenuItem(ViewIdConstants.menu_search_location)
            val started = shadowOf(main).peekNextStartedActivityForResult()
            val search = next(main, SearchActivity::class.java)
            search.findViewById<EditText>(R.id.search_field).setText("huangshan")
            search.findViewById<View>(R.id.button_search).performClick()
            assertTrue(search.isFinishing)
            shadowOf(main).receiveResult(started.intent, shadowOf(search).resultCode, shadowOf(search).resultIntent)
            idle()

            assertEquals(30.1333, ShootState.sceneTarget!!.latitude, 1e-6)
            assertEquals(118.1667, ShootState.sceneTarget!!.longitude, 1e-6)
            // the map goes to the place found (it stood at Tiananmen)
            assertEquals(30.1333, MainActivity.mapView.center!!.latitude, 1e-5)
            assertEquals(118.1667, MainActivity.mapView.center!!.longitude, 1e-5)
            assertEquals(listOf("huangshan"), PlanRepository.findSearchHistory())
        }
    }
}
