// Stand-in for the Tencent Map SDK (com.tencent.tencentmap.mapsdk), which is not served: a line as the map holds it.
package com.tencent.tencentmap.mapsdk.maps.model;

import java.util.ArrayList;
import java.util.List;

public class Polyline extends IOverlay {
    private List<LatLng> points;
    private float width;
    private final int color;
    private final List<Integer> pattern;

    public Polyline(PolylineOptions o) {
        points = new ArrayList<>(o.points);
        width = o.width;
        color = o.color;
        pattern = o.pattern;
        zIndex = o.zIndex;
    }

    public List<LatLng> getPoints() {
        return points;
    }

    public void setPoints(List<LatLng> points) {
        this.points = new ArrayList<>(points);
    }

    public float getWidth() {
        return width;
    }

    public void setWidth(float width) {
        this.width = width;
    }

    public int getColor() {
        return color;
    }

    public List<Integer> getPattern() {
        return pattern;
    }
}
