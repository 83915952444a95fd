// Stand-in for the Baidu Map SDK (com.baidu.mapapi), which is not served: options that BaiduMap.addOverlay turns into an Overlay.
package com.baidu.mapapi.map;

public abstract class OverlayOptions {
    int zIndex;

    abstract Overlay create();
}
