/*
 * Keeps, in one shared object, the light for a place and time: which body lights it, where that
 * body stands, and whether the terrain toward it shades the place. refreshCalculator replaces the
 * shared sun and moon result when AppSettings.isFarFrom says the place or time has moved far
 * enough. updatePosition reads that result to set bearing, altitude and the shadow values, and
 * updateLight then uses those two, so it should follow updatePosition for the same inputs.
 * checkLight calls updateLight, whose profile fetch runs through a callback chain that prepares
 * angles, range and bounds before applyProfile decides lit or shaded. Each stage keeps a snapshot
 * of its inputs and skips work until the place, time, angle offset or priority changes.
 */
package app.ephemeris

import app.camera.BaseShape
import app.camera.DateUtils
import app.camera.GeodesicCalculator
import app.camera.PanoramaCalculator
import app.elevation.ElevationResult
import app.geo.LatLng2
import com.dorvodor.photographertools.common.MainActivity
import com.dorvodor.photographertools.common.elevation.ElevationService
import com.dorvodor.photographertools.common.elevation.LineOfSight
import com.dorvodor.photographertools.common.elevation.PathElevationProfile
import kotlin.math.absoluteValue
import kotlin.math.tan
import quarirel.SunTimesCalculator
import quarirel.SunTimesResult

object LightingState {
    /**
     * The OrShadow kinds are provisional values from updateLight; applyProfile turns them into a
     * lit kind, InSunShadow or InMoonShadow, or into Error when the profile fails.
     */
    enum class LightType {
        Error,
        StarLight,
        InTwilights,
        InSunShadow,
        InMoonShadow,
        SunLight,
        GoldenSunLight,
        MoonLight,
        SunLightOrShadow,
        GoldenSunLightOrShadow,
        MoonLightOrShadow,
        Invisible,
    }

    /**
     * Auto chooses by altitude; Sun and Moon force that body and give Invisible once it is below
     * -3 degrees.
     */
    enum class LightPriority { Auto, Sun, Moon }

    /**
     * Set by updatePosition from PanoramaCalculator.shadowLength(sunAngleOffset, altitude), and 0
     * while bearing or altitude is NaN.
     */
    var azimuth = 0.0
        private set
    /**
     * Holds bearing + 180 passed through normalizeAngle, or 0 while no body is chosen.
     */
    var oppositeAzimuth = 0.0
        private set
    var enabled = false
    /**
     * Holds the chosen body's altitude in degrees, or NaN when none applies; updateLight and
     * applyProfile both read it.
     */
    var altitude = 0.0
        private set
    var bearing = 0.0
        private set
    /**
     * After applyProfile, this is the absolute gap in degrees between the light and the terrain's
     * highest angle; updateLight zeroes it before each new check.
     */
    var offset = 0.0
    var distance = 0.0
    var limit = 0.0
    var label: String? = null
    /**
     * While true, checkLight hands updateLight a callback so the terrain check runs; applyProfile
     * clears it.
     */
    var loading = false
    /**
     * Holds the last profile accepted by applyProfile; it is left as it was when a result is an
     * Error.
     */
    var elevationResult: PathElevationProfile? = null
    @Transient
    private var position: LatLng2? = null
    @Transient
    private var positionTime = 0.0
    @Transient
    var lightTime = 0.0
    @Transient
    private var positionTimestamp: Long? = null
    @Transient
    private var positionPriority: LightPriority? = null
    @Transient
    var lightPriority: LightPriority? = null
    @Transient
    var lightPosition: LatLng2? = null
    @Transient
    var lightTimestamp: Long? = null
    /**
     * 0.0 / 0.0 evaluates to NaN.
     */
    val defaultAngle = 0.0 / 0.0
    var priority: LightPriority = LightPriority.Auto
    var lightType: LightType = LightType.StarLight

    /**
     * The shared sun and moon result is read and replaced under the object's lock.
     */
    @Synchronized
    
    fun getCalculator(): SunTimesResult {
        return calculator
    }

    @Synchronized
    fun setCalculator(calculator: SunTimesResult) {
        LightingState.calculator = calculator
    }

    /**
     * Starts as a default SunTimesResult; its altitudes and azimuths drive updatePosition and
     * updateLight.
     */
    private var calculator = SunTimesResult()

