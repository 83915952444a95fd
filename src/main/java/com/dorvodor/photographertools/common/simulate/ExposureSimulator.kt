/*
 * Projects bearing and elevation pairs into fractions of a viewfinder window and sizes that window
 * on the canvas. computeFinderRect and computeRect fit the finder box between the margins and a
 * bar. The edge functions read the shared ShootState to get the current angular window.
 * projectPoints and projectPoint map each angle pair either linearly between two bearings through
 * projectToScreen, or stereographically through projectSphere normalized by the given edges.
 * Panorama mode always forces the linear path, so ShootState must be current before any of these
 * are called.
 */
package com.dorvodor.photographertools.common.simulate

import android.graphics.PointF
import android.graphics.RectF
import app.overlay.ShootMode
import app.overlay.ShootState
import app.camera.PanoramaCalculator
import kotlin.math.abs
import kotlin.math.cos
import kotlin.math.max
import kotlin.math.sin

object ExposureSimulator {
    fun computeFinderRect(
        finder: ViewFinder, width: Int, height: Int, bar: Int, margin: Int
    ): RectF {
        // The ratio is height over width, so a finder 400 wide and 300 high gives 0.75, and
        // computeRect multiplies a width by it to get a height.
        val ratio = finder.viewHeight.toFloat() / finder.viewWidth
        return computeRect(finder.isLandscape, width, height, bar, margin, ratio)
    }

    fun computeRect(
        forLandscape: Boolean, width: Int, height: Int, bar: Int, margin: Int, ratio: Float
    ): RectF {
        val canvasWidth = width.toFloat()
        val canvasHeight = height.toFloat()
        val centerX = canvasWidth / 2f
        val centerY = canvasHeight / 2f
        // Landscape fits the height left after the margins and bar, then shifts the box down by
        // half the bar. Portrait fits the width and stays centred. In a portrait example with 600 by 1000,
        // margin 20, bar 100 and ratio 1.5, the box is 560 by 840. Since 840 + 40 + 100 = 980
        // fits, no refit happens.
        return if (forLandscape) {
            // fit the height below the bar, derive the width from the ratio
            var boxWidth : Float = (canvasHeight - margin * 2 - bar) / ratio
            var boxHeight : Float = (canvasHeight - margin * 2 - bar )
            // The width check leaves out the bar, which only takes vertical space. For example,
            // 1000 by 600 with margin 20, bar 100 and ratio 0.5 gives a box of 920 by 460, and 960
            // fits in 1000, so no refit happens.
            if (boxWidth + margin * 2 > canvasWidth) {
                // too wide: fit the width instead
                boxWidth = (canvasWidth - margin * 2)
                // After a refit the height comes from the width and is below the room available,
                // so the box stays centred vertically.
                boxHeight = boxWidth * ratio
            }
            // Both top and bottom move down by bar / 2, which centres the box in the strip below
            // the bar. With the numbers above, the top lands at 300 - 230 + 50 = 120, which is the
            // bar plus the margin.
            RectF(
                centerX - boxWidth / 2f,
                centerY - boxHeight / 2f + bar / 2f,
                centerX + boxWidth / 2f,
                centerY + boxHeight / 2f + bar / 2f
            )
        } else {
            // fit the width, derive the height from the ratio
            var boxWidth : Float = canvasWidth - margin * 2
            var boxHeight : Float = boxWidth * ratio
            // The bar counts in the height budget, but the portrait box is never shifted by it.
            if (boxHeight + margin * 2 + bar > canvasHeight) {
                // too tall: fit the height instead
                boxHeight = (canvasHeight - margin * 2- bar)
                // With 600 by 800, margin 20, bar 100 and ratio 1.5, the fitted height of 840 plus
                // 140 exceeds 800, so the height becomes 660 and the width 440.
                boxWidth = boxHeight / ratio
            }
            RectF(
                centerX - boxWidth / 2f,
                centerY - boxHeight / 2f,
                centerX + boxWidth / 2f,
                centerY + boxHeight / 2f
            )
        }
    }

    /**
     * Rescales by proportion, so 50 with a canvas of 1000 and a source of 2000 gives 25. A zero
     * sourceSize yields infinity or NaN rather than an exception.
     */
    fun scaleValue(value: Int, canvasSize: Double, sourceSize: Double): Double {
        return (value * canvasSize) / sourceSize
    }

    /**
     * Interpolates and then clamps, so t = 0.25 over 10..30 gives 15 and t = 1.5 gives 30. When
     * min exceeds max, the two clamps always return max.
     */
    fun lerpClamped(t: Double, min: Double, max: Double): Double {
        return Math.min(max, Math.max(min, min + t * (max - min)))
    }

