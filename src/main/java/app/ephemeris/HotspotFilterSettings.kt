/*
 * Stores the hotspot page's filter choices in the default shared preferences under fixed keys.
 * Each save opens an editor and applies it in the background.
 */
package app.ephemeris

import android.preference.PreferenceManager
import com.dorvodor.photographertools.common.VelnoTraApp

/** The hotspot page's filters (type, subject, user) as the app keeps them in its settings. */
object HotspotFilterSettings {
    private val preferences get() = PreferenceManager.getDefaultSharedPreferences(VelnoTraApp.appContext)

    fun saveSunPhaseFilter(filter: Int) = preferences.edit().putInt("hotspotSunPhaseFilter", filter).apply()

    fun saveFilterMode(mode: Int) = preferences.edit().putInt("hotspotFilterMode", mode).apply()

    /**
     * A null user removes the key, as putString with null does.
     */
    fun saveUserFilter(user: String?) = preferences.edit().putString("hotspotUserFilter", user).apply()
}