    /**
     * This callback serves the fetch made when LineOfSight covers both ends; it prepares the
     * profile once and makes no second fetch.
     */
    private fun completeElevationResult(
        targetPos: LatLng2, lightPos: LatLng2, callback: (ElevationResult) -> Unit, result: ElevationResult,
    ) {
        // Angles, range and bounds are computed only for a profile whose bottomElevation is still
        // null. A non-profile result reaches the callback as it is.
        if (result is PathElevationProfile && result.bottomElevation == null) {
            val pointList = result.pointList
            if (pointList.isNotEmpty()) {
                // Angles use the altitude left by the latest updatePosition; an empty point list
                // skips preparation but still reaches the callback.
                LineOfSight.updateAngles(pointList, targetPos, lightPos, altitude)
                result.computeElevationRange(true)
                result.computeBounds()
            }
            callback.invoke(result)
        } else {
            callback.invoke(result)
        }
    }

    /**
     * This callback serves the uncovered case: the first profile runs to the reachable-distance
     * point, then a second runs from targetPos along bearing to the capped height-limit distance.
     * For example, a height limit of 2,000,000 gives 2000, capped to 1500. selectNearerResult
     * picks between the two profiles.
     */
    private fun refineElevationResult(
        targetPos: LatLng2, lightPos: LatLng2, callback: (ElevationResult) -> Unit, result: ElevationResult,
    ) {
        if (result is PathElevationProfile) {
            if (result.bottomElevation == null) {
                val pointList = result.pointList
                if (pointList.isNotEmpty()) {
                    LineOfSight.updateAngles(pointList, targetPos, lightPos, altitude)
                    result.computeElevationRange(true)
                    result.computeBounds()
                    // Fetch a second profile along the same bearing, capped at 1500
                    val refined = GeodesicCalculator.refineDestination(
                        targetPos, (AppSettings.getHeightLimit(true) / 1000.0)
                            .coerceAtMost(1500.0), bearing
                    )
                    val refinedLoc = LatLng2.factory.of(refined[0], refined[1])
                    ElevationService.getInstance().fetchProfile(
                        targetPos, refinedLoc, MainActivity.getProfileResolution(),
                        true, callback = { r ->
                            selectNearerResult(
                                targetPos, refinedLoc, result, callback, r as ElevationResult
                            )
                        })
                } else {
                    callback.invoke(result)
                }
            } else {
                callback.invoke(result)
            }
        } else {
            callback.invoke(result)
        }
    }

    /**
     * Keeps maxResult unless the new profile is strictly steeper, so ties keep the first; for
     * example, maxSlope 0.10 against 0.12 picks the new one. A non-profile reply falls back to
     * maxResult, while an already prepared profile passes on without comparison.
     */
    private fun selectNearerResult(
        targetPos: LatLng2,
        lightPos: LatLng2,
        maxResult: PathElevationProfile,
        callback: (ElevationResult) -> Unit,
        result: ElevationResult,
    ) {
        if (result is PathElevationProfile && result.bottomElevation == null) {
            val pointList = result.pointList
            if (pointList.isNotEmpty()) {
                LineOfSight.updateAngles(pointList, targetPos, lightPos, altitude)
                result.computeElevationRange(true)
                result.computeBounds()
            }
            if (maxResult.maxSlope >= result.maxSlope) {
                callback.invoke(maxResult)
            } else {
                callback.invoke(result)
            }
        } else if (result is PathElevationProfile) {
            callback.invoke(result)
        } else {
            callback.invoke(maxResult)
        }
    }

    /**
     * Compares against the location and time the current calculator was built for.
     */
    private fun shouldRecalculate(loc: LatLng2, timestamp: Long): Boolean =
        AppSettings.isFarFrom(loc, calculator.location, timestamp, calculator.time)

