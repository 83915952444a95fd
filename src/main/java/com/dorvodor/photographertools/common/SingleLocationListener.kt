/*
 * Listens for one acceptable location fix, checks each update against minAccuracy, and reports to
 * onSuccess, onFailure or onDisabled.
 */
package com.dorvodor.photographertools.common

import android.location.Location
import android.location.LocationListener
import android.os.Bundle
import app.minezo.LocationManager2

class SingleLocationListener(private val onSuccess: ((Location) -> Unit)?,
                             private val minAccuracy:Int,
                             private val onFailure: ((Location) -> Unit)?,
                             private val onDisabled: () -> Unit) : LocationListener {

    override fun onLocationChanged(location: Location) {
        val lat = location.latitude
        val lon = location.longitude

        // A fix at exactly 0,0 is dropped with no callback.
        if (lat == 0.0 && lon == 0.0) {
            return
        }

        // With minAccuracy 20, accuracy 15 calls removeUpdates and then onSuccess, while 25 goes
        // to onFailure and updates keep coming. A null onSuccess or a negative minAccuracy accepts
        // any fix.
        if (onSuccess == null || minAccuracy < 0 || location.accuracy < minAccuracy) {
            LocationManager2.removeUpdates(this)
            onSuccess?.invoke(location)
        } else {
            onFailure?.invoke(location)
        }
    }

    override fun onProviderDisabled(provider: String) {
        onDisabled.invoke()
    }

    override fun onProviderEnabled(provider: String) {
    }

    override fun onStatusChanged(provider: String, status: Int, extras: Bundle?) {
    }
}
