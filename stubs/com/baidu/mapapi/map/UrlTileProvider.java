// Stand-in for the Baidu Map SDK (com.baidu.mapapi), which is not served: a tile layer whose tiles come from a URL template
// with {x}, {y} and {z}.
package com.baidu.mapapi.map;

public abstract class UrlTileProvider implements TileProvider {
    public abstract String getTileUrl();
}
