/*
 * Computes line-of-sight and horizon geometry over elevation tiles from ElevationService, and
 * starts downloads of elevation files. A PathElevationProfile caches its points both by index and
 * by LatLng2. createLine and createLineBetween sample a straight path, while createHorizonLine
 * walks a bearing in 10 m steps through findObstruction. The fields of each BoundingBox are reused
 * per point: maxX holds a distance, minX a clearance or height difference, and minY an angle. The
 * triangle helpers work on a triangle formed by the earth's centre and two points, whose sides are
 * radius plus elevation and whose angle at the centre is the central angle.
 */
package com.dorvodor.photographertools.common.elevation

import app.minezo.ServiceUrls
import android.app.Activity
import android.content.Intent
import android.graphics.Color
import camera.CameraHeight
import app.camera.GeodesicCalculator
import app.common.Dialogs
import app.elevation.BoundingBox
import app.elevation.FileEntry
import app.ephemeris.LookoutSettings
import app.ephemeris.PlanSettings
import app.geo.LatLng2
import app.geo.LatLngPair
import app.util.StringFormatter
import com.dorvodor.photographertools.common.MainActivity
import com.dorvodor.photographertools.common.MapProviders
import com.dorvodor.photographertools.common.NearestMarker
import com.dorvodor.photographertools.common.VelnoTraApp
import com.dorvodor.photographertools.common.StringResourceIds
import com.dorvodor.photographertools.common.downloadlib.DownloadFastAdapterActivity
import java.util.Locale
import kotlin.math.abs
import kotlin.math.acos
import kotlin.math.atan2
import kotlin.math.cos
import kotlin.math.max
import kotlin.math.min
import kotlin.math.sin
import kotlin.math.sqrt
import kotlin.math.tan

object LineOfSight {

    /**
     * True unless the store marks the tile here as unknown. hasCoverage is stricter and needs a
     * non-zero tile status.
     */
    @JvmStatic
    fun hasElevationData(lat: Double, lng: Double): Boolean {
        return !ElevationService.instance.getStore().isTileUnknownAt(lat, lng)
    }

    /** The angle (radians) at the earth's centre between two places, which the sight-line triangles take as a side. */
    private fun centralAngle(from: LatLng2, to: LatLng2): Double =
        GeodesicCalculator.distanceMeters(from, to) / GeodesicCalculator.radiusAtLatitude(from.latRadians)

    @JvmStatic
    fun isCovered(latLng: LatLng2): Boolean {
        return hasCoverage(latLng.latitude, latLng.longitude)
    }

    /**
     * Status 0 means no coverage, and the line builders refuse to run when either end has that
     * status.
     */
    fun hasCoverage(lat: Double, lng: Double): Boolean {
        return ElevationService.instance.getStore().getTileStatus(lat, lng) != 0
    }

    /**
     * Returns the side opposite angleB, taking side a opposite angleA and the third angle as pi -
     * angleA - angleB. For example, angleA = angleB = pi/4 gives sin(pi/4) * a / sin(pi/2), about
     * 0.707a.
     */
    fun lawOfSinesSide(angleA: Double, a: Double, angleB: Double): Double {
        return sin(angleB) * a / sin(Math.PI - angleA - angleB)
    }

    /**
     * Returns the angle between sides r1 and r2 that is opposite side d. The acos argument is not
     * clamped, so rounding just past ±1 yields NaN.
     */
    fun lawOfCosinesAngle(r1: Double, r2: Double, d: Double): Double {
        return acos((r1*r1 + r2*r2 - d*d) / (2*r1*r2))
    }

    /**
     * Returns the URL unchanged. startElevationDownload passes the service URL through it before
     * formatting file names into it.
     */
    fun resolveUrl(url:String): String {
        return url
    }

    /**
     * Returns the third side from two sides and the angle between them. An angle of 0 reduces this
     * to |r1 - r2|.
     */
    fun lawOfCosinesSide(r1: Double, r2: Double, angle: Double): Double {
        return sqrt(r1*r1 + r2*r2 - 2*r1*r2*cos(angle))
    }

