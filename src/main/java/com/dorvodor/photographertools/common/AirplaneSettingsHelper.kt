/*
 * Connects settings preferences to PreferenceSummaries by looking each one up by key in the
 * fragment. The safe casts hand on null when a key is missing or the preference has another type.
 * setupAirplanePreferences walks a preference tree recursively and gives each eligible list or
 * text leaf its default binding.
 */
package com.dorvodor.photographertools.common

import android.preference.EditTextPreference
import android.preference.ListPreference
import android.preference.PreferenceFragment
import android.preference.PreferenceGroup
import app.common.PreferenceSummaries

/**
 * Binds the settings screens' preferences by key: each shows its value as its summary and keeps
 * it there when the value changes.
 */
object AirplaneSettingsHelper {

    /** A list shows its chosen entry. */
    @JvmStatic
    fun setupListPreference(fragment: PreferenceFragment, key: String) {
        // A null from findPreference or from the cast is passed to bindListPreference as it is.
        PreferenceSummaries.bindListPreference(fragment.findPreference(key) as? ListPreference)
    }

    /** A text field shows its text; a blank text shows the summary it had. */
    @JvmStatic
    fun setEditTextValueWithCallback(fragment: PreferenceFragment, key: String) {
        // Returns early when the key is absent or is not a text field, so no binding happens.
        val pref = fragment.findPreference(key) as? EditTextPreference ?: return
        // The summary present at binding time is kept as the fallback for blank text; with no
        // summary, an empty string is used.
        PreferenceSummaries.bindSummary(pref, pref.summary?.toString() ?: "")
    }

    /** A number field takes a value only when [validate] accepts it, else it goes back to [defaultValue]. */
    @JvmStatic
    fun setEditTextValueWithCallback(fragment: PreferenceFragment, key: String, validate: (Any?) -> Boolean, defaultValue: Double) {
        PreferenceSummaries.bindTextWithCallback(fragment.findPreference(key) as? EditTextPreference, validate, defaultValue)
    }

    /** A service key shows only its first and last characters. */
    @JvmStatic
    fun initEditTextPreference(fragment: PreferenceFragment, key: String) {
        PreferenceSummaries.bindMaskedSummary(fragment.findPreference(key) as? EditTextPreference)
    }

    /**
     * Binds every list and text field in [group] and its subgroups that has no change listener
     * yet, so the ones the screen bound itself keep their own.
     */
    @JvmStatic
    fun setupAirplanePreferences(fragment: PreferenceFragment, group: PreferenceGroup) {
        for (i in 0 until group.preferenceCount) {
            val pref = group.getPreference(i)
            when {
                // Groups are checked first, so nested screens and categories get the same
                // treatment.
                pref is PreferenceGroup -> setupAirplanePreferences(fragment, pref)
                // A preference without a key is skipped, because the binders look preferences up
                // again by key.
                pref.onPreferenceChangeListener != null || pref.key == null -> {}
                pref is ListPreference -> setupListPreference(fragment, pref.key)
                // Other preference types, such as switches, match no branch and stay unbound.
                pref is EditTextPreference -> setEditTextValueWithCallback(fragment, pref.key)
            }
        }
    }
}
