package app.overlay

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Point
import android.os.Looper
import android.os.SystemClock
import android.preference.PreferenceManager
import android.view.MotionEvent
import android.view.View
import app.calendar.CalendarController
import app.camera.GeodesicCalculator
import app.geo.LatLng2
import com.dorvodor.photographertools.common.MainActivity
import com.dorvodor.photographertools.common.OverlayView
import com.dorvodor.photographertools.common.R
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
    private val beijing = LatLng2(39.9042, 116.4074)
    private val noon = java.time.Instant.parse("2024-06-21T04:00:00Z").toEpochMilli()
    private lateinit var activity: MainActivity
    private lateinit var overlay: OverlayView

    @Before
    fun startTheMainScreenWithACameraInBeijing() {
        PreferenceManager.getDefaultSharedPreferences(app).edit().putInt("showPrivacy", 353).commit()
        val intent = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.packageName)
        val info = app.packageManager.queryIntentActivities(intent, 0).single().activityInfo
        intent.setClassName(info.packageName, info.name)
        @Suppress("UNCHECKED_CAST")
        activity = Robolectric.buildActivity(Class.forName(info.name) as Class<MainActivity>, intent).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        overlay = activity.findViewById(R.id.tools)
        // a plan: the camera placed in Beijing, the scene 300 m to its north, at noon of the June solstice
        ShootState.targetCamera = beijing
        ShootState.isDroneMode = true
        ShootState.sceneTarget = LatLng2.create(GeodesicCalculator.directDestination(beijing, 300.0, 0.0)[0], beijing.longitude)
        ShootState.isSceneLock = true
        CalendarController.setTimeZone(TimeZone.getTimeZone("Asia/Shanghai"), null, TimezoneSource.User)
        CalendarController.setTimeMillis(noon)
        MainActivity.mapView!!.moveCamera(beijing.latitude, beijing.longitude, 0f, 15f, 0f)
        shadowOf(Looper.getMainLooper()).idle()
    }

    @After
    fun resetTheTools() {
        ShootState.reset()
        ShootState.planeDistance = 24.0
        ShootState.headingAngle = 0f
        ShootState.tiltAngle = 0f
        ShootState.samples = 0f
        MainActivity.sensorOffset = 0.0
    }

    /** What the tools draw now, on a bitmap of the overlay's size. */
    private fun drawTools(): Bitmap {
        assertTrue(overlay.width > 0 && overlay.height > 0)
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
        val camera = ShootState.dronePoint!!
        assertEquals(MainActivity.mapView!!.toScreenLocation(beijing), camera)
        // the camera pin above its place, the scene pin above the scene's
        assertNotNull(overlay.let { activity.mapModel.toolsOverlay.getCameraPinRect() })
        assertEquals(0xFF0D47A1.toInt(), bitmap.getPixel(camera.x, camera.y - 30))
        val scene = ShootState.scenePoint!!
        assertEquals(0xFFE53935.toInt(), bitmap.getPixel(scene.x, scene.y - 30))
        // the sun's line from the camera at the azimuth the sky engine gives for the place and time
        val sun = SunTimesCalculator.calculate(beijing, noon)
        assertTrue(sun.sunAltitude > 0)
        val onLine = towards(camera, sun.sunAzimuth, 80)
        assertEquals(color(R.color.sun), bitmap.getPixel(onLine.x, onLine.y))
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
        assertEquals(OverlayView.TouchTarget.Scene, overlay.mDown)
        touch(overlay, MotionEvent.ACTION_MOVE, scene.x + 40f, scene.y - 10f)
        touch(overlay, MotionEvent.ACTION_MOVE, scene.x + 80f, scene.y - 20f)
        touch(overlay, MotionEvent.ACTION_UP, scene.x + 80f, scene.y - 20f)
        val dropped = MainActivity.mapView!!.fromScreenLocation(Point(scene.x + 80, scene.y))!!
        assertEquals(dropped.latitude, ShootState.sceneTarget!!.latitude, 1e-9)
        assertEquals(dropped.longitude, ShootState.sceneTarget!!.longitude, 1e-9)
        assertEquals(beijing, ShootState.targetCamera)
        // the scene now lies north-east of the camera, and the pin is drawn there
        assertTrue(ShootState.angularDistance in 20.0..80.0)
        drawTools()
        assertEquals(Point(scene.x + 80, scene.y), ShootState.scenePoint)
    }
}
