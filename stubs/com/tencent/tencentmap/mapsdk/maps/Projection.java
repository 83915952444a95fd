// Stand-in for the Tencent Map SDK (com.tencent.tencentmap.mapsdk), which is not served: turns map points into screen pixels and back, by
// the Web-Mercator projection for the current camera and view size.
package com.tencent.tencentmap.mapsdk.maps;

import android.graphics.Point;

import com.tencent.tencentmap.mapsdk.maps.model.LatLng;
import com.tencent.tencentmap.mapsdk.maps.model.LatLngBounds;
import com.tencent.tencentmap.mapsdk.maps.model.VisibleRegion;

import standin.WebMercator;

public class Projection {
    private final TencentMap map;

    Projection(TencentMap map) {
        this.map = map;
    }

    public Point toScreenLocation(LatLng point) {
        return WebMercator.toScreen(point.latitude, point.longitude, map.target.latitude, map.target.longitude, map.zoom, map.width(), map.height());
    }

    public LatLng fromScreenLocation(Point point) {
        double[] p = WebMercator.fromScreen(point.x, point.y, map.target.latitude, map.target.longitude, map.zoom, map.width(), map.height());
        return new LatLng(p[0], p[1]);
    }

    /**
     * Built from two screen corners with tilt and bearing ignored, unlike the SDK, whose region
     * follows the tilted, rotated camera.
     */
    public VisibleRegion getVisibleRegion() {
        LatLng nw = fromScreenLocation(new Point(0, 0));
        LatLng se = fromScreenLocation(new Point(map.width(), map.height()));
        return new VisibleRegion(new LatLngBounds(new LatLng(se.latitude, nw.longitude), new LatLng(nw.latitude, se.longitude)));
    }
}
