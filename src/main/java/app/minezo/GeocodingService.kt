package app.minezo

import android.content.Context
import android.location.Address
import android.os.AsyncTask
import android.util.Pair
import app.common.NetworkUtils
import app.geo.LatLng2
import app.util.StringFormatter
import com.google.gson.Gson
import com.solriza.photo.StringUtils
import com.dorvodor.photographertools.common.VelnoTraApp
import com.dorvodor.photographertools.common.StringResourceIds
import com.dorvodor.photographertools.common.map.osm.OpenStreetMapReverseResponse
import com.dorvodor.photographertools.common.map.osm.OpenStreetMapSearchResponse
import java.net.URLEncoder
import java.util.Locale
import java.util.concurrent.RejectedExecutionException

/**
 * [Geocoder] implementation backed by the OpenStreetMap search and reverse APIs.
 *
 * A forward query returns a list of candidate addresses, while a reverse query resolves
 * a coordinate to an address line plus an upper-cased country code. Requests and parsing
 * run in background tasks.
 */
class GeocodingService : Geocoder {

    /**
     * Resolves a free-text [query] to a list of candidate [Address]es.
     * Failure is signalled via the trailing exception argument.
     */
    override fun geocoding(ctx: Context, query: String, callback: (List<Address>?, Exception?) -> Unit) {
        // The search is started without catching RejectedExecutionException, unlike
        // reverseGeocoding below.
        SearchTask(callback).execute(query)
    }

    /**
     * Resolves a [LatLng2] position to a human-readable address line and a
     * country code. Failure is signalled via the trailing exception argument.
     */
    override fun reverseGeocoding(ctx: Context, location: LatLng2?, callback: (String?, String?, Exception?) -> Unit) {
        // The task is created before the try block so that a rejected submission can still report
        // through the same callback.
        val backend = ReverseTask(callback)
        try {
            val lat = StringUtils.roundToDigits(location!!.latitude, 5)
            val lng = StringUtils.roundToDigits(location.longitude, 5)
            // Coordinates travel to the task as strings, rounded to five decimal places first, and
            // fill the reverse URL template in that form.
            backend.execute("" + lat, "" + lng)
        } catch (e: RejectedExecutionException) {
            // A rejected submission is reported right away on the calling thread. In that case no
            // background work or onPostExecute happens.
            callback(null, null, e)
        }
    }

    /** Outcome of reverse geocode lookup. */
    class AddressResult(
        val address: String?,
        val countryCode: String?,
        val exception: Exception?
    )

    /** Parses forward-geocode responses into [Address] objects. */
    private class SearchTask(
        private val callback: (List<Address>?, Exception?) -> Unit
    ) : AsyncTask<String, Void, Pair<List<Address>?, Exception?>>() {

        override fun doInBackground(vararg params: String): Pair<List<Address>?, Exception?> {
            val query = params[0]

            // The URL template is read from the settings on every search. The query and the
            // language tag fill its placeholders in that order.
            val urlTemplate = ServiceUrls.get(VelnoTraApp.getAppContext(), StringResourceIds.url_search_osm_api_request)
            val urlstr = StringFormatter.format(
                urlTemplate,
                URLEncoder.encode(query, "UTF-8"),
                GeocodingUrls.defaultLanguage(Locale.getDefault())
            )

            return try {
                // Any network or timeout failure throws here and is turned into the exception half
                // of the Pair by the catch below.
                val jstr = NetworkUtils.fetchTextWithTimeout(urlstr, 4)
                val response = Gson().fromJson(jstr, OpenStreetMapSearchResponse::class.java)

                // An error field in the response ends the search with no address list, even if
                // results were also present.
                if (response.error != null) {
                    return Pair(null, IllegalStateException(response.error))
                }

                val addresses = ArrayList<Address>()
                for (result in response) {
                    // A result without lat, lon, display_name or address block throws. The whole
                    // search then fails, rather than skipping that one entry.
                    addresses.add(result!!.toAddress())
                }
                Pair(addresses, null)
            } catch (e: Exception) {
                // Every failure, including parse and null-field errors, is wrapped in
                // IllegalStateException for the forward path.
                Pair(null, IllegalStateException(e))
            }
        }

        override fun onPostExecute(result: Pair<List<Address>?, Exception?>) {
            super.onPostExecute(result)
            // super.onPostExecute runs before the caller's callback, so the base task's completion
            // handling happens first.
            callback(result.first, result.second)
        }

        /** Maps a [OpenStreetMapSearchResponse.Result] entry to a device [Address]. */
        private fun OpenStreetMapSearchResponse.Result.toAddress(): Address {
            val address = Address(Locale.getDefault())
            address.latitude = lat!!.toDouble()
            address.longitude = lon!!.toDouble()
            val displayName = display_name!!
            // Split on ", " and drop trailing empty parts only.
            val list = Regex(", ").split(displayName, 0).dropLastWhile { it.isEmpty() }
            if (list.size > 1) {
                address.featureName = list[0]
                // The +2 skips the ", " separator. With the example above, the feature name is
                // "Peak" and address line 0 is "Valley, Region".
                address.setAddressLine(0, displayName.substring(list[0].length + 2))
            } else {
                // With no separator, the whole display name becomes the feature name and no
                // address line is set.
                address.featureName = display_name
            }
            address.countryCode = this.address!!.country_code
            address.countryName = this.address!!.country
            return address
        }
    }

