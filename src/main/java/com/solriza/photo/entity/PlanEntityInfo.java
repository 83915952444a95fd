/*
 * Describes the Plan entity to the ObjectBox runtime: one Property descriptor per stored field,
 * plus the entity class and name, a cursor factory and an id getter. Each descriptor records its
 * position (ordinal), its id in the data model, its Java type, its Java field name and, for the id
 * and every boolean except isSouth, a separate stored name. The descriptors are static fields that
 * all point back at the single instance, and allProperties gathers them in ordinal order. The
 * EntityInfo getters only hand out these shared static objects, so nothing is built per call.
 */
package com.solriza.photo.entity;

import io.objectbox.EntityInfo;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;

/**
 * This class supplies the metadata that EntityInfo requires for the Plan entity: its properties, its
 * Java class, its name, its cursor factory and its id getter. All of these are shared static
 * objects, so every caller sees the same metadata.
 */
public final class PlanEntityInfo implements EntityInfo<Plan> {

	/**
	 * This is returned by getEntityClass(), so it must be the class whose fields the Property list describes.
	 */
	public static final Class entityClass = Plan.class;

	/**
	 * A single factory is shared by all callers. getCursorFactory() returns this same object every time and never
	 * creates a new one.
	 */
	public static final CursorFactory cursorFactory = new PlanCursor.Factory();

	/**
	 * Holds no state, so one shared object serves every caller of getIdGetter(). It is initialized
	 * before instance and the descriptors, so it is already set by the time anything reaches this
	 * class through them.
	 */
	static final PlanIdGetter idGetter = new PlanIdGetter();

	/**
	 * Must stay above every Property declaration, because each Property constructor receives
	 * instance as its owning entity. Java runs static initializers in textual order, so if this
	 * line moved below them they would all be built with null as the entity.
	 */
	public final static PlanEntityInfo instance = new PlanEntityInfo();

