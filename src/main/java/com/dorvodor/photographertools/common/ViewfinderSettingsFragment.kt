/*
 * Loads the viewfinder settings from their XML and then lets AirplaneSettingsHelper set up the
 * loaded preferences.
 */
package com.dorvodor.photographertools.common

import android.os.Bundle
import android.preference.PreferenceFragment

/**
 * The viewfinder's settings (PrefActivity's category 7): each list and text field shows its value.
 */
class ViewfinderSettingsFragment : PreferenceFragment() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        addPreferencesFromResource(SettingsIds.settings_viewfinder)
        // This must follow addPreferencesFromResource, because preferenceScreen holds the loaded
        // items only after that call.
        AirplaneSettingsHelper.setupAirplanePreferences(this, preferenceScreen)
    }
}
