// Stand-in for the android-gpx-parser library's Gpx (see GPXParser).
package io.ticofab.androidgpxparser.parser.domain;

import java.util.List;

/** The waypoints, routes and tracks of one GPX file. */
public class Gpx {
    private final List<WayPoint> wayPoints;
    private final List<Route> routes;
    private final List<Track> tracks;

    public Gpx(List<WayPoint> wayPoints, List<Route> routes, List<Track> tracks) {
        this.wayPoints = wayPoints;
        this.routes = routes;
        this.tracks = tracks;
    }

    public List<WayPoint> getWayPoints() {
        return wayPoints;
    }

    public List<Route> getRoutes() {
        return routes;
    }

    public List<Track> getTracks() {
        return tracks;
    }
}
