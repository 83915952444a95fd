/*
 * Builds a ground route from a timed track plus one CelestialPosition per track point, and answers
 * nearest-point and by-time queries against that route and the track. buildRoute calls
 * populateRoute, which asks the caller's calculator for a position at each point's time.
 * findPoints then sends each position through locatePoint and searchLimitPoint, which repeat
 * projectToBearing against looked-up ground elevation. When twoWay is set, computeEndpoints adds
 * two offset lines. nearestPointOnTransit and nearestPointOnPaths query the finished StopTable,
 * parseRecords builds tracks from CSV lines, and computeAltAzAt reads a track back by time. A
 * track point's bearing field holds its offset from the start in seconds, and the code turns it
 * into milliseconds by multiplying by 1000.
 */
package app.ephemeris

import app.camera.AltAz
import app.camera.GeodesicCalculator
import app.geo.Angles
import app.geo.LatLng2
import app.geo.LatLngAltitudeBearing
import app.geo.TimedLatLng
import camera.CameraHeight
import com.dorvodor.photographertools.common.elevation.ElevationService
import kotlin.math.abs
import kotlin.math.asin
import kotlin.math.atan2
import kotlin.math.cos
import kotlin.math.max
import kotlin.math.sin
import kotlin.math.tan

/**
 * Has no fields, so the only state shared between calls is what the ElevationService and
 * CameraHeight singletons read in searchLimitPoint hold.
 */
object RoutePlanner {

    /**
     * Returns one entry per position, matched by index with locations, so locations must be at
     * least as long as positions. An entry is null where no point was found, or where the found
     * point's first inverseWithElevation value is 1,500,000 or more.
     */
    private fun findPoints(
        startTime: Long,
        positions: List<CelestialPosition?>,
        locations: List<LatLngAltitudeBearing>,
        unused: Int,
        progressCallback: ((Int, Int) -> Unit)?,
        isCanceled: (() -> Boolean)?
    ): ArrayList<TimedLatLng?> {
        val points = ArrayList<TimedLatLng?>()

        for ((index, position) in positions.withIndex()) {
            // Cancelling ends the loop early, so the list can be shorter than positions;
            // computeEndpoints walks only as far as this list's own size.
            if (isCanceled != null && isCanceled()) break

            val point = locations[index]
            // Example: a bearing of 12.5 adds 12,500 to startTime.
            val time = startTime + (point.bearing * 1000L).toLong()
            // The track point's own altitude is passed on as the camera height.
            val limit = locatePoint(point, time, point.altitude, position)

            if (limit != null) {
                val distance = DoubleArray(2)
                GeodesicCalculator.inverseWithElevation(point, 0.0, limit, 0.0, distance)
                // Keeping nulls instead of skipping keeps every index lined up with positions and
                // locations, which computeEndpoints depends on.
                if (distance[0] < 1_500_000.0) points += limit else points += null
            } else {
                points += null
            }
            // Reports (total, zero-based index); populateRoute wraps this callback and puts its
            // own total in place of the first value.
            progressCallback?.let { it(locations.size, index) }
        }
        return points
    }

    /**
     * Only positions with altitude above 1.0 are projected; a null position, a low one, or a
     * failed search gives null. The search runs at most 10 rounds with tolerance 0.0, so it ends
     * early only when two rounds give points 0 apart.
     */
    private fun locatePoint(
        location: LatLng2,
        time: Long,
        cameraHeight: Double,
        position: CelestialPosition?
    ): TimedLatLng? {
        if (position != null && position.altitude > 1.0) {
            val point = searchLimitPoint(
                location,
                time,
                position.azimuth,
                position.altitude,
                cameraHeight,
                position.getDistance(),
                10,
                0.0
            )
            // The result carries the time passed in, not any time from the search.
            if (point != null) return TimedLatLng(point.latitude, point.longitude, time)
        }
        return null
    }

