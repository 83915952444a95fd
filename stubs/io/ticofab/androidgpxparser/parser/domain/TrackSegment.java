// Stand-in for the android-gpx-parser library's TrackSegment (see GPXParser).
package io.ticofab.androidgpxparser.parser.domain;

import java.util.ArrayList;
import java.util.List;

/** One unbroken run of a track's points. */
public class TrackSegment {
    public final List<Point> points = new ArrayList<>();

    public List<Point> getTrackPoints() {
        return points;
    }
}
