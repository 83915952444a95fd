// Stand-in for the Tencent Map SDK (com.tencent.tencentmap.mapsdk), which is not served: one tile image of a tile layer: its size in pixels
// and its encoded bytes.
package com.tencent.tencentmap.mapsdk.maps.model;

public class Tile {
    public final int mWidth;
    public final int mHeight;
    public final byte[] mData;

    public Tile(int width, int height, byte[] data) {
        mWidth = width;
        mHeight = height;
        mData = data;
    }

    public int getWidth() {
        return mWidth;
    }

    public int getHeight() {
        return mHeight;
    }

    public byte[] getData() {
        return mData;
    }
}
