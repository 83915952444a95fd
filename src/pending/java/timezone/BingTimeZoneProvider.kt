package timezone

import android.content.Context
import android.util.Log
import app.common.Logger
import app.common.NetworkUtils
import app.util.StringFormatter
import com.dorvodor.photographertools.common.MainActivity
import com.dorvodor.photographertools.common.StringRes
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
         * This is shared by every instance and is only incremented after a fetch succeeds. Nothing
         * here reads it or synchronizes it.
         */
        private var requestCount: Long = 0
    }

    // Parses an offset written as hours:minutes into hours.
    private fun parseUtcOffset(s: String): Double {
        // Pieces come from splitting on ":" with empty trailing parts dropped, so "5:30" gives
        // 5.5. A negative hour keeps positive minutes, so "-3:30" gives -2.5. Input without a
        // colon throws an index error.
        val p = s.split(":".toRegex()).dropLastWhile { it.isEmpty() }
        // Minutes are divided by 60.0 so the sum stays fractional. An integer divide would turn
        // every "hh:30" offset into a whole hour.
        return p[0].toInt() + p[1].toInt() / 60.0
    }

    override fun getTimeZone(time: String, lat: String, lng: String): TimeZone? {
        // Without a Bing key no request is made and the result is null, which lets the caller fall
        // back to another provider.
        if (MainActivity.bingMapsKey.isNullOrBlank()) return null

        val url = StringFormatter.format(
            context.getString(StringRes.url_timezone_api_request_bing),
            "$lat,$lng",
            time,
            MainActivity.bingMapsKey
        )

        val responseText: String
        try {
            // The 4 passed here is taken as the fetch timeout. Any fetch failure is logged and
            // becomes null rather than being thrown.
            responseText = NetworkUtils.fetchTextWithTimeout(url, 4)
            requestCount += 1
        } catch (e: SocketTimeoutException) {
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
                // Empty resource sets and a zero estimatedTotal both mean no zone for the point,
                // and both return null.
                if (resourceSets.length() < 1) return null

                val resourceSet = resourceSets.get(0) as JSONObject
                if (resourceSet.getInt("estimatedTotal") < 1) return null

                val resources = (resourceSet.getJSONArray("resources").get(0) as JSONObject)
                    .getJSONObject("timeZone")
                val timeZoneId = resources.getString("ianaTimeZoneId")

                var timezone: TimeZone? = TimeZone.getTimeZone(timeZoneId)
                if (timezone == null) {
                    val utcOffsetText = response.getString("utcOffset")
                    val convertedTime = response.getJSONObject("convertedTime")
                    val dstUtcOffsetText = convertedTime.getString("utcOffsetWithDst")

                    // The parsed offset is in hours, but SimpleTimeZone takes milliseconds. A
                    // factor of 1000 turns "5:30" into 5500 ms, not 19,800,000.
                    val tzo = SimpleTimeZone((1000 * parseUtcOffset(utcOffsetText)).toInt(), timeZoneId)

                    // dstSavings is only assigned when the two offset strings are equal, so the
                    // difference written is always 0.
                    if (utcOffsetText == dstUtcOffsetText) {
                        tzo.dstSavings = (1000 * (parseUtcOffset(utcOffsetText) - parseUtcOffset(dstUtcOffsetText))).toInt()
                    }

                    Logger.info(BingTimeZoneProvider::class.java.name, "use SimpleTimeZone")
                    timezone = tzo
                }

                return timezone
            } else {
                // Any statusCode other than 200 ends up here and the method returns null.
                Logger.warn(BingTimeZoneProvider::class.java.name, "The timezone is null")
            }
        } catch (e: Exception) {
            Logger.warn(BingTimeZoneProvider::class.java.name, Log.getStackTraceString(e))
        }

        return null
    }
}