    /**
     * Does nothing unless isLightStale is true. With a null callback, only lightType and the
     * zeroed fields change, and the cache is not stamped, so the next call classifies again.
     */
    fun updateLight(
        targetPos: LatLng2, timestamp: Long, priority: LightPriority, callback: ((ElevationResult) -> Unit)?,
    ) {
        if (isLightStale(targetPos, timestamp)) {
            val solarAngle = calculator.sunAltitude
            val lunarAngle = calculator.moonAltitude

            // Pick the light source from the sun and moon altitudes
            lightType = when (priority) {
                // For example, sun -5 gives InTwilights, sun -12 with moon 10 gives
                // MoonLightOrShadow, and sun -3 or 6 exactly gives GoldenSunLightOrShadow.
                LightPriority.Auto -> if (solarAngle < -9.0) {
                    if (lunarAngle < -3.0) LightType.StarLight else LightType.MoonLightOrShadow
                } else if (solarAngle < -3.0) {
                    LightType.InTwilights
                } else if (solarAngle <= 6.0) {
                    LightType.GoldenSunLightOrShadow
                } else {
                    LightType.SunLightOrShadow
                }

                LightPriority.Sun -> if (solarAngle < -3.0) {
                    LightType.Invisible
                } else if (solarAngle <= 6.0) {
                    LightType.GoldenSunLightOrShadow
                } else {
                    LightType.SunLightOrShadow
                }

                LightPriority.Moon -> if (lunarAngle < -3.0) {
                    LightType.Invisible
                } else {
                    LightType.MoonLightOrShadow
                }
            }
            // These are cleared so that values from an earlier check do not stay in place while
            // the new one is pending.
            limit = 0.0
            distance = 0.0
            offset = 0.0

            // A profile is fetched only for a light kind that can cast shade, and only when
            // someone waits for the result.
            if (lightType != LightType.StarLight && lightType != LightType.InTwilights && lightType != LightType.Invisible && callback != null) {
                val baseHeight = BaseShape.heightOf(targetPos)
                val viewAngle = altitude.absoluteValue
                // This is the distance at which the ground height meets the light's angle; for
                // example, height 100 at 45 degrees gives 100. An altitude of 0 gives infinity,
                // which coerceAtMost caps at the height limit.
                val reachableDistance =
                    baseHeight / tan(Math.toRadians(viewAngle))
                val horizon = GeodesicCalculator.refineDestination(
                    targetPos,
                    reachableDistance.coerceAtMost(AppSettings.getHeightLimit(true) / 1000.0),
                    bearing
                )
                val lightPos = LatLng2(horizon[0], horizon[1])
                // When both ends are covered, loading is set and resolution -1 is passed;
                // otherwise the app's profile resolution is used and the result is refined.
                if (LineOfSight.isCovered(targetPos) && LineOfSight.isCovered(lightPos)) {
                    loading = true
                    ElevationService.getInstance().fetchProfile(
                        targetPos,
                        lightPos,
                        -1,
                        loading,
                        callback = { result ->
                            completeElevationResult(targetPos, lightPos, callback, result as ElevationResult)
                        })
                } else {
                    ElevationService.getInstance().fetchProfile(targetPos,
                        lightPos,
                        MainActivity.getProfileResolution(),
                        loading,
                        callback = { result ->
                            refineElevationResult(targetPos, lightPos, callback, result as ElevationResult)
                        })
                }
            } else if (callback != null) {
                // No fetch is needed here, so the cache is stamped and isLightStale stays false
                // until an input changes; entries[ordinal] yields the same value as priority.
                lightPosition = targetPos.copy()
                lightTimestamp = timestamp
                lightTime = AppSettings.sunAngleOffset
                lightPriority = LightPriority.entries[LightingState.priority.ordinal]
                loading = false
            }
        }
    }

    /**
     * Works out the page's light at the place and time: the light source's kind and, once the user
     * asked for the check (loading), whether the terrain toward the light shades the place, from
     * the elevation profile along the light (elevationResult, which the light chart shows); done
     * follows a check's result.
     */
    fun checkLight(place: LatLng2, timestamp: Long, done: () -> Unit) {
        // When loading is false, null is passed, updateLight only classifies, and done is never
        // called.
        updateLight(place, timestamp, priority, if (loading) ({ result: ElevationResult -> applyProfile(place, timestamp, result); done() }) else null)
    }

