// Stand-in for the Baidu Map SDK (com.baidu.mapapi), which is not served: the source of a tile layer.
package com.baidu.mapapi.map;

public interface TileProvider {
    int getMaxDisLevel();

    int getMinDisLevel();
}
