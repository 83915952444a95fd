package app.transform;

import app.linestyle.DashedLineStyle;
import app.linestyle.SolidLineStyle;

public final class LineStyleFactory {

    /**
     * Every method here is static, so this instance holds no state.
     */
    public static final LineStyleFactory INSTANCE = new LineStyleFactory();

    private LineStyleFactory() {}

    /**
     * Creates a solid or a dashed line style for the given level.
     */
    public static final LineStyle create(boolean isSolid, int level) {
        return (isSolid) ? (new SolidLineStyle(level)) : (new DashedLineStyle(level));
    }

}
