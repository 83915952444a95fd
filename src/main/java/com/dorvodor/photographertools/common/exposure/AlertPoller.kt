/*
 * A foreground service that flashes the screen as a five-step countdown at each alert time it is
 * given. onStartCommand posts the notification, loads the times from the intent's alertTimes extra
 * and restarts a single polling coroutine that calls processDueAlerts and then sleeps for
 * computeNextDelay. alertTimes holds millisecond timestamps compared with
 * System.currentTimeMillis, and processedTimes holds those whose countdown has begun. Bound
 * clients can replace both through setAlertTimes. releaseResources stops the service once no times
 * remain, after an error in the loop, or on destroy.
 */
package com.dorvodor.photographertools.common.exposure

import android.app.NotificationManager
import android.app.Service
import android.content.Intent
import android.os.Binder
import android.os.IBinder
import android.os.PowerManager

import com.dorvodor.photographertools.common.MainActivity
import com.dorvodor.photographertools.common.R

import notifications.NotificationHelper

import java.util.Collections
import java.util.HashSet
import java.util.TreeSet

import kotlin.math.abs
import kotlin.math.max

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch

import app.common.Logger
import support.ScreenFlash

class AlertPoller : Service() {

    /**
     * Only assigned when NotificationHelper.supportsChannels() is true in onCreate, so any use
     * must first check isInitialized, as releaseResources does.
     */
    private lateinit var wakeLock: PowerManager.WakeLock
    private var pollJob: Job? = null
    /**
     * Sorted ascending, so firstOrNull in computeNextDelay gives the earliest unprocessed time.
     */
    private val alertTimes = Collections.synchronizedSortedSet(TreeSet<Long>())
    /**
     * Keeps a time that is still inside the due window on a later poll from starting a second
     * countdown.
     */
    private val processedTimes = Collections.synchronizedSet(HashSet<Long>())

    /**
     * Gives a bound client the running instance so it can call setAlertTimes.
     */
    inner class AlertPollerBinder : Binder() {
        fun getService(): AlertPoller = this@AlertPoller
    }

    override fun onBind(intent: Intent): IBinder = AlertPollerBinder()

    override fun onCreate() {
        super.onCreate()
        Logger.debug(POLLER_TAG, "onCreate")
        if (NotificationHelper.supportsChannels()) {
            acquireWakeLock()
        }
    }

