/*
 * Loads the tools settings resource without the panorama entries and sets up its list preferences.
 * For "multipleRows", each label is passed through a ratio format pattern before the entries are
 * installed and the list is set up.
 */
package com.dorvodor.photographertools.common

import android.os.Bundle
import android.preference.ListPreference
import android.preference.PreferenceFragment
import app.util.StringFormatter

class ToolsSettingsFragment : PreferenceFragment() {

	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)
		
		val _this = this

		_this.addPreferencesFromResource(SettingsIds.settings_tools_no_pano)

		AirplaneSettingsHelper.setupListPreference(_this, "gridLines")
		AirplaneSettingsHelper.setupListPreference(_this, "overlap")
		AirplaneSettingsHelper.setupListPreference(_this, "rotationIncrement")

		// Multiple rows
		val multipleRowsPref = this.findPreference("multipleRows") as ListPreference
		// Copies of the array labels are rewritten in place; only the displayed entries change,
		// not the stored values.
		val entries = resources.getStringArray(ArrayResources.multiple_rows)
		val ratioPattern = resources.getString(StringResourceIds.multiple_rows_ratio)
		// 0..10 is inclusive, so eleven labels are rewritten; a shorter multiple_rows array throws
		// ArrayIndexOutOfBoundsException.
		for (i in 0..10) {
			entries[i] = StringFormatter.format(ratioPattern, entries[i])
		}
		multipleRowsPref.setEntries(entries)
		AirplaneSettingsHelper.setupListPreference(_this, "multipleRows")
	}

}
