package camera

/** Sizes of what the camera sees on its sensor. */
object AngleCalculator {
    /** How many pixels (pixelSize mm across) an angle (arc seconds) covers at focalLength (mm). */
    fun toPixels(focalLength: Double, pixelSize: Double, arcSeconds: Double): Double =
        focalLength * Math.tan(Math.toRadians(arcSeconds / 3600.0)) / pixelSize
}
