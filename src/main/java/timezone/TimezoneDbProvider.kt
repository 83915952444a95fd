/*
 * Fetches a JSON reply from a URL template filled with the latitude, longitude, time and
 * timezoneDbApiKey, and turns it into a TimeZone. It returns null when the fetch fails, the status
 * is not "OK" or parsing throws. A zoneName that the runtime recognises is returned directly.
 * Otherwise a SimpleTimeZone is built from gmtOffset, given in seconds, and from the dst field.
 */
package timezone

import android.content.Context
import android.util.Log
import app.common.Logger
import app.common.NetworkUtils
import app.util.StringFormatter
import app.minezo.ServiceUrls
import com.dorvodor.photographertools.common.StringResourceIds as StringRes
import java.net.SocketTimeoutException
import java.util.SimpleTimeZone
import java.util.TimeZone
import org.json.JSONObject

/**
 * TimeZoneDB timezone provider.
 */
class TimezoneDbProvider(private val context: Context) : TimeZoneProvider {

    companion object {
        /**
         * Shared count of fetches that returned text, incremented by every instance.
         */
        private var requestCount: Long = 0
    }

    private val timezoneDbApiKey = "YOUR_TIMEZONEDB_API_KEY"

    override fun getTimeZone(time: String, lat: String, lng: String): TimeZone? {
        val query = StringFormatter.format(
            ServiceUrls.get(context, StringRes.url_timezone_api_request_timezonedb),
            lat,
            lng,
            time,
            timezoneDbApiKey
        )

        val responseText: String
        try {
            // Failures of any kind are logged and end in null.
            responseText = NetworkUtils.fetchTextWithTimeout(query, 4)
            requestCount += 1
        } catch (e: SocketTimeoutException) {
            Logger.warn(TimezoneDbProvider::class.java.name, Log.getStackTraceString(e))
            return null
        } catch (e: Exception) {
            Logger.warn(TimezoneDbProvider::class.java.name, Log.getStackTraceString(e))
            return null
        }

        try {
            val response = JSONObject(responseText)
            val status = response.get("status")

            if ("OK" == status) {
                val timeZoneId = response.getString("zoneName")

                // An unrecognised zoneName maps to GMT with a different id, so takeIf makes it
                // null and the offsets from the reply are used.
                var timezone: TimeZone? = TimeZone.getTimeZone(timeZoneId).takeIf { it.id == timeZoneId }
                if (timezone == null) {
                    val dstOffset = response.getDouble("dst")
                    val rawOffset = response.getDouble("gmtOffset")
                    val tzo: SimpleTimeZone
                    if (dstOffset > 0) {
                        // dst is taken as hours and removed from gmtOffset to get the base offset.
                        // For example, gmtOffset 7200 with dst 1 gives savings of 3,600,000 ms and
                        // a base of 7,200,000 − 3,600,000 = 3,600,000 ms, while with dst 0,
                        // gmtOffset 7200 becomes 7,200,000 ms unchanged.
                        val dstSavings = (1000 * 3600 * dstOffset).toInt()
                        tzo = SimpleTimeZone((1000 * rawOffset).toInt() - dstSavings, timeZoneId)
                        tzo.dstSavings = dstSavings
                    } else {
                        tzo = SimpleTimeZone((1000 * rawOffset).toInt(), timeZoneId)
                    }
                    Logger.info(TimezoneDbProvider::class.java.name, "use SimpleTimeZone")
                    timezone = tzo
                }

                return timezone
            } else {
                Logger.warn(TimezoneDbProvider::class.java.name, "Status is not okay " + status)
            }
        } catch (e: Exception) {
            Logger.warn(TimezoneDbProvider::class.java.name, Log.getStackTraceString(e))
        }

        return null
    }
}
