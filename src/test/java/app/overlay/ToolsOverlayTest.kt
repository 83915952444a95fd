/*
 * Robolectric tests that start the launcher activity at a tall phone size, write a camera, a scene
 * and a time into the shared ShootState, and then check the map overlay and the tools' info rows.
 * They check them through rendered pixels, dispatched touches, dialog choices, sensor events and
 * location updates. The @Before method builds the activity and writes the plan into ShootState and
 * CalendarController. Each test then picks a tool, drives the UI through helpers that idle the
 * main looper after each step, and reads back ShootState or a row's text. ShootState,
 * MainActivity's statics and LocationManager2 live for the whole process, so @After and the
 * location helper put them back to a known state.
 */
package app.overlay

import android.Manifest
import android.content.Intent
import android.hardware.Sensor
import android.hardware.SensorManager
import android.location.Location
import android.location.LocationManager
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Point
import android.os.Looper
import android.os.SystemClock
import android.preference.PreferenceManager
import android.view.MotionEvent
import android.view.View
import app.calendar.CalendarController
import app.camera.ExposureCalculator
import app.camera.GeodesicCalculator
import app.camera.PanoramaCalculator
import app.geo.LatLng2
import app.geo.ShiftedLatLng
import app.minezo.LocationManager2
import app.minezo.MapOverlay
import app.minezo.TextFormatter
import app.billing.SubscriptionManager
import app.parse.AccountsTest
import com.dorvodor.photographertools.common.MainActivity
import com.dorvodor.photographertools.common.MarkerActivity
import com.dorvodor.photographertools.common.MarkerUtils
import com.parse.ParseUser
import com.dorvodor.photographertools.common.OverlayView
import com.dorvodor.photographertools.common.R
import com.mikepenz.materialdrawer.util.getDrawerItem
import com.mikepenz.materialdrawer.util.getPosition
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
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
import org.robolectric.shadows.SensorEventBuilder
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowSensor
import quarirel.SunTimesCalculator
import timezone.TimeZoneResolver.TimezoneSource
import java.util.TimeZone
import kotlin.math.cos
import kotlin.math.sin