    /** The profile from the place toward the light: lit while the light stands above the terrain's highest angle (offset degrees apart). */
    private fun applyProfile(place: LatLng2, timestamp: Long, result: ElevationResult) {
        // The cache is stamped before the error test, so a failed result also stops refetching
        // until an input changes.
        loading = false
        lightPosition = place.copy()
        lightTimestamp = timestamp
        lightTime = AppSettings.sunAngleOffset
        lightPriority = LightPriority.entries[priority.ordinal]
        val profile = result as? PathElevationProfile
        if (result.errorResult != null || profile == null || profile.pointList.isEmpty()) {
            label = result.errorResult
            lightType = LightType.Error
            return
        }
        LineOfSight.updateAngles(profile.pointList, place, profile.end, altitude)
        profile.computeElevationRange(true)
        profile.computeBounds()
        elevationResult = profile
        // maxSlope is in radians. For example, altitude 12 with maxSlope 0.1745 (about 10 degrees)
        // gives 2, which is lit; 0.2618 gives -3, which is shade, stored as 3.
        offset = altitude - Math.toDegrees(profile.maxSlope)
        // This reads the provisional kind before lightType is overwritten.
        val moon = lightType == LightType.MoonLightOrShadow
        lightType = when {
            offset < 0 -> if (moon) LightType.InMoonShadow else LightType.InSunShadow
            moon -> LightType.MoonLight
            lightType == LightType.GoldenSunLightOrShadow -> LightType.GoldenSunLight
            else -> LightType.SunLight
        }
        offset = offset.absoluteValue
    }

    /**
     * Nothing happens when either argument is null or the calculator is still near enough.
     */
    fun refreshCalculator(latLng: LatLng2?, timestamp: Long?) {
        if (latLng != null && timestamp != null) {
            if (shouldRecalculate(latLng, timestamp)) {
                calculator = SunTimesCalculator.calculate(latLng, timestamp)
            }
        }
    }

    fun updatePosition(latLng: LatLng2?, timestamp: Long) {
        if (latLng == null) return
        if (isPositionStale(latLng, timestamp)) {
            position = latLng.copy()
            positionTimestamp = timestamp
            positionTime = AppSettings.sunAngleOffset
            positionPriority = LightPriority.entries[priority.ordinal]
            val calc = calculator
            // The sun is used when priority is not Moon and the sun is at -3 or above, or when
            // priority is Sun.
            if (priority != LightPriority.Moon && (calc.sunAltitude >= -3.0 || priority == LightPriority.Sun)) {
                bearing = calc.sunAzimuth
                altitude = calc.sunAltitude
            } else if (priority != LightPriority.Moon && (!(calc.sunAltitude < -9.0) || !(calc.moonAltitude >= -3.0))) {
                bearing = 0.0 / 0.0
                altitude = 0.0/0.0
            } else {
                bearing = calc.moonAzimuth
                altitude = calc.moonAltitude
            }
            // NaN from the middle branch, or from the calculator itself, zeroes both derived
            // values.
            if (bearing.isNaN() || altitude.isNaN()) {
                azimuth = 0.0
                oppositeAzimuth = 0.0
            } else {
                azimuth =
                    PanoramaCalculator.shadowLength(AppSettings.sunAngleOffset, altitude)
                oppositeAzimuth = PanoramaCalculator.normalizeAngle(bearing + 180)
            }
        }
    }

    /**
     * The !! runs only after the null test short-circuits; a move of 10 or more in
     * geodesicDistance's units, a time gap beyond one second, or a changed offset or priority
     * makes the light stale.
     */
    fun isLightStale(
        loc: LatLng2, timestamp: Long,
    ): Boolean = lightPosition == null || GeodesicCalculator.geodesicDistance(
        loc, lightPosition!!
    ) >= 10.0 || !DateUtils.isWithinOneSecond(lightTimestamp, timestamp) || lightTime != AppSettings.sunAngleOffset || lightPriority != priority

    fun isPositionStale(
        loc: LatLng2, timestamp: Long,
    ): Boolean = position == null || GeodesicCalculator.geodesicDistance(
        loc, position!!
    ) >= 10.0 || !DateUtils.isWithinOneSecond(positionTimestamp, timestamp) || positionTime != AppSettings.sunAngleOffset || positionPriority != priority

    /**
     * Clearing position and lightPosition makes both stale checks true on the next call;
     * calculator, label, elevationResult and the stored offsets and priorities stay as they are.
     */
    fun reset() {
        azimuth = 0.0
        oppositeAzimuth = 0.0
        enabled = true
        priority = LightPriority.Auto
        lightType = LightType.StarLight
        altitude = 0.0
        bearing = 0.0
        offset = 0.0
        distance = 0.0
        limit = 0.0
        loading = false
        position = null
        positionTimestamp = null
        lightPosition = null
        lightTimestamp = null
    }
}