    /**
     * Builds a profile from latLng along bearing hFOV over lookoutSize, then returns the runs of
     * points that collectVisibleRanges accepts. Returns null when either end is uncovered.
     */
    fun findVisibleSegments(latLng: LatLng2, hFOV: Double, cameraHeight: Int,
                            lookoutSize: Int, negativeFoV: Double,
                            positiveFoV: Double): List<LatLngPair>? {
        val line = createLine(latLng, hFOV, lookoutSize) ?: return null
        return collectVisibleRanges(line, cameraHeight, negativeFoV, positiveFoV, null)
    }

    fun calculateMaxAngle(latLng: LatLng2, hFOV: Double): Double? {
        // Calculate the elevation/horizon line that passes through current location
        val maxDistance = PlanSettings.getHeightLimit(true) / 1000.0
        val arr = GeodesicCalculator.refineDestination(latLng, maxDistance, hFOV)
        val end = LatLng2(arr[0], arr[1])
        // Both ends must lie on covered tiles, or no profile is built.
        if (!isCovered(latLng) || !isCovered(end)) return null

        val line = createLineBetween(latLng, end)
        // A profile that carries an errorResult is treated like a failed build.
        if (line == null || line.errorResult != null) return null
        val profile = line.pointList
        if (profile.isEmpty()) return null

        // Calculate distance and altitude angles
        updateAngles(profile, latLng, end, null)

        // Calculate elevation range, bounds and max slope
        line.computeElevationRange(true)
        line.computeBounds()

        // line.maxSlope is converted from radians to degrees.
        return Math.toDegrees(line.maxSlope)
    }

    /**
     * Seeds index 0 with the observer and lets findObstruction walk bearing hFOV until the sight
     * line meets the terrain. For every point before the hit, minY gets the angle from that
     * point's clearance to the hit, and the smallest angle becomes bottomElevation. Returns null
     * if either end is uncovered, the observer has no elevation, or no hit is found.
     */
    fun createHorizonLine(latLng: LatLng2, cameraHeight: Double, hFOV: Double, altitude: Double): PathElevationProfile? {
        val maxDistance = PlanSettings.getHeightLimit(true) / 1000.0

        // Calculate the horizonline that passes through current location
        val arr = GeodesicCalculator.refineDestination(latLng, maxDistance, hFOV)
        val end = LatLng2(arr[0], arr[1])
        if (!isCovered(latLng) || !isCovered(end)) return null

        val line = PathElevationProfile(latLng, end)
        val startElevation = ElevationService.instance.lookupElevation(latLng, true) ?: return null
        line.pointsByIndex[0] = latLng
        line.pointsByLatLng[latLng] = BoundingBox(latLng, startElevation)

        // Negative altitudes are clamped to 0, so the sight line never starts below the observer's
        // ground level.
        val alt = max(0.0, altitude)
        val obstructionIndex = findObstruction(line, latLng, maxDistance, cameraHeight, hFOV, startElevation + alt)
        // Only a positive index is a hit. 0 (nothing within range) and -1 (missing data, or
        // blocked at the first step) both end in null.
        if (obstructionIndex > 0) {
            // Point where the line meets the terrain
            val end = line.getPointAt(obstructionIndex)
            var minBottomAngle = Double.MAX_VALUE
            var pt: BoundingBox
            // findObstruction filled indices 1 to obstructionIndex, so the points read here exist.
            // Index 0, the observer, is left out.
            for (i in obstructionIndex-1 downTo 1) {
                pt = line.getPointAt(i)!!
                // The stored clearance is set against the horizontal gap to the hit. For example,
                // clearance 20 and gap 200 give atan2(20, 200), about 0.0997 rad.
                pt.minY = atan2(pt.minX, end!!.maxX-pt.maxX)

                // Keep the minimum bottom angle
                if (pt.minY < minBottomAngle) {
                    minBottomAngle = pt.minY
                }
            }
            // Set the bottom elevation of the profile
            line.bottomElevation = minBottomAngle
            return line
        }
        return null
    }

    /**
     * Projects lookoutSize along direction from center to get the far end, then samples the
     * straight path between them.
     */
    fun createLine(center: LatLng2, direction: Double, lookoutSize: Int): PathElevationProfile? {
        // Calculate the line that passes through current location
        val arr = GeodesicCalculator.refineDestination(center, lookoutSize.toDouble(), direction)
        val end = LatLng2(arr[0], arr[1])

        return createLineBetween(center, end)
    }

