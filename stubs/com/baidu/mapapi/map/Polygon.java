// Stand-in for the Baidu Map SDK (com.baidu.mapapi), which is not served: a filled polygon as the map holds it.
package com.baidu.mapapi.map;

import com.baidu.mapapi.model.LatLng;

import java.util.List;

public class Polygon extends Overlay {
    List<LatLng> points;
    Stroke stroke;
    int fillColor;

    public List<LatLng> getPoints() {
        return points;
    }

    public Stroke getStroke() {
        return stroke;
    }

    public int getFillColor() {
        return fillColor;
    }
}
