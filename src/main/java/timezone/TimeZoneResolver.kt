/*
 * Picks the time zone for a location and stores it in CalendarController together with the
 * location and a TimezoneSource. updateTimeZone first takes the offline mapper's answer and
 * samples four nearby points to decide whether that answer is certain. If it is not, an online
 * lookup starts: Google or Bing as chosen by MainActivity.timeZoneService, with TimezoneDB as the
 * fallback. Each lookup runs in a TimeZoneTask; a non-null result is stored with its source, while
 * null or a missing network passes control to the next step.
 */
package timezone

import android.app.Activity
import android.content.Context
import app.calendar.CalendarController
import app.camera.GeoCodec
import app.camera.GeodesicCalculator
import app.camera.TimeZoneLookup
import app.common.AppHelper
import app.common.DateFormatter
import app.geo.LatLng2
import app.minezo.TextFormatter
import com.dorvodor.photographertools.common.BackgroundTask
import com.dorvodor.photographertools.common.MainActivity
import java.util.Calendar
import java.util.SimpleTimeZone
import java.util.TimeZone

/**
 * Timezone resolution entry point.
 * Determines timezone for a location using maps/web services.
 */
object TimeZoneResolver {

    /**
     * Timezone sources with priority, higher value means higher priority
     */
    enum class TimezoneSource(val code: Int, val isNetworkBased: Boolean) {
        /**
         * The code values order the sources; updateTimeZone compares the stored source's code
         * against TimezoneMapper's to decide whether an existing zone is kept.
         */
        Longitude(0, false),
        TimezoneMapper(1, false),
        TimezoneMapperConfirmed(2, false),
        TimezoneDB(5, true),
        BingTimezone(6, true),
        GoogleTimezone(7, true),
        Region(9, true),
        User(10, false);

        val isGoogleOrRegion: Boolean
            get() = this == GoogleTimezone || this == Region
    }

    /**
     * Sets the time zone for a location from the local mapper and, unless the mapped
     * zone is confirmed, refines it through one of the online timezone services.
     */
    @JvmStatic
    fun updateTimeZone(context: Context?, latLng: LatLng2?, callback: (() -> Unit)?) {
        // A null location returns at once, without storing a zone or invoking the callback.
        if (latLng == null) return

        val mapperTimeZone = getTimeZoneAt(latLng)
        // isZoneUniform is true when a point 5 km to the north, east, south or west maps to a
        // different zone: the point lies near a zone edge. Away from an edge the local result is
        // marked confirmed and no online query is made; near one the online services are asked.
        if (mapperTimeZone != null && !isZoneUniform(mapperTimeZone, latLng)) {
            CalendarController.setTimeZone(mapperTimeZone, latLng, TimezoneSource.TimezoneMapperConfirmed)
        } else {
            if (mapperTimeZone != null) {
                // Sources with a code above TimezoneMapper's 1 qualify for keeping: the confirmed
                // mapper result, every online source and User.
                val source = CalendarController.getTimezoneSource()
                // A zone already found by a higher-priority source within 100 m of the current
                // location is kept, and no query is issued.
                if (source != null && source.code > TimezoneSource.TimezoneMapper.code &&
                    CalendarController.getLocation().let { it != null && GeodesicCalculator.distanceMeters(latLng, it) <= 100.0 }
                ) {
                    return
                }
            }

            if (mapperTimeZone != null) {
                CalendarController.setTimeZone(mapperTimeZone, latLng, TimezoneSource.TimezoneMapper)
            } else {
                // Fallback from longitude alone, at one hour per 15 degrees, rounded: longitude
                // 100 gives 6.67, which rounds to 7, so the offset is 25,200,000 ms.
                val timezone = SimpleTimeZone(
                    (Math.round(latLng.longitude / 15) * 3600 * 1000).toInt(),
                    DateFormatter.getGmtId()
                )
                CalendarController.setTimeZone(timezone, latLng, TimezoneSource.Longitude)
            }

            // Service 0 tries Google and service 1 tries Bing, each only with a non-blank key, and
            // their failure lambda chains into queryTimezoneDb. Any other value, or a blank key,
            // goes straight to TimezoneDB. The caller's callback is handed only to
            // queryTimezoneDb, so it runs only when that last lookup also yields nothing.
            when (MainActivity.timeZoneService) {
                0 -> if (!MainActivity.googleMapsKey.isNullOrBlank()) {
                    queryGoogleTimeZone(context, latLng) { queryTimezoneDb(context, latLng, callback) }
                } else {
                    queryTimezoneDb(context, latLng, callback)
                }
                1 -> if (!MainActivity.bingMapsKey.isNullOrBlank()) {
                    queryBingTimeZone(context, latLng) { queryTimezoneDb(context, latLng, callback) }
                } else {
                    queryTimezoneDb(context, latLng, callback)
                }
                else -> queryTimezoneDb(context, latLng, callback)
            }
        }
    }

