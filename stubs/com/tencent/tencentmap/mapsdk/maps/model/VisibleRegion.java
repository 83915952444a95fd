// Stand-in for the Tencent Map SDK (com.tencent.tencentmap.mapsdk), which is not served: the part of the map that the view shows.
package com.tencent.tencentmap.mapsdk.maps.model;

public class VisibleRegion {
    public final LatLngBounds latLngBounds;

    public VisibleRegion(LatLngBounds latLngBounds) {
        this.latLngBounds = latLngBounds;
    }
}
