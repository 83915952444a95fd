/*
 * Saves Plan entities into ObjectBox. The constants cache each property's id from PlanEntityInfo,
 * and put turns the entity into one long run of collect calls. The first call, flagged FIRST,
 * opens the put; every middle call passes flags 0 and key 0 to add more values; the last passes
 * the entity id with COMPLETE and returns the stored id, which is set back on the entity. Strings
 * come first, four per collect400000 call, then longs, ints and doubles in the fixed slot layouts
 * of collect313311 and collect002033. Booleans are written as 1 or 0.
 */
package com.solriza.photo.entity;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.internal.CursorFactory;

/**
 * Cursor class for "Plan".
 */
public final class PlanCursor extends Cursor<Plan> {

    /** Opens a BoxStore-managed Cursor. */
    static final class Factory implements CursorFactory<Plan> {

        /**
         * The store calls this to build a PlanCursor for a transaction; each cursor is bound to
         * that transaction and its cursor handle.
         */
        @Override
        public Cursor createCursor(Transaction tx, long cursorHandle, BoxStore boxStore) {
            return new PlanCursor(tx, cursorHandle, boxStore);
        }
    }

    /**
     * getId delegates to this getter, so the cursor and PlanEntityInfo read the id through the
     * same accessor.
     */
    private static final PlanEntityInfo.PlanIdGetter ID_GETTER =
            PlanEntityInfo.idGetter;

    /**
     * Every id below is read once when the class loads and is passed in put directly before the
     * value of its own property; pairing an id with another property's getter of the same slot
     * type would store the value under the other property.
     */
    private static final int SID_ID = PlanEntityInfo.sidProperty.id;
    private static final int DISPLAY_TITLE_ID = PlanEntityInfo.displayTitleProperty.id;
    /**
     * The center, camera and scene lat and lng values, with and without the W suffix, all go
     * through double slots, spread over several calls.
     */
    private static final int CENTER_LAT_ID = PlanEntityInfo.centerLatProperty.id;
    private static final int CENTER_LNG_ID = PlanEntityInfo.centerLngProperty.id;
    private static final int CENTER_LAT_W_ID = PlanEntityInfo.centerLatWProperty.id;
    private static final int CENTER_LNG_W_ID = PlanEntityInfo.centerLngWProperty.id;
    /**
     * bearing, tilt and zoom are the three doubles of one collect002033 call, next to the
     * timelapse start and end times in its long slots.
     */
    private static final int BEARING_ID = PlanEntityInfo.bearingProperty.id;
    private static final int TILT_ID = PlanEntityInfo.tiltProperty.id;
    private static final int ZOOM_ID = PlanEntityInfo.zoomProperty.id;
    /**
     * toolsMode, iso and dofDisplay are written through the int slots of one collect313311 call,
     * while aperture and both shutter speeds use double slots.
     */
    private static final int TOOLS_MODE_ID = PlanEntityInfo.toolsModeProperty.id;
    private static final int APERTURE_ID = PlanEntityInfo.apertureProperty.id;
    private static final int SHUTTER_SPEED_ID = PlanEntityInfo.shutterSpeedProperty.id;
    private static final int SHUTTER_SPEED_BEFORE_ID = PlanEntityInfo.shutterSpeedBeforeProperty.id;
    private static final int ISO_ID = PlanEntityInfo.isoProperty.id;
    /**
     * cameraOrientation is a boolean written as 1 or 0 in an int slot.
     */
    private static final int CAMERA_ORIENTATION_ID = PlanEntityInfo.cameraOrientationProperty.id;

    /**
     * centerBearing, centerElevation and horizontalAngleOfView are written as doubles, with
     * updatedAt and parentId in the long slots of the same call.
     */
    private static final int CENTER_BEARING_ID = PlanEntityInfo.centerBearingProperty.id;
    private static final int CENTER_ELEVATION_ID = PlanEntityInfo.centerElevationProperty.id;
    private static final int HORIZONTAL_ANGLE_OF_VIEW_ID = PlanEntityInfo.horizontalAngleOfViewProperty.id;

    private static final int FOCUS_DISTANCE_ID = PlanEntityInfo.focusDistanceProperty.id;
    private static final int DOF_DISPLAY_ID = PlanEntityInfo.dofDisplayProperty.id;

    /**
     * The two panorama values and focusDistance make up the three doubles of one call.
     */
    private static final int PANORAMA_CENTER_BEARING_ID = PlanEntityInfo.panoramaCenterBearingProperty.id;
    private static final int PANORAMA_HORIZONTAL_ANGLE_OF_VIEW_ID = PlanEntityInfo.panoramaHorizontalAngleOfViewProperty.id;