	/**
	 * The primary key: ordinal 0, model id 1, a long. The seven-argument form passes true to mark
	 * it as the id property and "id" as its stored name. __ID_PROPERTY below is the same object,
	 * and it is the only descriptor built with the id flag set to true.
	 */
	public final static io.objectbox.Property<Plan> idProperty = new io.objectbox.Property<>(instance, 0, 1, long.class, "id", true, "id");
	/**
	 * The second argument is the position in allProperties and the third is the id in the data
	 * model, and the two are set independently. Here ordinal 1 pairs with id 107, while
	 * displayTitle on the next line pairs ordinal 2 with id 2.
	 */
	public final static io.objectbox.Property<Plan> sidProperty = new io.objectbox.Property<>(instance, 1, 107, java.lang.String.class, "sid");
	public final static io.objectbox.Property<Plan> displayTitleProperty = new io.objectbox.Property<>(instance, 2, 2, java.lang.String.class, "displayTitle");
	/**
	 * Five-argument form: the stored name is the same as the field name ("centerLat") and the
	 * property is not the id. Most of the descriptors below use this shorter form.
	 */
	public final static io.objectbox.Property<Plan> centerLatProperty = new io.objectbox.Property<>(instance, 3, 3, double.class, "centerLat");
	public final static io.objectbox.Property<Plan> centerLngProperty = new io.objectbox.Property<>(instance, 4, 4, double.class, "centerLng");
	/**
	 * centerLatW and centerLngW take ids 136 and 137 although they sit between descriptors with
	 * ids 4 and 5. This means ordinal order and id order differ: centerLatW is ordinal 5 with id
	 * 136, while bearing, ordinal 7, has id 5.
	 */
	public final static io.objectbox.Property<Plan> centerLatWProperty = new io.objectbox.Property<>(instance, 5, 136, double.class, "centerLatW");
	public final static io.objectbox.Property<Plan> centerLngWProperty = new io.objectbox.Property<>(instance, 6, 137, double.class, "centerLngW");
	public final static io.objectbox.Property<Plan> bearingProperty = new io.objectbox.Property<>(instance, 7, 5, double.class, "bearing");
	public final static io.objectbox.Property<Plan> tiltProperty = new io.objectbox.Property<>(instance, 8, 6, double.class, "tilt");
	public final static io.objectbox.Property<Plan> zoomProperty = new io.objectbox.Property<>(instance, 9, 7, double.class, "zoom");
	/**
	 * An int descriptor. The class passed here tells the runtime how wide the stored value is, so
	 * it should match the type of the toolsMode field in Plan. An int here with a double field in
	 * Plan would not describe the same data.
	 */
	public final static io.objectbox.Property<Plan> toolsModeProperty = new io.objectbox.Property<>(instance, 10, 8, int.class, "toolsMode");
	public final static io.objectbox.Property<Plan> apertureProperty = new io.objectbox.Property<>(instance, 11, 9, double.class, "aperture");
	public final static io.objectbox.Property<Plan> shutterSpeedProperty = new io.objectbox.Property<>(instance, 12, 10, double.class, "shutterSpeed");
	public final static io.objectbox.Property<Plan> shutterSpeedBeforeProperty = new io.objectbox.Property<>(instance, 13, 11, double.class, "shutterSpeedBefore");
	public final static io.objectbox.Property<Plan> isoProperty = new io.objectbox.Property<>(instance, 14, 12, int.class, "iso");
	/**
	 * Booleans use the seven-argument form. The Java field name is isCameraOrientation but the
	 * stored name is cameraOrientation, and false marks it as not the id. The first string names
	 * the field in Plan and the last names the stored value, so the two can be renamed
	 * independently.
	 */
	public final static io.objectbox.Property<Plan> cameraOrientationProperty = new io.objectbox.Property<>(instance, 15, 13, boolean.class, "isCameraOrientation", false, "cameraOrientation");
	public final static io.objectbox.Property<Plan> centerBearingProperty = new io.objectbox.Property<>(instance, 16, 14, double.class, "centerBearing");
	public final static io.objectbox.Property<Plan> centerElevationProperty = new io.objectbox.Property<>(instance, 17, 15, double.class, "centerElevation");
	public final static io.objectbox.Property<Plan> horizontalAngleOfViewProperty = new io.objectbox.Property<>(instance, 18, 16, double.class, "horizontalAngleOfView");
	public final static io.objectbox.Property<Plan> focusDistanceProperty = new io.objectbox.Property<>(instance, 19, 17, double.class, "focusDistance");
	public final static io.objectbox.Property<Plan> dofDisplayProperty = new io.objectbox.Property<>(instance, 20, 18, int.class, "dofDisplay");
	public final static io.objectbox.Property<Plan> panoramaCenterBearingProperty = new io.objectbox.Property<>(instance, 21, 19, double.class, "panoramaCenterBearing");
	public final static io.objectbox.Property<Plan> panoramaHorizontalAngleOfViewProperty = new io.objectbox.Property<>(instance, 22, 20, double.class, "panoramaHorizontalAngleOfView");
	public final static io.objectbox.Property<Plan> droneTypeProperty = new io.objectbox.Property<>(instance, 23, 21, int.class, "droneType");
	public final static io.objectbox.Property<Plan> cameraLatProperty = new io.objectbox.Property<>(instance, 24, 22, double.class, "cameraLat");
	public final static io.objectbox.Property<Plan> cameraLngProperty = new io.objectbox.Property<>(instance, 25, 23, double.class, "cameraLng");
	public final static io.objectbox.Property<Plan> cameraLatWProperty = new io.objectbox.Property<>(instance, 26, 138, double.class, "cameraLatW");
	public final static io.objectbox.Property<Plan> cameraLngWProperty = new io.objectbox.Property<>(instance, 27, 139, double.class, "cameraLngW");
	public final static io.objectbox.Property<Plan> sceneLatProperty = new io.objectbox.Property<>(instance, 28, 24, double.class, "sceneLat");
	public final static io.objectbox.Property<Plan> sceneLngProperty = new io.objectbox.Property<>(instance, 29, 25, double.class, "sceneLng");
	public final static io.objectbox.Property<Plan> sceneLatWProperty = new io.objectbox.Property<>(instance, 30, 140, double.class, "sceneLatW");
	public final static io.objectbox.Property<Plan> sceneLngWProperty = new io.objectbox.Property<>(instance, 31, 141, double.class, "sceneLngW");
	/**
	 * String descriptors such as scenePicturePath describe a reference type, so the Plan field can
	 * hold null, unlike the double, int, long and boolean fields around it, which always hold a
	 * value.
	 */
	public final static io.objectbox.Property<Plan> scenePicturePathProperty = new io.objectbox.Property<>(instance, 32, 26, java.lang.String.class, "scenePicturePath");
	/**
	 * Same field/stored-name split as cameraOrientation: isCameraLocked in Plan, cameraLocked in
	 * the store. The same pattern repeats for sceneLocked on the next line and the other boolean
	 * flags below.
	 */
	public final static io.objectbox.Property<Plan> cameraLockedProperty = new io.objectbox.Property<>(instance, 33, 27, boolean.class, "isCameraLocked", false, "cameraLocked");
	public final static io.objectbox.Property<Plan> sceneLockedProperty = new io.objectbox.Property<>(instance, 34, 28, boolean.class, "isSceneLocked", false, "sceneLocked");
	public final static io.objectbox.Property<Plan> cameraHeightProperty = new io.objectbox.Property<>(instance, 35, 29, double.class, "cameraHeight");
	public final static io.objectbox.Property<Plan> sceneHeightProperty = new io.objectbox.Property<>(instance, 36, 30, double.class, "sceneHeight");
	public final static io.objectbox.Property<Plan> ephemerisModeProperty = new io.objectbox.Property<>(instance, 37, 31, int.class, "ephemerisMode");
	public final static io.objectbox.Property<Plan> autoUpdateProperty = new io.objectbox.Property<>(instance, 38, 32, boolean.class, "isAutoUpdate", false, "autoUpdate");
	/**
	 * A long descriptor. The type says only that the value is a 64-bit integer; nothing in this
	 * class fixes what unit currentTime or the other long time fields below are counted in.
	 */
	public final static io.objectbox.Property<Plan> currentTimeProperty = new io.objectbox.Property<>(instance, 39, 33, long.class, "currentTime");
	public final static io.objectbox.Property<Plan> timezoneIDProperty = new io.objectbox.Property<>(instance, 40, 34, java.lang.String.class, "timezoneID");
	public final static io.objectbox.Property<Plan> timeZoneOffsetProperty = new io.objectbox.Property<>(instance, 41, 35, int.class, "timeZoneOffset");
	public final static io.objectbox.Property<Plan> sliderModeProperty = new io.objectbox.Property<>(instance, 42, 36, int.class, "sliderMode");
	public final static io.objectbox.Property<Plan> finderModeProperty = new io.objectbox.Property<>(instance, 43, 37, int.class, "finderMode");
	public final static io.objectbox.Property<Plan> finderStartDateProperty = new io.objectbox.Property<>(instance, 44, 38, long.class, "finderStartDate");
	public final static io.objectbox.Property<Plan> finderEndDateProperty = new io.objectbox.Property<>(instance, 45, 39, long.class, "finderEndDate");
	public final static io.objectbox.Property<Plan> finderElevationProperty = new io.objectbox.Property<>(instance, 46, 40, double.class, "finderElevation");
	public final static io.objectbox.Property<Plan> finderElevationErrorProperty = new io.objectbox.Property<>(instance, 47, 41, double.class, "finderElevationError");
	public final static io.objectbox.Property<Plan> finderAzimuthProperty = new io.objectbox.Property<>(instance, 48, 42, double.class, "finderAzimuth");
	public final static io.objectbox.Property<Plan> finderAzimuthErrorProperty = new io.objectbox.Property<>(instance, 49, 43, double.class, "finderAzimuthError");
	public final static io.objectbox.Property<Plan> starNameProperty = new io.objectbox.Property<>(instance, 50, 44, java.lang.String.class, "starName");
	public final static io.objectbox.Property<Plan> startrailStartTimeProperty = new io.objectbox.Property<>(instance, 51, 45, long.class, "startrailStartTime");
	public final static io.objectbox.Property<Plan> startrailEndTimeProperty = new io.objectbox.Property<>(instance, 52, 46, long.class, "startrailEndTime");
	public final static io.objectbox.Property<Plan> showStartrailProperty = new io.objectbox.Property<>(instance, 53, 47, boolean.class, "isShowStartrail", false, "showStartrail");
	public final static io.objectbox.Property<Plan> avoidStarTrailRuleProperty = new io.objectbox.Property<>(instance, 54, 48, int.class, "avoidStarTrailRule");
	public final static io.objectbox.Property<Plan> timelapseDurationProperty = new io.objectbox.Property<>(instance, 55, 49, double.class, "timelapseDuration");
	public final static io.objectbox.Property<Plan> timelapseIntervalProperty = new io.objectbox.Property<>(instance, 56, 50, double.class, "timelapseInterval");
	public final static io.objectbox.Property<Plan> timelapseClipLengthProperty = new io.objectbox.Property<>(instance, 57, 51, double.class, "timelapseClipLength");
	public final static io.objectbox.Property<Plan> timelapseFrameRateProperty = new io.objectbox.Property<>(instance, 58, 52, double.class, "timelapseFrameRate");
	public final static io.objectbox.Property<Plan> timelapseNumberOfShotsProperty = new io.objectbox.Property<>(instance, 59, 53, double.class, "timelapseNumberOfShots");
	public final static io.objectbox.Property<Plan> timelapseSizePerShotProperty = new io.objectbox.Property<>(instance, 60, 54, double.class, "timelapseSizePerShot");
	public final static io.objectbox.Property<Plan> timelapseStartTimeProperty = new io.objectbox.Property<>(instance, 61, 55, long.class, "timelapseStartTime");
	public final static io.objectbox.Property<Plan> timelapseEndTimeProperty = new io.objectbox.Property<>(instance, 62, 56, long.class, "timelapseEndTime");
	public final static io.objectbox.Property<Plan> timelapseStartAzimuthProperty = new io.objectbox.Property<>(instance, 63, 57, double.class, "timelapseStartAzimuth");
	public final static io.objectbox.Property<Plan> timelapseEndAzimuthProperty = new io.objectbox.Property<>(instance, 64, 58, double.class, "timelapseEndAzimuth");
	public final static io.objectbox.Property<Plan> timelapseStartElevationProperty = new io.objectbox.Property<>(instance, 65, 59, double.class, "timelapseStartElevation");
	public final static io.objectbox.Property<Plan> timelapseEndElevationProperty = new io.objectbox.Property<>(instance, 66, 60, double.class, "timelapseEndElevation");
	public final static io.objectbox.Property<Plan> timelapseStartFocalLengthProperty = new io.objectbox.Property<>(instance, 67, 61, double.class, "timelapseStartFocalLength");
	public final static io.objectbox.Property<Plan> timelapseEndFocalLengthProperty = new io.objectbox.Property<>(instance, 68, 62, double.class, "timelapseEndFocalLength");
	public final static io.objectbox.Property<Plan> sequenceIntervalProperty = new io.objectbox.Property<>(instance, 69, 63, double.class, "sequenceInterval");
	public final static io.objectbox.Property<Plan> sequenceObjectProperty = new io.objectbox.Property<>(instance, 70, 64, int.class, "sequenceObject");
	public final static io.objectbox.Property<Plan> sequenceTimeProperty = new io.objectbox.Property<>(instance, 71, 65, long.class, "sequenceTime");
	public final static io.objectbox.Property<Plan> exposureModeProperty = new io.objectbox.Property<>(instance, 72, 66, int.class, "exposureMode");
	public final static io.objectbox.Property<Plan> exposureAdjustingProperty = new io.objectbox.Property<>(instance, 73, 67, int.class, "exposureAdjusting");
	public final static io.objectbox.Property<Plan> exposureValueProperty = new io.objectbox.Property<>(instance, 74, 68, double.class, "exposureValue");
	public final static io.objectbox.Property<Plan> exposureCompensationProperty = new io.objectbox.Property<>(instance, 75, 69, double.class, "exposureCompensation");
	public final static io.objectbox.Property<Plan> exposureFilterProperty = new io.objectbox.Property<>(instance, 76, 70, int.class, "exposureFilter");
	/**
	 * exposureFilter2 is a double with id 149, while exposureFilter just above is an int with id
	 * 70. Despite the similar names, each descriptor's type matches its own field, so the two are
	 * not interchangeable.
	 */
	public final static io.objectbox.Property<Plan> exposureFilter2Property = new io.objectbox.Property<>(instance, 77, 149, double.class, "exposureFilter2");
	public final static io.objectbox.Property<Plan> exposureFilterEnabledProperty = new io.objectbox.Property<>(instance, 78, 71, boolean.class, "isExposureFilterEnabled", false, "exposureFilterEnabled");
	public final static io.objectbox.Property<Plan> exposureCloudProperty = new io.objectbox.Property<>(instance, 79, 72, int.class, "exposureCloud");
	public final static io.objectbox.Property<Plan> exposureSubjectProperty = new io.objectbox.Property<>(instance, 80, 73, int.class, "exposureSubject");
	public final static io.objectbox.Property<Plan> exposureShowEquivalentExposureProperty = new io.objectbox.Property<>(instance, 81, 74, boolean.class, "isExposureShowEquivalentExposure", false, "exposureShowEquivalentExposure");
	public final static io.objectbox.Property<Plan> darkSkyUnitProperty = new io.objectbox.Property<>(instance, 82, 75, int.class, "darkSkyUnit");
	public final static io.objectbox.Property<Plan> darkSkyLayerProperty = new io.objectbox.Property<>(instance, 83, 76, java.lang.String.class, "darkSkyLayer");
	public final static io.objectbox.Property<Plan> lightPriorityProperty = new io.objectbox.Property<>(instance, 84, 77, int.class, "lightPriority");
	public final static io.objectbox.Property<Plan> showShadowProperty = new io.objectbox.Property<>(instance, 85, 78, boolean.class, "isShowShadow", false, "showShadow");
	public final static io.objectbox.Property<Plan> meteorShowerProperty = new io.objectbox.Property<>(instance, 86, 79, java.lang.String.class, "meteorShower");
	public final static io.objectbox.Property<Plan> showTideSitesProperty = new io.objectbox.Property<>(instance, 87, 80, boolean.class, "isShowTideSites", false, "showTideSites");
	public final static io.objectbox.Property<Plan> siteNameProperty = new io.objectbox.Property<>(instance, 88, 81, java.lang.String.class, "siteName");
	public final static io.objectbox.Property<Plan> tideHeightProperty = new io.objectbox.Property<>(instance, 89, 82, double.class, "tideHeight");
	public final static io.objectbox.Property<Plan> solarIndexProperty = new io.objectbox.Property<>(instance, 90, 83, int.class, "solarIndex");
	public final static io.objectbox.Property<Plan> lunarIndexProperty = new io.objectbox.Property<>(instance, 91, 84, int.class, "lunarIndex");
	public final static io.objectbox.Property<Plan> yearPeriodProperty = new io.objectbox.Property<>(instance, 92, 85, int.class, "yearPeriod");
	public final static io.objectbox.Property<Plan> eclipseTypeProperty = new io.objectbox.Property<>(instance, 93, 86, int.class, "eclipseType");
	public final static io.objectbox.Property<Plan> moreYearProperty = new io.objectbox.Property<>(instance, 94, 87, boolean.class, "isMoreYear", false, "moreYear");
	public final static io.objectbox.Property<Plan> lowCloudsHeightProperty = new io.objectbox.Property<>(instance, 95, 88, double.class, "lowCloudsHeight");
	public final static io.objectbox.Property<Plan> mediumCloudsHeightProperty = new io.objectbox.Property<>(instance, 96, 89, double.class, "mediumCloudsHeight");
	public final static io.objectbox.Property<Plan> highCloudsHeightProperty = new io.objectbox.Property<>(instance, 97, 90, double.class, "highCloudsHeight");
	public final static io.objectbox.Property<Plan> cloudsCoverProperty = new io.objectbox.Property<>(instance, 98, 91, int.class, "cloudsCover");
	/**
	 * From here the model ids run 110, 113, 111, 112 while the ordinals rise 99, 100, 101, 102.
	 * This is another place where id order and ordinal order differ; allProperties follows the
	 * ordinals, not the ids.
	 */
	public final static io.objectbox.Property<Plan> alignmentTargetProperty = new io.objectbox.Property<>(instance, 99, 110, int.class, "alignmentTarget");
	public final static io.objectbox.Property<Plan> alignmentPositionProperty = new io.objectbox.Property<>(instance, 100, 113, double.class, "alignmentPosition");
	public final static io.objectbox.Property<Plan> alignmentMaxElevationProperty = new io.objectbox.Property<>(instance, 101, 111, double.class, "alignmentMaxElevation");
	public final static io.objectbox.Property<Plan> filterVisibilityProperty = new io.objectbox.Property<>(instance, 102, 112, int.class, "filterVisibility");
	public final static io.objectbox.Property<Plan> lookoutMinDistanceProperty = new io.objectbox.Property<>(instance, 103, 127, int.class, "lookoutMinDistance");
	public final static io.objectbox.Property<Plan> lookoutMaxDistanceProperty = new io.objectbox.Property<>(instance, 104, 128, int.class, "lookoutMaxDistance");
	public final static io.objectbox.Property<Plan> lookoutSizeProperty = new io.objectbox.Property<>(instance, 105, 129, int.class, "lookoutSize");
	public final static io.objectbox.Property<Plan> lookoutMinElevationDifferenceProperty = new io.objectbox.Property<>(instance, 106, 130, int.class, "lookoutMinElevationDifference");
	public final static io.objectbox.Property<Plan> lookoutMinAzimuthProperty = new io.objectbox.Property<>(instance, 107, 131, double.class, "lookoutMinAzimuth");
	public final static io.objectbox.Property<Plan> lookoutMaxAzimuthProperty = new io.objectbox.Property<>(instance, 108, 132, double.class, "lookoutMaxAzimuth");
	public final static io.objectbox.Property<Plan> lookoutModeProperty = new io.objectbox.Property<>(instance, 109, 133, int.class, "lookoutMode");
	public final static io.objectbox.Property<Plan> hotspotTypeProperty = new io.objectbox.Property<>(instance, 110, 134, int.class, "hotspotType");
	public final static io.objectbox.Property<Plan> hotspotSubjectProperty = new io.objectbox.Property<>(instance, 111, 135, int.class, "hotspotSubject");
	/**
	 * peakElevation, peakIsolation and peakProminence take ids 120 to 122, even though the
	 * descriptors just above them use ids 133 to 135.
	 */
	public final static io.objectbox.Property<Plan> peakElevationProperty = new io.objectbox.Property<>(instance, 112, 120, int.class, "peakElevation");
	public final static io.objectbox.Property<Plan> peakIsolationProperty = new io.objectbox.Property<>(instance, 113, 121, int.class, "peakIsolation");
	public final static io.objectbox.Property<Plan> peakProminenceProperty = new io.objectbox.Property<>(instance, 114, 122, int.class, "peakProminence");
	/**
	 * satName and satTLE are String descriptors with ids 142 and 143. As with every five-argument
	 * form, the Java field name and stored name are both the string given here.
	 */
	public final static io.objectbox.Property<Plan> satNameProperty = new io.objectbox.Property<>(instance, 115, 142, java.lang.String.class, "satName");
	public final static io.objectbox.Property<Plan> satTLEProperty = new io.objectbox.Property<>(instance, 116, 143, java.lang.String.class, "satTLE");
	public final static io.objectbox.Property<Plan> nextDaysProperty = new io.objectbox.Property<>(instance, 117, 144, int.class, "nextDays");
	public final static io.objectbox.Property<Plan> transitTargetProperty = new io.objectbox.Property<>(instance, 118, 145, int.class, "transitTarget");
	public final static io.objectbox.Property<Plan> transitDistanceProperty = new io.objectbox.Property<>(instance, 119, 146, int.class, "transitDistance");
	/**
	 * filterWeekdays drops back to id 92 after transitDistance's 146, while the ordinals continue
	 * from 119 to 120. Sorting the descriptors by id would therefore give a different order from
	 * allProperties.
	 */
	public final static io.objectbox.Property<Plan> filterWeekdaysProperty = new io.objectbox.Property<>(instance, 120, 92, int.class, "filterWeekdays");
	public final static io.objectbox.Property<Plan> filterMoonPhasesProperty = new io.objectbox.Property<>(instance, 121, 93, int.class, "filterMoonPhases");
	public final static io.objectbox.Property<Plan> filterSunMoonPhasesProperty = new io.objectbox.Property<>(instance, 122, 147, int.class, "filterSunMoonPhases");
	public final static io.objectbox.Property<Plan> filterMoonPositionsProperty = new io.objectbox.Property<>(instance, 123, 94, int.class, "filterMoonPositions");
	public final static io.objectbox.Property<Plan> filterMoonMwcGapsProperty = new io.objectbox.Property<>(instance, 124, 95, int.class, "filterMoonMwcGaps");
	public final static io.objectbox.Property<Plan> filterHoursProperty = new io.objectbox.Property<>(instance, 125, 96, int.class, "filterHours");
	public final static io.objectbox.Property<Plan> filterCelestialProperty = new io.objectbox.Property<>(instance, 126, 97, int.class, "filterCelestial");
	public final static io.objectbox.Property<Plan> filterAzimuthProperty = new io.objectbox.Property<>(instance, 127, 98, int.class, "filterAzimuth");
	public final static io.objectbox.Property<Plan> filterAltitudeProperty = new io.objectbox.Property<>(instance, 128, 99, int.class, "filterAltitude");
	public final static io.objectbox.Property<Plan> filterVisibleProperty = new io.objectbox.Property<>(instance, 129, 100, int.class, "filterVisible");
	/**
	 * airplaneLength (151), trackRadius (155), alertRadius (156) and rocketLength (152) are
	 * consecutive ordinals 130 to 133 whose ids do not ascend.
	 */
	public final static io.objectbox.Property<Plan> airplaneLengthProperty = new io.objectbox.Property<>(instance, 130, 151, double.class, "airplaneLength");
	public final static io.objectbox.Property<Plan> trackRadiusProperty = new io.objectbox.Property<>(instance, 131, 155, double.class, "trackRadius");
	public final static io.objectbox.Property<Plan> alertRadiusProperty = new io.objectbox.Property<>(instance, 132, 156, double.class, "alertRadius");
	public final static io.objectbox.Property<Plan> rocketLengthProperty = new io.objectbox.Property<>(instance, 133, 152, double.class, "rocketLength");
	public final static io.objectbox.Property<Plan> tagsProperty = new io.objectbox.Property<>(instance, 134, 101, java.lang.String.class, "tags");
	public final static io.objectbox.Property<Plan> createdAtProperty = new io.objectbox.Property<>(instance, 135, 102, long.class, "createdAt");
	public final static io.objectbox.Property<Plan> updatedAtProperty = new io.objectbox.Property<>(instance, 136, 103, long.class, "updatedAt");
	public final static io.objectbox.Property<Plan> descProperty = new io.objectbox.Property<>(instance, 137, 148, java.lang.String.class, "desc");
	/**
	 * parentId is an ordinary long property, not a key: it uses the five-argument form, so only
	 * idProperty carries the id flag. parentSid on the next line is a separate String descriptor
	 * with its own ordinal and id.
	 */
	public final static io.objectbox.Property<Plan> parentIdProperty = new io.objectbox.Property<>(instance, 138, 105, long.class, "parentId");
	public final static io.objectbox.Property<Plan> parentSidProperty = new io.objectbox.Property<>(instance, 139, 108, java.lang.String.class, "parentSid");
	public final static io.objectbox.Property<Plan> typeProperty = new io.objectbox.Property<>(instance, 140, 106, int.class, "type");
	/**
	 * The last ordinal, 141, so allProperties has 142 entries. Unlike the other booleans, this one
	 * uses the five-argument form, so both its field name and its stored name are isSouth.
	 */
	public final static io.objectbox.Property<Plan> isSouthProperty = new io.objectbox.Property<>(instance, 141, 150, boolean.class, "isSouth");