    @JvmStatic
    fun applyMapperTimeZone(activity: Activity?, latLng: LatLng2?) {
        // Unlike updateTimeZone, this stores the mapper zone with source TimezoneMapper at once:
        // there is no edge check, no distance check against the stored source and no online
        // lookup.
        if (latLng == null) return
        val mapperTimeZone = getTimeZoneAt(latLng)
        CalendarController.setTimeZone(mapperTimeZone, latLng, TimezoneSource.TimezoneMapper)
    }

    /**
     * Get time zone based on latitude and longitude: a fixed zone inside the region, otherwise the mapped zone
     */
    @JvmStatic
    fun getTimeZoneAt(latLng: LatLng2): TimeZone {
        return if (GeoCodec.isInsideRegion(latLng.latitude, latLng.longitude)) {
            TimeZone.getTimeZone("Asia/Shanghai")
        } else {
            // An id that TimeZone does not recognise comes back as GMT rather than null.
            TimeZone.getTimeZone(TimeZoneLookup.getTimeZoneId(latLng.latitude, latLng.longitude))
        }
    }

    @JvmStatic
    fun isChinaCountry(country: String?): Boolean {
        // The given text is searched for inside each of the four names, ignoring case, so "cn" and
        // "china" match, and so do fragments such as "hin", while "China Mainland" does not.
        return country != null &&
            ("CN".contains(country, true) ||
                "China".contains(country, true) ||
                "中国".contains(country, true) ||
                "中國".contains(country, true))
    }

    /**
     * Returns true as soon as one of four points 5000 m away, at bearings 0, 90, 180 and 270, maps
     * to a zone not equal to sourceTimeZone. It returns false when all four match or when
     * sourceTimeZone is null; refineDestination's result is read as latitude and then longitude.
     */
    private fun isZoneUniform(sourceTimeZone: TimeZone?, latLng: LatLng2): Boolean {
        if (sourceTimeZone == null) return false

        val geo = GeodesicCalculator
        var p = geo.refineDestination(latLng, 5000.0, 0.0)
        var timeZone = getTimeZoneAt(LatLng2.create(p[0], p[1]))
        if (timeZone == null || timeZone != sourceTimeZone) return true

        p = geo.refineDestination(latLng, 5000.0, 90.0)
        timeZone = getTimeZoneAt(LatLng2.create(p[0], p[1]))
        if (timeZone == null || timeZone != sourceTimeZone) return true

        p = geo.refineDestination(latLng, 5000.0, 180.0)
        timeZone = getTimeZoneAt(LatLng2.create(p[0], p[1]))
        if (timeZone == null || timeZone != sourceTimeZone) return true

        p = geo.refineDestination(latLng, 5000.0, 270.0)
        timeZone = getTimeZoneAt(LatLng2.create(p[0], p[1]))
        return timeZone == null || timeZone != sourceTimeZone
    }

    fun hasTimeZoneMismatch(): Boolean {
        // True when the flag forces it, or when the device's default zone differs from the
        // calendar's zone.
        return MainActivity.isTimeZoneMismatchForced ||
            Calendar.getInstance().timeZone != CalendarController.getCalendar().timeZone
    }

