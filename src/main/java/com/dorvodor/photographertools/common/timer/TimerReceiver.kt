/*
 * Cancels the alarm through AlarmHelper, using the application context, when the intent carries
 * the cancel_alarm flag set to true; any other intent is ignored.
 */
package com.dorvodor.photographertools.common.timer

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import app.alarm.AlarmHelper

class TimerReceiver : BroadcastReceiver() {

    override fun onReceive(context: Context, intent: Intent) {
        if (intent.getBooleanExtra(KEY_CANCEL_ALARM, false)) {
            val appContext = context.applicationContext
            AlarmHelper.cancelAlarm(appContext)
        }
    }

    companion object {
        const val KEY_CANCEL_ALARM = "cancel_alarm"
    }

}
