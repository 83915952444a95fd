// Stand-in for the android-gpx-parser library (io.ticofab.androidgpxparser, served only from a
// repository this build can't reach): reads the waypoints, routes and tracks of a GPX 1.1 file.
package io.ticofab.androidgpxparser.parser;

import android.util.Xml;

import io.ticofab.androidgpxparser.parser.domain.Gpx;
import io.ticofab.androidgpxparser.parser.domain.Point;
import io.ticofab.androidgpxparser.parser.domain.Route;
import io.ticofab.androidgpxparser.parser.domain.Track;
import io.ticofab.androidgpxparser.parser.domain.TrackSegment;
import io.ticofab.androidgpxparser.parser.domain.WayPoint;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

/** Parses a GPX document into a Gpx. */
public class GPXParser {
    public Gpx parse(InputStream in) throws XmlPullParserException, IOException {
        XmlPullParser parser = Xml.newPullParser();
        parser.setFeature(XmlPullParser.FEATURE_PROCESS_NAMESPACES, false);
        parser.setInput(in, null);
        parser.nextTag();
        List<WayPoint> wayPoints = new ArrayList<>();
        List<Route> routes = new ArrayList<>();
        List<Track> tracks = new ArrayList<>();
        while (parser.next() != XmlPullParser.END_DOCUMENT) {
            if (parser.getEventType() != XmlPullParser.START_TAG) {
                continue;
            }
            switch (parser.getName()) {
                case "wpt":
                    wayPoints.add((WayPoint) readPoint(parser, new WayPoint()));
                    break;
                case "rte":
                    routes.add(readRoute(parser));
                    break;
                case "trk":
                    tracks.add(readTrack(parser));
                    break;
                default:
                    break;
            }
        }
        return new Gpx(wayPoints, routes, tracks);
    }

    private static Point readPoint(XmlPullParser parser, Point point) throws XmlPullParserException, IOException {
        String tag = parser.getName();
        point.latitude = Double.parseDouble(parser.getAttributeValue(null, "lat"));
        point.longitude = Double.parseDouble(parser.getAttributeValue(null, "lon"));
        while (next(parser, tag)) {
            switch (parser.getName()) {
                case "ele":
                    point.elevation = Double.parseDouble(parser.nextText().trim());
                    break;
                case "name":
                    point.name = parser.nextText();
                    break;
                case "desc":
                    point.desc = parser.nextText();
                    break;
                case "sym":
                    point.sym = parser.nextText();
                    break;
                default:
                    break;
            }
        }
        return point;
    }

    private static Route readRoute(XmlPullParser parser) throws XmlPullParserException, IOException {
        Route route = new Route();
        while (next(parser, "rte")) {
            switch (parser.getName()) {
                case "name":
                    route.name = parser.nextText();
                    break;
                case "desc":
                    route.desc = parser.nextText();
                    break;
                case "rtept":
                    route.points.add(readPoint(parser, new Point()));
                    break;
                default:
                    break;
            }
        }
        return route;
    }

    private static Track readTrack(XmlPullParser parser) throws XmlPullParserException, IOException {
        Track track = new Track();
        while (next(parser, "trk")) {
            switch (parser.getName()) {
                case "name":
                    track.name = parser.nextText();
                    break;
                case "desc":
                    track.desc = parser.nextText();
                    break;
                case "trkseg":
                    TrackSegment segment = new TrackSegment();
                    while (next(parser, "trkseg")) {
                        if (parser.getName().equals("trkpt")) {
                            segment.points.add(readPoint(parser, new Point()));
                        }
                    }
                    track.segments.add(segment);
                    break;
                default:
                    break;
            }
        }
        return track;
    }

    /** Moves to the next start tag inside the element tag; false at its end. */
    private static boolean next(XmlPullParser parser, String tag) throws XmlPullParserException, IOException {
        while (true) {
            int event = parser.next();
            if (event == XmlPullParser.END_DOCUMENT || (event == XmlPullParser.END_TAG && parser.getName().equals(tag))) {
                return false;
            }
            if (event == XmlPullParser.START_TAG) {
                return true;
            }
        }
    }
}
