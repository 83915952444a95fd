/*
 * Builds the list of short text labels shown for a plan. Labels are added in a fixed order: names
 * of the nearest markers and places at the locked camera and scene points, then their distance,
 * then sun and moon rise/set labels when those bodies are low and inside the view's bearing arc.
 * After those come one label picked by the plan's ephemeris type and one for the shoot mode.
 * isInAltitudeRange provides the arc test used by the sun, moon and Milky Way checks, and
 * duplicates are removed at the end.
 */
package com.dorvodor.photographertools.common

import app.calendar.CalendarController
import app.camera.GeodesicCalculator
import app.camera.PanoramaCalculator
import app.ephemeris.EphemerisType
import app.ephemeris.LightingState
import app.ephemeris.NearbyLandmarkCache
import app.ephemeris.SatelliteManager
import app.ephemeris.SunPlanner
import app.ephemeris.RocketTrackState
import app.ephemeris.TransitCache
import app.overlay.ShootMode
import app.velnotra.data.PlanRepository
import app.resources4.MeteorShowerCatalog
import com.solriza.photo.StringUtils
import com.solriza.photo.entity.Plan
import quarirel.SunTimesCalculator

object EphemerisLabels {
    /**
     * Returns whether the given angle falls in the arc from the plan's bearing minus half its
     * horizontal angle of view to the bearing plus that half. Panorama mode uses the panorama
     * fields and other modes use the ordinary ones; a centre of 90 with a view of 60 gives bounds
     * 60 and 120. The sun and moon checks pass azimuths here despite the parameter name.
     */
    private fun isInAltitudeRange(plan: Plan, altitude: Double): Boolean {
        return if (plan.toolsMode == ShootMode.Panorama.value) {
            PanoramaCalculator.isAngleInArc(
                altitude,
                PanoramaCalculator.normalizeAngle(plan.panoramaCenterBearing - plan.panoramaHorizontalAngleOfView / 2.0),
                PanoramaCalculator.normalizeAngle(plan.panoramaCenterBearing + plan.panoramaHorizontalAngleOfView / 2.0)
            )
        } else if (plan.toolsMode == ShootMode.Drone.value) {
            // In Drone mode the arc test is skipped and every angle is accepted.
            true
        } else PanoramaCalculator.isAngleInArc(
            altitude,
            PanoramaCalculator.normalizeAngle(plan.centerBearing - plan.horizontalAngleOfView / 2.0),
            PanoramaCalculator.normalizeAngle(plan.centerBearing + plan.horizontalAngleOfView / 2.0)
        )
    }