	/**
	 * Lists the descriptors in ordinal order, so allProperties[n] has ordinal n, from idProperty
	 * at 0 to isSouthProperty at 141. It must come after the declarations above; if it were
	 * declared earlier, static initialization would copy null into each entry. A new property
	 * needs a declaration with the next ordinal and an entry at the same position here.
	 */
	public final static io.objectbox.Property[] allProperties = new io.objectbox.Property[]{
		idProperty,
		sidProperty,
		displayTitleProperty,
		centerLatProperty,
		centerLngProperty,
		centerLatWProperty,
		centerLngWProperty,
		bearingProperty,
		tiltProperty,
		zoomProperty,
		toolsModeProperty,
		apertureProperty,
		shutterSpeedProperty,
		shutterSpeedBeforeProperty,
		isoProperty,
		cameraOrientationProperty,
		centerBearingProperty,
		centerElevationProperty,
		horizontalAngleOfViewProperty,
		focusDistanceProperty,
		dofDisplayProperty,
		panoramaCenterBearingProperty,
		panoramaHorizontalAngleOfViewProperty,
		droneTypeProperty,
		cameraLatProperty,
		cameraLngProperty,
		cameraLatWProperty,
		cameraLngWProperty,
		sceneLatProperty,
		sceneLngProperty,
		sceneLatWProperty,
		sceneLngWProperty,
		scenePicturePathProperty,
		cameraLockedProperty,
		sceneLockedProperty,
		cameraHeightProperty,
		sceneHeightProperty,
		ephemerisModeProperty,
		autoUpdateProperty,
		currentTimeProperty,
		timezoneIDProperty,
		timeZoneOffsetProperty,
		sliderModeProperty,
		finderModeProperty,
		finderStartDateProperty,
		finderEndDateProperty,
		finderElevationProperty,
		finderElevationErrorProperty,
		finderAzimuthProperty,
		finderAzimuthErrorProperty,
		starNameProperty,
		startrailStartTimeProperty,
		startrailEndTimeProperty,
		showStartrailProperty,
		avoidStarTrailRuleProperty,
		timelapseDurationProperty,
		timelapseIntervalProperty,
		timelapseClipLengthProperty,
		timelapseFrameRateProperty,
		timelapseNumberOfShotsProperty,
		timelapseSizePerShotProperty,
		timelapseStartTimeProperty,
		timelapseEndTimeProperty,
		timelapseStartAzimuthProperty,
		timelapseEndAzimuthProperty,
		timelapseStartElevationProperty,
		timelapseEndElevationProperty,
		timelapseStartFocalLengthProperty,
		timelapseEndFocalLengthProperty,
		sequenceIntervalProperty,
		sequenceObjectProperty,
		sequenceTimeProperty,
		exposureModeProperty,
		exposureAdjustingProperty,
		exposureValueProperty,
		exposureCompensationProperty,
		exposureFilterProperty,
		exposureFilter2Property,
		exposureFilterEnabledProperty,
		exposureCloudProperty,
		exposureSubjectProperty,
		exposureShowEquivalentExposureProperty,
		darkSkyUnitProperty,
		darkSkyLayerProperty,
		lightPriorityProperty,
		showShadowProperty,
		meteorShowerProperty,
		showTideSitesProperty,
		siteNameProperty,
		tideHeightProperty,
		solarIndexProperty,
		lunarIndexProperty,
		yearPeriodProperty,
		eclipseTypeProperty,
		moreYearProperty,
		lowCloudsHeightProperty,
		mediumCloudsHeightProperty,
		highCloudsHeightProperty,
		cloudsCoverProperty,
		alignmentTargetProperty,
		alignmentPositionProperty,
		alignmentMaxElevationProperty,
		filterVisibilityProperty,
		lookoutMinDistanceProperty,
		lookoutMaxDistanceProperty,
		lookoutSizeProperty,
		lookoutMinElevationDifferenceProperty,
		lookoutMinAzimuthProperty,
		lookoutMaxAzimuthProperty,
		lookoutModeProperty,
		hotspotTypeProperty,
		hotspotSubjectProperty,
		peakElevationProperty,
		peakIsolationProperty,
		peakProminenceProperty,
		satNameProperty,
		satTLEProperty,
		nextDaysProperty,
		transitTargetProperty,
		transitDistanceProperty,
		filterWeekdaysProperty,
		filterMoonPhasesProperty,
		filterSunMoonPhasesProperty,
		filterMoonPositionsProperty,
		filterMoonMwcGapsProperty,
		filterHoursProperty,
		filterCelestialProperty,
		filterAzimuthProperty,
		filterAltitudeProperty,
		filterVisibleProperty,
		airplaneLengthProperty,
		trackRadiusProperty,
		alertRadiusProperty,
		rocketLengthProperty,
		tagsProperty,
		createdAtProperty,
		updatedAtProperty,
		descProperty,
		parentIdProperty,
		parentSidProperty,
		typeProperty,
		isSouthProperty
	};