    fun createLineBetween(center: LatLng2, edge: LatLng2): PathElevationProfile? {
        if (!isCovered(center) || !isCovered(edge)) return null

        val line = PathElevationProfile(center, edge)
        // The distance is converted from millimetres to metres, so with the 90 step in sampleLine a
        // 1.8 km line gives 20 intervals.
        val distance = GeodesicCalculator.distanceAndAzimuth(center, edge)[0] / 1000 // in metres
        // sampleLine returns true in every case, so null here only comes from the coverage check
        // above.
        if (!sampleLine(line, distance, 90.0)) return null

        return line
    }

    fun downloadElevationFiles(activity: Activity, elevationFiles: List<FileEntry>) {

        // The download only starts once runWithStoragePermission runs the block.
        MainActivity.instance.runWithStoragePermission {
            startElevationDownload(activity, elevationFiles)
        }
    }

    private fun startElevationDownload(activity: Activity, elevationFiles: List<FileEntry>) {
        val downloadFolder = ElevationService.instance.getCacheDir()
        // Without a cache folder, the user gets an error dialog and nothing is queued.
        if (downloadFolder == null) {
            Dialogs.showMessageWithPositiveIfVisible(activity,
                StringResourceIds.menu_offline_elevation,
                StringResourceIds.error_no_access_to_storage,
                StringResourceIds.action_close
            )
            return
        }

        val urls = ArrayList<String>()

        val downloadUrl = ServiceUrls.get(VelnoTraApp.instance, StringResourceIds.velnotra_url_hgt_file_download_api_request)
        val downloadUrlWithKey = resolveUrl(downloadUrl)

        for (entry in elevationFiles) {
            if (entry.fileName.endsWith(".hgt")) {
                // A name ending in .hgt loses its 4-character extension before it is formatted
                // into the URL, so N47E008.hgt becomes N47E008. Other names are used as they are.
                val fileName = entry.fileName.substring(0, entry.fileName.length - 4) // Remove extension
                urls.add(StringFormatter.format(downloadUrlWithKey, fileName))
            } else {
                urls.add(StringFormatter.format(downloadUrlWithKey, entry.fileName))
            }
        }

        // An empty file list launches nothing.
        if (urls.size > 0) {
            val intent = Intent(activity,
                DownloadFastAdapterActivity::class.java)
            intent.putStringArrayListExtra("EXTRA_URLS", urls)
            intent.putExtra("EXTRA_TITLE", activity.getString(StringResourceIds.menu_offline_elevation_download))
            intent.putExtra("EXTRA_SUB_TITLE", StringFormatter.format(
                            activity.getString(StringResourceIds.message_long_press),
                            activity.getString(StringResourceIds.menu_offline_elevation).lowercase(Locale.getDefault()))
            )
            intent.putExtra("EXTRA_FOLDER", downloadFolder.path)
            intent.putExtra("EXTRA_SUFFIX", ".hgt")
            intent.putExtra("EXTRA_ALL_FILES", false)

            // Request code 1021 identifies this download when the activity result comes back.
            activity.startActivityForResult(intent, 1021)
        }
    }

    // Samples the line at evenly spaced points and caches their elevation
    private fun sampleLine(line: PathElevationProfile, lookoutSize: Double, step: Double): Boolean {
        // Number of sample intervals
        val resolution = (lookoutSize / step).toInt()

        // Distance of the current sample from the start
        var totalDistance = 0.0

        // Coordinate delta between two samples
        val latDelta = (line.end.latitude - line.start.latitude) / resolution
        // Positions are interpolated linearly in latitude and longitude, not along a geodesic.
        // When lookoutSize is below step, resolution is 0 and these divisions give infinite or NaN
        // deltas.
        val longDelta = (line.end.longitude - line.start.longitude) / resolution

        // Distance between two samples
        val distanceDelta = lookoutSize / resolution

        // Sample counter
        var sc = 0

        // Sample position
        var sp = line.start

        // Runs resolution + 1 times so both ends get a sample. For example, 20 intervals give
        // indices 0 to 20.
        while (sc <= resolution) {

            // Every index gets a position, but only samples with a known elevation get a
            // BoundingBox, so pointsByLatLng can have gaps.
            line.pointsByIndex[sc] = sp
            val elevation = ElevationService.instance.lookupElevation(sp, true)

            if (elevation != null) {
                val bb = BoundingBox(sp, elevation)
                // maxX holds this sample's distance from the start.
                bb.maxX = totalDistance
                line.pointsByLatLng[sp] = bb
            }

            // Next sample position
            sp = LatLng2(sp.latitude + latDelta, sp.longitude + longDelta)
            totalDistance += distanceDelta
            sc++
        }

        return true
    }


