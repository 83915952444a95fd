// Stand-in for the Baidu Map SDK (com.baidu.mapapi), which is not served: what a new line joins and how it looks.
package com.baidu.mapapi.map;

import com.baidu.mapapi.model.LatLng;

import java.util.List;

public class PolylineOptions extends OverlayOptions {
    private List<LatLng> points;
    private int width = 5, color = 0xff000000;
    private boolean dotted;

    /**
     * Takes the list unchecked, unlike the Baidu SDK, which throws IllegalArgumentException for a
     * null list or fewer than two points.
     */
    public PolylineOptions points(List<LatLng> points) {
        this.points = points;
        return this;
    }

    public PolylineOptions width(int width) {
        this.width = width;
        return this;
    }

    public PolylineOptions color(int color) {
        this.color = color;
        return this;
    }

    public PolylineOptions zIndex(int zIndex) {
        this.zIndex = zIndex;
        return this;
    }

    public PolylineOptions dottedLine(boolean dotted) {
        this.dotted = dotted;
        return this;
    }

    @Override
    Overlay create() {
        Polyline line = new Polyline();
        line.setPoints(points);
        line.setWidth(width);
        line.color = color;
        line.dotted = dotted;
        return line;
    }
}
