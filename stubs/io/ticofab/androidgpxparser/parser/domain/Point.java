// Stand-in for the android-gpx-parser library's Point (see GPXParser).
package io.ticofab.androidgpxparser.parser.domain;

/** A point of a route or track segment. */
public class Point {
    public double latitude;
    public double longitude;
    public Double elevation;
    public String name;
    public String desc;
    public String sym;

    public Double getLatitude() {
        return latitude;
    }

    public Double getLongitude() {
        return longitude;
    }

    public Double getElevation() {
        return elevation;
    }

    public String getName() {
        return name;
    }

    public String getDesc() {
        return desc;
    }
}
