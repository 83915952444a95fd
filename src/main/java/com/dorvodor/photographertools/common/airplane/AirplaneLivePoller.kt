/*
 * Runs a foreground Android service that repeatedly fetches nearby aircraft over HTTP and
 * publishes either the parsed reply or an error into the result holders from AircraftResults.
 * onStartCommand launches one coroutine loop on the IO dispatcher that calls poll and then waits
 * the interval from AirplaneAlertManager. poll picks the query area, which is either the admin's
 * map viewport or the alert location and its radius. It then builds the request for the selected
 * source, and fetchAircraft runs it synchronously and parses it. Failures that look like lost
 * network keep the loop running; other failures publish the error and call stopPolling, which ends
 * the loop and the service.
 */
package com.dorvodor.photographertools.common.airplane

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.app.Service
import android.content.Intent
import android.os.Build
import android.os.IBinder
import android.os.PowerManager
import android.util.Log
import androidx.core.app.NotificationCompat
import app.camera.GeodesicCalculator
import app.camera.Result
import app.common.AppHelper
import app.common.FileUtils
import app.ephemeris.AircraftResults
import app.ephemeris.AirplaneAlertManager
import app.geo.LatLng2
import app.geo.LatLngBounds2
import app.minezo.ServiceUrls
import app.minezo.TextFormatter
import app.parse.MarkerRepository
import aircraft.AirplaneParser
import aircraft.AirplaneSource
import aircraft.NetworkUnavailableException
import aircraft.createRequestBuilder
import com.solriza.photo.StringUtils
import com.dorvodor.photographertools.common.R
import com.dorvodor.photographertools.common.MainActivity
import com.dorvodor.photographertools.common.StringResourceIds
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import okhttp3.HttpUrl.Companion.toHttpUrl
import okhttp3.OkHttpClient
import okhttp3.Request
import java.io.IOException
import java.text.MessageFormat
import kotlin.math.abs

class AirplaneLivePoller : Service() {
    /**
     * One client serves every poll, so connections can be reused across cycles.
     */
    private val httpClient = OkHttpClient()
    /**
     * onStartCommand cancels this job before launching a new one, so a repeated start command
     * replaces the loop rather than adding a second one.
     */
    private var pollJob: Job? = null
    private var notificationManager: NotificationManager? = null
    /**
     * Assigned in onCreate; stopPolling releases it only while it is still held.
     */
    private lateinit var wakeLock: PowerManager.WakeLock

    /**
     * True only for an admin with no active alert types and a map whose visible region is known;
     * in that case poll queries the on-screen area instead of the alert radius.
     */
    private fun shouldUseVisibleRegion(): Boolean {
        if (!MarkerRepository.isAdmin()) return false
        if (AirplaneAlertManager.activeTypes.isNotEmpty()) return false
        if (MainActivity.mapView?.visibleRegion == null) return false
        return true
    }

    private fun poll() {
        Log.i("AirplanePoller", "Polling...")
        // If the location or either result holder is missing, the cycle is skipped without any
        // report, and the loop still waits and tries again.
        val location = AirplaneAlertManager.getAlertLocation() ?: return
        val response = AircraftResults.getSuccessResult() ?: return
        val error = AircraftResults.getErrorResult() ?: return

        // In radius mode, a false from updateRadius publishes an empty reply instead of making a
        // request, so observers get a fresh reply with zero aircraft.
        if (!shouldUseVisibleRegion() && !AirplaneAlertManager.updateRadius(location)) {
            Log.e("AirplanePoller", "Polling... no data")
            deliverEmptyResponse(response)
            return
        }
        // A missing network only reports NetworkUnavailableException and leaves the loop running.
        if (!AppHelper.isNetworkAvailable(applicationContext)) {
            Log.e("AirplanePoller", "Polling... no network")
            error.setValue(NetworkUnavailableException())
            return
        }

        try {
            // Viewport mode always builds the FlightRadar24-style bounds query, whatever source is
            // set.
            if (shouldUseVisibleRegion()) {
                fetchAircraft(buildFlightRadarRegionRequest(MainActivity.mapView!!.visibleRegion!!), response, error)
            } else {
                // Any source other than FlightRadar24 takes the airplanes.live request path.
                val request = when (source) {
                    AirplaneSource.FlightRadar24 -> buildFlightRadarRequest(location)
                    else -> buildAirplanesLiveRequest(location)
                }
                fetchAircraft(request, response, error)
            }
        } catch (e: IOException) {
            Log.e("AirplanePoller", "Error IOException ${e.localizedMessage}")
            error.setValue(NetworkUnavailableException())
        } catch (e: Exception) {
            Log.e("AirplanePoller", "Error ${e.localizedMessage}")
            error.setValue(e)
            stopPolling()
        }
    }

