// Stand-in for the android-gpx-parser library's Route (see GPXParser).
package io.ticofab.androidgpxparser.parser.domain;

import java.util.ArrayList;
import java.util.List;

/** A named list of points. */
public class Route {
    public String name;
    public String desc;
    public final List<Point> points = new ArrayList<>();

    public String getRouteName() {
        return name;
    }

    public String getRouteDesc() {
        return desc;
    }

    public List<Point> getRoutePoints() {
        return points;
    }
}
