/*
 * Builds the services settings screen from a preference resource and wires each entry. List
 * preferences get summaries and change listeners, key fields and key links are bound, and cache
 * entries show a size or count and can be cleared. Choosing a search, timezone or elevation
 * provider that needs a key opens a key dialog when the user picks it and the matching key field
 * is blank. Every cache entry follows one path: bind sets the summary and click listener, a click
 * shows an OK/Cancel dialog only when something is cached, and OK clears the cache and refreshes
 * the summary. Some groups are removed depending on MainActivity mode flags.
 */
package com.dorvodor.photographertools.common

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.preference.EditTextPreference
import android.preference.ListPreference
import android.preference.Preference
import android.preference.PreferenceFragment
import android.preference.PreferenceGroup
import com.parse.ParseQuery
import com.dorvodor.photographertools.common.elevation.BingElevationSource
import com.dorvodor.photographertools.common.elevation.ElevationService
import com.dorvodor.photographertools.common.elevation.FranceElevationProvider
import com.dorvodor.photographertools.common.elevation.GoogleElevationProvider
import com.dorvodor.photographertools.common.elevation.GpxzElevationProvider
import com.dorvodor.photographertools.common.elevation.VelnoTraElevationSource
import app.common.Dialogs
import app.common.PreferenceSummaries
import app.common.Toaster
import app.velnotra.data.PlanRepository
import app.util.StringFormatter
import java.net.URL

