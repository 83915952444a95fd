package app.minezo

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.Manifest
import android.app.Activity
import android.app.AlertDialog
import android.content.Intent
import android.location.Address
import android.location.Location
import android.location.LocationManager
import android.net.Uri
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import androidx.appcompat.widget.ActionBarContextView
import androidx.appcompat.widget.ActionMenuView
import androidx.recyclerview.widget.RecyclerView
import app.common.FileUtils
import com.dorvodor.photographertools.common.R
import com.dorvodor.photographertools.common.SingleLocationListener
import com.dorvodor.photographertools.common.ViewIdConstants
import com.dorvodor.photographertools.common.list.OfflineMapFastAdapterActivity
import com.solriza.photo.entity.Marker
import com.tencent.tencentmap.mapsdk.maps.TencentMap
import com.tencent.tencentmap.mapsdk.maps.model.Circle
import com.tencent.tencentmap.mapsdk.maps.model.Polyline
import android.database.sqlite.SQLiteDatabase
import android.os.Looper
import android.preference.PreferenceManager
import app.geo.LatLng2
import app.overlay.ShootState
import app.geo.TileMath as TileGrid
import app.billing.OrderStore
import com.mikepenz.materialdrawer.util.getPosition
import app.resources.FileTileProvider
import app.resources.ImageListTileProvider
import app.resources.TencentMapController
import app.resources.MBTilesCacheProvider
import app.resources.UpscalingTileProvider
import app.resources.UrlTemplateTileProvider
import app.resources.WrappingTileProvider
import com.tencent.tencentmap.mapsdk.maps.model.TileProvider
import java.io.ByteArrayOutputStream
import java.io.File
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Assert.assertSame
import org.junit.After
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.android.controller.ActivityController
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowDialog
import com.dorvodor.photographertools.common.MainActivity
import org.robolectric.shadows.ShadowPausedAsyncTask
import org.robolectric.shadows.ShadowToast
import standin.MapServicesServer
import standin.SwpcServer
import app.ephemeris.EphemerisType
import app.resources.RenderedTileProvider
import app.resources3.KpRepository
import com.tencent.tencentmap.mapsdk.maps.model.TileOverlay
import kotlinx.coroutines.runBlocking