    /**
     * droneType travels in a long slot, paired with ephemerisMode in the same call.
     */
    private static final int DRONE_TYPE_ID = PlanEntityInfo.droneTypeProperty.id;

    private static final int CAMERA_LAT_ID = PlanEntityInfo.cameraLatProperty.id;
    private static final int CAMERA_LNG_ID = PlanEntityInfo.cameraLngProperty.id;
    private static final int CAMERA_LAT_W_ID = PlanEntityInfo.cameraLatWProperty.id;
    private static final int CAMERA_LNG_W_ID = PlanEntityInfo.cameraLngWProperty.id;
    private static final int SCENE_LAT_ID = PlanEntityInfo.sceneLatProperty.id;
    private static final int SCENE_LNG_ID = PlanEntityInfo.sceneLngProperty.id;
    private static final int SCENE_LAT_W_ID = PlanEntityInfo.sceneLatWProperty.id;
    private static final int SCENE_LNG_W_ID = PlanEntityInfo.sceneLngWProperty.id;
    private static final int SCENE_PICTURE_PATH_ID = PlanEntityInfo.scenePicturePathProperty.id;

    /**
     * The two locked flags become 1 or 0 in int slots; cameraHeight and sceneHeight are written as
     * doubles in separate calls.
     */
    private static final int CAMERA_LOCKED_ID = PlanEntityInfo.cameraLockedProperty.id;
    private static final int SCENE_LOCKED_ID = PlanEntityInfo.sceneLockedProperty.id;
    private static final int CAMERA_HEIGHT_ID = PlanEntityInfo.cameraHeightProperty.id;
    private static final int SCENE_HEIGHT_ID = PlanEntityInfo.sceneHeightProperty.id;

    /**
     * timezoneID is one of the strings sent in the opening call; timeZoneOffset and currentTime
     * use long slots, and autoUpdate is written as 1 or 0 in a long slot.
     */
    private static final int EPHEMERIS_MODE_ID = PlanEntityInfo.ephemerisModeProperty.id;
    private static final int AUTO_UPDATE_ID = PlanEntityInfo.autoUpdateProperty.id;
    private static final int CURRENT_TIME_ID = PlanEntityInfo.currentTimeProperty.id;
    private static final int TIMEZONE_ID_ID = PlanEntityInfo.timezoneIDProperty.id;
    private static final int TIME_ZONE_OFFSET_ID = PlanEntityInfo.timeZoneOffsetProperty.id;

    private static final int SLIDER_MODE_ID = PlanEntityInfo.sliderModeProperty.id;
    private static final int FINDER_MODE_ID = PlanEntityInfo.finderModeProperty.id;
    /**
     * finderStartDate and finderEndDate fill long slots next to currentTime; finderMode gets a
     * long slot in a later call.
     */
    private static final int FINDER_START_DATE_ID = PlanEntityInfo.finderStartDateProperty.id;
    private static final int FINDER_END_DATE_ID = PlanEntityInfo.finderEndDateProperty.id;

    private static final int FINDER_ELEVATION_ID = PlanEntityInfo.finderElevationProperty.id;
    private static final int FINDER_ELEVATION_ERROR_ID = PlanEntityInfo.finderElevationErrorProperty.id;
    private static final int FINDER_AZIMUTH_ID = PlanEntityInfo.finderAzimuthProperty.id;
    private static final int FINDER_AZIMUTH_ERROR_ID = PlanEntityInfo.finderAzimuthErrorProperty.id;

    /**
     * starName is a string of the second string call; the start and end times go through long
     * slots, and showStartrail is written as 1 or 0.
     */
    private static final int STAR_NAME_ID = PlanEntityInfo.starNameProperty.id;
    private static final int STARTRAIL_START_TIME_ID = PlanEntityInfo.startrailStartTimeProperty.id;
    private static final int STARTRAIL_END_TIME_ID = PlanEntityInfo.startrailEndTimeProperty.id;
    private static final int SHOW_STARTRAIL_ID = PlanEntityInfo.showStartrailProperty.id;
    private static final int AVOID_STAR_TRAIL_RULE_ID = PlanEntityInfo.avoidStarTrailRuleProperty.id;

    /**
     * Of the timelapse values, only the start and end times use long slots; all the rest are
     * written into double slots.
     */
    private static final int TIMELAPSE_DURATION_ID = PlanEntityInfo.timelapseDurationProperty.id;
    private static final int TIMELAPSE_INTERVAL_ID = PlanEntityInfo.timelapseIntervalProperty.id;
    private static final int TIMELAPSE_CLIP_LENGTH_ID = PlanEntityInfo.timelapseClipLengthProperty.id;
    private static final int TIMELAPSE_FRAME_RATE_ID = PlanEntityInfo.timelapseFrameRateProperty.id;
    private static final int TIMELAPSE_NUMBER_OF_SHOTS_ID = PlanEntityInfo.timelapseNumberOfShotsProperty.id;
    private static final int TIMELAPSE_SIZE_PER_SHOT_ID = PlanEntityInfo.timelapseSizePerShotProperty.id;
    private static final int TIMELAPSE_START_TIME_ID = PlanEntityInfo.timelapseStartTimeProperty.id;
    private static final int TIMELAPSE_END_TIME_ID = PlanEntityInfo.timelapseEndTimeProperty.id;

