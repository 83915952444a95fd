// Stand-in for the Baidu Map SDK (com.baidu.mapapi), which is not served: a heat map layer as the map holds it.
package com.baidu.mapapi.map;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * Builds even without data or a gradient, while the Baidu SDK rejects a heat map built without
 * data and falls back to its default gradient.
 */
public class HeatMap {
    BaiduMap map;
    private final List<WeightedLatLng> data;
    private final Gradient gradient;
    private final int radius;
    private final double opacity;

    private HeatMap(Builder b) {
        data = b.data;
        gradient = b.gradient;
        radius = b.radius;
        opacity = b.opacity;
    }

    public List<WeightedLatLng> getData() {
        return data;
    }

    public Gradient getGradient() {
        return gradient;
    }

    public int getRadius() {
        return radius;
    }

    public double getOpacity() {
        return opacity;
    }

    public void removeHeatMap() {
        if (map != null) {
            map.heatMaps.remove(this);
            map = null;
        }
    }

    public static class Builder {
        private List<WeightedLatLng> data = new ArrayList<>();
        private Gradient gradient;
        private int radius = 12;
        private double opacity = 0.6;

        public Builder weightedData(Collection<WeightedLatLng> data) {
            this.data = new ArrayList<>(data);
            return this;
        }

        public Builder gradient(Gradient gradient) {
            this.gradient = gradient;
            return this;
        }

        public Builder radius(int radius) {
            this.radius = radius;
            return this;
        }

        public Builder opacity(double opacity) {
            this.opacity = opacity;
            return this;
        }

        public HeatMap build() {
            return new HeatMap(this);
        }
    }
}
