/*
 * Static helpers that sort an index value into one of nine zones and convert between index, level
 * and raw forms. getZone compares the value against a fixed descending threshold table. toLevel,
 * toRaw and toIndex are separate closed-form formulas that share only RAW_FACTOR. INSTANCE is the
 * only way to reach getThresholds, the one instance method.
 */
package app.scale;

public final class BandScale {

    private static final double RAW_FACTOR = 0.171168465;

    private static final int ZONE_DANGER = 8;
    private static final int ZONE_NEGATIVE = 7;
    private static final int ZONE_MINOR = 6;
    private static final int ZONE_STEEP = 5;
    private static final int ZONE_MARGINAL = 4;
    private static final int ZONE_POSITIVE = 3;
    private static final int ZONE_ADVTG = 2;
    private static final int ZONE_EXCELLENT = 1;
    private static final int ZONE_MAJOR = 0;

    public static final BandScale INSTANCE = new BandScale();

    /**
     * The values descend, and getZone reads only entries 14, 13, 12, 11, 9, 5, 3 and 1;
     * getThresholds hands out this same array, so writing to it changes the zoning.
     */
    private static double thresholds[] = {
            22.0,      21.99,    21.93,    21.89,    21.81,
            21.69,     21.51,    21.25,    20.91,    20.49,
            20.02,     19.5,     18.91,    18.38,    17.8
    };

    private static double[] zoneThresholds = {
            22.0,       21.75,      21.6,     21.3,    20.8,
            20.3,       19.25,      18.5,     18.0
    };


    private BandScale() {}

    public final double[] getThresholds() {
        return thresholds;
    }

    /**
     * Returns the zone (0 to 8) of the supplied index value; lower values give higher zones.
     */
    public static final int getZone(double index) {
        // The checks run from the lowest threshold upward and the first match wins. For example,
        // 21.0 clears 17.8, 18.38, 18.91, 19.5 and 20.49 but is below 21.69, so it gets zone 3,
        // while 21.99 or above gets zone 0.
        if (index <= thresholds[14]) {
            return ZONE_DANGER;
        }
        if (index < thresholds[13]) {
            return ZONE_NEGATIVE;
        }
        if (index < thresholds[12]) {
            return ZONE_MINOR;
        }
        if (index < thresholds[11]) {
            return ZONE_STEEP;
        }
        if (index < thresholds[9]) {
            return ZONE_MARGINAL;
        }
        if (index < thresholds[5]) {
            return ZONE_POSITIVE;
        }
        if (index < thresholds[3]) {
            return ZONE_ADVTG;
        }
        if (index < thresholds[1]) {
            return ZONE_EXCELLENT;
        }
        return ZONE_MAJOR;
    }

    /**
     * Converts an index value to a level on a logarithmic scale.
     */
    public static final double toLevel(double index) {
        // Example: index 21.58 makes the exponent 0, log10(1 + 1) ≈ 0.301, times 5 ≈ 1.505, giving
        // about 6.425; higher indexes push the result toward 7.930 without reaching it.
        double dB = 7.930 - 5.0 * Math.log10(Math.pow(10.0, 4.316-(index/5.0)) + 1);
        return dB;
    }



    /**
     * Converts an index value to a raw value.
     */
    public static final double toRaw(double index) {
        double dA = index / RAW_FACTOR;
        return dA;
    }

    /**
     * Converts a raw value to an index value on a logarithmic scale.
     */
    public static final double toIndex(double level) {
        // Dividing by -0.4 makes larger levels give smaller indexes; a level of exactly
        // -RAW_FACTOR yields Infinity and anything lower yields NaN.
        double idx = Math.log10((level + RAW_FACTOR) / 108000000) / -0.4;
        return idx;
    }
}
