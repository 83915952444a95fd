/*
 * Declares callback-based geocoding: a LatLng2 resolves to two strings or an Exception, and an
 * address string resolves to a list of Address objects or an Exception.
 */
package app.minezo;

import android.content.Context;

import android.location.Address;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import app.geo.LatLng2;

public interface Geocoder {
void reverseGeocoding(Context context, LatLng2 latLng, Function3<? super String, ? super String, ? super Exception, Unit> callback);
void geocoding(Context context, String address, Function2<? super List<Address>, ? super Exception, Unit> callback);
 }