    private static final int TIMELAPSE_START_AZIMUTH_ID = PlanEntityInfo.timelapseStartAzimuthProperty.id;
    private static final int TIMELAPSE_END_AZIMUTH_ID = PlanEntityInfo.timelapseEndAzimuthProperty.id;
    private static final int TIMELAPSE_START_ELEVATION_ID = PlanEntityInfo.timelapseStartElevationProperty.id;
    private static final int TIMELAPSE_END_ELEVATION_ID = PlanEntityInfo.timelapseEndElevationProperty.id;

    private static final int TIMELAPSE_START_FOCAL_LENGTH_ID = PlanEntityInfo.timelapseStartFocalLengthProperty.id;
    private static final int TIMELAPSE_END_FOCAL_LENGTH_ID = PlanEntityInfo.timelapseEndFocalLengthProperty.id;

    /**
     * sequenceInterval is a double; sequenceObject and sequenceTime are longs.
     */
    private static final int SEQUENCE_INTERVAL_ID = PlanEntityInfo.sequenceIntervalProperty.id;
    private static final int SEQUENCE_OBJECT_ID = PlanEntityInfo.sequenceObjectProperty.id;
    private static final int SEQUENCE_TIME_ID = PlanEntityInfo.sequenceTimeProperty.id;

    /**
     * exposureValue, exposureCompensation and exposureFilter2 use double slots. The mode,
     * adjusting, filter, cloud and subject values use long slots, and the two exposure flags go in
     * long slots as 1 or 0.
     */
    private static final int EXPOSURE_MODE_ID = PlanEntityInfo.exposureModeProperty.id;
    private static final int EXPOSURE_ADJUSTING_ID = PlanEntityInfo.exposureAdjustingProperty.id;
    private static final int EXPOSURE_VALUE_ID = PlanEntityInfo.exposureValueProperty.id;
    private static final int EXPOSURE_COMPENSATION_ID = PlanEntityInfo.exposureCompensationProperty.id;
    private static final int EXPOSURE_FILTER_ID = PlanEntityInfo.exposureFilterProperty.id;
    private static final int EXPOSURE_FILTER2_ID = PlanEntityInfo.exposureFilter2Property.id;
    private static final int EXPOSURE_FILTER_ENABLED_ID = PlanEntityInfo.exposureFilterEnabledProperty.id;
    private static final int EXPOSURE_CLOUD_ID = PlanEntityInfo.exposureCloudProperty.id;
    private static final int EXPOSURE_SUBJECT_ID = PlanEntityInfo.exposureSubjectProperty.id;
    private static final int EXPOSURE_SHOW_EQUIVALENT_EXPOSURE_ID = PlanEntityInfo.exposureShowEquivalentExposureProperty.id;

    /**
     * darkSkyLayer is a string, while darkSkyUnit and lightPriority use long slots; showShadow
     * becomes 1 or 0 in a long slot.
     */
    private static final int DARK_SKY_UNIT_ID = PlanEntityInfo.darkSkyUnitProperty.id;
    private static final int DARK_SKY_LAYER_ID = PlanEntityInfo.darkSkyLayerProperty.id;
    private static final int LIGHT_PRIORITY_ID = PlanEntityInfo.lightPriorityProperty.id;
    private static final int SHOW_SHADOW_ID = PlanEntityInfo.showShadowProperty.id;

    /**
     * meteorShower and siteName are strings written in the second string call; tideHeight is a
     * double and showTideSites an int of 1 or 0.
     */
    private static final int METEOR_SHOWER_ID = PlanEntityInfo.meteorShowerProperty.id;

    private static final int SHOW_TIDE_SITES_ID = PlanEntityInfo.showTideSitesProperty.id;
    private static final int SITE_NAME_ID = PlanEntityInfo.siteNameProperty.id;
    private static final int TIDE_HEIGHT_ID = PlanEntityInfo.tideHeightProperty.id;

    /**
     * Both indexes go through long slots in the same call.
     */
    private static final int SOLAR_INDEX_ID = PlanEntityInfo.solarIndexProperty.id;
    private static final int LUNAR_INDEX_ID = PlanEntityInfo.lunarIndexProperty.id;

