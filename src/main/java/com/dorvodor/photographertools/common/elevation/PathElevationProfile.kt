/*
 * Builds a terrain height profile, either along a straight geodesic line between two points or
 * from a KML line string, and derives totals and bounds from it. Locations are ordered by index in
 * pointsByIndex, while their heights live in BoundingBox values in pointsByLatLng; getPointAt and
 * getElevationAt join the two maps. For a sampled route, sampleRoute fills the indices and known
 * heights and returns the locations still missing a height, applyElevations stores those, and the
 * compute methods then read the filled maps. Only fromKmlTokens also fills the `points` list used
 * by pointList and smoothedElevationAt. Most loops stop at the first index that has no location.
 */
package com.dorvodor.photographertools.common.elevation

import app.ephemeris.PlanSettings
import app.elevation.BoundingBox
import app.elevation.ElevationResult
import app.geo.LatLng2
import app.geo.LatLngAltitude
import app.camera.GeodesicCalculator
import java.util.Vector
import java.util.concurrent.ConcurrentHashMap

class PathElevationProfile(mStartLatLng: LatLng2, mEndLatLng: LatLng2) : ElevationResult() {
    var start: LatLng2 = mStartLatLng
    var end: LatLng2 = mEndLatLng
    var endElevation = 0.0
    var startElevation = 0.0
        private set
    var bottomElevation: Double = 0.0
    /**
     * Only ever raised, by computeElevationRange and fromKmlTokens; it is not reset between runs.
     */
    var maxDistance = 0.0
    var totalAscent = 0.0
        private set
    var totalDescent = 0.0
    var indices: IntArray? = null
    val pointsByLatLng: MutableMap<LatLng2, BoundingBox> = ConcurrentHashMap()
    val pointsByIndex: MutableMap<Int, LatLng2> = ConcurrentHashMap()
    /**
     * Filled here only by fromKmlTokens, in parse order; sampleRoute leaves it empty.
     */
    var points: MutableList<BoundingBox>? = Vector()
        private set
    var maxElevation = 0.0
        private set
    /**
     * Starts high so the first real height lowers it.
     */
    var minElevation = 10000.0
        private set
    var maxDrop: Double = 0.0
        private set
    var maxSlope: Double = 0.0
        private set
    var valid = false

    /**
     * Sums rises into totalAscent and falls into totalDescent, which therefore ends up zero or
     * negative; heights 100, 120, 110 give ascent 20 and descent -10. A pair whose earlier box is
     * missing is skipped.
     */
    fun computeAscentDescent() {
        totalAscent = 0.0
        totalDescent = 0.0
        for (i in 0 until pointsByIndex.size - 1) {
            val lastLatLng = pointsByIndex[i]
            val latLng = pointsByIndex[i + 1]
            if (lastLatLng == null || latLng == null) break
            val lastBb = pointsByLatLng[lastLatLng]
            val bb = pointsByLatLng[latLng]
            if (lastBb == null) continue
            if (bb!!.elevation!! > lastBb.elevation!!) {
                totalAscent += bb.elevation!! - lastBb.elevation!!
            } else if (bb.elevation!! < lastBb.elevation!!) {
                totalDescent += bb.elevation!! - lastBb.elevation!!
            }
        }
    }

    /**
     * The reference height is point 0 plus sunAngleOffset. Rising steps push maxSlope to the
     * largest minY and collect the smallest minX, and non-rising steps record the largest drop
     * below the reference. A start of 100 with offset 2 and a later point at 90 gives a drop of
     * 12. A missing point returns early with no field updated.
     */
    fun computeBounds() {
        // The slope floor is -3 degrees in radians, about -0.0524, so smaller minY values never
        // replace it.
        var slope = Math.toRadians(-3.0)
        var maximum = getElevationAt(0) + PlanSettings.sunAngleOffset

        var minimum = Int.MAX_VALUE.toDouble()
        var maximum2 = Int.MIN_VALUE.toDouble()
        for (i in 1 until pointsByIndex.size) {
            val bb = getPointAt(i) ?: return
            val lastBb = getPointAt(i - 1) ?: return
            val ed = bb.elevation!!
            if (ed > lastBb.elevation!!) {
                if (bb.minY > slope) slope = bb.minY
                if (bb.minX < minimum) minimum = bb.minX
            } else {
                val value = maximum - ed
                if (value > maximum2) maximum2 = value
            }
        }

        // With no rising step, minimum stays at Int.MAX_VALUE and the reference height is used;
        // with no non-rising step, maxDrop becomes Int.MIN_VALUE.
        bottomElevation = if (minimum > maximum) maximum else minimum
        maxDrop = maximum2
        maxSlope = slope
    }

