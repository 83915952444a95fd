/*
 * Wraps OpenStreetMap search and reverse lookups as a Geocoder, running each blocking HTTP request
 * on an AsyncTask and passing results to a caller callback from onPostExecute, which runs on the
 * main thread. For a forward search, the query is URL-encoded into a search URL, the JSON is
 * parsed with Gson into Address objects, and the result is reported as a list or an error. For a
 * reverse lookup, the coordinates are rounded and put into a reverse URL, and a display name is
 * built from the returned address parts and reported with the country code. Both paths read the
 * language property, which comes from the default locale. Network and parsing exceptions are
 * caught and handed to the callback rather than thrown.
 */
package com.dorvodor.photographertools.common.map.osm

import android.content.Context
import android.location.Address
import android.os.AsyncTask
import android.util.Pair
import app.camera.GeoFence
import app.common.Logger
import app.common.NetworkUtils
import app.geo.LatLng2
import app.minezo.Geocoder
import app.minezo.ServiceUrls
import app.util.StringFormatter
import com.google.gson.Gson
import com.solriza.photo.StringUtils
import com.dorvodor.photographertools.common.VelnoTraApp
import com.dorvodor.photographertools.common.StringResourceIds
import java.net.URLEncoder
import java.util.Locale
import java.util.concurrent.RejectedExecutionException

open class OpenStreetMapSearchProvider : Geocoder {
    /**
     * Open so that reverseGeocoding can subclass it and add the callback in onPostExecute; its two
     * parameters are the latitude and longitude strings.
     */
    private open inner class GetRegionTask : android.os.AsyncTask<String, Void, GetLocationResult>() {

        /**
         * Uses one of two orderings. Outside the CJK case, each part found is followed by ", " and
         * the last separator is trimmed, so village "A", city "B" and country "C" give "A, B, C".
         * In the CJK case, the parts are joined with no separator. If the response has no address,
         * address!! throws, and getLocationInfo turns that into a failed result.
         */
        private fun getDisplayName(json: OpenStreetMapReverseResponse): String {
            val displayName = StringBuilder()
            // The run block lets return@run skip the comma-separated path once the CJK name is
            // complete.
            run {
                // CJK order: largest unit first, no separators
                if (isCJK(language) && isInCJK(json.address!!.country_code)) {
                    // The CJK order is used only when both the device language and the address
                    // country code match; the country is also left out when isCountrySkipped
                    // matches.
                    if (json.address!!.country != null && !isCountrySkipped(json)) {
                        displayName.append(json.address!!.country)
                    }
                    if (json.address!!.state != null) {
                        displayName.append(json.address!!.state)
                    }
                    if (json.address!!.region != null) {
                        displayName.append(json.address!!.region)
                    }
                    if (json.address!!.state_district != null) {
                        displayName.append(json.address!!.state_district)
                    }
                    // Here suburb is preferred over city_district, which is the reverse of the
                    // comma path below.
                    if (json.address!!.suburb != null) {
                        displayName.append(json.address!!.suburb)
                    } else if (json.address!!.city_district != null) {
                        displayName.append(json.address!!.city_district)                            }
                    if (json.address!!.city != null) {
                        displayName.append(json.address!!.city)
                    } else if (json.address!!.county != null) {
                        displayName.append(json.address!!.county)
                    }

                    // Only the first non-null small place name is appended, checked from hamlet
                    // down to village, the opposite order to the comma path.
                    if (json.address!!.hamlet != null) {
                        displayName.append(json.address!!.hamlet)
                    } else if (json.address!!.locality != null) {
                        displayName.append(json.address!!.locality)
                    } else if (json.address!!.town != null) {
                        displayName.append(json.address!!.town)
                    } else if (json.address!!.neighbourhood != null) {
                        displayName.append(json.address!!.neighbourhood)
                    } else if (json.address!!.village != null) {
                        displayName.append(json.address!!.village)
                    }
                    return@run
                }
                // Only one of village, neighbourhood, town, locality and hamlet is used; the first
                // non-null one wins.
                if (json.address!!.village != null) {
                    displayName.append(json.address!!.village)
                    displayName.append(", ")
                } else if (json.address!!.neighbourhood != null) {
                    displayName.append(json.address!!.neighbourhood)
                    displayName.append(", ")
                } else if (json.address!!.town != null) {
                    displayName.append(json.address!!.town)
                    displayName.append(", ")
                } else if (json.address!!.locality != null) {
                    displayName.append(json.address!!.locality)
                    displayName.append(", ")
                } else if (json.address!!.hamlet != null) {
                    displayName.append(json.address!!.hamlet)
                    displayName.append(", ")
                }

                if (json.address!!.city_district != null) {
                    displayName.append(json.address!!.city_district)
                    displayName.append(", ")
                } else if (json.address!!.suburb != null) {
                    displayName.append(json.address!!.suburb)
                    displayName.append(", ")
                }

                if (json.address!!.city != null) {
                    displayName.append(json.address!!.city)
                    displayName.append(", ")
                } else if (json.address!!.county != null) {
                    displayName.append(json.address!!.county)
                    displayName.append(", ")
                }

                // From here on, state_district, region, state and country are each appended
                // separately whenever present.
                if (json.address!!.state_district != null) {
                    displayName.append(json.address!!.state_district)
                    displayName.append(", ")
                }
                if (json.address!!.region != null) {
                    displayName.append(json.address!!.region)
                    displayName.append(", ")
                }
                if (json.address!!.state != null) {
                    displayName.append(json.address!!.state)
                    displayName.append(", ")
                }
                if (json.address!!.country != null) {
                    displayName.append(json.address!!.country)
                    displayName.append(", ")
                }

                // drop the trailing separator
                if (displayName.length > 2) {
                    // A builder of two characters or fewer is left unchanged, so an address with
                    // no known parts yields an empty string.
                    displayName.delete(displayName.length - 2, displayName.length)
                }
            }
            return displayName.toString()
        }

        override fun onPostExecute(result: GetLocationResult) {
            super.onPostExecute(result)
        }

        /**
         * params[0] is the latitude and params[1] is the longitude, in the order reverseGeocoding
         * passes them.
         */
        override fun doInBackground(vararg params: String): GetLocationResult {
            return getLocationInfo(params[0], params[1])
        }

        private fun isCJK(lang: String?): Boolean {
            // Compares only the bare language code, so any Chinese, Korean or Japanese locale
            // matches whatever its region.
            return "zh" == lang || "ko" == lang || "ja" == lang
        }

        private fun isInCJK(country: String?): Boolean {
            // Expects lowercase two-letter codes, the form compared against the response's
            // country_code.
            return ("cn" == country ||
                    "jp" == country ||
                    "kr" == country ||
                    "tw" == country)
        }

        /**
         * Builds the URL, fetches it with a timeout argument of 4, and parses the reply. An error
         * field in the reply becomes an IllegalStateException carrying that message. Any exception
         * in fetching, parsing or building the name is returned in the result instead of being
         * thrown.
         */
        fun getLocationInfo(
            lat: String?,
            lng: String?,
        ): GetLocationResult {
            val url = getRegionURL(lat, lng)
            return try {
                val responseString = NetworkUtils.fetchTextWithTimeout(url, 4)
                Logger.debug("OSM", responseString)
                val json = Gson().fromJson(
                    responseString,
                    OpenStreetMapReverseResponse::class.java
                )

                if (json.error != null) {
                    GetLocationResult(null, null, IllegalStateException(json.error))
                } else {
                    val displayName = getDisplayName(json)
                    // The country code is passed on exactly as the response gives it.
                    GetLocationResult(displayName, json.address!!.country_code, null)
                }
            } catch (e: java.lang.Exception) {
                GetLocationResult(null, null, e)
            }
        }
    }

