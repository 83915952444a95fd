/*
 * Gets elevations for a batch of points from a web service whose coverage area is a GeoJSON
 * polygon loaded from a raw resource. queryElevations first checks the network. A batch whose
 * first point lies outside the polygon goes to MainActivity.defaultElevationProvider. Otherwise it
 * builds one request that carries the latitudes and longitudes as separate "|"-joined lists. The
 * JSON reply must hold one "elevations" entry per point, and their "z" values fill the result. Any
 * failure becomes a message-carrying ElevationResult rather than an exception.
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

class FranceElevationProvider : ElevationProviderBase, ElevationProvider {
    constructor(): super()

    /**
     * Parsed on first use only, so the resource is read at most once per provider instance.
     */
    private val polygon: GeoJsonData by lazy {
        val stream = MainActivity.instance.resources.openRawResource(R.raw.ign)
        GeoJsonTools.parseGeoJson(stream)
    }

    companion object {
        private var requestCount: Long = 0
        var maxBatchSize: Int = 4
            private set
        var providerName = "ign"
            private set
    }

    @Synchronized
    override fun queryElevations(locations: Array<LatLng2>): ElevationResult? {
        if (!AppHelper.isNetworkAvailable(MainActivity.instance)) {
            return ElevationResult(MainActivity.instance.getString(R.string.toast_no_network), true)
        }

        // points outside the covered area go to the default provider
        if (locations.size != 0 && !GeoJsonTools.containsPoint(locations[0].latitude, locations[0].longitude, polygon.geometry)) {
            return MainActivity.defaultElevationProvider!!.queryElevations(locations)
        }

        val coordinates = buildCoordinateStrings(locations, "|")
        val request = StringFormatter.format(ServiceUrls.get(MainActivity.instance, R.string.url_france_elevation_api),
                                             coordinates.first,
                                             coordinates.second)
        try {
            val response = NetworkUtils.fetchTextWithTimeout(request, 8)
            // Counted only after the fetch has returned, before the reply is parsed.
            requestCount ++
            try {
                val json = JSONObject(response)
                val array = json.get("elevations") as JSONArray
                if (array.length() == locations.size) {
                    val result = ElevationResult(DoubleArray(array.length()))
                    for (i in 0..array.length() - 1) {
                        val elevation = (array.get(i) as JSONObject).getDouble("z")
                        // A value below -10000 sends the entire batch to the default provider and
                        // drops the values already read.
                        if (elevation < -10000) {
                            return MainActivity.defaultElevationProvider!!.queryElevations(locations)
                        } else {
                            result.elevations!![i] = elevation
                        }
                    }
                    return result
                } else {
                    // A count mismatch becomes an error result that names both counts, for example
                    // "3 != 4".
                    return ElevationResult("${MainActivity.instance.getString(R.string.title_elevation_error)} size not match ${array.length()} != ${locations.size}", true)
                }
            } catch (e: JSONException) {
                Logger.error(FranceElevationProvider::class.java.name, Log.getStackTraceString(e))
                return ElevationResult("${MainActivity.instance.getString(R.string.title_elevation_error)} ${e.localizedMessage}", true)
            } catch (e2: Exception) {
                Logger.error(FranceElevationProvider::class.java.name, Log.getStackTraceString(e2))
                return ElevationResult("${MainActivity.instance.getString(R.string.title_elevation_error)} ${e2.localizedMessage}", true)
            }
        } catch (e: Exception) {
            Logger.error(FranceElevationProvider::class.java.name, Log.getStackTraceString(e))
            return ElevationResult("${MainActivity.instance.getString(R.string.title_elevation_error)} ${e.localizedMessage}", true)
        }
    }

    override fun getBatchLimit(): Int {
        return maxBatchSize
    }

    /**
     * Splits the points into a latitude string and a longitude string, each joined by separator
     * with none after the last item. (45.0, 2.0) and (46.5, 3.1) with "|" give "45.0|46.5" and
     * "2.0|3.1". An empty array gives two empty strings.
     */
    fun buildCoordinateStrings(locations: Array<out LatLng2>, separator: String): Pair<String, String> {
        val sb = StringBuilder()
        val sbLng = StringBuilder()
        for (i in locations.indices) {
            val l = locations[i]
            sb.append(l.latitude.toString())
            sbLng.append(l.longitude.toString())
            if (i != locations.size - 1) {
                sb.append(separator)
                sbLng.append(separator)
            }
        }
        return Pair(sb.toString(), sbLng.toString())
    }
}
