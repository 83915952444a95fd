/*
 * A LatLng2 point plus a timestamp that is set only in the constructor and can be read but never
 * reassigned.
 */
package app.geo;

public class TimedLatLng extends LatLng2 {
    private long timestamp;

    public TimedLatLng(double latitude, double longitude, long timestamp) {
        super(latitude, longitude);
        this.timestamp = timestamp;
    }

    public final long getTimestamp() {
        return timestamp;
    }
}