    /**
     * Gets a value from solveTriangleSide out of angleA, cameraHeight, the earth radius at the
     * point's latitude and distanceC. It then passes that value, with the reversed direction
     * bearing + 180, to refineDestination, and stamps the result with time.
     */
    fun projectToBearing(
        latLng: LatLng2,
        time: Long,
        bearing: Double,
        angleA: Double,
        cameraHeight: Double,
        distanceC: Double
    ): TimedLatLng? {
        val angleC = solveTriangleSide(
            angleA,
            cameraHeight,
            GeodesicCalculator.radiusAtLatitude(latLng.latRadians),
            distanceC
        )
        if (angleC.isInfinite()) return null

        val dest = GeodesicCalculator.refineDestination(latLng, angleC, bearing + 180)
        return if (!dest[0].isNaN() || !dest[1].isNaN()) TimedLatLng(
            dest[0],
            dest[1],
            time
        ) else null
    }

    /**
     * Fills table in place and returns true only when at least one shutter stop was found; null or
     * empty locations leave table untouched and return false.
     */
    private fun populateRoute(
        table: StopTable,
        startTime: Long,
        locations: List<LatLngAltitudeBearing>?,
        unused: Int,
        twoWay: Boolean,
        calculator: (LatLngAltitudeBearing, Long, Int) -> CelestialPosition?,
        progressCallback: ((Int, Int) -> Unit)?,
        isCanceled: (() -> Boolean)?
    ): Boolean {
        if (!locations.isNullOrEmpty()) {
            val positions = ArrayList<CelestialPosition?>(locations.size)
            locations.forEach {
                // The calculator gets each point, its absolute time, and the unused argument
                // passed through as is.
                positions += calculator(it, startTime + (it.bearing * 1000.0).toLong(), unused)
            }

            // Example: 50 locations with twoWay give a total of 100; findPoints reports indexes 0
            // to 49 and computeEndpoints, shifted by locations.size, reports 50 to 99.
            val totalSteps = locations.size * (if (twoWay) 2 else 1)
            val lpi = findPoints(
                startTime, positions, locations, 0,
                if (progressCallback == null) null else { _, index -> progressCallback(totalSteps, index) },
                isCanceled
            )
            val points = lpi

            // The list is empty only when cancelling hit before the first point.
            if (points.size > 0) {
                if (twoWay) {
                    val ab = computeEndpoints(
                        startTime, points, positions, locations,
                        if (progressCallback == null) null else { _, index -> progressCallback(totalSteps, locations.size + index) },
                        isCanceled
                    )
                    // When twoWay is false, apertureStops and isoStops are left as they are.
                    table.apertureStops = ab.first.toMutableList()
                    table.isoStops = ab.second
                }
                // Dropping nulls breaks the index match with locations. Each non-null point also
                // had a non-null position, since locatePoint returns null otherwise, so the
                // aperture and iso lists get one entry per shutter stop unless cancelled.
                table.shutterStops = points.filterNotNull().toMutableList()
                return table.shutterStops.isNotEmpty()
            }
        }
        return false
    }

    /**
     * Returns null when no shutter stop was found; count is set from unused before filling.
     */
    fun buildRoute(
        startTime: Long,
        locations: List<LatLngAltitudeBearing>?,
        unused: Int,
        twoWay: Boolean,
        calculator: (LatLngAltitudeBearing, Long, Int) -> CelestialPosition?,
        progressCallback: ((Int, Int) -> Unit)? = null,
        isCanceled: (() -> Boolean)? = null
    ): StopTable? {
        val table = StopTable()
        table.count = unused
        val success = populateRoute(
            table, startTime, locations, unused, twoWay, calculator, progressCallback, isCanceled
        )
        return if (success) table else null
    }

    /**
     * Projects the point onto each segment in path order and keeps the closest projection. With
     * maxDistance >= 0 it also ends at the first projection closer than maxDistance. A negative
     * maxDistance turns the threshold off. A path with fewer than two points gives null. Example:
     * segment distances 500, 300, 400, 100 end the walk at 400 and give 300.
     */
    fun nearestPointOnPath(latLng: LatLng2, path: List<TimedLatLng>, maxDistance: Double): Pair<TimedLatLng, Double>? {
        var minDist = Double.MAX_VALUE
        var closest: TimedLatLng? = null
        for (i in 0 until path.size - 1) {
            val projection = projectOntoSegment(latLng, path[i], path[i + 1])
            val dist = GeodesicCalculator.distanceMeters(latLng, projection)
            // Stop as soon as the distance no longer decreases
            if (!(dist < minDist)) break
            minDist = dist
            closest = projection
            if (maxDistance >= 0 && dist < maxDistance) break
        }
        // With a threshold, a result is returned only when strictly under maxDistance.
        return if ((maxDistance < 0 || minDist < maxDistance) && closest != null)
            Pair(closest, minDist)
        else null
    }

