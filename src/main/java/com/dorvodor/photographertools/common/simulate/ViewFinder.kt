/*
 * Declares what a finder's frame offers its layers: its size in sensor units, the bearings and
 * elevations it spans, its on-screen bounds, its layers by index, and projections from angles to
 * frame fractions. A caller that projects many points calls saveViewState first, because the
 * projections keep using the angles it takes until the next call. A finder whose angles are fixed
 * keeps the empty default.
 */
package com.dorvodor.photographertools.common.simulate

import android.graphics.PointF
import android.graphics.RectF
import android.view.View

/**
 * The frame of the viewfinders (simulator, camera, street view): the part of the sky it shows as
 * bearing and elevation ranges, and the projection of a direction into the frame that its layers
 * ([ViewFinderLayer]) draw with.
 */
interface ViewFinder {
    /** The gesture a touch in the finder started. */
    enum class Mode {
        Viewport, ScaleX, ScaleY, Azimuth, Elevation,
        Finder, Finder_Adjust, Finder_Adjust_TL, Finder_Adjust_TR, Finder_Adjust_BL, Finder_Adjust_BR
    }

    /** The frame's width and height in the sensor's units. */
    val viewWidth: Float
    val viewHeight: Float

    /** The bearing at the frame's centre and at its left and right edges (degrees). */
    val viewBearing: Double
    val viewBearing1: Double
    val viewBearing2: Double

    /** The elevation at the frame's centre and at its lower and upper edges (degrees). */
    val viewElevation: Double
    val viewElevation1: Double
    val viewElevation2: Double

    val isLandscape: Boolean

    val horizontalAngleOfView: Double
    val verticalAngleOfView: Double

    /** The frame on screen, in the finder view's pixels. */
    val viewBounds: RectF

    val layerCount: Int

    /**
     * Takes indices from 0 up to layerCount minus one.
     */
    fun getLayerAt(index: Int): View

    fun findView(id: Int): View?

    fun refreshButtons()

    fun isInView(bearing: Double, elevation: Double): Boolean

    /**
     * Takes the view angles that the projections below use until the next call (a finder whose
     * angles are fixed has none to take).
     */
    fun saveViewState() {}

    /** A direction as a fraction of the frame (0..1 across, 0..1 down; outside when off the frame). */
    fun toScreenPoint(horizontalAngle: Double, verticalAngle: Double): PointF

    /**
     * Projects the arrays pair by pair, azimuth[i] with elevation[i]; the result's entries may be
     * null, so each is checked before use.
     */
    fun toScreenPoints(azimuth: DoubleArray, elevation: DoubleArray): Array<out PointF?>

    fun toFramePoint(horizontalAngle: Double, verticalAngle: Double, adjust: Boolean): PointF
}