/** The map layer of the main screen: providers, tile layers, offline maps, place search, my location. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class MapLayerTest {
    private val app = RuntimeEnvironment.getApplication()
    private lateinit var server: MapServicesServer

    @Before
    fun setUp() {
        server = MapServicesServer()
        // AsyncTasks run at once on the test thread; their results come through the main looper.
        ShadowPausedAsyncTask.overrideExecutor { it.run() }
        PreferenceManager.getDefaultSharedPreferences(app).edit()
            .putString("url_search_osm_api_request", server.baseUrl + "/search?q={0}&format=json&accept-language={1}")
            .putString("url_reverse_osm_api_request", server.baseUrl + "/reverse?lat={0}&lon={1}&format=json&accept-language={2}")
            .commit()
    }

    @After
    fun tearDown() {
        server.close()
    }

    /** A screen with the main screen's map container, and the map of a provider put into it. */
    private fun <P : MapOverlay<*, *>> mapScreen(provider: (Activity) -> P): Pair<Activity, P> {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        activity.setContentView(FrameLayout(activity).apply { id = R.id.map })
        val map = provider(activity)
        map.initialize(activity, null, null, null, null)
        return activity to map
    }

    /** The China entry started as the launcher starts it (the privacy terms agreed before). */
    private fun mainScreen(): ActivityController<com.dorvodor.photographertoolschina.MainActivity> {
        PreferenceManager.getDefaultSharedPreferences(app).edit().putInt("showPrivacy", 353).commit()
        val start = Robolectric.buildActivity(com.dorvodor.photographertoolschina.MainActivity::class.java).setup()
        shadowOf(Looper.getMainLooper()).idle()
        return start
    }

    private fun tencentMap(activity: Activity) = (activity.findViewById<ViewGroup>(R.id.map).getChildAt(0) as com.tencent.tencentmap.mapsdk.maps.MapView).map

    @Test
    fun switchMapProviderAndTypeKeepsWhatTheAppDraws() {
        val (activity, tencent) = mapScreen { TencentMapController(it) }
        val map = tencentMap(activity)
        assertEquals(TencentMap.MAP_TYPE_NORMAL, map.mapType)
        tencent.showSatelliteLayer()
        assertEquals(TencentMap.MAP_TYPE_SATELLITE, map.mapType)
        assertEquals(1, tencent.mapType)
        tencent.setMapTypeName("Tencent map")
        assertEquals(TencentMap.MAP_TYPE_NORMAL, map.mapType)

        // The marker goes to the map in its map coordinates; lines and circles as drawn.
        val tower = Marker().withName("Tower")
        tower.setLatLng(39.9087, 116.3975)
        tencent.addMarker(tower)
        val a = LatLng2.create(39.90, 116.39)
        val b = LatLng2.create(39.92, 116.41)
        tencent.addPolylines(listOf(listOf(a, b)))
        tencent.addCircleAt(a, 200, Color.RED)
        val drawn = map.overlays
        val marker = drawn.filterIsInstance<com.tencent.tencentmap.mapsdk.maps.model.Marker>().single()
        assertEquals("Tower", marker.title)
        assertEquals(39.9087, marker.position.latitude, 1e-5)
        assertEquals(116.3975, marker.position.longitude, 1e-5)
        assertEquals(2, drawn.filterIsInstance<Polyline>().single().points.size)
        assertEquals(100.0, drawn.filterIsInstance<Circle>().single().radius, 1e-9)
        assertEquals(listOf(tower), tencent.markers)
        tencent.removeMarker(tower)
        assertTrue(map.overlays.none { it is com.tencent.tencentmap.mapsdk.maps.model.Marker })
    }

    @Test
    fun switchingTheMapProviderFromTheMenuKeepsTheMarkersAndShapes() {
        val start = mainScreen()
        val activity = start.get()
        val tower = Marker().withName("Tower")
        tower.setLatLng(39.9087, 116.3975)
        MainActivity.mapView.addMarker(tower)
        MainActivity.mapView.addPolylines(listOf(listOf(LatLng2.create(39.90, 116.39), LatLng2.create(39.92, 116.41))))

        // The drawer's map item lists the providers, then the map types of the map shown.
        fun choose(label: String) {
            activity.showMapProviderChooser()
            val dialog = ShadowAlertDialog.getLatestAlertDialog()
            val labels = (0 until dialog.listView.adapter.count).map { dialog.listView.adapter.getItem(it).toString() }
            shadowOf(dialog).clickOnItem(labels.indexOf(label))
        }
        choose("Baidu")
        assertTrue(MainActivity.mapView is map.baidu.BaiduMapProvider)
        assertEquals("BaiduMap", PreferenceManager.getDefaultSharedPreferences(app).getString("mapProvider3", null))
        val baidu = activity.findViewById<com.baidu.mapapi.map.MapView>(R.id.baiduMap).map
        assertEquals("Tower", baidu.overlays.filterIsInstance<com.baidu.mapapi.map.Marker>().single().title)
        // The line runs as drawn (in Baidu's coordinates, a few hundred metres off).
        val line = baidu.overlays.filterIsInstance<com.baidu.mapapi.map.Polyline>().single().points
        assertEquals(39.90, line.first().latitude, 0.01)
        assertEquals(116.41, line.last().longitude, 0.02)
        choose("Baidu satellite")
        assertEquals(com.baidu.mapapi.map.BaiduMap.MAP_TYPE_SATELLITE, baidu.mapType)

        choose("Tencent")
        val tencent = tencentMap(activity)
        assertEquals("Tower", tencent.overlays.filterIsInstance<com.tencent.tencentmap.mapsdk.maps.model.Marker>().single().title)
        assertEquals(1, tencent.overlays.filterIsInstance<Polyline>().size)
        assertEquals(listOf(tower), MainActivity.mapView.markers)
        // The choice is the setting the start reads: a restart shows the provider chosen last.
        choose("Baidu")
        start.recreate()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(MainActivity.mapView is map.baidu.BaiduMapProvider)
    }

    @Test
    fun mapMenuListsTheEditionsTileSourcesAndPickingOneAddsItsTileLayer() {
        val tile = png(quadrants(256))
        server.putTile(4, 5, 9, tile)
        PreferenceManager.getDefaultSharedPreferences(app).edit().putBoolean("googleTiles", true)
            .putString("url_google_tiles", server.baseUrl + "/tiles/{z}/{x}/{y}.png")
            .putString("url_geovisearth_tiles", server.baseUrl + "/geovis/%s/{z}/{x}/{y}?format=%s&token={key}").commit()
        val activity = mainScreen().get()
        activity.showMapProviderChooser()
        val dialog = ShadowAlertDialog.getLatestAlertDialog()
        val labels = (0 until dialog.listView.adapter.count).map { dialog.listView.adapter.getItem(it).toString() }
        // the providers, Tencent's own map types, then the tile sources: Google's (turned on), GeovisEarth's (on by default)
        assertEquals(listOf("Tencent", "Baidu", "Tencent map", "Tencent satellite", "Google map (tiles)", "Google satellite (tiles)",
            "Google terrain (tiles)", "GeoVisEarth map", "GeoVisEarth satellite"), labels)
        shadowOf(dialog).clickOnItem(labels.indexOf("Google map (tiles)"))
        val layer = tencentMap(activity).overlays.filterIsInstance<TileOverlay>().single()
        assertArrayEquals(tile, layer.tileProvider.getTile(5, 9, 4).data)
        assertEquals(1, server.getRequestCount("/tiles/4/5/9"))
        assertEquals(TencentMap.MAP_TYPE_NORMAL, tencentMap(activity).mapType)
        // GeoVisEarth's map (the setting url_geovisearth_tiles) comes from the stand-in too
        activity.showMapProviderChooser()
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(labels.indexOf("GeoVisEarth map"))
        assertArrayEquals(tile, tencentMap(activity).overlays.filterIsInstance<TileOverlay>().single().tileProvider.getTile(5, 9, 4).data)
        assertEquals(1, server.getRequestCount("/geovis/vec/4/5/9"))
    }

    @Test
    fun myLocationFixCentresTheMap() {
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        LocationManager2.setProvider(app, DefaultLocationProvider())
        LocationManager2.setEnabled(true)
        val (activity, tencent) = mapScreen { TencentMapController(it) }
        tencent.setMyLocationEnabled(true)
        tencent.startTracking()

        val fix = Location(LocationManager.GPS_PROVIDER).apply {
            latitude = 31.2304
            longitude = 121.4737
            accuracy = 5f
            time = System.currentTimeMillis()
        }
        shadowOf(app.getSystemService(LocationManager::class.java)).simulateLocation(fix)
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(31.2304, tencent.center!!.latitude, 1e-5)
        assertEquals(121.4737, tencent.center!!.longitude, 1e-5)
        assertEquals(31.2304, LocationManager2.getLastLocation()!!.latitude, 0.0)
        // The map's my-location layer has the fix in the map's coordinates.
        assertEquals(tencentMap(activity).cameraPosition.target.latitude, tencentMap(activity).myLocation.latitude, 1e-9)
    }

    @Test
    fun aOneFixListenerTakesTheFirstFixAsAccurateAsItAsksAndStops() {
        // it asks for 20 m or better; the fixes reach it as the provider's forwarder hands them on
        val taken = ArrayList<Float>()
        val rough = ArrayList<Float>()
        LocationManager2.requestUpdates(SingleLocationListener({ taken.add(it.accuracy) }, 20, { rough.add(it.accuracy) }) {})
        for (metres in listOf(100f, 5f, 3f)) {
            LocationManager2.dispatchLocationChanged(Location(LocationManager.GPS_PROVIDER).apply { latitude = 31.2304; longitude = 121.4737; accuracy = metres })
        }
        // the 100 m fix is too rough; the 5 m fix is taken and the listener stops, so the 3 m fix reaches it no more
        assertEquals(listOf(100f), rough)
        assertEquals(listOf(5f), taken)
    }

    @Test
    fun tileLayersGiveTheTileBytesForZxy() {
        val tile = png(quadrants(256))
        server.putTile(4, 5, 9, tile)
        val url = UrlTemplateTileProvider(server.baseUrl + "/tiles/{z}/{x}/{y}.png")
        assertArrayEquals(tile, url.getTile(5, 9, 4)!!.data)
        assertSame(TileProvider.NO_TILE, url.getTile(6, 9, 4))

        // Read-through: the first request goes to the tile server, the second comes from the MBTiles file.
        val file = File(app.cacheDir, "cache.mbtiles")
        val cached = MBTilesCacheProvider(url, file.path)
        assertArrayEquals(tile, cached.getTile(5, 9, 4).data)
        assertArrayEquals(tile, cached.getTile(5, 9, 4).data)
        assertEquals(2, server.getRequestCount("/tiles/4/5/9"))
        // The file stores rows counted from the south; opened as an offline map it gives the same tile.
        assertArrayEquals(tile, FileTileProvider(file).getTile(5, 9, 4).data)
        assertSame(TileProvider.NO_TILE, FileTileProvider(file).getTile(5, 10, 4))

        // Up to the source's last zoom tiles pass through; one level above, each is a quadrant of its parent,
        // enlarged: x 11, y 18 at zoom 5 is the top-right quadrant (green) of x 5, y 9 at zoom 4.
        val upscaled = UpscalingTileProvider(cached, 4, 4)
        assertArrayEquals(tile, upscaled.getTile(5, 9, 4)!!.data)
        val bytes = upscaled.getTile(11, 18, 5)!!.data
        val child = BitmapFactory.decodeByteArray(bytes, 0, bytes.size)
        assertEquals(256, child.width)
        assertEquals(Color.GREEN, child.getPixel(128, 128))
        assertEquals(2, server.getRequestCount("/tiles/4/5/9"))
    }

    @Test
    fun imageListProviderCutsTheTileFromThePictureThatCoversIt() {
        // a 200 px picture of the world's north-east quarter (the zoom 1 tile x 1, y 0: longitude 0 to 180, latitude
        // 0 to 85.05) in quadrants red, green / blue, yellow, after one of the south-west quarter
        val file = File(app.cacheDir, "north-east.png").apply { writeBytes(png(quadrants(200))) }
        val images = listOf(TileFileSource(File(app.cacheDir, "south-west.png"), TileGrid.tileBounds(0, 1, 1)),
            TileFileSource(file, TileGrid.tileBounds(1, 0, 1)))
        val provider = ImageListTileProvider(256, images)
        // the zoom 2 tile x 3, y 0 (longitude 90 to 180, latitude 66.5 to 85.05) is the picture's top right: green
        val bytes = provider.getTile(3, 0, 2)!!.data
        val tile = BitmapFactory.decodeByteArray(bytes, 0, bytes.size)
        assertEquals(256, tile.width)
        assertEquals(Color.GREEN, tile.getPixel(128, 128))
        // x 1, y 0 (longitude -90 to 0) lies in no picture
        assertEquals(null, provider.getTile(1, 0, 2))
    }

    @Test
    fun wrappingProviderWrapsAroundTheWorldInTheDarkSkyLayersTransparency() {
        server.putTile(1, 1, 0, png(quadrants(256)))
        PreferenceManager.getDefaultSharedPreferences(app).edit().putString("darkSkyLayerTransparency", "25%").commit()
        val wrapped = WrappingTileProvider(256, 256, UrlTemplateTileProvider(server.baseUrl + "/tiles/{z}/{x}/{y}.png"))
        // West of the first column at zoom 1 lies the last one (x 1).
        val bytes = wrapped.getTile(-1, 0, 1).data
        val pixel = BitmapFactory.decodeByteArray(bytes, 0, bytes.size).getPixel(10, 10)
        assertEquals(192.0, Color.alpha(pixel).toDouble(), 1.0)
        assertEquals(255.0, Color.red(pixel).toDouble(), 2.0)
        assertEquals(1, server.getRequestCount("/tiles/1/1/0"))
    }

    @Test
    fun searchAPlaceAndReverseGeocodeAPoint() {
        server.addPlace("Tiananmen", 39.9087, 116.3975).with("city", "Beijing").with("country", "China").with("country_code", "cn")
        val geocoder = GeocodingService()

        var found: List<Address>? = null
        geocoder.geocoding(app, "tiananmen") { list, _ -> found = list }
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("Tiananmen", found!!.single().featureName)
        assertEquals("Beijing, China", found!!.single().getAddressLine(0))
        assertEquals(39.9087, found!!.single().latitude, 1e-9)
        // a name with an ampersand reaches the service whole
        server.addPlace("A&W", 39.91, 116.41).with("city", "Beijing").with("country", "China").with("country_code", "cn")
        geocoder.geocoding(app, "A&W") { list, _ -> found = list }
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("A&W", found!!.single().featureName)

        var result: List<Any?>? = null
        geocoder.reverseGeocoding(app, LatLng2.factory.create(39.91, 116.40)) { address, country, error -> result = listOf(address, country, error) }
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf("Beijing", "CN", null), result)

        // Far from any place the service answers with an error, which reaches the callback.
        geocoder.reverseGeocoding(app, LatLng2.factory.create(-45.0, 170.0)) { address, country, error -> result = listOf(address, country, error) }
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("Unable to geocode", (result!![2] as Exception).message)
    }

    @Test
    fun placeSearchThroughTencentsSearchMakesThePlaceTheScene() {
        server.addPlace("Tiananmen", 39.9087, 116.3975).with("city", "Beijing").with("state", "Beijing").with("country", "China")
        PreferenceManager.getDefaultSharedPreferences(app).edit().putString("searchProvider3", "1")
            .putString("tencent_search_url", server.baseUrl).commit()
        val activity = mainScreen().get()
        activity.searchLocation("tiananmen")
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(1, server.getRequestCount("/ws/place/v1/suggestion"))
        assertEquals(39.9087, ShootState.sceneTarget!!.latitude, 1e-6)
        assertEquals(116.3975, ShootState.sceneTarget!!.longitude, 1e-6)
        // The camera-scene distance is measured anew, in millimetres: with the camera at Flinders Peak,
        // Buninyong lies 54 972.271 m away (Vincenty's worked example, Geoscience Australia).
        server.addPlace("Buninyong", -(37 + 39 / 60.0 + 10.15610 / 3600), 143 + 55 / 60.0 + 35.38390 / 3600)
            .with("city", "Buninyong").with("state", "Victoria").with("country", "Australia")
        ShootState.targetCamera = LatLng2.create(-(37 + 57 / 60.0 + 3.72030 / 3600), 144 + 25 / 60.0 + 29.52440 / 3600)
        activity.searchLocation("buninyong")
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(54_972_271.0, ShootState.distanceFactor, 10.0)
    }

    @Test
    fun offlineMapDownloadOfAnAreaIntoAnMbTilesFileThenCancelAndClear() {
        val activity = mainScreen().get()
        // The offline maps come with the ephemeris purchase: the test records one as the store's answer does.
        OrderStore.markEphemerisPurchased("ephemeris")
        activity.actionBarHelper.refreshDrawerItems()
        PreferenceManager.getDefaultSharedPreferences(app).edit().putString("url_google_tiles", server.baseUrl + "/tiles/{z}/{x}/{y}.png").commit()
        ShootState.targetCamera = LatLng2.create(39.9087, 116.3975)
        // The overview area is the zoom-7 tile that holds the camera, with its tiles down to zoom 13 (5461 tiles).
        val (x7, y7) = TileGrid.tileFor(39.9087, 116.3975, 7).let { it[0] to it[1] }
        val key = TileKey(x7, y7, 7, 13).toKey()
        val tile = png(quadrants(256))
        val file = File(FileUtils.getStorageRoot(app), "PFT/mbtiles/Google hybrid offline.mbtiles/$key.mbtiles")
        // An earlier download stopped short: its file lacks the zoom-7 tile and three tiles at zoom 13.
        file.parentFile!!.mkdirs()
        SQLiteDatabase.openOrCreateDatabase(file, null).use { db ->
            db.execSQL("CREATE TABLE tiles (zoom_level integer, tile_column integer, tile_row integer, tile_data blob)")
            val insert = db.compileStatement("INSERT INTO tiles VALUES (?, ?, ?, ?)")
            db.beginTransaction()
            for (zoom in 7..13) {
                val n = 1 shl (zoom - 7)
                for (x in x7 * n until (x7 + 1) * n) for (y in y7 * n until (y7 + 1) * n) {
                    server.putTile(zoom, x, y, tile)
                    if (zoom > 7 && !(zoom == 13 && x == x7 * n && y < y7 * n + 3)) {
                        insert.bindAllArgsAsStrings(arrayOf("$zoom", "$x", "${(1 shl zoom) - 1 - y}"))
                        insert.bindBlob(4, tile)
                        insert.executeInsert()
                    }
                }
            }
            db.setTransactionSuccessful()
            db.endTransaction()
        }

        // The drawer's download button of the offline maps opens the panel over the map.
        val slider = activity.actionBarHelper.getDrawer()!!
        slider.recyclerView.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(8000, View.MeasureSpec.EXACTLY))
        slider.recyclerView.layout(0, 0, 1080, 8000)
        slider.recyclerView.findViewHolderForAdapterPosition(slider.getPosition(15L))!!.itemView
            .findViewById<View>(ViewIdConstants.material_drawer_menu_icon).performClick()
        val panel = activity.findViewById<View>(R.id.offline_map_download)
        assertTrue(panel.isShown)
        assertEquals(key, panel.findViewById<TextView>(R.id.fileName).text.toString())
        val clear = panel.findViewById<View>(R.id.clear)
        assertTrue(clear.isEnabled)

        // Download, confirmed: only the missing tiles are fetched; the progress dialog closes when done.
        fun download(): AlertDialog {
            panel.findViewById<View>(R.id.download).performClick()
            (ShadowDialog.getLatestDialog() as AlertDialog).getButton(AlertDialog.BUTTON_POSITIVE).performClick()
            shadowOf(Looper.getMainLooper()).idle()
            return ShadowDialog.getLatestDialog() as AlertDialog
        }
        assertFalse(download().isShowing)
        assertEquals(4, server.getRequestCount("/tiles/"))
        assertEquals(app.getString(R.string.message_download_finished), ShadowToast.getTextOfLatestToast())
        assertArrayEquals(tile, FileTileProvider(file).getTile(x7, y7, 7).data)
        assertArrayEquals(tile, FileTileProvider(file).getTile(x7 * 64, y7 * 64 + 2, 13).data)

        // Clear, confirmed, deletes the area's file.
        clear.performClick()
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertFalse(file.exists())
        assertFalse(clear.isEnabled)

        // A new download (held back in the executor): pause and resume show on its button; cancel stops it unfetched.
        ShadowPausedAsyncTask.overrideExecutor { }
        val progress = download()
        val pause = progress.getButton(AlertDialog.BUTTON_NEUTRAL)
        pause.performClick()
        assertEquals(app.getString(R.string.text_paused), pause.text.toString())
        pause.performClick()
        assertEquals(app.getString(R.string.text_pause), pause.text.toString())
        progress.getButton(AlertDialog.BUTTON_NEGATIVE).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertFalse(progress.isShowing)
        assertEquals(app.getString(R.string.message_download_cancelled), ShadowToast.getTextOfLatestToast())
        assertEquals(4, server.getRequestCount("/tiles/"))
    }

    @Test
    fun offlineMapListOpensSharesAndDeletesFiles() {
        val folder = "PFT/mbtiles/Google offline.mbtiles/"
        val dir = File(FileUtils.getStorageRoot(app), folder).apply { mkdirs() }
        val older = File(dir, "0700660033.mbtiles").apply { writeText("older"); setLastModified(1_000_000L) }
        val newer = File(dir, "0700670033.mbtiles").apply { writeText("newer"); setLastModified(2_000_000L) }
        val intent = Intent(app, OfflineMapFastAdapterActivity::class.java)
            .putExtra("EXTRA_FOLDER", folder).putExtra("EXTRA_SUFFIX", ".mbtiles").putExtra("EXTRA_TITLE", "Offline maps")

        // Newest first; a tap opens the map: the list returns its file name.
        var activity = Robolectric.buildActivity(OfflineMapFastAdapterActivity::class.java, intent).setup().get()
        assertEquals(listOf("0700670033", "0700660033"), rows(activity).map { it.findViewById<TextView>(ViewIdConstants.text_name).text.toString() })
        rows(activity)[0].performClick()
        assertTrue(activity.isFinishing)
        assertEquals("0700670033", shadowOf(activity).resultIntent.getStringExtra("EXTRA_FILE"))

        // A long press starts the selection, a tap adds to it; the two files are shared, then deleted.
        activity = Robolectric.buildActivity(OfflineMapFastAdapterActivity::class.java, intent).setup().get()
        rows(activity)[0].performLongClick()
        rows(activity)[1].performClick()
        actionModeItem(activity, R.id.menu_share)
        val shared = shadowOf(activity).nextStartedActivity.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(2, shared.getParcelableArrayListExtra<Uri>(Intent.EXTRA_STREAM)!!.size)
        actionModeItem(activity, R.id.menu_delete)
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertFalse(older.exists() || newer.exists())
        assertEquals(0, activity.findViewById<RecyclerView>(R.id.list).adapter!!.itemCount)
    }

    @Test
    fun offlineMapPickedFromTheListOpensOnTheMapAndDeleteRemovesItsFile() {
        val activity = mainScreen().get()
        // a map the offline-map panel downloaded: its folder holds the one tile of zoom 4, x 5, y 9
        val tile = png(quadrants(256))
        val file = File(FileUtils.getStorageRoot(app), "PFT/mbtiles/Google hybrid offline.mbtiles/0400050009.mbtiles")
        file.parentFile!!.mkdirs()
        SQLiteDatabase.openOrCreateDatabase(file, null).use { db ->
            db.execSQL("CREATE TABLE tiles (zoom_level integer, tile_column integer, tile_row integer, tile_data blob)")
            db.execSQL("INSERT INTO tiles VALUES (4, 5, 6, ?)", arrayOf(tile))
        }
        fun openList(): OfflineMapFastAdapterActivity {
            activity.updateOfflineMap()
            val started = shadowOf(activity).nextStartedActivityForResult
            assertEquals(MainActivity.REQUEST_OFFLINE_MAP, started.requestCode)
            return Robolectric.buildActivity(OfflineMapFastAdapterActivity::class.java, started.intent).setup().get()
        }
        var list = openList()
        assertEquals(listOf("0400050009"), rows(list).map { it.findViewById<TextView>(ViewIdConstants.text_name).text.toString() })
        rows(list)[0].performClick()
        shadowOf(activity).receiveResult(list.intent, Activity.RESULT_OK, shadowOf(list).resultIntent)
        val layer = tencentMap(activity).overlays.filterIsInstance<TileOverlay>().single()
        assertArrayEquals(tile, layer.tileProvider.getTile(5, 9, 4).data)

        list = openList()
        rows(list)[0].performLongClick()
        actionModeItem(list, R.id.menu_delete)
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertFalse(file.exists())
    }

    /** Taps an item of the action mode's menu (most sit in its overflow on a small screen). */
    /**
     * NOAA's OVATION run from the SWPC stand-in has 12% aurora at 60 N, 114 W (246 E) and none at 0 N, 0 E: on the
     * aurora page, new data puts the grid on the Tencent map as a tile layer; on another page the layer goes.
     */
    @Test
    fun auroraPagePutsTheAuroraGridOnTheMapAsTiles() {
        val activity = mainScreen().get()
        SwpcServer().putAll("/swpc").use { swpc ->
            PreferenceManager.getDefaultSharedPreferences(app).edit().putString("swpcUrl", swpc.baseUrl).commit()
            runBlocking { KpRepository.prefetchAll() }
            activity.modeController!!.show(EphemerisType.Aurora)
            // what TimeSource tells the hub when the data came
            activity.toggleAuroraLayer()
        }
        fun auroraLayers() = tencentMap(activity).overlays.filterIsInstance<TileOverlay>().filter { it.tileProvider is RenderedTileProvider }
        fun painted(lat: Double, lng: Double): Int {
            val (x, y) = TileGrid.tileFor(lat, lng, 6).let { it[0] to it[1] }
            val data = auroraLayers().single().tileProvider.getTile(x, y, 6).data
            val tile = BitmapFactory.decodeByteArray(data, 0, data.size)
            return (0 until 256 * 256).count { Color.alpha(tile.getPixel(it % 256, it / 256)) > 0 }
        }
        assertTrue(painted(60.5, -113.5) > 0)
        assertEquals(0, painted(0.5, 0.5))
        activity.modeController!!.show(EphemerisType.DarkSky)
        activity.toggleAuroraLayer()
        assertTrue(auroraLayers().isEmpty())
    }

    /** On the dark-sky page the light-pollution layer (World Atlas 2015 first) goes on the Tencent map, wrapped round the world; on another page it goes. */
    @Test
    fun darkSkyPageDrawsTheLightPollutionLayer() {
        server.putTile(1, 1, 0, png(quadrants(256)))
        PreferenceManager.getDefaultSharedPreferences(app).edit().putString("darkSkyTilesUrl", server.baseUrl + "/tiles/{layer}/{z}/{x}/{y}.png")
            .putString("lightPollutionUrl", server.baseUrl + "/QueryRaster/").commit()
        val activity = mainScreen().get()
        activity.modeController!!.show(EphemerisType.DarkSky)
        // what the page calls when a layer is picked
        activity.toggleDarkSkyLayer()
        fun darkSkyLayers() = tencentMap(activity).overlays.filterIsInstance<TileOverlay>().filter { it.tileProvider is WrappingTileProvider }
        val bytes = darkSkyLayers().single().tileProvider.getTile(-1, 0, 1).data
        assertEquals(Color.RED, BitmapFactory.decodeByteArray(bytes, 0, bytes.size).getPixel(10, 10) or 0xff000000.toInt())
        assertEquals(1, server.getRequestCount("/tiles/WA_2015/1/1/0"))
        activity.modeController!!.show(EphemerisType.Aurora)
        activity.toggleDarkSkyLayer()
        assertTrue(darkSkyLayers().isEmpty())
    }

    private fun actionModeItem(activity: Activity, id: Int) {
        fun find(view: View): ActionMenuView? = if (view is ActionMenuView && view.parent is ActionBarContextView) view
            else (view as? ViewGroup)?.let { group -> (0 until group.childCount).firstNotNullOfOrNull { find(group.getChildAt(it)) } }
        find(activity.window.decorView)!!.menu.performIdentifierAction(id, 0)
    }

    private fun rows(activity: Activity): List<View> {
        val list = activity.findViewById<RecyclerView>(R.id.list)
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 1920)
        return (0 until list.childCount).map { list.getChildAt(it) }
    }

    companion object {
        fun quadrants(size: Int): Bitmap {
            val bitmap = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888)
            val canvas = Canvas(bitmap)
            val half = size / 2f
            val paint = Paint()
            listOf(Color.RED to (0f to 0f), Color.GREEN to (half to 0f), Color.BLUE to (0f to half), Color.YELLOW to (half to half)).forEach { (color, at) ->
                paint.color = color
                canvas.drawRect(at.first, at.second, at.first + half, at.second + half, paint)
            }
            return bitmap
        }

        fun png(bitmap: Bitmap): ByteArray = ByteArrayOutputStream().also { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }.toByteArray()
    }
}
