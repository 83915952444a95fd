/*
 * Keeps shared state for planning a sky photo: the selected celestial body, its last computed
 * position, the day's rise and set times with optional anchors, and the exposure rule used for
 * trail length. update is the main entry point. It first recomputes the position through
 * computePosition when isCurrent reports the anchor stale. Then, if enabled, it refreshes the rise
 * and set events when needsUpdate fires and derives timeSpan and spanFactor; otherwise it writes
 * the current trail length to ExposureController.lastEv. reset restores defaults and selects the
 * first catalog star.
 */
package app.ephemeris

import app.camera.DateUtils
import app.camera.ExposureCalculator
import app.camera.PanoramaCalculator
import app.common.Logger
import app.geo.Angles
import app.geo.LatLng2
import com.dorvodor.photographertools.common.MapProviders
import app.overlay.ShootState
import astro.CelestialBody
import astro.Constellation
import astro.Nebula
import astro.EventTimes
import astro.Planet
import com.dorvodor.photographertools.common.VelnoTraApp
import app.resources4.CatalogLoader
import quarirel.SunEventCalculator
import kotlin.math.cos
import kotlin.math.sin

object PhotoPlanCache {
    /**
     * Returns the object itself, for callers that expect an instance accessor.
     */
    val instance: PhotoPlanCache get() = this


    /**
     * Each value selects which PanoramaCalculator formula trailForRule applies to the distance.
     */
    enum class ExposureRule { R600, R500, CoC, NPF }

    var cachedList: List<*>? = null
    /** The rows of the star list (name, icon, type, azimuth, altitude, magnitude). */
    var items: MutableList<MutableMap<String, Any?>>? = null
    /**
     * Chooses update's second branch: true refreshes the rise/set span, false publishes the trail
     * length instead.
     */
    var enabled = true
    var rule: ExposureRule = ExposureRule.R500
    val defaultRule: ExposureRule = ExposureRule.R500

    // 按规则计算星轨长度
    private fun trailForRule(d: Double, r: ExposureRule?): Double {
        // A null rule takes the same path as R500, so trailLengthFor(null) equals
        // trailLengthFor(R500).
        return when (r) {
            ExposureRule.R600 -> PanoramaCalculator.exposureLimit600(d)
            ExposureRule.NPF -> PanoramaCalculator.sweepTime(ExposureCalculator.focalLength, d, ShootState.defaultAperture)
            ExposureRule.CoC -> {
                val vert = PanoramaCalculator.fovForOrientation(d, true)
                // Passes the vertical field of view for d, together with a fixed constant, to
                // resolutionAtDistance.
                PanoramaCalculator.resolutionAtDistance(vert, 4.166666666666667e-06)
            }
            ExposureRule.R500 -> PanoramaCalculator.npf500Limit(d)
            null -> PanoramaCalculator.npf500Limit(d)
        }
    }

    /**
     * These three differ only in where the distance and rule come from: ShootState.planeDistance
     * or an argument, and the stored rule or an argument.
     */
    fun trailLengthFor(r: ExposureRule?): Double = trailForRule(ShootState.planeDistance, r)
    fun currentTrailLength(): Double = trailForRule(ShootState.planeDistance, rule)
    fun trailLength(d: Double): Double = trailForRule(d, rule)

    // 上次计算得到的天体位置
    @Transient
    var altitude: Double = 0.0
    @Transient
    var azimuth: Double = 0.0
    // 上次计算时所选天体的参数
    @Transient
    var starRaDeg: Double = 0.0
    @Transient
    var starDecDeg: Double = 0.0
    @Transient
    var cachedStar: CelestialBody? = null

    var selected: CelestialBody? = null
    @Transient
    var lastLatLng: LatLng2? = null
    @Transient
    var lastTime: Long? = null
    var riseTime: Long? = null
    var setTime: Long? = null
    /**
     * When set, these take the place of riseTime and setTime in the timeSpan computation, until
     * update drops them for being a day or more away.
     */
    var riseAnchor: Long? = null
    var setAnchor: Long? = null
    var timeSpan: Double = 0.0
    var spanFactor: Double = 0.0

    @Transient
    var anchorLatLng: LatLng2? = null
    @Transient
    var anchorTime: Long? = null

    /**
     * Written only when the selected body is a Planet; otherwise it keeps its earlier value.
     */
    @Transient
    var separation: Double? = 0.0

