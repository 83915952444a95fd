/*
 * Asks a web time zone service for the zone at a coordinate and time, reading a JSON reply with
 * status, timeZoneId, rawOffset and dstOffset. It returns null when the key is blank, the fetch
 * fails, the status is not "OK" or parsing throws. A zone id that the runtime knows is returned as
 * the real zone. An unknown id becomes a SimpleTimeZone whose offsets are converted from seconds
 * to milliseconds.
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
 * Google Maps timezone provider.
 */
class GoogleTimeZoneProvider(private val context: Context) : TimeZoneProvider {

    companion object {
        /**
         * Shared count of fetches that returned text, incremented by every instance.
         */
        private var requestCount: Long = 0
    }

    override fun getTimeZone(time: String, lat: String, lng: String): TimeZone? {
        if (MainActivity.googleMapsKey.isNullOrBlank()) return null

        val query = StringFormatter.format(
            ServiceUrls.get(context, StringRes.url_timezone_api_request_google),
            "$lat,$lng",
            time,
            MainActivity.googleMapsKey
        )

        val responseText: String
        try {
            // A timeout or any other failure is logged and yields null, which is the signal for
            // the resolver to try its next source.
            responseText = NetworkUtils.fetchTextWithTimeout(query, 4)
            requestCount += 1
        } catch (e: SocketTimeoutException) {
            Logger.warn(GoogleTimeZoneProvider::class.java.name, Log.getStackTraceString(e))
            return null
        } catch (e: Exception) {
            Logger.warn(GoogleTimeZoneProvider::class.java.name, Log.getStackTraceString(e))
            return null
        }

        try {
            val response = JSONObject(responseText)
            val status = response.get("status")
            if ("OK" == status) {
                val timeZoneId = response.getString("timeZoneId")

                // An unknown id makes getTimeZone return GMT, whose id differs, so takeIf yields
                // null and the offsets from the reply are used instead.
                var timezone: TimeZone? = TimeZone.getTimeZone(timeZoneId).takeIf { it.id == timeZoneId }
                if (timezone == null) {
                    val dstOffset = response.getDouble("dstOffset")
                    val rawOffset = response.getDouble("rawOffset")
                    // Offsets arrive in seconds: rawOffset 19800 becomes 19,800,000 ms, dstOffset
                    // 3600 sets savings of 3,600,000 ms, and a dstOffset of 0 leaves the savings
                    // unset.
                    val tzo = SimpleTimeZone((1000 * rawOffset).toInt(), timeZoneId)
                    if (dstOffset > 0) {
                        tzo.dstSavings = (1000 * dstOffset).toInt()
                    }
                    Logger.info(GoogleTimeZoneProvider::class.java.name, "use SimpleTimeZone")
                    timezone = tzo
                }

                return timezone
            } else {
                Logger.warn(GoogleTimeZoneProvider::class.java.name, "Status is not okay " + status)
            }
        } catch (e: Exception) {
            Logger.warn(GoogleTimeZoneProvider::class.java.name, Log.getStackTraceString(e))
        }

        return null
    }
}
