package app.ephemeris

import androidx.lifecycle.lifecycleScope
import app.calendar.CalendarController
import app.camera.DateUtils
import app.common.Logger
import app.resources3.AuroraUtils
import app.resources3.KpRepository
import com.dorvodor.photographertools.common.MainActivity
import java.util.UUID
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * TimeSource – fetches the aurora (OVATION) data for the requested time
 * and refreshes the UI once the data is available.
 */
object TimeSource {

    /** Starts fetching the aurora data and refreshes the UI afterwards. */
    fun startFetch() {
        try {
            if (!app.common.AppHelper.isNetworkAvailable(MainActivity.instance)) return

            MainActivity.instance.lifecycleScope.launch(FetchErrorHandler()) {
                val trackingId = MainActivity.instance.newTrackingId()
                withContext(Dispatchers.IO) {
                    try {
                        KpRepository.prefetchAll()
                    } catch (e: Exception) { /* ignore */ }

                    withContext(Dispatchers.Main) {
                        MainActivity.instance.onUuidReceived(trackingId)
                        MainActivity.instance.toggleAuroraLayer()
                        MainActivity.instance.modeController!!.showPlans()
                    }
                }
            }

        } catch (e: Exception) {
            // Clears the flag when the coroutine could not be launched.
            KpRepository.listening = false
        }
    }

    /** Fetches the aurora data for the given time unless it is already shown or a fetch is running. */
    fun fetchAt(time: Long) {
        // The requested time is stored even when the fetch below is skipped.
        KpRepository.lastCheckTime = time

        // If we already have up‑to‑the‑minute data, skip the network.
        if (KpRepository.northTime != null &&
            DateUtils.isWithinOneMinute(time, KpRepository.northTime!!)) return
        // The listening flag allows only one fetch at a time; it is set before the coroutine
        // launches, so repeated calls return here until it is cleared.
        if (KpRepository.listening) return  // already in progress

        try {
            KpRepository.listening = true
            KpRepository.requestTime = time

            if (!app.common.AppHelper.isNetworkAvailable(MainActivity.instance)) {
                KpRepository.listening = false
                return
            }

            MainActivity.instance.lifecycleScope.launch(UpdateErrorHandler()) {
                val trackingId = MainActivity.instance.newTrackingId()
                withContext(Dispatchers.IO) {
                    fetchOvationData(time, trackingId)
                }
            }

        } catch (e: Exception) {
            KpRepository.listening = false
        }
    }

    /** Fetches the OVATION data for the given time and notifies the UI afterwards. */
    private suspend fun fetchOvationData(time: Long, trackingId: UUID) {
        try {
            KpRepository.prefetchAll()

            val cache = KpRepository

            when {
                AuroraUtils.isRecent(time) -> {
                    // Requests less than 66 minutes ahead of now load the current images instead
                    // of the forecast.
                    if (time < DateUtils.now() + 66 * 60 * 1000) {
                        cache.isHistory = false
                        cache.fetchImages()
                    } else {
                        // Use the history time from the current data set
                        if (cache.kpCurrent?.data == null) {
                            cache.listening = false
                        } else {
                            cache.isHistory = true
                            // If no history time matches, `!!` throws; the catch below then clears
                            // the listening flag.
                            val timePair = cache.findHistoryTime(cache.kpCurrent!!, time)!!
                            cache.fetchParseData(timePair)
                        }
                    }
                }

                else -> {
                    if (time > DateUtils.now()) {
                        // Loads the data set from 55 minutes before the requested time.
                        val historyTime = time - 55 * 60 * 1000
                        cache.isHistory = false
                        cache.fetchParseData(historyTime)
                    } else {
                        // Use the history time from the latest data set, or clear everything
                        if (cache.kpLatest?.data == null) {
                            cache.kpCurrent = null
                            cache.kpLatest = null
                            cache.northTime = null
                            cache.southTime = null
                            cache.listening = false
                        } else {
                            cache.isHistory = true
                            val timePair = cache.findHistoryTime(cache.kpLatest!!, time)!!
                            cache.fetchParseData(timePair)
                        }
                    }
                }
            }

            // If the requested time changed while we were fetching, try again.
            val lastCheckTimestamp = cache.lastCheck
            // The refetch goes through fetchAt, so it is still subject to the one-minute and
            // listening checks.
            if (lastCheckTimestamp != null && cache.northTime != lastCheckTimestamp)
                fetchAt(lastCheckTimestamp)

        } catch (e: Exception) {
            KpRepository.listening = false
            Logger.d("Aurora", "Error fetchOvationData: $e")
        }

        // Notify the UI on the main thread.
        withContext(Dispatchers.Main) {
            MainActivity.instance.onUuidReceived(trackingId)
            MainActivity.instance.toggleAuroraLayer()
            MainActivity.instance.modeController!!.showPlans()
        }
    }

    /** Moves the current time to the next 10‑minute mark of the UTC minute, wrapping within the hour. */
    fun getRoundedTime(): Long {
        val utc = DateUtils.getTimeFields(CalendarController.currentTimeMillis(), "UTC")
        // The minute always moves strictly forward to the next 10-minute mark: 35 gives 45/10*10 =
        // 40, 40 gives 50, and 59 gives 60 % 60 = 0.
        val roundedMin = ((utc.second + 10) / 10) * 10 % 60   // e.g. 35 → 40, 59 → 60→0
        // Seconds are kept. 35 → 40 adds 5 minutes, and 59 → 0 adds 1 minute, landing at
        // the start of the next hour.
        return CalendarController.currentTimeMillis() + ((roundedMin - utc.second + 60) % 60) * 60_000L
    }

    /** Are we already showing the data for the rounded current time? */
    fun isAtCurrentTime(): Boolean =
        DateUtils.isWithinOneMinute(KpRepository.northTime, getRoundedTime())

    // Exception handlers that ignore uncaught coroutine errors.
    private class FetchErrorHandler : AbstractCoroutineContextElement(CoroutineExceptionHandler.Key),
        CoroutineExceptionHandler {
        // Any uncaught coroutine error is dropped here, so it never crashes the app.
        override fun handleException(context: CoroutineContext, exception: Throwable) {
        }
    }

    private class UpdateErrorHandler : AbstractCoroutineContextElement(CoroutineExceptionHandler.Key),
        CoroutineExceptionHandler {
        override fun handleException(context: CoroutineContext, exception: Throwable) {
        }
    }
}
