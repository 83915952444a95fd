/*
 * Builds the map settings screen from the settings_map resource, then adjusts entries according to
 * app mode and sign-in state. Outside ephemeris mode the ephemerisOverlay entry is removed from
 * the map group, while in ephemeris mode two list preferences are set up instead. Outside moon
 * mode, showMarkersFromServer is dropped from the markers group, and showUploadedMarkers2 is
 * dropped too when no user is signed in.
 */
package com.dorvodor.photographertools.common;

import android.os.Bundle;
import android.preference.Preference;
import android.preference.PreferenceFragment;
import android.preference.PreferenceGroup;

import app.parse.MarkerRepository;

/**
 * PreferenceFragment for map settings.
 */
public final class MapPreferencesFragment extends PreferenceFragment {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run before any findPreference call, since until the resource is inflated there is
        // nothing to find.
        addPreferencesFromResource(SettingsIds.settings_map);

        if (!MainActivity.isEphemerisMode()) {
            Preference map = findPreference("map");
            // instanceof is also false for null, so a missing map group simply skips the removal.
            if (map instanceof PreferenceGroup) {
                ((PreferenceGroup) map).removePreference(findPreference("ephemerisOverlay"));
            }
        } else {
            AirplaneSettingsHelper helper = AirplaneSettingsHelper.INSTANCE;
            helper.setupListPreference(this, "riseSetDirections");
            helper.setupListPreference(this, "extendedCelestialLines2");
        }
        // This is set up before the moon-mode check, so it is configured even when the next block
        // later removes it.
        AirplaneSettingsHelper.INSTANCE.setupListPreference(this, "showUploadedMarkers2");

        if (!MainActivity.isMoonMode()) {
            Preference preference = findPreference("markers");
            if (preference instanceof PreferenceGroup) {
                PreferenceGroup markers = (PreferenceGroup) preference;
                markers.removePreference(findPreference("showMarkersFromServer"));
                // Uploaded markers are only offered to a signed-in user
                if (MarkerRepository.INSTANCE.getCurrentUser() == null) {
                    markers.removePreference(findPreference("showUploadedMarkers2"));
                }
            }
        }
    }
}
