// Stand-in for the Tencent Map SDK (com.tencent.tencentmap.mapsdk), which is not served: a tile layer as the map holds it.
package com.tencent.tencentmap.mapsdk.maps.model;

public class TileOverlay extends IOverlay {
    private final TileProvider tileProvider;
    private int reloads;

    public TileOverlay(TileOverlayOptions options) {
        tileProvider = options.getTileProvider();
        zIndex = options.getZIndex();
    }

    public TileProvider getTileProvider() {
        return tileProvider;
    }

    /** Drops the cached tiles so that they are asked for again. */
    public void clearTileCache() {
        // In this stub this only counts the call, while the SDK drops its cached tiles and asks
        // for them again.
        reloads++;
    }

    public void reload() {
        reloads++;
    }

    public int getReloadCount() {
        return reloads;
    }
}
