/*
 * Declares the provider contract only. MapOverlay hands an implementation to
 * LocationManager2.setProvider, while MapOverlay itself receives fixes as a LocationListener
 * through LocationManager2's requestUpdates and removeUpdates.
 */
package app.minezo;

import android.content.Context;
import android.location.Location;
import android.location.LocationListener;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Location updates come either through one Callback set with setLocationCallback or through
 * registered LocationListeners.
 */
public interface LocationProvider {
    void start();
    void stop();
    Location getLastLocation();
    boolean isConnected();
    void connect(Context context);
    void setLocationCallback(Function1<? super Location, Unit> callback);
    void removeUpdates(LocationListener listener);
    void requestUpdates(LocationListener listener);

}
