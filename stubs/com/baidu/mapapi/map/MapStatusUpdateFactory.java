// Stand-in for the Baidu Map SDK (com.baidu.mapapi), which is not served: makes camera changes.
package com.baidu.mapapi.map;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.model.LatLngBounds;

public class MapStatusUpdateFactory {
    public static MapStatusUpdate newLatLngZoom(LatLng target, float zoom) {
        return new MapStatusUpdate(target, zoom, null, null, 0);
    }

    public static MapStatusUpdate newMapStatus(MapStatus status) {
        return new MapStatusUpdate(status.target, status.zoom, status, null, 0);
    }

    public static MapStatusUpdate newLatLngBounds(LatLngBounds bounds) {
        return new MapStatusUpdate(null, -1, null, bounds, 0);
    }

    public static MapStatusUpdate newLatLngBounds(LatLngBounds bounds, int paddingLeft, int paddingTop, int paddingRight, int paddingBottom) {
        // The four paddings collapse into their largest in this stub; the Baidu SDK pads each side
        // by its own value.
        return new MapStatusUpdate(null, -1, null, bounds, Math.max(Math.max(paddingLeft, paddingRight), Math.max(paddingTop, paddingBottom)));
    }
}
