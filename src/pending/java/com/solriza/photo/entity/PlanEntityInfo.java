package com.solriza.photo.entity;

/**
 * This class supplies the metadata that z6.b_2 requires for the Plan entity: its properties, its
 * Java class, its name, its cursor factory and its id getter. All of these are shared static
 * objects, so every caller sees the same metadata.
 */
public final class PlanEntityInfo implements z6.b_2 {

	/**
	 * This is returned by B(), so it must be the class whose fields the Property list describes.
	 */
	public static final Class entityClass = Plan.class;

	/**
	 * A single factory is shared by all callers. F() returns this same object every time and never
	 * creates a new one.
	 */
	public static final c7.b_2 cursorFactory = new PlanCursor.Factory();

	/**
	 * This is declared before instance, so it is already set when the instance is built. The
	 * getter holds no state, so one shared object is enough.
	 */
	static final PlanIdGetter idGetter = new PlanIdGetter();

	/**
	 * This must stay above the Property fields. Static fields initialize in source order, and each
	 * Property below receives instance. If this line moved after them, they would capture null.
	 */
	public final static PlanEntityInfo instance = new PlanEntityInfo();

	/**
	 * The arguments are the owning entity info, the ordinal (the position in allProperties), the
	 * model property id, the Java type and the field name. The true flag marks this as the primary
	 * key, and the final "id" is its database name.
	 */
	public final static io.objectbox.Property id = new io.objectbox.Property(instance, 0, 1, long.class, "id", true, "id");
	/**
	 * The second number is the model id, not a position. Ids here do not follow field order; sid
	 * is 107 while its neighbours are 1 and 2. That id links this field to stored data, so keep it
	 * with the field when reordering or renaming.
	 */
	public final static io.objectbox.Property sid = new io.objectbox.Property(instance, 1, 107, java.lang.String.class, "sid");
	public final static io.objectbox.Property displayTitle = new io.objectbox.Property(instance, 2, 2, java.lang.String.class, "displayTitle");
	public final static io.objectbox.Property centerLat = new io.objectbox.Property(instance, 3, 3, double.class, "centerLat");
	public final static io.objectbox.Property centerLng = new io.objectbox.Property(instance, 4, 4, double.class, "centerLng");
	/**
	 * Ordinals run 0 to 141 without gaps, in declaration order. A new field must take the next
	 * ordinal and a model id not used elsewhere in this class. Here 136 and 137 follow the 134 and
	 * 135 used further down.
	 */
	public final static io.objectbox.Property centerLatW = new io.objectbox.Property(instance, 5, 136, double.class, "centerLatW");
	public final static io.objectbox.Property centerLngW = new io.objectbox.Property(instance, 6, 137, double.class, "centerLngW");
	public final static io.objectbox.Property bearing = new io.objectbox.Property(instance, 7, 5, double.class, "bearing");
	public final static io.objectbox.Property tilt = new io.objectbox.Property(instance, 8, 6, double.class, "tilt");
	public final static io.objectbox.Property zoom = new io.objectbox.Property(instance, 9, 7, double.class, "zoom");
	public final static io.objectbox.Property toolsMode = new io.objectbox.Property(instance, 10, 8, int.class, "toolsMode");
	public final static io.objectbox.Property aperture = new io.objectbox.Property(instance, 11, 9, double.class, "aperture");
	public final static io.objectbox.Property shutterSpeed = new io.objectbox.Property(instance, 12, 10, double.class, "shutterSpeed");
	public final static io.objectbox.Property shutterSpeedBefore = new io.objectbox.Property(instance, 13, 11, double.class, "shutterSpeedBefore");
	public final static io.objectbox.Property iso = new io.objectbox.Property(instance, 14, 12, int.class, "iso");
	/**
	 * Each Java type here must match the field type in Plan. Boolean fields such as this one are
	 * declared with boolean.class, not Boolean.class.
	 */
	public final static io.objectbox.Property cameraOrientation = new io.objectbox.Property(instance, 15, 13, boolean.class, "cameraOrientation");
	public final static io.objectbox.Property centerBearing = new io.objectbox.Property(instance, 16, 14, double.class, "centerBearing");
	public final static io.objectbox.Property centerElevation = new io.objectbox.Property(instance, 17, 15, double.class, "centerElevation");
	public final static io.objectbox.Property horizontalAngleOfView = new io.objectbox.Property(instance, 18, 16, double.class, "horizontalAngleOfView");
	public final static io.objectbox.Property focusDistance = new io.objectbox.Property(instance, 19, 17, double.class, "focusDistance");
	public final static io.objectbox.Property dofDisplay = new io.objectbox.Property(instance, 20, 18, int.class, "dofDisplay");
	public final static io.objectbox.Property panoramaCenterBearing = new io.objectbox.Property(instance, 21, 19, double.class, "panoramaCenterBearing");
	public final static io.objectbox.Property panoramaHorizontalAngleOfView = new io.objectbox.Property(instance, 22, 20, double.class, "panoramaHorizontalAngleOfView");
	public final static io.objectbox.Property droneType = new io.objectbox.Property(instance, 23, 21, int.class, "droneType");
	public final static io.objectbox.Property cameraLat = new io.objectbox.Property(instance, 24, 22, double.class, "cameraLat");
	public final static io.objectbox.Property cameraLng = new io.objectbox.Property(instance, 25, 23, double.class, "cameraLng");
	public final static io.objectbox.Property cameraLatW = new io.objectbox.Property(instance, 26, 138, double.class, "cameraLatW");
	public final static io.objectbox.Property cameraLngW = new io.objectbox.Property(instance, 27, 139, double.class, "cameraLngW");
	public final static io.objectbox.Property sceneLat = new io.objectbox.Property(instance, 28, 24, double.class, "sceneLat");
	public final static io.objectbox.Property sceneLng = new io.objectbox.Property(instance, 29, 25, double.class, "sceneLng");
	public final static io.objectbox.Property sceneLatW = new io.objectbox.Property(instance, 30, 140, double.class, "sceneLatW");
	public final static io.objectbox.Property sceneLngW = new io.objectbox.Property(instance, 31, 141, double.class, "sceneLngW");
	public final static io.objectbox.Property scenePicturePath = new io.objectbox.Property(instance, 32, 26, java.lang.String.class, "scenePicturePath");
	public final static io.objectbox.Property cameraLocked = new io.objectbox.Property(instance, 33, 27, boolean.class, "cameraLocked");
	public final static io.objectbox.Property sceneLocked = new io.objectbox.Property(instance, 34, 28, boolean.class, "sceneLocked");
	public final static io.objectbox.Property cameraHeight = new io.objectbox.Property(instance, 35, 29, double.class, "cameraHeight");
	public final static io.objectbox.Property sceneHeight = new io.objectbox.Property(instance, 36, 30, double.class, "sceneHeight");
	public final static io.objectbox.Property ephemerisMode = new io.objectbox.Property(instance, 37, 31, int.class, "ephemerisMode");
	public final static io.objectbox.Property autoUpdate = new io.objectbox.Property(instance, 38, 32, boolean.class, "autoUpdate");
	public final static io.objectbox.Property currentTime = new io.objectbox.Property(instance, 39, 33, long.class, "currentTime");
	public final static io.objectbox.Property timezoneID = new io.objectbox.Property(instance, 40, 34, java.lang.String.class, "timezoneID");
	public final static io.objectbox.Property timeZoneOffset = new io.objectbox.Property(instance, 41, 35, int.class, "timeZoneOffset");
	public final static io.objectbox.Property sliderMode = new io.objectbox.Property(instance, 42, 36, int.class, "sliderMode");
	public final static io.objectbox.Property finderMode = new io.objectbox.Property(instance, 43, 37, int.class, "finderMode");
	public final static io.objectbox.Property finderStartDate = new io.objectbox.Property(instance, 44, 38, long.class, "finderStartDate");
	public final static io.objectbox.Property finderEndDate = new io.objectbox.Property(instance, 45, 39, long.class, "finderEndDate");
	public final static io.objectbox.Property finderElevation = new io.objectbox.Property(instance, 46, 40, double.class, "finderElevation");
	public final static io.objectbox.Property finderElevationError = new io.objectbox.Property(instance, 47, 41, double.class, "finderElevationError");
	public final static io.objectbox.Property finderAzimuth = new io.objectbox.Property(instance, 48, 42, double.class, "finderAzimuth");
	public final static io.objectbox.Property finderAzimuthError = new io.objectbox.Property(instance, 49, 43, double.class, "finderAzimuthError");
	public final static io.objectbox.Property starName = new io.objectbox.Property(instance, 50, 44, java.lang.String.class, "starName");
	public final static io.objectbox.Property startrailStartTime = new io.objectbox.Property(instance, 51, 45, long.class, "startrailStartTime");
	public final static io.objectbox.Property startrailEndTime = new io.objectbox.Property(instance, 52, 46, long.class, "startrailEndTime");
	public final static io.objectbox.Property showStartrail = new io.objectbox.Property(instance, 53, 47, boolean.class, "showStartrail");
	public final static io.objectbox.Property avoidStarTrailRule = new io.objectbox.Property(instance, 54, 48, int.class, "avoidStarTrailRule");
	public final static io.objectbox.Property timelapseDuration = new io.objectbox.Property(instance, 55, 49, double.class, "timelapseDuration");
	public final static io.objectbox.Property timelapseInterval = new io.objectbox.Property(instance, 56, 50, double.class, "timelapseInterval");
	public final static io.objectbox.Property timelapseClipLength = new io.objectbox.Property(instance, 57, 51, double.class, "timelapseClipLength");
	public final static io.objectbox.Property timelapseFrameRate = new io.objectbox.Property(instance, 58, 52, double.class, "timelapseFrameRate");
	public final static io.objectbox.Property timelapseNumberOfShots = new io.objectbox.Property(instance, 59, 53, double.class, "timelapseNumberOfShots");
	public final static io.objectbox.Property timelapseSizePerShot = new io.objectbox.Property(instance, 60, 54, double.class, "timelapseSizePerShot");
	public final static io.objectbox.Property timelapseStartTime = new io.objectbox.Property(instance, 61, 55, long.class, "timelapseStartTime");
	public final static io.objectbox.Property timelapseEndTime = new io.objectbox.Property(instance, 62, 56, long.class, "timelapseEndTime");
	public final static io.objectbox.Property timelapseStartAzimuth = new io.objectbox.Property(instance, 63, 57, double.class, "timelapseStartAzimuth");
	public final static io.objectbox.Property timelapseEndAzimuth = new io.objectbox.Property(instance, 64, 58, double.class, "timelapseEndAzimuth");
	public final static io.objectbox.Property timelapseStartElevation = new io.objectbox.Property(instance, 65, 59, double.class, "timelapseStartElevation");
	public final static io.objectbox.Property timelapseEndElevation = new io.objectbox.Property(instance, 66, 60, double.class, "timelapseEndElevation");
	public final static io.objectbox.Property timelapseStartFocalLength = new io.objectbox.Property(instance, 67, 61, double.class, "timelapseStartFocalLength");
	public final static io.objectbox.Property timelapseEndFocalLength = new io.objectbox.Property(instance, 68, 62, double.class, "timelapseEndFocalLength");
	public final static io.objectbox.Property sequenceInterval = new io.objectbox.Property(instance, 69, 63, double.class, "sequenceInterval");
	public final static io.objectbox.Property sequenceObject = new io.objectbox.Property(instance, 70, 64, int.class, "sequenceObject");
	public final static io.objectbox.Property sequenceTime = new io.objectbox.Property(instance, 71, 65, long.class, "sequenceTime");
	public final static io.objectbox.Property exposureMode = new io.objectbox.Property(instance, 72, 66, int.class, "exposureMode");
	public final static io.objectbox.Property exposureAdjusting = new io.objectbox.Property(instance, 73, 67, int.class, "exposureAdjusting");
	public final static io.objectbox.Property exposureValue = new io.objectbox.Property(instance, 74, 68, double.class, "exposureValue");
	public final static io.objectbox.Property exposureCompensation = new io.objectbox.Property(instance, 75, 69, double.class, "exposureCompensation");
	public final static io.objectbox.Property exposureFilter = new io.objectbox.Property(instance, 76, 70, int.class, "exposureFilter");
	/**
	 * exposureFilter (id 70) and exposureFilter2 (id 149) are separate stored fields with
	 * different types. Changing the type of either one would not carry values over from the other.
	 */
	public final static io.objectbox.Property exposureFilter2 = new io.objectbox.Property(instance, 77, 149, double.class, "exposureFilter2");
	public final static io.objectbox.Property exposureFilterEnabled = new io.objectbox.Property(instance, 78, 71, boolean.class, "exposureFilterEnabled");
	public final static io.objectbox.Property exposureCloud = new io.objectbox.Property(instance, 79, 72, int.class, "exposureCloud");
	public final static io.objectbox.Property exposureSubject = new io.objectbox.Property(instance, 80, 73, int.class, "exposureSubject");
	public final static io.objectbox.Property exposureShowEquivalentExposure = new io.objectbox.Property(instance, 81, 74, boolean.class, "exposureShowEquivalentExposure");
	public final static io.objectbox.Property darkSkyUnit = new io.objectbox.Property(instance, 82, 75, int.class, "darkSkyUnit");
	public final static io.objectbox.Property darkSkyLayer = new io.objectbox.Property(instance, 83, 76, java.lang.String.class, "darkSkyLayer");
	public final static io.objectbox.Property lightPriority = new io.objectbox.Property(instance, 84, 77, int.class, "lightPriority");
	public final static io.objectbox.Property showShadow = new io.objectbox.Property(instance, 85, 78, boolean.class, "showShadow");
	public final static io.objectbox.Property meteorShower = new io.objectbox.Property(instance, 86, 79, java.lang.String.class, "meteorShower");
	public final static io.objectbox.Property showTideSites = new io.objectbox.Property(instance, 87, 80, boolean.class, "showTideSites");
	public final static io.objectbox.Property siteName = new io.objectbox.Property(instance, 88, 81, java.lang.String.class, "siteName");
	public final static io.objectbox.Property tideHeight = new io.objectbox.Property(instance, 89, 82, double.class, "tideHeight");
	public final static io.objectbox.Property solarIndex = new io.objectbox.Property(instance, 90, 83, int.class, "solarIndex");
	public final static io.objectbox.Property lunarIndex = new io.objectbox.Property(instance, 91, 84, int.class, "lunarIndex");
	public final static io.objectbox.Property yearPeriod = new io.objectbox.Property(instance, 92, 85, int.class, "yearPeriod");
	public final static io.objectbox.Property eclipseType = new io.objectbox.Property(instance, 93, 86, int.class, "eclipseType");
	public final static io.objectbox.Property moreYear = new io.objectbox.Property(instance, 94, 87, boolean.class, "moreYear");
	public final static io.objectbox.Property lowCloudsHeight = new io.objectbox.Property(instance, 95, 88, double.class, "lowCloudsHeight");
	public final static io.objectbox.Property mediumCloudsHeight = new io.objectbox.Property(instance, 96, 89, double.class, "mediumCloudsHeight");
	public final static io.objectbox.Property highCloudsHeight = new io.objectbox.Property(instance, 97, 90, double.class, "highCloudsHeight");
	public final static io.objectbox.Property cloudsCover = new io.objectbox.Property(instance, 98, 91, int.class, "cloudsCover");
	public final static io.objectbox.Property alignmentTarget = new io.objectbox.Property(instance, 99, 110, int.class, "alignmentTarget");
	public final static io.objectbox.Property alignmentPosition = new io.objectbox.Property(instance, 100, 113, double.class, "alignmentPosition");
	public final static io.objectbox.Property alignmentMaxElevation = new io.objectbox.Property(instance, 101, 111, double.class, "alignmentMaxElevation");
	public final static io.objectbox.Property filterVisibility = new io.objectbox.Property(instance, 102, 112, int.class, "filterVisibility");
	public final static io.objectbox.Property lookoutMinDistance = new io.objectbox.Property(instance, 103, 127, int.class, "lookoutMinDistance");
	public final static io.objectbox.Property lookoutMaxDistance = new io.objectbox.Property(instance, 104, 128, int.class, "lookoutMaxDistance");
	public final static io.objectbox.Property lookoutSize = new io.objectbox.Property(instance, 105, 129, int.class, "lookoutSize");
	public final static io.objectbox.Property lookoutMinElevationDifference = new io.objectbox.Property(instance, 106, 130, int.class, "lookoutMinElevationDifference");
	public final static io.objectbox.Property lookoutMinAzimuth = new io.objectbox.Property(instance, 107, 131, double.class, "lookoutMinAzimuth");
	public final static io.objectbox.Property lookoutMaxAzimuth = new io.objectbox.Property(instance, 108, 132, double.class, "lookoutMaxAzimuth");
	public final static io.objectbox.Property lookoutMode = new io.objectbox.Property(instance, 109, 133, int.class, "lookoutMode");
	public final static io.objectbox.Property hotspotType = new io.objectbox.Property(instance, 110, 134, int.class, "hotspotType");
	public final static io.objectbox.Property hotspotSubject = new io.objectbox.Property(instance, 111, 135, int.class, "hotspotSubject");
	public final static io.objectbox.Property peakElevation = new io.objectbox.Property(instance, 112, 120, int.class, "peakElevation");
	public final static io.objectbox.Property peakIsolation = new io.objectbox.Property(instance, 113, 121, int.class, "peakIsolation");
	public final static io.objectbox.Property peakProminence = new io.objectbox.Property(instance, 114, 122, int.class, "peakProminence");
	public final static io.objectbox.Property satName = new io.objectbox.Property(instance, 115, 142, java.lang.String.class, "satName");
	public final static io.objectbox.Property satTLE = new io.objectbox.Property(instance, 116, 143, java.lang.String.class, "satTLE");
	public final static io.objectbox.Property nextDays = new io.objectbox.Property(instance, 117, 144, int.class, "nextDays");
	public final static io.objectbox.Property transitTarget = new io.objectbox.Property(instance, 118, 145, int.class, "transitTarget");
	public final static io.objectbox.Property transitDistance = new io.objectbox.Property(instance, 119, 146, int.class, "transitDistance");
	public final static io.objectbox.Property filterWeekdays = new io.objectbox.Property(instance, 120, 92, int.class, "filterWeekdays");
	public final static io.objectbox.Property filterMoonPhases = new io.objectbox.Property(instance, 121, 93, int.class, "filterMoonPhases");
	public final static io.objectbox.Property filterSunMoonPhases = new io.objectbox.Property(instance, 122, 147, int.class, "filterSunMoonPhases");
	public final static io.objectbox.Property filterMoonPositions = new io.objectbox.Property(instance, 123, 94, int.class, "filterMoonPositions");
	public final static io.objectbox.Property filterMoonMwcGaps = new io.objectbox.Property(instance, 124, 95, int.class, "filterMoonMwcGaps");
	public final static io.objectbox.Property filterHours = new io.objectbox.Property(instance, 125, 96, int.class, "filterHours");
	public final static io.objectbox.Property filterCelestial = new io.objectbox.Property(instance, 126, 97, int.class, "filterCelestial");
	public final static io.objectbox.Property filterAzimuth = new io.objectbox.Property(instance, 127, 98, int.class, "filterAzimuth");
	public final static io.objectbox.Property filterAltitude = new io.objectbox.Property(instance, 128, 99, int.class, "filterAltitude");
	public final static io.objectbox.Property filterVisible = new io.objectbox.Property(instance, 129, 100, int.class, "filterVisible");
	public final static io.objectbox.Property airplaneLength = new io.objectbox.Property(instance, 130, 151, double.class, "airplaneLength");
	public final static io.objectbox.Property trackRadius = new io.objectbox.Property(instance, 131, 155, double.class, "trackRadius");
	public final static io.objectbox.Property alertRadius = new io.objectbox.Property(instance, 132, 156, double.class, "alertRadius");
	public final static io.objectbox.Property rocketLength = new io.objectbox.Property(instance, 133, 152, double.class, "rocketLength");
	public final static io.objectbox.Property tags = new io.objectbox.Property(instance, 134, 101, java.lang.String.class, "tags");
	public final static io.objectbox.Property createdAt = new io.objectbox.Property(instance, 135, 102, long.class, "createdAt");
	public final static io.objectbox.Property updatedAt = new io.objectbox.Property(instance, 136, 103, long.class, "updatedAt");
	public final static io.objectbox.Property desc = new io.objectbox.Property(instance, 137, 148, java.lang.String.class, "desc");
	public final static io.objectbox.Property parentId = new io.objectbox.Property(instance, 138, 105, long.class, "parentId");
	public final static io.objectbox.Property parentSid = new io.objectbox.Property(instance, 139, 108, java.lang.String.class, "parentSid");
	public final static io.objectbox.Property type = new io.objectbox.Property(instance, 140, 106, int.class, "type");
	/**
	 * This is the last ordinal, 141, so allProperties must hold exactly 142 entries.
	 */
	public final static io.objectbox.Property isSouth = new io.objectbox.Property(instance, 141, 150, boolean.class, "isSouth");

