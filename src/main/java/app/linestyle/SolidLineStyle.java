/*
 * Both methods ignore level, so setLevel has no effect on this style: scale(7) is 7, and offset is
 * 0 for any input.
 */
package app.linestyle;

/**
 * A solid line: every unit of its length is drawn and there is no dash pattern to be in, whatever the
 * level.
 */
public class SolidLineStyle extends BaseLineStyle {

    public SolidLineStyle(int level) {
        super(level);
    }

    @Override
    public int scale(int x) {
        return x;
    }

    @Override
    public int offset(int x) {
        return 0;
    }
}