    /**
     * Point 0 counts with sunAngleOffset added, and maxElevation starts at 0, so an all-negative
     * profile keeps a maximum of 0.
     */
    fun computeElevationRange(heightLimit: Boolean) {
        maxElevation = 0.0
        minElevation = 10000.0

        for (i in 0 until pointsByIndex.size) {
            val latLng = pointsByIndex[i] ?: break
            val box = pointsByLatLng[latLng] ?: continue

            if (box.maxX > maxDistance) maxDistance = box.maxX
            val offset = if (i == 0) PlanSettings.sunAngleOffset else 0.0
            if (box.elevation!! + offset > maxElevation) maxElevation = box.elevation!! + offset
            if (box.elevation!! < minElevation) minElevation = box.elevation!!
        }

        // Pads the range by a quarter: heights 100 to 300 give a rise of 50, a minimum of 50 and,
        // with heightLimit, a maximum of 350. The minimum is padded only when above 0.
        val rise = (maxElevation - minElevation) / 4
        if (minElevation > 0) minElevation -= rise
        if (heightLimit) maxElevation += rise
    }

    fun sampleRoute(samples: Int): List<LatLng2> {
        var samples0 = samples
        // -1 selects the default of 100 samples.
        if (samples0 == -1) samples0 = 100

        val geoTemp = DoubleArray(2)
        val missingEd = ArrayList<LatLng2>(samples0)

        // Missing start is added first and missing end last, so the returned list follows index
        // order.
        val startEd = ElevationService.instance.lookupElevation(start, false)
        if (startEd == null) {
            missingEd.add(start)
        } else {
            this.startElevation = startEd
            pointsByLatLng[start] = BoundingBox(start, startEd)
        }

        val endEd = ElevationService.instance.lookupElevation(end, false)
        if (endEd != null) {
            endElevation = endEd
            pointsByLatLng[end] = BoundingBox(end, endEd)
        }

        GeodesicCalculator.inverseWithElevation(start, 0.0, end, 0.0, geoTemp)
        var dist = geoTemp[0]
        val heightLimit = PlanSettings.getHeightLimit(true)
        // The cap changes only the sample count; intermediate points below still use the full
        // geoTemp[0] distance.
        if (geoTemp[0] * 1000 > heightLimit) dist = (heightLimit / 1000).toDouble()

        // Aims at one sample per 30 units of distance: with 100 samples and a distance of 1500,
        // 1500 < 3000 gives 50 points; max(2, …) keeps both ends when the distance is short.
        val samplesFor30m = if (dist < samples0 * 30) (dist / 30).toInt() else samples0
        val sampleSize = Math.max(2, samplesFor30m)

        this.pointsByIndex[0] = start
        this.pointsByIndex[sampleSize - 1] = end

        // Point i lies at fraction i / sampleSize of the line, so with sampleSize 4 the inner
        // points sit at 1/4 and 2/4.
        for (i in 1 until sampleSize - 1) {
            val geoDestination = GeodesicCalculator.refineDestination(start, geoTemp[0] * i / sampleSize, geoTemp[1])
            val p = LatLng2.create(geoDestination[0], geoDestination[1])
            val e = ElevationService.instance.lookupElevation(p, false)
            this.pointsByIndex[i] = p

            if (e == null) {
                missingEd.add(p)
            } else {
                pointsByLatLng[p] = BoundingBox(p, e)
            }
        }

        if (endEd == null) missingEd.add(end)

        return missingEd
    }

    /**
     * Every location gets a new box and is also stored through putElevation; start and end also
     * update their own fields. A null array or mismatched lengths are ignored.
     */
    fun applyElevations(latLngs: List<LatLng2>, elevation: DoubleArray?) {
        if (elevation == null || latLngs.size != elevation.size) return

        for (i in latLngs.indices) {
            val loc = latLngs[i]
            if (loc == start) {
                startElevation = elevation[i]
            } else if (loc == end) {
                endElevation = elevation[i]
            }
            pointsByLatLng[loc] = BoundingBox(loc, elevation[i])
            ElevationService.instance.putElevation(loc, elevation[i])
        }
    }

    /** The sight line's colours along the profile, as LineOfSight gives them: green where clear, red where the terrain blocks it. */
    val gradientColors: IntArray?
        get() = LineOfSight.getElevationColors(pointList)

    /**
     * Returns 0.0 both for an unmapped index and for a missing height, so this cannot be told
     * apart from a real height of 0.
     */
    fun getElevationAt(index: Int): Double {
        val latLng = pointsByIndex[index]
        if (latLng != null) {
            val box = pointsByLatLng[latLng]
            if (box?.elevation != null) return box.elevation!!
        }
        return 0.0
    }

