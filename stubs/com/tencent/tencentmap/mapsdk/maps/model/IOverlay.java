// Stand-in for the Tencent Map SDK (com.tencent.tencentmap.mapsdk), which is not served: the base of what the map holds (markers, lines,
// polygons, circles, tile layers); remove() takes it off the map.
package com.tencent.tencentmap.mapsdk.maps.model;

public abstract class IOverlay {
    private static int count;
    private final String id = "overlay" + (++count);
    private Runnable onRemove;
    private boolean removed;
    protected int zIndex;

    /** The map that adds this overlay tells how to take it off again. */
    public void attach(Runnable onRemove) {
        this.onRemove = onRemove;
    }

    public String getId() {
        return id;
    }

    public int getZIndex() {
        return zIndex;
    }

    public void remove() {
        if (!removed && onRemove != null) {
            onRemove.run();
        }
        removed = true;
    }

    public boolean isRemoved() {
        return removed;
    }
}
