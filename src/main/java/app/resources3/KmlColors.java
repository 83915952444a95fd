/*
 * Exposes one shared instance whose getColors returns a fixed static array of eleven int values,
 * the array itself rather than a copy.
 */
package app.resources3;

public final class KmlColors {
    public static final KmlColors INSTANCE;

    public final int[] getColors() {
        return colors;
    }

    private KmlColors() {
    }

    static {
        INSTANCE = new KmlColors();
    }

    private static int[] colors = new int[]{1150264702, -16459006, -15011584, -13238782, -6947072, -1023, -77312, -87808, -34303, -262144, -3602944};
}