    fun getPointAt(index: Int): BoundingBox? {
        val latLng = pointsByIndex[index]
        return if (latLng != null) pointsByLatLng[latLng] else null
    }

    fun getPointCount(): Int {
        return pointsByIndex.size
    }

    val pointList: List<BoundingBox>
        get() {
        // A non-empty `points` list wins; otherwise the list is built from the indices in order
        // and stops at the first gap.
        if (points != null && points!!.size > 0) return points!!

        val points = ArrayList<BoundingBox>()
        for (i in 0 until pointsByIndex.size) {
            val pt = getPointAt(i) ?: break
            points.add(pt)
        }

        return points
        }

    /**
     * Treats percentage as an index into `points` and averages maxY over the point and its
     * neighbours; maxY values 0.1, 0.2 and 0.3 give 0.2 at index 1. The end indices average two
     * values, and a single point gives half its maxY.
     */
    fun smoothedElevationAt(percentage: Int): Double {
        if (points!!.size == 0) return 0.0
        if (points!!.size == 1) return points!![percentage].maxY / 2

        return when (percentage) {
            0 -> (points!![percentage].maxY + points!![percentage + 1].maxY) / 2
            points!!.size - 1 -> (points!![percentage - 1].maxY + points!![percentage].maxY) / 2
            else -> (points!![percentage - 1].maxY + points!![percentage].maxY + points!![percentage + 1].maxY) / 3
        }
    }

    companion object {
        fun parseKml(model: String): PathElevationProfile? {
            // Tokens are split on single spaces; the first names the format, and the second is
            // skipped by fromKmlTokens, whose loop starts at index 2.
            val elevPoints = Regex(" ").split(model, 0).dropLastWhile { it.isEmpty() }
            if (elevPoints[0] == "kml_linestring")
                return fromKmlTokens(elevPoints, false)
            else if (elevPoints[0] == "kml_linestring_gcj")
                return fromKmlTokens(elevPoints, true)

            return null
        }

        /**
         * Each token is read as "lng,lat,elevation"; tokens with fewer than three fields or
         * unparsable numbers are dropped. Only when gcj is false do coordinates pass through
         * LatLng2.fromCoordinates.
         */
        fun fromKmlTokens(ss: List<String>, gcj: Boolean): PathElevationProfile {
            val p = PathElevationProfile(LatLng2(0.0, 0.0), LatLng2(0.0, 0.0))
            var maxX = 0.0
            for (i in 2 until ss.size) {
                val sLngLat = Regex(",").split(ss[i], 0).dropLastWhile { it.isEmpty() }

                if (sLngLat.size < 3) continue
                val sLng = sLngLat[0]
                val sLat = sLngLat[1]
                try {
                    var lat = sLat.toDouble()
                    var lon = sLng.toDouble()
                    if (!gcj) {
                        val converted = LatLng2.fromCoordinates(lat, lon)
                        lat = converted.latitude
                        lon = converted.longitude
                    }
                    var elevation: Double? = sLngLat[2].toDouble()
                    // A height of exactly 0 is replaced by a lookup, falling back to 0.0.
                    if (elevation == 0.0) {
                        elevation = ElevationService.instance.lookupElevation(LatLng2(lat, lon), true) ?: 0.0
                    }

                    val point = LatLngAltitude(lat, lon, elevation ?: 0.0)
                    // Indices follow the parsed points, so a skipped or unparsable token leaves
                    // no gap.
                    p.pointsByIndex[p.points!!.size] = point
                    val box = BoundingBox(point, elevation)
                    p.pointsByLatLng[point] = box
                    p.points!!.add(box)
                    // From the second point on, maxX accumulates the geodesic distance to the
                    // previous point and maxY stores the rise over that step: 100 to 110 over a
                    // distance of 50 gives 0.2.
                    if (p.points!!.size > 1) {
                        val holder = DoubleArray(2)
                        val lastBox = p.points!![p.points!!.size - 2]
                        GeodesicCalculator.inverseWithElevation(point, box.elevation!!, lastBox.latLng, lastBox.elevation!!, holder)
                        maxX += holder[0]
                        box.maxX = maxX
                        box.maxY = (box.elevation!! - lastBox.elevation!!) / holder[0]
                    }
                } catch (ignored: NumberFormatException) {
                }
            }
            // If no token parsed, index 0 is absent and the !! throws a NullPointerException.
            p.start = p.pointsByIndex[0]!!
            p.end = p.pointsByIndex[p.pointsByIndex.size - 1]!!
            p.maxDistance = maxX
            // Applies the quarter padding; computeBounds is not called here, so bottomElevation,
            // maxDrop and maxSlope keep their defaults.
            p.computeElevationRange(true)
            p.computeAscentDescent()
            return p
        }
    }
}