    /**
     * Every return is nearestShutter or null. With a negative maxDistance the nearest shutter
     * result comes back unfiltered. Otherwise it is returned when any of the three lines lies
     * within maxDistance, or when location falls inside the band they enclose. It can still be
     * null then, because it was found with the same threshold.
     */
    fun nearestPointOnTransit(location: LatLng2, transit: StopTable, maxDistance: Double): Pair<TimedLatLng, Double>? {
        val shutterStops = transit.shutterStops
        val apertureStops = transit.apertureStops
        val isoStops = transit.isoStops
        if (shutterStops.isEmpty()) return null

        val nearestShutter = nearestPointOnPath(location, shutterStops, maxDistance)
        val nearestAperture = if (apertureStops.isEmpty()) null else nearestPointOnPath(location, apertureStops, maxDistance)
        val nearestIso = if (isoStops.isEmpty()) null else nearestPointOnPath(location, isoStops, maxDistance)

        if (!(maxDistance < 0)) {
            val aboveShutter = nearestShutter != null && nearestShutter.second < maxDistance
            val aboveAperture = nearestAperture != null && nearestAperture.second < maxDistance
            val aboveIso = nearestIso != null && nearestIso.second < maxDistance

            if (aboveShutter || aboveAperture || aboveIso)
                return nearestShutter
            else {
                // The aperture stops forward followed by the iso stops backward form one closed
                // ring around the band between the two lines.
                val polygon = concatLists(apertureStops, isoStops)
                val inside = isInsidePolygon(location, polygon)
                return if (inside) nearestShutter else null
            }
        } else {
            return nearestShutter
        }
    }

    /**
     * Scans every segment of both paths without stopping early; because the test is strict, ties
     * go to path1 and to earlier segments. The index is 0 for path1 and 1 for path2, and the
     * result is null when neither path has two points.
     */
    fun nearestPointOnPaths(latLng: LatLng2, path1: List<TimedLatLng>, path2: List<TimedLatLng>): Triple<TimedLatLng, Double, Int>? {
        var minDist = Double.MAX_VALUE
        var closest: TimedLatLng? = null
        var closestPathIndex = -1
        for (i in 0 until path1.size - 1) {
            val projection = projectOntoSegment(latLng, path1[i], path1[i + 1])
            val dist = GeodesicCalculator.distanceMeters(latLng, projection)
            if (dist < minDist) {
                minDist = dist
                closestPathIndex = 0
                closest = projection
            }
        }
        for (i in 0 until path2.size - 1) {
            val projection = projectOntoSegment(latLng, path2[i], path2[i + 1])
            val dist = GeodesicCalculator.distanceMeters(latLng, projection)
            if (dist < minDist) {
                minDist = dist
                closest = projection
                closestPathIndex = 1
            }
        }

        return if (closest != null) Triple(closest, minDist, closestPathIndex) else null
    }

    /**
     * Converts angle from degrees, derives several angles with atan2 and asin from the three
     * lengths, and returns b times the sum of two of them. The result is thus an arc length on a
     * circle of radius b, which projectToBearing sets to the earth radius.
     */
    private fun solveTriangleSide(angle: Double, c: Double, b: Double, a: Double): Double {
        val angleB = Angles.toRadians(angle)
        val sideC = (c * a * cos(angleB)) / (a * sin(angleB) - c)
        val radC = atan2(sideC, b)
        val radA = atan2(c, sideC)
        val radB = atan2(b, sideC)
        var radA2: Double = Math.PI - radA - radB
        radA2 = if (abs(radA2) > abs(radB)) radB else radA2
        val radC2 = Math.PI - (Math.PI - asin(sin(radA2) / sin(radB))) - radA2
        val sideA2 = b * (radC + radC2)
        return sideA2
    }

