package sensors

import android.app.Activity
import android.content.Context
import android.hardware.Sensor
import android.hardware.SensorEvent
import android.hardware.SensorEventListener
import android.hardware.SensorManager
import app.common.Logger
import java.util.concurrent.atomic.AtomicBoolean

class LightSensorProvider( private val mActivity: Activity ) : SensorEventListener {

    private var maxRange  : Float = 0f
    private var lux       : Float = 0f
    private var listener  : OnLightChangedListener? = null

    fun interface OnLightChangedListener {
        fun onLightChanged(lux: Float)
    }

    fun register( listener: OnLightChangedListener ) : Int {

        val rate = SensorManager.SENSOR_DELAY_UI
        this.listener = listener

        try {
            sensorManager = mActivity.getSystemService(Context.SENSOR_SERVICE) as SensorManager
            sensorList    = sensorManager!!.getSensorList(Sensor.TYPE_LIGHT)
            if (sensorList?.isNotEmpty() == true) {
                lightSensor = sensorList!![0]
            }

            // -1 means no light sensor was found. A failure inside this try still returns 0.
            if (lightSensor == null) {
                return -1
            }

            maxRange = lightSensor!!.maximumRange
            sensorManager!!.registerListener(this, lightSensor, rate)
        } catch ( e: Exception ) {
            // Undoes a partial registration and clears the shared manager; a later unregister
            // finds nothing left to remove.
            try {
                if (sensorManager != null) {
                    sensorManager!!.unregisterListener(this, lightSensor)
                    sensorManager = null
                }
            } catch (ex: Exception) {
                ex.printStackTrace()
            }
        }

        return 0
    }

    fun unregister() {
        try {
            // The manager of this provider's own activity, which it registered with: each activity
            // has its own, so the shared one may belong to another provider.
            (mActivity.getSystemService(Context.SENSOR_SERVICE) as? SensorManager)?.let {
                try { it.unregisterListener(this) } catch (e: Exception) { e.printStackTrace() }
                // Clears the shared manager; a repeated unregister call finds nothing left to remove.
                sensorManager = null
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onAccuracyChanged( sensor: Sensor, accuracy : Int ) {
        if ( sensor.type == Sensor.TYPE_LIGHT ) {
            Logger.log("SensorsProvider", "Light meter unreliable")
        }
    }

    override fun onSensorChanged( evt: SensorEvent ) {

        // Drops an event that arrives while another is still being delivered. The flag is shared
        // by all instances.
        if ( !busy.compareAndSet(false, true) ) return

        if (evt.sensor.type == Sensor.TYPE_LIGHT) {
            // For TYPE_LIGHT, values[0] is the ambient light level in lux.
            lux = evt.values[0]
            listener?.onLightChanged(lux)
        }

        busy.set(false)
    }

    /**
     * These fields are shared, so registering a second provider replaces the first provider's
     * manager and sensor.
     */
    companion object Static {
        // Sensor state shared by all instances
        private var sensorManager: SensorManager? = null
        private var sensorList: List<Sensor>?     = null
        private var lightSensor: Sensor?          = null

        private val busy = AtomicBoolean(false)
    }

}
