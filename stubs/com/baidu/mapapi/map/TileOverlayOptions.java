// Stand-in for the Baidu Map SDK (com.baidu.mapapi), which is not served: the provider of a new tile layer.
package com.baidu.mapapi.map;

public class TileOverlayOptions {
    TileProvider tileProvider;

    public TileOverlayOptions tileProvider(TileProvider tileProvider) {
        this.tileProvider = tileProvider;
        return this;
    }
}
