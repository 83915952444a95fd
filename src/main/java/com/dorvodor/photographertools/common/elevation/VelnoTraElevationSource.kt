/*
 * Fetches elevations for a batch of points from a remote web service and turns its JSON reply into
 * an ElevationResult. queryElevations joins the points into one pipe-separated parameter with
 * joinLocations and formats it into the configured request URL. It passes that URL through readUrl
 * and fetches the text with a timeout. Each failure (no network, a fetch error, a non-OK status or
 * a parse error) comes back as an ElevationResult built from a message and true, not as a thrown
 * exception. The companion values hold the source's name, request counter and priority, and
 * sourcePriority exposes that priority.
 */
package com.dorvodor.photographertools.common.elevation

import app.minezo.ServiceUrls
import android.util.Log
import com.dorvodor.photographertools.common.MainActivity
import com.dorvodor.photographertools.common.StringResourceIds
import app.util.StringFormatter
import app.common.AppHelper
import app.common.Logger
import app.common.NetworkUtils
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject
import app.elevation.ElevationProvider
import app.elevation.ElevationProviderBase
import app.elevation.ElevationResult
import app.geo.LatLng2

class VelnoTraElevationSource : ElevationProviderBase(), ElevationProvider {


    private val nameKey = "fname"
    private val timeKey = "ftime"
    private val sizeKey = "fsize"
    private val latKey = "lat"
    private val lngKey = "lng"

    /**
     * Synchronized on the instance, so one object runs one request at a time; the network check
     * comes first, so no URL is built while offline.
     */
    @Synchronized
    override fun queryElevations(locations: Array<LatLng2>): ElevationResult {

        // Check network
        if (!AppHelper.isNetworkAvailable(MainActivity.instance)) {
            return ElevationResult(
                MainActivity.instance.getString(StringResourceIds.toast_no_network),
                true)
        }

        // Elevation source 3: Using VelnoTra service
        var r: ElevationResult
        val text = joinLocations(locations, "|")

        val url = StringFormatter.format(
            ServiceUrls.get(MainActivity.instance, StringResourceIds.velnotra_url_elevation_api_request),
            text.toString())

        val server = readUrl(url)
        val responseText: String

        try {
            // The counter rises only after a reply arrives; any exception here, including a
            // timeout, yields the server-timeout message.
            responseText = NetworkUtils.fetchTextWithTimeout(server, 8)

            ++requestCount
        } catch (e: Exception) {
            Logger.log(VelnoTraElevationSource::class.java.name, Log.getStackTraceString(e))

            r = ElevationResult(
                MainActivity.instance.getString(StringResourceIds.message_elevation_server_timeout),
                true)

            return r
        }

        try {
            val resultString: String
            val json = JSONObject(responseText)
            val status = json.get("status")
            // Any status other than the string OK is reported with the status, followed by the
            // service's error_message in brackets when one is given.
            if ("OK" != status) {
                val errorMessage: Any? = json.get("error_message")
                if (errorMessage != null) {
                    resultString =
                        MainActivity.instance.getString(StringResourceIds.title_elevation_error) + " " +
                            MainActivity.instance.getString(StringResourceIds.error_status) +
                            ": " + status + " (" + errorMessage + ")"
                } else {
                    resultString =
                        MainActivity.instance.getString(StringResourceIds.title_elevation_error) + " " +
                            MainActivity.instance.getString(StringResourceIds.error_status) + ": " + status
                }

                return ElevationResult(resultString, true)
            }

            // A results value that is not a JSONArray raises ClassCastException, which falls to
            // the general handler below and is reported as a server timeout.
            val results = json.get("results") as JSONArray
            r = ElevationResult(DoubleArray(results.length()))
            for (i in 0 until results.length()) {
                // A bad entry is logged and skipped, leaving 0.0 at that index, so the array keeps
                // one slot per result in reply order.
                try {
                    r.elevations!![i] = (results.get(i) as JSONObject).getDouble("elevation")
                } catch (e: JSONException) {
                    Logger.log(VelnoTraElevationSource::class.java.name, Log.getStackTraceString(e))
                }
            }

            r.singleElevation = 90.0
            return r
        } catch (e: JSONException) {
            Logger.log(VelnoTraElevationSource::class.java.name, Log.getStackTraceString(e))

            r = ElevationResult(
                MainActivity.instance.getString(StringResourceIds.title_elevation_error) + " "
                    + e.localizedMessage,
                true)

            return r
        } catch (e: Exception) {
            Logger.log(VelnoTraElevationSource::class.java.name, Log.getStackTraceString(e))

            r = ElevationResult( MainActivity.instance.getString(
                StringResourceIds.message_elevation_server_timeout),
                true)

            return r
        }
    }

    /**
     * Reads the companion priority, so changing that value changes the result for every instance.
     */
    override val sourcePriority: Int
        get() = priority

    companion object {

        var requestCount = 0L
        var serviceName = "VelnoTra90"
        /**
         * This is also the cache slot used for this source in CachingElevationService.
         */
        var priority = 3

        /**
         * Each point as "lat,lng"; with the delimiter "|", points A, B and C become "A|B|C", with no
         * trailing delimiter. An empty array gives an empty builder.
         */
        fun joinLocations(locations: Array<LatLng2>, delimiter: String): StringBuilder {

            val text = StringBuilder()
            for (i in locations.indices) {
                text.append(locations[i].latitude).append(',').append(locations[i].longitude)
                if (i != locations.size - 1) {
                    text.append(delimiter)
                }
            }
            return text
        }
    }

    /**
     * The fetch goes to whatever URL LineOfSight.resolveUrl returns for the formatted request.
     */
    protected fun readUrl(url: String): String {
        return LineOfSight.resolveUrl(url)
    }

}
