/*
 * Builds a rotation matrix from accelerometer and magnetic field readings, takes compass heading,
 * pitch and roll from it, and detects the device mode. For most modes the reported angles are
 * pitch and roll mapped back through inverseRemapAngles. For HEAD_DOWN and HEAD_UP they come from
 * the smoothed gravity vector on accelerometer events instead, converted by updateAngles. The mode
 * is kept between events and passed back into detectOrientation. Nothing reaches the listener
 * until both sensors have reported and a rotation matrix has been built.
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

class ModeTwoProvider(activity: Context) : SensorOrientation(activity), SensorEventListener {

    override fun getSensorKey(): String {
        return PREFERENCES_KEY
    }

    override fun getSensorDelay(sensorType: Int): Int {
        return SensorManager.SENSOR_DELAY_UI
    }

    override fun getSensorTypes(): IntArray {
        return sensorTypes
    }

    override val filterFactor: Float
        get() = threshold

    private var mode: DeviceOrientation? = null
    private var gravity: FloatArray? = null
    private var geomagnetic: FloatArray? = null
    private var filteredPrevious: FloatArray? = null
    private var pitch = 0f
    private var roll = 0f
    private var azimuth = 0f
    private var tilt = 0f
    private var pitchAngle = 0f
    private var rollAngle = 0f
    private var filteredGravity: FloatArray? = floatArrayOf(0.0f, 0.0f, 0.0f)
    /**
     * The previous value handed to lowPassFilter, starting at (0, 0, 0) in radians.
     */
    private var previousOrientation = floatArrayOf(0.0f, 0.0f, 0.0f)
    private var threshold = 0.2f

    /** The compass heading (degrees) of the last reading of both sensors. */
    var heading = 0f
        private set

    /**
     * Example: (0, 9.81, 0) gives g0 = 0, g1 = 1 and g2 = 0, so azimuth is 0, tilt 0, pitchAngle
     * −90 and rollAngle 0. A zero vector gives NaN through 0/0, and a null array throws.
     */
    private fun updateAngles(values: FloatArray?) {
        val norm_Of_g = sqrt(values!![0] * values[0] + values[1] * values[1] + values[2] * values[2])

        // Normalize the accelerometer vector
        val g0 = values[0] / norm_Of_g
        val g1 = values[1] / norm_Of_g
        val g2 = values[2] / norm_Of_g

        // Angles in degrees derived from the gravity vector
        azimuth = 180 * (atan2(values[0].toDouble(), values[1].toDouble()) / Math.PI).toFloat()

        tilt = Math.toDegrees(asin(g0.toDouble())).toFloat()

        pitchAngle = -Math.toDegrees(asin(g1.toDouble())).toFloat()

        rollAngle = -Math.toDegrees(asin(g2.toDouble())).toFloat()
    }

    override fun onAccuracyChanged(sensor: Sensor, accuracy: Int) {
        resetFilter()
    }

    override fun onSensorChanged(event: SensorEvent) {
        if (event.accuracy == SensorManager.SENSOR_STATUS_UNRELIABLE) {
            resetFilter()
        }
        if (event.sensor.type == Sensor.TYPE_ACCELEROMETER) {
            gravity = event.values
        }
        if (event.sensor.type == Sensor.TYPE_MAGNETIC_FIELD) {
            geomagnetic = event.values
        }
        if (gravity != null && geomagnetic != null) {
            val R = FloatArray(9)
            val I = FloatArray(9)
            // getRotationMatrix returns false when it cannot build a matrix from the two vectors.
            // In that case heading, pitch, roll and mode keep their earlier values.
            val success = SensorManager.getRotationMatrix(R, I, gravity, geomagnetic)
            if (success) {
                val orientation = FloatArray(3)
                // getOrientation fills azimuth, pitch and roll in radians, in that order.
                SensorManager.getOrientation(R, orientation)
                resetFilter()

                // filterFactor returns threshold, which is 0.2 here, so the lowPassFilter branch
                // is taken. The unfiltered array is used only when the factor is 0.
                @Suppress("ConstantConditionIf")
                val orientation2 =
                    if (this.filterFactor == 0f) orientation else lowPassFilter(orientation, previousOrientation, false)
                // The filtered array becomes the previous value for the next event. Its elements
                // are radians, so an azimuth of π/2 becomes a heading of 90 degrees.
                previousOrientation = orientation2

                // the azimuth: the compass heading (degrees east of magnetic north)
                heading = Math.toDegrees(orientation2[0].toDouble()).toFloat()
                pitch = Math.toDegrees(orientation2[1].toDouble()).toFloat()
                roll = Math.toDegrees(orientation2[2].toDouble()).toFloat()

                val newMode = OrientationUtils.detectOrientation(pitch, roll, mode)
                mode = newMode

                resetFilter()
            }
        }
        var angles: FloatArray? = null
        if (mode != null) {
            // In HEAD_DOWN and HEAD_UP, angles are produced only on accelerometer events. Magnetic
            // events in those modes leave angles null and notify nothing.
            if (mode != DeviceOrientation.HEAD_DOWN && mode != DeviceOrientation.HEAD_UP) {
                angles = OrientationUtils.inverseRemapAngles(pitch, roll, mode!!)
            } else if (event.sensor.type == Sensor.TYPE_ACCELEROMETER) {
                // The first smoothing has no earlier result, so the reading is smoothed against
                // itself. The result is then copied into filteredPrevious as the next baseline.
                filteredGravity = OrientationSmoother.INSTANCE.smooth(2.0f, 4.0f, event.values, filteredPrevious ?: event.values)
                updateAngles(filteredGravity)
                angles = OrientationUtils.remapAngles(azimuth, tilt, pitchAngle, rollAngle, mode)
                filteredPrevious = filteredGravity!!.copyOf()
            }
            if (angles != null) {
                notifyListener(angles, mode!!)
            }
        }

    }

    companion object {
        private const val PREFERENCES_KEY = "magnetic."
        private val sensorTypes: IntArray
            get() = intArrayOf(Sensor.TYPE_ACCELEROMETER, Sensor.TYPE_MAGNETIC_FIELD)
    }
}