    /**
     * A window that wraps past north (for example 350 to 10) has min moved to -10, so the span is
     * 20. Then t = 0.25 gives -5, which is handed to normalizeAngle.
     */
    fun clampAzimuth(t: Double, minBearing: Double, maxBearing: Double): Double {
        var min = minBearing
        val max = maxBearing
        if (min > max) {
            min -= 360.0
        }
        val span = max - min
        val value = min + t * span
        val clamped = Math.min(max, Math.max(min, value))
        return PanoramaCalculator.normalizeAngle(clamped)
    }

    /**
     * In panorama mode the edge is fixed by the centre heading and maxVerticalSpan. Otherwise half
     * of verticalSpan is divided by cos(tilt), so at a tilt of 60 degrees a span of 40 gives a
     * half-width of 40 instead of 20. Near ±90 degrees the half-width grows without bound.
     */
    fun leftEdge(): Double {
        return if (ShootState.mode == ShootMode.Panorama) {
            PanoramaCalculator.normalizeAngle(
                ShootState.centerHeading - ShootState.maxVerticalSpan / 2
            )
        } else {
            PanoramaCalculator.normalizeAngle(
                ShootState.headingAngle - ShootState.verticalSpan / 2 /
                    cos(Math.toRadians(ShootState.tiltAngle.toDouble()))
            )
        }
    }

    /**
     * Mirrors leftEdge with the half-width added, using the same panorama switch and the same
     * cosine widening.
     */
    fun rightEdge(): Double {
        return if (ShootState.mode == ShootMode.Panorama) {
            PanoramaCalculator.normalizeAngle(
                ShootState.centerHeading + ShootState.maxVerticalSpan / 2
            )
        } else {
            PanoramaCalculator.normalizeAngle(
                ShootState.headingAngle + ShootState.verticalSpan / 2 /
                    cos(Math.toRadians(ShootState.tiltAngle.toDouble()))
            )
        }
    }

    /**
     * adjustedHorizontalSpan is used only in panorama mode with stepRatio above 1. Tilt 10 with
     * span 30 gives a top of -5, so the top is numerically below the bottom.
     */
    fun topEdge(): Double {
        val span =
            if (ShootState.mode == ShootMode.Panorama && ShootState.stepRatio > 1.0)
                ShootState.adjustedHorizontalSpan
            else ShootState.horizontalSpan
        return ShootState.tiltAngle - span / 2
    }

    /**
     * Chooses the span exactly as topEdge does, so the two edges stay symmetric about the tilt:
     * tilt 10 with span 30 gives 25.
     */
    fun bottomEdge(): Double {
        val span =
            if (ShootState.mode == ShootMode.Panorama && ShootState.stepRatio > 1.0)
                ShootState.adjustedHorizontalSpan
            else ShootState.horizontalSpan
        return ShootState.tiltAngle + span / 2
    }

    /**
     * Two arcs meet when an endpoint of either one lies in the other. The last two checks cover
     * the case where the first arc lies wholly inside the range.
     */
    fun intersectsRange(start: Double, end: Double, rangeStart: Double, rangeEnd: Double): Boolean {
        return PanoramaCalculator.isAngleInArc(rangeStart, start, end) ||
            PanoramaCalculator.isAngleInArc(rangeEnd, start, end) ||
            PanoramaCalculator.isAngleInArc(start, rangeStart, rangeEnd) ||
            PanoramaCalculator.isAngleInArc(end, rangeStart, rangeEnd)
    }

    /**
     * Same four endpoint tests as intersectsRange, but using isWithin instead of isAngleInArc.
     */
    fun overlapsRange(start: Double, end: Double, rangeStart: Double, rangeEnd: Double): Boolean {
        return PanoramaCalculator.isWithin(rangeStart, start, end) ||
            PanoramaCalculator.isWithin(rangeEnd, start, end) ||
            PanoramaCalculator.isWithin(start, rangeStart, rangeEnd) ||
            PanoramaCalculator.isWithin(end, rangeStart, rangeEnd)
    }

    /**
     * The longer side is multiplied by 1.6 and truncated, so a 1080 by 1920 preview gives 3072.
     */
    fun maxDiagonal(previewWidth: Int, previewHeight: Int): Int {
        val maxDimension: Int = max(previewWidth, previewHeight)

        return (maxDimension * 1.6).toInt()
    }