    fun queryBingTimeZone(context: Context?, latLng: LatLng2, callback: (() -> Unit)?) {
        // context must be non-null, since !! throws otherwise; without a network the callback runs
        // at once, so the next source is tried.
        if (AppHelper.isNetworkAvailable(context!!)) {
            val task = TimeZoneTask(BingTimeZoneProvider(context)) { zone ->
                notifyBingResult(latLng, callback, zone)
            }
            task.execute(
                DateFormatter.formatDate(CalendarController.getCalendar()).toString(),
                TextFormatter.format(latLng.latitude).toString(),
                TextFormatter.format(latLng.longitude).toString()
            )
        } else {
            callback?.invoke()
        }
    }

    fun queryGoogleTimeZone(context: Context?, latLng: LatLng2, callback: (() -> Unit)?) {
        if (AppHelper.isNetworkAvailable(context!!)) {
            val task = TimeZoneTask(GoogleTimeZoneProvider(context)) { zone ->
                notifyGoogleResult(latLng, callback, zone)
            }
            // Google's request gets the current time in whole seconds, while TimezoneDB's gets
            // milliseconds and Bing's gets a formatted date string.
            task.execute(
                "" + CalendarController.getNowMillis() / 1000,
                TextFormatter.format(latLng.latitude).toString(),
                TextFormatter.format(latLng.longitude).toString()
            )
        } else {
            callback?.invoke()
        }
    }

    fun queryTimezoneDb(context: Context?, latLng: LatLng2, callback: (() -> Unit)?) {
        if (AppHelper.isNetworkAvailable(context!!)) {
            val task = TimeZoneTask(TimezoneDbProvider(context)) { zone ->
                notifyTimezoneDbResult(latLng, callback, zone)
            }
            task.execute(
                "" + CalendarController.getNowMillis(),
                TextFormatter.format(latLng.latitude).toString(),
                TextFormatter.format(latLng.longitude).toString()
            )
        } else {
            callback?.invoke()
        }
    }

    /**
     * A found zone is stored with its source and ends the chain without calling the callback; null
     * invokes the callback, which moves on to the next source or reaches the caller.
     */
    private fun notifyBingResult(latLng: LatLng2, callback: (() -> Unit)?, timezone: TimeZone?) {
        if (timezone != null) {
            CalendarController.setTimeZone(timezone, latLng, TimezoneSource.BingTimezone)
        } else {
            callback?.invoke()
        }
    }

    private fun notifyGoogleResult(latLng: LatLng2, callback: (() -> Unit)?, timezone: TimeZone?) {
        if (timezone != null) {
            CalendarController.setTimeZone(timezone, latLng, TimezoneSource.GoogleTimezone)
        } else {
            callback?.invoke()
        }
    }

    private fun notifyTimezoneDbResult(latLng: LatLng2, callback: (() -> Unit)?, timezone: TimeZone?) {
        if (timezone != null) {
            CalendarController.setTimeZone(timezone, latLng, TimezoneSource.TimezoneDB)
        } else {
            callback?.invoke()
        }
    }

    /**
     * Background task for timezone resolution.
     */
    private class TimeZoneTask(
        private val provider: TimeZoneProvider,
        private val callback: (TimeZone?) -> Unit
    ) : BackgroundTask() {

        /**
         * Parameters are cast to String, so execute must receive exactly the time, latitude and
         * longitude as strings, in the order getTimeZone expects.
         */
        override fun doInBackground(vararg params: Any): TimeZone? {
            return resolveTimeZone(*params.map { it as String }.toTypedArray())
        }

        /**
         * Hands the provider's result, which may be null, to the callback given at construction.
         */
        override fun onPostExecute(result: Any?) {
            deliverResult(result as TimeZone?)
        }

        protected fun resolveTimeZone(vararg params: String): TimeZone? {
            return provider.getTimeZone(params[0], params[1], params[2])
        }

        fun deliverResult(timezone: TimeZone?) {
            callback.invoke(timezone)
        }
    }
}
