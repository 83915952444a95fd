/*
 * Turns each EphemerisType constant into an int marker type by returning its ordinal. Reordering
 * or inserting enum constants therefore changes the ids these methods return.
 */
package app.ephemeris;

public abstract class MarkerTypeIds {
    public static final int airplaneTransitType() {
        return EphemerisType.AirplaneTransit.ordinal();
    }

    public static final int auroraType() {
        return EphemerisType.Aurora.ordinal();
    }

    public static final int flightPlanningType() {
        return EphemerisType.FlightPlanning.ordinal();
    }

    public static final int landmarkType() {
        return EphemerisType.Landmark.ordinal();
    }

    /**
     * Ordinals start at 0, so -1 can never equal an id from the other methods.
     */
    public static final int noType() {
        return -1;
    }

    public static final int peakType() {
        return EphemerisType.Peak.ordinal();
    }

    public static final int rocketTransitType() {
        return EphemerisType.RocketTransit.ordinal();
    }

    public static final int satellitePassType() {
        return EphemerisType.SatellitePass.ordinal();
    }

    public static final int satelliteTransitType() {
        return EphemerisType.SatelliteTransit.ordinal();
    }
}
