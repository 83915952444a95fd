/*
 * Checks the level's pitch and roll readings from `ModeTwoProvider`, and the face-up calibration
 * that the view finder settings store for it. `setUp` registers shadow accelerometer and
 * magnetometer sensors with the system's `SensorManager`. `send` builds an event for one of them
 * and hands it to every listener registered there. The tests feed a steady tilt many times over,
 * then read the last callback of `start`, whose x carries the stored face-up pitch offset and
 * whose y carries the roll offset. The second test drives the settings screens to record that
 * offset first, and then checks that the provider cancels it out.
 */
package com.dorvodor.orientation

import android.app.AlertDialog
import android.content.Context
import android.hardware.Sensor
import android.hardware.SensorManager
import android.os.Looper
import android.preference.PreferenceFragment
import android.preference.PreferenceManager
import android.widget.ListView
import app.billing.SubscriptionManager
import com.dorvodor.photographertools.common.MainActivity
import com.dorvodor.photographertools.common.PrefActivity
import com.dorvodor.photographertools.common.R
import org.robolectric.Robolectric
import org.robolectric.shadows.ShadowDialog
import java.time.Duration
import org.robolectric.RuntimeEnvironment
import app.common.DeviceOrientation
import org.junit.Assert.assertEquals
import org.junit.After
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.SensorEventBuilder
import org.robolectric.shadows.ShadowSensor
import kotlin.math.cos
import kotlin.math.sin

/** The level's sensor readers: pitch and roll from the sensor values the test sends. */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
class OrientationTest {
    /**
     * Set anew before each test in `setUp`, so every test sees a fresh application and its sensor
     * service.
     */
    private lateinit var context: Context
    private lateinit var sensorManager: SensorManager
    /**
     * Shadow sensors by type, so `send` can address an event to one of them; `send` fails with a
     * null error for a type that `setUp` did not register.
     */
    private val sensors = HashMap<Int, Sensor>()

    @Before
    fun setUp() {
        context = RuntimeEnvironment.getApplication()
        sensorManager = context.getSystemService(Context.SENSOR_SERVICE) as SensorManager
        for (type in intArrayOf(Sensor.TYPE_ACCELEROMETER, Sensor.TYPE_MAGNETIC_FIELD)) {
            // Once added to the shadow manager, the sensor is one that the provider can register
            // for, and `send` reaches its listener.
            sensors[type] = ShadowSensor.newInstance(type).also { shadowOf(sensorManager).addSensor(it) }
        }
    }

    @After
    fun withoutTheEphemeris() {
        // The second test sets a direction mode on `MainActivity` through a static call; this puts
        // the mode back so later tests start without it.
        MainActivity.setDirectionMode(-1)
    }

    private fun send(type: Int, vararg values: Float) {
        // Every event carries high accuracy, so no reading arrives with a low-accuracy status.
        val event = SensorEventBuilder.newBuilder().setSensor(sensors[type]!!).setValues(values)
            .setAccuracy(SensorManager.SENSOR_STATUS_ACCURACY_HIGH).build()
        // Delivered at once to whatever listeners are registered at this moment, so a stopped
        // provider receives nothing.
        shadowOf(sensorManager).sendSensorEventToListeners(event)
    }

    @Test
    fun levelReadsRollOfADeviceLyingTiltedAndAddsTheCalibration() {
        // The stored offsets are what the reading must add: `commit` writes them before the
        // provider is built and can read them.
        PreferenceManager.getDefaultSharedPreferences(context).edit()
            .putFloat("magnetic.calibrationFaceUpPitch", 1.5f)
            .putFloat("magnetic.calibrationFaceUpRoll", -0.5f).commit()
        val readings = ArrayList<Triple<Float, Float, DeviceOrientation>>()
        val provider = ModeTwoProvider(context)
        provider.start(DeviceOrientation.FACE_UP) { x, y, orientation -> readings.add(Triple(x, y, orientation)) }

        // lying face up, rolled 10 degrees: the reading settles on the tilt through the smoothing
        val tilt = Math.toRadians(10.0)
        send(Sensor.TYPE_MAGNETIC_FIELD, 0f, 20f, -40f)
        // Forty identical samples let the smoothed value settle. At 10° the gravity split is x ≈
        // -9.81·sin 10° ≈ -1.70 and z ≈ 9.81·cos 10° ≈ 9.66, which the provider turns into x =
        // -10.
        repeat(40) { send(Sensor.TYPE_ACCELEROMETER, (-9.81 * sin(tilt)).toFloat(), 0f, (9.81 * cos(tilt)).toFloat()) }

        val (x, y, orientation) = readings.last()
        assertEquals(DeviceOrientation.FACE_UP, orientation)
        // The raw -10 plus the stored pitch of 1.5 gives -8.5.
        assertEquals(-10f + 1.5f, x, 0.01f)
        // The device has no tilt on the other axis, so y is just the stored roll of -0.5.
        assertEquals(0f - 0.5f, y, 0.01f)

        provider.stop()
        val count = readings.size
        send(Sensor.TYPE_ACCELEROMETER, 0f, 0f, 9.81f)
        // After `stop` the listener is gone: the extra event must not grow the list.
        assertEquals(count, readings.size)
    }

