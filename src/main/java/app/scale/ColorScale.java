/*
 * Places a value into one of eight ascending breakpoint buckets, whose index lines up with the
 * eight ARGB colors that getColors returns. getColor returns that bucket index, not a color.
 */
package app.scale;

public final class ColorScale {

    private static final int COLOR_BAD = 0xFF000000;
    private static final int COLOR_VERY_LOW = 0xFF0B2C6F;
    private static final int COLOR_LOW = 0xFF20998F;
    private static final int COLOR_MEDIUM = 0xFF00DB00;
    private static final int COLOR_HIGH = 0xFFFFFF00;
    private static final int COLOR_VERY_HIGH = 0xFFEDA113;
    private static final int COLOR_SPECIAL = 0xFFC2523C;
    private static final int COLOR_NA = 0xFFAF0013;

    public static final ColorScale INSTANCE = new ColorScale();

    private static int[] colors = {
            COLOR_BAD,
            COLOR_VERY_LOW,
            COLOR_LOW,
            COLOR_MEDIUM,
            COLOR_HIGH,
            COLOR_VERY_HIGH,
            COLOR_SPECIAL,
            COLOR_NA
    };

    private static final double[] breakpoints = {
        0.0,
        0.15,
        0.25,
            0.5,
            1.5,
            10,
            50,
            75
    };

    private ColorScale() {}

    public final int[] getColors() {
        return colors;
    }

    // Index of the last breakpoint not above the value; -1 when below the first one.
    private final int findBucket(double value, double[] breakpoints) {
        int j;

        // Example: 0.3 is not below 0.0, 0.15 or 0.25 but is below 0.5, so the result is 2. A
        // value of 100 passes every breakpoint and gets 7, and so does NaN, because every
        // comparison with it is false.
        for (int i = 0, len = breakpoints.length; i < len; i++) {
            j = i;
            if (value < breakpoints[j])
                return j-1;
        }
        return breakpoints.length-1;
    }

    /**
     * Negative values return -1, which has no entry in getColors(), so callers must check for it
     * before indexing.
     */
    public static final int getColor(double value) {
        return INSTANCE.findBucket(value, breakpoints);
    }
}
