/*
 * Lets the user calibrate or reset a pair of stored tilt biases from a preference dialog.
 * Calibrate picks a sensor provider by mode. The provider's callback keeps feeding readings into
 * two sample filters and recording the last pose, while a Handler runs tick once a second. After
 * WARMUP_COUNT ticks the pose must match targetOrientation, the filters are cleared, and after
 * SAMPLE_COUNT more ticks the negated averages are saved under xKey and yKey. Reset removes those
 * keys; both paths end by updating the summary and playing a long beep.
 */
package com.dorvodor.orientation

import android.app.AlertDialog
import android.content.Context
import android.content.DialogInterface
import android.os.Handler
import android.preference.DialogPreference
import android.util.AttributeSet
import android.widget.Toast
import app.common.DeviceOrientation
import app.common.SoundManager
import app.common.ToastHelper
import app.util.StringFormatter
import com.dorvodor.photographertools.common.R

class CalibrationPreference : DialogPreference {
    companion object {
        // Ticks to wait before sampling starts
        private const val WARMUP_COUNT = 2
        // Ticks of sampling before the result is saved
        private const val SAMPLE_COUNT = 4
    }

    // Key of x bias
    private var xKey: String? = null
    // Key of y bias
    private var yKey: String? = null
    // Calibration mode
    private var mode: String? = null

    private var calibrator: SensorOrientation? = null
    private var calibrationTask: Runnable? = null
    // Last orientation
    private var lastOrientation: DeviceOrientation? = null
    // Warm-up count
    private var warmupCount = 0
    private var sampleCount = 0

    // Handler
    private val handler = Handler()

    // Target orientation
    private var targetOrientation = DeviceOrientation.FACE_UP

    // X filter
    private val xFilter = SampleFilter(2f, 50)
    // Y filter
    private val yFilter = SampleFilter(2f, 50)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        readAttributes(attrs)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(context, attrs, defStyle) {
        readAttributes(attrs)
    }

    /** The keys, the reader and the pose that the settings page gives the calibration. */
    private fun readAttributes(attrs: AttributeSet?) {
        val a = context.obtainStyledAttributes(attrs, R.styleable.CalibrationPreference)
        xKey = a.getString(R.styleable.CalibrationPreference_xKey)
        yKey = a.getString(R.styleable.CalibrationPreference_yKey)
        mode = a.getString(R.styleable.CalibrationPreference_mode)
        // The attribute is an index into DeviceOrientation.entries, defaulting to the first entry;
        // an out-of-range index throws.
        targetOrientation = DeviceOrientation.entries[a.getInt(R.styleable.CalibrationPreference_deviceOrientation, 0)]
        a.recycle()
    }

    private fun showFailure(messageId: Int, summaryId: Int) {
        SoundManager.playSound(StringResources.censor_long_beep)
        // Stopping the provider and removing the pending tick ends the once-a-second loop.
        calibrator!!.stop()
        handler!!.removeCallbacks(calibrationTask!!)
        Toast.makeText(context, messageId, Toast.LENGTH_LONG).show()
        setSummary(summaryId)
    }

    private fun showSuccess(message: String, summaryId: Int) {
        SoundManager.playSound(StringResources.censor_long_beep)
        calibrator!!.stop()
        handler!!.removeCallbacks(calibrationTask!!)
        ToastHelper.showInfo(context!!, message)
        setSummary(summaryId)
    }

    /**
     * Any earlier run is stopped and its pending tick removed first, so pressing Calibrate again
     * restarts the sequence instead of running two loops.
     */
    private fun startCalibration() {
        warmupCount = 0
        sampleCount = 0
        Toast.makeText(context, StringResourceIds.calibrateWait, Toast.LENGTH_LONG).show()
        calibrator?.stop()
        calibrationTask?.let { handler.removeCallbacks(it) }
        calibrator = when (mode) {
            "1" -> ModeOneProvider(context!!)
            "2" -> ModeTwoProvider(context!!)
            else -> DefaultOrientationProvider(context!!)
        }
        calibrator!!.stop()
        calibrator!!.start(targetOrientation) { x, y, orientation ->
            onSample(x, y, orientation)
        }
        // The Runnable is created once and reused, so removeCallbacks in the other methods can
        // match the same instance.
        if (calibrationTask == null) {
            calibrationTask = Runnable {
                tick()
            }
        }
        handler!!.postDelayed(calibrationTask!!, 1000)
    }

    private fun onSample(x: Float, y: Float, orientation: DeviceOrientation?) {
        lastOrientation = orientation
        xFilter.addValue(x)
        yFilter.addValue(y)
    }

    /**
     * Timeline: ticks 1 and 2 only warm up. Tick 3 checks the pose, clears the filters and counts
     * 1. Ticks 4 and 5 count 2 and 3, and tick 6 reaches SAMPLE_COUNT and saves. The averages
     * therefore cover readings from about the 3rd to the 6th second after the first tick.
     */
    private fun tick() {
        if (warmupCount < WARMUP_COUNT) {
            warmupCount++
        } else {
            if (sampleCount == 0) {
                // The pose is checked only once, when sampling begins; a pose change later in the
                // sampling ticks is not detected.
                if (lastOrientation != targetOrientation) {
                    showFailure(StringResourceIds.calibrationWrong, StringResourceIds.calibrated_off)
                    return
                } else {
                    xFilter.clear()
                    yFilter.clear()
                }
            }
            sampleCount++
            if (sampleCount == SAMPLE_COUNT) {
                val editor = sharedPreferences.edit()
                if (xFilter.size() != 0 && yFilter.size() != 0) {
                    val xv = xFilter.average()
                    val yv = yFilter.average()
                    if (xKey != null) {
                        // Stored negated, so the saved bias is the opposite of the averaged
                        // reading.
                        editor.putFloat(xKey, -xv)
                    }
                    if (yKey != null) {
                        editor.putFloat(yKey, -yv)
                    }
                    editor.commit()
                    val message = StringFormatter.format(context.getString(StringResourceIds.calibrateDone), xv, yv)
                    showSuccess(message, StringResourceIds.calibrated_on)
                    return
                } else {
                    showFailure(StringResourceIds.calibrationFailed, StringResourceIds.calibrated_off)
                    return
                }
            }
        }
        // Every tick that does not end the run beeps and schedules the next one a second later.
        SoundManager.playSound(StringResources.censor_beep)
        handler!!.postDelayed(calibrationTask!!, 1000)
    }

    private fun onCalibrateClicked(di: DialogInterface, i: Int) {
        startCalibration()
    }

    private fun onResetClicked(di: DialogInterface, i: Int) {
        // Deleting the keys rather than writing zeros leaves the biases unset.
        val editor = sharedPreferences.edit()
        editor.remove(xKey)
        editor.remove(yKey)
        editor.commit()
        SoundManager.playSound(StringResources.censor_long_beep)
        Toast.makeText(getContext(), StringResourceIds.calibrateReset, Toast.LENGTH_SHORT).show()
        setSummary(StringResourceIds.calibrated_off)
    }

    override fun onPrepareDialogBuilder(builder: AlertDialog.Builder) {
        builder.setPositiveButton(StringResourceIds.calibrate) { di, i -> onCalibrateClicked(di,i) }
        builder.setNegativeButton(StringResourceIds.reset) { di, i -> onResetClicked(di,i) }
        super.onPrepareDialogBuilder(builder)
    }
}
