/*
 * Takes the device mode from the orientation sensor and the reported angles from the
 * accelerometer's gravity vector. Orientation-sensor events are copied, smoothed against the last
 * smoothed reading and fed to computeAttitude, which here only updates the mode. Once a mode
 * exists, each accelerometer event goes through lowPassFilter into filteredGravity. updateAngles
 * turns that vector into azimuth, roll, pitch and tilt, which are remapped for the mode before the
 * listener is notified. Calibration offsets are loaded under this provider's preference key.
 */
package com.dorvodor.orientation

import android.content.Context
import android.hardware.Sensor
import android.hardware.SensorEvent
import android.hardware.SensorEventListener
import android.hardware.SensorManager
import app.common.DeviceOrientation
import app.common.OrientationUtils
import kotlin.math.asin
import kotlin.math.atan2
import kotlin.math.sqrt

/**
 * Orientation provider using the accelerometer and the orientation sensor.
 * Detects orientation using the gravity vector.
 */
class ModeOneProvider(activity: Context) : SensorOrientation(activity), SensorEventListener {

    override fun getSensorKey(): String = PREFERENCES_KEY

    override fun getSensorDelay(sensorType: Int): Int = SensorManager.SENSOR_DELAY_UI

    override fun getSensorTypes(): IntArray = sensorTypes

    /**
     * threshold stays at 0.2 in this class, so the factor reported to the base class is 0.2.
     */
    override val filterFactor: Float
        get() = threshold

    private var mode: DeviceOrientation? = null
    private var gravity: FloatArray? = null
    private var accelerometer: FloatArray? = null
    private var filteredPrevious: FloatArray? = null
    private var azimuth = 0f
    private var roll = 0f
    private var pitch = 0f
    private var tilt = 0f
    private var filteredGravity = floatArrayOf(0.0f, 0.0f, 0.0f)
    private var previousOrientation: FloatArray? = floatArrayOf(0.0f, 0.0f, 0.0f)
    private var threshold: Float = 0.2f

    /**
     * Example: (0, 9.81, 0) has norm 9.81, so g0 = 0, g1 = 1 and g2 = 0. That gives roll 0, pitch
     * −90 and tilt 0. atan2 takes the x component as its first argument and y as its second, so
     * azimuth is 0 here and always lies between −180 and 180 degrees. An all-zero vector divides 0
     * by 0, so roll, pitch and tilt become NaN, and a null array throws at values!!.
     */
    private fun updateAngles(values: FloatArray?) {
        val normOfG = sqrt(values!![0] * values[0] + values[1] * values[1] + values[2] * values[2])

        // Normalize the accelerometer vector
        val g0 = values[0] / normOfG
        val g1 = values[1] / normOfG
        val g2 = values[2] / normOfG

        // Angles in degrees derived from the gravity vector
        azimuth = 180 * (atan2(values[0].toDouble(), values[1].toDouble()) / Math.PI).toFloat()

        roll = Math.toDegrees(asin(g0.toDouble())).toFloat()

        pitch = -Math.toDegrees(asin(g1.toDouble())).toFloat()

        tilt = -Math.toDegrees(asin(g2.toDouble())).toFloat()
    }

    override fun onAccuracyChanged(sensor: Sensor, accuracy: Int) {
        resetFilter()
    }

    /**
     * Offsets are loaded per device orientation under the "accelerometer." key.
     */
    override fun getCalibrationOffsets(deviceOrientation: DeviceOrientation?): FloatArray? {
        return loadCalibration(deviceOrientation, getSensorKey())
    }

    override fun onSensorChanged(event: SensorEvent) {
        if (event.accuracy == SensorManager.SENSOR_STATUS_UNRELIABLE) {
            resetFilter()
        }
        if (event.sensor.type == Sensor.TYPE_ACCELEROMETER) {
            gravity = event.values
        }
        if (event.sensor.type == Sensor.TYPE_ORIENTATION) {
            // The accelerometer field receives a copy of the orientation sensor's values;
            // accelerometer events never write it.
            accelerometer = event.values.copyOf()
        }
        // Once an orientation event has arrived, this block runs on every later event of either
        // type, using the latest stored orientation reading.
        if (accelerometer != null) {
            resetFilter()
            val prevMode = filteredPrevious ?: accelerometer
            val filteredOrientation = OrientationSmoother.INSTANCE.smooth(2.0f, 4.0f, accelerometer, prevMode)
            previousOrientation = filteredOrientation
            val computedMode = OrientationUtils.computeAttitude(filteredOrientation!!, mode).orientation
            mode = computedMode
            resetFilter()
            filteredPrevious = filteredOrientation.copyOf()
        }
        // Angles come only from accelerometer events and only after a mode is known, so
        // accelerometer readings before the first orientation event are dropped.
        if (mode != null && event.sensor.type == Sensor.TYPE_ACCELEROMETER) {
            // The filtered vector is carried from event to event in filteredGravity, starting from
            // zeros.
            filteredGravity = lowPassFilter(event.values, filteredGravity, true)
            updateAngles(filteredGravity)
            resetFilter()
            val angles = OrientationUtils.remapAngles(azimuth, roll, pitch, tilt, mode)
            if (angles != null) {
                notifyListener(angles, mode!!)
            }
        }
    }

    companion object {
        private const val PREFERENCES_KEY = "accelerometer."
        private val sensorTypes: IntArray
            get() = intArrayOf(Sensor.TYPE_ACCELEROMETER, Sensor.TYPE_ORIENTATION)
    }
}