    /**
     * locations must be sorted by ascending bearing for the binary search. Returns null for an
     * empty list, or when time lies outside startTime to startTime plus the last offset in
     * milliseconds. point must be non-null whenever a point is found.
     */
    fun computeAltAzAt(
        locations: List<LatLngAltitudeBearing>, startTime: Long,
        point: LatLng2?, time: Long, cameraHeight: Double
    ): AltAz? {
        if (locations.isEmpty()) return null
        val totalDuration = (locations.last().bearing * 1000).toLong()
        val endTime = startTime + totalDuration
        if (time < startTime || time > endTime) return null

        // A hit returns the matching index. A miss returns -(insertion index) - 1, so -1 means
        // time falls before the first point, and the result stays null.
        val idx = locations.binarySearch { compareArrival(time, startTime, it) }
        var altAz: AltAz? = null
        when {
            idx >= 0 && idx < locations.size -> {
                val loc = locations[idx]
                val results = DoubleArray(2)
                GeodesicCalculator.measureInto(point!!, cameraHeight, LatLng2(loc.latitude, loc.longitude), loc.altitude, results)
                altAz = AltAz(results[1], results[0], 0)
            }

            idx < -1 -> {
                val lastIdx = locations.size - 1
                // Example: offsets 0, 10, 20 s and time startTime + 15000 give insertion 2, idx -3
                // and beforeIdx 3. That interpolates between locations[1] and locations[2] at
                // arrival 15.0.
                val beforeIdx = -idx
                if (beforeIdx in 2..lastIdx + 1) {
                    // Seconds, to match the bearing units that interpolateLatLngAlt compares
                    // against.
                    val arrival = (time - startTime) / 1000.0
                    val location = interpolateLatLngAlt(locations[beforeIdx - 2], locations[beforeIdx - 1], arrival)
                    val results = DoubleArray(2)
                    GeodesicCalculator.measureInto(point!!, cameraHeight, LatLng2(location.latitude, location.longitude), location.altitude, results)
                    altAz = AltAz(results[1], results[0], 0)
                }
            }
        }
        return altAz
    }

    /**
     * Treats latitude and longitude as flat x/y, clamps t so the result stays on the segment, and
     * moves the timestamp by the same t. Example: ends (0,0) at 0 and (0,2) at 2000 with point
     * (1,1) give t = 2/4 = 0.5, so (0,1) at 1000.
     */
    private fun projectOntoSegment(point: LatLng2, lineStart: TimedLatLng, lineEnd: TimedLatLng): TimedLatLng {
        val dx = lineEnd.latitude - lineStart.latitude
        val dy = lineEnd.longitude - lineStart.longitude
        val dt = lineEnd.timestamp - lineStart.timestamp
        var t = ((point.latitude - lineStart.latitude) * dx + (point.longitude - lineStart.longitude) * dy) / (dx * dx + dy * dy)
        t = t.coerceIn(0.0, 1.0)
        return TimedLatLng(lineStart.latitude + t * dx, lineStart.longitude + t * dy, (lineStart.timestamp + t * dt).toLong())
    }

    /**
     * The point's offset is cut to whole milliseconds before comparing, the same way findPoints
     * builds times.
     */
    private fun compareArrival(time: Long, startTime: Long, arrival: LatLngAltitudeBearing): Int {
        val a = (arrival.bearing * 1000).toLong()
        return a.compareTo(time - startTime)
    }

    /**
     * Starts from a projection with the raw cameraHeight. Each round looks up ground elevation at
     * the current result, using 0.0 when none is found, and projects again from the original
     * cameraHeight lowered by it, so heights do not build up. Ends with null on a non-positive
     * height or a failed projection, and with next once within maxDiff; otherwise returns the last
     * result after maxIter rounds.
     */
    private fun searchLimitPoint(
        point: LatLng2,
        time: Long,
        bearing: Double,
        angleA: Double,
        cameraHeight: Double,
        distanceC: Double,
        maxIter: Int,
        maxDiff: Double
    ): LatLng2? {
        var result: TimedLatLng = projectToBearing(point, time, bearing, angleA, cameraHeight, distanceC) ?: return null
        for (it in 1..maxIter) {
            val elevation = ElevationService.getInstance().lookupElevation(result, true) ?: 0.0
            // The effective height is the camera height minus the ground height plus
            // CameraHeight.getHeight().
            val height = cameraHeight - (elevation + CameraHeight.getHeight())
            if (height <= 0.0) return null
            val next = projectToBearing(point, time, bearing, angleA, height, distanceC) ?: return null
            if (GeodesicCalculator.distanceMeters(result, next) <= maxDiff) return next
            result = next
        }
        return result
    }

