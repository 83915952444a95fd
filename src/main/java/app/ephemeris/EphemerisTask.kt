/*
 * Scans one day in 30-second steps for the target chosen in EphemerisAlignment (sun, moon or the
 * selected plan) and records where a horizon line from the scene target lines up with it.
 * AsyncTask drives it: onPreExecute clears the old snapshot and shows progress, doInBackground
 * builds a RocketTransitSettings from one or two time passes, and onPostExecute or onCancelled
 * hand the result to finish. For each sample, findPoint gives the body's position, LineOfSight
 * builds a horizon line on the reverse bearing, and addSampleToMap adds a row to draftList. The
 * task shares state with the EphemerisAlignment, PhotoPlanCache and PlanSettings singletons, which
 * it reads and writes.
 */
package app.ephemeris

import android.os.AsyncTask
import android.util.Log
import android.view.View
import android.widget.ProgressBar
import app.camera.DateUtils
import app.common.DateTimeFormats
import app.geo.LatLng2
import app.overlay.ShootState
import app.calendar.CalendarController
import astro.MapKeys
import com.solriza.photo.StringUtils
import com.dorvodor.photographertools.common.ViewIdConstants
import com.dorvodor.photographertools.common.elevation.LineOfSight
import com.dorvodor.photographertools.common.elevation.PathElevationProfile
import quarirel.EphemerisFactory
import quarirel.SunTimesCalculator
import java.util.HashMap
import kotlin.math.abs
import kotlin.math.atan2
import kotlin.math.min

open class EphemerisTask(private val host: ProfileView) : AsyncTask<String, Int, RocketTransitSettings?>() {

    /**
     * Target 0 reads the sun fields and 1 the moon fields. Target 2 uses the selected plan, and
     * any other value gives null and so no rows.
     */
    private fun findPoint(location: LatLng2, timeMillis: Long): CelestialPosition? {
        return when (EphemerisAlignment.instance.alignmentTarget) {
            0 -> {
                val events = SunTimesCalculator.calculate(location, timeMillis)
                CelestialPosition(events.sunAltitude, events.sunAzimuth, events.sunRadius)
            }
            1 -> {
                val solar = SunTimesCalculator.calculate(location, timeMillis)
                CelestialPosition(solar.moonAltitude, solar.moonAzimuth, solar.moonRadius)
            }
            2 -> {
                val provider = PhotoPlanCache.instance
                provider.computePosition(provider.selected, location, timeMillis, true)
            }
            else -> null
        }
    }

    /**
     * Builds one map row per usable sample and appends it to draftList, so the count key is one
     * past the list size before the add (first row "1", second "2").
     */
    private fun addSampleToMap(
        result: RocketTransitSettings,
        azimuth: Double,
        horizon: PathElevationProfile,
        ymd: Long,
        position: CelestialPosition,
        height: Double
    ) {
        val row = HashMap<String, Any?>()
        val keys = MapKeys.keyNames
        val count = result.draftList.size
        row.put(keys.countKey, StringUtils.formatIntegerValue(count + 1))
        row.put(keys.azimuthKey, azimuth)
        // Looks up the body again from the far end of the horizon line at the same time; if
        // findPoint gives null, the elevation key is left out of the row.
        val mid = findPoint(horizon.end, ymd)
        if (mid != null) {
            row.put(keys.elevationKey, mid.altitude)
        }
        row.put(MapKeys.latLngKey, horizon.end)
        row.put(keys.maxDistanceKey, horizon.maxDistance)
        row.put(keys.timeKey, ymd)
        row.put(keys.declinationKey, position.declination)
        row.put(keys.rawTimeKey, ymd)
        // The ratio compares the line's bottom elevation with the angle the offset spans over
        // maxDistance, capped at 1.0. For example, an offset of 10 over 1000 gives atan2 ≈ 0.01,
        // so a bottom elevation of 0.005 gives 0.5.
        val spread = abs(PlanSettings.sunAngleOffset)
        val baseline = atan2(spread, horizon.maxDistance)
        val ratio = min(1.0, horizon.bottomElevation / baseline)
        row.put(keys.ratioKey, ratio)
        val maxAngle = LineOfSight.calculateMaxAngle(horizon.end, azimuth)
        // The row is flagged hidden only when a max angle exists and height plus declination falls
        // below it; a null max angle counts as visible.
        val visible = if (maxAngle != null && height + position.declination < maxAngle) false else true
        row.put(MapKeys.flagKey(), visible)
        result.draftList.add(row)
    }