    /**
     * All three time fields take the current time, and aircraft is an empty list, so unlike
     * AircraftResponse.empty this reply carries no null list.
     */
    private fun deliverEmptyResponse(response: Result) {
        val now = System.currentTimeMillis()
        response.setValue(AircraftResponse(emptyList(), "", now, 0, now, now))
    }

    /**
     * Fills the URL pattern's placeholders in order with latitude, longitude and radius; the
     * radius is made positive and divided by 1.852, so a trackRadius of 10 or -10 both give 10 /
     * 1.852 ≈ 5.40.
     */
    private fun buildAirplanesLiveRequest(location: LatLng2): Request {
        val baseUrl = ServiceUrls.get(this, StringResourceIds.url_airplanes_live_api)
        val formattedUrl = MessageFormat.format(
            baseUrl,
            TextFormatter.formatCoordinate(location.latitude),
            TextFormatter.formatCoordinate(location.longitude),
            StringUtils.formatTwoDecimals(abs(AirplaneAlertManager.trackRadius) / 1.852)
        )
        return Request.Builder().url(formattedUrl).build()
    }

    /**
     * Sends a bounding-box string around the location; the air flag is added to the builder only
     * when on-ground aircraft are excluded.
     */
    private fun buildFlightRadarRequest(location: LatLng2): Request {
        val baseUrl = ServiceUrls.get(this, StringResourceIds.url_flightradar24_data_feed_api)
        val bounds = computeBounds(location, abs(AirplaneAlertManager.trackRadius))
        val urlBuilder = baseUrl.toHttpUrl().newBuilder()
            .addQueryParameter("bounds", bounds)
        if (!AirplaneAlertManager.includeOnGround) urlBuilder.addQueryParameter("air", "1").build()
        return createRequestBuilder(urlBuilder.build()).build()
    }

    /**
     * The bounds value is ordered northeast latitude, southwest latitude, southwest longitude,
     * northeast longitude, and air=1 is always added here, so viewport mode never asks for ground
     * traffic.
     */
    private fun buildFlightRadarRegionRequest(bounds: LatLngBounds2): Request {
        val baseUrl = ServiceUrls.get(this, StringResourceIds.url_flightradar24_data_feed_api)
        val ne = bounds.northeast
        val sw = bounds.southwest
        val region = "${ne.latitude},${sw.latitude},${sw.longitude},${ne.longitude}"
        val urlBuilder = baseUrl.toHttpUrl().newBuilder()
            .addQueryParameter("bounds", region)
            .addQueryParameter("air", "1")
        return createRequestBuilder(urlBuilder.build()).build()
    }

    /**
     * Projects two points from the location at compass bearings 225 and 45 degrees, each at radius
     * * 1414 (a radius of 10 gives 14140). They are written in the same order as the viewport
     * string, with the 45-degree point in the northeast slots and the 225-degree point in the
     * southwest slots.
     */
    private fun computeBounds(location: LatLng2, radius: Double): String {
        val calculator = GeodesicCalculator
        val d1 = calculator.refineDestination(location, radius * 1414, 225.0)
        val d2 = calculator.refineDestination(location, radius * 1414, 45.0)
        return "${d2[0]},${d1[0]},${d1[1]},${d2[1]}"
    }

    /**
     * Runs the call on the calling thread, here the IO coroutine, and use closes the response on
     * every path, including the early returns.
     */
    private fun fetchAircraft(request: Request, response: Result, error: Result) {
        httpClient.newCall(request).execute().use {
            // Any non-2xx status publishes an error and stops the service; for FlightRadar24, a
            // 429 gets the localized update-rate message instead of the server's text.
            if (!it.isSuccessful) {
                val body = it.body?.string() ?: ""
                when (source) {
                    AirplaneSource.FlightRadar24 -> {
                        val fr24Response = AirplaneParser.parseFr24Response(body)
                        Log.e("AirplanePoller", "Error: ${it.code} ${fr24Response.message}")
                        if (it.code == 429) {
                            error.setValue(Exception(
                                MessageFormat.format(resources.getString(StringResourceIds.error_aircraft_update_rate_high), resources.getString(StringResourceIds.text_test_service))))
                        } else {
                            error.setValue(Exception(fr24Response.message))
                        }
                    }
                    else -> {
                        val aircraftResponse = AirplaneParser.parseAircraftResponse(body)
                        error.setValue(Exception(aircraftResponse.message))
                    }
                }
                stopPolling()
            } else {
                // A response body can be read only once, so it is kept in a local for both parsing
                // and the optional file dump.
                val body = it.body?.string() ?: ""
                Log.i("AirplanePoller", body.take(100))
                // A parse IOException counts as network loss and keeps polling; any other parse
                // failure stops the service.
                val aircraftResponse = try {
                    when (source) {
                        AirplaneSource.FlightRadar24 -> AirplaneParser.toAircraftResponse(AirplaneParser.parseFrAircraftResponse(body))
                        else -> AirplaneParser.parseAircraftResponse(body)
                    }
                } catch (ex: IOException) {
                    error.setValue(NetworkUnavailableException())
                    return
                } catch (ex: Exception) {
                    error.setValue(ex)
                    stopPolling()
                    return
                }
                if (AirplaneAlertManager.fixedRange) {
                    FileUtils.writeTextToFolder(MainActivity.instance, "PFT/airplanes", "${aircraftResponse.timestamp}", ".json", body)
                }
                response.setValue(aircraftResponse)
            }
        }
    }

