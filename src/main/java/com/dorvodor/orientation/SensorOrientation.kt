/*
 * Abstract sensor listener that registers the sensor types a subclass chooses, smooths readings
 * and reports calibrated pitch and roll to a callback. start calls stop, stores the orientation
 * and callback, then registers each type with its own delay. stop unregisters and drops the
 * callback, so repeated or out-of-order calls do not stack registrations. Subclasses handle the
 * sensor events, can pass values through lowPassFilter, and call notifyListener. That method folds
 * head-down angles and adds offsets read from default shared preferences under the subclass's
 * sensor key.
 */
package com.dorvodor.orientation

import android.content.Context
import android.hardware.Sensor
import android.hardware.SensorEventListener
import android.hardware.SensorManager
import android.preference.PreferenceManager
import app.common.DeviceOrientation
import app.geo.Angles
import callback.ReverseGeocodeCallback

abstract class SensorOrientation(mActivity: Context) : SensorEventListener {
    abstract fun getSensorKey(): String
    protected abstract fun getSensorDelay(sensorType: Int): Int
    protected abstract fun getSensorTypes(): IntArray
    /**
     * This is the weight lowPassFilter gives each new reading; a larger value follows the input
     * faster.
     */
    protected abstract val filterFactor: Float

    private val context: Context
    private var orientation: DeviceOrientation? = null
    private var calibrationListener: ReverseGeocodeCallback? = null

    private var sensorManager: SensorManager? = null
    /**
     * The sensor got for each type, possibly null, is kept so that unregisterSensors releases the
     * same instances it registered.
     */
    private var sensorMap: MutableMap<Int, Sensor?>? = null

    protected val filter: SensorListener?
        get() = null

    /** Starts the smoothing over; the filter is always null (see [filter]), so nothing is kept. */
    protected fun resetFilter() {
    }

    /**
     * A null smoothedValues returns input itself. Otherwise smoothedValues is changed in place,
     * element by element, and returned, so it must be at least as long as input.
     */
    protected fun lowPassFilter(
        input: FloatArray, smoothedValues: FloatArray?,
        force: Boolean
    ): FloatArray {
        if (smoothedValues == null) {
            return input
        }
        val n = input.size
        for (i in 0 until n) {
            // Unless forced, a jump of 45° (about 0.785 radians) or more, or a NaN difference,
            // snaps to the input. Smaller steps move by filterFactor: with factor 0.1, smoothed
            // 1.0 and input 1.2 give 1.02, while input 2.0 snaps to 2.0.
            if (!force && !(Math.abs(input[i] - smoothedValues[i]) < Angles.toRadians(45.0))) {
                smoothedValues[i] = input[i]
            } else {
                smoothedValues[i] += filterFactor * (input[i] - smoothedValues[i])
            }
        }
        return smoothedValues
    }

    init {
        this.context = mActivity
    }

    private fun registerSensors() {
        // This guard means repeated calls register nothing more until unregisterSensors clears the
        // manager.
        if (sensorManager == null) {
            sensorManager = context.getSystemService(Context.SENSOR_SERVICE) as SensorManager
            sensorMap = HashMap()
            for (type in getSensorTypes()) {
                // getDefaultSensor returns null when the device lacks that type, and the null is
                // still stored in the map.
                val sensor: Sensor? = sensorManager!!.getDefaultSensor(type)
                sensorMap!![type] = sensor
                sensorManager!!.registerListener(this, sensor, getSensorDelay(type))
            }
        }
    }

    private fun unregisterSensors() {
        if (sensorManager != null) {
            val types = getSensorTypes()
            if (sensorMap != null) {
                for (type in types) {
                    sensorManager!!.unregisterListener(this, sensorMap!![type])
                }
                sensorMap = null
            } else {
                // Without a map, every registration of this listener is removed at once.
                sensorManager!!.unregisterListener(this)
            }
            // Clearing the manager lets the next start register again.
            sensorManager = null
        }
    }

    /**
     * This is open so a subclass can supply offsets another way; by default it reads the stored
     * values under this subclass's sensor key.
     */
    protected open fun getCalibrationOffsets(deviceOrientation: DeviceOrientation?): FloatArray? {
        return loadCalibration(deviceOrientation, getSensorKey())
    }

    protected fun loadCalibration(
        deviceOrientation: DeviceOrientation?,
        sensorName: String
    ): FloatArray? {
        val prefs = PreferenceManager.getDefaultSharedPreferences(context)
        var pitch = 0f
        var roll = 0f
        // Preference keys are the sensor key plus a per-orientation suffix, and missing entries
        // default to 0.
        when (deviceOrientation) {
            DeviceOrientation.FACE_UP -> {
                pitch = prefs.getFloat(sensorName + "calibrationFaceUpPitch", 0f)
                roll = prefs.getFloat(sensorName + "calibrationFaceUpRoll", 0f)
            }

            DeviceOrientation.HEAD_UP -> {
                pitch = prefs.getFloat(sensorName + "calibrationHeadUpPitch", 0f)
                roll = prefs.getFloat(sensorName + "calibrationHeadUpRoll", 0f)
            }

            DeviceOrientation.HEAD_DOWN -> {
                pitch = prefs.getFloat(sensorName + "calibrationHeadDownPitch", 0f)
                roll = prefs.getFloat(sensorName + "calibrationHeadDownRoll", 0f)
            }

            DeviceOrientation.LEFT_UP -> {
                pitch = prefs.getFloat(sensorName + "calibrationLeftUpPitch", 0f)
                roll = prefs.getFloat(sensorName + "calibrationLeftUpRoll", 0f)
            }

            DeviceOrientation.RIGHT_UP -> {
                pitch = prefs.getFloat(sensorName + "calibrationRightUpPitch", 0f)
                roll = prefs.getFloat(sensorName + "calibrationRightUpRoll", 0f)
            }

            else -> {
            }
        }
        // The result always has two elements, pitch then roll, so notifyListener's size check
        // accepts it; an unmatched or null orientation yields 0, 0.
        return floatArrayOf(pitch, roll)
    }

    /**
     * Calling stop first makes a repeated start replace the old callback and registrations instead
     * of adding a second set.
     */
    fun start(orientation: DeviceOrientation?, calibrationListener: ReverseGeocodeCallback) {
        stop()
        this.orientation = orientation
        this.calibrationListener = calibrationListener
        registerSensors()
    }

    fun stop() {
        unregisterSensors()
        // With the callback cleared, later notifyListener calls invoke nothing.
        calibrationListener = null
    }

    protected fun notifyListener(xy: FloatArray, orientation: DeviceOrientation) {
        var pitch = xy[0]
        var roll = xy[1]
        // Head down, angles past ±90 are folded back by 180: pitch 170 becomes -10 and -175
        // becomes 5. Roll is treated the same way.
        if (orientation == DeviceOrientation.HEAD_DOWN && Math.abs(pitch) > 90) {
            pitch += (if (pitch > 0) -180 else 180).toFloat()
        }
        if (orientation == DeviceOrientation.HEAD_DOWN && Math.abs(roll) > 90) {
            roll += (if (roll > 0) -180 else 180).toFloat()
        }
        val offsets = getCalibrationOffsets(orientation)
        // Offsets are added only when exactly two are given, otherwise zero is used; pitch -10
        // with a stored offset of 1.5 reports -8.5.
        val pitchOffset = if (offsets != null && offsets.size == 2) offsets[0] else 0.0f
        val rollOffset = if (offsets != null && offsets.size == 2) offsets[1] else 0.0f
        calibrationListener?.invoke(pitch + pitchOffset, roll + rollOffset, orientation)
    }
}
