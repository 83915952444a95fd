/*
 * Wraps one LocationProvider and forwards every call to it. It prefers the fused provider when
 * Google Play services report success and otherwise uses LocationManagerProvider. It also acts as
 * the fused provider's Google API callbacks: on a suspended or failed connection it swaps in a
 * LocationManagerProvider, starts it and replays the last update request. start() must run before
 * any fallback, because the fallback reuses the context and logger that start() stores.
 */
package app.location;

import android.content.Context;
import android.location.Location;
import android.os.Bundle;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GooglePlayServicesUtil;

import listener.LocationCallback;
import provider.LocationProvider;
import request.LocationRequest;
import support.GoogleApiCallbacks;
import support.Logger;

public class FallbackLocationProvider implements LocationProvider, GoogleApiCallbacks {

    private LocationProvider provider;
    private Logger logger;
    private Context context;
    private LocationCallback listener;
    private LocationRequest request;
    private boolean started = false;
    private boolean singleUpdate = false;


    /**
     * This context serves only the availability check; the context kept for later comes from
     * start().
     */
    public FallbackLocationProvider(Context context) {

        int state = GooglePlayServicesUtil.isGooglePlayServicesAvailable(context);

        if(state == ConnectionResult.SUCCESS) {

            provider = new FusedLocationProvider(this);
        } else {

            provider = new LocationManagerProvider();
        }
    }

    /**
     * Updates are re-requested only if requestUpdates was called and stop() has not run since,
     * using the listener, request and single-update flag saved at that time.
     */
    private void fallbackToLocationManager() {

        logger.log("FusedLocationProvider not working, falling back and using LocationManager");

        provider = new LocationManagerProvider();
        provider.start(context, logger);

        if(started) {

            provider.requestUpdates(listener, request, singleUpdate);
        }
    }

    @Override
    public void onConnectionSuspended(int i) {

        fallbackToLocationManager();
    }

    @Override
    public void onConnectionFailed(ConnectionResult connectionResult) {

        fallbackToLocationManager();
    }

    /**
     * A successful connection needs no action, because the fused delegate was already chosen in
     * the constructor.
     */
    @Override
    public void onConnected(Bundle bundle) {

    }

    @Override
    public Location getLocation() {

        return this.provider.getLocation();
    }

    @Override
    public void requestUpdates(LocationCallback listener, LocationRequest request, boolean singleUpdate) {

        // Saved so that a later fallback can repeat this exact request on the replacement
        // provider.
        this.started = true;
        this.listener = listener;
        this.request = request;
        this.singleUpdate = singleUpdate;

        this.provider.requestUpdates(listener, request, singleUpdate);
    }

    @Override
    public void start(Context context, Logger logger) {

        this.logger = logger;
        this.context = context;

        this.logger.log("Currently selected provider = " + this.provider.getClass().getSimpleName());

        this.provider.start(context, logger);
    }

    @Override
    public void stop() {

        this.provider.stop();
        // Clearing the flag keeps a later connection failure from restarting updates after a stop.
        this.started = false;
    }
}
