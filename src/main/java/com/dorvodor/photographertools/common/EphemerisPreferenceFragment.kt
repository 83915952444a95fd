/*
 * Sets up the ephemeris settings screen from its resource and wires its list preferences through
 * the shared helper. Temperature and air pressure are edit-text preferences. Each gets a default
 * value (11.0 and 1013.25) and a validator callback. A validator parses the entered text, accepts
 * it only when the matching CameraHeight range check passes, and otherwise shows a warning toast
 * with a fixed range and returns false.
 */
package com.dorvodor.photographertools.common

import android.app.Activity
import android.os.Bundle
import android.preference.PreferenceFragment
import settings.CameraHeight
import app.common.Toaster
import app.util.StringFormatter
import com.solriza.photo.StringUtils

class EphemerisPreferenceFragment : PreferenceFragment() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Captured once so both validator lambdas report through the same activity.
        val activity = getActivity()

        addPreferencesFromResource(SettingsIds.settings_ephemeris)

        AirplaneSettingsHelper.setupListPreference(this, "numberOfFractionDigits")
        AirplaneSettingsHelper.setupListPreference(this, "extendedCelestialLines2")
        AirplaneSettingsHelper.setupListPreference(this, "riseSetDirections")

        AirplaneSettingsHelper.setupListPreference(this, "darkSkyLayerTransparency")

        AirplaneSettingsHelper.setEditTextValueWithCallback(this, "temperature", { o -> validateTemperature(activity, o) }, 11.0)
        AirplaneSettingsHelper.setEditTextValueWithCallback(this, "airPressure", { o -> validateAirPressure(activity, o) }, 1013.25)

        AirplaneSettingsHelper.setupListPreference(this, "astronomicalLimit2")
    }

    /**
     * Returns true only when the parsed value passes isValidTemperature. A null value returns
     * false and shows no warning.
     */
    private fun validateTemperature(activity: Activity?, newValue: Any?): Boolean {
        if (newValue != null) {
            val newT = StringUtils.parseDouble(newValue.toString())
            if (CameraHeight.isValidTemperature(newT)) {
                return true
            } else {
                var errMsg = activity!!.getString(StringResourceIds.error_out_of_range)
                // The range "-100" to "100" in the message is literal text, separate from whatever
                // bounds isValidTemperature applies.
                errMsg = StringFormatter.formatRange(errMsg, "-100", "100")
                Toaster.showWarning(activity, errMsg)
            }

        }
        return false
    }

    private fun validateAirPressure(activity: Activity?, newValue: Any?): Boolean {
        if (newValue != null) {
            val newT = StringUtils.parseDouble(newValue.toString())
            if (CameraHeight.isValidAirPressure(newT)) {
                return true
            } else {
                var errMsg = activity!!.getString(StringResourceIds.error_out_of_range)
                // The message range "800" to "1200" is literal text, not read from
                // isValidAirPressure.
                errMsg = StringFormatter.formatRange(errMsg, "800", "1200")
                Toaster.showWarning(activity, errMsg)
            }

        }
        return false
    }
}
