/*
 * Mutable settings holding a LatLngBounds2 anchor, an item list and three int limits; the anchor
 * stays null until setAnchor runs.
 */
package app.ephemeris;

import java.util.ArrayList;
import java.util.List;

import app.geo.LatLngBounds2;

public final class RouteConfig {
    private LatLngBounds2 anchor;

    private int interval;

    private int limit;

    private List items;

    private int capacity;

    public final LatLngBounds2 getAnchor() {
        return this.anchor;
    }

    public final void setAnchor(LatLngBounds2 anchor) {
        this.anchor = anchor;
    }

    public final int getInterval() {
        return this.interval;
    }

    public final void setInterval(int interval) {
        this.interval = interval;
    }

    public final int getLimit() {
        return this.limit;
    }

    public final void setLimit(int limit) {
        this.limit = limit;
    }

    /**
     * With no setter, this list reference is fixed for the object's life, and callers change its
     * contents through the returned list.
     */
    public final List getItems() {
        return this.items;
    }

    public final int getCapacity() {
        return this.capacity;
    }

    public final void setCapacity(int capacity) {
        this.capacity = capacity;
    }

    /**
     * Defaults are capacity 100, interval 1, limit 20 and an empty ArrayList of items.
     */
    public RouteConfig() {
        this.items = new ArrayList();
        this.capacity = 100;
        this.interval = 1;
        this.limit = 20;
    }
}
