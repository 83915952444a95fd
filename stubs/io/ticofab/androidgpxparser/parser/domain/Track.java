// Stand-in for the android-gpx-parser library's Track (see GPXParser).
package io.ticofab.androidgpxparser.parser.domain;

import java.util.ArrayList;
import java.util.List;

/** A named track made of segments. */
public class Track {
    public String name;
    public String desc;
    public final List<TrackSegment> segments = new ArrayList<>();

    public String getTrackName() {
        return name;
    }

    public String getTrackDesc() {
        return desc;
    }

    public List<TrackSegment> getTrackSegments() {
        return segments;
    }
}
