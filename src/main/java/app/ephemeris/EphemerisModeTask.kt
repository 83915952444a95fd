/*
 * Samples a target's altitude and azimuth over a time window, as seen from the shared scene
 * target, and turns the visible samples into line-of-sight entries. doInBackground takes the start
 * and end times from the rocket trajectory (mode 4), the SunPlanner track (mode 5) or the
 * satellite track (any other mode). It then steps forward in fixed intervals and calls
 * computeSample at each instant. Each kept sample becomes a key/value map in the settings' draft
 * list. Past the window end, the visible entries are committed and the settings returned. The
 * singletons it reads must be populated beforehand.
 */
package app.ephemeris

import app.camera.AltAz
import app.geo.Angles
import app.geo.LatLng2
import app.overlay.ShootState
import astro.MapKeys
import com.solriza.photo.StringUtils
import com.dorvodor.photographertools.common.elevation.ElevationService
import com.dorvodor.photographertools.common.elevation.LineOfSight
import o4.GeoLocation
import kotlin.math.abs
import kotlin.math.atan2

class EphemerisModeTask(mView: ProfileView,
                        private val mode: Int) :
        EphemerisTask(mView) {

    /** Compute altitude/azimuth for any celestial mode using planner functions. */
    private fun computeSample(observer: LatLng2, utcMillis: Long, groundElevation: Double): CelestialPosition? {
        // Modes 4 and 5 yield null until both their track and start time are set; any other mode
        // asks SatelliteManager and converts its radian angles to degrees.
        val altAz = when (mode) {
            4 -> {
                if (RocketTrackState.trajectory != null && RocketTrackState.baseTime != null)
                    RoutePlanner.computeAltAzAt(
                            RocketTrackState.trajectory!!, RocketTrackState.baseTime!!, observer, utcMillis, groundElevation)
                else null
            }
            5 -> {
                if (SunPlanner.trackPoints != null && SunPlanner.startTime != null)
                    RoutePlanner.computeAltAzAt(
                            SunPlanner.trackPoints!!, SunPlanner.startTime!!, observer, utcMillis, groundElevation)
                else null
            }
            else -> {
                // Satellite mode
                val latLng = GeoLocation(observer.latitude, observer.longitude, 0.0)
                val sat = SatelliteManager.getSatPositionAt(latLng, utcMillis)
                AltAz(Angles.toDegrees(sat.altitudeRadians), Angles.toDegrees(sat.azimuthRadians))
            }
        }

        if (altAz != null) {
            return CelestialPosition(altAz.altitude, altAz.azimuth, 0.0)
        }

        return null
    }

    override fun doInBackground(vararg args: String): RocketTransitSettings? {
        val scenePos = ShootState.sceneTarget
        // Latitudes beyond ±85 degrees clear the stored snapshot and produce no result.
        if (scenePos == null || kotlin.math.abs(scenePos.latitude) > 85.0) {
            EphemerisAlignment.clearSnapshot()
            return null
        }

        // ── Get start time ──
        val startTime: Long

        when (mode) {
            4 -> {
                startTime = RocketTrackState.baseTime ?: return null
            }
            5 -> {
                startTime = SunPlanner.startTime ?: return null
            }
            else -> {
                val list = SatelliteManager.getTrackPositions()!!
                startTime = list.first().timestamp!!
            }
        }

        EphemerisAlignment.location = scenePos

        // Work continues only when the snapshot is stale and alignment is unsupported; a stale
        // snapshot with alignment support is cleared, and a current snapshot returns null.
        if (EphemerisAlignment.isSnapshotStale(scenePos)) {
            if (EphemerisAlignment.isAlignmentSupported()) {
                EphemerisAlignment.clearSnapshot()
                return null
            }
        } else {
            return null
        }

        // A missing or NaN elevation falls back to 0.0.
        val groundElevation = ElevationService.getInstance().lookupElevation(scenePos, true)?.takeIf { !it.isNaN() } ?: 0.0

        // ── Get end time ──
        val endTime: Long = when (mode) {
            // The last point's bearing value is read as seconds after the start, so 120 gives
            // startTime + 120000 ms.
            4 -> (startTime.toDouble() + RocketTrackState.trajectory!!.last().bearing * 1000).toLong()
            5 -> (startTime.toDouble() + SunPlanner.trackPoints!!.last().bearing * 1000).toLong()
            else -> SatelliteManager.getTrackPositions()!!.last().timestamp!!
        }

        // ── Settings ──
        val settings = RocketTransitSettings().apply {
            target = PhotoPlanCache.selected
            rocketSizeValue = EphemerisAlignment.alignmentPosition
            scale = EphemerisAlignment.alignmentMaxElevation
            timeOffset = AppSettings.sunAngleOffset
            launchTime = startTime
            location = EphemerisAlignment.location!!.copy()
            count = EphemerisAlignment.alignmentTarget
        }

        // Rocket tracks are sampled every second, all other modes every five seconds.
        var interval: Long = 5000
        if (mode == 4) interval = 1000

        // total is the window length in whole seconds and is reported with the step counter.
        val total = abs((endTime - startTime) / 1000).toInt()
        var progress = 1
        var utcTime = startTime

        // The first sample falls one interval after startTime, and a sample exactly at endTime is
        // still processed.
        while (!isCancelled()) {
            utcTime += interval
            // Drafts reach committedList only here, after filtering; cancellation ends the loop
            // and returns null instead.
            if (utcTime > endTime) {
                settings.committedList = EphemerisAlignment.filterVisible(settings.draftList)
                return settings
            }

            publishProgress(total, ++progress)

            // ── Altitude/azimuth calculation ──
            val altAz = computeSample(scenePos, utcTime, groundElevation) ?: continue
            val azimuth = altAz.azimuth
            val altitude = altAz.altitude

            // Samples below 1 degree or above 110 percent of the maximum elevation are skipped, so
            // a maximum of 30 keeps 1 to 33 degrees.
            if (altitude < 1.0 || altitude > EphemerisAlignment.alignmentMaxElevation * 1.1) continue

            // ── Line of sight ──
            val snapPos = EphemerisAlignment.location!!
            val effAltitude = altitude + EphemerisAlignment.alignmentPosition * altAz.declination

            // The line is built along the opposite bearing (azimuth + 180), and samples without a
            // line are dropped.
            val losPoint = LineOfSight.createHorizonLine(snapPos, effAltitude, 180 + azimuth, AppSettings.sunAngleOffset) ?: continue

            val entry = HashMap<String, Any>()
            val keys = MapKeys.KeyNames
            // Entries are numbered from 1 in insertion order.
            entry[keys.indexKey] = StringUtils.formatIntegerValue((settings.draftList.size + 1).toDouble())
            entry[keys.azimuthKey] = azimuth
            // Altitude as seen from the end point of the line of sight
            computeSample(losPoint.end, utcTime, 0.0)?.let {
                entry[keys.elevationKey] = it.altitude
            }
            entry[keys.positionKey] = losPoint.end
            entry[keys.maxDistanceKey] = losPoint.maxDistance
            entry[keys.startTimeKey] = utcTime
            entry[keys.declinationKey] = altAz.declination
            entry[keys.endTimeKey] = utcTime
            val sunAngle = atan2(abs(AppSettings.sunAngleOffset), losPoint.maxDistance)
            // The ratio is capped at 1: offset 10 and maxDistance 1000 give atan2 ≈ 0.01, so
            // bottomElevation 0.005 gives 0.5.
            entry[keys.ratioKey] = Math.min(1.0, losPoint.bottomElevation / sunAngle)

            settings.draftList.add(entry)
        }
        return null
    }
}