    /**
     * Returns null whenever there is nothing to store, including cancellation. On a normal finish,
     * a null result still reaches finish and clears the stored snapshot.
     */
    override fun doInBackground(vararg params: String): RocketTransitSettings? {
        val location = ShootState.instance.sceneTarget
        // Above 85 degrees of latitude, or with no scene target, any old snapshot is dropped and
        // no scan runs.
        if (location == null || abs(location.latitude) > 85) {
            EphemerisAlignment.instance.clearSnapshot()
            return null
        }
        val alignment = EphemerisAlignment.instance
        alignment.location = location
        // The location is stored before the staleness check, so it is updated even when the
        // existing snapshot is kept.
        if (!alignment.isSnapshotStale(location)) return null

        val window = alignment.getTimeWindow()
        if (window.second == true) return null
        val startMillis = window.first!!
        if (alignment.isAlignmentSupported()) {
            alignment.clearSnapshot()
            return null
        }
        // Both moments are fractions of the day. An east value of -1 or a west value of -2 stops
        // the scan, while east -2 and west -1 are widened to the day's start and end.
        var eastMoment = computeTimeFraction(location, startMillis, 0.0, true)
        var westMoment = computeTimeFraction(location, startMillis, 0.0, false)
        if (eastMoment == -1.0) return null
        if (westMoment == -2.0) return null
        if (eastMoment == -2.0) eastMoment = 0.0
        if (westMoment == -1.0) westMoment = 1.0

        var scanCount = 0
        var pass1Start = 0L
        var pass1End = 0L
        var pass2Start: Long? = null
        var pass2End = 0L
        // Example without wrap: east 0.25 and west 0.75 give one pass from start+21,600,000 to
        // start+64,800,000 ms, which is 43,200,000/1000/30 = 1440 samples.
        if (eastMoment < westMoment) {
            pass1Start = (startMillis + 86400000 * eastMoment).toLong()
            pass1End = (startMillis + 86400000 * westMoment).toLong()
            scanCount = (((pass1End - pass1Start) / 1000 / 30)).toInt()
        } else {
            // The window wraps past the day, so scan from the day start and again up to the day end
            val westStart = (startMillis + 86400000 * westMoment).toLong()
            // Example with wrap: east 0.8 and west 0.3 give 864 samples from the day start to
            // westStart plus 576 from eastEnd to the day end, for 1440 in total.
            val eastEnd = (startMillis + 86400000 * eastMoment).toLong()
            val pass1Span = 1000
            scanCount = (((westStart - startMillis) / pass1Span / 30)).toInt() + (((startMillis + 86400000 - eastEnd) / pass1Span / 30)).toInt()
            pass1Start = startMillis
            pass1End = westStart
            pass2Start = eastEnd
            pass2End = startMillis + 86400000
        }

        val result = newResult(startMillis)
        // Step starts at 1 and is incremented before each publish, so the bar first shows 2. The
        // loops are inclusive of the end, so the step can go a little past scanCount.
        var step = 1
        var scanMillis = pass1Start
        do {
            if (isCancelled) return null
            step += 1
            publishProgress(scanCount, step)
            val position = findPoint(location, scanMillis)
            // Samples are kept from 3 degrees below the horizon up to 1.1 times the configured max
            // elevation; the second pass uses 1.5 instead.
            if (position != null && position.altitude >= -3.0 && position.altitude <= EphemerisAlignment.instance.alignmentMaxElevation * 1.1) {
                val alignment2 = EphemerisAlignment.instance
                // The line is cast on the bearing opposite the body's azimuth, at the body's
                // altitude raised by alignmentPosition times its declination.
                val horizon = LineOfSight.createHorizonLine(
                    alignment2.location!!,
                    position.altitude + alignment2.alignmentPosition * position.declination,
                    180 + position.azimuth,
                    PlanSettings.sunAngleOffset
                )
                if (horizon != null) {
                    addSampleToMap(result, position.azimuth, horizon, scanMillis, position, position.altitude)
                }
            }
            val formats = DateTimeFormats
            val zone = CalendarController.timeZone
            // Logging needs a context, so it is skipped once the host view is gone; the scan
            // itself goes on.
            val context = host.getView()?.context
            if (context != null) {
                val scanText = formats.formatDateAndTime(context, scanMillis, zone)
                val endText = formats.formatDateAndTime(context, pass1End, CalendarController.timeZone)
                Log.i("Alignment", "1 " + scanText + " " + step + " -> " + endText)
            }
            scanMillis += 30000L
        } while (scanMillis <= pass1End)

        // Without a wrapped window, only the first pass runs, and the visible rows are filtered
        // into committedList from draftList.
        if (pass2Start == null) {
            result.committedList = EphemerisAlignment.filterVisible(result.draftList)
            return result
        }
        scanMillis = pass2Start!!
        do {
            if (isCancelled) return null
            step += 1
            publishProgress(scanCount, step)
            val position = findPoint(location, scanMillis)
            if (position != null && position.altitude >= -3.0 && position.altitude <= EphemerisAlignment.instance.alignmentMaxElevation * 1.5) {
                val alignment2 = EphemerisAlignment.instance
                val horizon = LineOfSight.createHorizonLine(
                    alignment2.location!!,
                    position.altitude + alignment2.alignmentPosition * position.declination,
                    180 + position.azimuth,
                    PlanSettings.sunAngleOffset
                )
                if (horizon != null) {
                    addSampleToMap(result, position.azimuth, horizon, scanMillis, position, position.altitude)
                }
            }
            val formats = DateTimeFormats
            val context = host.getView()?.context
            if (context != null) {
                val scanText = formats.formatDateAndTime(context, scanMillis, CalendarController.timeZone)
                val endText = formats.formatDateAndTime(context, pass2End, CalendarController.timeZone)
                Log.i("Alignment", "2 " + scanText + " " + step + " -> " + endText)
            }
            scanMillis += 30000L
        } while (scanMillis <= pass2End)

        result.committedList = EphemerisAlignment.filterVisible(result.draftList)
        return result
    }

