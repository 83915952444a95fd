// Stand-in for the Baidu Map SDK (com.baidu.mapapi), which is not served: which gestures the map accepts.
package com.baidu.mapapi.map;

public class UiSettings {
    private boolean zoomGestures = true, rotateGestures = true, overlookingGestures = true;

    public boolean isZoomGesturesEnabled() {
        return zoomGestures;
    }

    public void setZoomGesturesEnabled(boolean enabled) {
        zoomGestures = enabled;
    }

    public boolean isRotateGesturesEnabled() {
        return rotateGestures;
    }

    public void setRotateGesturesEnabled(boolean enabled) {
        rotateGestures = enabled;
    }

    public boolean isOverlookingGesturesEnabled() {
        return overlookingGestures;
    }

    public void setOverlookingGesturesEnabled(boolean enabled) {
        overlookingGestures = enabled;
    }
}