    // true when the cached position must be recalculated
    fun isCurrent(currentLatLng: LatLng2, currentTime: Long): Boolean {
        val anchor = anchorLatLng
        val dist = if (anchor == null) Double.MAX_VALUE else MapProviders.distanceScaled(currentLatLng, anchor)
        // Any anchor 10000 or more away by MapProviders.distanceScaled (mm) counts as stale; with no anchor
        // the distance is Double.MAX_VALUE, so a first call always recomputes.
        if (dist >= 10000.0) return true
        // Needs an exact match, so any change to the millisecond timestamp forces a recompute.
        if (anchorTime == null || anchorTime != currentTime) return true
        // Compares by identity, so selecting a different body object invalidates the cache even if
        // it holds equal data.
        if (cachedStar !== selected) return true
        return false
    }

    fun reset() {
        val stars = CatalogLoader.getAllStars(VelnoTraApp.appContext())
        // Needs the catalog to hold at least one star, because it indexes element 0 directly.
        selected = stars[0]
        enabled = true
        riseTime = null; setTime = null
        riseAnchor = null; setAnchor = null
        timeSpan = 0.0; spanFactor = 0.0; rule = defaultRule
        anchorLatLng = null; anchorTime = null
        lastLatLng = null; lastTime = null
        cachedStar = null
    }

    fun angularDistance(lat1Deg: Double, lng1Deg: Double, lat2Deg: Double, lng2Deg: Double): Double {
        val φ1 = Angles.toRadians(lat1Deg); val λ1 = Angles.toRadians(lng1Deg)
        val φ2 = Angles.toRadians(lat2Deg); val λ2 = Angles.toRadians(lng2Deg)
        // Spherical law of cosines. For example, (0,0) and (0,90) give cosA = 0, which is 90
        // degrees; the coerce keeps rounding just past ±1 from turning acos into NaN.
        val cosA = sin(φ1) * sin(φ2) + cos(φ1) * cos(φ2) * cos(λ1 - λ2)
        return Angles.toDegrees(kotlin.math.acos(cosA.coerceIn(-1.0, 1.0)))
    }

    // Spread of the set and rise values over the given bodies
    private fun computeBounds(latLng: LatLng2, time: Long, elements: List<CelestialBody>): DoubleArray {
        // Maxima start at 0.0 and minima at Double.MAX_VALUE. Both callers check that the list is
        // non-empty first, so real values replace these.
        var maxSet = 0.0; var minSet = Double.MAX_VALUE
        var maxRise = 0.0; var minRise = Double.MAX_VALUE
        for (el in elements) {
            // The calculator is a stateful singleton, so a copy of each element is set on it
            // before each calculate call.
            SunEventCalculator.getInstance().setBody(CelestialBody(el.name, el.brightness, el.altitude))
            val times = SunEventCalculator.getInstance().calculate(latLng.latitude, latLng.longitude, time, EventTimes.flagStandard)
            if (times.setTime > maxSet) maxSet = times.setTime
            if (times.setTime < minSet) minSet = times.setTime
            if (times.riseTime > maxRise) maxRise = times.riseTime
            if (times.riseTime < minRise) minRise = times.riseTime
        }
        // Element 0 comes from the set-time extremes and element 1 from the rise-time extremes;
        // callers average the two.
        return doubleArrayOf(PanoramaCalculator.angularSpan(minSet, maxSet, true), PanoramaCalculator.forwardAngle(minRise, maxRise))
    }

