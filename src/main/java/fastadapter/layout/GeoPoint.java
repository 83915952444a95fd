/*
 * Mutable set of drawing values for one point or segment: start and end coordinates, size, alpha,
 * scale, rotation, offset, padding, visibility, an enabled flag and an optional Long ttl. Values
 * are stored exactly as given, and getStartY is the only getter that changes what it returns.
 */
package fastadapter.layout;

public final class GeoPoint {
    private boolean visible;
    /**
     * Boxed so that it can be null, which is its value until setTtl is called; a caller that
     * unboxes the result of getTtl must check for null first.
     */
    private Long ttl;
    private double padding;

    private double width;


    private double startX;
    private double startY;
    private double endX;
    private double endY;

    private double alpha;


    /**
     * Unlike the other doubles, which start at 0, this one starts at positive infinity.
     */
    private double maxWidth = Double.POSITIVE_INFINITY;
    private double offset;
    private double scale;
    private double height;

    private double rotation;
    private boolean enabled;

    public final double getWidth() {
        return width;
    }

    public final double getMaxWidth() {
        return maxWidth;
    }

    public final double getStartX() {
        return startX;
    }

    // An unset (NaN) start Y falls back to pi / 2.
    public final double getStartY() {
        // The field starts at 0, not NaN, so a GeoPoint that never had setStartY called returns 0.
        // Only after an explicit setStartY(Double.NaN) does this return 1.5707963267948966.
        // getEndY has no such fallback.
        return Double.isNaN(startY) ? 1.5707963267948966d : startY;
    }

    public final double getEndX() {
        return endX;
    }

    public final double getEndY() {
        return endY;
    }

    public final double getAlpha() {
        return alpha;
    }

    public final double getScale() {
        return scale;
    }

    public final double getHeight() {
        return height;
    }

    public final Long getTtl() {
        return ttl;
    }

    public final boolean isEnabled() {
        return enabled;
    }

    public final void setVisible(boolean visible) {
        this.visible = visible;
    }

    public final void setWidth(double width) {
        this.width = width;
    }

    public final void setMaxWidth(double maxWidth) {
        this.maxWidth = maxWidth;
    }

    public final void setStartX(double startX) {
        this.startX = startX;
    }

    public final void setPadding(double padding) {
        this.padding = padding;
    }

    public final void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public final void setStartY(double startY) {
        this.startY = startY;
    }

    public final void setEndX(double endX) {
        this.endX = endX;
    }

    public final void setEndY(double endY) {
        this.endY = endY;
    }

    public final void setOffset(double offset) {
        this.offset = offset;
    }

    public final void setAlpha(double alpha) {
        this.alpha = alpha;
    }

    public final void setScale(double scale) {
        this.scale = scale;
    }

    public final void setRotation(double rotation) {
        this.rotation = rotation;
    }

    public final void setHeight(double height) {
        this.height = height;
    }

    public final void setTtl(Long ttl) {
        this.ttl = ttl;
    }
}
