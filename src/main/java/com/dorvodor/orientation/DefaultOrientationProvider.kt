/*
 * Turns readings of the orientation sensor into angles for a listener, listening to that one
 * sensor type at the UI delay rate. Each event's values are copied, smoothed against the previous
 * smoothed reading and passed to OrientationUtils.computeAttitude, whose result replaces the
 * stored mode, pitch and roll. Once a mode exists, pitch and roll are mapped back through
 * inverseRemapAngles and sent to the listener with that mode.
 */
package com.dorvodor.orientation

import android.content.Context
import android.hardware.Sensor
import android.hardware.SensorEvent
import android.hardware.SensorEventListener
import android.hardware.SensorManager
import app.common.DeviceOrientation
import app.common.OrientationUtils

class DefaultOrientationProvider(activity: Context) : SensorOrientation(activity), SensorEventListener {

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
        get() = 0f

    /**
     * Null until the first attitude is computed. It is passed back into computeAttitude, so each
     * new attitude is worked out from the last mode, and no listener is notified while it is null.
     */
    private var mode: DeviceOrientation? = null
    private var pitch = 0f
    private var roll = 0f
    private var orientationValues: FloatArray? = null
    private var filteredPrevious: FloatArray? = null
    private var orientation2: FloatArray? = floatArrayOf(0f, 0f, 0f)


    override fun onAccuracyChanged(sensor: Sensor, accuracy: Int) {
        resetFilter()
    }

    override fun onSensorChanged(event: SensorEvent) {
        if (event.accuracy == SensorManager.SENSOR_STATUS_UNRELIABLE) {
            resetFilter()
        }

        if (event.sensor.type == Sensor.TYPE_ORIENTATION) {
            orientationValues = event.values.copyOf()
        }
        if (orientationValues != null) {
            resetFilter()
            // The first reading has no earlier smoothed value, so it is smoothed against itself.
            val prevMode = filteredPrevious ?: orientationValues
            orientation2 = OrientationSmoother.INSTANCE.smooth(2.0f, 4.0f, orientationValues, prevMode)
            val attitude = OrientationUtils.computeAttitude(orientation2!!, mode)
            mode = attitude.orientation
            pitch = attitude.pitch
            roll = attitude.roll
            resetFilter()
            // Stored as the baseline that the next event's reading is smoothed against.
            filteredPrevious = orientation2!!.copyOf()
        }
        if (mode != null) {
            val angles = OrientationUtils.inverseRemapAngles(pitch, roll, mode!!)
            // When inverseRemapAngles gives null, nothing is sent for this event.
            if (angles != null) {
                notifyListener(angles, mode!!)
            }
        }
    }

    companion object {
        private const val PREFERENCES_KEY = "orientation."

        private val sensorTypes: IntArray
            get() = intArrayOf(Sensor.TYPE_ORIENTATION)
    }
}
