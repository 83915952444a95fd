/*
 * Fetches ground elevations for a batch of points from the Bing Maps elevation service and turns
 * the JSON reply into an ElevationResult. fetchElevations checks the network and the stored key,
 * builds the request URL from a resource template, downloads the text and then parses it. Failures
 * during the fetch or the parsing are returned as results that carry a localized message instead
 * of being thrown. The two message builders supply the key-related texts, and the companion keeps
 * one request counter shared by all instances.
 */
package com.dorvodor.photographertools.common.elevation

import android.util.Log
import app.elevation.ElevationProvider
import app.elevation.ElevationProviderBase
import app.elevation.ElevationResult
import app.geo.LatLng2
import com.dorvodor.photographertools.common.MainActivity
import com.dorvodor.photographertools.common.StringResourceIds
import app.common.AppHelper
import app.common.NetworkUtils
import app.minezo.ServiceUrls
import app.common.Logger
import app.util.StringFormatter
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject
import java.io.FileNotFoundException

class BingElevationSource : ElevationProviderBase(), ElevationProvider {
    /**
     * Every instance reports the companion's defaultServiceId, so this source always identifies as
     * 2.
     */
    override val serviceId: Int
        get() = defaultServiceId

    override fun fetchElevations(locations: Array<LatLng2>): ElevationResult {
        // The network check comes first, so an offline device gets the no-network text even when
        // the key is also missing.
        if (!AppHelper.isNetworkAvailable(MainActivity.instance)) {
            return ElevationResult(MainActivity.instance.getString(StringResourceIds.toast_no_network), true)
        }

        // Check if Bing Maps api key is provided
        if (MainActivity.bingMapsKey.isNullOrBlank()) {
            return ElevationResult(buildMissingKeyMessage(), true)
        }

        val sep = ","
        // Points are joined with commas by VelnoTraElevationSource.joinLocations into the single
        // points parameter of the URL.
        val locationList = VelnoTraElevationSource.joinLocations(locations, sep)
        val params = locationList.toString()
        val urlFormat = ServiceUrls.get(MainActivity.instance, StringResourceIds.url_bing_map_elevation_api_request)
        // The template is filled in order with the point list, the height-reference string
        // resource and the Bing Maps key.
        val url = StringFormatter.format(urlFormat, params, MainActivity.instance.getString(StringResourceIds.bing_map_api_request_height_sealevel), MainActivity.bingMapsKey)
        val result: String
        try {
            result = NetworkUtils.fetchTextWithTimeout(url, 8)
            // The counter rises only after a body has been returned, so a fetch that throws is not
            // counted, but a body that later fails to parse is.
            ++requestCount
        } catch (e: FileNotFoundException) {
            Logger.log(BingElevationSource::class.java.name, Log.getStackTraceString(e))
            // A FileNotFoundException from the fetch is answered with the invalid-key message
            // rather than the generic error text.
            return ElevationResult(buildInvalidKeyMessage(), true)
        } catch (e: Exception) {
            return ElevationResult(MainActivity.instance.getString(StringResourceIds.title_elevation_error_bing) + " " + e.localizedMessage, true)
        }

        try {
            val json = JSONObject(result)

            // Only a statusCode of 200 is read as success; any other code falls through to the
            // error message built below.
            if (json.getInt("statusCode") == 200) {
                val resourceSets = json.get("resourceSets") as JSONArray
                val resourceSet = resourceSets.get(0) as JSONObject
                val arr = resourceSet.get("resources") as JSONArray
                val rs1 = arr.get(0) as JSONObject
                val elevations = rs1.get("elevations") as JSONArray
                val rs2 = arr.get(0) as JSONObject
                // The zoom level is read from the same first resource that holds the elevations; a
                // missing key or a non-Int value throws and is caught below.
                val zoomLevel = rs2.get("zoomLevel") as Int

                val elevationResult = ElevationResult(DoubleArray(elevations.length()))
                val size = elevations.length()
                for (i in 0 until size) {
                    // getInt truncates fractional values, so an elevation of 12.7 is stored as
                    // 12.0.
                    elevationResult.elevations!![i] = elevations.getInt(i).toDouble()
                }

                // On success the result's statusCode holds the reply's zoom level, not an HTTP
                // status.
                elevationResult.statusCode = zoomLevel

                return elevationResult
            }

            // getString throws JSONException when either field is absent, which the catch below
            // turns into an error result.
            val statusDescription = json.getString("statusDescription")
            val authenticationResultCode = json.getString("authenticationResultCode")
            val sb = StringBuilder()
            sb.append(MainActivity.instance.getString(StringResourceIds.title_elevation_error_bing))
            sb.append(" ")
            sb.append(MainActivity.instance.getString(StringResourceIds.error_status)).append(" ").append(statusDescription)
            // The authentication code is appended only when it is not blank, giving for example
            // "title status Unauthorized - InvalidCredentials" rather than a trailing dash.
            if (authenticationResultCode != null && authenticationResultCode.trim().isNotEmpty()) {
                sb.append(" - ").append(authenticationResultCode)
            }

            return ElevationResult(sb.toString(), true)
        } catch (e: JSONException) {
            Logger.log(BingElevationSource::class.java.name, Log.getStackTraceString(e))
            return ElevationResult(MainActivity.instance.getString(StringResourceIds.title_elevation_error_bing) + " " + e.localizedMessage, true)
        } catch (e: Exception) {
            Logger.log(BingElevationSource::class.java.name, Log.getStackTraceString(e))
            return ElevationResult(MainActivity.instance.getString(StringResourceIds.title_elevation_error_bing) + " " + e.localizedMessage, true)
        }

    }

    fun buildInvalidKeyMessage(): String {
        // The inner format builds the "check your key" hint from the service name, the settings
        // action and the providers section, and the outer format puts the service name and that
        // hint into the invalid-key text.
        return StringFormatter.format(
            MainActivity.instance.getString(StringResourceIds.message_key_invalid),
            MainActivity.instance.getString(StringResourceIds.pref_bing_services),
            StringFormatter.format(
                MainActivity.instance.getString(StringResourceIds.message_key_check),
                MainActivity.instance.getString(StringResourceIds.pref_bing_services),
                MainActivity.instance.getString(StringResourceIds.action_settings),
                MainActivity.instance.getString(StringResourceIds.pref_service_providers)
            )
        )
    }

    fun buildMissingKeyMessage(): String {
        // Works like buildInvalidKeyMessage, but the outer template also names the elevation
        // service and the inner hint points to where a Bing Maps key is entered.
        return StringFormatter.format(
            MainActivity.instance.getString(StringResourceIds.message_key_required),
            MainActivity.instance.getString(StringResourceIds.pref_bing_services),
            MainActivity.instance.getString(StringResourceIds.text_elevation_service),
            StringFormatter.format(
                MainActivity.instance.getString(StringResourceIds.message_key_input),
                MainActivity.instance.getString(StringResourceIds.url_bing_maps_key),
                MainActivity.instance.getString(StringResourceIds.action_settings),
                MainActivity.instance.getString(StringResourceIds.pref_service_providers)
            )
        )
    }

    companion object {
        val serviceName = "Bing"
        val defaultServiceId = 2
        /**
         * Lives in the companion, so the count is shared across all instances for the life of the
         * process.
         */
        var requestCount: Long = 0
            set(value) {
                field = value
            }
            get() {
                return field
            }

    }
}
