/*
 * Builds the camera settings screen from a preference resource and keeps ExposureCalculator's
 * sensor width, sensor height and focal length in step with what the user enters. Choosing a
 * camera fills in and locks the sensor and circle-of-confusion fields it has values for, and
 * leaves them editable otherwise. Every change ends in updateDerivedSummaries, which recomputes
 * the diffraction and adjusted circle-of-confusion summaries from ExposureCalculator. onCreate
 * wires the listeners, then removes the ISO limits unless MainActivity is in ephemeris mode.
 */
package com.dorvodor.photographertools.common

import android.os.Bundle
import android.preference.EditTextPreference
import android.preference.ListPreference
import android.preference.Preference
import android.preference.PreferenceFragment
import android.preference.PreferenceGroup
import com.solriza.photo.StringUtils
import app.camera.ExposureCalculator

class SettingsCameraFragment : PreferenceFragment() {

    private fun onSensorWidthChanged(settings: SettingsCameraFragment, pref: Preference, newValue: Any?): Boolean {
        val sw = if (newValue == null || newValue.toString().isBlank()) ExposureCalculator.sensorWidth else newValue.toString().toDouble()
        pref.summary = "$sw"
        ExposureCalculator.sensorWidth = sw
        settings.updateDerivedSummaries()
        return true
    }

    /**
     * Height follows the same rule as width, applied to ExposureCalculator.sensorHeight.
     */
    private fun onSensorHeightChanged(settings: SettingsCameraFragment, pref: Preference, newValue: Any?): Boolean {
        val sh = if (newValue == null || newValue.toString().trim().isEmpty()) ExposureCalculator.sensorHeight else newValue.toString().toDouble()
        pref.summary = "$sh"
        ExposureCalculator.sensorHeight = sh
        settings.updateDerivedSummaries()
        return true
    }

    /**
     * The "sensorSize" preference drives ExposureCalculator.focalLength, with the same rule that
     * blank input keeps the current value.
     */
    private fun onSensorSizeChanged(settings: SettingsCameraFragment, pref: Preference, newValue: Any?): Boolean {
        val sensorSize = if (newValue == null || newValue.toString().trim().isEmpty()) ExposureCalculator.focalLength else newValue.toString().toDouble()
        pref.summary = "$sensorSize"
        ExposureCalculator.focalLength = sensorSize
        settings.updateDerivedSummaries()
        return true
    }

    private fun onCameraChanged(
        settings: SettingsCameraFragment,
        sensorWidthPref: Preference?,
        sensorHeightPref: Preference?,
        cocPref: Preference?,
        cameraPref: Preference,
        newValue: Any?
    ): Boolean {
        // String concatenation turns a null newValue into the text "null", which then goes through
        // the same lookup.
        val cameraName = "" + newValue
        settings.updateListSummaries(cameraName, cameraPref, sensorWidthPref, sensorHeightPref, cocPref)
        return true
    }

    // Shows the selected camera and locks the sensor fields the camera defines.
    private fun updateListSummaries(value: String, camera: Preference, sensorWidth: Preference?, sensorHeight: Preference?, coc: Preference?) {
        // Smart cast: a camera preference that is not a ListPreference throws ClassCastException
        // here.
        camera as ListPreference
        val cameraValues = camera.getEntryValues()
        val cameraNames = camera.getEntries()
        // The summary becomes the entry name at the position of the matching entry value. With no
        // entry values the raw value is shown, and with no match the summary is left unchanged.
        cameraValues?.let {
            for (i in it.indices) {
                if (cameraValues[i] == value) {
                    cameraNames?.let { camera.summary = it[i] }
                    break
                }
            }
        } ?: camera.setSummary(value)

        // A known width is shown, written into the field and into ExposureCalculator.sensorWidth,
        // and the field is disabled. A null width re-enables the field for manual entry, and
        // height follows the same steps.
        val sw = ExposureCalculator.getSensorWidthFor(value)
        sensorWidth?.let {
            if (sw != null) {
                sensorWidth.setSummary(sw)
                (sensorWidth as EditTextPreference).text = sw
                ExposureCalculator.sensorWidth = sw.toDouble()
                sensorWidth.isEnabled = false
            } else sensorWidth.isEnabled = true
        }

        val sh = ExposureCalculator.getSensorHeightFor(value)
        sensorHeight?.let {
            if (sh != null) {
                sensorHeight.setSummary(sh)
                (sensorHeight as EditTextPreference).text = sh
                ExposureCalculator.sensorHeight = sh.toDouble()
                sensorHeight.isEnabled = false
            } else sensorHeight.isEnabled = true
        }

        // Unlike width and height, a known circle of confusion is only shown and locked, and
        // ExposureCalculator is not updated here.
        val cf = ExposureCalculator.getCocForCamera(value)
        coc?.let {
            if (cf != null) {
                coc.setSummary(cf)
                (coc as EditTextPreference).text = cf
                coc.isEnabled = false
            } else coc.isEnabled = true
        }
        updateDerivedSummaries()
    }