	/**
	 * Another name for idProperty, holding the same object, so a reference comparison against
	 * either name gives the same result.
	 */
	public final static io.objectbox.Property<Plan> __ID_PROPERTY = idProperty;

	@Override
	public io.objectbox.Property[] getAllProperties() {
		// Returns the shared static array itself, not a copy. Writing into the returned array
		// would change what every later caller sees, including the ordinal-to-index
		// correspondence.
		return allProperties;
	}

	@Override
	public Class getEntityClass() {
		return entityClass;
	}

	@Override
	public String getEntityName() {
		// A fixed literal, not derived from entityClass. Renaming the Plan class would leave this
		// name as "Plan" unless it is edited too.
		return "Plan";
	}

	@Override
	public CursorFactory getCursorFactory() {
		return cursorFactory;
	}

	@Override
	public IdGetter getIdGetter() {
		// Returns the same PlanIdGetter object on every call.
		return idGetter;
	}

	/**
	 * Reads a Plan's id through its getId() accessor rather than through idProperty. It keeps no
	 * fields, which is why one shared instance is enough.
	 */
	static final class PlanIdGetter implements IdGetter<Plan> {

		/**
		 * The method dereferences object without a check, so passing null throws a
		 * NullPointerException instead of returning an id.
		 */
		public long getId(Plan object) {
			return object.getId();
		}
	}

}