    /**
     * Throws IllegalArgumentException when wt lies outside [w0, w1]; when lat0 and lat1 differ in
     * sign, a shifted scale is used instead of plain linear mixing.
     */
    private fun interpolateLatitude(lat0: Double, lat1: Double, w0: Double, w1: Double, wt: Double): Double {
        require(w0 <= wt && wt <= w1) { "Actual weighted value must be between weight values $wt $w0 $w1" }
        // Normalize weights to range [0.0, 1.0]
        val nwt = (wt - w0) / (w1 - w0)
        return if (lat0 < 0 && lat1 > 0) {
            var interpolated = (lat0 + 180) + nwt * (lat1 - (lat0 + 180))
            if (interpolated > 90) interpolated -= 180 // Adjust if interpolated value is beyond 90 degrees
            interpolated
        } else if (lat0 > 0 && lat1 < 0) {
            var interpolated = lat0 + nwt * (lat1 + 180 - lat0) // Wrap around the poles
            if (interpolated > 90) interpolated -= 180
            interpolated
        } else {
            // Standard linear interpolation for the same hemisphere
            lat0 + nwt * (lat1 - lat0)
        }
    }

    /**
     * When the signs differ, the negative end is moved up by 360 so both lie on one 0 to 360
     * scale, and results above 180 are moved back. Example: 170 to -170 at a weight of 0.75 gives
     * 170 + 0.75 * 20 = 185, then -175.
     */
    private fun interpolateLongitude(lng0: Double, lng1: Double, w0: Double, w1: Double, wt: Double): Double {
        require(w0 <= wt && wt <= w1) { "Actual weighted value must be between weight values $wt $w0 $w1" }
        // Normalize weights to range [0.0, 1.0]
        val nwt = (wt - w0) / (w1 - w0)
        return if (lng0 < 0 && lng1 > 0) {
            var interpolated = (lng0 + 360) + nwt * (lng1 - (lng0 + 360))
            if (interpolated > 180) interpolated -= 360 // Adjust if interpolated value is beyond 180 degrees
            interpolated
        } else if (lng0 > 0 && lng1 < 0) {
            var interpolated = lng0 + nwt * (lng1 + 360 - lng0) // Wrap around the pole
            if (interpolated > 180) interpolated -= 360
            interpolated
        } else {
            // Standard linear interpolation for the same hemisphere
            lng0 + nwt * (lng1 - lng0)
        }
    }
    /**
     * Example: values 10 to 20 over weights 0 to 4 at target 1 give 10 + 0.25 * 10 = 12.5.
     */
    private fun interpolateLinear(value0: Double, value1: Double, weight0: Double, weight1: Double, weightTarget: Double): Double {
        require(weight0 <= weightTarget && weightTarget <= weight1) { "Actual weighted value must be between weight values $weightTarget $weight0 $weight1" }

        // Normalize the weights to range [0.0, 1.0]
        val normalizedTarget = (weightTarget - weight0) / (weight1 - weight0)

        return value0 + normalizedTarget * (value1 - value0)
    }

    /**
     * atBearing must lie between the two points' bearings or the require in each helper throws;
     * the new point takes atBearing as its bearing.
     */
    fun interpolateLatLngAlt(
        latLngAlt1: LatLngAltitudeBearing, latLngAlt2: LatLngAltitudeBearing, atBearing: Double
    ): LatLngAltitudeBearing {
        val nlat = interpolateLatitude(latLngAlt1.latitude, latLngAlt2.latitude, latLngAlt1.bearing, latLngAlt2.bearing, atBearing)
        val nlng = interpolateLongitude(latLngAlt1.longitude, latLngAlt2.longitude, latLngAlt1.bearing, latLngAlt2.bearing, atBearing)
        return LatLngAltitudeBearing(
            nlat, nlng,
            interpolateLinear(latLngAlt1.altitude, latLngAlt2.altitude, latLngAlt1.bearing, latLngAlt2.bearing, atBearing),
            atBearing
        )
    }

