/*
 * Converts between degrees and radians with the factor pi/180; dividing by it reverses the
 * conversion, so 180 degrees maps to pi.
 */
package app.geo;

public abstract class Angles {

    public static final double toRadians(double degrees) {
        double result = degrees * 0.017453292519943295;
        return result;
    }

    public static final double toDegrees(double radians) {
        double result = radians / 0.017453292519943295;
        return result;
    }
}
