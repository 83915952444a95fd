/*
 * Looks up the time zone for a coordinate and an instant by fetching one JSON reply from a URL
 * built from a string resource and the Bing key. It returns null when the key is blank, the fetch
 * fails, the status is not 200, the reply has no match or parsing throws. When the reply's IANA id
 * is known to the runtime, that zone is returned. Otherwise a fixed-offset SimpleTimeZone is built
 * from the reply's hour:minute offset strings, which parseUtcOffset turns into fractional hours.
 */
package timezone

import android.content.Context
import android.util.Log
import app.common.Logger
import app.common.NetworkUtils
import app.util.StringFormatter
import com.dorvodor.photographertools.common.MainActivity
import app.minezo.ServiceUrls
import com.dorvodor.photographertools.common.StringResourceIds as StringRes
import java.net.SocketTimeoutException
import java.util.SimpleTimeZone
import java.util.TimeZone
import org.json.JSONObject

/**
 * Bing Maps timezone provider.
 */
class BingTimeZoneProvider(private val context: Context) : TimeZoneProvider {

    companion object {
        /**
         * Counts fetches that returned text; it lives in the companion object, so every instance
         * adds to the same total.
         */
        private var requestCount: Long = 0
    }

    // Parses an offset written as hours:minutes into hours.
    private fun parseUtcOffset(s: String): Double {
        // Pieces come from splitting on ":" with empty trailing parts dropped, so "5:30" gives
        // 5.5 and "-3:30" gives -3.5: the sign applies to the minutes too. Input without a colon
        // throws an index error.
        val p = s.split(":".toRegex()).dropLastWhile { it.isEmpty() }
        val hours = p[0].toInt() + p[1].toInt() / 60.0
        return if (p[0].startsWith("-")) hours - 2 * p[1].toInt() / 60.0 else hours
    }

    override fun getTimeZone(time: String, lat: String, lng: String): TimeZone? {
        if (MainActivity.bingMapsKey.isNullOrBlank()) return null

        // The location is joined as "lat,lng", and the time and then the key follow it to fill the
        // URL template.
        val url = StringFormatter.format(
            ServiceUrls.get(context, StringRes.url_timezone_api_request_bing),
            "$lat,$lng",
            time,
            MainActivity.bingMapsKey
        )

        val responseText: String
        try {
            responseText = NetworkUtils.fetchTextWithTimeout(url, 4)
            requestCount += 1
        } catch (e: SocketTimeoutException) {
            // A timeout and any other fetch failure are both logged and end with null, so the
            // caller moves on to its fallback.
            Logger.warn(BingTimeZoneProvider::class.java.name, Log.getStackTraceString(e))
            return null
        } catch (e: Exception) {
            Logger.warn(BingTimeZoneProvider::class.java.name, Log.getStackTraceString(e))
            return null
        }

        try {
            val response = JSONObject(responseText)
            val statusCode = response.getInt("statusCode")
            if (statusCode == 200) {
                val resourceSets = response.getJSONArray("resourceSets")
                // An empty resourceSets array, or an estimatedTotal below 1, means no match and
                // returns null instead of failing on get(0).
                if (resourceSets.length() < 1) return null

                val resourceSet = resourceSets.get(0) as JSONObject
                if (resourceSet.getInt("estimatedTotal") < 1) return null

                val resources = (resourceSet.getJSONArray("resources").get(0) as JSONObject)
                    .getJSONObject("timeZone")
                val timeZoneId = resources.getString("ianaTimeZoneId")

                // TimeZone.getTimeZone falls back to GMT for an id it does not know, so the id
                // comparison turns that case into null and sends it to the fixed-offset path
                // below.
                var timezone: TimeZone? = TimeZone.getTimeZone(timeZoneId).takeIf { it.id == timeZoneId }
                if (timezone == null) {
                    val utcOffsetText = resources.getString("utcOffset")
                    val convertedTime = resources.getJSONObject("convertedTime")
                    val dstUtcOffsetText = convertedTime.getString("utcOffsetWithDst")

                    // The parsed offsets are in hours; SimpleTimeZone takes milliseconds.
                    val tzo = SimpleTimeZone((3600000 * parseUtcOffset(utcOffsetText)).toInt(), timeZoneId)

                    // Daylight saving is in effect when the offset with DST differs from the
                    // standard one; the savings are the difference.
                    if (utcOffsetText != dstUtcOffsetText) {
                        // Example: utcOffset "-5:00" and utcOffsetWithDst "-4:00" parse to -5 and
                        // -4, so the savings are 1 hour, or 3,600,000 ms; a base offset of "5:30"
                        // alone gives 5.5 × 3,600,000 = 19,800,000 ms.
                        tzo.dstSavings = (3600000 * (parseUtcOffset(dstUtcOffsetText) - parseUtcOffset(utcOffsetText))).toInt()
                    }

                    Logger.info(BingTimeZoneProvider::class.java.name, "use SimpleTimeZone")
                    timezone = tzo
                }

                return timezone
            } else {
                // Any status other than 200 is only logged; control falls through to the final
                // null.
                Logger.warn(BingTimeZoneProvider::class.java.name, "The timezone is null")
            }
        } catch (e: Exception) {
            Logger.warn(BingTimeZoneProvider::class.java.name, Log.getStackTraceString(e))
        }

        return null
    }
}
