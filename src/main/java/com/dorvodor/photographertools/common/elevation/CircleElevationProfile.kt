/*
 * Samples terrain heights on a circle around a centre point, with the radius set by the distance
 * to a second point, between a start and end bearing at `scale` samples per degree.
 * fetchCirclePoints must run first: it records each sample point under its rounded bearing in
 * pointsByAngle, stores any heights already available and returns the points still lacking one.
 * The caller then passes heights for those points to setElevations, and getElevation reads them
 * back by bearing. The centre and circle point heights are kept apart from the samples.
 */
package com.dorvodor.photographertools.common.elevation

import app.camera.GeodesicCalculator
import app.camera.PanoramaCalculator
import app.elevation.ElevationResult
import app.geo.LatLng2
import com.solriza.photo.StringUtils
import com.dorvodor.photographertools.common.VelnoTraApp

class CircleElevationProfile(private val mCenterLatLng: LatLng2, private val mCircleLatLng: LatLng2) : ElevationResult() {
    /**
     * Holds heights only for sample points whose height is known, keyed by the point.
     */
    private val elevations2: MutableMap<LatLng2, Double> = HashMap()
    /**
     * Keys are normalized bearings rounded by roundToOneDecimal, so any lookup must normalize and
     * round the same way to find a match.
     */
    private val pointsByAngle: MutableMap<Double, LatLng2> = HashMap()
    /**
     * How much point do we want to get in a degree of the circle,
     * default to 1
     */
    var scale: Int = 1

    /**
     * Both stay 0.0 until a height is found in fetchCirclePoints or passed to setElevations.
     */
    private var mCenter = 0.0
    private var mCircle = 0.0

    val center: LatLng2
        get() = mCenterLatLng

    val circle: LatLng2
        get() = mCircleLatLng

    fun fetchCirclePoints(start0: Float, end0: Float, cachedOnly: Boolean): List<LatLng2> {
        // Flooring the start and ceiling the end widens the span to whole degrees, e.g. 10.4 to
        // 20.2 becomes 10 to 21.
        val start = Math.floor(start0.toDouble()).toInt()
        val end = Math.ceil(end0.toDouble()).toInt()

        val inverse = DoubleArray(2)
        val result = ArrayList<LatLng2>()
        // cachedOnly chooses the getElevationAt lookup instead of readElevation, for all three
        // kinds of point.
        val mCenterEd = if (cachedOnly) {
            ElevationService.getElevationAt(mCenterLatLng, true)
        } else {
            ElevationService.instance.readElevation(VelnoTraApp.context, mCenterLatLng)
        }
        // A point without a height goes into the returned list so the caller can fetch it; the
        // centre comes first, then the circle point, then the samples in bearing order.
        if (mCenterEd == null) {
            result.add(mCenterLatLng)
        } else {
            mCenter = mCenterEd
        }

        val mCircleEd = if (cachedOnly) {
            ElevationService.getElevationAt(mCircleLatLng, true)
        } else {
            ElevationService.instance.readElevation(VelnoTraApp.context, mCircleLatLng)
        }
        if (mCircleEd == null) {
            result.add(mCircleLatLng)
        } else {
            mCircle = mCircleEd
        }

        // Only inverse[0] is used afterwards, as the distance to directDestination, so every
        // sample lies as far from the centre as the circle point.
        GeodesicCalculator.inverseWithElevation(mCenterLatLng, 0.0, mCircleLatLng, 0.0, inverse)

        val range = PanoramaCalculator.forwardAngle(start.toDouble(), end.toDouble()).toInt()
        // The loop runs range * scale times; with start 10, range 3 and scale 2, a goes from 20 to
        // 25, giving bearings 10.0, 10.5 ... 12.5.
        for (a in start * scale until (start + range) * scale) {
            val angle = a.toDouble() / scale
            var angle1 = PanoramaCalculator.normalizeAngle(angle)
            angle1 = StringUtils.roundToOneDecimal(angle1)
            val latLonHeading = GeodesicCalculator.directDestination(mCenterLatLng, inverse[0], angle1)
            val pt = LatLng2.create(latLonHeading[0], latLonHeading[1])

            // A later fetch with the same bearing replaces the earlier point.
            pointsByAngle[angle1] = pt

            val ed = if (cachedOnly) {
                ElevationService.getElevationAt(pt, true)
            } else {
                ElevationService.instance.readElevation(VelnoTraApp.context, pt)
            }
            if (ed == null) {
                result.add(pt)
            } else {
                elevations2[pt] = ed
            }
        }
        return result
    }

    fun setElevations(latLngs: List<LatLng2>, elevation: DoubleArray?) {
        // A null array or a length that differs from the list is ignored without storing anything.
        if (elevation == null || latLngs.size != elevation.size) return

        for (i in latLngs.indices) {
            val loc = latLngs[i]
            // Matching is by equality, and the centre and circle points are stored in their own
            // fields rather than in elevations2.
            if (loc == mCenterLatLng) {
                mCenter = elevation[i]
            } else if (loc == mCircleLatLng) {
                mCircle = elevation[i]
            } else {
                elevations2[loc] = elevation[i]
            }
        }
    }

    /**
     * Returns null when the bearing was not sampled or its height has not arrived yet.
     */
    fun getElevation(angle1: Double): Double? {
        val angle = PanoramaCalculator.normalizeAngle(angle1)
        val angle0 = StringUtils.roundToOneDecimal(angle)
        val latLng = pointsByAngle[angle0]
        return if (latLng != null) elevations2[latLng] else null
    }

    fun getCenterElevation(): Double {
        return mCenter
    }

    fun getCircleElevation(): Double {
        return mCircle
    }
}