    /**
     * Altitude and azimuth are mixed linearly, so arrival outside [arr0, arr1] throws; the other
     * two values take the larger of each pair.
     */
    fun interpolateAltAz(altAz1: AltAz, altAz2: AltAz, arr0: Double, arr1: Double, arrival: Double): AltAz {
        return AltAz(
            interpolateLinear(altAz1.altitude, altAz2.altitude, arr0, arr1, arrival),
            interpolateLinear(altAz1.azimuth, altAz2.azimuth, arr0, arr1, arrival),
            max(altAz1.visible, altAz2.visible), max(altAz1.radius, altAz2.radius)
        )
    }

    /**
     * Walks lps, cps and locations by the same index, skipping entries with a null point or
     * position. For each one it places an aperture point and an iso point at distance b on either
     * side of the shutter point, stamped with the track point's time.
     */
    private fun computeEndpoints(
        startTime: Long, lps: List<TimedLatLng?>, cps: List<CelestialPosition?>,
        locations: List<LatLngAltitudeBearing>, progressCallback: ((Int, Int) -> Unit)?, isCanceled: (() -> Boolean)?
    ): Pair<List<TimedLatLng>, List<TimedLatLng>> {
        val aps = ArrayList<TimedLatLng>()
        val isos = ArrayList<TimedLatLng>()
        val len = lps.size
        for (cpi in 0 until len) {
            if (isCanceled != null && isCanceled()) break
            val point = lps[cpi]

            //  a. ___ b
            //   /_|  /
            //  /  | /
            // /___|/ S
            // ~~~ WALL
            //
            // a = actual ground distance from S - WALL
            // S = shutter point
            // b = a * tan(declination) / cos(altitude)
            if (point != null) {
                val celestPosition = cps[cpi]
                if (celestPosition != null) {
                    val lat = point.latitude
                    val lng = point.longitude
                    val azm = celestPosition.azimuth
                    val alt = celestPosition.altitude //in (-90...90)
                    val cpoint = locations[cpi]
                    val result =  DoubleArray(2)
                    GeodesicCalculator.inverseWithElevation(point, 0.0, cpoint, cpoint.altitude, result)
                    // Ground distance from the shutter point at height 0 to the track point at its
                    // own altitude.
                    val a = result[0]
                    val declination = celestPosition.declination
                    // Clamping altitude keeps cos away from zero near ±90°. Example: a = 1000,
                    // declination 10° and altitude 30° give 1000 * 0.1763 / 0.866 ≈ 203.6. A
                    // negative declination makes b negative, which sends destinationPoint the
                    // opposite way.
                    val b = a * tan(Angles.toRadians(declination)) / cos(Angles.toRadians(alt.coerceIn(-89.9, 89.9)))

                    // Opposite azimuth kept in [0, 360): 90 gives 270, 270 gives 90.
                    val azm1 = (if (azm + 180 < 360) azm + 180 else azm + 180 - 360)
                    // Uses a fixed sphere radius here, unlike the latitude-based radius in
                    // projectToBearing.
                    val ap = destinationPoint(lat, lng, b, azm1, 6378137.0)
                    val iso = destinationPoint(lat, lng, b, azm, 6378137.0)
                    val time = startTime + (locations[cpi].bearing * 1000).toLong()
                    aps += TimedLatLng(ap.first, ap.second, time)
                    isos += TimedLatLng(iso.first, iso.second, time)
                    // Reported only for points that produced endpoints, with len as the total;
                    // populateRoute's wrapper replaces the total and shifts the index.
                    progressCallback?.let { it(len, cpi) }
                }
            }
        }
        return Pair(aps, isos)
    }

