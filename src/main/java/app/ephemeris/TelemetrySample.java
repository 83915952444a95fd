/*
 * Mutable data record for one track point, filled field by field through setters and read back
 * through getters, with no validation or derived values of its own.
 */
package app.ephemeris;

public final class TelemetrySample {
    private double latitude;

    private double longitude;

    private double heading;

    private double distance;

    /**
     * Stored as a long, unlike the double fields, so large counts stay exact with no rounding.
     */
    private long timestampMillis;

    private int index;
    private double speed;

    /** A transit's duration as the transit page shows it, and the least angular separation (degrees). */
    private double distanceKm;

    private double elevation;

    public final double getLatitude() {
        return this.latitude;
    }

    public final void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public final void setLongitude(double longitude) {
        this.longitude = longitude;
    }

    public final void setHeading(double heading) {
        this.heading = heading;
    }

    public final void setDistance(double distance) {
        this.distance = distance;
    }

    public final long getTimestampMillis() {
        return this.timestampMillis;
    }

    public final void setTimestampMillis(long timestampMillis) {
        this.timestampMillis = timestampMillis;
    }

    public final void setIndex(int index) {
        this.index = index;
    }

    public final double getSpeed() {
        return this.speed;
    }

    public final void setSpeed(double speed) {
        this.speed = speed;
    }

    public final double getDistanceKm() {
        return this.distanceKm;
    }

    public final double getElevation() {
        return this.elevation;
    }

    /**
     * Sets nothing, so all nine fields start at zero until something writes them.
     */
    public TelemetrySample() {
    }

}
