/*
 * Keeps depth, width and height fixed at construction, plus a volume that starts at 0 and changes
 * only through setVolume; the volume is never derived from the three sizes.
 */
package fastadapter.layout;

public final class GeoLocation {
    private double volume;
    private String label;
    private double depth;
    private double width;
    private double height;

    public GeoLocation(double depth, double width, double height) {
        this.depth = depth;
        this.width = width;
        this.height = height;
        // The label starts empty rather than null.
        this.label = "";
    }

    public final double getDepth() {
        return this.depth;
    }

    public final double getWidth() {
        return this.width;
    }

    public final double getHeight() {
        return this.height;
    }

    public final double getVolume() {
        return this.volume;
    }

    public final void setVolume(double volume) {
        this.volume = volume;
    }
}
