// Stand-in for the Tencent Map SDK (com.tencent.tencentmap.mapsdk), which is not served: the points, colours and radius of a new heat map.
package com.tencent.tencentmap.mapsdk.maps.model;

import java.util.ArrayList;
import java.util.List;

public class HeatOverlayOptions {
    List<WeightedLatLng> data = new ArrayList<>();
    int[] colors;
    float[] startPoints;
    int radius = 18;
    float opacity = 1;

    public HeatOverlayOptions weightedData(List<WeightedLatLng> data) {
        this.data = new ArrayList<>(data);
        return this;
    }

    public HeatOverlayOptions gradient(int[] colors, float[] startPoints) {
        this.colors = colors;
        this.startPoints = startPoints;
        return this;
    }

    public HeatOverlayOptions radius(int radius) {
        this.radius = radius;
        return this;
    }

    public HeatOverlayOptions opacity(float opacity) {
        this.opacity = opacity;
        return this;
    }
}