    // Walks along the bearing in 10 meter steps and returns the index of the first point whose
    // clearance below the sight line is within the minimum clearance; -1 when elevation is missing
    // or the first point is already blocked, 0 when nothing blocks within lookoutSize
    fun findObstruction(line: PathElevationProfile, startLatLng: LatLng2, lookoutSize: Double, cameraHeight: Double, angle: Double, startSeaLevel: Double): Int {
        // The earth radius at the observer's latitude is used for every step.
        val R = GeodesicCalculator.radiusAtLatitude(startLatLng.latRadians)

        var distance: Double
        var iter = 1
        // The do-while takes the first 10 m step even when lookoutSize is smaller.
        do {
          distance = iter * 10.0 // 10 meters per step
          val segEnd = GeodesicCalculator.refineDestination(startLatLng, distance, angle)
          val destLatLng = LatLng2(segEnd[0], segEnd[1])
          val elevation = ElevationService.instance.lookupElevation(destLatLng, true) ?: return -1
          val bb = BoundingBox(destLatLng, elevation)
          // Step k is stored at index k, so indices 1 to iter match distances 10 to 10 * iter.
          line.pointsByIndex.put(iter, bb.latLng)
          line.pointsByLatLng.put(bb.latLng, bb)
          val a = centralAngle(startLatLng, destLatLng)
          // lawOfSinesSide gives the distance from the earth's centre to a ray that leaves the
          // observer at radius R + startSeaLevel. The ray is at 90 - cameraHeight degrees to the
          // line toward the centre, so 0 is horizontal. Subtracting R leaves the ray's height
          // above sea level at this step.
          val distanceBetween = lawOfSinesSide(a, R + startSeaLevel, Math.toRadians((90-cameraHeight).toDouble())) - R
          bb.maxX = distance
          // minX is the ray's height above the terrain at this step.
          bb.minX = distanceBetween - bb.elevation!!
          if (bb.minX  <= CameraHeight.getHeight()) {
              if (iter == 1) return -1
              // A hit truncates the profile: maxDistance, end and endElevation move to this point.
              line.maxDistance = bb.maxX
              line.end = bb.latLng
              line.endElevation = bb.elevation!!
              return iter
          }
          iter++
        } while (distance <= lookoutSize)
        return 0
    }

    // Fills in distance, clearance and altitude angle for every point of the profile
    fun updateAngles(points: List<BoundingBox?>, shadowCaster: LatLng2?, target: LatLng2?, ignoredTopElevation: Double?) {
        // The first entry is the observer, and without it nothing is computed.
        if (points[0] == null) return

        // The observer's height is its ground elevation plus PlanSettings.sunAngleOffset.
        val startSeaLevel = points[0]!!.elevation!! + PlanSettings.sunAngleOffset

        val inverseValues = DoubleArray(2)

        // shadowCaster and target must be non-null. The first value written to inverseValues is
        // used as the total length and split evenly over the intervals, so 1000 over 11 points
        // gives 100 per step.
        GeodesicCalculator.inverseWithElevation(shadowCaster!!, startSeaLevel, target!!, startSeaLevel, inverseValues)
        val distanceDelta = inverseValues[0]/(points.size - 1)

        for (i in 1 until points.size) {
            // Null points are skipped, but they keep their slot in the spacing.
            val pt = points[i] ?: continue

            pt.maxX = i * distanceDelta

            // ignoredTopElevation is in degrees and lowers the point by distance * tan(angle). For
            // example, 5 degrees at distance 1000 lowers it by about 87.5.
            val targetTopElevation = if (ignoredTopElevation != null) {
                pt.elevation!! - pt.maxX * tan(
                    Math.toRadians(
                        ignoredTopElevation
                    )
                )
            } else null

            val angle = atan2(pt.elevation!! - startSeaLevel, pt.maxX)

            if (targetTopElevation != null) {
                pt.minX =  startSeaLevel - targetTopElevation
            } else {
                pt.minX = 0.0
            }
            pt.minY = if (angle > Math.PI/2) angle - Math.PI else angle
        }
    }

