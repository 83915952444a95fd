/*
 * Runs forward and reverse geocoding lookups on AsyncTask's shared thread pool and reports the
 * outcome through callbacks from onPostExecute on the main thread. Subclasses do the network
 * requests and the JSON parsing; this class only moves the results across threads and turns them
 * into addresses or labels. A worker exception is kept in the task and is checked first. After it
 * comes a GeocodeResult error string, and only then the address array. Reverse lookups are turned
 * into text by buildLabel, which builds a short label and a detailed one.
 */
package app.minezo

import android.annotation.SuppressLint
import android.content.Context
import android.location.Address
import android.os.AsyncTask
import com.dorvodor.photographertools.common.R
import com.dorvodor.photographertools.common.StringResourceIds
import org.json.JSONArray
import app.geo.LatLng2
import java.util.concurrent.RejectedExecutionException

abstract class BaseGeocoder : Geocoder  {

    /**
     * Each request method runs on a worker thread, and anything it throws ends up in the
     * callback's Exception argument instead of leaving the task.
     */
    abstract fun requestForward(query:String): GeocodeResult?
    abstract fun requestReverse(query:String): GeocodeResult?
    abstract fun parseAddresses(addresses:JSONArray?, isDetailed: Boolean, isFullName:Boolean): MutableList<Address>?

    companion object {
        // Joins at most three parts with the localized separator. The first is the first non-blank
        // of locality, subLocality or thoroughfare, the second is adminArea, and the third is the
        // country name or code. For example, locality "Lyon" with a blank adminArea and
        // countryName "France" gives "Lyon", the separator, then "France".
        private fun buildLabel(context: Context, address: Address): String {
            val builder = StringBuilder()
            val sep = context.getString(StringResourceIds.separator_comma)

            val locality = address.locality
            // Address_label_city_or_equivalent
            if (locality != null && locality.isNotBlank()) {
                if (builder.isNotEmpty()) {
                    builder.append(sep)
                }
                builder.append(locality)
            } else {
                val subLocality = address.subLocality
                // Address_label_borough_or_equivalent
                if (subLocality != null && subLocality.isNotBlank()) {
                    if (builder.isNotEmpty()) {
                        builder.append(sep)
                    }
                    builder.append(subLocality)
                } else {
                    val thoroughfare = address.thoroughfare
                    // Address_label_street_address
                    if (thoroughfare != null && thoroughfare.isNotBlank()) {
                        if (builder.isNotEmpty()) {
                            builder.append(sep)
                        }
                        builder.append(thoroughfare)
                    }
                }
            }

            val adminArea = address.adminArea
            // Address_label_state_or_province
            if (adminArea != null && adminArea.isNotBlank()) {
                if (builder.isNotEmpty()) {
                    builder.append(sep)
                }
                builder.append(adminArea)
            }

            // The country name wins over the code, and the code is used only when the name is null
            // or blank.
            val countryName = address.countryName
            val countryCode = address.countryCode
            if (countryName != null && countryName.isNotBlank()) {
                if (builder.isNotEmpty()) {
                    builder.append(sep)
                }
                builder.append(countryName)
            } else if (countryCode != null && countryCode.isNotBlank()) {
                if (!builder.isEmpty()) {
                    builder.append(sep)
                }
                builder.append(countryCode)
            }

            // featureName is read only when none of the fields above added anything.
            if (builder.isEmpty()) {
                builder.append (address.featureName)
            }

            return builder.toString()
        }
    }

    /**
     * Gives a label only when parsing yields exactly one address, so an empty list, several
     * addresses or a null parse all give null. It always passes true as isDetailed and passes the
     * caller's flag on as isFullName.
     */
    fun resolveAddress(ctx: Context, addresses:JSONArray?, isDetailed: Boolean): String? {
        val address = parseAddresses(addresses, true, isDetailed)
        if (address != null && address.size == 1) {
            return buildLabel(ctx, address[0])
        }
        return null
    }

