package app.minezo

import android.content.Context
import android.location.Location
import android.location.LocationListener
import android.os.Bundle
import app.camera.GeoCodec
import app.geo.LatLng2
import app.geo.MaidenheadLocator
import kotlin.math.abs

/**
 * Process-wide location pipeline.
 *
 * Holds the single active [LocationProvider], re-publishes its events to the
 * registered [LocationListener]s, notifies [LocationObserver]s about the
 * current position and caches resolved addresses. The provider runs only
 * while the pipeline is enabled and at least one [LocationListener] is
 * registered.
 */
object LocationManager2 {

    /**
     * Starts disabled, so requestUpdates never starts the provider until setEnabled(true) is
     * called.
     */
    private var enabled: Boolean = false
    private var provider: LocationProvider? = null
    private var overridePosition: LatLng2? = null

    // Fallback position returned while no position has been set.
    private val defaultPosition: LatLng2 = LatLng2.factory.create(32.715738, -117.161084)
    // Second built-in reference position.
    private val beijingPosition: LatLng2 = LatLng2.factory.create(39.907319, 116.391239)
    /**
     * Keys are Maidenhead locators at precision 2, so every position inside the same grid square
     * shares one cached address.
     */
    private val addressCache: MutableMap<String, String> = HashMap()
    private val listeners: MutableList<LocationObserver> = ArrayList()
    private val locationListeners: MutableList<LocationListener> = ArrayList()

    /**
     * Forwarder registered as the [LocationProvider]'s output. Re-publishes
     * every provider event on [LocationManager2]'s public [LocationListener]
     * fan-out.
     */
    class LocationForwarder : LocationListener {
        override fun onLocationChanged(location: Location) {
            // Events are re-published through the synchronized dispatchers, so they never run
            // concurrently with listener registration.
            LocationManager2.dispatchLocationChanged(location)
        }

        override fun onProviderDisabled(provider: String) {
            LocationManager2.dispatchProviderDisabled(provider)
        }

        override fun onProviderEnabled(provider: String) {
            LocationManager2.dispatchProviderEnabled(provider)
        }

        override fun onStatusChanged(provider: String, status: Int, extras: Bundle?) {
            LocationManager2.dispatchStatusChanged(provider, status, extras)
        }
    }

    /** Returns `true` while at least one [LocationListener] is registered. */
    private fun hasLocationListeners(): Boolean = locationListeners.size > 0

    /** Treats two nullable strings as equal only when both are `null` or content-equal. */
    private fun sameString(a: String?, b: String?): Boolean {
        // This gives the same result as a == b in Kotlin. A null and a non-null provider never
        // match.
        return if (a == null) b == null else a == b
    }

    /** Registers a [LocationObserver]. */
    @Synchronized
    fun addCallback(listener: LocationObserver) {
        this.listeners.add(listener)
    }

    /** Unregisters a [LocationObserver]. */
    @Synchronized
    fun removeCallback(listener: LocationObserver?) {
        this.listeners.remove(listener)
    }

    /**
     * Registers a raw [LocationListener]. When it is the first one and the
     * pipeline is enabled, the underlying [LocationProvider] is started.
     *
     * @param listener listener to register; `null` is silently ignored.
     */
    @Synchronized
    fun requestUpdates(listener: LocationListener?) {
        if (listener != null) {
            // The emptiness check must come before add, or the first listener would never start
            // the provider.
            if (!hasLocationListeners() && this.isEnabled()) {
                this.provider?.start()
            }
            this.locationListeners.add(listener)
        }
    }

    /** Drops every registered listener and callback. Does not stop the provider. */
    @Synchronized
    fun clearListeners() {
        this.listeners.clear()
        this.locationListeners.clear()
    }

    /** Returns the string key for [latLng] used to index the address cache. */
    fun formatKey(latLng: LatLng2): String {
        // Precision 2 means nearby coordinates map to the same key, which makes the cache coarse
        // on purpose.
        return MaidenheadLocator.encode(latLng.latitude, latLng.longitude, 2)
    }