    /**
     * Captures the alignment settings, the selected plan and a copy() of the location when the
     * scan starts, so the result records the inputs it was computed with.
     */
    private fun newResult(center: Long): RocketTransitSettings {
        val result = RocketTransitSettings()
        result.target = PhotoPlanCache.instance.selected
        val alignment = EphemerisAlignment.instance
        result.rocketSizeValue = alignment.alignmentPosition
        result.scale = alignment.alignmentMaxElevation
        result.timeOffset = PlanSettings.sunAngleOffset
        result.launchTime = center
        result.location = alignment.location!!.copy()
        result.count = alignment.alignmentTarget
        return result
    }

    /**
     * The day start is taken in the calendar's time zone. Target 1 uses the solar ephemeris,
     * target 2 the lunar one pointed at the selected plan, and any other value the default one.
     */
    private fun computeTimeFraction(location: LatLng2, base: Long, lowerBound: Double, firstHalf: Boolean): Double {
        val timeZone = CalendarController.timeZoneID
        val snappedTime = DateUtils.toDay(base, timeZone)
        val target = EphemerisAlignment.instance.alignmentTarget
        when (target) {
            1 -> {
                val solar = EphemerisFactory.solarEphemeris()
                return solar.computeAltitude(location.latitude, location.longitude, snappedTime, firstHalf, lowerBound)
            }
            2 -> {
                EphemerisFactory.lunarEphemeris().setTarget(PhotoPlanCache.instance.selected)
                val lunar = EphemerisFactory.lunarEphemeris()
                return lunar.computeAltitude(location.latitude, location.longitude, snappedTime, firstHalf, lowerBound)
            }
            else -> {
                val default = EphemerisFactory.defaultEphemeris()
                return default.computeAltitude(location.latitude, location.longitude, snappedTime, firstHalf, lowerBound)
            }
        }
    }

    /**
     * Hides the progress view and stores the result as the snapshot, even when it is null. It then
     * cancels and clears any task registered on EphemerisAlignment and refreshes the host.
     */
    private fun finish(finished: RocketTransitSettings?, apply: Boolean) {
        host.getView()!!.findViewById<View>(ViewIdConstants.progress_view).visibility = View.GONE
        val alignment = EphemerisAlignment.instance
        alignment.snapshot = finished
        alignment.lastAlignment = -1
        if (alignment.task != null) {
            val task = alignment.task!!
            task.cancel(true)
            alignment.task = null
        }
        // The disclaimer is shown only after a normal finish that produced at least one row.
        if (apply && finished != null && finished.draftList.isNotEmpty()) {
            host.showDisclaimerIfNeeded()
        }
        host.refreshView()
    }

    override fun onPreExecute() {
        super.onPreExecute()
        EphemerisAlignment.instance.clearSnapshot()
        host.refreshView()
        host.getView()!!.findViewById<View>(ViewIdConstants.progress_view).visibility = View.VISIBLE
        host.getView()!!.findViewById<ProgressBar>(ViewIdConstants.progress)?.progress = 0
        // The cancel button calls cancel(true), which leads to onCancelled and not onPostExecute.
        host.getView()!!.findViewById<View>(ViewIdConstants.cancel).setOnClickListener { cancel(true) }
        host.getView()!!.findViewById<View>(ViewIdConstants.search).visibility = View.GONE
    }

    override fun onPostExecute(finished: RocketTransitSettings?) {
        super.onPostExecute(finished)
        finish(finished, true)
    }

    override fun onProgressUpdate(vararg progress: Int?) {
        super.onProgressUpdate(*progress)
        val bar = host.getView()!!.findViewById<ProgressBar>(ViewIdConstants.progress)
        if (bar != null) {
            // Index 0 carries scanCount and index 1 the current step, matching the publishProgress
            // calls in doInBackground.
            bar.max = progress[0]!!
            bar.progress = progress[1]!!
        }
    }

    override fun onCancelled(finished: RocketTransitSettings?) {
        super.onCancelled(finished)
        // Passing false stops the disclaimer from showing for a cancelled scan.
        finish(finished, false)
    }

}
