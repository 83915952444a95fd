/*
 * Supplies locations through the Android LocationManager. requestUpdates turns the request's
 * priority into Criteria and registers this object as the listener. onLocationChanged passes each
 * fix to the saved callback and stores it in a LocationCache under the key "LMP". getLocation
 * prefers the GPS provider's last known fix and falls back to that cache entry. start() must be
 * called first, because it creates the manager and cache that getLocation, requestUpdates and stop
 * rely on.
 */
package app.location;

import android.content.Context;
import android.location.Criteria;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Looper;

import listener.LocationCallback;
import provider.LocationCache;
import provider.LocationProvider;
import request.LocationRequest;
import request.Priority;
import support.Logger;

public class LocationManagerProvider implements LocationProvider, LocationListener {

    private LocationManager locationManager;
    private Logger logger;
    private LocationCallback listener;
    private LocationCache cache;
    private Context context;


    /**
     * HIGH asks for fine accuracy and high power, MEDIUM for coarse accuracy with medium settings,
     * and any other priority gets the low-accuracy, low-power profile. The request and its
     * priority must be non-null, because the switch dereferences the priority.
     */
    private Criteria buildCriteria(LocationRequest request) {

        Priority priority = request.getPriority();
        Criteria criteria = new Criteria();

        switch(priority) {

            case HIGH:

                criteria.setAccuracy(Criteria.ACCURACY_FINE);
                criteria.setHorizontalAccuracy(Criteria.ACCURACY_HIGH);
                criteria.setVerticalAccuracy(Criteria.ACCURACY_HIGH);
                criteria.setBearingAccuracy(Criteria.ACCURACY_HIGH);
                criteria.setSpeedAccuracy(Criteria.ACCURACY_HIGH);
                criteria.setPowerRequirement(Criteria.POWER_HIGH);
                break;



            case MEDIUM:

                criteria.setAccuracy(Criteria.ACCURACY_COARSE);
                criteria.setHorizontalAccuracy(Criteria.ACCURACY_MEDIUM);
                criteria.setVerticalAccuracy(Criteria.ACCURACY_MEDIUM);
                criteria.setBearingAccuracy(Criteria.ACCURACY_MEDIUM);
                criteria.setSpeedAccuracy(Criteria.ACCURACY_MEDIUM);
                criteria.setPowerRequirement(Criteria.POWER_MEDIUM);
                break;



            default:

                criteria.setAccuracy(Criteria.ACCURACY_COARSE);
                criteria.setHorizontalAccuracy(Criteria.ACCURACY_LOW);
                criteria.setVerticalAccuracy(Criteria.ACCURACY_LOW);
                criteria.setBearingAccuracy(Criteria.ACCURACY_LOW);
                criteria.setSpeedAccuracy(Criteria.ACCURACY_LOW);
                criteria.setPowerRequirement(Criteria.POWER_LOW);
        }

        return criteria;

    }

    @Override
    public Location getLocation() {

        // Either a null manager or a missing GPS fix leads to the cache lookup, and the method
        // returns whatever the cache holds for "LMP".
        Location location = null;

        if (locationManager != null) {
            location = locationManager.getLastKnownLocation(LocationManager.GPS_PROVIDER);
        }

        if(location == null) {

            location = cache.get("LMP");
        }

        return location;
    }

    @Override
    public void requestUpdates(LocationCallback listener, LocationRequest request, boolean singleUpdate) {

        this.listener = listener;

        // A null listener is only logged; updates are still registered, and onLocationChanged then
        // just caches each fix without calling back.
        if(this.listener == null) {
            logger.log("Listener is null, you sure about this?");
        }

        Criteria criteria = buildCriteria(request);

        // Both modes deliver callbacks on the main looper; continuous updates also use the
        // request's minimum time and distance, while a single update ignores them.
        if(singleUpdate) {

            this.locationManager.requestSingleUpdate(criteria, this, Looper.getMainLooper());
        } else {

            this.locationManager.requestLocationUpdates(
                    request.getMinTime(),
                    request.getMinDistance(),
                    criteria,
                    this,
                    Looper.getMainLooper());
        }
    }

    @Override
    public void start(Context context, Logger logger) {

        // Each call creates a fresh LocationCache, and this must happen before requestUpdates or
        // stop, which use locationManager without a null check.
        this.locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        this.logger = logger;
        this.context = context;
        this.cache = new LocationCache(context);
    }

    @Override
    public void stop() {

        // Removes this listener from both single and continuous requests made through
        // requestUpdates.
        this.locationManager.removeUpdates(this);
    }

    @Override
    public void onLocationChanged(Location location) {


        location.toString();

        // The callback runs before the cache write, so a getLocation call made inside the callback
        // still sees the previously cached fix when GPS has none.
        if(this.listener != null) {

            this.listener.onLocationResult(location);
        }

        if(cache != null) {

            cache.put("LMP", location);
        }
    }

    /**
     * Status and provider enable or disable events are ignored; only onLocationChanged carries
     * data to callers.
     */
    @Override
    public void onStatusChanged(String s, int i, Bundle bundle) {

    }

    @Override
    public void onProviderEnabled(String s) {

    }

    @Override
    public void onProviderDisabled(String s) {

    }
}
