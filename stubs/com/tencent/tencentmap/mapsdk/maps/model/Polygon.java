// Stand-in for the Tencent Map SDK (com.tencent.tencentmap.mapsdk), which is not served: a filled polygon as the map holds it.
package com.tencent.tencentmap.mapsdk.maps.model;

import java.util.ArrayList;
import java.util.List;

public class Polygon extends IOverlay {
    private List<LatLng> points;
    private final float strokeWidth;
    private final int strokeColor, fillColor;

    public Polygon(PolygonOptions o) {
        points = new ArrayList<>(o.points);
        strokeWidth = o.strokeWidth;
        strokeColor = o.strokeColor;
        fillColor = o.fillColor;
        zIndex = o.zIndex;
    }

    public List<LatLng> getPoints() {
        return points;
    }

    public void setPoints(List<LatLng> points) {
        this.points = new ArrayList<>(points);
    }

    public float getStrokeWidth() {
        return strokeWidth;
    }

    public int getStrokeColor() {
        return strokeColor;
    }

    public int getFillColor() {
        return fillColor;
    }
}