    @Test
    fun calibrationInTheViewFinderSettingsKeepsTheBiasThatTheLevelTakesOff() {
        // the settings' view finder page (there with the ephemeris bought), as the settings' categories open it
        MainActivity.setDirectionMode(SubscriptionManager.tertiaryKey)
        // The categories screen is built first, because the view finder page opens only through a
        // click on its category.
        val categories = Robolectric.buildActivity(PrefActivity::class.java).setup().get()
        val fragment = categories.fragmentManager.findFragmentById(R.id.content_frame) as PreferenceFragment
        fragment.findPreference("categoryViewfinder").let { it.onPreferenceClickListener.onPreferenceClick(it) }
        // The page is built from the intent that the category click started, as the system would
        // open it.
        val page = Robolectric.buildActivity(PrefActivity::class.java, shadowOf(categories).nextStartedActivity).setup().get()
        // Lets the page's fragment finish attaching before its preferences are looked up.
        shadowOf(Looper.getMainLooper()).idle()
        val settings = page.fragmentManager.findFragmentById(R.id.content_frame) as PreferenceFragment
        val faceUp = settings.findPreference("calibrationFaceUp") as CalibrationPreference
        val list = settings.view!!.findViewById<ListView>(android.R.id.list)
        // Matched by identity to find the preference's row in the screen's list; `first` throws if
        // it has no row.
        val position = (0 until list.adapter.count).first { list.adapter.getItem(it) === faceUp }
        // A row click makes the preference screen call the preference's click handling, which
        // shows its dialog.
        list.performItemClick(null, position, 0)
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        // Confirming the dialog starts the calibration, which then waits on the main looper's
        // clock.
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        // the device lies face up, tilted 2 degrees, through the warm-up and the sampling (a second each)
        val tilt = Math.toRadians(2.0)
        // Each round feeds one magnetometer and ten accelerometer samples, then moves the clock on
        // a second. Eight rounds give the warm-up and the sampling time enough to run out.
        repeat(8) {
            send(Sensor.TYPE_MAGNETIC_FIELD, 0f, 20f, -40f)
            repeat(10) { send(Sensor.TYPE_ACCELEROMETER, (-9.81 * sin(tilt)).toFloat(), 0f, (9.81 * cos(tilt)).toFloat()) }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        }
        val prefs = PreferenceManager.getDefaultSharedPreferences(context)
        // The tilt reads as -2 raw, so the stored face-up pitch is its opposite, 2.
        assertEquals(2f, prefs.getFloat("magnetic.calibrationFaceUpPitch", 0f), 0.05f)
        assertEquals(context.getString(R.string.calibrated_on), faceUp.summary)
        // the compass sensor's reader takes the bias off: the device tilted so reads level
        val readings = ArrayList<Float>()
        val provider = ModeTwoProvider(context)
        // Started with no orientation; only the x value is kept.
        provider.start(null) { x, _, _ -> readings.add(x) }
        send(Sensor.TYPE_MAGNETIC_FIELD, 0f, 20f, -40f)
        repeat(40) { send(Sensor.TYPE_ACCELEROMETER, (-9.81 * sin(tilt)).toFloat(), 0f, (9.81 * cos(tilt)).toFloat()) }
        provider.stop()
        // The same 2° tilt reads -2 raw, and adding the stored 2 brings it to 0.
        assertEquals(0f, readings.last(), 0.05f)
    }
}
