/*
 * Keeps a best-known location taken from the platform LocationManager and fans provider events out
 * to registered listeners. connect gets the system LocationManager, setLocationCallback seeds
 * lastLocation from the network and GPS last-known fixes, and start registers one internal
 * listener with the provider that best matches fine accuracy. Every location event goes through
 * LocationManager2.isBetterLocation before it replaces lastLocation, and then it is passed to each
 * listener in the list. stop unregisters that internal listener, and requestUpdates and
 * removeUpdates only change the list.
 */
package app.minezo

import android.content.Context
import android.location.Criteria
import android.location.Location
import android.location.LocationListener
import android.location.LocationManager
import android.os.Bundle
import app.common.Logger
import java.util.ArrayList

class DefaultLocationProvider : LocationProvider {
    /**
     * The listeners that get forwarded events. The platform never sees them, only the single
     * internal listener.
     */
    private val listeners = ArrayList<LocationListener>()
    /**
     * Created once by start and kept across stop, so a later start registers the same object
     * again.
     */
    private var listener: LocationListener? = null
    private var locationManager: LocationManager? = null
    /**
     * Only replaced when isBetterLocation prefers the new fix, so it can stay older than the
     * newest event.
     */
    private var lastLocation: Location? = null

    override fun connect(context: Context) {
        // connect must run before setLocationCallback, which otherwise throws inside its try block
        // and never calls the callback.
        locationManager = context.getSystemService(Context.LOCATION_SERVICE) as LocationManager
    }

    override fun setLocationCallback(callback: (Location?) -> Unit) {
        try {
            // The network fix is tried before the GPS fix, and each one replaces lastLocation only
            // if it wins the comparison against the current best.
            val nwLocation = locationManager!!.getLastKnownLocation(LocationManager.NETWORK_PROVIDER)
            if (nwLocation != null && LocationManager2.isBetterLocation(nwLocation, lastLocation)) {
                lastLocation = nwLocation
            }

            val gpsLocation = locationManager!!.getLastKnownLocation(LocationManager.GPS_PROVIDER)
            if (gpsLocation != null && LocationManager2.isBetterLocation(gpsLocation, lastLocation)) {
                lastLocation = gpsLocation
            }
            // The callback is only reached when both lookups succeed, and it may still get null if
            // neither provider has a fix.
            callback.invoke(lastLocation)
            return
        } catch (e: Exception) {
            Logger.e("DefaultLocationProvider", e.localizedMessage)
        }

    }

    /**
     * Reports whether any location is known, not whether connect has run.
     */
    override fun isConnected(): Boolean = lastLocation != null

    override fun requestUpdates(listener: LocationListener?) {
        if (listener != null) {
            listeners.add(listener)
        }
    }

    override fun removeUpdates(listener: LocationListener?) {
        if (listener != null) {
            listeners.remove(listener)
        }
    }

    override fun getLastLocation(): Location? {
        return lastLocation
    }

    /**
     * A location that isBetterLocation rejects is dropped, and lastLocation keeps its value.
     */
    protected fun updateLocation(location: Location?) {
        if (LocationManager2.isBetterLocation(location, lastLocation)) {
            lastLocation = location
        }
    }

    override fun start() {
        // When location permission is missing, the SecurityException is caught and no updates are
        // requested.
        try {
            if (listener == null) {
                listener = object : LocationListener {
                    override fun onLocationChanged(location: Location) {
                        Logger.d("LocationData", "Google: onLocationChanged $location")
                        updateLocation(location)

                        // Counting down from the end lets a listener remove itself during dispatch
                        // without the loop skipping another listener or going past the end.
                        var i = listeners.size - 1
                        while (i >= 0) {
                            listeners[i--].onLocationChanged(location)
                        }
                    }

                    override fun onProviderDisabled(provider: String) {
                        Logger.d("LocationData", "Google: onProviderDisabled $provider")

                        var i = listeners.size - 1
                        while (i >= 0) {
                            listeners[i--].onProviderDisabled(provider)
                        }
                    }

                    override fun onProviderEnabled(provider: String) {
                        Logger.d("LocationData", "Google: onProviderEnabled $provider")

                        var i = listeners.size - 1
                        while (i >= 0) {
                            listeners[i--].onProviderEnabled(provider)
                        }
                    }

                    override fun onStatusChanged(provider: String, status: Int, extras: Bundle?) {
                        Logger.d("LocationData", "Google: onStatusChanged $status")

                        var i = listeners.size - 1
                        while (i >= 0) {
                            listeners[i--].onStatusChanged(provider, status, extras)
                        }
                    }
                }
            }

            if (locationManager != null) {
                // Pick the best provider for fine accuracy
                val criteria = Criteria()
                criteria.accuracy = Criteria.ACCURACY_FINE
                criteria.isAltitudeRequired = false
                criteria.isBearingRequired = false
                criteria.isCostAllowed = false
                criteria.isSpeedRequired = false
                // With enabledOnly set to false, the chosen provider can be one that is disabled
                // right now.
                val locationProvider = locationManager!!.getBestProvider(criteria, false)!!

                // Zero minimum time and distance ask for every update the provider produces.
                locationManager!!.requestLocationUpdates(locationProvider, 0, 0f, listener!!)
            }
        } catch (e: SecurityException) {

        }

    }

    override fun stop() {
        try {
            if (this.listener != null) {
                // This throws a NullPointerException if stop runs after start but before connect.
                // Afterwards the listener is kept for reuse.
                locationManager!!.removeUpdates(this.listener!!)
            }
        } catch (e: SecurityException) {

        }

    }
}
