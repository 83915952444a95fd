package com.dorvodor.photographertools.common;

import app.overlay.GeoPoint;

/**
 * Receives the map center and a bookmark point when a route starts and when it ends.
 */
public interface CalibrationListener {
    public void onRouteStart(GeoPoint mapCenter, GeoPoint bookmark);
    public void onRouteEnd(GeoPoint mapCenter, GeoPoint bookmark);
}
