// Stand-in for the Baidu Map SDK (com.baidu.mapapi), which is not served: how the my-location layer follows the fix.
package com.baidu.mapapi.map;

/**
 * Holds only the mode and the direction flag, while the Baidu class also carries a custom marker
 * and accuracy circle colours.
 */
public class MyLocationConfiguration {
    public final LocationMode locationMode;
    public final boolean enableDirection;

    private MyLocationConfiguration(LocationMode locationMode, boolean enableDirection) {
        this.locationMode = locationMode;
        this.enableDirection = enableDirection;
    }

    public enum LocationMode {
        NORMAL,
        FOLLOWING,
        COMPASS
    }

    public static class Builder {
        private final LocationMode locationMode;
        private final boolean enableDirection;

        public Builder(LocationMode locationMode, boolean enableDirection) {
            this.locationMode = locationMode;
            this.enableDirection = enableDirection;
        }

        public MyLocationConfiguration build() {
            return new MyLocationConfiguration(locationMode, enableDirection);
        }
    }
}
