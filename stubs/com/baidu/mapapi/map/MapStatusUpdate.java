// Stand-in for the Baidu Map SDK (com.baidu.mapapi), which is not served: a camera change, applied by BaiduMap.setMapStatus
// or animateMapStatus.
package com.baidu.mapapi.map;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.model.LatLngBounds;

public class MapStatusUpdate {
    final LatLng target;
    final float zoom;
    final MapStatus status;
    final LatLngBounds bounds;
    final int padding;

    MapStatusUpdate(LatLng target, float zoom, MapStatus status, LatLngBounds bounds, int padding) {
        this.target = target;
        this.zoom = zoom;
        this.status = status;
        this.bounds = bounds;
        this.padding = padding;
    }
}
