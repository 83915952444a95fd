// Stand-in for the Tencent Map SDK (com.tencent.tencentmap.mapsdk), which is not served: a marker as the map holds it.
package com.tencent.tencentmap.mapsdk.maps.model;

public class Marker extends IOverlay {
    private LatLng position;
    private BitmapDescriptor icon;
    private String title, snippet;
    private float anchorU, anchorV, rotation;
    private boolean draggable, flat;
    private Object tag;

    public Marker(MarkerOptions o) {
        position = o.position;
        icon = o.icon;
        title = o.title;
        snippet = o.snippet;
        anchorU = o.anchorU;
        anchorV = o.anchorV;
        rotation = o.rotation;
        draggable = o.draggable;
        flat = o.flat;
        zIndex = o.zIndex;
    }

    public LatLng getPosition() {
        return position;
    }

    /**
     * Like every setter in this stub, this only stores the value, so nothing is redrawn, whereas
     * in the Tencent SDK the marker moves on the map.
     */
    public void setPosition(LatLng position) {
        this.position = position;
    }

    public BitmapDescriptor getIcon() {
        return icon;
    }

    public void setIcon(BitmapDescriptor icon) {
        this.icon = icon;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getSnippet() {
        return snippet;
    }

    public void setSnippet(String snippet) {
        this.snippet = snippet;
    }

    public void setAnchor(float u, float v) {
        anchorU = u;
        anchorV = v;
    }

    public float getAnchorU() {
        return anchorU;
    }

    public float getAnchorV() {
        return anchorV;
    }

    public float getRotation() {
        return rotation;
    }

    public void setRotation(float rotation) {
        this.rotation = rotation;
    }

    public boolean isFlat() {
        return flat;
    }

    public void setFlat(boolean flat) {
        this.flat = flat;
    }

    public boolean isDraggable() {
        return draggable;
    }

    public void setDraggable(boolean draggable) {
        this.draggable = draggable;
    }

    public Object getTag() {
        return tag;
    }

    public void setTag(Object tag) {
        this.tag = tag;
    }
}