    /**
     * Branches on the runtime type. Only the Planet branch catches exceptions, logging them and
     * returning null. A null target falls through to the last branch, which uses the first catalog
     * star, or returns null when the catalog is empty.
     */
    fun computePosition(targetStar: CelestialBody?, latLng: LatLng2, time: Long, useBounds: Boolean): CelestialPosition? {
        if (targetStar is Planet) {
            try {
                SunEventCalculator.getInstance().setBody(targetStar)
                val times = SunEventCalculator.getInstance().calculate(latLng.latitude, latLng.longitude, time, EventTimes.flagStandard)
                val radius = targetStar.semiDiameter
                return CelestialPosition(times.setTime, times.riseTime, radius, times.twilightBegin)
            } catch (e: Exception) {
                Logger.error("calculateStarPosition", e.stackTraceToString())
                return null
            }
        } else if (targetStar is Constellation) {
            SunEventCalculator.getInstance().setBody(targetStar)
            val times = SunEventCalculator.getInstance().calculate(latLng.latitude, latLng.longitude, time, EventTimes.flagStandard)
            var radius = 0.0
            if (useBounds && !targetStar.getOutline().isNullOrEmpty()) {
                val bounds = computeBounds(latLng, time, targetStar.getOutline()!!.filterIsInstance<CelestialBody>())
                // The radius is the mean of the two bounds, so bounds of 10 and 20 give 15. update
                // passes useBounds = false, so the radius stays 0.0 there.
                radius = (bounds[0] + bounds[1]) / 2
            }
            return CelestialPosition(times.setTime, times.riseTime, radius, times.twilightBegin)
        } else if (targetStar is Nebula) {
            SunEventCalculator.getInstance().setBody(targetStar)
            val times = SunEventCalculator.getInstance().calculate(latLng.latitude, latLng.longitude, time, EventTimes.flagStandard)
            var radius = 0.0
            if (useBounds && targetStar.stars.isNotEmpty()) {
                val bounds = computeBounds(latLng, time, targetStar.stars)
                radius = (bounds[0] + bounds[1]) / 2
            }
            return CelestialPosition(times.setTime, times.riseTime, radius, times.twilightBegin)
        } else {
            val fallbackStar = targetStar ?: CatalogLoader.getAllStars(VelnoTraApp.appContext()).firstOrNull()
            val star = fallbackStar ?: return null
            SunEventCalculator.getInstance().setBody(star)
            val times = SunEventCalculator.getInstance().calculate(latLng.latitude, latLng.longitude, time, EventTimes.flagStandard)
            return CelestialPosition(times.setTime, times.riseTime, 0.0, times.twilightBegin)
        }
    }

    fun needsUpdate(latLng: LatLng2, time: Long): Boolean {
        val last = lastLatLng
        // True with no previous location, after moving 500000 or more by distanceScaled, or when
        // the time is not within one minute of lastTime.
        return last == null || MapProviders.distanceScaled(latLng, last) >= 500000.0 || !DateUtils.isWithinOneMinute(lastTime, time)
    }

    fun update(latLng: LatLng2?, time: Long?) {
        if (latLng == null || time == null) return
        // isCurrent returns true when the cache is stale, so the position is recomputed only in
        // that case.
        if (isCurrent(latLng, time)) {
            val pos = computePosition(selected, latLng, time, useBounds = false)
            if (pos != null) {
                // The anchors below are recorded only when pos is non-null, so a failed
                // computation is retried on the next call.
                altitude = pos.azimuth; azimuth = pos.altitude
                selected?.let { starRaDeg = it.brightness; starDecDeg = it.altitude }
                if (selected is Planet) {
                    separation = angularDistance(altitude, azimuth, AppSettings.sunCalc.sunAltitude, AppSettings.sunCalc.sunAzimuth)
                }
                anchorLatLng = latLng.copy(); anchorTime = time; cachedStar = selected
            }
        }
        if (enabled) {
            if (needsUpdate(latLng, time)) {
                // Recorded before the events are fetched, so a null result still suppresses
                // refetching until the location or minute changes.
                lastTime = time; lastLatLng = latLng.copy()
                val dayEvents = SkyEventCalculator.getQuariRelForDay(latLng, time, AppSettings.gridDensity)
                // Only a result of exactly two events is used, the first as rise and the second as
                // set; any other count clears both.
                riseTime = if (dayEvents != null && dayEvents.size == 2) dayEvents[0].timeMillis else null
                setTime = if (dayEvents != null && dayEvents.size == 2) dayEvents[1].timeMillis else null
                val ra = riseAnchor; val riv = riseTime
                // An anchor 24 hours (86,400,000 ms) or more from the fresh time is discarded, so
                // the new time is used instead.
                if (ra != null && riv != null && Math.abs(ra - riv) >= 24 * 60 * 60 * 1000L) { riseAnchor = null }
                val sa = setAnchor; val stv = setTime
                if (sa != null && stv != null && Math.abs(sa - stv) >= 24 * 60 * 60 * 1000L) { setAnchor = null }
            }
            val rv = riseAnchor ?: riseTime; val sv = setAnchor ?: setTime
            // The span is in milliseconds, set minus rise. For example, a rise at 1,000 and a set
            // at 3,601,000 give 3,600,000.
            if (rv != null && sv != null) { timeSpan = (sv - rv).toDouble(); spanFactor = PanoramaCalculator.degreesPerMinute(timeSpan) }
            else { timeSpan = 0.0; spanFactor = 0.0 }
        } else {
            // Uses the stored rule with ShootState.planeDistance.
            ExposureController.lastEv = currentTrailLength()
        }
    }
}
