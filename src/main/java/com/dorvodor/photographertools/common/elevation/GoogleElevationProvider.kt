/*
 * Gets elevations for a batch of points from Google's Elevation web service. queryElevations needs
 * a network connection and a non-blank MainActivity.googleMapsKey. It then fills a request URL
 * with the "|"-joined locations and the key, fetches it, and turns the JSON status into either an
 * ElevationResult of values or a message-carrying error ElevationResult. Failures at each stage
 * are logged and returned, not thrown. The two message builders assemble localized text that
 * points the user to the settings where the key is entered.
 */
package com.dorvodor.photographertools.common.elevation

import android.util.Log
import app.common.AppHelper
import app.common.Logger
import app.common.NetworkUtils
import app.elevation.ElevationProvider
import app.elevation.ElevationProviderBase
import app.elevation.ElevationResult
import app.geo.LatLng2
import app.util.StringFormatter
import com.dorvodor.photographertools.common.MainActivity
import com.dorvodor.photographertools.common.MapProviders
import com.dorvodor.photographertools.common.R
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

class GoogleElevationProvider : ElevationProviderBase, ElevationProvider {
    constructor(): super()

    companion object {
        // Public, and incremented once per completed fetch whatever the reply then holds.
        var requestCount: Long = 0
        // Nothing in this class changes it, so getBatchLimit returns 0.
        var maxBatchSize: Int = 0
            private set
        var providerName = "Google"
            private set
    }

    @Synchronized
    override fun queryElevations(locations: Array<LatLng2>): ElevationResult? {
        if (!AppHelper.isNetworkAvailable(MainActivity.instance)) {
            return ElevationResult(MainActivity.instance.getString(R.string.toast_no_network), true)
        }

        val googleApiKey = MainActivity.googleMapsKey
        // A null, empty or whitespace-only key stops here, before any network call.
        if (googleApiKey == null || googleApiKey.isBlank()) {
            return ElevationResult(buildMissingKeyMessage(), true)
        } else {
            // The URL template takes the joined locations as its first argument and the key as its
            // second.
            val request = StringFormatter.format(MapProviders.getCachedUrl(MainActivity.instance, MapProviders.identity(R.string.url_elevation_api_with_key_request)),
                                                 VelnoTraElevationSource.joinLocations(locations, "|").toString(),
                                                 MainActivity.googleMapsKey)
            try {
                val response = NetworkUtils.fetchTextWithTimeout(request, 8)
                requestCount ++
                try {
                    val json = JSONObject(response)
                    val status = json.get("status")
                    // Only the exact string "OK" takes this branch.
                    if ("OK" == status) {
                        val array = json.get("results") as JSONArray
                        // Sized by the reply's results array, not by the number of locations sent.
                        val result = ElevationResult(DoubleArray(array.length()))
                        for (i in 0..array.length() - 1) {
                            result.elevations!![i] = (array.get(i) as JSONObject).getDouble("elevation")
                            // Overwritten for each point, so after the loop it holds only the last
                            // result's resolution.
                            result.singleElevation = (array.get(i) as JSONObject).getDouble("resolution")
                        }
                        return result
                    } else if ("OVER_QUERY_LIMIT" == status) {
                        return ElevationResult(MainActivity.instance.getString(R.string.title_elevation_error_google_limit), true)
                    } else if ("REQUEST_DENIED" == status) {
                        return ElevationResult(buildRequestDeniedMessage(), true)
                    } else {
                        // When present, the service's error_message text is appended in
                        // parentheses after the status.
                        val errorMessage = json.get("error_message")
                        return if (errorMessage != null) {
                            ElevationResult("${MainActivity.instance.getString(R.string.title_elevation_error_google)} ${MainActivity.instance.getString(R.string.error_status)}: ${status} (${errorMessage})", true)
                        } else {
                            ElevationResult("${MainActivity.instance.getString(R.string.title_elevation_error_google)} ${MainActivity.instance.getString(R.string.error_status)}: ${status}", true)
                        }
                    }
                } catch (e: JSONException) {
                    Logger.error(GoogleElevationProvider::class.java.name, Log.getStackTraceString(e))
                    return ElevationResult("${MainActivity.instance.getString(R.string.title_elevation_error)} ${e.localizedMessage}", true)
                } catch (e2: Exception) {
                    Logger.error(GoogleElevationProvider::class.java.name, Log.getStackTraceString(e2))
                    return ElevationResult("${MainActivity.instance.getString(R.string.title_elevation_error_google)} ${e2.localizedMessage}", true)
                }
            } catch (e: Exception) {
                Logger.error(GoogleElevationProvider::class.java.name, Log.getStackTraceString(e))
                return ElevationResult("${MainActivity.instance.getString(R.string.title_elevation_error_google)} ${e.localizedMessage}", true)
            }
        }
    }

    override fun getBatchLimit(): Int {
        return maxBatchSize
    }

    /**
     * Places the key-check hint, which names the Google services preference, the settings action
     * and the service providers screen, inside the invalid-key message.
     */
    fun buildRequestDeniedMessage(): String {
        return StringFormatter.format(MainActivity.instance.getString(R.string.message_key_invalid),
                                      MainActivity.instance.getString(R.string.pref_google_services),
                                      StringFormatter.format(MainActivity.instance.getString(R.string.message_key_check),
                                                             MainActivity.instance.getString(R.string.pref_google_services),
                                                             MainActivity.instance.getString(R.string.action_settings),
                                                             MainActivity.instance.getString(R.string.pref_service_providers)))
    }

    /**
     * Builds the missing-key message from the Google services preference and elevation service
     * names. A nested hint names the key URL, the settings action and the service providers
     * screen.
     */
    fun buildMissingKeyMessage(): String {
        return StringFormatter.format(MainActivity.instance.getString(R.string.message_key_required),
                                      MainActivity.instance.getString(R.string.pref_google_services),
                                      MainActivity.instance.getString(R.string.text_elevation_service),
                                      StringFormatter.format(MainActivity.instance.getString(R.string.message_key_input),
                                                             MainActivity.instance.getString(R.string.url_google_maps_key),
                                                             MainActivity.instance.getString(R.string.action_settings),
                                                             MainActivity.instance.getString(R.string.pref_service_providers)))
    }

}
