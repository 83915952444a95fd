package com.dorvodor.orientation;

/**
 * Smooths raw sensor orientation readings using a lerp factor
 * based on tunable distance thresholds.
 */
public final class OrientationSmoother {

    public static final OrientationSmoother INSTANCE = new OrientationSmoother();

    /** Computes the lerp blend factor based on distance between input and previous values. */
    private float computeBlendFactor(float threshold1, float threshold2,
                                      float[] input, float[] previous) {
        // Distance is only measured for 3-element arrays. Any other length, including two empty
        // arrays, gets a fixed blend of 0.333.
        if (previous.length != 3 || input.length != 3) {
            return 0.333f; // Default blend when vectors are not 3D
        }

        double dx = Math.pow(previous[0] - input[0], 2.0);
        double dy = Math.pow(previous[1] - input[1], 2.0);
        double dz = Math.pow(previous[2] - input[2], 2.0);
        // Euclidean distance. For example, previous (0,0,0) and input (3,4,0) give 5.
        float distance = (float) Math.sqrt((float) (dx + dy + dz));

        // With threshold1 = 1 and threshold2 = 2, a distance of 0.5 gives 0.001, 1.5 gives 0.1 and
        // 5 gives 0.9. If threshold1 >= threshold2, the middle band is never reached.
        if (distance < threshold1) {
            // Very close: barely update (high smoothing)
            return 0.001f;
        } else if (distance >= threshold1 && distance < threshold2) {
            // Close: some update
            return 0.1f;
        } else {
            // Far: fast update
            return 0.9f;
        }
    }

    /**
     * Smooths input values using the previous value and a lerp factor.
     * The previous array is modified in-place and returned.
     */
    public float[] smooth(float threshold1, float threshold2,
                           float[] input, float[] previous) {
        // Both arrays are checked before the blend factor is computed, so a null never reaches
        // computeBlendFactor.
        if (input == null || previous == null) {
            throw new NullPointerException(
                    "input and prev float arrays must be non-NULL");
        }
        if (input.length != previous.length) {
            throw new IllegalArgumentException(
                    "input and prev must be the same length");
        }

        float lerpFactor = computeBlendFactor(threshold1, threshold2, input, previous);

        for (int i = 0, len = input.length; i < len; i++) {
            // Moves previous toward input by lerpFactor. For example, previous 10, input 20 and
            // factor 0.1 give 11.
            previous[i] = previous[i] + lerpFactor * (input[i] - previous[i]);
        }

        // The same array object the caller passed as previous, now overwritten.
        return previous;
    }

    private OrientationSmoother() {
    }
}