    /**
     * elevation must be at least as long as azimuth. verticalWeight is subtracted from each
     * azimuth, and horizontalWeight is the reference latitude for mode 1. A previewMode other than
     * 0 or 1 adds no points, so the array can come back empty.
     */
    fun projectPoints(
        azimuth: DoubleArray,
        verticalWeight: Double,
        minBearing: Double,
        maxBearing: Double,
        elevation: DoubleArray,
        horizontalWeight: Double,
        minElevation: Double,
        maxElevation: Double,
        topEdge: Double,
        bottomEdge: Double,
        leftEdge: Double,
        rightEdge: Double,
        previewMode: Int
    ): Array<PointF> {
        val mode = if (ShootState.isPanorama) 0 else previewMode
        val points = ArrayList<PointF>()
        // The side is locked by the first point, so every later point outside the window goes to
        // that same side, even when it is nearer the other bound.
        var leftRight = Side.Auto
        for (i in azimuth.indices) {
            when (mode) {
                0 -> {
                    // the side is decided by the first point and kept for the rest
                    if (leftRight == Side.Auto) {
                        val leftDistance = PanoramaCalculator.angularDistance(azimuth[i], minBearing, true).toFloat()
                        val rightDistance = PanoramaCalculator.angularDistance(azimuth[i], maxBearing, true).toFloat()
                        // Only the magnitudes of the distances are compared, so the sign
                        // angularDistance returns does not affect the choice.
                        leftRight =if (abs(leftDistance) < abs(rightDistance)) Side.Left else Side.Right
                    }
                    points.add(
                        projectToScreen(
                            azimuth[i],
                            minBearing,
                            maxBearing,
                            elevation[i],
                            minElevation,
                            maxElevation,
                            leftRight
                        )
                    )
                }
                1 -> {
                    val latRad = Math.toRadians(horizontalWeight)
                    val lat1Rad = Math.toRadians(elevation[i])
                    val lonRad = Math.toRadians(azimuth[i]-verticalWeight)
                    val point = projectSphere(latRad, lat1Rad, lonRad)
                    // x is 0 at leftEdge and 1 at rightEdge. y is 0 at topEdge and 1 at
                    // bottomEdge.
                    points.add(PointF(
                        ((point[0] - leftEdge) / (rightEdge - leftEdge)).toFloat(),
                        ((topEdge - point[1]) / (topEdge - bottomEdge)).toFloat(),
                    ))
                }
            }
        }
        return points.toTypedArray()
    }

    /**
     * Auto means "not yet chosen" in projectPoints and "nearer bound per point" in
     * projectToScreen.
     */
    enum class Side {
        Left, Auto, Right
    }

    fun projectPoint(
        bearing: Double,
        verticalWeight: Double,
        minBearing: Double,
        maxBearing: Double,
        elevation: Double,
        horizontalWeight: Double,
        minElevation: Double,
        maxElevation: Double,
        topEdge: Double,
        bottomEdge: Double,
        leftEdge: Double,
        rightEdge: Double,
        previewMode: Int
    ): PointF {
        // Unlike projectPoints, any mode other than 0 takes the sphere path, and the linear path
        // decides the side for this point alone.
        val mode = if (ShootState.isPanorama) 0 else previewMode
        when (mode) {
            0 -> return projectToScreen(
                bearing,
                minBearing,
                maxBearing,
                elevation,
                minElevation,
                maxElevation,
                Side.Auto
            )
            else -> {
                val latRad = Math.toRadians(horizontalWeight)
                val lat1Rad = Math.toRadians(elevation)
                val lonRad = Math.toRadians(bearing - verticalWeight)
                val point = projectSphere(latRad, lat1Rad, lonRad)
                return PointF(
                    ((point[0] - leftEdge) / (rightEdge - leftEdge)).toFloat(),
                    ((topEdge - point[1]) / (topEdge - bottomEdge)).toFloat(),
                )
            }
        }
    }