    /**
     * A successful lookup fills the location and country code and leaves the exception null; a
     * failure sets only the exception.
     */
    class GetLocationResult(
        var mLocation: String?,
        var mCountryCode: String?,
        var mException: java.lang.Exception?
    )

    /**
     * The callback receives either the filtered address list or an exception, never both, on the
     * main thread.
     */
    private inner class SuggestionAsyncTask(private val mCallback: (List<Address>?, Exception?) -> Unit) :
        AsyncTask<String?, Void?, Pair<List<Address>?, java.lang.Exception?>>() {
        override fun doInBackground(vararg params: String?): Pair<List<Address>?, Exception?> {
            // The query is URL-encoded as UTF-8 before it goes into the template, together with
            // the current language.
            val url = StringFormatter.format(
                ServiceUrls.get(VelnoTraApp.getDataAccess()!!, StringResourceIds.url_search_osm_api_request),
                params[0]?.let { URLEncoder.encode(it, "UTF-8") }, language
            )
            return try {
                // The request carries a fixed user-agent string along with the timeout argument of
                // 4.
                val responseString = NetworkUtils.fetchTextWithAgent(url, 4, "Velnotra Pro")
                Logger.debug("OSM", responseString)
                val json = Gson().fromJson(
                    responseString,
                    OpenStreetMapSearchResponse::class.java
                )
                if (json.error != null) {
                    Pair(null, IllegalStateException(json.error))
                } else {
                    val addressList: MutableList<Address> = java.util.ArrayList()
                    // The parsed response is iterated as a collection of results; null entries are
                    // skipped.
                    for (result: OpenStreetMapSearchResponse.Result? in json) {
                        if (result != null) {
                            val address = convertAddress(result)
                            // Addresses for which GeoFence.isInMainland returns true are dropped,
                            // so the list can be empty even when the server returned matches.
                            if (!GeoFence.isInMainland(address.latitude, address.longitude)) {
                                addressList.add(address)
                            }
                        }
                    }

                    Pair(addressList, null)
                }
            } catch (e: java.lang.Exception) {
                // Every failure reaches the callback as an IllegalStateException wrapping the
                // original exception.
                Pair(null, IllegalStateException(e))
            }
        }

        override fun onPostExecute(result: Pair<List<Address>?, java.lang.Exception?>) {
            super.onPostExecute(result)
            mCallback.invoke(result.first, result.second)
        }

        private fun convertAddress(result: OpenStreetMapSearchResponse.Result): Address {
            val address = Address(java.util.Locale.getDefault())
            address.latitude = result.lat!!.toDouble()
            address.longitude = result.lon!!.toDouble()
            // Kotlin's split with limit 0 keeps trailing empty pieces, so the next step cuts the
            // list after its last non-empty element.
            val names = Regex(", ").split(result.display_name!!, 0)
            val fullNames = names.indexOfLast { it.isNotEmpty() }.let {
                if (it > -1) {
                    names.take(it + 1)
                } else {
                    listOf()
                }
            }
            if (fullNames.size > 1) {
                address.featureName = fullNames[0]
                address.setAddressLine(
                    0,
                    result.display_name!!.substring(fullNames[0].length + 2)
                )
            } else {
                address.featureName = result.display_name
            }
            address.countryCode = result.address!!.country_code
            address.countryName = result.address!!.country
            return address
        }
    }