    /** Parses reverse-geocode responses. */
    private abstract class BaseReverseTask : AsyncTask<String, Void, AddressResult>() {

        override fun doInBackground(vararg params: String): AddressResult {
            return executeReverse(params[0], params[1])
        }

        /** Issues a reverse-geocode request and parses the address/country. */
        fun executeReverse(lat: String, lng: String): AddressResult {
            val urlstr = GeocodingUrls.buildReverseUrl(lat, lng)

            return try {
                val jstr = NetworkUtils.fetchTextWithTimeout(urlstr, 4)
                val response = Gson().fromJson(jstr, OpenStreetMapReverseResponse::class.java)
                // A backend error yields neither address nor country code.
                if (response.error != null) {
                    AddressResult(null, null, IllegalStateException(response.error))
                } else {
                    val address = response.buildAddressLine()

                    // A missing address block or country code throws here. Unlike the forward
                    // path, the catch returns that exception unwrapped.
                    val code = response.address!!.country_code!!
                    // Upper-casing uses the default locale.
                    val countryCode = code.uppercase(Locale.getDefault())
                    AddressResult(address, countryCode, null)
                }
            } catch (e: Exception) {
                AddressResult(null, null, e)
            }
        }

        /** Composes a readable address line from the structured response address block. */
        private fun OpenStreetMapReverseResponse.buildAddressLine(): String? {
            // Parts are collected from the most local unit (village) to the broadest (state).
            // Absent fields are skipped, and joinNonEmpty drops empty strings.
            val list = ArrayList<String>()

            if (address != null) {
                address!!.run {
                    if (village != null) list.add(village!!)
                    if (locality != null) list.add(locality!!)
                    if (hamlet != null) list.add(hamlet!!)
                    if (neighbourhood != null) list.add(neighbourhood!!)
                    if (town != null) list.add(town!!)
                    if (city_district != null) list.add(city_district!!)
                    if (city != null) list.add(city!!)
                    if (county != null) list.add(county!!)
                    if (suburb != null) list.add(suburb!!)
                    if (state_district != null) list.add(state_district!!)
                    if (region != null) list.add(region!!)
                    if (state != null) list.add(state!!)
                }
            }

            // With no address block the list is empty, and the join result decides what the caller
            // receives.
            return StringUtils.joinNonEmpty(list)
        }
    }

    /** Adapts a reverse-geocode response to the typed result delivery path. */
    private class ReverseTask(
        private val callback: (String?, String?, Exception?) -> Unit
    ) : BaseReverseTask() {

        override fun onPostExecute(result: AddressResult) {
            val addresses = result
            super.onPostExecute(addresses)

            // Delivery happens only after the base onPostExecute has run. The three fields are
            // passed through exactly as built in executeReverse.
            callback(addresses.address, addresses.countryCode, addresses.exception)
        }
    }

    /** Picks the request language and builds the reverse-geocode URL. */
    companion object GeocodingUrls {

        /** Maps the device [Locale] onto the language tag sent to the backend. */
        private fun defaultLanguage(@Suppress("UNUSED_PARAMETER") locale: Locale): String = "en"

        /** Builds the reverse-geocode request URL for [lat]/[lng]. */
        fun buildReverseUrl(lat: String, lng: String): String {
            val template = ServiceUrls.get(VelnoTraApp.getAppContext()!!, StringResourceIds.url_reverse_osm_api_request)
            // The language argument is always "en", because defaultLanguage ignores the locale it
            // is given.
            return StringFormatter.format(template, lat, lng, defaultLanguage(Locale.getDefault()))
        }
    }
}