    /**
     * A bearing inside the window gives forwardAngle from minBearing divided by the window width,
     * so a forward angle of 5 in a 20-degree window gives 0.25. A bearing outside it is placed by
     * its distance from minBearing (negated) or beyond 1 from maxBearing, as the side dictates.
     */
    fun projectToScreen(
        targetBearing: Double,
        minBearing: Double,
        maxBearing: Double,
        targetElevation: Double,
        minElevation: Double,
        maxElevation: Double,
        side: Side
    ): PointF {
        // This is Float division, so a window of zero width produces infinite or NaN coordinates
        // instead of throwing.
        val cellWidth = PanoramaCalculator.forwardAngle(minBearing, maxBearing).toFloat()

        val bearingNorm = if (PanoramaCalculator.isAngleInArc(targetBearing, minBearing, maxBearing)) {
            val forward = PanoramaCalculator.forwardAngle(minBearing, targetBearing).toFloat()
            forward / cellWidth
        } else if (side == Side.Left) {
            val bearingDiff = PanoramaCalculator.angularDistance(targetBearing, minBearing, true).toFloat()
            -bearingDiff / cellWidth
        } else if (side == Side.Right) {
            val bearingDiff = PanoramaCalculator.angularDistance(targetBearing, maxBearing, true).toFloat()
            1 + bearingDiff / cellWidth
        } else {
            val bearingDiffLeft = PanoramaCalculator.angularDistance(targetBearing, minBearing, true).toFloat()
            val bearingDiffRight = PanoramaCalculator.angularDistance(targetBearing, maxBearing, true).toFloat()
            if (abs(bearingDiffLeft) < abs(bearingDiffRight)) -bearingDiffLeft / cellWidth
            else 1 + bearingDiffRight / cellWidth
        }
        // maxElevation maps to 0 and minElevation to 1. With a range of -10..20, a target at 5
        // gives (20 - 5) / 30 = 0.5.
        val elevationNorm =
                (maxElevation - targetElevation) / (maxElevation - minElevation)

        return PointF(bearingNorm.toFloat(), elevationNorm.toFloat())
    }

    fun projectToScreenSided(
        targetBearing: Double,
        minBearing: Double,
        maxBearing: Double,
        targetElevation: Double,
        minElevation: Double,
        maxElevation: Double,
        isBearingLeft: Boolean
    ): PointF {
        // false maps to Auto, not Right, so only the left side can be forced here.
        return projectToScreen(targetBearing, minBearing, maxBearing, targetElevation, minElevation, maxElevation, if (isBearingLeft) Side.Left else Side.Auto)
    }

    // stereographic projection onto the plane tangent at the reference latitude
    fun projectSphere(
        referenceLatitude: Double,
        targetLatitude: Double ,
        targetLongitudeDelta: Double
    ): DoubleArray {
        val sphereRadius = 1.0
        val orthoPlanePoints = 2

        // The denominator is 1 plus the cosine of the angle between the target and the reference
        // point at longitude delta 0. It reaches 0 at the antipode, where the scale becomes
        // infinite.
        val denominator = 1.0 +
            sin(referenceLatitude) * sin(targetLatitude) +
            cos(referenceLatitude) * cos(targetLatitude) *
            cos(targetLongitudeDelta)
        // With reference latitude 0, target latitude 0 and delta 90 degrees, the denominator is 1
        // and the scale is 2, so x = 2 and y = 0. A target equal to the reference gives the
        // origin.
        val scaleFactor = orthoPlanePoints * sphereRadius / denominator
        val x = scaleFactor * cos(targetLatitude) * sin(targetLongitudeDelta)
        val y = scaleFactor * (cos(referenceLatitude) * sin(targetLatitude) -
            sin(referenceLatitude) * cos(targetLatitude) * cos(targetLongitudeDelta)
            )
        return doubleArrayOf(x, y)
    }

    /**
     * Returns the x term of projectSphere alone, using the same denominator.
     */
    fun projectX(
        referenceLatitude: Double,
        targetLatitude: Double,
        targetLongitudeDelta: Double
    ): Double {
        val sphereRadius = 1.0
        val orthoPlanePoints = 2

        val denominator = 1.0 +
            sin(referenceLatitude) * sin(targetLatitude) +
            cos(referenceLatitude) * cos(targetLatitude) *
            cos(targetLongitudeDelta)
        val scaleFactor = orthoPlanePoints * sphereRadius / denominator

        return scaleFactor * cos(targetLatitude) * sin(targetLongitudeDelta)
    }

    /**
     * Returns the y term of projectSphere alone, using the same denominator.
     */
    fun projectY(
        referenceLatitude: Double,
        targetLatitude: Double,
        targetLongitudeDelta: Double
    ): Double {
        val sphereRadius = 1.0
        val orthoPlanePoints = 2

        val denominator = 1.0 +
            sin(referenceLatitude) * sin(targetLatitude) +
            cos(referenceLatitude) * cos(targetLatitude) *
            cos(targetLongitudeDelta)
        val scaleFactor = orthoPlanePoints * sphereRadius / denominator

        return scaleFactor * (cos(referenceLatitude) * sin(targetLatitude) -
            sin(referenceLatitude) * cos(targetLatitude) * cos(targetLongitudeDelta)
            )
    }
}