    /**
     * yearPeriod and eclipseType use long slots; moreYear is written as 1 or 0 in an int slot.
     */
    private static final int YEAR_PERIOD_ID = PlanEntityInfo.yearPeriodProperty.id;
    private static final int ECLIPSE_TYPE_ID = PlanEntityInfo.eclipseTypeProperty.id;
    private static final int MORE_YEAR_ID = PlanEntityInfo.moreYearProperty.id;

    /**
     * All three cloud heights are doubles spread over separate calls, while cloudsCover uses a
     * long slot.
     */
    private static final int LOW_CLOUDS_HEIGHT_ID = PlanEntityInfo.lowCloudsHeightProperty.id;
    private static final int MEDIUM_CLOUDS_HEIGHT_ID = PlanEntityInfo.mediumCloudsHeightProperty.id;
    private static final int HIGH_CLOUDS_HEIGHT_ID = PlanEntityInfo.highCloudsHeightProperty.id;
    private static final int CLOUDS_COVER_ID = PlanEntityInfo.cloudsCoverProperty.id;

    /**
     * alignmentTarget is a long; alignmentPosition and alignmentMaxElevation are doubles.
     */
    private static final int ALIGNMENT_TARGET_ID = PlanEntityInfo.alignmentTargetProperty.id;
    private static final int ALIGNMENT_POSITION_ID = PlanEntityInfo.alignmentPositionProperty.id;
    private static final int ALIGNMENT_MAX_ELEVATION_ID = PlanEntityInfo.alignmentMaxElevationProperty.id;

    /**
     * filterVisibility, lookoutMinElevationDifference and lookoutMode use long slots; the min and
     * max distance and the size use int slots; both azimuth limits use double slots.
     */
    private static final int FILTER_VISIBILITY_ID = PlanEntityInfo.filterVisibilityProperty.id;
    private static final int LOOKOUT_MIN_DISTANCE_ID = PlanEntityInfo.lookoutMinDistanceProperty.id;
    private static final int LOOKOUT_MAX_DISTANCE_ID = PlanEntityInfo.lookoutMaxDistanceProperty.id;
    private static final int LOOKOUT_SIZE_ID = PlanEntityInfo.lookoutSizeProperty.id;
    private static final int LOOKOUT_MIN_ELEVATION_DIFFERENCE_ID = PlanEntityInfo.lookoutMinElevationDifferenceProperty.id;
    private static final int LOOKOUT_MIN_AZIMUTH_ID = PlanEntityInfo.lookoutMinAzimuthProperty.id;
    private static final int LOOKOUT_MAX_AZIMUTH_ID = PlanEntityInfo.lookoutMaxAzimuthProperty.id;
    private static final int LOOKOUT_MODE_ID = PlanEntityInfo.lookoutModeProperty.id;

    /**
     * Both hotspot values and peakElevation use long slots, while peakIsolation and peakProminence
     * use int slots of the same call.
     */
    private static final int HOTSPOT_TYPE_ID = PlanEntityInfo.hotspotTypeProperty.id;
    private static final int HOTSPOT_SUBJECT_ID = PlanEntityInfo.hotspotSubjectProperty.id;

    private static final int PEAK_ELEVATION_ID = PlanEntityInfo.peakElevationProperty.id;
    private static final int PEAK_ISOLATION_ID = PlanEntityInfo.peakIsolationProperty.id;
    private static final int PEAK_PROMINENCE_ID = PlanEntityInfo.peakProminenceProperty.id;

    /**
     * satName and satTLE are strings of the third string call.
     */
    private static final int SAT_NAME_ID = PlanEntityInfo.satNameProperty.id;
    private static final int SAT_TLE_ID = PlanEntityInfo.satTLEProperty.id;

    private static final int NEXT_DAYS_ID = PlanEntityInfo.nextDaysProperty.id;

    private static final int TRANSIT_TARGET_ID = PlanEntityInfo.transitTargetProperty.id;
    private static final int TRANSIT_DISTANCE_ID = PlanEntityInfo.transitDistanceProperty.id;

