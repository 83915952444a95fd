/*
 * Sets up the elevation settings screen from its preference resource and fills in the values that
 * the resource cannot hold. The earth radius entry is kept only for admins. The camera height and
 * scene height entries get summaries built from stored values, plus click handlers that open
 * editing dialogs. The offline HGT folder list takes its entries from the device's external
 * storage volumes. That list stays on screen only when at least two volumes are reported, and its
 * summary becomes an error when the chosen folder cannot be obtained.
 */
package com.dorvodor.photographertools.common

import android.content.Context
import android.os.Bundle
import android.preference.ListPreference
import android.preference.Preference
import android.preference.PreferenceFragment
import android.preference.PreferenceGroup
import androidx.core.content.ContextCompat
import camera.CameraHeight
import app.common.FileUtils
import app.common.PreferenceSummaries
import app.ephemeris.MapFragment
import app.ephemeris.PlanSettings
import app.parse.ParseUtils
import com.solriza.photo.StringUtils
import java.io.File

class ElevationPreferenceFragment : PreferenceFragment() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        addPreferencesFromResource(SettingsIds.settings_elevation)

        // Kept as the parent group so the HGT folder preference can be removed from it at the end
        // of this method.
        val prefScreen = findPreference("elevation") as PreferenceGroup

        // For non-admins the earthRadius preference is removed from the "elevation" group, so
        // setupListPreference never runs on it.
        if (ParseUtils.isAdmin()) {
            AirplaneSettingsHelper.setupListPreference(this, "earthRadius")
        } else {
            val doNotRemoveThisPreference = findPreference("elevation") as PreferenceGroup
            val keepItNotRemoveRadius = findPreference("earthRadius")
            doNotRemoveThisPreference.removePreference(keepItNotRemoveRadius)
        }

        val prefCameraHeight = findPreference("cameraHeightAdjustment")
        val prefSceneHeight = findPreference("subjectHeight")

        if (prefCameraHeight != null) {
            prefCameraHeight.title = resources.getString(StringResourceIds.pref_camera_height_adjustment)
            // The stored height is multiplied by 1000 before formatting, e.g. getHeight() of
            // 0.0015 is passed to formatAltitude as 1.5.
            prefCameraHeight.summary = StringUtils.formatAltitude(MainActivity.getUnitNames(), CameraHeight.getHeight()*1000.0f)
            // The listener returns true, so the click counts as handled once the dialog is
            // requested.
            prefCameraHeight.onPreferenceClickListener = Preference.OnPreferenceClickListener { onCameraHeightClick(it) }
        }

        if (prefSceneHeight != null) {
            prefSceneHeight.title = resources.getString(StringResourceIds.pref_scene_height_adjustment)
            // The scene height summary is read from PlanSettings.getSunAngleOffset(), with the
            // same ×1000 scaling as the camera height.
            prefSceneHeight.summary = StringUtils.formatAltitude(MainActivity.getUnitNames(), PlanSettings.getSunAngleOffset()*1000.0f)
            prefSceneHeight.onPreferenceClickListener = Preference.OnPreferenceClickListener { onSceneHeightClick(it) }
        }

        val activityContext: Context = VelnoTraApp.getInstance()

        // The array has one entry per external storage volume, and an entry can be null when that
        // volume is not available.
        val storages = ContextCompat.getExternalFilesDirs(activityContext, null)
        val preferenceHGTFolder = findPreference("offlineHGTFolderLocation") as ListPreference
        // With two volumes, the default root comes first and the second volume second, matching
        // the stored values "0" and "1" checked below.
        if (storages.size == 2) {
            val defaultStorage = FileUtils.getStorageRoot(activityContext)
            val defaultStr = FileUtils.resolveStoragePath(activityContext, defaultStorage.toString() + File.separator + "")
            val sdCardPath = storages[1]
            var sdCardStr:String = if (sdCardPath != null) {
                    // Every "/files" substring is removed from the second volume's path before the
                    // separator is appended.
                    FileUtils.resolveStoragePath(activityContext, sdCardPath.absolutePath.replace("/files", "") + File.separator + "")
                } else {
                    // If the second volume's entry is null, the error text takes the place of its
                    // path in the list.
                    getString(StringResourceIds.error_sd_card_malfunction)
                }
            preferenceHGTFolder.entries = arrayOf(defaultStr, sdCardStr)

        } else if (storages.size == 1) {
            val defaultStorage = FileUtils.getStorageRoot(activityContext)
            val defaultStr = FileUtils.resolveStoragePath(activityContext, defaultStorage.toString() + File.separator + "")
            preferenceHGTFolder.entries = arrayOf(defaultStr)
        }

        // This runs after the entries are set, so the helper sees the storage-derived list.
        AirplaneSettingsHelper.setupListPreference(this, "offlineHGTFolderLocation")
        val preference = findPreference("offlineHGTFolderLocation") as ListPreference
        // When settings are loaded, the entries are replaced by the
        // ArrayResources.folders_hgt_china array, overriding the storage paths set above.
        if (MainActivity.isSettingsLoaded()) {
            preference.setEntries(ArrayResources.folders_hgt_china)
        }

        // With a single volume the entries are still set above, but the preference is removed here
        // because fewer than two volumes exist.
        if (storages.size >= 2) {
            // The stored value is read before binding. A null or "0" value means the default
            // storage and "1" means the second volume. In either case a missing folder puts the
            // storage-access error into the summary after binding.
            val oldValue = preference.getValue()
            PreferenceSummaries.bindListPreference(preference)
            if (oldValue == null || "0" == oldValue.trim()) {
                val defaultFolder = FileUtils.getOrCreateSubfolder(activityContext, "", "")
                if (defaultFolder == null) {
                    preference.summary = getString(StringResourceIds.error_no_access_to_storage)
                }
            } else if ("1" == oldValue.trim()) {
                val sdCardFolder = FileUtils.getOrCreateSubfolder(activityContext, "", "")
                if (sdCardFolder == null) {
                    preference.summary = getString(StringResourceIds.error_no_access_to_storage)
                }
            }
        } else {
            prefScreen.removePreference(preference)
        }
    }


    private fun onSceneHeightClick(preference: Preference): Boolean {
        MapFragment.showSubjectHeightDialog(activity, preference)
        return true
    }

    private fun onCameraHeightClick(preference: Preference): Boolean {
        // If MainActivity has no instance or no mode controller, no dialog opens, but the click is
        // still reported as handled.
        MainActivity.getInstance()?.getModeController()?.showCameraHeightDialog(activity, preference)
        return true
    }
}
