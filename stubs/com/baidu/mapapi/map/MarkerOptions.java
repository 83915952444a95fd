// Stand-in for the Baidu Map SDK (com.baidu.mapapi), which is not served: what a new marker shows and where.
package com.baidu.mapapi.map;

import android.os.Bundle;

import com.baidu.mapapi.model.LatLng;

public class MarkerOptions extends OverlayOptions {
    LatLng position;
    BitmapDescriptor icon;
    String title;
    TitleOptions titleOptions;
    Bundle extraInfo;
    float anchorX = 0.5f, anchorY = 1f;
    boolean draggable;

    public MarkerOptions position(LatLng position) {
        this.position = position;
        return this;
    }

    public MarkerOptions icon(BitmapDescriptor icon) {
        this.icon = icon;
        return this;
    }

    public MarkerOptions title(String title) {
        this.title = title;
        return this;
    }

    public MarkerOptions titleOptions(TitleOptions titleOptions) {
        this.titleOptions = titleOptions;
        return this;
    }

    public MarkerOptions extraInfo(Bundle extraInfo) {
        this.extraInfo = extraInfo;
        return this;
    }

    public Bundle getExtraInfo() {
        return extraInfo;
    }

    public MarkerOptions anchor(float anchorX, float anchorY) {
        this.anchorX = anchorX;
        this.anchorY = anchorY;
        return this;
    }

    public MarkerOptions draggable(boolean draggable) {
        this.draggable = draggable;
        return this;
    }

    public MarkerOptions zIndex(int zIndex) {
        this.zIndex = zIndex;
        return this;
    }

    @Override
    Overlay create() {
        // Nothing is checked before the marker is made, while the Baidu SDK throws when a marker
        // is added without a position or an icon.
        return Marker.of(this);
    }
}