    /**
     * Returns sqrt(2 * elevation * height). For example, 6371000 and 2 give about 5048.
     */
    fun computeHorizonDistance(elevation: Double, height: Double): Double {
        return sqrt(elevation * 2 * height)
    }

    /**
     * Scans the profile from the far end back to the observer. A point counts when it passes the
     * maxX test, the elevation-difference test and the optional bearing-elevation test, and its
     * obstruction ratio exceeds positiveFoV. Each unbroken run of such points becomes a LatLngPair
     * with the ratios at its ends. Because the scan runs backwards, start is the farther end of a
     * run.
     */
    private fun collectVisibleRanges(
        line: PathElevationProfile, cameraHeight: Int, negativeFoV: Double,
        positiveFoV: Double, ignoredTopElevation: Double?
    ): List<LatLngPair> {
        val ranges = ArrayList<LatLngPair>()

        val profile = line.pointList
        val basePoint = profile[0]
        val baseElevation = basePoint.elevation!!
        var inRange = false
        var start: LatLng2? = null
        var end: LatLng2? = null
        var startRatio = 0.0
        var endRatio = 0.0

        for (i in profile.size - 1 downTo 0) {
            val pt = profile[i]
            val hasRange = pt.maxX > cameraHeight

            // A negative minimum difference turns the elevation test off.
            val angle1 = if (LookoutSettings.minElevationDifference < 0) true else
                pt.elevation!! - baseElevation > LookoutSettings.minElevationDifference

            val magnetic = DoubleArray(3)
            GeodesicCalculator.inverseWithElevation(
                pt.latLng, pt.elevation!!, basePoint.latLng,
                basePoint.elevation!!, magnetic
            )

            // The third value from inverseWithElevation is compared with ignoredTopElevation.
            val visible =
                hasRange && angle1 && (ignoredTopElevation == null ||  magnetic[2] >= ignoredTopElevation)
            // The ratio is only computed for points that pass the other tests, and negativeFoV is
            // passed as its cameraHeight argument.
            val ratio = if (visible) calculateObstructionRatio(i, profile, negativeFoV) else 0.0
            if (visible && ratio > positiveFoV) {
                if (!inRange) {
                    start = pt.latLng
                    startRatio = ratio
                    inRange = true
                }
                end = pt.latLng
                endRatio = ratio
            } else if (start != null && end != null) {
                ranges.add(LatLngPair(start!!, end!!, startRatio, endRatio))
                inRange = false
                start = null
                end = null
            }
        }

        return ranges
    }

    // Get the visibility ratio of the target point (using i as index) from cached profile
    private fun calculateObstructionRatio(
        i: Int, profile: List<BoundingBox?>, cameraHeight: Double
    ): Double {
        // A missing observer or target gives ratio 0.
        if (profile[0] == null || profile[i] == null) return 0.0

        val startLatLng = profile[0]!!.latLng
        val endLatLng = profile[i]!!.latLng
        val a = centralAngle(startLatLng, endLatLng)
        val R = GeodesicCalculator.radiusAtLatitude(startLatLng.latRadians)
        // B1 is the target's distance from the earth's centre, raised by CameraHeight.getHeight().
        // B2 is the observer's distance, raised by the cameraHeight argument.
        val B1 = R + (profile[i]!!.elevation!! + CameraHeight.getHeight())
        val B2 = profile[0]!!.elevation!! + R + cameraHeight

        val c = lawOfCosinesSide(B1, B2, a)
        // angle1 is the angle at the target between the direction to the centre and the direction
        // to the observer.
        val angle1 = lawOfCosinesAngle(B1, c, B2)

        // maxAngle is the angle that cameraHeight subtends at distance c, and it scales the
        // ratios.
        val maxAngle = atan2(abs(cameraHeight), c)

        var ratio = 1.0
        // Checks every intermediate point between the target and the observer. Index 0 is not
        // checked.
        for (j in i - 1 downTo 1) {
            val tp = profile[j]
            if (cameraHeight <= 0 && tp!!.maxX < LookoutSettings.lookoutSize) {
                // Without camera height, points closer than the lookout size are skipped
                continue
            }

            // b is the central angle from the target back to point j, assuming equal spacing. For
            // example, i = 10 and j = 7 give 0.3a.
            val b = (i - j)* a/i

            // The terrain point reaches the sight line, so the target is hidden
            val sightHeight = lawOfSinesSide(b, B1, angle1) - R
            if (sightHeight - tp!!.elevation!! <= 0) return 0.0

            val c2 = lawOfCosinesSide(B1, R + tp.elevation!!, b)
            val angle3 = lawOfCosinesAngle(B1, c2, R + tp.elevation!!)
            // angle4 is how far the terrain point sits below the sight line, seen from the target.
            // The smallest value, in units of maxAngle, becomes the ratio, which stays at most 1.
            val angle4 = angle1 - angle3
            val r = angle4 / maxAngle
            if (r < ratio) {
                ratio = r
            }
        }
        return ratio
    }

