package com.dorvodor.photographertools.common.simulate

import android.Manifest
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.RectF
import android.opengl.GLSurfaceView
import android.opengl.Matrix
import android.os.Looper
import android.preference.PreferenceManager
import android.view.View
import android.widget.EditText
import app.calendar.CalendarController
import app.camera.GeodesicCalculator
import timezone.TimeZoneResolver.TimezoneSource
import app.ephemeris.EphemerisType
import app.ephemeris.PlanSettings
import app.ephemeris.SkyColors
import app.ephemeris.SunMoonCache
import app.billing.SubscriptionManager
import app.common.FileUtils
import app.geo.LatLng2
import app.geo.Model
import app.geometry.obj.Cylinder
import app.parse.BatchImportModelsTask
import app.velnotra.data.PlanRepository
import app.overlay.ShootState
import com.dorvodor.photographertools.common.MainActivity
import com.dorvodor.photographertools.common.MarkerUtils
import com.dorvodor.photographertools.common.ModelActivity
import com.dorvodor.photographertools.common.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.annotation.GraphicsMode
import quarirel.SunTimesCalculator
import java.util.TimeZone
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit
import kotlin.math.abs

/** The camera view finder of the main screen: the sky it draws and where it puts the sun; the 3D models it shows. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(sdk = [35])
class SimulationTest {
    private val beijing = LatLng2(39.9042, 116.4074)
    private lateinit var activity: MainActivity
    private lateinit var finder: AugmentedViewFinder

    @Before
    fun startTheMainScreenAndShowTheViewFinder() {
        val app = RuntimeEnvironment.getApplication()
        PreferenceManager.getDefaultSharedPreferences(app).edit().putInt("showPrivacy", 353).apply()
        val intent = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.packageName)
        val info = app.packageManager.queryIntentActivities(intent, 0).single().activityInfo
        intent.setClassName(info.packageName, info.name)
        @Suppress("UNCHECKED_CAST")
        activity = Robolectric.buildActivity(Class.forName(info.name) as Class<MainActivity>, intent).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        // the camera in Beijing at noon of the June solstice (China Standard Time), then the main
        // screen's camera view finder button
        ShootState.targetCamera = beijing
        CalendarController.setTimeZone(TimeZone.getTimeZone("Asia/Shanghai"), null, TimezoneSource.User)
        CalendarController.setTimeMillis(utc("2024-06-21T04:00:00Z"))
        activity.findViewById<View>(R.id.button_fab_viewfinder_ar).performClick()
        finder = activity.findViewById(R.id.augmented_view_finder)
        finder.measure(View.MeasureSpec.makeMeasureSpec(600, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(600, View.MeasureSpec.EXACTLY))
        finder.layout(0, 0, 600, 600)
        finder.viewTreeObserver.dispatchOnGlobalLayout()
    }

    @After
    fun resetTheViewFinderState() {
        ShootState.targetCamera = null
        MainActivity.isCameraViewFinder = false
        MainActivity.isMapShown = true
        MainActivity.isNonMapMode = false
        MainActivity.setDirectionMode(-1)
        MainActivity.isLiveCamera = false
        MainActivity.isMagneticEnabled = false
        MainActivity.isFocalLengthGuidesShown = false
        MainActivity.setGpsMode(-1)
        MarkerUtils.track = null
        ShootState.headingAngle = 0f
        ShootState.tiltAngle = 0f
        ShootState.planeDistance = 24.0
        PlanSettings.displayMode = EphemerisType.RiseAndSet
        SunMoonCache.reset()
    }

    private fun utc(text: String) = java.time.Instant.parse(text).toEpochMilli()

    /** The sky layer's colour at the frame's centre for the plan's place at time. */
    private fun skyAt(time: Long): Int {
        PlanSettings.refresh(beijing, time, "Asia/Shanghai")
        val sky = finder.findViewById<SkyLayer>(R.id.layer_sky)
        val bitmap = Bitmap.createBitmap(600, 600, Bitmap.Config.ARGB_8888)
        sky.draw(Canvas(bitmap))
        return bitmap.getPixel(300, 300)
    }

    @Test
    fun cameraButtonOpensTheViewFinderForThePlaceAndTime() {
        // the setup's tap: the view finder covers the map, bound to the main screen, with the sky
        // of the camera's place at the calendar's time
        assertEquals(View.VISIBLE, finder.visibility)
        assertFalse(activity.isMapMode)
        assertSame(activity, finder.mMainActivity)
        val sun = SunTimesCalculator.calculate(beijing, utc("2024-06-21T04:00:00Z"))
        assertEquals(sun.sunAltitude, PlanSettings.sunCalc.sunAltitude, 0.01)
        assertEquals(sun.sunAzimuth, PlanSettings.sunCalc.sunAzimuth, 0.01)
        // Back returns to the map
        activity.onBackPressed()
        assertEquals(View.GONE, finder.visibility)
        assertTrue(activity.isMapMode)
    }

    @Test
    fun cameraViewFinderFramesTheLiveCameraPreview() {
        // with the camera allowed, the button starts the live camera, and the frame takes the
        // preview's shape: the camera's first preview size (320x240) stood upright, 3:4, in the
        // square finder
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA)
        activity.findViewById<View>(R.id.button_fab_viewfinder_ar).performClick()
        assertTrue(MainActivity.isLiveCamera)
        assertEquals(View.VISIBLE, finder.findViewById<View>(R.id.button_shutter).visibility)
        finder.measure(View.MeasureSpec.makeMeasureSpec(600, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(600, View.MeasureSpec.EXACTLY))
        finder.layout(0, 0, 600, 600)
        assertEquals(RectF(75f, 0f, 525f, 600f), finder.viewBounds)
    }

    @Test
    fun pictureButtonShowsTheScenePictureInPlaceOfTheCamera() {
        // even with the camera allowed, the scene picture's view finder keeps the camera off and
        // draws no sky over the picture
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA)
        activity.findViewById<View>(R.id.button_fab_viewfinder_picture).performClick()
        assertEquals(View.VISIBLE, finder.visibility)
        assertTrue(MainActivity.isMagneticEnabled)
        assertFalse(MainActivity.isLiveCamera)
        val bitmap = Bitmap.createBitmap(600, 600, Bitmap.Config.ARGB_8888)
        finder.findViewById<SkyLayer>(R.id.layer_sky).draw(Canvas(bitmap))
        assertEquals(0, Color.alpha(bitmap.getPixel(300, 300)))
    }

    @Test
    fun streetViewButtonOpensTheCameraPlaceInAMapsApp() {
        // the maps apps are offered (from Android 11 on, all four, as packages can't be looked up);
        // Tencent Maps gets a marker at the camera's place
        activity.findViewById<View>(R.id.button_fab_viewfinder_streetview).performClick()
        val dialog = ShadowAlertDialog.getLatestAlertDialog()
        assertEquals("Street view", shadowOf(dialog).title)
        val items = dialog.listView.adapter
        assertEquals(listOf("Google Maps", "Amap", "Baidu Maps", "Tencent Maps"),
            (0 until items.count).map { (items.getItem(it) as Map<*, *>)["value"] })
        shadowOf(dialog).clickOnItem(3)
        shadowOf(Looper.getMainLooper()).idle()
        val marker = Regex("coord:(-?[0-9.]+), ?(-?[0-9.]+);").find(shadowOf(activity).nextStartedActivity.dataString!!)!!
        assertEquals(beijing.latitude, marker.groupValues[1].toDouble(), 1e-6)
        assertEquals(beijing.longitude, marker.groupValues[2].toDouble(), 1e-6)
    }

    @Test
    fun viewFinderSkyFollowsTheSunOfThePlaceAndTime() {
        val day = activity.getColor(R.color.sky_day)
        val night = activity.getColor(R.color.sky_night)
        // the view finder's ephemeris features (its sky, play, finder lines) come with the ephemeris bought:
        // without it the sky stays plain day
        assertEquals(day, skyAt(utc("2024-06-21T16:12:00Z")))
        MainActivity.setDirectionMode(app.billing.SubscriptionManager.tertiaryKey)
        // Beijing at local noon and midnight of the June solstice: the sun about 73 degrees up and
        // about 26 degrees down (Meeus: declination +23.4, latitude 39.9)
        assertEquals(day, skyAt(utc("2024-06-21T04:12:00Z")))
        assertEquals(night, skyAt(utc("2024-06-21T16:12:00Z")))
        // just after sunset (19:46 local, timeanddate.com) the sky is between, by the engine's sun
        val dusk = utc("2024-06-21T12:15:00Z")
        val sunAltitude = SunTimesCalculator.calculate(beijing, dusk).sunAltitude
        assertTrue(sunAltitude < 0 && sunAltitude > -18)
        assertEquals(SkyColors.blendColors(day, night, -sunAltitude / 18.0), skyAt(dusk))
    }

    @Test
    fun viewFinderPutsTheSunWhereTheSkyEngineSeesIt() {
        val time = utc("2024-06-21T02:00:00Z")
        val sun = SunTimesCalculator.calculate(beijing, time)
        // aimed at the sun, the sun is at the frame's centre and in view
        ShootState.headingAngle = sun.sunAzimuth.toFloat()
        ShootState.tiltAngle = sun.sunAltitude.toFloat()
        ShootState.planeDistance = 24.0
        finder.saveViewState()
        val centre = finder.toScreenPoint(sun.sunAzimuth, sun.sunAltitude)
        assertEquals(0.5f, centre.x, 0.01f)
        assertEquals(0.5f, centre.y, 0.01f)
        // turned 10 degrees to the right, it is left of the centre and still in the 74 degree view
        ShootState.headingAngle = (sun.sunAzimuth + 10).toFloat()
        finder.saveViewState()
        assertEquals(73.7, finder.horizontalAngleOfView, 0.1)
        val left = finder.toScreenPoint(sun.sunAzimuth, sun.sunAltitude)
        assertTrue(left.x < 0.5f && left.x > 0f)
        assertEquals(0.5f, left.y, 0.05f)
        // the frame's left edge is at x 0
        assertEquals(0f, finder.toScreenPoint(finder.viewBearing1, ShootState.tiltAngle.toDouble()).x, 0.01f)
    }

    @Test
    fun finderPageTargetShowsAroundItsDirection() {
        // the finder page looks for the sun 10 degrees either side of the camera's heading, 5
        // degrees above and below its tilt
        ShootState.headingAngle = 120f
        ShootState.tiltAngle = 10f
        SunMoonCache.targetAngle = 120.0
        SunMoonCache.offsetAngle = 10.0
        SunMoonCache.homeLatitude = 10.0
        SunMoonCache.homeLongitude = 5.0
        MainActivity.setDirectionMode(app.billing.SubscriptionManager.tertiaryKey)
        val layer = finder.findViewById<FinderLayer>(R.id.layer_finder_augmented)
        fun alphaLeftOfCentre(): Int {
            val bitmap = Bitmap.createBitmap(600, 600, Bitmap.Config.ARGB_8888)
            layer.draw(Canvas(bitmap))
            return Color.alpha(bitmap.getPixel(5, 300))
        }
        PlanSettings.displayMode = EphemerisType.RiseAndSet
        assertEquals(0, alphaLeftOfCentre())
        // on the finder page its line runs from the frame's edge to the target's box
        PlanSettings.displayMode = EphemerisType.Finder
        assertTrue(alphaLeftOfCentre() > 0)
    }

    @Test
    fun lensButtonTogglesTheFocalLengthGuides() {
        val button = finder.findViewById<View>(R.id.button_focal_length_guides_augmented)
        assertFalse(MainActivity.isFocalLengthGuidesShown)
        button.performClick()
        assertTrue(MainActivity.isFocalLengthGuidesShown)
        assertTrue(button.isSelected)
        button.performClick()
        assertFalse(MainActivity.isFocalLengthGuidesShown)
        assertFalse(button.isSelected)
    }

    @Test
    fun levelButtonShowsAndHidesTheLevelOverTheLiveCamera() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA)
        activity.findViewById<View>(R.id.button_fab_viewfinder_ar).performClick()
        assertTrue(MainActivity.isLiveCamera)
        val button = finder.findViewById<View>(R.id.button_level)
        val level = finder.findViewById<View>(R.id.level)
        button.performClick()
        assertTrue(button.isSelected)
        assertEquals(View.VISIBLE, level.visibility)
        button.performClick()
        assertFalse(button.isSelected)
        assertEquals(View.GONE, level.visibility)
        // a refresh of the buttons keeps it as the button says
        finder.refreshButtons()
        assertEquals(View.GONE, level.visibility)
    }

    @Test
    fun vrButtonOpensTheSimulateViewFinderWithTheRainbowOfThePlaceAndTime() {
        // the free edition's rainbow page at 08:00 in Beijing: the sun is up in the east, so the bow
        // stands low in the west; the main screen's VR button opens the simulate view finder
        MainActivity.setDirectionMode(app.billing.SubscriptionManager.tertiaryKey)
        CalendarController.setTimeMillis(utc("2024-06-21T00:00:00Z"))
        activity.modeController!!.show(EphemerisType.Rainbow)
        activity.findViewById<View>(R.id.button_fab_viewfinder_vr).performClick()
        val simulate = activity.findViewById<SimulateViewFinder>(R.id.view_finder)
        assertEquals(View.VISIBLE, simulate.visibility)
        assertEquals(View.GONE, finder.visibility)
        assertFalse(activity.isMapMode)
        simulate.measure(View.MeasureSpec.makeMeasureSpec(600, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(600, View.MeasureSpec.EXACTLY))
        simulate.layout(0, 0, 600, 600)
        val foreground = simulate.findViewById<ForegroundSurfaceViewLayer>(R.id.layer_foreground)
        val drawOverlay = ForegroundSurfaceViewLayer::class.java
            .getDeclaredMethod("drawOverlay", Canvas::class.java, RectF::class.java).apply { isAccessible = true }
        // the foreground layer, aimed 5 degrees up opposite the sun of the plan's place and time,
        // draws the bow across the frame's middle column
        fun bowInTheMiddle(): Boolean {
            ShootState.headingAngle = ((SunTimesCalculator.calculate(beijing, CalendarController.currentTimeMillis()).sunAzimuth + 180) % 360).toFloat()
            ShootState.tiltAngle = 5f
            val bounds = simulate.viewBounds
            val bitmap = Bitmap.createBitmap(600, 600, Bitmap.Config.ARGB_8888)
            drawOverlay.invoke(foreground, Canvas(bitmap), bounds)
            return (bounds.top.toInt() until bounds.bottom.toInt()).any { Color.alpha(bitmap.getPixel(bounds.centerX().toInt(), it)) > 0 }
        }
        assertTrue(bowInTheMiddle())
        // at noon the sun stands 73 degrees up: the bow lies below the horizon, out of the frame
        CalendarController.setTimeMillis(utc("2024-06-21T04:12:00Z"))
        activity.modeController!!.refresh()
        assertFalse(bowInTheMiddle())
        // Back returns to the map
        activity.onBackPressed()
        assertEquals(View.GONE, simulate.visibility)
        assertTrue(activity.isMapMode)
    }

    @Test
    fun simulateViewFinderMoveButtonsTurnTheViewAndMoveTheCamera() {
        val simulate = openSimulateViewFinder()
        simulate.viewTreeObserver.dispatchOnGlobalLayout()
        // right turns the view a degree, a long press on left ten degrees back
        ShootState.headingAngle = 90f
        simulate.findViewById<View>(R.id.button_move_right).performClick()
        assertEquals(91f, ShootState.headingAngle, 1e-4f)
        simulate.findViewById<View>(R.id.button_move_left).performLongClick()
        assertEquals(81f, ShootState.headingAngle, 1e-4f)
        // a long press on forward moves the camera 1 km along the view (distanceAndAzimuth answers in mm)
        simulate.findViewById<View>(R.id.button_move_forward).performLongClick()
        val moved = GeodesicCalculator.distanceAndAzimuth(beijing, ShootState.targetCamera)
        assertEquals(1_000_000.0, moved[0], 5000.0)
        assertEquals(81.0, moved[1], 0.1)
        activity.onBackPressed()
        assertEquals(View.GONE, simulate.visibility)
    }

    /** One frame of a surface layer as its render thread draws it (Robolectric's surfaces give no canvas). */
    private fun frameOf(layer: SurfaceViewFinderLayer): Bitmap {
        val bitmap = Bitmap.createBitmap(600, 600, Bitmap.Config.ARGB_8888)
        SurfaceViewFinderLayer::class.java.getDeclaredMethod("drawLayer", Canvas::class.java, RectF::class.java)
            .apply { isAccessible = true }.invoke(layer, Canvas(bitmap), finder.viewBounds)
        return bitmap
    }

    /** Altitude and azimuth in Beijing at 21:00 on 15 January 2024 (13:00 UTC) of a J2000 place (degrees), by
     *  Meeus' annual precession (21.1), the sidereal time (12.4) and the place's latitude. */
    private fun placeInBeijing(raJ2000: Double, decJ2000: Double): Pair<Double, Double> {
        val days = utc("2024-01-15T13:00:00Z") / 86400000.0 - 10957.5
        val years = days / 365.25
        val ra = raJ2000 + (3.075 + 1.336 * Math.sin(Math.toRadians(raJ2000)) * Math.tan(Math.toRadians(decJ2000))) * years * 15 / 3600
        val d = Math.toRadians(decJ2000 + 20.04 / 3600 * Math.cos(Math.toRadians(raJ2000)) * years)
        val hourAngle = Math.toRadians(280.46061837 + 360.98564736629 * days + beijing.longitude - ra)
        val lat = Math.toRadians(beijing.latitude)
        val altitude = Math.toDegrees(Math.asin(Math.sin(lat) * Math.sin(d) + Math.cos(lat) * Math.cos(d) * Math.cos(hourAngle)))
        val azimuth = (Math.toDegrees(Math.atan2(Math.sin(hourAngle), Math.cos(hourAngle) * Math.sin(lat) - Math.tan(d) * Math.cos(lat))) + 540) % 360
        return Pair(altitude, azimuth)
    }

    /** The stars page's frame at that time with the camera (50 mm) aimed at the place. */
    private fun starsFrameAimedAt(place: Pair<Double, Double>): Bitmap {
        val time = utc("2024-01-15T13:00:00Z")
        CalendarController.setTimeMillis(time)
        PlanSettings.refresh(beijing, time, "Asia/Shanghai")
        PlanSettings.displayMode = EphemerisType.Stars
        ShootState.headingAngle = place.second.toFloat()
        ShootState.tiltAngle = place.first.toFloat()
        ShootState.planeDistance = 50.0
        return frameOf(finder.findViewById(R.id.layer_stars_augmented))
    }

    @Test
    fun viewFinderStarsLayerDrawsSiriusWhereItStands() {
        // Beijing at 21:00 on 15 January 2024 (13:00 UTC), the stars page: Sirius (J2000 RA 6h45m09s,
        // Dec -16.716, magnitude -1.44) brought to the date and turned to the sky
        val sirius = placeInBeijing(6.752477 * 15, -16.716116)
        assertEquals(24.3, sirius.first, 0.1)
        assertEquals(142.2, sirius.second, 0.1)
        // the camera aimed there: the star is a dot at the frame's centre, in the catalogue's
        // colour, with nothing of it 20 pixels to its left
        val frame = starsFrameAimedAt(sirius)
        val star = app.ephemeris.ColorRamp.colorFor(0.0)
        assertEquals(star, frame.getPixel(300, 300))
        assertEquals(0, Color.alpha(frame.getPixel(280, 300)))
    }

    @Test
    fun viewFinderStarsLayerDrawsTheOrionNebulaWhereItStands() {
        // the same evening, the camera aimed at M42 (J2000 RA 83.7734, Dec -5.33285): its picture,
        // warped to its 1.4-degree corners, covers the frame's centre (placeholder art: a magenta disc)
        val frame = starsFrameAimedAt(placeInBeijing(83.7734, -5.33285))
        assertEquals(Color.rgb(0xE0, 0x40, 0xFB), frame.getPixel(300, 300))
    }

    @Test
    fun viewFinderStarsLayerDrawsTheSelectedConstellationsFigure() {
        // Orion picked: its figure's 21 lines join its stars by HIP number, Betelgeuse (HIP 27989) to Alnitak
        // (HIP 26727) among them; the camera aimed between the two (J2000 RA 88.7929/85.1897, Dec 7.4071/-1.9426)
        // has that line, in the figure's colour, through the frame's centre
        val orion = app.resources4.ConstellationCache.getConstellations().first { it.name == "Orion" }
        app.ephemeris.PhotoPlanCache.selected = orion
        try {
            val frame = starsFrameAimedAt(placeInBeijing((88.7929 + 85.1897) / 2, (7.4071 - 1.9426) / 2))
            val stars = orion.getOutline()!!.map { (it as astro.CelestialBody).subIndex }
            assertEquals(orion.getLineIndices().toList(), stars)
            val line = (-3..3).flatMap { dx -> (-3..3).map { dy -> frame.getPixel(300 + dx, 300 + dy) } }
                .filter { Color.alpha(it) in 1..0x80 }
            assertTrue(line.isNotEmpty())
            // (the line's colour, #90A4AE at half opacity, give or take its anti-aliased edge)
            assertTrue(line.all { abs(Color.red(it) - 0x90) < 10 && abs(Color.green(it) - 0xA4) < 10 && abs(Color.blue(it) - 0xAE) < 10 })
        } finally {
            app.ephemeris.PhotoPlanCache.selected = null
        }
    }

    /** The simulate view finder as the main screen's VR button opens it, laid out in 600x600. */
    private fun openSimulateViewFinder(): SimulateViewFinder {
        activity.findViewById<View>(R.id.button_fab_viewfinder_vr).performClick()
        val simulate = activity.findViewById<SimulateViewFinder>(R.id.view_finder)
        simulate.measure(View.MeasureSpec.makeMeasureSpec(600, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(600, View.MeasureSpec.EXACTLY))
        simulate.layout(0, 0, 600, 600)
        return simulate
    }

    /** The simulate view finder's ground layer, the camera aimed level due east, its ground known (no lookup):
     *  the frame's centre, and a frame of the layer. */
    private fun groundLayerAimedEast(): Triple<Int, Int, () -> Bitmap> {
        val simulate = openSimulateViewFinder()
        val ground = simulate.findViewById<GroundSurfaceViewLayer>(R.id.layer_ground)
        val drawOverlay = GroundSurfaceViewLayer::class.java
            .getDeclaredMethod("drawOverlay", Canvas::class.java, RectF::class.java).apply { isAccessible = true }
        com.dorvodor.photographertools.common.elevation.ElevationService.getInstance().putElevation(beijing, 0.0)
        ShootState.headingAngle = 90f
        ShootState.tiltAngle = 0f
        val bounds = simulate.viewBounds
        return Triple(bounds.centerX().toInt(), bounds.centerY().toInt()) {
            Bitmap.createBitmap(600, 600, Bitmap.Config.ARGB_8888).also { drawOverlay.invoke(ground, Canvas(it), bounds) }
        }
    }

    @Test
    fun simulateGroundLayerDrawsTheHorizonAndAMarkerWhereTheCameraSeesThem() {
        val (x, y, frame) = groundLayerAimedEast()
        // level, the horizon halves the frame: ground below, sky (nothing drawn) above
        var bitmap = frame()
        assertTrue(Color.alpha(bitmap.getPixel(x, y + 20)) > 0)
        assertEquals(0, Color.alpha(bitmap.getPixel(x, y - 20)))
        // a sea-level marker 1 km due east (1000 m along the parallel) stands in the frame's middle column: its white
        // stem rises above the horizon there, and nowhere 60 px to its side
        markerEast("Tower", null)
        bitmap = frame()
        assertEquals(Color.WHITE, bitmap.getPixel(x, y - 20))
        assertEquals(0, Color.alpha(bitmap.getPixel(x - 60, y - 20)))
    }

    /** A marker 1 km due east of the camera (1000 m along the parallel), as PlanRepository keeps it. */
    private fun markerEast(name: String, model: String?): com.solriza.photo.entity.Marker {
        val east = beijing.longitude + Math.toDegrees(1000.0 / (6371000.0 * Math.cos(Math.toRadians(beijing.latitude))))
        return com.solriza.photo.entity.Marker().withName(name).withIsFromSeaLevel(true).also {
            it.setLatLngW(beijing.latitude, east); it.isShowMarker = true; it.model = model
            PlanRepository.saveMarker(it)
            // the markers' model cache outlives a test's store: the model goes in under the stored id
            if (model != null) it.builtModel = Model(model)
        }
    }

    @Test
    fun simulateGroundLayerBuildsTheSceneOfAMarkersModelWithTheSubscription() {
        val (x, y, frame) = groundLayerAimedEast()
        // a sea-level marker 1 km east whose model is a cylinder 10 m round and 200 m tall (11.3 degrees up)
        markerEast("Tower", "cy 10 200")
        // with the 3D-model subscription (set here, as a purchase would), the model's faces stand in the
        // middle column from the horizon up to its top (about 96 px up), 20 m (8 px) wide
        MainActivity.setGpsMode(SubscriptionManager.secondaryKey)
        var bitmap = frame()
        assertEquals(Color.WHITE, bitmap.getPixel(x, y - 80))
        assertEquals(0, Color.alpha(bitmap.getPixel(x, y - 110)))
        assertEquals(0, Color.alpha(bitmap.getPixel(x - 10, y - 20)))
        // unpaid, the marker is its plain icon on a stem, lower than the model
        MainActivity.setGpsMode(-1)
        bitmap = frame()
        assertEquals(0, Color.alpha(bitmap.getPixel(x, y - 80)))
        assertEquals(Color.WHITE, bitmap.getPixel(x, y - 10))
    }

    @Test
    fun simulateGroundLayerDrawsAModelOutlineThatClosesOnItsFirstVertex() {
        // with the 3D-model subscription, a square outline 100 m a side (a line, not a face) 1 km east, facing the
        // camera, drawn south foot, north foot, north top, south top and back to the south foot: its south (right)
        // side is the closing edge
        MainActivity.setGpsMode(SubscriptionManager.secondaryKey)
        markerEast("Tower", "v 0 -50 0\nv 0 50 0\nv 0 50 100\nv 0 -50 100\nl 1 2 3 4 1")
        val (x, y, frame) = groundLayerAimedEast()
        val bitmap = frame()
        // both sides rise from the horizon (to about 45 px up), about 12 px either side of the middle column
        assertTrue((y - 35..y - 10).all { row -> listOf(x - 20..x - 5, x + 5..x + 20).all { side -> side.any { Color.alpha(bitmap.getPixel(it, row)) > 0 } } })
        // the model view looks north at its model: the same outline turned to face it closes on its east (right) side
        val view = ModelSurfaceView(activity).apply { model = Model("v 50 0 0\nv -50 0 0\nv -50 0 100\nv 50 0 100\nl 1 2 3 4 1") }
        val drawn = Bitmap.createBitmap(600, 600, Bitmap.Config.ARGB_8888).also { ModelSurfaceView::class.java
            .getDeclaredMethod("drawOverlay", Canvas::class.java, RectF::class.java).invoke(view, Canvas(it), RectF(0f, 0f, 600f, 600f)) }
        assertTrue((270..330).all { row -> listOf(240..275, 325..360).all { side -> side.any { Color.alpha(drawn.getPixel(it, row)) > 0 } } })
    }

    @Test
    fun geographic3DSceneProjectsAModelEastToTheMiddleColumnAboveTheHorizon() {
        // the scene view as its only creator would make it; its renderer draws a 600 px square frame as the GL thread would
        val view = Geographic3DSurfaceView(activity)
        val renderer = view.javaClass.getDeclaredField("renderer").apply { isAccessible = true }.get(view) as GLSurfaceView.Renderer
        val mvp = renderer.javaClass.getDeclaredField("mvpMatrix").apply { isAccessible = true }.get(renderer) as FloatArray
        /** The model's vertices on the frame (x, y from -1 to 1; w > 0 in front), the camera in Beijing at sea level turned to it. */
        fun scene(model: Model): List<FloatArray> {
            view.setModelsAndAutoOrient(listOf(model), Camera(beijing, 0.0, 0f, 0f, 60f))
            CountDownLatch(1).also { done -> view.queueEvent { done.countDown() }; assertTrue(done.await(5, TimeUnit.SECONDS)) }
            renderer.onSurfaceChanged(null, 600, 600)
            renderer.onDrawFrame(null)
            val v = model.mesh.vertices
            return (0 until model.mesh.vertexCount).map { i ->
                FloatArray(4).also { Matrix.multiplyMV(it, 0, mvp, 0, floatArrayOf(v[3 * i], v[3 * i + 1], v[3 * i + 2], 1f), 0) }
                    .let { floatArrayOf(it[0] / it[3], it[1] / it[3], it[3]) }
            }
        }
        // a cylinder 10 m round and 200 m tall on the ground 1 km east (11.3 degrees up): the middle column, from the
        // horizon up to 0.2 / tan 30 degrees of the half height
        val east = markerEast("Tower", null).coordinates
        val tower = scene(Model("cy 10 200").apply { position = east })
        assertTrue(tower.all { abs(it[0]) < 0.02 })
        assertEquals(0f, tower.minOf { it[1] }, 0.001f)
        assertEquals(0.35f, tower.maxOf { it[1] }, 0.01f)
        // 1 km north, its foot 100 m above the camera: the camera turns north and up to it, its foot in the centre
        val north = scene(Model("cy 10 200").apply { position = LatLng2(beijing.latitude + 0.009, beijing.longitude); altitude = 100.0 })
        assertTrue(north.all { it[2] > 0 && abs(it[0]) < 0.02 })
        assertEquals(0f, north.minOf { it[1] }, 0.005f)
    }

    @Test
    fun modelEditorEditsTheModelItIsGivenAndSavesIt() {
        // the model of a marker (a cylinder 10 m round, 30 m tall, in the current format), as the marker builds it, opened
        // in the editor as its manifest entry starts it: as text
        MarkerUtils.track = markerEast("Tower", null).apply { builtModel = null; model = "cy 10 30" }.builtModel
        val editor = Robolectric.buildActivity(ModelActivity::class.java).setup().get()
        val text = editor.findViewById<EditText>(R.id.edit_model)
        assertEquals("cy 10 30", text.text.toString())
        // twice as wide, then moved 50 m north, where the cone row's command is added below
        text.setText("cy 20 30\nmv 0 50 0")
        editor.findViewById<View>(R.id.cone_v2).performClick()
        text.append("10 5")
        shadowOf(editor).clickMenuItem(R.id.menu_done)
        val saved = MarkerUtils.track!!
        assertEquals("cy 20 30\nmv 0 50 0\nco 10 5", saved.source)
        assertEquals(20000.0, (saved.shapes[0] as Cylinder).radiusBottomX, 1e-6)
        assertEquals(50000.0, saved.shapes[1].origin.north, 1e-6)
        assertEquals(30000.0, saved.shapes[1].origin.up, 1e-6)
        assertTrue(editor.isFinishing)
    }

    @Test
    fun objModelImportsIntoTheMarkerOfItsName() {
        // PFT/models holds Tower.obj (a 10 m by 40 m red wall, its material in Tower.mtl) and Bridge.obj,
        // which no marker is named after
        val folder = FileUtils.getFolder(activity, "PFT/models").apply { mkdirs() }
        java.io.File(folder, "Tower.obj").writeText("mtllib Tower.mtl\nv 0 0 0\nv 10 0 0\nv 10 0 40\nv 0 0 40\nusemtl red\nf 1/1/1 2/2/1 3/3/1 4/4/1\n")
        java.io.File(folder, "Tower.mtl").writeText("newmtl red\nKd 1 0 0\nd 0.5\n")
        java.io.File(folder, "Bridge.obj").writeText("v 0 0 0\n")
        val tower = markerEast("Tower", null)
        val task = BatchImportModelsTask(activity, null)
        task.execute(tower)
        task.get()
        shadowOf(Looper.getMainLooper()).idle()
        // the marker takes the wall, centred on its bounds, with its size in mm and its material
        assertTrue(tower.isModelImported)
        assertEquals(10000.0, tower.width, 1e-6)
        assertEquals(40000.0, tower.height, 1e-6)
        val model = tower.builtModel!!
        assertEquals(0.0, model.bounds.centerX, 1e-6)
        assertEquals(-20000.0, model.bounds.minZ, 1e-6)
        assertEquals(Color.RED and 0xFFFFFF, model.getStyle("red")!!.fillColor)
        assertEquals(listOf(1, 2, 3, 4), model.shapes[0].shapes[0].vertices.toList())
        assertEquals("Imported: 1\nSkipped (the marker has a model): 0\nFailed: 0\nNo marker of that name: 1",
            shadowOf(ShadowAlertDialog.getLatestAlertDialog()).message)
    }
}