    /**
     * filterWeekdays, filterMoonPhases, filterSunMoonPhases, filterCelestial, filterAzimuth,
     * filterAltitude and filterVisible use long slots; filterMoonPositions, filterMoonMwcGaps and
     * filterHours use int slots.
     */
    private static final int FILTER_WEEKDAYS_ID = PlanEntityInfo.filterWeekdaysProperty.id;
    private static final int FILTER_MOON_PHASES_ID = PlanEntityInfo.filterMoonPhasesProperty.id;
    private static final int FILTER_SUN_MOON_PHASES_ID = PlanEntityInfo.filterSunMoonPhasesProperty.id;
    private static final int FILTER_MOON_POSITIONS_ID = PlanEntityInfo.filterMoonPositionsProperty.id;
    private static final int FILTER_MOON_MWC_GAPS_ID = PlanEntityInfo.filterMoonMwcGapsProperty.id;
    private static final int FILTER_HOURS_ID = PlanEntityInfo.filterHoursProperty.id;
    private static final int FILTER_CELESTIAL_ID = PlanEntityInfo.filterCelestialProperty.id;
    private static final int FILTER_AZIMUTH_ID = PlanEntityInfo.filterAzimuthProperty.id;
    private static final int FILTER_ALTITUDE_ID = PlanEntityInfo.filterAltitudeProperty.id;
    private static final int FILTER_VISIBLE_ID = PlanEntityInfo.filterVisibleProperty.id;

    /**
     * All four length and radius values are doubles; rocketLength is the single value of the
     * completing call.
     */
    private static final int AIRPLANE_LENGTH_ID = PlanEntityInfo.airplaneLengthProperty.id;
    private static final int TRACK_RADIUS_ID = PlanEntityInfo.trackRadiusProperty.id;
    private static final int ALERT_RADIUS_ID = PlanEntityInfo.alertRadiusProperty.id;
    private static final int ROCKET_LENGTH_ID = PlanEntityInfo.rocketLengthProperty.id;

    /**
     * tags and desc are strings of the third string call, and parentSid is written alone in the
     * first collect313311. createdAt, updatedAt, parentId and type use long slots, and isSouth is
     * 1 or 0 in an int slot.
     */
    private static final int TAGS_ID = PlanEntityInfo.tagsProperty.id;
    private static final int CREATED_AT_ID = PlanEntityInfo.createdAtProperty.id;
    private static final int UPDATED_AT_ID = PlanEntityInfo.updatedAtProperty.id;
    private static final int DESC_ID = PlanEntityInfo.descProperty.id;
    private static final int PARENT_ID_ID = PlanEntityInfo.parentIdProperty.id;
    private static final int PARENT_SID_ID = PlanEntityInfo.parentSidProperty.id;
    private static final int TYPE_ID = PlanEntityInfo.typeProperty.id;
    private static final int IS_SOUTH_ID = PlanEntityInfo.isSouthProperty.id;

    public PlanCursor(Transaction tx, long cursor, BoxStore boxStore) {
        super(tx, cursor, PlanEntityInfo.instance, boxStore);
    }

    @Override
    public final long getId(Plan entity) {
        return ID_GETTER.getId(entity);
    }

