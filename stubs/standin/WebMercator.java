// Stand-in helper shared by the Baidu and Tencent map SDK stand-ins (not served here): the Web-Mercator
// projection between a map point and a screen pixel, for a camera centre, a zoom and a view size.
package standin;

import android.graphics.Point;

public final class WebMercator {
    private static final double MAX_LAT = 85.05112878;

    private WebMercator() {
    }

    /** World pixel (x, y) of a point at a zoom: the world is 256 * 2^zoom pixels wide. */
    public static double[] toWorld(double lat, double lng, double zoom) {
        double size = 256 * Math.pow(2, zoom);
        double sin = Math.sin(Math.toRadians(Math.max(-MAX_LAT, Math.min(MAX_LAT, lat))));
        return new double[] {(lng + 180) / 360 * size, (0.5 - Math.log((1 + sin) / (1 - sin)) / (4 * Math.PI)) * size};
    }

    /** Point (lat, lng) of a world pixel at a zoom. */
    public static double[] fromWorld(double x, double y, double zoom) {
        double size = 256 * Math.pow(2, zoom);
        double n = Math.PI - 2 * Math.PI * y / size;
        return new double[] {Math.toDegrees(Math.atan(Math.sinh(n))), x / size * 360 - 180};
    }

    public static Point toScreen(double lat, double lng, double centerLat, double centerLng, double zoom, int width, int height) {
        double[] p = toWorld(lat, lng, zoom);
        double[] c = toWorld(centerLat, centerLng, zoom);
        return new Point((int) Math.round(p[0] - c[0] + width / 2.0), (int) Math.round(p[1] - c[1] + height / 2.0));
    }

    public static double[] fromScreen(int x, int y, double centerLat, double centerLng, double zoom, int width, int height) {
        double[] c = toWorld(centerLat, centerLng, zoom);
        return fromWorld(c[0] + x - width / 2.0, c[1] + y - height / 2.0, zoom);
    }

    /** The highest zoom, within [minZoom, maxZoom], at which the box fits the view less the padding. */
    public static float zoomToFit(double north, double south, double east, double west, int width, int height, int padding, float minZoom, float maxZoom) {
        double[] ne = toWorld(north, east, 0);
        double[] sw = toWorld(south, west, 0);
        double spanX = Math.max(Math.abs(ne[0] - sw[0]), 1e-9);
        double spanY = Math.max(Math.abs(sw[1] - ne[1]), 1e-9);
        double w = Math.max(width - 2 * padding, 1);
        double h = Math.max(height - 2 * padding, 1);
        double zoom = Math.min(Math.log(w / spanX), Math.log(h / spanY)) / Math.log(2);
        return (float) Math.max(minZoom, Math.min(maxZoom, zoom));
    }
}
