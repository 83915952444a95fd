// Stand-in for the android-gpx-parser library's WayPoint (see GPXParser).
package io.ticofab.androidgpxparser.parser.domain;

/** A standalone point of the file, with its symbol name. */
public class WayPoint extends Point {
    public String getSym() {
        return sym;
    }
}