    @Override
    public final long put(Plan entity) {
        // sid is taken from getSidText; as with every string here, a null value gives id 0 and the
        // slot is skipped.
        String sid = entity.getSidText();
        int sidIndex = (sid != null) ? SID_ID : 0;
        String displayTitle = entity.getDisplayTitle();
        int displayTitleIndex = (displayTitle != null) ? DISPLAY_TITLE_ID : 0;
        String scenePicturePath = entity.getScenePicturePath();
        int scenePicturePathIndex = (scenePicturePath != null) ? SCENE_PICTURE_PATH_ID : 0;
        String timezoneID = entity.getTimezoneID();
        int timezoneIDIndex = (timezoneID != null) ? TIMEZONE_ID_ID : 0;
        // Opening call: collect400000 takes exactly four string pairs and nothing else, so the
        // thirteen strings need three such calls plus one string slot of the next collect313311.
        collect400000(cursor, 0, PUT_FLAG_FIRST, sidIndex, sid, displayTitleIndex, displayTitle, scenePicturePathIndex, scenePicturePath, timezoneIDIndex, timezoneID);
        String starName = entity.getStarName();
        int starNameIndex = (starName != null) ? STAR_NAME_ID : 0;
        // Here the ...Index local holds the string value and the ...IndexIndex local holds its
        // property id or 0; the same pattern follows for the rest of the strings.
        String darkSkyLayerIndex = entity.getDarkSkyLayer();
        int darkSkyLayerIndexIndex = (darkSkyLayerIndex != null) ? DARK_SKY_LAYER_ID : 0;
        String meteorShowerIndex = entity.getMeteorShower();
        int meteorShowerIndexIndex = (meteorShowerIndex != null) ? METEOR_SHOWER_ID : 0;
        String siteNameIndex = entity.getSiteName();
        int siteNameIndexIndex = (siteNameIndex != null) ? SITE_NAME_ID : 0;
        collect400000(cursor, 0, 0, starNameIndex, starName, darkSkyLayerIndexIndex, darkSkyLayerIndex, meteorShowerIndexIndex, meteorShowerIndex, siteNameIndexIndex, siteNameIndex);
        String satNameIndex = entity.getSatName();
        int satNameIndexIndex = (satNameIndex != null) ? SAT_NAME_ID : 0;
        String satTLEIndex = entity.getSatTLE();
        int satTLEIndexIndex = (satTLEIndex != null) ? SAT_TLE_ID : 0;
        String tagsIndex = entity.getTags();
        int tagsIndexIndex = (tagsIndex != null) ? TAGS_ID : 0;
        String descIndex = entity.getDesc();
        int descIndexIndex = (descIndex != null) ? DESC_ID : 0;
        collect400000(cursor, 0, 0, satNameIndexIndex, satNameIndex, satTLEIndexIndex, satTLEIndex, tagsIndexIndex, tagsIndex, descIndexIndex, descIndex);
        String parentSid = entity.getParentSid();
        int parentSidIdIndex = (parentSid != null) ? PARENT_SID_ID : 0;
        // First typed call: parentSid fills one string slot, and the other string slots and the
        // byte-array slot are passed empty; then come three longs, three ints, an unused float
        // slot and one double.
        collect313311(cursor, 0, 0, parentSidIdIndex, parentSid, 0, null, 0, null, 0, null, CURRENT_TIME_ID, entity.getCurrentTime(), FINDER_START_DATE_ID, entity.getFinderStartDate(), FINDER_END_DATE_ID, entity.getFinderEndDate(), TOOLS_MODE_ID, entity.getToolsMode(), ISO_ID, entity.getIso(), DOF_DISPLAY_ID, entity.getDofDisplay(), 0, 0, CENTER_LAT_ID, entity.getCenterLat());
        // From here each collect002033 call adds two longs and three doubles; its three float
        // slots are always passed as 0, so no Plan value is written as a float.
        collect002033(cursor, 0, 0, STARTRAIL_START_TIME_ID, entity.getStartrailStartTime(), STARTRAIL_END_TIME_ID, entity.getStartrailEndTime(), 0, 0, 0, 0, 0, 0, CENTER_LNG_ID, entity.getCenterLng(), CENTER_LAT_W_ID, entity.getCenterLatW(), CENTER_LNG_W_ID, entity.getCenterLngW());
        collect002033(cursor, 0, 0, TIMELAPSE_START_TIME_ID, entity.getTimelapseStartTime(), TIMELAPSE_END_TIME_ID, entity.getTimelapseEndTime(), 0, 0, 0, 0, 0, 0, BEARING_ID, entity.getBearing(), TILT_ID, entity.getTilt(), ZOOM_ID, entity.getZoom());
        collect002033(cursor, 0, 0, SEQUENCE_TIME_ID, entity.getSequenceTime(), CREATED_AT_ID, entity.getCreatedAt(), 0, 0, 0, 0, 0, 0, APERTURE_ID, entity.getAperture(), SHUTTER_SPEED_ID, entity.getShutterSpeed(), SHUTTER_SPEED_BEFORE_ID, entity.getShutterSpeedBefore());
        collect002033(cursor, 0, 0, UPDATED_AT_ID, entity.getUpdatedAt(), PARENT_ID_ID, entity.getParentId(), 0, 0, 0, 0, 0, 0, CENTER_BEARING_ID, entity.getCenterBearing(), CENTER_ELEVATION_ID, entity.getCenterElevation(), HORIZONTAL_ANGLE_OF_VIEW_ID, entity.getHorizontalAngleOfView());
        collect002033(cursor, 0, 0, DRONE_TYPE_ID, entity.getDroneType(), EPHEMERIS_MODE_ID, entity.getEphemerisMode(), 0, 0, 0, 0, 0, 0, FOCUS_DISTANCE_ID, entity.getFocusDistance(), PANORAMA_CENTER_BEARING_ID, entity.getPanoramaCenterBearing(), PANORAMA_HORIZONTAL_ANGLE_OF_VIEW_ID, entity.getPanoramaHorizontalAngleOfView());
        collect002033(cursor, 0, 0, TIME_ZONE_OFFSET_ID, entity.getTimeZoneOffset(), SLIDER_MODE_ID, entity.getSliderMode(), 0, 0, 0, 0, 0, 0, CAMERA_LAT_ID, entity.getCameraLat(), CAMERA_LNG_ID, entity.getCameraLng(), CAMERA_LAT_W_ID, entity.getCameraLatW());
        collect002033(cursor, 0, 0, FINDER_MODE_ID, entity.getFinderMode(), AVOID_STAR_TRAIL_RULE_ID, entity.getAvoidStarTrailRule(), 0, 0, 0, 0, 0, 0, CAMERA_LNG_W_ID, entity.getCameraLngW(), SCENE_LAT_ID, entity.getSceneLat(), SCENE_LNG_ID, entity.getSceneLng());
        collect002033(cursor, 0, 0, SEQUENCE_OBJECT_ID, entity.getSequenceObject(), EXPOSURE_MODE_ID, entity.getExposureMode(), 0, 0, 0, 0, 0, 0, SCENE_LAT_W_ID, entity.getSceneLatW(), SCENE_LNG_W_ID, entity.getSceneLngW(), CAMERA_HEIGHT_ID, entity.getCameraHeight());
        // Values are grouped only by slot type, not by topic: this call mixes exposure longs with
        // scene height and finder doubles, so moving a value means finding a free slot of its own
        // type.
        collect002033(cursor, 0, 0, EXPOSURE_ADJUSTING_ID, entity.getExposureAdjusting(), EXPOSURE_FILTER_ID, entity.getExposureFilter(), 0, 0, 0, 0, 0, 0, SCENE_HEIGHT_ID, entity.getSceneHeight(), FINDER_ELEVATION_ID, entity.getFinderElevation(), FINDER_ELEVATION_ERROR_ID, entity.getFinderElevationError());
        collect002033(cursor, 0, 0, EXPOSURE_CLOUD_ID, entity.getExposureCloud(), EXPOSURE_SUBJECT_ID, entity.getExposureSubject(), 0, 0, 0, 0, 0, 0, FINDER_AZIMUTH_ID, entity.getFinderAzimuth(), FINDER_AZIMUTH_ERROR_ID, entity.getFinderAzimuthError(), TIMELAPSE_DURATION_ID, entity.getTimelapseDuration());
        collect002033(cursor, 0, 0, DARK_SKY_UNIT_ID, entity.getDarkSkyUnit(), LIGHT_PRIORITY_ID, entity.getLightPriority(), 0, 0, 0, 0, 0, 0, TIMELAPSE_INTERVAL_ID, entity.getTimelapseInterval(), TIMELAPSE_CLIP_LENGTH_ID, entity.getTimelapseClipLength(), TIMELAPSE_FRAME_RATE_ID, entity.getTimelapseFrameRate());
        collect002033(cursor, 0, 0, SOLAR_INDEX_ID, entity.getSolarIndex(), LUNAR_INDEX_ID, entity.getLunarIndex(), 0, 0, 0, 0, 0, 0, TIMELAPSE_NUMBER_OF_SHOTS_ID, entity.getTimelapseNumberOfShots(), TIMELAPSE_SIZE_PER_SHOT_ID, entity.getTimelapseSizePerShot(), TIMELAPSE_START_AZIMUTH_ID, entity.getTimelapseStartAzimuth());
        collect002033(cursor, 0, 0, YEAR_PERIOD_ID, entity.getYearPeriod(), ECLIPSE_TYPE_ID, entity.getEclipseType(), 0, 0, 0, 0, 0, 0, TIMELAPSE_END_AZIMUTH_ID, entity.getTimelapseEndAzimuth(), TIMELAPSE_START_ELEVATION_ID, entity.getTimelapseStartElevation(), TIMELAPSE_END_ELEVATION_ID, entity.getTimelapseEndElevation());
        // The collect313311 calls from here pass every string slot empty and are used only for
        // their int slots, which the layout of collect002033 lacks.
        collect313311(cursor, 0, 0, 0, null, 0, null, 0, null, 0, null, CLOUDS_COVER_ID, entity.getCloudsCover(), ALIGNMENT_TARGET_ID, entity.getAlignmentTarget(), FILTER_VISIBILITY_ID, entity.getFilterVisibility(), LOOKOUT_MIN_DISTANCE_ID, entity.getLookoutMinDistance(), LOOKOUT_MAX_DISTANCE_ID, entity.getLookoutMaxDistance(), LOOKOUT_SIZE_ID, entity.getLookoutSize(), 0, 0, TIMELAPSE_START_FOCAL_LENGTH_ID, entity.getTimelapseStartFocalLength());
        collect002033(cursor, 0, 0, LOOKOUT_MIN_ELEVATION_DIFFERENCE_ID, entity.getLookoutMinElevationDifference(), LOOKOUT_MODE_ID, entity.getLookoutMode(), 0, 0, 0, 0, 0, 0, TIMELAPSE_END_FOCAL_LENGTH_ID, entity.getTimelapseEndFocalLength(), SEQUENCE_INTERVAL_ID, entity.getSequenceInterval(), EXPOSURE_VALUE_ID, entity.getExposureValue());
        collect313311(cursor, 0, 0, 0, null, 0, null, 0, null, 0, null, HOTSPOT_TYPE_ID, entity.getHotspotType(), HOTSPOT_SUBJECT_ID, entity.getHotspotSubject(), PEAK_ELEVATION_ID, entity.getPeakElevation(), PEAK_ISOLATION_ID, entity.getPeakIsolation(), PEAK_PROMINENCE_ID, entity.getPeakProminence(), NEXT_DAYS_ID, entity.getNextDays(), 0, 0, EXPOSURE_COMPENSATION_ID, entity.getExposureCompensation());
        collect002033(cursor, 0, 0, TRANSIT_TARGET_ID, entity.getTransitTarget(), TRANSIT_DISTANCE_ID, entity.getTransitDistance(), 0, 0, 0, 0, 0, 0, EXPOSURE_FILTER2_ID, entity.getExposureFilter2(), TIDE_HEIGHT_ID, entity.getTideHeight(), LOW_CLOUDS_HEIGHT_ID, entity.getLowCloudsHeight());
        collect313311(cursor, 0, 0, 0, null, 0, null, 0, null, 0, null, FILTER_WEEKDAYS_ID, entity.getFilterWeekdays(), FILTER_MOON_PHASES_ID, entity.getFilterMoonPhases(), FILTER_SUN_MOON_PHASES_ID, entity.getFilterSunMoonPhases(), FILTER_MOON_POSITIONS_ID, entity.getFilterMoonPositions(), FILTER_MOON_MWC_GAPS_ID, entity.getFilterMoonMwcGaps(), FILTER_HOURS_ID, entity.getFilterHours(), 0, 0, MEDIUM_CLOUDS_HEIGHT_ID, entity.getMediumCloudsHeight());
        collect002033(cursor, 0, 0, FILTER_CELESTIAL_ID, entity.getFilterCelestial(), FILTER_AZIMUTH_ID, entity.getFilterAzimuth(), 0, 0, 0, 0, 0, 0, HIGH_CLOUDS_HEIGHT_ID, entity.getHighCloudsHeight(), ALIGNMENT_POSITION_ID, entity.getAlignmentPosition(), ALIGNMENT_MAX_ELEVATION_ID, entity.getAlignmentMaxElevation());
        // Booleans become 1 or 0; for example, a locked camera with an unlocked scene writes 1
        // under CAMERA_LOCKED_ID and 0 under SCENE_LOCKED_ID.
        collect313311(cursor, 0, 0, 0, null, 0, null, 0, null, 0, null, FILTER_ALTITUDE_ID, entity.getFilterAltitude(), FILTER_VISIBLE_ID, entity.getFilterVisible(), TYPE_ID, entity.getType(), CAMERA_ORIENTATION_ID, entity.isCameraOrientation() ? 1 : 0, CAMERA_LOCKED_ID, entity.isCameraLocked() ? 1 : 0, SCENE_LOCKED_ID, entity.isSceneLocked() ? 1 : 0, 0, 0, LOOKOUT_MIN_AZIMUTH_ID, entity.getLookoutMinAzimuth());
        collect002033(cursor, 0, 0, AUTO_UPDATE_ID, entity.isAutoUpdate() ? 1 : 0, SHOW_STARTRAIL_ID, entity.isShowStartrail() ? 1 : 0, 0, 0, 0, 0, 0, 0, LOOKOUT_MAX_AZIMUTH_ID, entity.getLookoutMaxAzimuth(), AIRPLANE_LENGTH_ID, entity.getAirplaneLength(), TRACK_RADIUS_ID, entity.getTrackRadius());
        // Six booleans in one call: three in long slots and three in int slots, each 1 for true
        // and 0 for false.
        collect313311(cursor, 0, 0, 0, null, 0, null, 0, null, 0, null, EXPOSURE_FILTER_ENABLED_ID, entity.isExposureFilterEnabled() ? 1 : 0, EXPOSURE_SHOW_EQUIVALENT_EXPOSURE_ID, entity.isExposureShowEquivalentExposure() ? 1 : 0, SHOW_SHADOW_ID, entity.isShowShadow() ? 1 : 0, SHOW_TIDE_SITES_ID, entity.isShowTideSites() ? 1 : 0, MORE_YEAR_ID, entity.isMoreYear() ? 1 : 0, IS_SOUTH_ID, entity.isSouth() ? 1 : 0, 0, 0, ALERT_RADIUS_ID, entity.getAlertRadius());
        // Completing call: it is the only one carrying the entity id and PUT_FLAG_COMPLETE, so it
        // must stay last. Its return value is the stored id, and in ObjectBox an entity id of 0
        // gets a newly assigned one.
        long id = collect313311(cursor, entity.getId(), PUT_FLAG_COMPLETE, 0, null, 0, null, 0, null, 0, null, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, ROCKET_LENGTH_ID, entity.getRocketLength());
        // The entity now carries the stored id, so a later put of the same object goes to the same
        // record.
        entity.setId(id);
        return id;
    }
}