    /**
     * Forwards the current position to every registered callback,
     * iterating in reverse order.
     */
    @Synchronized
    fun dispatchLocation(locationSource: LocationOrigin) {
        // Iterating backwards means that if a callback removes its own entry, the remaining
        // indices below it are still visited.
        var i = this.listeners.size - 1
        while (i >= 0) {
            this.listeners[i].onLocation(this.getCurrentPosition(), locationSource)
            i--
        }
    }

    /** Forwards a fix to every consumer-registered [LocationListener]. */
    @Synchronized
    fun dispatchLocationChanged(location: Location?) {
        var i = this.locationListeners.size - 1
        while (i >= 0) {
            // A null location throws here as soon as any listener is registered.
            this.locationListeners[i].onLocationChanged(location!!)
            i--
        }
    }

    /** Forwards a provider-disabled event. */
    @Synchronized
    fun dispatchProviderDisabled(provider: String?) {
        var i = this.locationListeners.size - 1
        while (i >= 0) {
            this.locationListeners[i].onProviderDisabled(provider!!)
            i--
        }
    }

    /** Forwards a provider-enabled event. */
    @Synchronized
    fun dispatchProviderEnabled(provider: String?) {
        var i = this.locationListeners.size - 1
        while (i >= 0) {
            this.locationListeners[i].onProviderEnabled(provider!!)
            i--
        }
    }

    /** Forwards a provider-status-changed event. */
    @Synchronized
    fun dispatchStatusChanged(provider: String?, status: Int, extras: Bundle?) {
        var i = this.locationListeners.size - 1
        while (i >= 0) {
            // Provider and extras are passed through as given, including null.
            this.locationListeners[i].onStatusChanged(provider, status, extras)
            i--
        }
    }

    fun getLastLocation(): Location? {
        return this.provider?.getLastLocation()
    }

    /** One-shot location request delegated to the underlying [LocationProvider]. */
    fun requestLocation(callback: (Location?) -> Unit) {
        this.provider?.setLocationCallback(callback)
    }

    /**
     * Returns the active position used by the map: the set position if
     * any, else the built-in default. Never returns `null`.
     */
    fun getCurrentPosition(): LatLng2 {
        return this.overridePosition ?: this.defaultPosition
    }

    /** Returns the second built-in reference position. */
    fun getBeijingPosition(): LatLng2 {
        return this.beijingPosition
    }

    /** Returns the built-in default position (the static fallback). */
    fun getDefaultPosition(): LatLng2 {
        return this.defaultPosition
    }

    /** Returns a previously-cached address string for [latLng], or null if unknown. */
    fun getCachedName(latLng: LatLng2?): String? {
        return if (latLng == null) null else this.addressCache[formatKey(latLng)]
    }

    /**
     * Installs (or replaces) the active [LocationProvider], attaches it to
     * [context] and routes its events through a [LocationForwarder].
     * Re-installing the same provider class is a no-op.
     */
    fun setProvider(context: Context, locationProvider: LocationProvider) {
        // Only the class is compared. A new instance of the same class is ignored and keeps no
        // reference to the context passed here.
        if (this.provider != null && this.provider!!.javaClass == locationProvider.javaClass) {
            return
        }
        val running = this.isEnabled() && this.hasLocationListeners()
        if (running) {
            this.provider?.stop()
        }
        this.provider = locationProvider
        locationProvider.connect(context)
        // The forwarder is created after attach, so the provider is attached before it gets its
        // output listener.
        locationProvider.requestUpdates(LocationForwarder())
        if (running) {
            locationProvider.start()
        }
    }

