// Stand-in for the Tencent Map SDK (com.tencent.tencentmap.mapsdk), which is not served: the centre, radius in metres, outline and fill of a
// new circle.
package com.tencent.tencentmap.mapsdk.maps.model;

public class CircleOptions {
    LatLng center;
    double radius;
    float strokeWidth = 1;
    int strokeColor = 0xff000000, fillColor, zIndex;

    public CircleOptions center(LatLng center) {
        this.center = center;
        return this;
    }

    public CircleOptions radius(double radius) {
        this.radius = radius;
        return this;
    }

    public CircleOptions strokeWidth(float strokeWidth) {
        this.strokeWidth = strokeWidth;
        return this;
    }

    public CircleOptions strokeColor(int strokeColor) {
        this.strokeColor = strokeColor;
        return this;
    }

    public CircleOptions fillColor(int fillColor) {
        this.fillColor = fillColor;
        return this;
    }

    public CircleOptions zIndex(int zIndex) {
        this.zIndex = zIndex;
        return this;
    }
}
