// Stand-in for the Tencent Map SDK (com.tencent.tencentmap.mapsdk), which is not served: which gestures and controls the map offers.
package com.tencent.tencentmap.mapsdk.maps;

public class UiSettings {
    /**
     * In this stub the flags are only stored, while in the SDK each setter turns that gesture or
     * control on or off on the map.
     */
    private boolean zoomGestures = true, rotateGestures = true, tiltGestures = true;
    private boolean zoomControls = true, compass, scaleView, myLocationButton;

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

    public boolean isTiltGesturesEnabled() {
        return tiltGestures;
    }

    public void setTiltGesturesEnabled(boolean enabled) {
        tiltGestures = enabled;
    }

    public boolean isZoomControlsEnabled() {
        return zoomControls;
    }

    public void setZoomControlsEnabled(boolean enabled) {
        zoomControls = enabled;
    }

    public boolean isCompassEnabled() {
        return compass;
    }

    public void setCompassEnabled(boolean enabled) {
        compass = enabled;
    }

    public boolean isScaleViewEnabled() {
        return scaleView;
    }

    public void setScaleViewEnabled(boolean enabled) {
        scaleView = enabled;
    }

    public boolean isMyLocationButtonEnabled() {
        return myLocationButton;
    }

    public void setMyLocationButtonEnabled(boolean enabled) {
        myLocationButton = enabled;
    }
}