    /**
     * Even-odd ray test on flat latitude/longitude: toggles for each edge that straddles the
     * point's longitude and crosses above the point's latitude. An empty polygon gives false.
     */
    private fun isInsidePolygon(point: LatLng2, polygon: List<TimedLatLng>): Boolean {
        var inside = false
        var j = polygon.size - 1
        for (i in polygon.indices) {
            val lat0 = polygon[i].latitude
            val lng0 = polygon[i].longitude
            val lat1 = polygon[j].latitude
            val lng1 = polygon[j].longitude
            if ((lng0 > point.longitude) != (lng1 > point.longitude)) {
                // The straddle test guarantees lng0 != lng1, so this division never has a zero
                // divisor.
                val intersectAltitude = (lat1 - lat0) * (point.longitude - lng0) / (lng1 - lng0) + lat0
                if (point.latitude < intersectAltitude) {
                    inside = !inside
                }
            }
            j = i
        }
        return inside
    }

    private fun concatLists(first: List<TimedLatLng>, second: List<TimedLatLng>): List<TimedLatLng> {
        val resultList = ArrayList<TimedLatLng>() // Create a new ArrayList
        resultList.addAll(first)  // Add elements from the first list
        resultList.addAll(second.reversed()) // Add elements from the second list in reverse order
        return resultList
    }

    /**
     * Great-circle destination on a sphere of the given radius; longitude is folded into [-180,
     * 180). Example: 190 gives (730 % 360) - 180 = -170.
     */
    private fun destinationPoint(
        lat: Double, lng: Double, distanceInMeters: Double,
        bearing: Double, earthRadius: Double
    ): Pair<Double, Double> {
        val latRad = Angles.toRadians(lat)
        val lngRad = Angles.toRadians(lng)
        val bearingRad = Angles.toRadians(bearing)
        val angularDistance = distanceInMeters / earthRadius
        val lat2 = asin(sin(latRad) * cos(angularDistance) + cos(latRad) * sin(angularDistance) * cos(bearingRad))
        val lng2 = lngRad + atan2(sin(bearingRad) * sin(angularDistance) * cos(latRad), cos(angularDistance) - sin(latRad) * sin(lat2))
        return Pair(Math.toDegrees(lat2), (Math.toDegrees(lng2) + 540) % 360 - 180)
    }


    // Reads CSV records and normalizes coordinates if needed
    fun parseRecords(
        ss: List<String>,
        alreadyNormalized: Boolean,
        isSeconds: Boolean // If true, timestamps are treated as seconds
    ): Pair<Double?, List<LatLngAltitudeBearing>> {
        val locations = mutableListOf<LatLngAltitudeBearing>()
        val linesSize = ss.size

        var startGPSTime: Double? = null

        // The first two lines are skipped. Each row is read as longitude, latitude, altitude and
        // an optional time.
        for (lineIndex in 2 until linesSize) {
            val line = ss[lineIndex]
            // Example: "1,2,3,," splits into three fields, as trailing empties are dropped.
            val fields = line.split(",".toRegex()).dropLastWhile { it.isEmpty() } // Split and drop trailing empty fields

            if (fields.size >= 3) {
                val longitude = fields[0]
                val latitude = fields[1]
                try {
                    var lat = latitude.toDouble()
                    var lng = longitude.toDouble()
                    if (!alreadyNormalized) {
                        // Normalize coordinates if needed
                        val normalized = LatLng2.normalized(lat, lng)
                        lat = normalized.latitude
                        lng = normalized.longitude
                    }

                    // A bad number in any field, including the time, drops the whole row without
                    // an error.
                    val alt = fields[2].toDouble()

                    if (fields.size >= 4) {
                        val time = fields[3].toDouble()

                        // The first row with a time sets the base. A first time below 1.0 sets the
                        // base to 0.0, so later times are kept as offsets as they stand.
                        if (startGPSTime == null) startGPSTime = if (time < 1.0) 0.0 else time

                        val result =
                                LatLngAltitudeBearing(
                                    lat,
                                    lng,
                                    alt,
                                    if (isSeconds) {
                                        time - (startGPSTime) // Offset from start time (in seconds)
                                    } else {
                                        (time - (startGPSTime)) / 1000.0 // Offset from start time (in seconds)
                                    }
                                )
                        locations.add(result)
                    } else {
                        // Rows without a time get offset 0.0.
                        locations.add(LatLngAltitudeBearing(lat, lng, alt, 0.0))
                    }
                } catch (_: NumberFormatException) {
                }
            }
        }

        // The first value is null when no row had a time field.
        return Pair(startGPSTime, locations)
    }
}
