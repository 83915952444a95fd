// Stand-in for the Tencent Map SDK (com.tencent.tencentmap.mapsdk), which is not served: a circle as the map holds it.
package com.tencent.tencentmap.mapsdk.maps.model;

public class Circle extends IOverlay {
    private LatLng center;
    private final double radius;
    private final float strokeWidth;
    private final int strokeColor, fillColor;

    public Circle(CircleOptions o) {
        center = o.center;
        radius = o.radius;
        strokeWidth = o.strokeWidth;
        strokeColor = o.strokeColor;
        fillColor = o.fillColor;
        zIndex = o.zIndex;
    }

    public LatLng getCenter() {
        return center;
    }

    public void setCenter(LatLng center) {
        this.center = center;
    }

    public double getRadius() {
        return radius;
    }

    public float getStrokeWidth() {
        return strokeWidth;
    }

    public int getStrokeColor() {
        return strokeColor;
    }

    public int getFillColor() {
        return fillColor;
    }
}
