/*
 * Builds forward and reverse geocoding request URLs from a cached URL template, the URL-encoded
 * search text, the stored API key and the device language, then fetches the JSON reply and wraps
 * it in a GeocodeResult. Every failure along the way, including a missing key, an encoding error,
 * a network error or bad JSON, is returned as a GeocodeResult holding a message or stack trace
 * instead of being thrown. parseAddresses then turns the returned results array into Android
 * Address objects by mapping each address component's types onto Address fields. missingKeyMessage
 * assembles the localized text returned when no key is set.
 */
package geocode

import android.location.Address
import android.util.Log
import app.camera.GeoFence
import app.common.NetworkUtils
import app.geo.LatLng2
import app.minezo.BaseGeocoder
import app.util.StringFormatter
import com.dorvodor.photographertools.common.MainActivity
import com.dorvodor.photographertools.common.MapProviders
import com.dorvodor.photographertools.common.VelnoTraApp
import com.dorvodor.photographertools.common.StringResourceIds
import java.io.UnsupportedEncodingException
import java.net.URLEncoder
import java.util.Locale
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

class GoogleGeocoder : BaseGeocoder() {

    /**
     * Returns early with the missing-key message when the key is null or blank, so no request is
     * made without a key.
     */
    override fun requestForward(strSearchAddress: String): GeocodeResult {

        val googleAPIUrl: String
        try {
            val key = MainActivity.googleMapsKey
            if (key == null || key.isBlank()) {
                return GeocodeResult(missingKeyMessage())
            }

            val urlQuery = MapProviders.getCachedUrl(
                VelnoTraApp.dataAccess!!,MapProviders.identity(StringResourceIds.url_geocode_api_request_google)
            )
            // Placeholders are filled in this order: encoded query, key, language code. The
            // template's placeholders must follow the same order; for example, "Main St" becomes
            // "Main+St".
            googleAPIUrl = StringFormatter.format(
                urlQuery,
                URLEncoder.encode(strSearchAddress, "UTF-8"),
                key,
                Locale.getDefault().language
            )
        } catch (ex: UnsupportedEncodingException) {
            val stackTrace = Log.getStackTraceString(ex)
            return GeocodeResult(stackTrace)
        }

        val googleAPIResponse: String

        try {
            // Any exception thrown by the fetch, such as a timeout or I/O failure, falls through
            // to the outer catch and comes back as a stack-trace result.
            googleAPIResponse = NetworkUtils.fetchTextWithTimeout(googleAPIUrl, 4)

            val jsonObj: JSONObject

            try {
                jsonObj = JSONObject(googleAPIResponse)
                // ZERO_RESULTS counts as success and yields an empty results array. Any other
                // status returns error_message; if that key is absent, getString throws
                // JSONException, which the inner catch turns into a stack trace.
                return if ("OK" == jsonObj.getString("status") || "ZERO_RESULTS" == jsonObj.getString("status")) {
                    // If "results" is not an array, the cast throws ClassCastException, which only
                    // the outer Exception catch handles.
                    val results: JSONArray = jsonObj["results"] as JSONArray
                    GeocodeResult(results,true)
                } else {
                    GeocodeResult(jsonObj.getString("error_message"))
                }
            } catch (ex: JSONException) {
                val stackTrace = Log.getStackTraceString(ex)
                return GeocodeResult(stackTrace)
            }
        } catch (ex: Exception) {
            val stackTrace = Log.getStackTraceString(ex)
            return GeocodeResult(stackTrace)
        }
    }

    /**
     * Follows the same key check, URL build, fetch and status handling as requestForward, but uses
     * the reverse-geocoding template. The input is encoded as the query placeholder.
     */
    override fun requestReverse(strSearchAddress: String): GeocodeResult {
        val googleAPIUrl: String
        try {
            val key = MainActivity.googleMapsKey
            if (key == null || key.isBlank()) {
                return GeocodeResult(missingKeyMessage())
            }

            val urlQuery = MapProviders.getCachedUrl(
                VelnoTraApp.dataAccess!!,MapProviders.identity(StringResourceIds.url_reverse_geocode_api_request_google)
            )
            googleAPIUrl = StringFormatter.format(
                urlQuery,
                URLEncoder.encode(strSearchAddress, "UTF-8"),
                key,
                Locale.getDefault().language
            )
        } catch (ex: UnsupportedEncodingException) {
            val stackTrace = Log.getStackTraceString(ex)
            return GeocodeResult(stackTrace)
        }

        val googleAPIResponse: String

        try {
            googleAPIResponse = NetworkUtils.fetchTextWithTimeout(googleAPIUrl, 4)

            val jsonObj: JSONObject

            try {
                jsonObj = JSONObject(googleAPIResponse)
                return if ("OK" == jsonObj.getString("status") || "ZERO_RESULTS" == jsonObj.getString("status")) {
                    val results = jsonObj["results"] as JSONArray
                    GeocodeResult(results, true)
                } else {
                    GeocodeResult(jsonObj.getString("error_message"))
                }
            } catch (ex: JSONException) {
                val stackTrace = Log.getStackTraceString(ex)
                return GeocodeResult(stackTrace)
            }
        } catch (ex: Exception) {
            val stackTrace = Log.getStackTraceString(ex)
            return GeocodeResult(stackTrace)
        }
    }