    override fun geocoding(
        ctx: Context,
        query: String,
        callback: (List<Address>?, Exception?) -> Unit
    ) {
        Logger.debug("OSM", "suggestionAsync $query")
        // Uses execute, which runs on AsyncTask's default serial executor, whereas reverse lookups
        // use the thread pool.
        SuggestionAsyncTask(callback).execute(query)
    }

    override fun reverseGeocoding(
        ctx: Context,
        location: LatLng2?,
        callback: (String?, String?, Exception?) -> Unit
    ) {
        // A null location sends no request and reports an error to the callback.
        if (location == null) {
            callback.invoke(null, null, IllegalStateException("location is null"))
        } else {
            Logger.debug("Places (GoogleWebSearch)", "getRegionAsync $location")

            // The anonymous subclass forwards the three fields of the result to the caller's
            // callback.
            val task: android.os.AsyncTask<String, Void, GetLocationResult> =
                object : GetRegionTask() {
                    override fun onPostExecute(result: GetLocationResult) {
                        super.onPostExecute(result)
                        callback.invoke(result.mLocation, result.mCountryCode, result.mException)
                    }
                }
            // If the thread pool rejects the task, the error is reported to the callback at once,
            // on the calling thread.
            try {
                task.executeOnExecutor(
                    android.os.AsyncTask.THREAD_POOL_EXECUTOR,
                    "${StringUtils.roundToDigits(location.latitude, 5)}",
                    "${StringUtils.roundToDigits(location.longitude, 5)}"
                )
            } catch (e: RejectedExecutionException) {
                callback.invoke(null, null, e)
            }
        }
    }

    /**
     * Fills the reverse-lookup template with latitude, longitude and language, in that order.
     */
    fun getRegionURL(lat: String?, lng: String?): String {
        return StringFormatter.format(
            ServiceUrls.get(VelnoTraApp.getDataAccess()!!, StringResourceIds.url_reverse_osm_api_request), lat, lng, language
        )
    }

    /**
     * Read fresh from Locale.getDefault on each access, so a locale change applies to the next
     * request; subclasses may override it.
     */
    protected open val language: String
        get() {
            val locale = Locale.getDefault()
            return getLanguage(locale)
        }

    companion object {
        private fun getLanguage(locale: Locale): String {
            return locale.language
        }

        /**
         * Used only on the CJK path; when the country name equals either of the two fixed strings,
         * the country is left out of the CJK display name.
         */
        private fun isCountrySkipped(json: OpenStreetMapReverseResponse): Boolean {
            return json.address!!.country == "台" || json.address!!.country == "台湾"
        }
    }
}
