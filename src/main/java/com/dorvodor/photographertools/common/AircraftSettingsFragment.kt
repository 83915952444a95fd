/*
 * Builds the aircraft settings screen by loading its preference resource, then handing the
 * "airplane" group to AirplaneSettingsHelper to set up.
 */
package com.dorvodor.photographertools.common

import android.os.Bundle
import android.preference.PreferenceFragment
import android.preference.PreferenceGroup

class AircraftSettingsFragment : PreferenceFragment() {

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    addPreferencesFromResource(SettingsIds.settings_aircraft)

    // Works only after the resource above is loaded; a missing key or a non-group preference makes
    // this cast throw.
    val preferenceGroup = findPreference("airplane") as PreferenceGroup
    AirplaneSettingsHelper.setupAirplanePreferences(this, preferenceGroup)
  }
}