    /**
     * Returns `true` if location [a] should replace [b]. A missing [b] is
     * always replaced; a missing [a] or one at (0, 0) never wins. A fix more
     * than two minutes newer wins and one more than two minutes older loses;
     * otherwise accuracy, recency and provider decide.
     */
    fun isBetterLocation(a: Location?, b: Location?): Boolean {
        // Checks run in this order: a missing b, then a missing a, then (0, 0), then time, then
        // accuracy. A missing b wins even when a is null.
        if (b == null) return true
        if (a == null) return false

        // Reject a fix at exactly (0, 0).
        if (abs(a.latitude - 0.0) < 1.0e-10 && abs(a.longitude - 0.0) < 1.0e-10) return false

        val timeDelta = a.time - b.time
        // 120000 ms equals two minutes. A difference of exactly two minutes falls through to the
        // accuracy checks.
        val isSignificantlyNewer = timeDelta > 120000L
        val isSignificantlyOlder = timeDelta < -120000L
        val isNewer = timeDelta > 0L

        if (isSignificantlyNewer) return true
        if (isSignificantlyOlder) return false

        // Accuracy values are in metres, and the difference is truncated toward zero. For 10.9 m
        // versus 10.0 m it is 0, so the two count as equally accurate.
        val accuracyDelta = (a.accuracy - b.accuracy).toInt()
        val isLessAccurate = accuracyDelta > 0
        val isMoreAccurate = accuracyDelta < 0
        // This threshold is more than 200 m worse. For example, 250 m against 40 m gives 210, so a
        // newer fix from the same provider still loses.
        val isSignificantlyLessAccurate = accuracyDelta > 200
        val isFromSameProvider = sameString(a.provider, b.provider)

        // Better = more accurate, OR newer and not less accurate, OR newer from the same provider and not much less accurate.
        return isMoreAccurate || (isNewer && !isLessAccurate) || (isNewer && !isSignificantlyLessAccurate && isFromSameProvider)
    }

    /** Returns the underlying provider's availability, or `false` if no provider is installed. */
    fun isProviderAvailable(): Boolean {
        return this.provider?.isConnected() == true
    }

    fun isEnabled(): Boolean {
        return this.enabled
    }

    /**
     * Caches a non-blank [address] for [latLng]. [locationSource] is not
     * used here.
     */
    fun cacheAddress(latLng: LatLng2?, address: String?, locationSource: LocationOrigin) {
        // Null or blank addresses are ignored, so an earlier cached value is never overwritten by
        // an empty one.
        if (latLng != null && address != null && address.isNotBlank()) {
            this.addressCache[formatKey(latLng)] = address
        }
    }

    /**
     * Unregisters a [LocationListener]. When the last one is removed and
     * the manager is enabled, the underlying provider is stopped.
     */
    @Synchronized
    fun removeUpdates(listener: LocationListener?) {
        if (listener != null) {
            // The listener is removed before the check, so the provider stops only when the list
            // becomes empty. Removing an unknown listener on an empty list also reaches the stop
            // call.
            this.locationListeners.remove(listener)
            if (!hasLocationListeners() && this.isEnabled()) {
                this.provider?.stop()
            }
        }
    }

    /**
     * Sets [latLng] as the current position when it differs from the
     * current one, updates the shared map flag for it, and notifies the
     * registered callbacks.
     */
    fun setManualPosition(latLng: LatLng2?, locationSource: LocationOrigin) {
        // A null or unchanged position leaves the position and the shared flag alone.
        if (latLng != null && latLng != this.overridePosition) {
            this.overridePosition = latLng
            MapState.sharedFlag = GeoCodec.isInsideRegion(latLng.latitude, latLng.longitude)
        }
        // Callbacks are notified even when the position did not change.
        this.dispatchLocation(locationSource)
    }

    /**
     * Turns the location pipeline on or off. When turning on, starts the
     * provider if listeners are registered; when turning off, stops it.
     */
    fun setEnabled(enabled: Boolean) {
        // Repeating the current state does nothing, so start and stop are never issued twice in a
        // row from here.
        if (this.enabled != enabled) {
            this.enabled = enabled
            if (this.provider != null) {
                if (enabled) {
                    if (this.hasLocationListeners()) {
                        this.provider!!.start()
                    }
                } else {
                    // Disabling stops the provider whether or not listeners are registered. Those
                    // listeners stay registered for a later re-enable.
                    this.provider!!.stop()
                }
            }
        }
    }
}
