/*
 * Measures lengths against a period of twice the level, one dash and then one equal gap. With
 * level 3 and x 8, scale gives 3 + min(2, 3) = 5 and offset gives 2; a level of zero makes the
 * integer division throw.
 */
package app.linestyle;

/**
 * A dashed line whose dashes and gaps are each level units long.
 */
public class DashedLineStyle extends BaseLineStyle {

    public DashedLineStyle(int level) {
        super(level);
    }

    /** The drawn length of the first x units: the dashes they cover, without the gaps. */
    @Override
    public int scale(int x) {
        return x / (2 * level) * level + Math.min(x % (2 * level), level);
    }

    /** Where x falls in the dash-and-gap period, as the phase a dash effect starts at. */
    @Override
    public int offset(int x) {
        return x % (2 * level);
    }
}