    fun buildEventLabels(plan: Plan): List<String> {
        val labels = ArrayList<String>()

        // For the camera point the marker name comes first, then the place name unless it repeats
        // a label already added.
        if (plan.isCameraLocked) {
            val coord = plan.getCameraCoordinate()
            val markerName = NearestMarker.findMarker(coord)
            if (markerName?.name != null && markerName.name!!.isNotEmpty()) {
                labels.add(markerName.name!!)
            }

            val placeName = PlanRepository.findLocationNameAt(coord)
            if (placeName != null && !labels.contains(placeName)) {
                labels.add(placeName)
            }
        }

        if (plan.isSceneLocked) {
            val coord = plan.getSceneCoordinate()
            // The scene point uses findNearestMarker, whereas the camera point uses findMarker.
            val markerName = NearestMarker.findNearestMarker(coord)
            if (markerName?.name != null && markerName.name!!.isNotEmpty()) {
                labels.add(markerName.name!!)
            }

            val placeName = PlanRepository.findLocationNameAt(coord)
            if (placeName != null && !labels.contains(placeName)) {
                labels.add(placeName)
            }
        }

        // Both elevations are passed as 0, and result[0] is read as the camera-to-scene distance.
        if (plan.isCameraLocked && plan.isSceneLocked) {
            val result = DoubleArray(2)
            GeodesicCalculator.inverseWithElevation(
                plan.getCameraCoordinate(),
                0.0,
                plan.getSceneCoordinate(),
                0.0,
                result
            )
            // The distance label is added only when result[0] exceeds 10, and the value is scaled
            // by 1000 before formatting, so 12.5 is passed on as 12500.
            if (result[0] > 10) {
                labels.add(
                    StringUtils.formatWithUnits(
                        MainActivity.getUnitNames(),
                        result[0] * 1000
                    ).toString()
                )
            }
        }

        // Unless the plan auto-updates, the calendar is moved to the plan's stored time, which
        // then drives every sun, moon and Milky Way calculation below.
        val calendar = CalendarController.createCalendar()
        if (!plan.isAutoUpdate) {
            plan.currentTime.let {
                calendar.timeInMillis = it
            }
        }

        // Positions are computed at the camera when it is locked, otherwise at the plan's centre
        // coordinate.
        val coord = if (plan.isCameraLocked) plan.getCameraCoordinate() else plan.getCenterCoordinate()
        val sunRsTimes = SunTimesCalculator.calculate(coord, calendar.timeInMillis)
        val context = MainActivity.instance
        val res = context.resources

        // Sun labels appear only when the sun is below 20 degrees and its azimuth lies in the view
        // arc. An azimuth under 180 picks sunrise, otherwise sunset, so azimuth 95 at elevation 5
        // adds the sunrise text and the formatted 5 degrees.
        if (sunRsTimes.sunElevation < 20 && isInAltitudeRange(plan, sunRsTimes.sunAzimuth)) {
            labels.add(res.getString(if (sunRsTimes.sunAzimuth < 180) StringResourceIds.text_sunrise else StringResourceIds.text_sunset))
            labels.add(
                StringUtils.formatDegrees(
                    sunRsTimes.sunElevation
                ).toString()
            )
        }

        // The moon follows the same rule, with its phase name appended as a third label.
        if (sunRsTimes.moonElevation < 20 && isInAltitudeRange(plan, sunRsTimes.moonAzimuth)) {
            labels.add(res.getString(if (sunRsTimes.moonAzimuth < 180) StringResourceIds.text_moonrise else StringResourceIds.text_moonset))
            labels.add(StringUtils.formatDegrees(sunRsTimes.moonElevation).toString())
            labels.add(SolarLunarEventFormatter.getMoonPhaseName(context, sunRsTimes.moonPhase))
        }

        val mode = ShootMode.fromValue(plan.toolsMode)

        val ephemerisType = EphemerisType.findByOrdinal(plan.ephemerisMode)
        val entry = TransitCache.buildEntry(coord, calendar.timeInMillis)
        // The Milky Way label needs entry.lastBearing above 0, the sun below -18 degrees and
        // entry.accuracy inside the view arc. When it is added, every ephemeris-type branch below
        // is skipped.
        if (entry.lastBearing > 0 && sunRsTimes.sunElevation < -18 && isInAltitudeRange(
                plan,
                entry.accuracy
            )
        ) {
            labels.add(res.getString(StringResourceIds.pref_milky_way))
        } else if (ephemerisType == EphemerisType.Stars) {
            if (plan.isShowStartrail) {
                labels.add(res.getString(StringResourceIds.text_star_trails))
            } else {
                // starName must be non-null here or the !! throws; slashes are turned into
                // hyphens.
                labels.add(plan.starName!!.replace("/", "-"))
            }
        } else if (ephemerisType == EphemerisType.MeteorShower) {
            val showerName = plan.meteorShower
            // Adds the first catalog shower whose name matches, or simply the first shower when
            // the plan has none set, and uses s.index as a string resource id. Nothing is added
            // when no shower matches.
            meteorShowers@ for (s in MeteorShowerCatalog.repository.getShowers()) {
                if (showerName == null || s.name == showerName) {
                    labels.add(res.getString(s.index))
                    break@meteorShowers
                }
            }
        } else if (ephemerisType == EphemerisType.Rainbow) {
            // A rainbow needs the priority not to be Moon and either the sun at or above -3
            // degrees or Sun priority. Otherwise a moonbow is added for Moon priority, or when the
            // sun is below -9 and the moon at or above -3, since && binds before ||. With neither
            // priority, sun at -5 and moon at 10, neither label is added.
            if (plan.lightPriority != LightingState.LightPriority.Moon.ordinal
                && (sunRsTimes.sunElevation >= -3 || plan.lightPriority == LightingState.LightPriority.Sun.ordinal)
            ) {
                labels.add(res.getString(StringResourceIds.text_rainbow))
            } else if (sunRsTimes.sunElevation < -9 && sunRsTimes.moonElevation >= -3 ||
                plan.lightPriority == LightingState.LightPriority.Moon.ordinal
            ) {
                labels.add(res.getString(StringResourceIds.text_moonbow))
            }
        } else if (ephemerisType == EphemerisType.CloudDistance) {
            labels.add(res.getString(StringResourceIds.ephemeris_pages_cloud_distance))
        } else if (ephemerisType == EphemerisType.Timelapse) {
            labels.add(res.getString(StringResourceIds.ephemeris_pages_timelapse))
        } else if (ephemerisType == EphemerisType.Sequence) {
            labels.add(res.getString(StringResourceIds.ephemeris_pages_sequence))
        } else if (ephemerisType == EphemerisType.Eclipses) {
            // A solarIndex of -1 selects the lunar eclipse label, and any other value selects
            // solar.
            if (plan.solarIndex != -1) {
                labels.add(res.getString(StringResourceIds.help_topic_ephemeris_solar_eclipse))
            } else {
                labels.add(res.getString(StringResourceIds.help_topic_ephemeris_lunar_eclipse))
            }
        } else if (ephemerisType == EphemerisType.Tide) {
            labels.add(res.getString(StringResourceIds.ephemeris_pages_tide))
        } else if (ephemerisType == EphemerisType.TideSearch) {
            labels.add(res.getString(StringResourceIds.ephemeris_pages_tide_search))
        } else if (ephemerisType == EphemerisType.SatellitePass) {
            // Satellite, rocket and airplane names come from shared singleton state rather than
            // the plan, and are skipped while null.
            if (SatelliteManager.satelliteName != null) {
                labels.add(SatelliteManager.satelliteName!!)
            }
        } else if (ephemerisType == EphemerisType.SatelliteTransit) {
            if (SatelliteManager.satelliteName != null) {
                labels.add(SatelliteManager.satelliteName!!)
            }
            labels.add(res.getString(StringResourceIds.label_transit_type))
        } else if (ephemerisType == EphemerisType.RocketTransit) {
            if (RocketTrackState.sourceName != null) {
                labels.add(RocketTrackState.sourceName!!)
            }
        } else if (ephemerisType == EphemerisType.AirplaneTransit) {
            if (SunPlanner.planeKey != null) {
                labels.add(SunPlanner.planeKey!!)
            }
        } else if (ephemerisType == EphemerisType.Landmark) {
            // Up to three names come from the landmark cache: the selected landmark, the result
            // landmark and the selected camera location, each skipped when null or empty.
            val landmark = NearbyLandmarkCache.selectedLandmark
            if (landmark?.name != null && landmark.name!!.isNotEmpty()) {
                labels.add(landmark.name!!)
            }

            val resultLandmark = NearbyLandmarkCache.resultLandmark
            if (resultLandmark?.name != null && resultLandmark.name!!.isNotEmpty()) {
                labels.add(resultLandmark.name!!)
            }

            val location = NearbyLandmarkCache.selectedCameraLocation
            val locationName = location?.name ?: null
            if (locationName != null && locationName.isNotEmpty()) {
                labels.add(location?.name!!)
            }
        }

        // The shoot-mode label always comes last, and modes other than these three add nothing.
        if (mode === ShootMode.DoF) {
            labels.add(res.getString(StringResourceIds.tools_dof))
        } else if (mode === ShootMode.Panorama) {
            labels.add(res.getString(StringResourceIds.tools_panorama))
        } else if (mode === ShootMode.Drone) {
            labels.add(res.getString(StringResourceIds.label_drone))
        }

        // Marker, place and landmark names can repeat earlier labels, so the list is de-duplicated
        // before it is returned.
        return removeDuplicates(labels)
    }

    /**
     * Keeps the first occurrence of each string in input order, because HashSet.add returns false
     * for a repeat; ["A", "B", "A"] yields ["A", "B"].
     */
    fun removeDuplicates(inputList: List<String>): List<String> {
        val set = HashSet<String>()
        val resultList = ArrayList<String>()

        for (element in inputList) {
            if (set.add(element)) {
                resultList.add(element)
            }
        }

        return resultList
    }
}
