// Stand-in for the Baidu Map SDK (com.baidu.mapapi), which is not served: the colours of a heat map and where each starts.
package com.baidu.mapapi.map;

public class Gradient {
    public final int[] colors;
    public final float[] startPoints;

    public Gradient(int[] colors, float[] startPoints) {
        this.colors = colors;
        this.startPoints = startPoints;
    }
}
