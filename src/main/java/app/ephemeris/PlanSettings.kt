/*
 * Holds the plan screen's shared sky and view-finder state in a companion object, so every caller
 * reads one set of values. refresh is the entry point: given a place, time and zone, it renews
 * sunCalc, the riseSetResult events and twilightTimes only when their own checks ask for it, and
 * it always stamps riseSetResult with the new time. Many properties carry @JvmName getters beside
 * explicit get functions, so Java and Kotlin callers have two spellings for the same value.
 * View-finder flags and levels are read from the default shared preferences on every call, and the
 * star-trail window is taken from riseSetResult's night.
 */
package app.ephemeris

import app.camera.DateUtils
import app.camera.GeodesicCalculator
import app.geo.LatLng2
import quarirel.SunTimesCalculator
import quarirel.SunTimesResult
import quarirel.TwilightTimes
import kotlin.math.acos
import kotlin.math.max

/**
 * The sky of the plan on the main screen: the sun and moon for the camera's place and the scene
 * time, which the ephemeris pages show. Callers name it PlanSettings or AppSettings; Java reaches
 * it through PlanSettings.Companion.
 */
class PlanSettings {
    /**
     * Everything lives in the companion, so the values are process-wide and no instance of the
     * class is needed.
     */
    companion object {
        /** The ephemeris page the main screen shows. */
        var displayMode: EphemerisType = EphemerisType.RiseAndSet
            /**
             * Renames the JVM getter, because the property's generated getDisplayMode() would
             * otherwise clash with the explicit function below. Java then sees both
             * displayModeValue() and getDisplayMode() for the same field.
             */
            @JvmName("displayModeValue") get

        fun getDisplayMode(): EphemerisType = displayMode

        /** The tide page shows the tide sites on the map. */
        var showCompassTape = true

        /** The sun's and the moon's positions shown (the position page's icons), and their day tracks off and on the map. */
        var isSunPositionEnabled = true
        var isMoonPositionEnabled = true
        var showSunMoonTrack = false
        var showSunMoonTrackOnMap = false

        /** A new plan with its ephemeris reset: the first page, no subject height, tide sites shown. */
        fun resetDefaults() {
            // Only the page, the subject height and the tide flag are reset. The other flags,
            // sunCalc and the rise/set events keep their values across plans.
            displayMode = EphemerisType.RiseAndSet
            sunAngleOffset = 0.0
            showCompassTape = true
        }

        /** The sun and moon at the plan's place and time (SunTimesCalculator's result). */
        var sunCalc: SunTimesResult = SunTimesResult()
            /**
             * Renamed for the same reason as displayMode's getter, so the explicit getSunCalc can
             * exist.
             */
            @JvmName("sunCalcValue") get

        fun getSunCalc(): SunTimesResult = sunCalc

        /** The day's rise, set and twilight times; the pages read it as riseSetResult and riseSetCalc. */
        val riseSetResult = RiseSetResult()
            /**
             * A single val that refresh mutates in place, so callers holding a reference see new
             * events without reading the property again.
             */
            @JvmName("riseSetResultValue") get

        fun getRiseSetResult(): RiseSetResult = riseSetResult

        /**
         * An alias with no storage of its own; it always returns the same object as riseSetResult.
         */
        val riseSetCalc: RiseSetResult
            @JvmName("riseSetCalcValue") get() = riseSetResult

        fun getRiseSetCalc(): RiseSetResult = riseSetResult

        /** Sunrise, sunset and the civil dawn and dusk around the plan's time. */
        var twilightTimes = TwilightTimes()

        /**
         * How dark the night of the star and Milky Way pages must be: the sun below 18 (0), 12 (1)
         * or 6 (2) degrees; callers read it as gridDensity and getZoomLevel().
         */
        var gridDensity = 0

        /**
         * Returns gridDensity unchanged, so the two names never diverge.
         */
        fun getZoomLevel(): Int = gridDensity

        /** Whether the sun's and the moon's lines are shown (the rise/set page's toggles). */
        @set:JvmName("showRiseSetFlagValue")
        var showRiseSetFlag = true
        /**
         * Backs getShowTwilight and setShowTwilight; it is private, so those two functions are its
         * only access.
         */
        private var showMoon = true

        fun setShowRiseSetFlag(show: Boolean) {
            showRiseSetFlag = show
        }

        fun getShowTwilight(): Boolean = showMoon

        fun setShowTwilight(show: Boolean) {
            showMoon = show
        }

        /** The focal lengths (mm) whose frames the view finder's guides show beside the lens's own. */
        var favoriteIds = listOf(14.0, 24.0, 35.0, 50.0, 85.0, 135.0, 200.0)

        /** The view finders' time is playing: their play button shows pause. */
        var syncPending = false

        /** The view finder's sky follows the sun (day, twilight, night); off, it stays the night sky. */
        var showMilkyWay = true

        /** The view finder's rainbow settings (pref_circular_rainbow, pref_second_rainbow): the whole circle, the secondary bow. */
        var isCircularRainbow = false
        var isSecondRainbow = false

        /** Whether the result lists show their filter area (the filter menu item toggles it). */
        var showAltitudeGrid = false

        /** Works the sky out again for the place and time (day in the zone timeZoneId) when either has moved. */
        fun refresh(location: LatLng2, time: Long, timeZoneId: String) {
            // sunCalc is replaced with a fresh SunTimesCalculator result when its isNear check
            // returns true for this place and time; otherwise the old object stays.
            if (sunCalc.isNear(location, time)) {
                sunCalc = SunTimesCalculator.calculate(location, time)
            }
            // isStale compares the location by equality and the date in timeZoneId, so moving the
            // time within the same local calendar day keeps the events and skips update.
            if (riseSetResult.isStale(location, time, timeZoneId)) {
                riseSetResult.update(location, time, timeZoneId)
            }
            // Stamped on every call, after the possible update, so getTime(), date() and later
            // isStale checks see the latest time even when the day's events were kept.
            riseSetResult.referenceTime = time
            // twilightTimes follows the same pattern, but it is rebuilt with calculateDayRange,
            // which also takes the zone.
            if (twilightTimes.isNear(location, time)) {
                twilightTimes = SunTimesCalculator.calculateDayRange(location, time, timeZoneId)
            }
        }

        /** The subject's height above the ground in km (the setting "subjectHeight"); callers name it sunAngleOffset. */
        var sunAngleOffset = 0.0
            /**
             * Both accessors are renamed on the JVM so that the explicit getSunAngleOffset and
             * setSunAngleOffset below can exist; all three routes touch one field.
             */
            @JvmName("sunAngleOffsetValue") get
            @JvmName("sunAngleOffsetValue") set

        fun getSunAngleOffset(): Double = sunAngleOffset

        fun setSunAngleOffset(height: Double) {
            sunAngleOffset = height
        }

        /** How far elevation profiles and sight lines reach, in mm as the planner's distances (100 km). */
        var heightLimit = 100000000

        /** [heightLimit] in mm, or in metres when not. */
        fun getHeightLimit(millimetres: Boolean): Int = if (millimetres) heightLimit else heightLimit / 1000

        /**
         * True when a calculation made at location and time no longer serves place at now: no
         * location yet, 10 m or more away, or more than a second apart.
         */
        fun isFarFrom(place: LatLng2, location: LatLng2?, now: Long, time: Long?): Boolean =
            location == null || GeodesicCalculator.geodesicDistance(place, location) >= 10.0 ||
                !DateUtils.isWithinOneSecond(now, time)

        /**
         * Whether the sun is up for a point at altitude metres above (lat, lng) at time: from
         * there the horizon dips by acos(R / (R + altitude)), so a high airplane or rocket is
         * still lit after the sun has set on the ground below it.
         */
        fun isAboveHorizon(lat: Double, lng: Double, altitude: Double, time: Long): Boolean {
            // Mean Earth radius in metres, so altitude must be given in metres too.
            val earthRadius = 6371000.0
            // Negative altitudes are clamped to 0, which gives a dip of 0 and the plain ground
            // test. Example: an altitude of 10000 m gives acos(6371000 / 6381000), about 0.056 rad
            // or 3.2 degrees.
            val dip = Math.toDegrees(acos(earthRadius / (earthRadius + max(0.0, altitude))))
            // The sun counts as up while its altitude is above minus the dip, so at 10000 m the
            // point stays lit until about -3.2 degrees. The position is computed fresh on each
            // call and is not taken from sunCalc.
            return SunTimesCalculator.calculate(LatLng2(lat, lng), time).sunAltitude > -dip
        }

        /** How transparent the dark sky (light pollution) tiles are drawn: setting darkSkyLayerTransparency, "50%" is 0.5. */
        val zoomFactor: Double
            get() = android.preference.PreferenceManager.getDefaultSharedPreferences(com.dorvodor.photographertools.common.VelnoTraApp.appContext)
                .getString("darkSkyLayerTransparency", "50%")!!.removeSuffix("%").toDouble() / 100
    
        // ---- the view finder's sky (StarsSurfaceViewLayer): the view finder settings and the star trails' night ----
        private fun viewFinderSetting(key: String): Boolean =
            android.preference.PreferenceManager.getDefaultSharedPreferences(com.dorvodor.photographertools.common.VelnoTraApp.appContext)
                .getBoolean(key, key != "viewFinderRealisticSky")

        /**
         * Integer levels come straight from the preferences on each call, with the given default,
         * so a settings change shows on the next read.
         */
        private fun viewFinderLevel(key: String, default: Int): Int =
            android.preference.PreferenceManager.getDefaultSharedPreferences(com.dorvodor.photographertools.common.VelnoTraApp.appContext)
                .getInt(key, default)

        /** The sky is painted as a plain sky (only where no camera, picture or terrain shows behind it); off unless set. */
        fun isRealisticSky() = viewFinderSetting("viewFinderRealisticSky")
        /** The plain sky's colour follows the sun (day, twilight, night). */
        fun isSkyColorBySun() = showMilkyWay
        /**
         * Like every flag below, a key that was never stored reads as true. Only
         * viewFinderRealisticSky defaults to false, through the key check in viewFinderSetting.
         */
        fun isShowSun() = viewFinderSetting("viewFinderShowSun")
        fun isShowSunName() = viewFinderSetting("viewFinderShowSunName")
        fun isShowMoon() = viewFinderSetting("viewFinderShowMoon")
        fun isShowMoonName() = viewFinderSetting("viewFinderShowMoonName")
        /** The sun's and the moon's day paths with their hour marks. */
        fun isShowPaths() = viewFinderSetting("viewFinderShowPaths")
        fun isShowPlanetNames() = viewFinderSetting("viewFinderShowPlanetNames")
        fun isShowStarNames() = viewFinderSetting("viewFinderShowStarNames")
        fun isShowStarTrails() = viewFinderSetting("viewFinderShowStarTrails")
        fun isShowConstellationLines() = viewFinderSetting("viewFinderShowConstellationLines")
        fun isShowConstellationNames() = viewFinderSetting("viewFinderShowConstellationNames")
        fun isShowMilkyWay() = viewFinderSetting("viewFinderShowMilkyWay")
        fun isShowMilkyWayCenterName() = viewFinderSetting("viewFinderShowMilkyWayCenterName")
        fun isShowMeteorShowers() = viewFinderSetting("viewFinderShowMeteorShowers")
        fun isShowComets() = viewFinderSetting("viewFinderShowComets")
        /** The asteroids. */
        fun isShowStarObjects() = viewFinderSetting("viewFinderShowAsteroids")
        fun isShowNebulae() = viewFinderSetting("viewFinderShowNebulae")
        fun isShowNebulaNames() = viewFinderSetting("viewFinderShowNebulaNames")
        fun isShowMarkers() = viewFinderSetting("viewFinderShowMarkers")
        fun isShowMarkerNames() = viewFinderSetting("viewFinderShowMarkerNames")
        /** The ground layer draws the terrain's skyline (sight lines); off, a flat horizon. */
        fun isShowHorizonLine() = viewFinderSetting("viewFinderShowHorizonLine")
        /** The ground layer labels no marker (0), the markers set to show their name (1) or all (2). */
        fun getLineWidth() = viewFinderLevel("viewFinderMarkerLabels", 1)

        /** How many of the star catalogue's magnitude batches (1-7) the view finder draws, and its star trails. */
        val starLevel: Int
            get() = viewFinderLevel("viewFinderStarLevel", 4)
        /**
         * The defaults are 4 for stars and 2 for trails when the keys were never stored.
         */
        val trailStarLevel: Int
            get() = viewFinderLevel("viewFinderTrailStarLevel", 2)

        /** The star trails' exposure: a set start and end, else the night (astronomical dusk to dawn) of the plan's day. */
        var customStartTime: Long? = null
        var customEndTime: Long? = null
        /**
         * Comes from riseSetResult.nightStart(), the -18 degree setting time. It is null before
         * the first refresh and where the sun never sinks that low.
         */
        val startTime: Long?
            get() = riseSetResult.nightStart()
        /**
         * nightEnd is the -18 degree rising time of the same calendar day, which normally lies
         * before nightStart, so a day is added when it does. Example: a start of 21:30 and an end
         * of 04:10 on the same date give 04:10 the next day. With no start, the end is compared
         * with itself and kept.
         */
        val endTime: Long?
            get() = riseSetResult.nightEnd()?.let { end -> if (end < (startTime ?: end)) end + 86400000L else end }

        /** The constellation's figure as star pairs (its lines' HIP numbers) for drawing, looked up once. */
        fun setDrawnConstellation(constellation: astro.Constellation) {
            // Returns at once when an outline exists, so the catalogue lookups run only when no
            // outline is present.
            if (constellation.getOutline() != null) return
            val lines = constellation.getLineIndices()
            val outline = ArrayList<astro.CelestialBody>()
            val provider = com.dorvodor.photographertools.common.VelnoTraApp.resourceProvider
            var i = 0
            // Reads the indices two at a time. An odd last entry has no partner and is skipped.
            while (i + 1 < lines.size) {
                val from = app.resources4.CatalogLoader.findStar(provider, lines[i])
                val to = app.resources4.CatalogLoader.findStar(provider, lines[i + 1])
                // A pair is dropped whole when either star is missing from the catalogue, so the
                // outline always holds an even number of bodies, in start and end order.
                if (from != null && to != null) {
                    outline.add(from)
                    outline.add(to)
                }
                i += 2
            }
            constellation.setOutline(outline)
        }
    }
}
