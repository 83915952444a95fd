// Stand-in for the Tencent Map SDK (com.tencent.tencentmap.mapsdk), which is not served: the source of the tiles of a tile layer;
// NO_TILE says that there is no tile at x, y, zoom.
package com.tencent.tencentmap.mapsdk.maps.model;

public interface TileProvider {
    Tile NO_TILE = new Tile(-1, -1, null);

    Tile getTile(int x, int y, int zoom);
}
