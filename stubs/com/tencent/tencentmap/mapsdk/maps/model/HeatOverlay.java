// Stand-in for the Tencent Map SDK (com.tencent.tencentmap.mapsdk), which is not served: a heat map as the map holds it.
package com.tencent.tencentmap.mapsdk.maps.model;

import java.util.List;

public class HeatOverlay extends IOverlay {
    private final List<WeightedLatLng> data;
    private final int radius;
    private final float opacity;

    public HeatOverlay(HeatOverlayOptions o) {
        data = o.data;
        radius = o.radius;
        // The gradient set on the options is not kept in this stub, while the SDK colours the heat
        // map by it.
        opacity = o.opacity;
    }

    public List<WeightedLatLng> getData() {
        return data;
    }

    public int getRadius() {
        return radius;
    }

    public float getOpacity() {
        return opacity;
    }
}
