// Stand-in for the Tencent location search SDK (com.tencent.lbssearch), which is not served: the address of a point.
package com.tencent.lbssearch.object.param;

import com.tencent.tencentmap.mapsdk.maps.model.LatLng;

public class Geo2AddressParam {
    private LatLng location;
    private boolean poi;

    public Geo2AddressParam location(LatLng location) {
        this.location = location;
        return this;
    }

    /**
     * Stored but never sent, unlike the SDK's get_poi request.
     */
    public Geo2AddressParam getPoi(boolean poi) {
        this.poi = poi;
        return this;
    }

    public LatLng getLocation() {
        return location;
    }
}
