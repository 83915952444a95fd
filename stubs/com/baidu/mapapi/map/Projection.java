// Stand-in for the Baidu Map SDK (com.baidu.mapapi), which is not served: turns map points into screen pixels and back, by
// the Web-Mercator projection for the current camera and view size.
package com.baidu.mapapi.map;

import android.graphics.Point;

import com.baidu.mapapi.model.LatLng;

import standin.WebMercator;

public class Projection {
    private final BaiduMap map;

    Projection(BaiduMap map) {
        this.map = map;
    }

    public Point toScreenLocation(LatLng point) {
        return WebMercator.toScreen(point.latitude, point.longitude, map.target.latitude, map.target.longitude, map.zoom, map.width(), map.height());
    }

    public LatLng fromScreenLocation(Point point) {
        double[] p = WebMercator.fromScreen(point.x, point.y, map.target.latitude, map.target.longitude, map.zoom, map.width(), map.height());
        return new LatLng(p[0], p[1]);
    }
}
