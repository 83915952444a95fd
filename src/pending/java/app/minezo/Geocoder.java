package app.minezo;

import android.content.Context;

import callback.ResultCallback;
import callback.ReverseGeocodeCallback;
import app.geo.LatLng2;

/**
 * Results come back only through the callbacks, since both methods return void.
 */
public interface Geocoder {
void reverseGeocoding(Context context, LatLng2 latLng, ReverseGeocodeCallback callback);
void geocoding(Context context, String address, ResultCallback callback);
 }
