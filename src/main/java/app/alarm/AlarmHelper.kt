/*
 * Cancels the timer's alarm by rebuilding the same broadcast PendingIntent that set it.
 */
package app.alarm

import android.app.AlarmManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import com.dorvodor.photographertools.common.timer.TimerReceiver

/**
 * The timer's alarm: an AlarmManager broadcast to TimerReceiver.
 */
object AlarmHelper {
    /** Cancels the timer's pending alarm, if one is set. */
    fun cancelAlarm(context: Context) {
        // Extras don't take part in matching, so this finds the alarm whatever extras it was set with.
        val intent = Intent(context, TimerReceiver::class.java)
        // FLAG_NO_CREATE gives null when no matching PendingIntent exists, so with no alarm set
        // the method returns without touching AlarmManager.
        val pending = PendingIntent.getBroadcast(context, 0, intent, PendingIntent.FLAG_NO_CREATE or PendingIntent.FLAG_IMMUTABLE) ?: return
        (context.getSystemService(Context.ALARM_SERVICE) as AlarmManager).cancel(pending)
        // Cancelling the PendingIntent as well means a later FLAG_NO_CREATE lookup finds nothing.
        pending.cancel()
    }
}