    /**
     * Returns an empty array when computeElevationDeltas gives null, that is, when the first or
     * last point or any point in between is missing. Otherwise both ends are green and interior
     * points are coloured by their delta.
     */
    fun getElevationColors(elevationPoints: List<BoundingBox?>): IntArray {
        val deltas = computeElevationDeltas(
            elevationPoints
        ) ?: return IntArray(0)

        val colors = IntArray(elevationPoints.size)
        colors[0] = Color.argb(255, 0,255, 0)
        colors[elevationPoints.size-1] = Color.argb(255, 0,255, 0)

        for (i in 1 until elevationPoints.size-1) {
            colors[i] = elevationToColor(deltas[i])
        }

        return colors
    }

    /**
     * Draws a line in the earth-centred triangle from the observer's adjusted height to the
     * target, which is raised by sunAngleOffset. For each point it records how far the point lies
     * below that line.
     */
    fun computeElevationDeltas(points: List<BoundingBox?>): DoubleArray? {
        if (points[0] == null) return null
        if (points[points.size-1] == null) return null

        val startLatLng = points[0]!!.latLng
        val endLatLng = points[points.size-1]!!.latLng
        val a = centralAngle(startLatLng, endLatLng)
        val b1 = NearestMarker.adjustElevation(points[0]!!.elevation!!, startLatLng)
        // Uses a fixed mean radius here, not the latitude-based radius used elsewhere in this
        // object.
        val R = 6371000.0
        val B1 = b1 + R
        val B2 = points[points.size-1]!!.elevation!! + PlanSettings.sunAngleOffset + R

        val c = lawOfCosinesSide(B1, B2, a)
        val angle1 = lawOfCosinesAngle(B1, c, B2)

        val deltas = DoubleArray(points.size)

        for (i in 1 until points.size) {
            val pt = points[i] ?: return null

            // The central angle grows in equal parts, so 5 of 10 intervals gives a/2.
            val b = a * i/(points.size-1)

            val B3 = pt.elevation!! + R
            val c2 = lawOfCosinesSide(B1, B3, b)

            // angle2 holds the sight line's height above R at central angle b, despite its name.
            val angle2 = lawOfSinesSide(b, B1, angle1) - R
            val c3 = lawOfCosinesSide(B1, B1, b)
            val angle3 = lawOfCosinesAngle(B1, c2, B3)

            // The clearance is divided by 50, so a clearance of 50 maps to 1.0, the top of the
            // colour scale.
            val delta = (angle2 - pt.elevation!!)/50

            deltas[i] = delta

            pt.minX = angle2 - pt.elevation!!
            // minY is the angle at the observer between the target direction and this point.
            pt.minY = angle1 - angle3
            pt.maxX = c3
        }

        // deltas[0] stays 0, and getElevationColors overrides both ends.
        return deltas
    }

    @JvmStatic
    fun elevationToColor(elevation: Double): Int {
        val clampELevation = max(0.0, min(1.0, elevation))
        val hsv = floatArrayOf(0f, 1f, 1f)
        if (elevation <= 0) {
             hsv[0] = 0f
        } else {
            hsv[0] = 30.toFloat() + (144-30).toFloat() * clampELevation.toFloat()
        }

        return Color.HSVToColor(hsv)
    }
}
