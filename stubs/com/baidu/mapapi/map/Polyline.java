// Stand-in for the Baidu Map SDK (com.baidu.mapapi), which is not served: a line as the map holds it.
package com.baidu.mapapi.map;

import com.baidu.mapapi.model.LatLng;

import java.util.ArrayList;
import java.util.List;

public class Polyline extends Overlay {
    private List<LatLng> points = new ArrayList<>();
    private int width;
    int color;
    boolean dotted;

    public List<LatLng> getPoints() {
        return points;
    }

    public void setPoints(List<LatLng> points) {
        this.points = new ArrayList<>(points);
    }

    public int getWidth() {
        return width;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    public int getColor() {
        return color;
    }

    public boolean isDottedLine() {
        return dotted;
    }
}