    @SuppressLint("StaticFieldLeak")
    override fun geocoding(ctx: Context, query: String, callback: (List<Address>?, Exception?) -> Unit) {
        val task = object : AsyncTask<String, Void, GeocodeResult?>() {
            private var failure: Exception? = null

            override fun doInBackground(vararg params: String): GeocodeResult? {
                val addressString = params[0]
                try {
                    return requestForward(addressString)
                } catch (e: Exception) {
                    // This runs on the worker thread, so the error is kept and reported from
                    // onPostExecute on the main thread.
                    failure = e
                }
                return null
            }

            override fun onPostExecute(result: GeocodeResult?) {
                try {
                    // The worker failure is checked before the result, because a caught exception
                    // leaves result null.
                    val failed = failure
                    if (failed != null) {
                        callback.invoke(null, failed)
                        return
                    }
                    // A non-empty error string from the subclass becomes a plain Exception
                    // carrying that text. An empty string is treated as no error.
                    val error = result?.error
                    if (error != null && !error.isEmpty()) {
                        callback.invoke(null, Exception(error))
                        return
                    }

                    // When requestForward returns null without throwing, the callback gets null
                    // addresses and a null exception.
                    val addresses = result?.addresses
                    // The callers get the addresses parsed, in full.
                    callback.invoke(addresses?.let { parseAddresses(it, true, true) }, null)
                } catch (e: Exception) {
                }

            }
        }
        try {
            // On the thread pool, tasks run in parallel instead of in turn. If the pool refuses
            // the task, the callback runs at once on the calling thread.
            task.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, query)
        } catch (e: RejectedExecutionException) {
            callback.invoke(null, e)
        }

    }

    @SuppressLint("StaticFieldLeak")
    override fun reverseGeocoding(ctx: Context, location: LatLng2?, callback: (String?, String?, Exception?) -> Unit) {
        // A null location sends no request and reports an error to the callback.
        if (location == null) return callback.invoke(null, null, IllegalStateException("location is null"))

        val task = object : AsyncTask<String, Void, GeocodeResult?>() {
            private var failure: Exception? = null

            override fun doInBackground(vararg params: String): GeocodeResult? {
                val ptString = params[0]
                try {
                    return requestReverse(ptString)
                } catch (e: Exception) {
                    // As with forward lookup, this runs on the worker thread, so the error is
                    // kept and reported from onPostExecute.
                    failure = e
                }
                return null
            }

            override fun onPostExecute(result: GeocodeResult?) {
                try {
                    // The failure is checked first, then the error string, then the addresses, as
                    // in forward lookup.
                    val error = result?.error
                    val failed = failure
                    if (failed != null) {
                        callback.invoke(null, null, failed)
                    } else if (error != null && !error.isEmpty()) {
                        callback.invoke(null, null,Exception(error))
                    } else {
                        val addr1 = result?.addresses
                        val shortAddress: String?
                        val address: String?

                        shortAddress = if (addr1 != null) {
                            // The short label is built with false as the full-name flag. It stays
                            // null when there is no address array.
                            resolveAddress(ctx, addr1, false)
                        } else {
                            null
                        }

                        val addr2 = result?.addresses
                        if (addr2 != null) {
                            // When the detailed label cannot be built, for instance when several
                            // addresses come back, the short label is reported in both slots.
                            address = resolveAddress(ctx, addr2, true) ?: shortAddress
                            callback.invoke(shortAddress, address, null)
                        } else {
                            // Reached when the result or its address array is null.
                            callback.invoke(null, null,Exception(ctx.getString(R.string.str_address_not_found)))
                        }
                    }
                } catch (e: Exception) {
                }

            }
        }
        try {
            // requestReverse receives the location's toString() form as its query.
            task.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, location.toString())
        } catch (e: RejectedExecutionException) {
            callback.invoke(null, null, e)
        }

    }

    /**
     * Holds either an address array with a success flag or an error string. Its setters are
     * private, so only the two constructors set the fields. The error constructor leaves addresses
     * null and success false.
     */
    class GeocodeResult {
        var addresses: JSONArray? = null
            private set
        var error: String? = null
            private set
        var success: Boolean = false
            private set

        constructor(addresses:JSONArray?, success:Boolean) {
            this.addresses = addresses
            this.success = success
        }

        constructor(error: String?) {
            this.error = error
        }

    }
}
