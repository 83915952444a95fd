/*
 * Logs every broadcast it receives and, when the intent carries extras, asks the held activity to
 * restart its license check; a null listener only logs.
 */
package com.solriza.common

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import app.common.BaseLicenseActivity
import app.common.Logger

class NetworkStateReceiver(private var listener: BaseLicenseActivity?) : BroadcastReceiver() {

    override fun onReceive(context: Context, intent: Intent) {
        Logger.d("NetworkConnection", "Network connectivity change")
        if (intent.extras != null) {
           listener?.startLicenseCheck()
        }
    }
}
