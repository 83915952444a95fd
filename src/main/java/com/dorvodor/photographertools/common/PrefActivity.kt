/*
 * Shows one settings screen inside a toolbar layout, choosing which preference fragment to host
 * from the integer "Category" extra of the launching intent. onCreate installs the toolbar as the
 * action bar with an up arrow, then sets the title and swaps the matching fragment into
 * content_frame. The up arrow is routed to onBackPressed, and the stored locale is reapplied after
 * each configuration change.
 */
package com.dorvodor.photographertools.common

import android.content.res.Configuration
import android.os.Bundle
import android.preference.PreferenceManager
import android.view.MenuItem
import androidx.appcompat.widget.Toolbar
import app.common.AppHelper

class PrefActivity : AppCompatPreferenceActivity() {

    companion object {
    }

    /**
     * Reapplies the locale stored under the "language" preference after every configuration
     * change. It is applied to VelnoTraApp.dataAccess, not to this activity.
     */
    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        val app = VelnoTraApp.dataAccess
        val sp = PreferenceManager.getDefaultSharedPreferences(this)
        // The stored value is read from this activity's default shared preferences, even though
        // the locale is applied to the application object.
        AppHelper.applyStoredLocale(app, sp, "language")
    }

    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)
        setContentView(R.layout.pref_with_actionbar)
        // The layout must contain a Toolbar with id toolbar; otherwise the non-null cast throws.
        val toolbar: Toolbar = findViewById(R.id.toolbar) as Toolbar
        setSupportActionBar(toolbar)
        val supportActionBar = supportActionBar
        if (supportActionBar != null) {
            supportActionBar.setDisplayHomeAsUpEnabled(true)
        }
        // A missing extra reads as 0, which shows the category list. A value outside 0 to 9
        // matches no branch, so the frame stays empty and the title is left as it was. Each branch
        // uses the platform fragmentManager, so every hosted fragment has to be a platform
        // fragment rather than an androidx one.
        when(intent.getIntExtra("Category", 0)) {
            0 -> {
                setTitle(R.string.action_settings)
                fragmentManager.beginTransaction().replace(R.id.content_frame, SettingsCategoriesFragment()).commit()
            }
            1 -> {
                setTitle(R.string.pref_general)
                fragmentManager.beginTransaction().replace(R.id.content_frame, SettingsFragment()).commit()
            }
            2 -> {
                setTitle(R.string.pref_service_providers)
                fragmentManager.beginTransaction().replace(R.id.content_frame, ServicesSettingsFragment()).commit()
            }
            3 -> {
                setTitle(R.string.pref_map)
                fragmentManager.beginTransaction().replace(R.id.content_frame, MapPreferencesFragment()).commit()
            }
            4 -> {
                setTitle(R.string.label_elevation)
                this.fragmentManager.beginTransaction().replace(R.id.content_frame,
                        ElevationPreferenceFragment()).commit()
            }
            5 -> {
                setTitle(R.string.menu_tools)
                fragmentManager.beginTransaction().replace(R.id.content_frame, ToolsSettingsFragment()).commit()
            }
            6 -> {
                setTitle(R.string.pref_ephemeris)
                this.fragmentManager.beginTransaction().replace(R.id.content_frame,
                        EphemerisPreferenceFragment()).commit()
            }
            7 -> {
                setTitle(R.string.pref_viewfinder)
                fragmentManager.beginTransaction().replace(R.id.content_frame,
                        ViewfinderSettingsFragment()).commit()
            }
            8 -> {
                setTitle(R.string.pref_camera_settings)
                fragmentManager.beginTransaction().replace(R.id.content_frame,
                        SettingsCameraFragment()).commit()
            }
            9 -> {
                setTitle(R.string.pref_airplane)
                fragmentManager.beginTransaction().replace(R.id.content_frame,
                        AircraftSettingsFragment()).commit()
            }
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The home (up) item closes the screen through onBackPressed. The result of super is still
        // returned for every item, including home.
        if (item.itemId == android.R.id.home) {
            onBackPressed()
        }
        return super.onOptionsItemSelected(item)
    }

}