    @Suppress("MissingPermission")
    private fun acquireWakeLock() {
        Logger.debug(POLLER_TAG, "acquireWakeLock")
        val powerManager = getSystemService(POWER_SERVICE) as PowerManager
        wakeLock = powerManager.newWakeLock(PowerManager.PARTIAL_WAKE_LOCK, "AlertPoller::WakeLock").apply {
            // The lock expires after TIMEOUT_MS, 10 × 60 × 1000 = 600,000 ms, even if
            // releaseResources is not reached.
            acquire(TIMEOUT_MS)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        releaseResources()
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        Logger.debug(POLLER_TAG, "onStartCommand")

        val channelId = CHANNEL_ID
        val channelName = MainActivity.currentActivity().getResources().getString(R.string.text_exposure_guide_alert)
        NotificationHelper.createChannel(channelId, channelName, NotificationManager.IMPORTANCE_DEFAULT)

        val notification = NotificationHelper.buildNotification(channelId, R.drawable.notification_timer, MainActivity.currentActivity().getResources().getString(R.string.text_exposure_guide_alert))
        // Comes after createChannel because the notification is posted on CHANNEL_ID.
        startForeground(NOTIFICATION_ID, notification)

        // A null intent, as on a sticky restart, or a missing extra gives an empty list, which
        // clears every alert; the next poll then finds the set empty and stops the service.
        val initialAlertTimes = intent?.getLongArrayExtra("alertTimes")?.toList() ?: emptyList()
        updateAlertTimes(initialAlertTimes)

        // Cancelling any earlier loop keeps one poller running when start commands repeat.
        pollJob?.cancel()
        pollJob = CoroutineScope(Dispatchers.Default).launch {
            while (isActive) {
                try {
                    processDueAlerts()
                    delay(computeNextDelay())
                } catch (e: Exception) {
                    Logger.error(POLLER_TAG, "Error: ${e.localizedMessage}")
                    releaseResources()
                }
            }
        }
        return START_STICKY
    }

    private suspend fun processDueAlerts() {
        val now = System.currentTimeMillis()
        val dueAlerts: List<Long> = synchronized(alertTimes) {
            // An alert is due from 5 s before to 5 s after its time: at now = 10,000, times of
            // 14,000 and 6,000 qualify, but 15,001 does not.
            alertTimes.filter { abs(now - it) <= DUE_THRESHOLD_MS && it !in processedTimes }
        }

        // Times more than 5 s past have fired (or can't any more) and leave the list, so the
        // service stops once the last one has gone by.
        synchronized(alertTimes) {
            alertTimes.removeAll { now - it > DUE_THRESHOLD_MS }
        }
        if (dueAlerts.isEmpty()) {
            if (alertTimes.isEmpty()) {
                Logger.debug(POLLER_TAG, "No more alerts to process, stopping service")
                releaseResources()
            }
        } else {
            // Each due time gets its own coroutine with five flashes one second apart; the fifth
            // is at intensity 1f and comes 4 s after the first.
            dueAlerts.forEach {
                Logger.debug(POLLER_TAG, "Starting countdown beep for time: $it")
                CoroutineScope(Dispatchers.Default).launch {
                    repeat(5) {
                        if (it == 4) {
                            ScreenFlash.flash(intensity = 1f)
                        } else {
                            ScreenFlash.flash()
                        }
                        delay(1000)
                    }
                }
                // Marked as processed right after its countdown is launched, so later polls inside
                // the same window skip it.
                synchronized(processedTimes) {
                    processedTimes.add(it)
                }
            }
        }
    }

    private fun computeNextDelay(): Long {
        val now   = System.currentTimeMillis()
        synchronized(alertTimes) {
            // earliest alert that has not fired yet
            val nextAlert = alertTimes
                .firstOrNull { it !in processedTimes }
                ?: return 1000L                     // no pending items → idle poll
            // Example: an alert 12,000 ms away gives a sleep of 7,000 ms.
            val delay = nextAlert - now

            return when {
                // Sleeps until the next alert's due window opens (its countdown ends by the alert), but never less than 100 ms.
                delay > DUE_THRESHOLD_MS  -> max(100, delay - DUE_THRESHOLD_MS)     // tick when the window opens
                delay <= -DUE_THRESHOLD_MS -> 100               // stale row → serve it fast
                else                       -> 1000L             // recently due → regular poll
            }
        }
    }

    /**
     * Replaces the whole schedule instead of merging with it, and clears processed times, so a
     * time that is sent again flashes again.
     */
    private fun updateAlertTimes(newTimes: List<Long>) {
        Logger.debug(POLLER_TAG, "updateAlertTimes ${newTimes.size} timers")
        synchronized(alertTimes) {
            alertTimes.clear()
            alertTimes.addAll(newTimes)
            processedTimes.clear() // Reset processed set for new alerts
            Logger.debug(POLLER_TAG, "Updated alert times: $alertTimes")
        }
    }

    private fun releaseResources() {
        // The isInitialized and isHeld checks let this run when no lock was taken or the lock has
        // already timed out.
        if (::wakeLock.isInitialized && wakeLock.isHeld) wakeLock.release()
        pollJob?.cancel()
        stopForeground(STOP_FOREGROUND_REMOVE)
        stopSelf()
    }

    /**
     * Bound clients use this; it has the same replace-and-reset behaviour as the intent extra read
     * in onStartCommand.
     */
    fun setAlertTimes(newTimes: List<Long>) {
        updateAlertTimes(newTimes)
    }

    companion object {
        private const val NOTIFICATION_ID = 1834
        private const val CHANNEL_ID = "exposure_guide_channel"
        private const val POLLER_TAG = "AlertPoller"
        private const val DUE_THRESHOLD_MS = 5_000L // 5s due threshold
        private const val TIMEOUT_MS = 10 * 60 * 1000L
    }
}