    private fun acquireWakeLock() {
        val powerManager = getSystemService(POWER_SERVICE) as PowerManager
        wakeLock = powerManager.newWakeLock(PowerManager.PARTIAL_WAKE_LOCK, "AirplanePoller::WakeLock").apply {
            // Acquired with a 1000 ms timeout, after which Android releases the lock on its own.
            acquire(1000L)
        }
    }

    override fun onCreate() {
        super.onCreate()
        notificationManager = getSystemService(NOTIFICATION_SERVICE) as NotificationManager
        acquireWakeLock()
    }

    override fun onDestroy() {
        super.onDestroy()
        stopPolling()
    }

    /**
     * Posts the foreground notification first, then replaces any running loop; START_STICKY asks
     * the system to recreate the service if it is killed.
     */
    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        createNotificationChannel()
        startForeground(1832, buildNotification())
        pollJob?.cancel()
        pollJob = CoroutineScope(Dispatchers.IO).launch {
            while (isActive) {
                try {
                    poll()
                    // The interval is in seconds and is converted to milliseconds, so an interval
                    // of 30 waits 30000 ms before the next poll.
                    delay(AirplaneAlertManager.getEffectivePollInterval() * 1000L)
                } catch (e: Exception) {
                    "Error ${e.localizedMessage}"
                    stopPolling()
                }
            }
        }
        return START_STICKY
    }

    /**
     * Releases the wake lock if held, cancels the loop, removes the foreground notification and
     * stops the service; poll and fetchAircraft also call it from inside the loop.
     */
    fun stopPolling() {
        wakeLock.takeIf { it.isHeld }?.release()
        pollJob?.cancel()
        stopForeground(1)
        stopSelf()
    }

    /**
     * Notification channels exist only from API 26 on; this channel id must match the one passed
     * to NotificationCompat.Builder.
     */
    private fun createNotificationChannel() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val serviceChannel = NotificationChannel(
                "airplane_service_channel",
                resources.getString(StringResourceIds.text_airplane_transit_alert),
                NotificationManager.IMPORTANCE_DEFAULT
            )
            notificationManager?.createNotificationChannel(serviceChannel)
        }
    }

    private fun buildNotification(hasNews: Boolean = false): Notification {
        // Tapping reopens MainActivity only when it is ready; otherwise the notification has no
        // content intent.
        val intent = if (MainActivity.isActivityReady()) {
            val intent = Intent(this, MainActivity.instance.javaClass).apply {
                flags = Intent.FLAG_ACTIVITY_SINGLE_TOP
            }
            PendingIntent.getActivity(this, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE)
        } else {
            null
        }
        // hasNews switches the title between the alert and the polling text; onStartCommand uses
        // the default, which gives the polling text.
        val notificationTitle = if (hasNews) StringResourceIds.notification_airplane_alert else StringResourceIds.notification_airplane_polling

        val builder = NotificationCompat.Builder(this, "airplane_service_channel")
            .setContentTitle(resources.getString(notificationTitle))
            .setSmallIcon(R.drawable.notification_airplane)
            .setPriority(NotificationCompat.PRIORITY_LOW)
            .setAutoCancel(false)
            .setOngoing(true)
            .setContentIntent(intent)
            .build()
        return builder
    }

    override fun onBind(intent: Intent?): IBinder? = null

    companion object {
        /**
         * Shared by all instances; it selects both the request builder in poll and the parser in
         * fetchAircraft, and starts as AirplanesLive.
         */
        var source: AirplaneSource = AirplaneSource.AirplanesLive
    }
}
