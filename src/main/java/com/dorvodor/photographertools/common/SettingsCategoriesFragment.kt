/*
 * Shows the top-level settings list, where clicking a category opens PrefActivity with an integer
 * "Category" extra that selects the page. Indices are fixed per key, 1 through 8. Ephemeris (6)
 * and Viewfinder (7) are bound only in ephemeris mode and are removed from the "categories" group
 * otherwise. Camera keeps index 8 either way, so the indices do not shift.
 */
package com.dorvodor.photographertools.common

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.preference.Preference
import android.preference.PreferenceFragment
import android.preference.PreferenceGroup

class SettingsCategoriesFragment : PreferenceFragment() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val activity = getActivity()
        val _this = this

        _this.addPreferencesFromResource(SettingsIds.settings_categories)

        // activity!! throws if the fragment is detached; later calls reuse the smart-cast value.
        _this.bindCategory(activity!!, "categoryGeneral", 1)
        _this.bindCategory(activity, "categoryServices", 2)
        _this.bindCategory(activity, "categoryMap", 3)
        _this.bindCategory(activity, "categoryElevation", 4)
        _this.bindCategory(activity, "categoryTools", 5)
        if (MainActivity.isEphemerisMode()) {
            _this.bindCategory(activity, "categoryEphemeris", 6)
            _this.bindCategory(activity, "categoryViewfinder", 7)
        } else {
            val root = findPreference("categories") as PreferenceGroup
            root.removePreference(findPreference("categoryEphemeris"))
            root.removePreference(findPreference("categoryViewfinder"))
        }
        _this.bindCategory(activity, "categoryCamera", 8)
    }

    fun bindCategory(activity: Activity, key: String?, index: Int) {
        // A key missing from the resource is skipped without error.
        val categoryPref = findPreference(key) ?: return
        categoryPref.onPreferenceClickListener = Preference.OnPreferenceClickListener { 
            val intent = Intent(activity, PrefActivity::class.java)
            intent.putExtra("Category", index)
            // Request code 1003 identifies this launch in the activity's result handling.
            // Returning false leaves the click unconsumed, so default preference handling still
            // runs.
            activity.startActivityForResult(intent, 1003)
            false
        }
    }
}
