// Stand-in for the Tencent Map SDK (com.tencent.tencentmap.mapsdk), which is not served: the provider of a new tile layer.
package com.tencent.tencentmap.mapsdk.maps.model;

public class TileOverlayOptions {
    private TileProvider tileProvider;
    private int zIndex;

    public TileOverlayOptions tileProvider(TileProvider tileProvider) {
        this.tileProvider = tileProvider;
        return this;
    }

    public TileProvider getTileProvider() {
        return tileProvider;
    }

    public TileOverlayOptions zIndex(int zIndex) {
        this.zIndex = zIndex;
        return this;
    }

    public int getZIndex() {
        return zIndex;
    }
}