/** The shooting tools over the main screen's map: pins, lines, the tools' rows and their dialogs, compass and location. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(sdk = [35], qualifiers = "w400dp-h1200dp")
class ToolsOverlayTest {
    private val app = RuntimeEnvironment.getApplication()
    /**
     * The camera's place: the setup derives the scene and the map centre from it, and several
     * expectations are projected from it.
     */
    private val beijing = LatLng2(39.9042, 116.4074)
    /**
     * 04:00 UTC is 12:00 in the UTC+8 zone the setup gives the calendar, so the sun is high and
     * its line is drawn.
     */
    private val noon = java.time.Instant.parse("2024-06-21T04:00:00Z").toEpochMilli()
    private lateinit var activity: MainActivity
    private lateinit var overlay: OverlayView

    @Before
    fun startTheMainScreenWithACameraInBeijing() {
        // commit stores synchronously, so the value is already there when the activity below is
        // built and reads its preferences.
        PreferenceManager.getDefaultSharedPreferences(app).edit().putInt("showPrivacy", 353).commit()
        val intent = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.packageName)
        // single() fails the setup unless exactly one launcher activity in the package answers the
        // intent.
        val info = app.packageManager.queryIntentActivities(intent, 0).single().activityInfo
        intent.setClassName(info.packageName, info.name)
        @Suppress("UNCHECKED_CAST")
        activity = Robolectric.buildActivity(Class.forName(info.name) as Class<MainActivity>, intent).setup().get()
        // Running the posted tasks lets the layout finish, so the overlay has a non-zero size
        // before drawTools reads it.
        shadowOf(Looper.getMainLooper()).idle()
        overlay = activity.findViewById(R.id.tools)
        // a plan: the camera placed in Beijing, the scene 300 m to its north, at noon of the June solstice
        ShootState.targetCamera = beijing
        ShootState.isDroneMode = true
        // Bearing 0 is due north; only element 0 of the destination is used, as the latitude, and
        // Beijing's longitude is kept, so the scene lies on the camera's meridian.
        ShootState.sceneTarget = LatLng2.create(GeodesicCalculator.directDestination(beijing, 300.0, 0.0)[0], beijing.longitude)
        ShootState.isSceneLock = true
        // The zone is set before the time, so the instant is read as Shanghai local noon.
        CalendarController.setTimeZone(TimeZone.getTimeZone("Asia/Shanghai"), null, TimezoneSource.User)
        CalendarController.setTimeMillis(noon)
        MainActivity.mapView!!.moveCamera(beijing.latitude, beijing.longitude, 0f, 15f, 0f)
        // Idling again applies the camera move, so the screen projections of the camera and the
        // scene are final before any test draws.
        shadowOf(Looper.getMainLooper()).idle()
    }

    @After
    fun resetTheTools() {
        // ShootState and these MainActivity fields are static, so a value one test sets would
        // otherwise carry into the next; the 24 mm plane distance and the zero angles are what the
        // other tests' expected fans and readings start from.
        ShootState.reset()
        ShootState.planeDistance = 24.0
        ShootState.headingAngle = 0f
        ShootState.tiltAngle = 0f
        ShootState.samples = 0f
        MainActivity.sensorOffset = 0.0
    }

    /** What the tools draw now, on a bitmap of the overlay's size. */
    private fun drawTools(): Bitmap {
        // A zero size would make createBitmap throw; the assert names the cause instead.
        assertTrue(overlay.width > 0 && overlay.height > 0)
        // ARGB_8888 keeps exact colours, and pixels the overlay leaves untouched stay 0, which the
        // fan tests read as nothing drawn.
        val bitmap = Bitmap.createBitmap(overlay.width, overlay.height, Bitmap.Config.ARGB_8888)
        overlay.draw(Canvas(bitmap))
        return bitmap
    }

    /** The point at distance pixels from point towards the azimuth (the map north up). */
    private fun towards(point: Point, azimuth: Double, distance: Int) =
        Point((point.x + distance * sin(Math.toRadians(azimuth))).toInt(), (point.y - distance * cos(Math.toRadians(azimuth))).toInt())

    private fun color(id: Int) = app.getColor(id)

    @Test
    fun toolsDrawThePinsAndTheSunsLineAtTheSkyEnginesAzimuth() {
        val bitmap = drawTools()
        // dronePoint is filled in while drawing, so it is read after drawTools.
        val camera = ShootState.dronePoint!!
        // The camera's point must be the map's own projection of Beijing, so the overlay and the
        // map agree.
        assertEquals(MainActivity.mapView!!.toScreenLocation(beijing), camera)
        // the camera pin above its place, the scene pin above the scene's
        assertNotNull(overlay.let { activity.mapModel.toolsOverlay.getCameraPinRect() })
        // 30 px above the point falls on the pin's head, which is drawn above the spot it marks;
        // both colours are opaque ARGB values compared exactly.
        assertEquals(0xFF0D47A1.toInt(), bitmap.getPixel(camera.x, camera.y - 30))
        val scene = ShootState.scenePoint!!
        assertEquals(0xFFE53935.toInt(), bitmap.getPixel(scene.x, scene.y - 30))
        // the sun's line from the camera at the azimuth the sky engine gives for the place and time
        val sun = SunTimesCalculator.calculate(beijing, noon)
        // Below the horizon there would be no sun line to look for.
        assertTrue(sun.sunAltitude > 0)
        val onLine = towards(camera, sun.sunAzimuth, 80)
        assertEquals(color(R.color.sun), bitmap.getPixel(onLine.x, onLine.y))
        // 20 degrees off at 80 px is about 2·80·sin(10°) ≈ 28 px from the line's pixel, so this
        // pixel lies off the line.
        val beside = towards(camera, sun.sunAzimuth + 20, 80)
        assertTrue(bitmap.getPixel(beside.x, beside.y) != color(R.color.sun))
        // an hour later the line follows the sun
        CalendarController.setTimeMillis(noon + 3_600_000)
        val later = SunTimesCalculator.calculate(beijing, noon + 3_600_000)
        val moved = towards(camera, later.sunAzimuth, 80)
        assertEquals(color(R.color.sun), drawTools().getPixel(moved.x, moved.y))
    }

    private fun touch(view: View, action: Int, x: Float, y: Float) {
        val now = SystemClock.uptimeMillis()
        // With these arguments obtain gives a single-pointer event with no meta state at the
        // current uptime; dispatchTouchEvent handles it synchronously, so it can be recycled right
        // after.
        val event = MotionEvent.obtain(now, now, action, x, y, 0)
        view.dispatchTouchEvent(event)
        event.recycle()
    }

    @Test
    fun dragOfTheScenePinMovesTheScene() {
        drawTools()
        val scene = ShootState.scenePoint!!
        // pressed on the pin's head (above its point), the pin follows the finger and stays where it is let go
        touch(overlay, MotionEvent.ACTION_DOWN, scene.x.toFloat(), scene.y - 20f)
        // mDown records what the press hit; it must be Scene here, or the moves below would not
        // drag the pin.
        assertEquals(OverlayView.TouchTarget.Scene, overlay.mDown)
        touch(overlay, MotionEvent.ACTION_MOVE, scene.x + 40f, scene.y - 10f)
        touch(overlay, MotionEvent.ACTION_MOVE, scene.x + 80f, scene.y - 20f)
        // Let go 20 px above the scene point, as it was pressed; the pin keeps that offset, so the
        // new scene is the map point at (x+80, y) and not the point under the finger.
        touch(overlay, MotionEvent.ACTION_UP, scene.x + 80f, scene.y - 20f)
        val dropped = MainActivity.mapView!!.fromScreenLocation(Point(scene.x + 80, scene.y))!!
        assertEquals(dropped.latitude, ShootState.sceneTarget!!.latitude, 1e-9)
        assertEquals(dropped.longitude, ShootState.sceneTarget!!.longitude, 1e-9)
        assertEquals(beijing, ShootState.targetCamera)
        // the scene now lies north-east of the camera, and the pin is drawn there
        assertTrue(ShootState.angularDistance in 20.0..80.0)
        drawTools()
        // scenePoint is recomputed on each draw from the new target, so it must land back on the
        // dropped pixel.
        assertEquals(Point(scene.x + 80, scene.y), ShootState.scenePoint)
    }

    /** A tap on the row of the tools' panel, as the finger gives it. */
    private fun tapRow(index: Int) {
        val row = activity.findViewById<com.dorvodor.photographertools.common.controls.Info>(R.id.info).getRow(index)
        // A press and a release at (2, 2), inside the row's top-left corner, make a tap; the
        // second of idling lets delayed click handling run and any dialog it opens show.
        touch(row, MotionEvent.ACTION_DOWN, 2f, 2f)
        touch(row, MotionEvent.ACTION_UP, 2f, 2f)
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1))
    }

    /** Chooses the item at index in the list of the list dialog shown last (the licence check's dialog may show over it). */
    private fun chooseInDialog(index: Int) {
        // Only showing AlertDialogs that have a list are candidates, so a list-less dialog on top
        // is skipped; last() throws if none is found.
        val list = ShadowDialog.getShownDialogs().filterIsInstance<android.app.AlertDialog>().last { it.isShowing && it.listView != null }.listView
        // The null view is accepted: the click reaches the list's item-click listener with the
        // position and the id.
        list.performItemClick(null, index, index.toLong())
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** Picks the tool (R.array.tools' index) in the tools' picker. */
    private fun pickTool(index: Int) {
        // The picker is a list dialog; by the tests' asserts, index 1 is the distance tool, 2
        // focal length, 3 depth of field, and 0 the tool whose first row shows coordinates.
        activity.mapModel.showToolPicker()
        chooseInDialog(index)
    }

    @Test
    fun focalLengthSetInItsRowsDialogNarrowsTheFieldOfView() {
        pickTool(2)
        assertEquals(ShootMode.FocalLength, ShootState.mode)
        val camera = (drawTools().let { ShootState.dronePoint!! })
        // 24 mm: the view's fan (73.7 degrees wide, aimed north) covers the azimuth of 30 degrees
        val edge = towards(camera, 30.0, 120)
        assertTrue(drawTools().getPixel(edge.x, edge.y) != 0)
        tapRow(0)
        val lenses = app.resources.getStringArray(R.array.focalLength)
        // The lens is looked up by its text, so the test follows the array's order.
        chooseInDialog(lenses.indexOf("50 mm normal"))
        assertEquals(50.0, ShootState.planeDistance, 0.0)
        // Both widths agree with 2·atan(36/(2f)): about 73.7 for 24 mm and 39.6 for 50 mm.
        assertEquals(39.6, ShootState.verticalSpan, 0.1)
        // the fan is narrower: the azimuth of 30 degrees lies outside it now; the row shows the lens
        assertEquals(0, drawTools().getPixel(edge.x, edge.y))
        val inside = towards(camera, 15.0, 120)
        assertTrue(drawTools().getPixel(inside.x, inside.y) != 0)
        val info = activity.findViewById<com.dorvodor.photographertools.common.controls.Info>(R.id.info)
        // The expected text comes from the app's own formatter, so it follows the app's unit and
        // number style.
        assertEquals(com.solriza.photo.StringUtils.formatMillimeters(50.0).toString(),
            ((info.getRow(0) as android.view.ViewGroup).getChildAt(1) as android.widget.TextView).text.toString())
    }

    /** Taps the drawer's item id as a tap on its row does. */
    private fun clickDrawerItem(id: Long) {
        val slider = activity.actionBarHelper.getDrawer()!!
        // The listener is called directly with a null view, the item and its position, as a row
        // click would call it, so the drawer need not be open.
        slider.onDrawerItemClickListener!!.invoke(null, slider.getDrawerItem(id)!!, slider.getPosition(id))
        shadowOf(Looper.getMainLooper()).idle()
    }

    private fun send(sensors: SensorManager, sensor: Sensor, vararg values: Float) {
        // The event carries high accuracy and the current elapsed-realtime stamp, and the shadow
        // hands it to the registered listeners at once.
        shadowOf(sensors).sendSensorEventToListeners(SensorEventBuilder.newBuilder().setSensor(sensor).setValues(values)
            .setAccuracy(SensorManager.SENSOR_STATUS_ACCURACY_HIGH).setTimestamp(SystemClock.elapsedRealtimeNanos()).build())
    }

    @Test
    fun compassItemTurnsSensorEventsIntoHeadingAndLevelValues() {
        val sensors = app.getSystemService(SensorManager::class.java)
        // Robolectric's sensor manager starts with no sensors; both are added before the drawer
        // click, so the app finds them and registers for them.
        val accelerometer = ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER)
        val magnetic = ShadowSensor.newInstance(Sensor.TYPE_MAGNETIC_FIELD)
        shadowOf(sensors).addSensor(accelerometer)
        shadowOf(sensors).addSensor(magnetic)
        // By the asserts below, item 99 switches on both auto-hiding and GPS, and a second click
        // switches both off.
        clickDrawerItem(99)
        assertTrue(activity.isAutoHidden && MainActivity.isGpsEnabled)
        // the device nearly face up, its top towards the east (magnetic north on its left)
        val gravity = floatArrayOf(0.8f, 0.5f, 9.7f)
        val field = floatArrayOf(-20f, 0f, -40f)
        send(sensors, accelerometer, *gravity)
        send(sensors, magnetic, *field)
        val rotation = FloatArray(9)
        // The expected heading comes from the platform's own rotation-matrix and orientation calls
        // on the same readings, so the app's heading must match the platform's to within 0.01
        // degree.
        SensorManager.getRotationMatrix(rotation, null, gravity, field)
        val azimuth = Math.toDegrees(SensorManager.getOrientation(rotation, FloatArray(3))[0].toDouble())
        assertEquals(azimuth, ShootState.headingAngle.toDouble(), 0.01)
        assertEquals(90.0, azimuth, 10.0)
        val tilt = ShootState.tiltAngle
        val roll = ShootState.samples
        // With 0.8 and 0.5 beside 9.7, the device is tipped only about 3 to 5 degrees on each
        // axis, so both angles must be small but not zero.
        assertTrue(tilt != 0f && roll != 0f && Math.abs(tilt) < 10 && Math.abs(roll) < 10)
        // the view finders' level shows them
        val level = com.dorvodor.photographertools.common.simulate.AugmentedViewFinder.LevelDataProvider()
        assertEquals(tilt, level.pitch)
        assertEquals(roll, level.roll)
        // the offset the user set corrects the heading; turned off, the sensor no longer aims the camera
        MainActivity.sensorOffset = 10.0
        // The same magnetic reading is sent again, so the heading is recomputed with the offset.
        send(sensors, magnetic, *field)
        assertEquals(azimuth + 10, ShootState.headingAngle.toDouble(), 0.01)
        clickDrawerItem(99)
        assertTrue(!activity.isAutoHidden && !MainActivity.isGpsEnabled)
        // This field would give a different heading if the app still listened; the heading staying
        // at azimuth + 10 shows that it no longer does.
        send(sensors, magnetic, 0f, 20f, -40f)
        assertEquals(azimuth + 10, ShootState.headingAngle.toDouble(), 0.01)
    }

    /**
     * LocationManager2 keeps the first provider it is given for the process: one kept from another test's
     * application would listen to that application's location service.
     */
    private fun forgetTheLocationProvider() {
        // provider belongs to the LocationManager2 object, so set() takes the object itself as its
        // receiver; nulling it lets the next start take this application's provider.
        LocationManager2::class.java.getDeclaredField("provider").apply { isAccessible = true }.set(LocationManager2, null)
        // Listeners left by an earlier activity are dropped too.
        LocationManager2.clearListeners()
    }

    @Test
    fun locationToolsFixReachesTheMap() {
        forgetTheLocationProvider()
        // The permission is granted before the start below, because that start decides whether to
        // follow the device's place.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        // the tools open in Location mode: a start with the permission follows the device's place at once
        startTheMainScreenWithACameraInBeijing()
        assertEquals(ShootMode.Marker, ShootState.mode)
        val fix = Location(LocationManager.GPS_PROVIDER).apply {
            latitude = 31.2304
            longitude = 121.4737
            accuracy = 5f
            time = System.currentTimeMillis()
        }
        // The shadow location manager delivers the reading to the app's registered listeners, and
        // idling runs what they post.
        shadowOf(app.getSystemService(LocationManager::class.java)).simulateLocation(fix)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(31.2304, MainActivity.mapView!!.myLocation!!.latitude, 1e-9)
        // the location tool's row of the current location shows the fix, and a tap on it centres the map on it
        val row = activity.findViewById<com.dorvodor.photographertools.common.controls.Info>(R.id.info).getRow(2) as android.view.ViewGroup
        // Each coordinate has six decimals and a degree sign, latitude first.
        assertEquals("31.230400°, 121.473700°", (row.getChildAt(1) as android.widget.TextView).text.toString())
        tapRow(2)
        // 1e-5 degree is about a metre, which leaves room for rounding in the map's centre.
        assertEquals(31.2304, MainActivity.mapView!!.center!!.latitude, 1e-5)
        assertEquals(121.4737, MainActivity.mapView!!.center!!.longitude, 1e-5)
        // The provider is cleared again, so later tests do not keep this activity's provider.
        forgetTheLocationProvider()
    }

    @Test
    fun toolsItemHidesTheToolsUntilTheUserShowsThemAgain() {
        val info = activity.findViewById<View>(R.id.info)
        // By the asserts, item 35 hides both the overlay and the info panel, and a second click
        // shows them again.
        clickDrawerItem(35)
        assertEquals(View.GONE, overlay.visibility)
        assertEquals(View.GONE, info.visibility)
        // the drawer closes (its listener shows the layers over the map again): the tools stay hidden
        activity.showSimulationLayers()
        assertEquals(View.GONE, overlay.visibility)
        clickDrawerItem(35)
        activity.showSimulationLayers()
        assertEquals(View.VISIBLE, overlay.visibility)
        assertEquals(View.VISIBLE, info.visibility)
    }

    @Test
    fun dragInsideTheViewsFanTurnsTheView() {
        pickTool(2)
        drawTools()
        val camera = ShootState.dronePoint!!
        // the fan aims north; pressed inside it (20 degrees left of its middle) and drawn round a quarter turn,
        // the view turns east, its width kept
        val press = towards(camera, 340.0, 70)
        touch(overlay, MotionEvent.ACTION_DOWN, press.x.toFloat(), press.y.toFloat())
        // BothAngles is the target for a press inside the fan, as opposed to a press on a pin.
        assertEquals(OverlayView.TouchTarget.BothAngles, overlay.mDown)
        val east = towards(camera, 70.0, 70)
        touch(overlay, MotionEvent.ACTION_MOVE, east.x.toFloat(), east.y.toFloat())
        touch(overlay, MotionEvent.ACTION_UP, east.x.toFloat(), east.y.toFloat())
        assertEquals(90.0, ShootState.headingAngle.toDouble(), 1.0)
        assertEquals(73.7, ShootState.verticalSpan, 0.1)
    }

    @Test
    fun depthOfFieldToolShowsTheSharpZoneAroundTheFocus() {
        pickTool(3)
        assertEquals(ShootMode.DoF, ShootState.mode)
        // 24 mm at f/2.8 focused at 3 m: the sharp zone runs from s(H-f)/(H+s-2f) to s(H-f)/(H-s)
        ShootState.focusRatio = 3000f
        // focusRatio was set directly, not through a dialog, so the rows are refreshed before
        // being read.
        activity.mapModel.refreshLabels(true)
        val f = 24.0
        // The circle of confusion is the app's own value, so the expected limits use the same
        // inputs as the tool.
        val hyperfocal = PanoramaCalculator.hyperfocalCore(f, 2.8, ExposureCalculator.circleOfConfusion)
        val near = 3000 * (hyperfocal - f) / (hyperfocal + 3000 - 2 * f)
        val far = 3000 * (hyperfocal - f) / (hyperfocal - 3000)
        // The far formula holds only while the focus is nearer than the hyperfocal distance; far >
        // 3000 also shows that 3 m is within it, and near must fall between 1 m and the focus.
        assertTrue(near in 1000.0..3000.0 && far > 3000)
        val units = MainActivity.getUnitNames()
        // The expected text is built with the same unit names, formatter and range separator as
        // the row.
        val zone = com.solriza.photo.StringUtils.concat(com.solriza.photo.StringUtils.formatWithUnits(units, near),
            activity.getString(R.string.separator_range), com.solriza.photo.StringUtils.formatWithUnits(units, far))
        val info = activity.findViewById<com.dorvodor.photographertools.common.controls.Info>(R.id.info)
        assertEquals(zone.toString(), ((info.getRow(3) as android.view.ViewGroup).getChildAt(1) as android.widget.TextView).text.toString())
    }

    /**
     * Child 1 of a row is the TextView that holds its value.
     */
    private fun rowValue(index: Int) = ((activity.findViewById<com.dorvodor.photographertools.common.controls.Info>(R.id.info)
        .getRow(index) as android.view.ViewGroup).getChildAt(1) as android.widget.TextView).text.toString()

    /** Types text into the input of the dialog shown last (checking the radio button first) and presses Set. */
    private fun typeInDialog(text: String, radio: Int? = null) {
        // This takes the last showing AlertDialog that has an input field, so a list dialog shown
        // on top is skipped.
        val dialog = ShadowDialog.getShownDialogs().filterIsInstance<android.app.AlertDialog>().last { it.isShowing && it.findViewById<View>(R.id.input) != null }
        // The radio button is checked before the text is set and Set is pressed, so the value is
        // read in that unit.
        radio?.let { dialog.findViewById<android.widget.RadioButton>(it).isChecked = true }
        dialog.findViewById<android.widget.EditText>(R.id.input).setText(text)
        dialog.getButton(android.app.AlertDialog.BUTTON_POSITIVE).performClick()
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun distanceAzimuthFocusAndLensRowsShowTheirNewValuesAtOnce() {
        // the distance tool: the scene set 1500 m from the camera, then at 45 degrees from it
        pickTool(1)
        tapRow(0)
        // 1500 m is 1500 / 1609.344 ≈ 0.932 mi, shown as 0.93mi, so the row uses miles here.
        typeInDialog("1500", R.id.button_m)
        assertEquals("0.93mi", rowValue(0))
        tapRow(1)
        typeInDialog("45")
        assertEquals(45.0, ShootState.angularDistance, 0.2)
        assertEquals(com.solriza.photo.StringUtils.formatAzimuth(ShootState.angularDistance).toString(), rowValue(1))
        println("AZIMUTH ${ShootState.angularDistance} ${rowValue(1)}")
        // the depth-of-field tool (24 mm, f/2.8): focused at 5 ft, then with a 50 mm lens
        pickTool(3)
        tapRow(2)
        // 5 ft is 5 × 304.8 = 1524 mm, which is what focusRatio stores.
        typeInDialog("5", R.id.fixed_distance)
        assertEquals(1524.0, ShootState.focusRatio.toDouble(), 0.1)
        assertEquals("4.7ft \u2013 5.34ft", rowValue(3))
        tapRow(0)
        chooseInDialog(app.resources.getStringArray(R.array.focalLength).indexOf("50 mm normal"))
        // At the same f/2.8 and 5 ft, the 50 mm lens narrows the zone from about 0.64 ft deep to
        // 0.14 ft.
        assertEquals("4.93ft \u2013 5.07ft", rowValue(3))
    }

    @Test
    fun longPressOnTheDepthOfFieldRowOpensTheFocusStack() {
        pickTool(3)
        val info = activity.findViewById<com.dorvodor.photographertools.common.controls.Info>(R.id.info)
        // the tool's 24 mm at f/2.8, focused at 1 m and at 3 m: the focus stack from there to infinity
        for ((focus, shots, start) in listOf(Triple(1000f, 13, "3.28ft"), Triple(3000f, 5, "9.84ft"))) {
            ShootState.focusRatio = focus
            touch(info.getRow(3), MotionEvent.ACTION_DOWN, 2f, 2f)
            // A second of idling between down and up outlasts the long-press delay, so this is a
            // long press and not a tap.
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1))
            touch(info.getRow(3), MotionEvent.ACTION_UP, 2f, 2f)
            // nextStartedActivity takes the intent off the queue, so each pass of the loop sees
            // only the one it started.
            val started = shadowOf(activity).nextStartedActivity
            assertEquals(com.dorvodor.photographertools.common.tool.FocusStackActivity::class.java.name, started.component!!.className)
            // The stack screen is built from that intent on its own, apart from the main activity.
            val stack = Robolectric.buildActivity(com.dorvodor.photographertools.common.tool.FocusStackActivity::class.java, started).setup().get()
            shadowOf(Looper.getMainLooper()).idle()
            val header = stack.findViewById<android.view.ViewGroup>(R.id.result_header).getChildAt(0) as android.view.ViewGroup
            val titles = (header.getChildAt(0) as android.view.ViewGroup).let { row -> (0 until row.childCount).map { (row.getChildAt(it) as android.widget.TextView).text.toString() } }
            assertEquals(listOf("#", "Focus distance", "Near and far limits", "Depth of field", "Subject depth"), titles)
            val list = stack.findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.list)
            assertEquals("Focus stacking: f/2.8 at 24 mm", stack.supportActionBar!!.title.toString())
            assertEquals("Initial focus distance: $start", stack.supportActionBar!!.subtitle.toString())
            assertEquals(shots, list.adapter!!.itemCount)
        }
    }

    @Test
    fun coordinateRowShowsTheCameraInUtm() {
        // the CN Tower, Toronto (43 38' 33.24" N, 79 23' 13.7" W), published as UTM zone 17, 630084 m east, 4833438 m north
        ShootState.targetCamera = LatLng2(43.6425667, -79.3871389)
        pickTool(0)
        tapRow(0)
        // Choosing item 0 leads to the list dialog read below, whose items are maps with a
        // description and a value.
        chooseInDialog(0)
        val utm = TextFormatter.Format.UTM.ordinal
        // The UTM ordinal is used as the list position, so the list must follow the Format order.
        val item = ShadowDialog.getShownDialogs().filterIsInstance<android.app.AlertDialog>().last { it.isShowing }.listView.adapter.getItem(utm) as Map<*, *>
        assertEquals("UTM", item["description"])
        // The zone is floor((−79.387 + 180) / 6) + 1 = 17; band T covers 40 to 48 degrees north,
        // which holds 43.64.
        assertEquals("17T 630084 4833438", item["value"])
        // chosen, the camera's row shows it
        chooseInDialog(utm)
        val info = activity.findViewById<com.dorvodor.photographertools.common.controls.Info>(R.id.info)
        assertEquals("17T 630084 4833438", ((info.getRow(0) as android.view.ViewGroup).getChildAt(1) as android.widget.TextView).text.toString())
    }

    @Test
    fun touchOnTheStreetViewFinderClosesTheOpenMenuFirst() {
        val menu = activity.findViewById<com.github.clans.fab.FloatingActionMenu>(R.id.button_fab_menu)
        // open(false) opens the menu without animation, so it is open at once.
        menu.open(false)
        val finder = activity.getStreetView()!!
        touch(finder, MotionEvent.ACTION_DOWN, 10f, 10f)
        assertTrue(!menu.isOpened)
    }

    /** The point's place as the shape's KML text writes it (GCJ-02 in the shifted area), longitude first. */
    private fun kml(point: LatLng2) = ShiftedLatLng.factory.create(point.latitude, point.longitude).let {
        "${TextFormatter.formatCoordinate(it.longitude)},${TextFormatter.formatCoordinate(it.latitude)}"
    }

    /** Drags the joystick from its middle by (dx, dy) pixels, in two steps, and lets go. */
    private fun drag(joystick: View, dx: Float, dy: Float) {
        // The drag starts from the middle and moves halfway, then the full way, so the joystick
        // sees movement in two steps before the release.
        val x = joystick.width / 2f
        val y = joystick.height / 2f
        touch(joystick, MotionEvent.ACTION_DOWN, x, y)
        touch(joystick, MotionEvent.ACTION_MOVE, x + dx / 2, y + dy / 2)
        touch(joystick, MotionEvent.ACTION_MOVE, x + dx, y + dy)
        touch(joystick, MotionEvent.ACTION_UP, x + dx, y + dy)
    }

    private fun moved(point: LatLng2, dx: Int, dy: Int) =
        MainActivity.mapView!!.toScreenLocation(point).let { MainActivity.mapView!!.fromScreenLocation(Point(it.x + dx, it.y + dy))!! }

    @Test
    fun shapeEditorAddsPointsToTheMarkersShapeAndTheJoystickMovesTheSelectedPoint() {
        // signed in, with the 3D-model subscription (set here, as a purchase would): the shape buttons show
        AccountsTest.startParseServer()
        ParseUser().apply { username = "shape" + System.nanoTime(); setPassword("secret-1") }.signUp()
        // setGpsMode takes the subscription key here and -1 in the finally block below.
        MainActivity.setGpsMode(SubscriptionManager.secondaryKey)
        try {
            // a new marker at the map's centre, which the marker editor's Edit location hands to the map
            MarkerUtils.startMarkerEditor(activity, true)
            // startMarkerEditor launches the editor for a result; its intent is taken off the
            // queue and used to build the editor directly.
            val started = shadowOf(activity).nextStartedActivityForResult
            val editor = Robolectric.buildActivity(MarkerActivity::class.java, started.intent).setup().get()
            editor.findViewById<View>(R.id.button_edit_location).performClick()
            // The editor's result code is fed back to the main activity with no data, and idling
            // then lets it show the buttons.
            shadowOf(activity).receiveResult(started.intent, shadowOf(editor).resultCode, null)
            shadowOf(Looper.getMainLooper()).idle()
            val buttons = activity.findViewById<View>(R.id.buttons_joystick)
            assertEquals(View.VISIBLE, buttons.visibility)
            val marker = MainActivity.selectedMarker!!
            val first = marker.coordinates
            // a polygon: a point where the marker stands, the joystick takes the cursor 60 px east, a point there
            buttons.findViewById<View>(R.id.button_fab_polygon).performClick()
            val add = buttons.findViewById<View>(R.id.button_fab_add)
            // The first add puts a point at the cursor, which starts on the marker.
            add.performClick()
            val joystick = buttons.findViewById<View>(R.id.button_fab_move_direction)
            // The expected place is computed before the drag, from the map as it stands.
            val second = moved(first, 60, 0)
            // 60 px to the right on screen is east while the map is north up.
            drag(joystick, 60f, 0f)
            add.performClick()
            // the map shows the two points' numbered pins
            assertEquals(2, (MainActivity.mapView as MapOverlay<*, *>).pendingMarkers.size)
            // the first point picked (as a tap on its numbered pin does), the joystick takes it 40 px north: the marker's shape
            activity.viewModeController!!.selectPoint(0)
            val north = moved(first, 0, -40)
            // A negative dy is up on screen, which is north.
            drag(joystick, 0f, -40f)
            // Only the first point changed: the model lists the moved first point, then the
            // second, each as longitude,latitude.
            assertEquals("kml_polygon_gcj 4 ${kml(north)} ${kml(second)}", marker.model)
            // back closes the buttons; the shape stays the marker's
            activity.onBackPressed()
            // A second of idling lets the back handling and any closing animation finish.
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1))
            assertEquals(View.GONE, buttons.visibility)
            assertEquals(null, activity.viewModeController)
            assertEquals("kml_polygon_gcj 4 ${kml(north)} ${kml(second)}", marker.model)
        } finally {
            // This runs even when an assertion fails, so the subscription state and the signed-in
            // user do not reach other tests.
            MainActivity.setGpsMode(-1)
            ParseUser.logOut()
        }
    }
}