    /**
     * Requires a non-null array, since the !! throws otherwise. When getFirst is set, the loop
     * stops after the first result that is actually kept, not simply the first entry in the array.
     */
    override fun parseAddresses(json: JSONArray?, getFirst: Boolean, gcj2wgs: Boolean): MutableList<Address>? {
        val addresses = ArrayList<Address>()

        val n = json!!.length()

        for (i in 0 until n) {
            try {
                val addr = Address(Locale.getDefault())
                val result = json.getJSONObject(i)
                // A result without components falls back to an empty array, so the name branch
                // below is used instead.
                var components = result.optJSONArray("address_components") ?: JSONArray()

                val lng = result.getJSONObject("geometry").getJSONObject("location").getDouble("lng")
                val lat = result.getJSONObject("geometry").getJSONObject("location").getDouble("lat")

                // Results for which GeoFence.isInMainland is true are dropped before being added,
                // so they never count toward getFirst.
                if (GeoFence.isInMainland(lat, lng)) continue

                // When gcj2wgs is set, the stored coordinates are the ones returned by
                // LatLng2.create rather than the raw lat/lng.
                if (gcj2wgs) {
                    val latlng = LatLng2.create(lat, lng)

                    addr.latitude = latlng.latitude
                    addr.longitude = latlng.longitude
                } else {
                    addr.latitude = lat
                    addr.longitude = lng
                }

                // optString gives an empty string when formatted_address is missing.
                addr.setAddressLine(0, result.optString("formatted_address"))

                if (components.length() > 0) {
                    for (jj in 0 until components.length()) {
                        val component = components.getJSONObject(jj)
                        val typesArray = component.getJSONArray("types")
                        // A component can list several types, and each one is checked. Unlisted
                        // types are ignored, and later matches overwrite earlier values for the
                        // same field.
                        for (kk in 0 until typesArray.length()) {
                            val type = typesArray.get(kk)
                            if ("establishment" == type.toString() || "point_of_interest" == type.toString()
                                || "park" == type.toString() || "nature_feature" == type.toString()
                            ) {
                                // Feature-type components assign featureName unconditionally. If
                                // one appears after a route, it replaces the route's fallback
                                // name, so component order in the array affects featureName.
                                addr.featureName = readLongNameOrShort(component)
                            } else if ("premise" == type.toString()) {
                                addr.premises = readLongNameOrShort(component)
                            } else if ("street_number" == type.toString()) {
                                addr.subThoroughfare = readLongNameOrShort(component)
                            } else if ("route" == type.toString()) {
                                addr.thoroughfare = readLongNameOrShort(component)
                                // A route only becomes the feature name when neither a feature nor
                                // a street number has been set yet.
                                if (addr.featureName == null && addr.subThoroughfare == null) {
                                    addr.featureName = readLongNameOrShort(component)
                                }
                            } else if ("locality" == type.toString()) {
                                addr.locality = readLongNameOrShort(component)
                                // Locality and neighborhood act as the feature name only when no
                                // street-level field has been filled, making them the last
                                // fallback.
                                if (addr.featureName == null && addr.subThoroughfare == null && addr.thoroughfare == null) {
                                    addr.featureName = readLongNameOrShort(component)
                                }
                            } else if ("neighborhood" == type.toString()) {
                                addr.subLocality = readLongNameOrShort(component)
                                if (addr.featureName == null && addr.subThoroughfare == null && addr.thoroughfare == null) {
                                    addr.featureName = readLongNameOrShort(component)
                                }
                            } else if ("administrative_area_level_2" == type.toString()) {
                                addr.subAdminArea = readLongNameOrShort(component)
                            } else if ("administrative_area_level_1" == type.toString()) {
                                addr.adminArea = readLongNameOrShort(component)
                            } else if ("country" == type.toString()) {
                                // Country is the one component read twice: short_name for the code
                                // and long_name for the display name.
                                addr.countryCode = readShortName(component)
                                addr.countryName = readLongName(component)
                            } else if ("postal_code" == type.toString()) {
                                addr.postalCode = readLongNameOrShort(component)
                            }
                        }
                    }
                } else {
                    // Without components, the result's own "name" is the only source for
                    // featureName.
                    if (result.opt("name") != null) {
                        addr.featureName = result.optString("name")
                    }
                }

                addresses.add(addr)

                if (getFirst) {
                    break
                }
            } catch (ex: JSONException) {
                // malformed result: skip it
            }

        }

        return addresses
    }

    /**
     * Formats in two stages. The key-input text (maps-key URL, settings action, providers label)
     * is built first, then embedded into the key-required text with the service names. Requires
     * VelnoTraApp.dataAccess to be non-null.
     */
    fun missingKeyMessage(): String {
        val context = VelnoTraApp.dataAccess!!
        val requiredMessage = context.getString(StringResourceIds.message_key_required)
        val googleDisplayName = context.getString(StringResourceIds.pref_google_services)
        val textSearchDisplayName = context.getString(StringResourceIds.text_search_service)
        val messageInput = context.getString(StringResourceIds.message_key_input)
        val googleMapsUrl = context.getString(StringResourceIds.url_google_maps_key)
        val goToSettings = context.getString(StringResourceIds.action_settings)
        val serviceProviders = context.getString(StringResourceIds.pref_service_providers)
        val keyMessage = StringFormatter.format(messageInput, googleMapsUrl, goToSettings, serviceProviders)
        return StringFormatter.format(requiredMessage, googleDisplayName, textSearchDisplayName, keyMessage)
    }

   /**
    * All three readers use getString, so a component missing the requested key throws
    * JSONException, which drops the whole result in parseAddresses.
    */
   companion object {

        private fun readLongName(json: JSONObject):String{
            return json.getString("long_name")
        }

        private fun readLongNameOrShort(json: JSONObject):String{
            return json.getString("long_name")?: json.getString("short_name")
        }

        private fun readShortName(json: JSONObject):String{
            return json.getString("short_name")
        }
    }

}
