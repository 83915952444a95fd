/*
 * Gets elevations for a batch of points from the GPXZ web service, whose replies carry status,
 * results, elevation and resolution fields. queryElevations requires a network connection and a
 * non-blank key from MainActivity.getSecondaryKey. It builds the request from a URL template with
 * the "|"-joined points and that key, then maps each status to either values or a message-carrying
 * ElevationResult. Every failure is logged and returned as a result, not thrown. The two builders
 * form localized key messages that name the GPXZ services preference.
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
import app.minezo.ServiceUrls
import app.util.StringFormatter
import com.dorvodor.photographertools.common.MainActivity
import com.dorvodor.photographertools.common.R
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

class GpxzElevationProvider : ElevationProviderBase, ElevationProvider {
    constructor(): super()

    companion object {
        // Incremented once per completed fetch, before the reply is parsed.
        var requestCount: Long = 0
        // getBatchLimit reports this value, 5, since nothing in this class changes it.
        var maxBatchSize: Int = 5
            private set
        var providerName = "GPXZ"
            private set
    }

    @Synchronized
    override fun queryElevations(locations: Array<LatLng2>): ElevationResult? {
        if (!AppHelper.isNetworkAvailable(MainActivity.instance)) {
            return ElevationResult(MainActivity.instance.getString(R.string.toast_no_network), true)
        }

        // A null or blank key returns the missing-key message before any request is made.
        val secondaryKey = MainActivity.getSecondaryKey()
        if (secondaryKey == null || secondaryKey.isBlank()) {
            return ElevationResult(buildMissingKeyMessage(), true)
        } else {
            // The template comes from ServiceUrls, not MapProviders as in the Google provider.
            val request = StringFormatter.format(ServiceUrls.get(MainActivity.instance, R.string.url_gpxz_api_with_key_request),
                                                 VelnoTraElevationSource.joinLocations(locations, "|").toString(),
                                                 MainActivity.getSecondaryKey())
            try {
                // Passes a timeout argument of 8. Any failure here goes to the outer catch.
                val response = NetworkUtils.fetchTextWithTimeout(request, 8)
                requestCount ++
                try {
                    val json = JSONObject(response)
                    val status = json.get("status")
                    if ("OK" == status) {
                        val array = json.get("results") as JSONArray
                        // One slot per entry in results, so a reply with fewer entries than points
                        // gives a shorter array than the input.
                        val result = ElevationResult(DoubleArray(array.length()))
                        for (i in 0..array.length() - 1) {
                            result.elevations!![i] = (array.get(i) as JSONObject).getDouble("elevation")
                            // Each iteration replaces the value, leaving the last entry's
                            // resolution.
                            result.singleElevation = (array.get(i) as JSONObject).getDouble("resolution")
                        }
                        return result
                    } else if ("OVER_QUERY_LIMIT" == status) {
                        return ElevationResult(MainActivity.instance.getString(R.string.title_elevation_error_gpxz_limit), true)
                    } else if ("REQUEST_DENIED" == status) {
                        return ElevationResult(buildRequestDeniedMessage(), true)
                    } else {
                        // Any other status is reported with the general elevation error title and
                        // the status, followed by the service's error_message in parentheses.
                        val errorMessage = json.get("error_message")
                        return if (errorMessage != null) {
                            ElevationResult("${MainActivity.instance.getString(R.string.title_elevation_error)} ${MainActivity.instance.getString(R.string.error_status)}: ${status} (${errorMessage})", true)
                        } else {
                            ElevationResult("${MainActivity.instance.getString(R.string.title_elevation_error)} ${MainActivity.instance.getString(R.string.error_status)}: ${status}", true)
                        }
                    }
                } catch (e: JSONException) {
                    Logger.error(GpxzElevationProvider::class.java.name, Log.getStackTraceString(e))
                    return ElevationResult("${MainActivity.instance.getString(R.string.title_elevation_error)} ${e.localizedMessage}", true)
                } catch (e2: Exception) {
                    Logger.error(GpxzElevationProvider::class.java.name, Log.getStackTraceString(e2))
                    return ElevationResult("${MainActivity.instance.getString(R.string.title_elevation_error)} ${e2.localizedMessage}", true)
                }
            } catch (e: Exception) {
                Logger.error(GpxzElevationProvider::class.java.name, Log.getStackTraceString(e))
                return ElevationResult("${MainActivity.instance.getString(R.string.title_elevation_error)} ${e.localizedMessage}", true)
            }
        }
    }

    override fun getBatchLimit(): Int {
        return maxBatchSize
    }

    /**
     * Same layout as the Google invalid-key message, with the GPXZ services preference as the
     * named service.
     */
    fun buildRequestDeniedMessage(): String {
        return StringFormatter.format(MainActivity.instance.getString(R.string.message_key_invalid),
                                      MainActivity.instance.getString(R.string.pref_gpxz_services),
                                      StringFormatter.format(MainActivity.instance.getString(R.string.message_key_check),
                                                             MainActivity.instance.getString(R.string.pref_gpxz_services),
                                                             MainActivity.instance.getString(R.string.action_settings),
                                                             MainActivity.instance.getString(R.string.pref_service_providers)))
    }

    /**
     * Combines the required-key text with a nested hint that names the GPXZ key URL, the settings
     * action and the service providers screen.
     */
    fun buildMissingKeyMessage(): String {
        return StringFormatter.format(MainActivity.instance.getString(R.string.message_key_required),
                                      MainActivity.instance.getString(R.string.pref_gpxz_services),
                                      MainActivity.instance.getString(R.string.text_elevation_service),
                                      StringFormatter.format(MainActivity.instance.getString(R.string.message_key_input),
                                                             MainActivity.instance.getString(R.string.url_gpxz_key),
                                                             MainActivity.instance.getString(R.string.action_settings),
                                                             MainActivity.instance.getString(R.string.pref_service_providers)))
    }
}
