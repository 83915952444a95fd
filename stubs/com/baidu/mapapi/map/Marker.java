// Stand-in for the Baidu Map SDK (com.baidu.mapapi), which is not served: a marker as the map holds it.
package com.baidu.mapapi.map;

import android.os.Bundle;

import com.baidu.mapapi.model.LatLng;

/**
 * Each setter here only stores the value, while the Baidu SDK also redraws the marker on the map
 * when it changes.
 */
public class Marker extends Overlay {
    private static int count;
    private final String id = "marker" + (++count);
    private LatLng position;
    private BitmapDescriptor icon;
    private String title;
    private TitleOptions titleOptions;
    private Bundle extraInfo;
    private float anchorX = 0.5f, anchorY = 1f, rotate;
    private boolean flat, draggable;

    public String getId() {
        return id;
    }

    public LatLng getPosition() {
        return position;
    }

    public void setPosition(LatLng position) {
        this.position = position;
    }

    public BitmapDescriptor getIcon() {
        return icon;
    }

    public void setIcon(BitmapDescriptor icon) {
        this.icon = icon;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public TitleOptions getTitleOptions() {
        return titleOptions;
    }

    public Bundle getExtraInfo() {
        return extraInfo;
    }

    public void setAnchor(float anchorX, float anchorY) {
        this.anchorX = anchorX;
        this.anchorY = anchorY;
    }

    public float getAnchorX() {
        return anchorX;
    }

    public float getAnchorY() {
        return anchorY;
    }

    public float getRotate() {
        return rotate;
    }

    public void setRotate(float rotate) {
        this.rotate = rotate;
    }

    public boolean isFlat() {
        return flat;
    }

    public void setFlat(boolean flat) {
        this.flat = flat;
    }

    public boolean isDraggable() {
        return draggable;
    }

    static Marker of(MarkerOptions o) {
        Marker m = new Marker();
        m.position = o.position;
        m.icon = o.icon;
        m.title = o.title;
        m.titleOptions = o.titleOptions;
        m.extraInfo = o.extraInfo;
        m.anchorX = o.anchorX;
        m.anchorY = o.anchorY;
        m.draggable = o.draggable;
        return m;
    }
}