    /**
     * Installs listeners on the three sensor fields and seeds the sensorSize summary from the
     * current focal length.
     */
    fun setupSensorListeners() {
        findPreference("sensorWidth")?.setOnPreferenceChangeListener { pref, newValue -> onSensorWidthChanged(this, pref, newValue) }
        findPreference("sensorHeight")?.setOnPreferenceChangeListener { pref, newValue -> onSensorHeightChanged(this, pref, newValue) }
        findPreference("sensorSize")?.let { cam ->
            cam.onPreferenceChangeListener = Preference.OnPreferenceChangeListener { pref, newValue -> onSensorSizeChanged(this, pref, newValue) }
            cam.summary = "${ExposureCalculator.focalLength}"
        }
        updateDerivedSummaries()
    }

    /**
     * Both summaries are computed from ExposureCalculator state, so each change handler calls this
     * after updating width, height or focal length. hyperfocalDistance is formatted with a
     * precision of 4.
     */
    fun updateDerivedSummaries() {
        val maxH = ExposureCalculator.hyperfocalMeters
        findPreference("diffraction")?.summary = StringUtils.formatAperture(maxH)
        val coc = ExposureCalculator.hyperfocalDistance(ExposureCalculator.focalLength)
        findPreference("adjustedCircleOfConfusion")?.summary = StringUtils.formatByPrecision(coc, 4)
    }

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        addPreferencesFromResource(SettingsIds.settings_camera)
        val camera = findPreference("camera")
        val sensorWidth = findPreference("sensorWidth")
        val sensorHeight = findPreference("sensorHeight")
        val coc = findPreference("circleOfConfusion")

        camera?.let {
            it.onPreferenceChangeListener = Preference.OnPreferenceChangeListener { pref, newValue -> onCameraChanged(this, sensorWidth, sensorHeight, coc, pref, newValue) }
            // Applying the stored camera here locks the fields it defines before the user changes
            // anything.
            val value = (it as ListPreference).value
            updateListSummaries(value, it, sensorWidth, sensorHeight, coc)
        }
        AirplaneSettingsHelper.setupListPreference(this, "stop")
        AirplaneSettingsHelper.setupListPreference(this, "minAperture")
        AirplaneSettingsHelper.setupListPreference(this, "minISO")
        AirplaneSettingsHelper.setupListPreference(this, "maxISO")

        AirplaneSettingsHelper.setEditTextValueWithCallback(this, "sensorWidth")
        AirplaneSettingsHelper.setEditTextValueWithCallback(this, "sensorHeight")
        AirplaneSettingsHelper.setEditTextValueWithCallback(this, "circleOfConfusion")
        AirplaneSettingsHelper.setEditTextValueWithCallback(this, "adjustedCircleOfConfusion")
        setupSensorListeners()
        if (!MainActivity.isEphemerisMode) {
            // The cast assumes categoryCamera exists and is a PreferenceGroup. Outside ephemeris
            // mode the ISO limits are removed from it.
            val cat = findPreference("categoryCamera") as PreferenceGroup
            cat.removePreference(findPreference("minISO"))
            cat.removePreference(findPreference("maxISO"))
        }
    }
}
