// Stand-in for the Baidu Map SDK (com.baidu.mapapi), which is not served: a tile layer as the map holds it.
package com.baidu.mapapi.map;

public class TileOverlay {
    BaiduMap map;
    private final TileProvider tileProvider;

    TileOverlay(TileProvider tileProvider) {
        this.tileProvider = tileProvider;
    }

    public TileProvider getTileProvider() {
        return tileProvider;
    }

    public void removeTileOverlay() {
        if (map != null) {
            map.tileOverlays.remove(this);
            map = null;
        }
    }
}
