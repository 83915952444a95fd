// Stand-in for the Tencent Map SDK (com.tencent.tencentmap.mapsdk), which is not served: a heat map point with its weight.
package com.tencent.tencentmap.mapsdk.maps.model;

public class WeightedLatLng {
    public final LatLng latLng;
    public final double intensity;

    public WeightedLatLng(LatLng latLng, double intensity) {
        this.latLng = latLng;
        this.intensity = intensity;
    }
}
