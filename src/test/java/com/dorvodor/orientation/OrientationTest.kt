package com.dorvodor.orientation

import android.content.Context
import android.hardware.Sensor
import android.hardware.SensorManager
import android.preference.PreferenceManager
import org.robolectric.RuntimeEnvironment
import app.common.DeviceOrientation
import org.junit.Assert.assertEquals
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
    private lateinit var context: Context
    private lateinit var sensorManager: SensorManager
    private val sensors = HashMap<Int, Sensor>()

    @Before
    fun setUp() {
        context = RuntimeEnvironment.getApplication()
        sensorManager = context.getSystemService(Context.SENSOR_SERVICE) as SensorManager
        for (type in intArrayOf(Sensor.TYPE_ACCELEROMETER, Sensor.TYPE_MAGNETIC_FIELD)) {
            sensors[type] = ShadowSensor.newInstance(type).also { shadowOf(sensorManager).addSensor(it) }
        }
    }

    private fun send(type: Int, vararg values: Float) {
        val event = SensorEventBuilder.newBuilder().setSensor(sensors[type]!!).setValues(values)
            .setAccuracy(SensorManager.SENSOR_STATUS_ACCURACY_HIGH).build()
        shadowOf(sensorManager).sendSensorEventToListeners(event)
    }

    @Test
    fun levelReadsRollOfADeviceLyingTiltedAndAddsTheCalibration() {
        PreferenceManager.getDefaultSharedPreferences(context).edit()
            .putFloat("magnetic.calibrationFaceUpPitch", 1.5f)
            .putFloat("magnetic.calibrationHeadUpRoll", -0.5f).commit()
        val readings = ArrayList<Triple<Float, Float, DeviceOrientation>>()
        val provider = ModeTwoProvider(context)
        provider.start(DeviceOrientation.FACE_UP) { x, y, orientation -> readings.add(Triple(x, y, orientation)) }

        // lying face up, rolled 10 degrees: the reading settles on the tilt through the smoothing
        val tilt = Math.toRadians(10.0)
        send(Sensor.TYPE_MAGNETIC_FIELD, 0f, 20f, -40f)
        repeat(40) { send(Sensor.TYPE_ACCELEROMETER, (-9.81 * sin(tilt)).toFloat(), 0f, (9.81 * cos(tilt)).toFloat()) }

        val (x, y, orientation) = readings.last()
        assertEquals(DeviceOrientation.FACE_UP, orientation)
        assertEquals(-10f + 1.5f, x, 0.01f)
        assertEquals(0f - 0.5f, y, 0.01f)

        provider.stop()
        val count = readings.size
        send(Sensor.TYPE_ACCELEROMETER, 0f, 0f, 9.81f)
        assertEquals(count, readings.size)
    }
}