	/**
	 * This array must list every Property in ordinal order, so that allProperties[i] has ordinal
	 * i. For example, allProperties[0] is id and allProperties[141] is isSouth. Leaving one out or
	 * swapping two breaks the match between index and ordinal.
	 */
	public final static io.objectbox.Property[] allProperties = new io.objectbox.Property[]{
		id,
		sid,
		displayTitle,
		centerLat,
		centerLng,
		centerLatW,
		centerLngW,
		bearing,
		tilt,
		zoom,
		toolsMode,
		aperture,
		shutterSpeed,
		shutterSpeedBefore,
		iso,
		cameraOrientation,
		centerBearing,
		centerElevation,
		horizontalAngleOfView,
		focusDistance,
		dofDisplay,
		panoramaCenterBearing,
		panoramaHorizontalAngleOfView,
		droneType,
		cameraLat,
		cameraLng,
		cameraLatW,
		cameraLngW,
		sceneLat,
		sceneLng,
		sceneLatW,
		sceneLngW,
		scenePicturePath,
		cameraLocked,
		sceneLocked,
		cameraHeight,
		sceneHeight,
		ephemerisMode,
		autoUpdate,
		currentTime,
		timezoneID,
		timeZoneOffset,
		sliderMode,
		finderMode,
		finderStartDate,
		finderEndDate,
		finderElevation,
		finderElevationError,
		finderAzimuth,
		finderAzimuthError,
		starName,
		startrailStartTime,
		startrailEndTime,
		showStartrail,
		avoidStarTrailRule,
		timelapseDuration,
		timelapseInterval,
		timelapseClipLength,
		timelapseFrameRate,
		timelapseNumberOfShots,
		timelapseSizePerShot,
		timelapseStartTime,
		timelapseEndTime,
		timelapseStartAzimuth,
		timelapseEndAzimuth,
		timelapseStartElevation,
		timelapseEndElevation,
		timelapseStartFocalLength,
		timelapseEndFocalLength,
		sequenceInterval,
		sequenceObject,
		sequenceTime,
		exposureMode,
		exposureAdjusting,
		exposureValue,
		exposureCompensation,
		exposureFilter,
		exposureFilter2,
		exposureFilterEnabled,
		exposureCloud,
		exposureSubject,
		exposureShowEquivalentExposure,
		darkSkyUnit,
		darkSkyLayer,
		lightPriority,
		showShadow,
		meteorShower,
		showTideSites,
		siteName,
		tideHeight,
		solarIndex,
		lunarIndex,
		yearPeriod,
		eclipseType,
		moreYear,
		lowCloudsHeight,
		mediumCloudsHeight,
		highCloudsHeight,
		cloudsCover,
		alignmentTarget,
		alignmentPosition,
		alignmentMaxElevation,
		filterVisibility,
		lookoutMinDistance,
		lookoutMaxDistance,
		lookoutSize,
		lookoutMinElevationDifference,
		lookoutMinAzimuth,
		lookoutMaxAzimuth,
		lookoutMode,
		hotspotType,
		hotspotSubject,
		peakElevation,
		peakIsolation,
		peakProminence,
		satName,
		satTLE,
		nextDays,
		transitTarget,
		transitDistance,
		filterWeekdays,
		filterMoonPhases,
		filterSunMoonPhases,
		filterMoonPositions,
		filterMoonMwcGaps,
		filterHours,
		filterCelestial,
		filterAzimuth,
		filterAltitude,
		filterVisible,
		airplaneLength,
		trackRadius,
		alertRadius,
		rocketLength,
		tags,
		createdAt,
		updatedAt,
		desc,
		parentId,
		parentSid,
		type,
		isSouth
	};

	/**
	 * This points at the same object as id. Changing the primary key means updating this line
	 * together with the true flag on that field.
	 */
	public final static io.objectbox.Property __ID_PROPERTY = id;

	@Override
	public io.objectbox.Property[] A() {
		return allProperties;
	}

	@Override
	public Class B() {
		return entityClass;
	}

	@Override
	public String D() {
		return "Plan";
	}

	@Override
	public c7.b_2 F() {
		return cursorFactory;
	}

	@Override
	public c7.c_2 o() {
		return idGetter;
	}

	/**
	 * This reads the id straight from Plan through getId() and has no other logic.
	 */
	static final class PlanIdGetter implements c7.c_2 {

		/**
		 * There is no null check. A null object throws NullPointerException when getId() is
		 * called. The value returned is whatever getId() holds, including 0.
		 */
		public long a(Plan object) {
			return object.getId();
		}
	}

}