class ServicesSettingsFragment : PreferenceFragment() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val activity = getActivity()
        val _this = this

        // This must run before any findPreference call, because until the hierarchy is loaded
        // those lookups find nothing.
        _this.addPreferencesFromResource(SettingsIds.settings_services)

        AirplaneSettingsHelper.setupListPreference(_this, "mapProvider3")
        AirplaneSettingsHelper.setupListPreference(_this, "locationProvider3")
        // The `is ListPreference` test also covers null, so a missing or differently typed entry
        // is left unwired.
        val searchPref = findPreference("searchProvider3")
        if (searchPref != null && searchPref is ListPreference) {
            // Returning true lets the new value be saved. The summary is updated first, then the
            // key prompt may open.
            searchPref.onPreferenceChangeListener = Preference.OnPreferenceChangeListener { _, newValue ->
                PreferenceSummaries.updateListSummary(searchPref, newValue!!)

                _this.updateSearchProviderKey(searchPref, newValue.toString(), true)

                true
            }

            // The listener only fires on changes, so the summary for the stored choice is set here
            // once.
            searchPref.summary = searchPref.entry
        }
        val timezonePref = findPreference("timezoneProvider")
        if (timezonePref != null && timezonePref is ListPreference) {
            timezonePref.onPreferenceChangeListener = Preference.OnPreferenceChangeListener { _, newValue ->
                PreferenceSummaries.updateListSummary(timezonePref, newValue!!)

                _this.updateTimezoneProviderKey(timezonePref, newValue.toString(), true)

                true
            }

            timezonePref.summary = timezonePref.entry
        }
        val elevationPref = findPreference("elevationServiceProvider2")
        if (elevationPref != null && elevationPref is ListPreference) {
            // The summary here comes from updateElevationSummary (with a request count), not from
            // PreferenceSummaries.
            elevationPref.onPreferenceChangeListener = Preference.OnPreferenceChangeListener{ _, newValue ->
                _this.updateElevationSummary(elevationPref, newValue.toString(), true)
                true
            }

            // value!! throws if the list has neither a stored value nor a default. Passing
            // fromUser = false prevents a key dialog merely from opening the screen.
            val newValue = elevationPref.value!!
            _this.updateElevationSummary(elevationPref, newValue, false)
        }
        AirplaneSettingsHelper.setupListPreference(_this, "preferredServerLocation2")
        AirplaneSettingsHelper.setupListPreference(_this, "useGCJGoogle")
        AirplaneSettingsHelper.initEditTextPreference(_this, "googleMapsKey")
        AirplaneSettingsHelper.initEditTextPreference(_this, "bingMapsKey")
        AirplaneSettingsHelper.initEditTextPreference(_this, "tiandituMapsKey")
        AirplaneSettingsHelper.initEditTextPreference(_this, "geovisearthMapsKey")
        AirplaneSettingsHelper.initEditTextPreference(_this, "thunderforestMapsKey")
        AirplaneSettingsHelper.initEditTextPreference(_this, "mapboxMapsKey")
        AirplaneSettingsHelper.initEditTextPreference(_this, "gpxzMapsKey")
        AirplaneSettingsHelper.setEditTextValueWithCallback(_this, "googleTileServer")

        // activity!! throws if the fragment is detached; the later calls reuse the smart-cast
        // non-null value. Each call pairs a preference key with the provider's cache name.
        bindElevationCache(activity!!, "googleElevationCache", GoogleElevationProvider.providerName);
        bindElevationCache(activity, "bingElevationCache", BingElevationSource.serviceName);
        bindElevationCache(activity, "velnotraElevationCache", VelnoTraElevationSource.serviceName)
        bindElevationCache(activity, "ignElevationCache", FranceElevationProvider.providerName)
        bindElevationCache(activity, "gpxzElevationCache", GpxzElevationProvider.providerName)
        // The model cache entry is bound in moon mode and removed otherwise.
        if (MainActivity.isMoonMode()) {
            bindModelCache(activity, "velnotraModelCache")
        } else {
            // The same "velnotraServices" group is looked up again below because either removal can
            // happen independently of the other.
            val root = findPreference("velnotraServices") as PreferenceGroup
            root.removePreference(findPreference("velnotraModelCache"))
        }

        // The eclipse file entry is bound in ephemeris mode and removed otherwise.
        if (MainActivity.isEphemerisMode()) {
            bindEclipseCache(activity, "eclipseFileCache")
        } else {
            val root = findPreference("velnotraServices") as PreferenceGroup
            root.removePreference(findPreference("eclipseFileCache"))
        }

        // When MainActivity reports settings loaded, five provider groups are taken out of the
        // elevation category. Each `as PreferenceGroup` cast throws if its group is absent.
        if (MainActivity.isSettingsLoaded()) {
            val pref = findPreference("elevation") as PreferenceGroup
            pref.removePreference(findPreference("googleServices") as PreferenceGroup)
            pref.removePreference(findPreference("bingServices") as PreferenceGroup)
            pref.removePreference(findPreference("thunderforestServices") as PreferenceGroup)
            pref.removePreference(findPreference("ignServices") as PreferenceGroup)
            pref.removePreference(findPreference("mapboxServices") as PreferenceGroup)
        }

        // Each link entry shows only its URL host as the summary and opens the full URL when
        // clicked.
        _this.bindLinkPreference("googleApplyKey", StringResourceIds.url_google_maps_key)
        _this.bindLinkPreference("bingApplyKey", StringResourceIds.url_bing_maps_key)
        _this.bindLinkPreference("tiandituApplyKey", StringResourceIds.url_tianditu_maps_key)
        _this.bindLinkPreference("geovisearthApplyKey", StringResourceIds.url_geovisearth_maps_key)
        _this.bindLinkPreference("thunderforestApplyKey", StringResourceIds.url_thunderforest_maps_key)
        _this.bindLinkPreference("mapboxApplyKey", StringResourceIds.url_mapbox_maps_key)
        _this.bindLinkPreference("gpxzApplyKey", StringResourceIds.url_gpxz_key)

        // Looked up after the removals above, so the helper sees only the remaining groups.
        val elevationCategory = findPreference("elevation") as PreferenceGroup
        AirplaneSettingsHelper.setupAirplanePreferences(this, elevationCategory)
    }

    /**
     * Maps the stored value to a position in elevation_providers: "0" to 0 (Google), "1" to 1
     * (Bing), "3" to 2, and "5" to 3 (GPXZ). For example, "3" gives elevationArr[2] with
     * VelnoTraElevationSource.requestCount. Any other value leaves the summary unchanged. Only the
     * Google, Bing and GPXZ branches prompt for a key, and only when fromUser is true and the key
     * field is blank.
     */
    private fun updateElevationSummary(elevationPref: Preference, newValue: String, fromUser: Boolean) {
        val elevationArr = getResources().getStringArray(ArrayResources.elevation_providers)
        if ("0" == newValue) {
            elevationPref.summary = StringFormatter.format(getString(StringResourceIds.hint_elevation_usage), elevationArr[0], GoogleElevationProvider.requestCount)

            val googleKeyPref = findPreference("googleMapsKey")
            if (fromUser && googleKeyPref != null) {
                var key = (googleKeyPref as EditTextPreference).text
                // isBlank also treats a whitespace-only key as missing.
                if (key == null || key.isBlank()) {
                    MapProviders.showGoogleKeyDialog(getActivity(), elevationArr.get(0))
                }
            }
        } else if ("1" == newValue) {
            elevationPref.summary = StringFormatter.format(getString(StringResourceIds.hint_elevation_usage), elevationArr[1], BingElevationSource.requestCount)

            val bingKeyPref = findPreference("bingMapsKey")
            if (fromUser && bingKeyPref != null) {
                var key = (bingKeyPref as EditTextPreference).text
                if (key == null || key.isBlank()) {
                    MapProviders.showBingKeyDialog(getActivity(), elevationArr.get(1))
                }
            }
        } else if ("3" == newValue) {
            elevationPref.summary = StringFormatter.format(getString(StringResourceIds.hint_elevation_usage), elevationArr[2], VelnoTraElevationSource.requestCount)
        } else if ("5" == newValue) {
            elevationPref.summary = StringFormatter.format(getString(StringResourceIds.hint_elevation_usage), elevationArr[3], GpxzElevationProvider.requestCount)

            // Reads the gpxzMapsKey field, despite the variable name.
            val googleKeyPref = findPreference("gpxzMapsKey")
            if (fromUser && googleKeyPref != null) {
                var key = (googleKeyPref as EditTextPreference).text
                if (key == null || key.isBlank()) {
                    MapProviders.showGpxzKeyDialog(getActivity(), elevationArr.get(3))
                }
            }
        }
    }

    /**
     * Only value "3" (Google, position 2 of search_provider_choices) needs a key. Other values do
     * nothing.
     */
    private fun updateSearchProviderKey(searchPref: Preference, newValue: String, fromUser: Boolean) {
        if ("3" == newValue) { // Google
            val searchArr = getResources().getStringArray(ArrayResources.search_provider_choices)
            val googleKeyPref = findPreference("googleMapsKey")
            // Both shown callers pass fromUser = true, so this guard only matters if a caller
            // passes false.
            if (fromUser && googleKeyPref != null) {
                var key = (googleKeyPref as EditTextPreference).text
                if (key == null || key.isBlank()) {
                    MapProviders.showGoogleKeyDialog(getActivity(), searchArr.get(2))
                }
            }
        }
    }

    /**
     * "0" prompts for a Google key using timezone_providers[0], and "1" prompts for a Bing key
     * using timezone_providers[1]. Other values do nothing.
     */
    private fun updateTimezoneProviderKey(timezonePref: Preference, newValue: String, fromUser: Boolean) {
        if ("0" == newValue) { // Google
            val timezoneArr = getResources().getStringArray(ArrayResources.timezone_providers)
            val googleKeyPref = findPreference("googleMapsKey")
            if (fromUser && googleKeyPref != null) {
                var key = (googleKeyPref as EditTextPreference).text
                if (key == null || key.isBlank()) {
                    MapProviders.showGoogleKeyDialog(getActivity(), timezoneArr.get(0))
                }
            }
        } else if ("1" == newValue) { // Bing
            val timezoneArr = getResources().getStringArray(ArrayResources.timezone_providers)
            val bingKeyPref = findPreference("bingMapsKey")
            if (fromUser && bingKeyPref != null) {
                var key = (bingKeyPref as EditTextPreference).text
                if (key == null || key.isBlank()) {
                    MapProviders.showBingKeyDialog(getActivity(), timezoneArr.get(1))
                }
            }
        }
    }


    /**
     * Does nothing when the key is absent. URL() throws MalformedURLException if the string
     * resource is not a valid URL.
     */
    private fun bindLinkPreference(key: String, urlResourceId: Int) {
        val keyPref = findPreference(key)
        val _this = this
        if (keyPref != null) {
            val urlString = getString(urlResourceId)
            val url = URL(urlString)
            keyPref.summary = url.host
            keyPref.onPreferenceClickListener = Preference.OnPreferenceClickListener {
                // ACTION_VIEW lets the system choose a handler; startActivity throws
                // ActivityNotFoundException if none exists.
                val intent = Intent(Intent.ACTION_VIEW)
                intent.data = Uri.parse(urlString)
                _this.startActivity(intent)
                true
            }
        }
    }

    private fun bindEclipseCache(activity: Activity, key: String) {
        val cachePref = findPreference(key)
        if (cachePref != null) {
            val summary = activity.getString(StringResourceIds.text_file_cache)
            cachePref.summary = StringFormatter.format(summary, PlanRepository.countEclipseFiles())
            // The listener returns onEclipseCacheClick's result, which is always true, so the
            // click counts as handled.
            cachePref.onPreferenceClickListener = Preference.OnPreferenceClickListener {
                onEclipseCacheClick(activity, cachePref)
            }
        }
    }

    private fun onEclipseCacheClick(activity: Activity, cachePref: Preference): Boolean {
        // With zero files no dialog appears, but the click is still consumed.
        if (PlanRepository.countEclipseFiles() > 0L) {
            Dialogs.showOkCancelDialog(activity, StringResourceIds.pref_eclipse_cache,
                    StringResourceIds.message_eclipse_cache,
                    {
                        clearEclipseCache(cachePref, activity)
                    }, StringResourceIds.button_ok,
                    {
                        cancelEclipseCache()
                    }, StringResourceIds.action_cancel)
        }
        return true
    }

    /**
     * The files are recounted after clearing, so the summary shows the post-clear count.
     */
    private fun clearEclipseCache(cachePref: Preference, activity: Activity) {
        PlanRepository.clearEclipseFiles()
        val summary = activity.getString(StringResourceIds.text_file_cache)
        cachePref.summary = StringFormatter.format(summary, PlanRepository.countEclipseFiles())
        val msg = activity.getString(StringResourceIds.message_eclipse_cache_cleared)
        Toaster.showInfo(activity, msg)
    }

    /**
     * Cancel needs no action; the dialog API only requires a callback.
     */
    private fun cancelEclipseCache() {

    }

    /**
     * Unlike the other bind helpers, this one is public and takes nullable arguments. cacheKey!!
     * throws on null, but only once the preference is found.
     */
    fun bindElevationCache(activity: Activity, key: String?, cacheKey: String?) {
        val googleEleCachePref = findPreference(key)
        if (googleEleCachePref != null) {
            val summary = activity.getString(StringResourceIds.text_elevation_cache)
            // The summary is formatted with the cache file length reported by ElevationService for
            // this provider name.
            googleEleCachePref.summary = StringFormatter.format(summary, ElevationService.getInstance().getFileLength(cacheKey!!))
            googleEleCachePref.onPreferenceClickListener = Preference.OnPreferenceClickListener {
                onElevationCacheClick(cacheKey, activity, googleEleCachePref)
            }
        }
    }

    private fun onElevationCacheClick(cacheKey: String, activity: Activity, cachePref: Preference): Boolean {
        // A zero-length or absent cache file means no dialog, but the click is still reported as
        // handled.
        if (ElevationService.getInstance().getFileLength(cacheKey) > 0L) {
            Dialogs.showOkCancelDialog(activity, StringResourceIds.pref_elevation_cache,
                    StringResourceIds.message_elevation_cache,
                    {
                        clearElevationCache(cacheKey, cachePref, activity)
                    }, StringResourceIds.button_ok,
                    {
                        cancelElevationCache()
                    }, StringResourceIds.action_cancel)
        }
        return true
    }

    /**
     * Removes the file, then re-reads its length for the summary. Unlike the eclipse and model
     * caches, no toast is shown.
     */
    private fun clearElevationCache(cacheKey: String, cachePref: Preference, activity: Activity) {
        ElevationService.getInstance().removeFile(cacheKey)
        val summary = activity.getString(StringResourceIds.text_elevation_cache)
        cachePref.summary = StringFormatter.format(summary, ElevationService.getInstance().getFileLength(cacheKey))
    }

    private fun cancelElevationCache() {

    }

    /**
     * Same binding pattern as bindEclipseCache, but counting model caches.
     */
    private fun bindModelCache(activity: Activity, key: String) {
        val modelCachePref = findPreference(key)
        if (modelCachePref != null) {
            val summary = activity.getString(StringResourceIds.text_model_cache)
            modelCachePref.summary = StringFormatter.format(summary, PlanRepository.countModelCaches())
            modelCachePref.onPreferenceClickListener = Preference.OnPreferenceClickListener {
                onModelCacheClick(activity, modelCachePref)
            }
        }
    }

    private fun onModelCacheClick(activity: Activity, cachePref: Preference): Boolean {
        if (PlanRepository.countModelCaches() > 0L) {
            Dialogs.showOkCancelDialog(activity, StringResourceIds.pref_model_cache,
                    StringResourceIds.message_model_cache,
                    {
                        clearModelCache(cachePref, activity)
                    }, StringResourceIds.button_ok,
                    {
                        cancelModelCache()
                    }, StringResourceIds.action_cancel)
        }
        return true
    }

    /**
     * Clears three layers in order: Parse's cached query results, the repository's model caches,
     * and the camera state cache if a camera state exists.
     */
    private fun clearModelCache(cachePref: Preference, activity: Activity) {
        ParseQuery.clearAllCachedResults()
        PlanRepository.clearModelCaches()
        MainActivity.getCameraState()?.clearCache()
        val summary = activity.getString(StringResourceIds.text_model_cache)
        cachePref.summary = StringFormatter.format(summary, PlanRepository.countModelCaches())
        val msg = activity.getString(StringResourceIds.message_model_cache_cleared)
        Toaster.showInfo(activity, msg)
    }

    private fun cancelModelCache() {

    }
}
