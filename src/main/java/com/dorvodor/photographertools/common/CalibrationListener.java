package com.dorvodor.photographertools.common;

import app.overlay.ScreenMode;

/**
 * Receives the map center and a bookmark point when a route starts and when it ends.
 */
public interface CalibrationListener {
    public void onRouteStart(ScreenMode mapCenter, ScreenMode bookmark);
    public void onRouteEnd(ScreenMode mapCenter, ScreenMode bookmark);
}
