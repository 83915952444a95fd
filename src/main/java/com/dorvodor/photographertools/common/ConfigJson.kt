/*
 * Saves and restores the planner's working state as org.json objects, along two routes. Live
 * settings in global singletons such as ShootState, SkyDataCache, ExposureController and
 * CalendarController go straight to JSON through buildSettingsJson, buildCameraJson and
 * buildMapJson, and come back through applyEphemeris, applyTools and applyMapJson. The Plan route
 * copies them into a Plan with savePlanState, serializes it with planToJson, parses it with
 * parsePlan and pushes it back with applyPlanState, applyPlanTools and applyMapView. Writers omit
 * fields equal to fixed values and readers supply defaults for absent keys, so both sides must
 * change together. Markers may carry pictures embedded as "EMBED:name:data" lines.
 */
package com.dorvodor.photographertools.common

import android.graphics.Bitmap
import android.graphics.Point
import android.util.Log
import app.resources3.KpRepository
import app.calendar.CalendarController
import camera.CameraHeight
import app.resources4.AsteroidProvider
import app.resources4.CatalogLoader
import app.resources4.CometProvider
import app.resources4.ConstellationCache
import app.resources4.MessierCatalog
import app.resources4.PlanetCatalog
import com.solriza.photo.StringUtils
import com.solriza.photo.entity.Marker
import com.solriza.photo.entity.Plan
import com.dorvodor.photographertools.common.list.EclipseFilter
import com.dorvodor.photographertools.common.list.ShootFilters
import com.dorvodor.photographertools.common.slider.DefaultCalendarSlider
import com.dorvodor.photographertools.common.slider.SliderMode
import app.ephemeris.AirplaneAlertManager
import app.ephemeris.AppSettings
import app.ephemeris.EclipseListManager
import app.ephemeris.EphemerisAlignment
import app.ephemeris.EphemerisType
import app.ephemeris.ExposureController
import app.ephemeris.MineZoModel
import app.ephemeris.LightingState
import app.ephemeris.LookoutSettings
import app.ephemeris.MeteorData
import app.resources4.MeteorShowerCatalog
import app.ephemeris.PeakSettings
import app.ephemeris.PhotoPlanCache
import app.ephemeris.SatelliteManager
import app.ephemeris.SkyDataCache
import app.ephemeris.SolarState
import app.ephemeris.SunMoonCache
import app.ephemeris.SunMoonPoints
import app.ephemeris.SunPlanner
import app.ephemeris.RocketTrackState
import app.calendar.scroll.MarkerFilter
import quarirel.FinderTarget
import app.geo.LatLng2
import app.minezo.MapView2
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject
import app.scale.MineZoTiles
import timezone.TimeZoneResolver
import app.overlay.ShootMode
import app.overlay.ShootState
import app.camera.AltitudeModes
import app.camera.PanoramaCalculator
import app.common.BitmapLoader
import app.common.DateTimeFormats
import app.common.Logger
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.util.ArrayList
import java.util.Locale
import java.util.SimpleTimeZone
import java.util.TimeZone
import kotlin.io.encoding.Base64
import kotlin.io.encoding.ExperimentalEncodingApi

object ConfigJson {

    /**
     * Returns null only when the map has no visible region. A non-null marker is kept when
     * includeRoutes is true or its iconID is outside 200..299, so without routes icon 250 is
     * dropped and icons 199 and 300 are kept. The "map" object with centre, zoom, bounds and
     * markers is added only when at least one marker survives; otherwise an empty object comes
     * back and the camera position is not recorded either.
     */
    @JvmStatic
    @Throws(JSONException::class)
    fun buildMapJson(map: MapView2, markers: List<Marker?>, includeRoutes: Boolean, includeModel: Boolean, includeImages: Boolean): JSONObject? {
        val region = map.visibleRegion
        if (region != null) {
            val markerList = JSONArray()
            for (marker in markers) {
                if (marker != null && (includeRoutes || marker.iconID < 200 || marker.iconID > 299)) {
                    markerList.put(markerToJson(marker, includeModel, includeImages))
                }
            }
            val result = JSONObject()
            if (markerList.length() > 0) {
                val mapObject = JSONObject()
                // Centre and bounds pass through LatLng2.shiftedOf before rounding with
                // roundToMicro; restoreMarkers converts the stored bounds back with
                // LatLng2.fromShifted, so the two conversions must stay paired.
                val shifted = LatLng2.shiftedOf(map.center!!)
                mapObject.put("lat", StringUtils.roundToMicro(shifted.latitude))
                mapObject.put("lng", StringUtils.roundToMicro(shifted.longitude))
                mapObject.put("zoom", StringUtils.roundToTwoDecimals(map.cameraZoom.toDouble()))

                // latMax/lngMax come from the northeast corner and latMin/lngMin from the
                // southwest corner; restoreMarkers hands them to moveCameraBounds in that same
                // northeast-then-southwest order.
                val n = LatLng2.shiftedOf(region.northeast)
                mapObject.put("latMax", StringUtils.roundToMicro(n.latitude))
                mapObject.put("lngMax", StringUtils.roundToMicro(n.longitude))

                val s = LatLng2.shiftedOf(region.southwest)
                mapObject.put("latMin", StringUtils.roundToMicro(s.latitude))
                mapObject.put("lngMin", StringUtils.roundToMicro(s.longitude))

                // The map object is attached before the markers array is put into it; JSONObject
                // keeps the reference, so the later put still shows up in result.
                result.put("map", mapObject)
                mapObject.put("markers", markerList)
            }
            return result
        }
        return null
    }

    /**
     * Copies the calendar's time zone, auto-update flag, pinned time and slider mode into the
     * plan. The raw offset is stored only when the zone id equals DateTimeFormats.gmtId, because
     * applyPlanState rebuilds such a zone from the offset with SimpleTimeZone instead of looking
     * the id up.
     */
    @JvmStatic
    fun savePlanTimeZone(plan: Plan) {
        val timeZone = CalendarController.timeZone
        val zoneId = timeZone.id
        plan.timezoneID = zoneId
        if (DateTimeFormats.gmtId == zoneId) {
            plan.timeZoneOffset = timeZone.rawOffset
        }
        plan.isAutoUpdate = CalendarController.isDefaultZone
        // The pinned time is saved only when the calendar does not follow the default zone; with
        // auto-update on, plan.currentTime keeps whatever it held before.
        if (!CalendarController.isDefaultZone) {
            plan.currentTime = CalendarController.currentTimeMillis()
        }
        // Stored as an ordinal and restored with SliderMode.entries[...], so reordering SliderMode
        // changes the meaning of saved plans.
        plan.sliderMode = DefaultCalendarSlider.mMode.ordinal
    }

    /**
     * Copies ShootState, the scene picture path and the camera height into the plan. Several
     * fields change name on the way (iso from maxCount, horizontalAngleOfView from verticalSpan,
     * isCameraLocked from isDroneMode), and applyPlanTools maps them back in the same pairs, so a
     * change here needs the mirror change there.
     */
    @JvmStatic
    fun savePlanCamera(plan: Plan) {
        plan.aperture = ShootState.defaultAperture
        plan.shutterSpeed = ShootState.shutterSpeed
        plan.shutterSpeedBefore = ShootState.shutterSpeedBefore

        plan.iso = ShootState.maxCount
        plan.isCameraLocked = ShootState.isDroneMode
        // Locked points are stored through the W setters only when a target exists; with a lock
        // but no target the plan keeps its previous coordinates.
        if (plan.isCameraLocked) {
            val target = ShootState.targetCamera
            if (target != null) {
                plan.setCameraLatLngW(target.latitude, target.longitude)
            }
        }
        plan.isSceneLocked = ShootState.isSceneLock
        if (plan.isSceneLocked) {
            val target = ShootState.sceneTarget
            if (target != null) {
                plan.setSceneLatLngW(target.latitude, target.longitude)
            }
        }
        plan.isCameraOrientation = ShootState.isLandscape
        plan.centerBearing = ShootState.headingAngle.toDouble()
        plan.centerElevation = ShootState.tiltAngle.toDouble()
        plan.horizontalAngleOfView = ShootState.verticalSpan.toDouble()
        plan.focusDistance = ShootState.focusRatio.toDouble()
        // dofDisplay is an ordinal of ShootState.DofMode that applyPlanTools indexes without a
        // range check, so the enum order is part of the saved format.
        plan.dofDisplay = ShootState.dofMode.ordinal

        plan.panoramaCenterBearing = ShootState.centerHeading.toDouble()
        plan.panoramaHorizontalAngleOfView = ShootState.maxVerticalSpan.toDouble()
        plan.droneType = ShootState.droneType
        plan.scenePicturePath = MainActivity.scenePicture
        plan.cameraHeight = CameraHeight.adjustment.toDouble()
        plan.toolsMode = ShootState.mode.value
    }

    /**
     * Serializes one marker for the "markers" arrays. Flags are written only when true and numbers
     * only when non-zero, matching parseMarker, which reads absent flags as false, absent extras
     * as 0 and absent text as "". Widths and heights go out as strings from
     * StringUtils.formatHeight and come back through AltitudeModes.parseDistance; the two upload
     * fields are always written.
     */
    @JvmStatic
    @Throws(JSONException::class)
    fun markerToJson(m: Marker, includeModel: Boolean, includePhotos: Boolean): JSONObject {
        val markerObject = JSONObject()
        // A null name leaves "title" out; parseMarker then reads it as an empty string rather than
        // null.
        if (m.name != null) {
            markerObject.put("title", m.name)
        }
        markerObject.put("lat", StringUtils.roundToMicro(m.lat))
        markerObject.put("lng", StringUtils.roundToMicro(m.lng))
        markerObject.put("icon", m.iconID)
        if (m.isShowName) {
            markerObject.put("showName", true)
        }
        if (m.isShowNameOnMap) {
            markerObject.put("showNameOnMap", true)
        }
        if (m.isShowMarker) {
            markerObject.put("showMarker", true)
        }
        if (m.isShowGround) {
            markerObject.put("showGround", true)
        }
        if (m.isFromSeaLevel) {
            markerObject.put("heightAboveSeaLevel", true)
        }
        if (m.height != 0.0) {
            markerObject.put("height", StringUtils.formatHeight(m.height))
        }
        if (m.width != 0.0) {
            markerObject.put("width", StringUtils.formatHeight(m.width))
        }
        if (m.heightAbove != 0.0) {
            markerObject.put("heightAbove", StringUtils.formatHeight(m.heightAbove))
        }
        if (m.extra1 != 0) {
            markerObject.put("r1", m.extra1)
        }
        if (m.extra2 != 0) {
            markerObject.put("r2", m.extra2)
        }
        if (m.extra3 != 0) {
            markerObject.put("r3", m.extra3)
        }
        if (m.extra4 != 0) {
            markerObject.put("r4", m.extra4)
        }
        if (m.extra5 != 0) {
            markerObject.put("r5", m.extra5)
        }
        if (m.extra6 != 0) {
            markerObject.put("r6", m.extra6)
        }
        // Empty descriptions and tags are skipped like null ones; both read back as "" in
        // parseMarker.
        if (m.desc != null && m.desc!!.length > 0) {
            markerObject.put("description", m.desc)
        }

        if (m.tags != null && m.tags!!.length > 0) {
            markerObject.put("tags", m.tags)
        }

        // The model source is written only when includeModel is set and the marker has a built
        // model; its import, skip-origin and rotation settings travel with it, and parseMarker
        // reads them only when "model" is non-empty.
        if (includeModel) {
            val bl = m.builtModel
            if (bl != null) {
                markerObject.put("model", bl.source)
                markerObject.put("modelImported", m.isModelImported)
                markerObject.put("modelSkipOrigin", m.isModelSkipOrigin)
                markerObject.put("modelRotate", StringUtils.roundToTwoDecimals(m.modelRotate))
            }
        }

        markerObject.put("uploadedAt", m.uploadedAt)
        markerObject.put("uploadedServer", m.uploadedServer)

        // Pictures are embedded only when requested and the marker's pictures string is non-empty;
        // embedPictures returns the joined lines, with each picture file that exists turned into
        // an EMBED entry.
        if (includePhotos && m.pictures != null && m.pictures!!.length > 0) {
            val encoded = embedPictures(m.pictureArray)
            if (encoded != null) {
                markerObject.put("pictures", encoded)
            }
        }
        return markerObject
    }

    /**
     * Builds the full plan document with "map", "tools" and "ephemeris" sections, which parsePlan
     * reads back. Title, parentSid and tags are added only when includeMarkers is set. When
     * includeMap is set and the camera point is locked (ShootState.isDroneMode), the marker found
     * at ShootState.targetCamera is added as a one-element "markers" array carrying its model and
     * pictures.
     */
    @JvmStatic
    @Throws(JSONException::class)
    fun planToJson(plan: Plan, includeMarkers: Boolean, includeMap: Boolean): JSONObject {
        val result = JSONObject()
        if (includeMarkers) {
            if (plan.displayTitle != null) {
                result.put("title", plan.displayTitle)
            }
            if (plan.parentSid != null) {
                result.put("parentSid", plan.parentSid)
            }

            if (plan.tags != null && plan.tags!!.length != 0) {
                result.put("tags", plan.tags)
            }
        }
        // The map section is built and stored in every case; includeMap only decides whether a
        // marker is added to it.
        val mapObject = planMapToJson(plan)
        if (includeMap) {
            if (ShootState.isDroneMode) {
                val pickerMarker = NearestMarker.getMarkerAt(ShootState.targetCamera)
                if (pickerMarker != null) {
                    val markers = markerToJsonArray(pickerMarker)
                    if (markers != null) {
                        mapObject.put("markers", markers)
                    }
                }
            }
        }
        result.put("map", mapObject)
        result.put("tools", toolsToJson(plan))
        result.put("ephemeris", planEphemerisToJson(plan))
        return result
    }

    /**
     * Builds a Marker from one entry of a "markers" array. lat and lng are required: getDouble
     * throws JSONException when either is missing, and loadMarkers and restoreMarkers then give up
     * on the whole list. MarkerUtils.normalizeMarker runs as the last step, after every field has
     * been set.
     */
    @JvmStatic
    @Throws(JSONException::class)
    fun parseMarker(markerObject: JSONObject, loadModel: Boolean = true): Marker {
        // getString is used so that an absent "snippet" becomes null instead of an empty string;
        // only the null case reads the descriptive fields below.
        val snippet = try {
            markerObject.getString("snippet")
        } catch (ignored: JSONException) {
            null
        }
        // A missing icon reads as 0 and a missing title as "".
        val iconID = markerObject.optInt("icon", 0)
        val marker = Marker()
            .withIconID(iconID)
            .withDraggable(true)
            .withSnippet(snippet)
            .withName(markerObject.optString("title", ""))
        marker.setLatLng(markerObject.getDouble("lat"), markerObject.getDouble("lng"))
        // With a snippet present, size, flags, extras, description and tags are not read from the
        // JSON at all.
        if (snippet == null) {
            marker.width = AltitudeModes.parseDistance(markerObject.optString("width", ""))
            marker.height = AltitudeModes.parseDistance(markerObject.optString("height", ""))
            marker.heightAbove = AltitudeModes.parseDistance(markerObject.optString("heightAbove", ""))
            marker.isShowMarker = markerObject.optBoolean("showMarker", false)
            marker.isShowGround = markerObject.optBoolean("showGround", false)
            marker.isShowName = markerObject.optBoolean("showName", false)
            marker.isShowNameOnMap = markerObject.optBoolean("showNameOnMap", false)
            marker.isFromSeaLevel = markerObject.optBoolean("heightAboveSeaLevel", false)
            marker.extra1 = markerObject.optInt("r1", 0)
            marker.extra2 = markerObject.optInt("r2", 0)
            marker.extra3 = markerObject.optInt("r3", 0)
            marker.extra4 = markerObject.optInt("r4", 0)
            marker.extra5 = markerObject.optInt("r5", 0)
            marker.extra6 = markerObject.optInt("r6", 0)
            marker.desc = markerObject.optString("description", "")
            marker.tags = markerObject.optString("tags", "")
        }
        // setModelIfChanged runs before the rotation and skip-origin settings are applied, and the
        // model cache is filled only when loadModel is true. modelImported falls back to true
        // here, while markerToJson always writes it next to the model.
        val model = markerObject.optString("model", "")
        if (model.isNotEmpty()) {
            marker.setModelIfChanged(model)
            marker.modelRotate = markerObject.optDouble("modelRotate", 0.0)
            marker.isModelSkipOrigin = markerObject.optBoolean("modelSkipOrigin", false)
            if (loadModel) {
                marker.ensureModelCached()
            }
            marker.isModelImported = markerObject.optBoolean("modelImported", true)
        }
        // uploadedAt falls back to 0 and uploadedServer to "" when absent.
        marker.uploadedAt = markerObject.optLong("uploadedAt", 0)
        marker.uploadedServer = markerObject.optString("uploadedServer", "")
        // Embedded pictures are decoded here, which writes their image files into the pictures
        // directory before the marker keeps only their names.
        val encodedPictures = markerObject.optString("pictures", "")
        if (encodedPictures.isNotEmpty()) {
            marker.setPictures(decodeEmbeddedPictures(encodedPictures))
        }
        MarkerUtils.normalizeMarker(marker)
        return marker
    }

    /**
     * Fills a new Plan from a plan document. Each of the "map", "tools" and "ephemeris" sections
     * is optional: when one is missing or is not an object, the JSONException is swallowed and
     * that part of the plan keeps the Plan defaults.
     */
    @JvmStatic
    fun parsePlan(config: JSONObject): Plan {
        val plan = Plan()
        plan.displayTitle = config.optString("title", "")
        // has() separates an absent parentSid, stored as null, from one that is present, stored as
        // its string even when empty.
        if (config.has("parentSid")) {
            plan.parentSid = config.optString("parentSid", "")
        } else {
            plan.parentSid = null
        }
        plan.tags = config.optString("tags", "")
        try {
            val map = config.getJSONObject("map")
            readMapJson(plan, map)
        } catch (ignored: JSONException) {
        }
        try {
            val tools = config.getJSONObject("tools")
            readTools(plan, tools)
        } catch (ignored: JSONException) {
        }

        try {
            val ephemeris = config.getJSONObject("ephemeris")
            readEphemeris(plan, ephemeris)
        } catch (ignored: JSONException) {
        }
        return plan
    }

    /**
     * Captures the whole live state into the plan, in this order: map camera, tools, time zone,
     * then ephemeris settings; planToJson can serialize the plan afterwards.
     */
    @JvmStatic
    fun savePlanState(plan: Plan) {
        savePlanMap(plan)
        savePlanCamera(plan)
        savePlanTimeZone(plan)
        savePlanEphemeris(plan)
    }

    /**
     * Parses the markers of a config's "map" section without moving the map. A marker is added, in
     * its parsed form, only when MarkerUtils.mergeWithExisting returns non-null. Returns null when
     * "map" or "markers" is missing or any marker fails to parse; an empty array gives an empty
     * list.
     */
    @JvmStatic
    fun loadMarkers(config: JSONObject): List<Marker>? {
        try {
            val map = config.getJSONObject("map")

            if (map.has("markers")) {
                val markers = map.getJSONArray("markers")
                val markerList: MutableList<Marker> = ArrayList()
                val cnt = markers.length()
                for (i in 0..<cnt) {
                    val markerObject = markers.getJSONObject(i)
                    val marker = parseMarker(markerObject)
                    if (MarkerUtils.mergeWithExisting(marker) != null) {
                        markerList.add(marker)
                    }
                }
                return markerList
            }
        } catch (e: JSONException) {
            Logger.logError(ConfigJson::class.java.name, Log.getStackTraceString(e))
        }

        return null
    }

    /**
     * Writes the live ephemeris settings into one flat object whose keys match what applyEphemeris
     * reads, or returns null while MainActivity.isActivityReady is false. Values come straight
     * from the singletons, so some keys pair with differently named fields (elevationValue with
     * homeLatitude, timelapseEndingAzimuth with endAltitude); applyEphemeris uses the same pairs.
     */
    @JvmStatic
    fun buildSettingsJson(): JSONObject? {
        if (MainActivity.isActivityReady) {
            val result = JSONObject()
            // Enum settings are written as ordinals or codes and applyEphemeris restores them by
            // index, so enum order is part of this format.
            result.put("ephemerisMode", AppSettings.displayMode.index)
            result.put("finderMode", SunMoonCache.eventType.ordinal)
            result.put("elevationValue", SunMoonCache.homeLatitude)
            result.put("elevationError", SunMoonCache.homeLongitude)
            result.put("azimuthValue", SunMoonCache.targetAngle)
            result.put("azimuthError", SunMoonCache.offsetAngle)
            result.put("timelapseDuration", SkyDataCache.delta)
            result.put("timelapseInterval", SkyDataCache.limitC)
            result.put("timelapseClipLength", SkyDataCache.limitD)
            result.put("timelapseFrameRate", SkyDataCache.ratio)
            result.put("timelapseNumberOfShots", SkyDataCache.slope)
            result.put("timelapseSizePerShot", SkyDataCache.margin)
            result.put("sequenceInterval", SkyDataCache.span)
            result.put("sequenceObject", SkyDataCache.mode)
            result.put("exposureMode", ExposureController.mode.primaryCode)
            result.put("exposureAdjusting", ExposureController.primary.ordinal)
            // org.json's put(String, double) rejects NaN and infinite numbers with JSONException,
            // so non-finite EV values are left out; applyEphemeris then keeps its current value
            // for the missing key.
            if (!ExposureController.targetEv.isNaN() && !ExposureController.targetEv.isInfinite()) {
                result.put("exposureValue", ExposureController.targetEv)
            }
            if (!ExposureController.compensationEv.isNaN() && !ExposureController.compensationEv.isInfinite()) {
                result.put("exposureCompensation", ExposureController.compensationEv)
            }
            result.put("exposureFilter", ExposureController.filterEv)
            result.put("exposureFilterEnabled", ExposureController.isFilterActive)
            result.put("exposureCloud", ExposureController.skyCondition.ordinal)
            result.put("exposureSubject", ExposureController.sceneType.ordinal)
            result.put("exposureShowEquivalent", ExposureController.isAutoExposure)
            result.put("darkSkyUnit", MineZoModel.metric.ordinal)
            result.put("darkSkyLayer", MineZoModel.resolveDataset())
            result.put("lightPriority", LightingState.priority.ordinal)
            result.put("subjectHeight", AppSettings.sunAngleOffset)
            if (MeteorData.shower != null) {
                result.put("meteorShowerName", MeteorData.shower!!.name)
            }
            result.put("showTideSites", AppSettings.showCompassTape)
            result.put("tideSiteName", SolarState.siteName)
            // A NaN tide height leaves the key absent; applyEphemeris turns an absent "tideHeight"
            // into NaN, so NaN survives the round trip.
            if (java.lang.Double.isNaN(SolarState.altitude)) {
                result.remove("tideHeight")
            } else {
                result.put("tideHeight", SolarState.altitude)
            }
            // Nullable Long anchors are written only when set; applyEphemeris skips a missing or
            // zero time instead of clearing the anchor.
            if (PhotoPlanCache.riseAnchor != null) {
                result.put("startingTime", PhotoPlanCache.riseAnchor!!.toLong())
            }
            if (PhotoPlanCache.setAnchor != null) {
                result.put("endingTime", PhotoPlanCache.setAnchor!!.toLong())
            }

            if (SkyDataCache.startMillis != null) {
                result.put("timelapseStartingTime", SkyDataCache.startMillis!!.toLong())
            }
            if (SkyDataCache.endMillis != null) {
                result.put("timelapseEndingTime", SkyDataCache.endMillis!!.toLong())
            }
            if (SkyDataCache.fixedTime != null) {
                result.put("sequenceTime", SkyDataCache.fixedTime!!.toLong())
            }
            // Timelapse endpoints use NaN for unset and are written only when set; applyEphemeris
            // reads each missing key as NaN, which clears it.
            if (!java.lang.Double.isNaN(SkyDataCache.sunAngle)) {
                result.put("timelapseStartingAzimuth", SkyDataCache.sunAngle)
            }
            if (!java.lang.Double.isNaN(SkyDataCache.endAltitude)) {
                result.put("timelapseEndingAzimuth", SkyDataCache.endAltitude)
            }
            if (!java.lang.Double.isNaN(SkyDataCache.startAltitude)) {
                result.put("timelapseStartingElevation", SkyDataCache.startAltitude)
            }
            if (!java.lang.Double.isNaN(SkyDataCache.minAltitude)) {
                result.put("timelapseEndingElevation", SkyDataCache.minAltitude)
            }
            if (!java.lang.Double.isNaN(SkyDataCache.moonAngle)) {
                result.put("timelapseStartingFocalLength", SkyDataCache.moonAngle)
            }
            if (!java.lang.Double.isNaN(SkyDataCache.offset)) {
                result.put("timelapseEndingFocalLength", SkyDataCache.offset)
            }

            // As in savePlanTimeZone, the pinned time is written only when not following the
            // default zone, and the raw offset only for the GMT id.
            result.put("autoUpdateTime", CalendarController.isDefaultZone)
            if (!CalendarController.isDefaultZone) {
                result.put("currentTime", CalendarController.currentTimeMillis())
            }
            val timeZone = CalendarController.timeZone
            val zoneId = timeZone.id
            result.put("timeZoneID", zoneId)
            if (DateTimeFormats.gmtId == zoneId) {
                result.put("timeZoneOffset", timeZone.rawOffset)
            }
            result.put("sliderMode", DefaultCalendarSlider.mMode.ordinal)
            if (SunMoonCache.cachedTime != null) {
                result.put("finderStartDate", SunMoonCache.cachedTime!!.toLong())
            }
            if (SunMoonCache.zoneOffset != null) {
                result.put("finderEndDate", SunMoonCache.zoneOffset!!.toLong())
            }
            if (PhotoPlanCache.selected != null) {
                result.put("starName", PhotoPlanCache.selected!!.name)
            }
            result.put("starTrail", PhotoPlanCache.enabled)
            result.put("avoidStarTrailRule", PhotoPlanCache.rule.ordinal)
            // Filters are stored as bitmasks. The SunMoonPhases filter is not part of this object;
            // only the Plan route (savePlanEphemeris, planEphemerisToJson, readEphemeris,
            // applyPlanState) carries it.
            result.put("filterWeekdays", ShootFilters.getBitmask(ShootFilters.FilterType.Weekdays))
            result.put("filterMoonPhases", ShootFilters.getBitmask(ShootFilters.FilterType.MoonPhases))
            result.put("filterMoonPositions", ShootFilters.getBitmask(ShootFilters.FilterType.MoonPositions))
            result.put("filterMoonMwcGaps", ShootFilters.getBitmask(ShootFilters.FilterType.MoonMwcGaps))
            result.put("filterHours", ShootFilters.getBitmask(ShootFilters.FilterType.Hours))
            result.put("filterCelestial", MarkerFilter.bitmaskFor(MarkerFilter.FilterType.Celestial))
            result.put("filterAzimuth", MarkerFilter.bitmaskFor(MarkerFilter.FilterType.Azimuth))
            result.put("filterAltitude", MarkerFilter.bitmaskFor(MarkerFilter.FilterType.Altitude))
            result.put("eclipseSolarIndex", EclipseListManager.solarIndex)
            result.put("eclipseLunarIndex", EclipseListManager.lunarIndex)
            result.put("eclipseYearPeriod", EclipseListManager.year)
            result.put("eclipseFilterType", EclipseFilter.filterMode)
            result.put("eclipseFilterMoreYear", EclipseFilter.yearFilterEnabled)
            result.put("eclipseFilterVisible", EclipseFilter.countFor(EclipseFilter.FilterType.Visible))
            result.put("cloudLowCloudsHeight", SunMoonPoints.altitudeLow)
            result.put("cloudMediumCloudsHeight", SunMoonPoints.altitudeMid)
            result.put("cloudHighCloudsHeight", SunMoonPoints.altitudeHigh)
            result.put("cloudCover", SunMoonPoints.mode.ordinal)
            result.put("south", KpRepository.south)

            // Alignment, lookout and peak settings are written only in sun mode; applyEphemeris
            // reads them under the same condition.
            if (MainActivity.isSunMode) {
                EphemerisAlignment.toJson(result)
                LookoutSettings.saveToJson(result)
                PeakSettings.saveToJson(result)
            }
            return result
        } else {
            return null
        }
    }

    /**
     * Writes the plan's stored centre and, when they differ from their unset values, bearing, tilt
     * and zoom. A zoom of -1 marks it as unset: readMapJson stores -1 when "zoom" is missing, so
     * the value round-trips without being written.
     */
    @Throws(JSONException::class)
    private fun planMapToJson(plan: Plan): JSONObject {
        val map = JSONObject()

        map.put("lat", StringUtils.roundToMicro(plan.centerLat))
        map.put("lng", StringUtils.roundToMicro(plan.centerLng))
        if (plan.bearing != 0.0) {
            map.put("bearing", StringUtils.roundToTwoDecimals(plan.bearing))
        }
        if (plan.tilt != 0.0) {
            map.put("tilt", StringUtils.roundToTwoDecimals(plan.tilt))
        }
        if (plan.zoom != -1.0) {
            map.put("zoom", StringUtils.roundToTwoDecimals(plan.zoom))
        }

        return map
    }

    /**
     * Writes the live ShootState and viewfinder flags as a "tools"-shaped object for applyTools,
     * and returns a new object on every call. Camera and scene points are written through
     * LatLng2.shiftedOf as plain doubles; applyTools reads them with getString, which org.json
     * coerces from numbers, and converts back with LatLng2.fromShifted.
     */
    @JvmStatic
    fun buildCameraJson(): JSONObject? {
        val result = JSONObject()
        result.put("mode", ShootState.mode.value)
        result.put("aperture", ShootState.defaultAperture)
        // Non-finite shutter speed and elevation are skipped because org.json refuses them;
        // applyTools keeps the current value for a missing key.
        if (!ShootState.shutterSpeed.isNaN() && !ShootState.shutterSpeed.isInfinite()) {
            result.put("shutterSpeed", ShootState.shutterSpeed)
        }
        result.put("shutterSpeedBefore", ShootState.shutterSpeedBefore)

        result.put("ISO", ShootState.maxCount)
        result.put("cameraOrientation", ShootState.isLandscape)
        result.put("centerBearing", ShootState.headingAngle)
        result.put("horizontalAngleOfView", ShootState.verticalSpan)
        if (!ShootState.tiltAngle.isNaN() && !ShootState.tiltAngle.isInfinite()) {
            result.put("centerElevation", ShootState.tiltAngle)
        }
        result.put("focusDistance", ShootState.focusRatio)
        result.put("dofDisplay", ShootState.dofMode.ordinal)
        result.put("panoramaCenterBearing", ShootState.centerHeading)
        result.put("panoramaHorizontalAngleOfView", ShootState.maxVerticalSpan)

        result.put("droneType", ShootState.droneType)

        val cameraPos = ShootState.targetCamera
        if (cameraPos != null) {
            val shifted = LatLng2.shiftedOf(cameraPos)
            result.put("lat1", shifted.latitude)
            result.put("lng1", shifted.longitude)
        }

        val scenePos = ShootState.sceneTarget
        if (scenePos != null) {
            val shifted = LatLng2.shiftedOf(scenePos)
            result.put("lat2", shifted.latitude)
            result.put("lng2", shifted.longitude)
        }
        // applyTools sets each of these four flags, and the scene picture, to false or null when
        // its key is missing, not to the current value.
        result.put("viewFinderMode", MainActivity.isCompassEnabled)
        result.put("cameraViewFinder", MainActivity.isCameraViewFinder)
        result.put("scenePictureMode", MainActivity.isMagneticEnabled)
        result.put("scenePictureLocked", MainActivity.isDirectionShown)
        result.put("scenePicture", MainActivity.scenePicture)

        // applyTools restores lastFile and lastMarkerFile only when MainActivity still has no
        // value for them.
        result.put("lastFile", MainActivity.defaultLabel)
        result.put("lastMarkerFile", MainActivity.displayName)
        result.put("pointLocked", ShootState.isDroneMode)
        result.put("secondPointLocked", ShootState.isSceneLock)
        result.put("cameraHeightAdjustment", StringUtils.roundToTwoDecimals(CameraHeight.adjustment.toDouble()))
        return result
    }

    /**
     * True only for a non-empty path other than the literal string "null" that exists on disk; the
     * string checks come first, so File is never built from null.
     */
    private fun fileExists(file: String?): Boolean {
        return !(file == null || file.length == 0 || "null" == file) && (File(file).exists())
    }

    /**
     * Applies a saved config in order: tools, ephemeris, then map position. The "tools" section is
     * required: without it the error is logged and nothing is applied. Tools go first, so
     * ShootState is already updated when applyEphemeris reads ShootState.targetForMode for the
     * time zone. A missing "ephemeris" section is skipped silently.
     */
    @JvmStatic
    fun restoreConfig(config: JSONObject) {
        try {
            val tools = config.getJSONObject("tools")
            applyTools(tools)
        } catch (e: JSONException) {
            Logger.logError(ConfigJson::class.java.name, Log.getStackTraceString(e))
            return
        }

        try {
            val ephemeris = config.getJSONObject("ephemeris")
            applyEphemeris(ephemeris)
        } catch (ignored: JSONException) {
        }
        applyMapJson(config)
    }

    /**
     * Pushes a plan's ephemeris fields into the live singletons, the reverse of savePlanEphemeris.
     * Stored ordinals such as finderMode, exposureAdjusting, exposureCloud, exposureSubject,
     * darkSkyUnit, lightPriority and sliderMode index their enums directly and must be in range;
     * only avoidStarTrailRule and cloudsCover are checked and given a fallback below.
     */
    @JvmStatic
    fun applyPlanState(plan: Plan) {
        SunMoonCache.eventType = FinderTarget.entries[plan.finderMode]
        SunMoonCache.targetAngle = plan.finderAzimuth
        SunMoonCache.offsetAngle = plan.finderAzimuthError
        SunMoonCache.homeLatitude = plan.finderElevation
        SunMoonCache.homeLongitude = plan.finderElevationError
        SkyDataCache.delta = plan.timelapseDuration
        SkyDataCache.limitC = plan.timelapseInterval
        SkyDataCache.limitD = plan.timelapseClipLength
        SkyDataCache.ratio = plan.timelapseFrameRate
        SkyDataCache.slope = plan.timelapseNumberOfShots
        SkyDataCache.margin = plan.timelapseSizePerShot

        SkyDataCache.sunAngle = plan.timelapseStartAzimuth
        SkyDataCache.endAltitude = plan.timelapseEndAzimuth
        SkyDataCache.startAltitude = plan.timelapseStartElevation
        SkyDataCache.minAltitude = plan.timelapseEndElevation
        SkyDataCache.moonAngle = plan.timelapseStartFocalLength
        SkyDataCache.offset = plan.timelapseEndFocalLength
        SkyDataCache.mode = plan.sequenceObject
        SkyDataCache.span = plan.sequenceInterval

        PhotoPlanCache.enabled = plan.isShowStartrail

        // exposureMode is a code resolved with fromCode rather than an ordinal, matching the
        // primaryCode written on save.
        ExposureController.mode = ExposureController.ExposureMode.fromCode(plan.exposureMode)
        ExposureController.primary = ExposureController.PrimaryMode.entries[plan.exposureAdjusting]
        ExposureController.targetEv = plan.exposureValue
        ExposureController.compensationEv = plan.exposureCompensation
        ExposureController.filterEv = plan.exposureFilter2
        ExposureController.isFilterActive = plan.isExposureFilterEnabled
        ExposureController.skyCondition = ExposureController.SkyCondition.entries[plan.exposureCloud]
        ExposureController.sceneType = ExposureController.SceneType.entries[plan.exposureSubject]
        ExposureController.isAutoExposure = plan.isExposureShowEquivalentExposure
        MineZoModel.metric = MineZoModel.SkyMetric.entries[plan.darkSkyUnit]
        // A null layer keeps the current dataset.
        if (plan.darkSkyLayer != null) {
            MineZoModel.datasetName = plan.darkSkyLayer
        }
        LightingState.priority = LightingState.LightPriority.entries[plan.lightPriority]

        AppSettings.sunAngleOffset = plan.sceneHeight

        // With no saved shower name the first catalog entry is selected, because the null test
        // already matches at index 0. A name that matches no shower leaves MeteorData unchanged.
        val meteorShowerName = plan.meteorShower
        val meteorShowers = MeteorShowerCatalog.repository.getShowers()
        for (i in meteorShowers.indices) {
            val body = meteorShowers[i]
            if (meteorShowerName == null || body.name == meteorShowerName) {
                MeteorData.shower = body
                MeteorData.index = i
                break
            }
        }

        AppSettings.showCompassTape = plan.isShowTideSites
        SolarState.siteName = plan.siteName
        SolarState.altitude = plan.tideHeight
        AppSettings.displayMode = EphemerisType.findByOrdinal(plan.ephemerisMode)
        CalendarController.setDefaultZoneMode(plan.isAutoUpdate)

        // Picks the zone to apply. A non-GMT id goes through TimeZone.getTimeZone, which gives GMT
        // for ids it does not know. A GMT or null id with a non-zero offset becomes a fixed
        // SimpleTimeZone, e.g. an offset of 3600000 ms gives GMT+1. A zero offset yields null, and
        // the current zone stays.
        val zoneId = plan.timezoneID
        val timeZone: TimeZone? = if (zoneId != null && DateTimeFormats.gmtId != zoneId) {
            TimeZone.getTimeZone(zoneId)
        } else if (plan.timeZoneOffset != 0) {
            SimpleTimeZone(plan.timeZoneOffset, DateTimeFormats.gmtId)
        } else {
            null
        }

        // The zone is tagged TimezoneMapperConfirmed here, whereas applyEphemeris tags a zone read
        // from JSON as User.
        if (timeZone != null) {
            val pos = ShootState.targetForMode
            CalendarController.updateTimeZone(
                timeZone,
                pos,
                TimeZoneResolver.TimezoneSource.TimezoneMapperConfirmed
            )
        }

        // Runs after setDefaultZoneMode above, so it reads the mode just restored; a zero time
        // counts as unset.
        if (!CalendarController.isDefaultZone && plan.currentTime != 0.toLong()) {
            CalendarController.setTimeMillis(plan.currentTime)
        }
        DefaultCalendarSlider.mMode = SliderMode.entries[plan.sliderMode]
        // Zero means unset on the Plan side and becomes null in the cache.
        SunMoonCache.cachedTime = if (plan.finderStartDate == 0L) null else plan.finderStartDate
        SunMoonCache.zoneOffset = if (plan.finderEndDate == 0L) null else plan.finderEndDate
        // Zero anchors leave the current values untouched rather than clearing them.
        if (plan.startrailStartTime != 0L) PhotoPlanCache.riseAnchor = plan.startrailStartTime
        if (plan.startrailEndTime != 0L) PhotoPlanCache.setAnchor = plan.startrailEndTime
        if (plan.timelapseStartTime != 0L) SkyDataCache.startMillis = plan.timelapseStartTime
        if (plan.timelapseEndTime != 0L) SkyDataCache.endMillis = plan.timelapseEndTime
        if (plan.sequenceTime != 0L) SkyDataCache.fixedTime = plan.sequenceTime

        // Look the saved name up among stars (by HIP number or name), then the other catalogs in turn
        val name = plan.starName
        // The star list is loaded even without a name, because the Polaris fallback below searches
        // it.
        val stars = CatalogLoader.getAllStars(VelnoTraApp.context)
        var found = false
        if (name != null) {
            var isHip = name.startsWith("HIP")
            for (star in stars) {
                // For a HIP name, substring(4) drops the "HIP" prefix and the character after it,
                // so "HIP 1234" matches a star whose subIndex is 1234. A star whose name equals
                // the saved name also matches, and the first hit wins.
                if (isHip && ("" + star.subIndex) == name.substring(4)) {
                    PhotoPlanCache.selected = star
                    found = true
                    break
                } else if (name == star.name) {
                    PhotoPlanCache.selected = star
                    found = true
                    break
                }
            }
            // Later catalogs are searched only while nothing has matched: planets, constellations,
            // Messier nebulae, comets, then asteroids.
            if (!found) {
                val planets = PlanetCatalog.planets
                for (planet in planets) {
                    if (name == planet.name) {
                        PhotoPlanCache.selected = planet
                        found = true
                        break
                    }
                }
            }
            if (!found) {
                for (c in ConstellationCache.getConstellations()) {
                    if (name == c.name) {
                        PhotoPlanCache.selected = c
                        found = true
                        break
                    }
                }
            }
            if (!found) {
                for (nebula in MessierCatalog.loadNebulae()) {
                    if (name == nebula.name) {
                        PhotoPlanCache.selected = nebula
                        found = true
                        break
                    }
                }
            }
            if (!found) {
                val comets = CometProvider.getComets(VelnoTraApp.appContext)
                for (comet in comets) {
                    if (name == comet.name) {
                        PhotoPlanCache.selected = comet
                        found = true
                        break
                    }
                }
            }
            if (!found) {
                val asteroids = AsteroidProvider.getAsteroids(VelnoTraApp.appContext)
                for (asteroid in asteroids) {
                    if (name == asteroid.name) {
                        PhotoPlanCache.selected = asteroid
                        found = true
                        break
                    }
                }
            }
        }
        // Polaris is chosen when no name was saved or nothing is selected yet; a previous
        // selection stays if the name simply matched nothing.
        if (name == null || PhotoPlanCache.selected == null) {
            for (star in stars) {
                if ("Polaris" == star.name) {
                    PhotoPlanCache.selected = star
                    break
                }
            }
        }
        // An out-of-range rule index falls back to PhotoPlanCache.defaultRule.
        val ruleIdx = plan.avoidStarTrailRule
        if (ruleIdx >= 0 && ruleIdx < PhotoPlanCache.ExposureRule.entries.size) {
            PhotoPlanCache.rule = PhotoPlanCache.ExposureRule.entries[ruleIdx]
        } else {
            PhotoPlanCache.rule = PhotoPlanCache.defaultRule
        }

        ShootFilters.setFilters(ShootFilters.FilterType.Weekdays, plan.filterWeekdays)
        ShootFilters.setFilters(ShootFilters.FilterType.MoonPhases, plan.filterMoonPhases)
        ShootFilters.setFilters(ShootFilters.FilterType.SunMoonPhases, plan.filterSunMoonPhases)
        ShootFilters.setFilters(ShootFilters.FilterType.MoonPositions, plan.filterMoonPositions)
        ShootFilters.setFilters(ShootFilters.FilterType.MoonMwcGaps, plan.filterMoonMwcGaps)
        ShootFilters.setFilters(ShootFilters.FilterType.Hours, plan.filterHours)
        MarkerFilter.setFlags(MarkerFilter.FilterType.Celestial, plan.filterCelestial)
        MarkerFilter.setFlags(MarkerFilter.FilterType.Azimuth, plan.filterAzimuth)
        MarkerFilter.setFlags(MarkerFilter.FilterType.Altitude, plan.filterAltitude)

        // The year first: a new century clears the indices
        EclipseListManager.setYear(plan.yearPeriod)
        EclipseListManager.solarIndex = plan.solarIndex
        EclipseListManager.lunarIndex = plan.lunarIndex
        EclipseFilter.yearFilterEnabled = plan.isMoreYear
        EclipseFilter.filterMode = plan.eclipseType
        EclipseFilter.setFilter(EclipseFilter.FilterType.Visible, plan.filterVisible)

        SunMoonPoints.altitudeLow = plan.lowCloudsHeight
        SunMoonPoints.altitudeMid = plan.mediumCloudsHeight
        SunMoonPoints.altitudeHigh = plan.highCloudsHeight
        val cloudCoverIdx = plan.cloudsCover
        // An out-of-range cloud cover index falls back to SkyMode.Auto.
        if (cloudCoverIdx >= 0 && cloudCoverIdx < SunMoonPoints.SkyMode.entries.size) {
            SunMoonPoints.mode = SunMoonPoints.SkyMode.entries[cloudCoverIdx]
        } else {
            SunMoonPoints.mode = SunMoonPoints.SkyMode.Auto
        }

        KpRepository.south = plan.isSouth

        // Sun-mode settings are applied only in sun mode, the same condition under which they were
        // saved.
        if (MainActivity.isSunMode) {
            EphemerisAlignment.applyPlan(plan)
            LookoutSettings.loadFromPlan(plan)
            PeakSettings.loadFromPlan(plan)
        }

        // The satellite, rocket, sun planner and airplane modules read their own plan fields,
        // regardless of mode.
        SatelliteManager.applyPlan(plan)
        RocketTrackState.setRocketLengthFromPlan(plan)
        SunPlanner.applyPlan(plan)
        AirplaneAlertManager.applyPlan(plan)
    }

    /**
     * Fills the plan's ephemeris fields from the "ephemeris" section; a null object leaves the
     * plan untouched. Every key has a default, so a partial or empty section still yields a
     * complete plan. Several defaults equal the values planEphemerisToJson omits; for example an
     * absent eclipse year becomes 2001 and absent eclipse indices become -1, so omitted fields
     * come back as the same values.
     */
    @JvmStatic
    fun readEphemeris(plan: Plan, ephemeris: JSONObject?) {
        if (ephemeris != null) {
            plan.finderMode = ephemeris.optInt("finderMode", 0)
            // An absent azimuth reads as -1, the same value planEphemerisToJson skips when
            // writing.
            plan.finderAzimuth = ephemeris.optDouble("azimuthValue", -1.0)
            plan.finderAzimuthError = ephemeris.optDouble("azimuthError", 0.0)
            plan.finderElevation = ephemeris.optDouble("elevationValue", 0.0)
            plan.finderElevationError = ephemeris.optDouble("elevationError", 0.0)
            plan.timelapseDuration = ephemeris.optDouble("timelapseDuration", 0.0)
            plan.timelapseInterval = ephemeris.optDouble("timelapseInterval", 10.0)
            plan.timelapseClipLength = ephemeris.optDouble("timelapseClipLength", 10.0)
            plan.timelapseFrameRate = ephemeris.optDouble("timelapseFrameRate", 30.0)
            plan.timelapseNumberOfShots = ephemeris.optDouble("timelapseNumberOfShots", 0.0)
            plan.timelapseSizePerShot = ephemeris.optDouble("timelapseSizePerShot", 20.0)
            plan.timelapseStartAzimuth = ephemeris.optDouble("timelapseStartingAzimuth", Double.NaN)
            plan.timelapseEndAzimuth = ephemeris.optDouble("timelapseEndingAzimuth", Double.NaN)
            plan.timelapseStartElevation = ephemeris.optDouble("timelapseStartingElevation", Double.NaN)
            plan.timelapseEndElevation = ephemeris.optDouble("timelapseEndingElevation", Double.NaN)
            plan.timelapseStartFocalLength = ephemeris.optDouble("timelapseStartingFocalLength", Double.NaN)
            plan.timelapseEndFocalLength = ephemeris.optDouble("timelapseEndingFocalLength", Double.NaN)
            plan.sequenceObject = ephemeris.optInt("sequenceObject", 0)
            plan.sequenceInterval = ephemeris.optDouble("sequenceInterval", 600.0)
            plan.isShowStartrail = ephemeris.optBoolean("starTrail", true)
            plan.exposureMode = ephemeris.optInt("exposureMode", 0)
            plan.exposureAdjusting = ephemeris.optInt("exposureAdjusting", 0)
            plan.exposureValue = ephemeris.optDouble("exposureValue", 15.0)
            plan.exposureCompensation = ephemeris.optDouble("exposureCompensation", 0.0)
            plan.exposureFilter2 = ephemeris.optDouble("exposureFilter", 0.0)
            plan.isExposureFilterEnabled = ephemeris.optBoolean("exposureFilterEnabled", false)
            plan.exposureCloud = ephemeris.optInt("exposureCloud", 0)
            plan.exposureSubject = ephemeris.optInt("exposureSubject", 0)
            plan.isExposureShowEquivalentExposure = ephemeris.optBoolean("exposureShowEquivalent", false)
            plan.darkSkyUnit = ephemeris.optInt("darkSkyUnit", 0)
            // An absent layer falls back to the first name in MineZoTiles.layerNames, the same
            // name planEphemerisToJson leaves out.
            plan.darkSkyLayer = ephemeris.optString("darkSkyLayer", MineZoTiles.layerNames[0])
            plan.lightPriority = ephemeris.optInt("lightPriority", 0)
            plan.sceneHeight = ephemeris.optDouble("subjectHeight", 0.0)
            // Nullable strings fall back to null, so a missing meteor shower, tide site or time
            // zone id reads as null; applyPlanState then picks the first meteor shower and builds
            // the zone from the offset.
            plan.meteorShower = ephemeris.optString("meteorShowerName", null)
            plan.isShowTideSites = ephemeris.optBoolean("showTideSites", true)
            plan.siteName = ephemeris.optString("tideSiteName", null)
            plan.tideHeight = ephemeris.optDouble("tideHeight", Double.NaN)
            plan.ephemerisMode = ephemeris.optInt("ephemerisMode", 0)
            plan.isAutoUpdate = ephemeris.optBoolean("autoUpdateTime", false)
            plan.timezoneID = ephemeris.optString("timeZoneID", null)
            plan.timeZoneOffset = ephemeris.optInt("timeZoneOffset", 0)
            // Missing currentTime and finderStartDate fall back to the moment of parsing, not to
            // zero.
            plan.currentTime = ephemeris.optLong("currentTime", System.currentTimeMillis())
            plan.sliderMode = ephemeris.optInt("sliderMode", 3)
            plan.finderStartDate = ephemeris.optLong("finderStartDate", System.currentTimeMillis())
            plan.finderEndDate = ephemeris.optLong("finderEndDate", 0L)
            plan.startrailStartTime = ephemeris.optLong("startingTime", 0L)
            plan.startrailEndTime = ephemeris.optLong("endingTime", 0L)
            plan.timelapseStartTime = ephemeris.optLong("timelapseStartingTime", 0L)
            plan.timelapseEndTime = ephemeris.optLong("timelapseEndingTime", 0L)
            plan.sequenceTime = ephemeris.optLong("sequenceTime", 0L)
            // A missing starName becomes "" rather than null, so applyPlanState searches the
            // catalogs for an empty name before its Polaris fallback.
            plan.starName = ephemeris.optString("starName", "")
            plan.avoidStarTrailRule = ephemeris.optInt("avoidStarTrailRule", 1)
            plan.filterWeekdays = ephemeris.optInt("filterWeekdays", 0)
            plan.filterMoonPhases = ephemeris.optInt("filterMoonPhases", 0)
            plan.filterSunMoonPhases = ephemeris.optInt("filterSunMoonPhases", 0)
            plan.filterMoonPositions = ephemeris.optInt("filterMoonPositions", 0)
            plan.filterMoonMwcGaps = ephemeris.optInt("filterMoonMwcGaps", 0)
            plan.filterHours = ephemeris.optInt("filterHours", 0)
            plan.filterCelestial = ephemeris.optInt("filterCelestial", 0)
            plan.filterAzimuth = ephemeris.optInt("filterAzimuth", 0)
            plan.filterAltitude = ephemeris.optInt("filterAltitude", 0)
            plan.solarIndex = ephemeris.optInt("eclipseSolarIndex", -1)
            plan.lunarIndex = ephemeris.optInt("eclipseLunarIndex", -1)
            plan.yearPeriod = ephemeris.optInt("eclipseYearPeriod", 2001)
            plan.isMoreYear = ephemeris.optBoolean("eclipseFilterMoreYear", false)
            plan.eclipseType = ephemeris.optInt("eclipseFilterType", 0)
            plan.filterVisible = ephemeris.optInt("eclipseFilterVisible", 0)
            plan.lowCloudsHeight = ephemeris.optDouble("cloudLowCloudsHeight", 2000.0)
            plan.mediumCloudsHeight = ephemeris.optDouble("cloudMediumCloudsHeight", 4000.0)
            plan.highCloudsHeight = ephemeris.optDouble("cloudHighCloudsHeight", 6000.0)
            plan.cloudsCover = ephemeris.optInt("cloudCover", 0)
            plan.isSouth = ephemeris.optBoolean("south", false)
        }
    }

    /**
     * Applies a flat ephemeris object, such as one from buildSettingsJson or a config's
     * "ephemeris" section, to the live singletons. Most keys fall back to the current value, so a
     * partial object changes only what it names. Some keys reset when missing instead: the six
     * timelapse endpoints and tideHeight become NaN, autoUpdateTime becomes false, and the filter
     * bitmasks become 0. Ordinals read here index their enums directly and must be in range.
     */
    @JvmStatic
    fun applyEphemeris(ephemeris: JSONObject?) {
        ephemeris?.let {
            SunMoonCache.eventType = FinderTarget.entries[it.optInt("finderMode", SunMoonCache.eventType.ordinal)]
            SunMoonCache.targetAngle = it.optDouble("azimuthValue", SunMoonCache.targetAngle.toDouble())
            SunMoonCache.offsetAngle = it.optDouble("azimuthError", SunMoonCache.offsetAngle.toDouble())
            SunMoonCache.homeLatitude = it.optDouble("elevationValue", SunMoonCache.homeLatitude.toDouble())
            SunMoonCache.homeLongitude = it.optDouble("elevationError", SunMoonCache.homeLongitude.toDouble())
            SkyDataCache.delta = it.optDouble("timelapseDuration", SkyDataCache.delta)
            SkyDataCache.limitC = it.optDouble("timelapseInterval", SkyDataCache.limitC)
            SkyDataCache.limitD = it.optDouble("timelapseClipLength", SkyDataCache.limitD)
            SkyDataCache.ratio = it.optDouble("timelapseFrameRate", SkyDataCache.ratio)
            SkyDataCache.slope = it.optDouble("timelapseNumberOfShots", SkyDataCache.slope)
            SkyDataCache.margin = it.optDouble("timelapseSizePerShot", SkyDataCache.margin)
            SkyDataCache.sunAngle = it.optDouble("timelapseStartingAzimuth", Double.NaN)
            SkyDataCache.endAltitude = it.optDouble("timelapseEndingAzimuth", Double.NaN)
            SkyDataCache.startAltitude = it.optDouble("timelapseStartingElevation", Double.NaN)
            SkyDataCache.minAltitude = it.optDouble("timelapseEndingElevation", Double.NaN)
            SkyDataCache.moonAngle = it.optDouble("timelapseStartingFocalLength", Double.NaN)
            SkyDataCache.offset = it.optDouble("timelapseEndingFocalLength", Double.NaN)
            SkyDataCache.mode = it.optInt("sequenceObject", SkyDataCache.mode)
            SkyDataCache.span = it.optDouble("sequenceInterval", SkyDataCache.span)
            PhotoPlanCache.enabled = it.optBoolean("starTrail", PhotoPlanCache.enabled)
            val exposureModeValue = it.optInt("exposureMode", ExposureController.mode.primaryCode)
            ExposureController.mode = ExposureController.ExposureMode.fromCode(exposureModeValue)
            ExposureController.primary = ExposureController.PrimaryMode.entries[it.optInt("exposureAdjusting", ExposureController.primary.ordinal)]
            ExposureController.targetEv = it.optDouble("exposureValue", ExposureController.targetEv)
            ExposureController.compensationEv = it.optDouble("exposureCompensation", ExposureController.compensationEv)
            ExposureController.filterEv = it.optDouble("exposureFilter", ExposureController.filterEv)
            ExposureController.isFilterActive = it.optBoolean("exposureFilterEnabled", ExposureController.isFilterActive)
            ExposureController.skyCondition = ExposureController.SkyCondition.values()[it.optInt("exposureCloud", ExposureController.skyCondition.ordinal)]
            ExposureController.sceneType = ExposureController.SceneType.values()[it.optInt("exposureSubject", ExposureController.sceneType.ordinal)]
            ExposureController.isAutoExposure = it.optBoolean("exposureShowEquivalent", ExposureController.isAutoExposure)
            MineZoModel.metric = MineZoModel.SkyMetric.values()[it.optInt("darkSkyUnit", MineZoModel.metric.ordinal)]
            MineZoModel.datasetName = it.optString("darkSkyLayer", MineZoModel.resolveDataset())
            LightingState.priority = LightingState.LightPriority.entries[it.optInt("lightPriority", LightingState.priority.ordinal)]
            AppSettings.sunAngleOffset = it.optDouble("subjectHeight", AppSettings.sunAngleOffset)
            // buildSettingsJson does not write showShadow; when absent, the current value stays.
            LightingState.enabled =
                it.optBoolean("showShadow", LightingState.enabled)

            // The fallback is the current shower's name, or "" with none selected; a name matching
            // no shower leaves MeteorData unchanged.
            val shower = MeteorData.shower?.name ?: ""
            val meteorShowerName = it.optString("meteorShowerName", shower)
            val meteorShowers = MeteorShowerCatalog.repository.getShowers()
            for (i in meteorShowers.indices) {
                val body = meteorShowers[i]
                if (body.name == meteorShowerName) {
                    MeteorData.shower = body
                    MeteorData.index = i
                    break
                }
            }

            AppSettings.showCompassTape = it.optBoolean("showTideSites", AppSettings.showCompassTape)
            SolarState.siteName = it.optString("tideSiteName", SolarState.siteName)
            // A missing tideHeight clears the altitude to NaN rather than keeping it, matching
            // buildSettingsJson, which omits NaN.
            if (it.has("tideHeight")) {
                SolarState.altitude = it.optDouble("tideHeight", SolarState.altitude)
            } else {
                SolarState.altitude = Double.NaN
            }

            val ephemerisModeValue = it.optInt("ephemerisMode", AppSettings.displayMode.index)
            AppSettings.displayMode = EphemerisType.findByOrdinal(ephemerisModeValue)

            CalendarController.setDefaultZoneMode(it.optBoolean("autoUpdateTime", false))
            // A missing timeZoneID falls back to the device default id. With the GMT id the zone
            // is rebuilt from timeZoneOffset, and an offset of 0 yields null, leaving the calendar
            // zone unchanged; any other id goes through TimeZone.getTimeZone.
            val timeZone: TimeZone? = if (DateTimeFormats.gmtId == it.optString(
                    "timeZoneID",
                    TimeZone.getDefault().id
                )
            ) {
                val offset = it.optInt("timeZoneOffset", 0)
                if (offset != 0) {
                    SimpleTimeZone(
                        offset,
                        DateTimeFormats.gmtId
                    )
                } else {
                    null
                }
            } else {
                TimeZone.getTimeZone(
                    it.optString(
                        "timeZoneID",
                        TimeZone.getDefault().id
                    )
                )
            }
            if (timeZone != null) {
                CalendarController.updateTimeZone(
                    timeZone,
                    ShootState.targetForMode,
                    TimeZoneResolver.TimezoneSource.User
                )
            }
            // The pinned time is applied only when not following the default zone and a non-zero
            // time was saved.
            if (!CalendarController.isDefaultZone) {
                val savedTime = it.optLong("currentTime", 0)
                if (savedTime != 0.toLong()) {
                    CalendarController.setTimeMillis(savedTime)
                }
            }

            val sliderModeValue = it.optInt("sliderMode", DefaultCalendarSlider.mMode.ordinal)
            DefaultCalendarSlider.mMode = SliderMode.entries[sliderModeValue]

            // Both finder dates are always assigned; a missing key falls back to what
            // SunMoonCache.getTime() and getZoneOffsetMillis() return at this moment.
            SunMoonCache.cachedTime = it.optLong("finderStartDate", SunMoonCache.getTime())
            SunMoonCache.zoneOffset = it.optLong("finderEndDate", SunMoonCache.getZoneOffsetMillis())
            // optLong without a fallback returns 0 for a missing key, and 0 leaves the anchor as
            // it was.
            val riseAnchorTime = it.optLong("startingTime")
            if (riseAnchorTime != 0.toLong()) {
                PhotoPlanCache.riseAnchor = riseAnchorTime
            }
            val anchorTime = it.optLong("endingTime")
            if (anchorTime != 0.toLong()) {
                PhotoPlanCache.setAnchor = anchorTime
            }
            val startingTime = it.optLong("timelapseStartingTime")
            if (startingTime != 0L) {
                SkyDataCache.startMillis = startingTime
            }
            val endingTime = it.optLong("timelapseEndingTime")
            if (endingTime != 0L) {
                SkyDataCache.endMillis = endingTime
            }
            val fixedTime = it.optLong("sequenceTime")
            if (fixedTime != 0L) {
                SkyDataCache.fixedTime = fixedTime
            }

            // Look the saved name up among stars (by HIP number or name), then the other catalogs in turn
            var name = it.optString("starName", "")
            // Same lookup order and Polaris fallback as in applyPlanState, except that an empty
            // name skips the catalog search entirely.
            val stars = CatalogLoader.getAllStars(VelnoTraApp.context)
            if (name.isNotEmpty()) {
                var isHip = name.startsWith("HIP")
                var found = false
                for (star in stars) {
                    if (isHip && ("" + star.subIndex) == name.substring(4)) {
                        PhotoPlanCache.selected = star
                        found = true
                        break
                    } else if (name == star.name) {
                        PhotoPlanCache.selected = star
                        found = true
                        break
                    }
                }
                if (!found) {
                    val planets = PlanetCatalog.planets
                    for (planet in planets) {
                        if (name == planet.name) {
                            PhotoPlanCache.selected = planet
                            found = true
                            break
                        }
                    }
                }
                if (!found) for (c in ConstellationCache.getConstellations()) {
                    if (name == c.name) {
                        PhotoPlanCache.selected = c
                        found = true
                        break
                    }
                }
                if (!found) for (nebula in MessierCatalog.loadNebulae()) {
                    if (name == nebula.name) {
                        PhotoPlanCache.selected = nebula
                        found = true
                        break
                    }
                }
                if (!found) {
                    val comets = CometProvider.getComets(VelnoTraApp.appContext)
                    for (comet in comets) {
                        if (name == comet.name) {
                            PhotoPlanCache.selected = comet
                            found = true
                            break
                        }
                    }
                }
                if (!found) {
                    val asteroids = AsteroidProvider.getAsteroids(VelnoTraApp.appContext)
                    for (asteroid in asteroids) {
                        if (name == asteroid.name) {
                            PhotoPlanCache.selected = asteroid
                            break
                        }
                    }
                }
            }
            if (name.isEmpty() || PhotoPlanCache.selected == null) {
                for (star in stars) {
                    if ("Polaris" == star.name) {
                        PhotoPlanCache.selected = star
                        break
                    }
                }
            }

            // The fallback is the current rule's ordinal, so a missing key keeps the rule and an
            // out-of-range index gives defaultRule.
            val ruleIdx = it.optInt("avoidStarTrailRule", PhotoPlanCache.rule.ordinal)
            if (ruleIdx >= 0 && ruleIdx < PhotoPlanCache.ExposureRule.entries.size) {
                PhotoPlanCache.rule = PhotoPlanCache.ExposureRule.entries[ruleIdx]
            } else {
                PhotoPlanCache.rule = PhotoPlanCache.defaultRule
            }

            // Missing filter keys clear the filter to 0 rather than keeping it.
            ShootFilters.setFilters(ShootFilters.FilterType.Weekdays, it.optInt("filterWeekdays", 0))
            ShootFilters.setFilters(ShootFilters.FilterType.MoonPhases, it.optInt("filterMoonPhases", 0))
            ShootFilters.setFilters(ShootFilters.FilterType.MoonPositions, it.optInt("filterMoonPositions", 0))
            ShootFilters.setFilters(ShootFilters.FilterType.MoonMwcGaps, it.optInt("filterMoonMwcGaps", 0))
            ShootFilters.setFilters(ShootFilters.FilterType.Hours, it.optInt("filterHours", 0))
            MarkerFilter.setFlags(MarkerFilter.FilterType.Celestial, it.optInt("filterCelestial", 0))
            MarkerFilter.setFlags(MarkerFilter.FilterType.Azimuth, it.optInt("filterAzimuth", 0))
            MarkerFilter.setFlags(MarkerFilter.FilterType.Altitude, it.optInt("filterAltitude", 0))

            // The year first: a new century clears the indices
            EclipseListManager.setYear(it.optInt("eclipseYearPeriod", EclipseListManager.year))
            // These fall back to the indices as they stand after setYear above, not to the values
            // from before it.
            EclipseListManager.solarIndex = it.optInt("eclipseSolarIndex", EclipseListManager.solarIndex)
            EclipseListManager.lunarIndex = it.optInt("eclipseLunarIndex", EclipseListManager.lunarIndex)
            EclipseFilter.yearFilterEnabled = it.optBoolean("eclipseFilterMoreYear", EclipseFilter.yearFilterEnabled)
            EclipseFilter.filterMode = it.optInt("eclipseFilterType", EclipseFilter.filterMode)
            EclipseFilter.setFilter(EclipseFilter.FilterType.Visible, it.optInt("eclipseFilterVisible", 0))

            SunMoonPoints.altitudeLow = it.optDouble("cloudLowCloudsHeight", SunMoonPoints.altitudeLow)
            SunMoonPoints.altitudeMid = it.optDouble("cloudMediumCloudsHeight", SunMoonPoints.altitudeMid)
            SunMoonPoints.altitudeHigh = it.optDouble("cloudHighCloudsHeight", SunMoonPoints.altitudeHigh)
            val cloudCoverIdx = it.optInt("cloudCover", SunMoonPoints.mode.ordinal)
            if (cloudCoverIdx >= 0 && cloudCoverIdx < SunMoonPoints.SkyMode.entries.size) {
                SunMoonPoints.mode = SunMoonPoints.SkyMode.entries[cloudCoverIdx]
            } else {
                SunMoonPoints.mode = SunMoonPoints.SkyMode.Auto
            }

            if (MainActivity.isSunMode) {
                EphemerisAlignment.fromJson(it)
                LookoutSettings.loadFromJson(it)
                PeakSettings.loadFromJson(it)
            }

            // The module loaders run outside the sun-mode check and read their own keys from the
            // same object.
            SatelliteManager.loadFromJson(it)
            SunPlanner.loadFromJson(it)
            AirplaneAlertManager.loadEphemeris(it)
            RocketTrackState.setRocketLengthFromJson(it)
            KpRepository.south =
                it.optBoolean("south", KpRepository.south)
        }
    }

    /**
     * Moves the map camera to the plan's stored centre, zoom, tilt and bearing; does nothing when
     * MainActivity has no map view.
     */
    @JvmStatic
    fun applyMapView(plan: Plan) {
        val pickerView = MainActivity.mapView ?: return
        val center = plan.getCenterCoordinate()
        pickerView.moveCameraPosition(center.latitude, center.longitude, plan.zoom.toFloat(), plan.tilt.toFloat(), plan.bearing.toFloat())
    }

    /**
     * Reads the map section into the plan. An absent zoom becomes -1, the unset value
     * planMapToJson omits; absent bearing, tilt, lat and lng become 0.
     */
    @JvmStatic
    fun readMapJson(plan: Plan, map: JSONObject) {
        plan.zoom = map.optDouble("zoom", -1.0)
        plan.bearing = map.optDouble("bearing", 0.0)
        plan.tilt = map.optDouble("tilt", 0.0)
        plan.setCenterLatLng(map.optDouble("lat", 0.0), map.optDouble("lng", 0.0))
    }

    /**
     * Moves the live map to a config's "map" centre and zoom, falling back to the current camera
     * for missing keys. Tilt and bearing are always reset to 0. A missing "map" section is logged;
     * a missing map view returns quietly.
     */
    @JvmStatic
    fun applyMapJson(config: JSONObject) {
        try {
            val map = config.getJSONObject("map")
            val pickerView = MainActivity.mapView ?: return
            val zoom = map.optDouble("zoom", pickerView.cameraZoom.toDouble()).toFloat()
            val oldPosition = pickerView.center
            val lat = map.optDouble("lat", oldPosition?.latitude ?: 0.0)
            val lng = map.optDouble("lng", oldPosition?.longitude ?: 0.0)
            // The saved coordinates are shifted; LatLng2.unshift converts them back, and when it
            // returns null the values are used as stored.
            val latLng = LatLng2.unshift(lat, lng)
            val center = if (latLng != null) {
                LatLng2.of(latLng[0], latLng[1])
            } else {
                LatLng2.of(lat, lng)
            }
            pickerView.moveCameraPosition(center.latitude, center.longitude, zoom, 0f, 0f)
        } catch (e: JSONException) {
            Logger.logError(ConfigJson::class.java.name, Log.getStackTraceString(e))
        }
    }

    /**
     * Parses the config's markers and then fits the map to the saved bounds. Each marker is added
     * in the form MarkerUtils.mergeWithExisting returns and is dropped when that is null. Without
     * a map view the list is returned and the camera is not moved; null comes back when "map" or
     * "markers" is missing or parsing fails.
     */
    @JvmStatic
    fun restoreMarkers(config: JSONObject): List<Marker>? {
        try {
            val map = config.getJSONObject("map")
            if (map.has("markers")) {
                val markers = map.getJSONArray("markers")
                val markerList = ArrayList<Marker>()

                val cnt = markers.length()
                for (i in 0..<cnt) {
                    val markerObject = markers.getJSONObject(i)
                    val marker = parseMarker(markerObject)
                    MarkerUtils.mergeWithExisting(marker)?.let { markerList.add(it) }
                }

                val pickerView = MainActivity.mapView ?: return markerList
                val oldSw = pickerView.visibleRegion?.southwest
                val oldNe = pickerView.visibleRegion?.northeast
                // Each missing bound falls back to the current visible corner run through
                // shiftedOf, so the fromShifted call below turns it back into that same corner.
                val minLat = map.optDouble("latMin", if (oldSw != null) LatLng2.shiftedOf(oldSw).latitude else 0.0)
                val minLng = map.optDouble("lngMin", if (oldSw != null) LatLng2.shiftedOf(oldSw).longitude else 0.0)
                val maxLat = map.optDouble("latMax", if (oldNe != null) LatLng2.shiftedOf(oldNe).latitude else 0.0)
                val maxLng = map.optDouble("lngMax", if (oldNe != null) LatLng2.shiftedOf(oldNe).longitude else 0.0)
                pickerView.moveCameraBounds(LatLng2.fromShifted(maxLat, maxLng), LatLng2.fromShifted(minLat, minLng), false)
                // After fitting the bounds, the camera is moved again at the resulting centre and
                // zoom with tilt 0 and the saved bearing, since the bounds call passes no bearing.
                val center = pickerView.center
                if (center != null) {
                    pickerView.moveCameraPosition(center.latitude, center.longitude, pickerView.cameraZoom, 0f,
                        map.optDouble("bearing", 0.0).toFloat())
                }

                return markerList
            }
        } catch (e: JSONException) {
            Logger.logError(ConfigJson::class.java.name, Log.getStackTraceString(e))
        }
        return null
    }

    /**
     * Pushes the plan's tool fields into ShootState, the reverse of savePlanCamera. A non-positive
     * shutter speed becomes 0.005, the same default readTools uses. The dofDisplay ordinal indexes
     * ShootState.DofMode directly and must be in range.
     */
    @JvmStatic
    fun applyPlanTools(plan: Plan) {
        ShootState.defaultAperture = plan.aperture
        ShootState.shutterSpeed = if (plan.shutterSpeed <= 0.0) 0.005 else plan.shutterSpeed
        ShootState.shutterSpeedBefore = if (plan.shutterSpeedBefore <= 0.0) 0.005 else plan.shutterSpeedBefore
        ShootState.maxCount = plan.iso
        ShootState.isDroneMode = plan.isCameraLocked
        // A locked point sets the geographic target and clears the matching screen point, so the
        // coordinate is what the tools use; an unlocked plan leaves both as they were.
        if (plan.isCameraLocked) {
            val position = plan.getCameraCoordinate()
            ShootState.targetCamera = position
            ShootState.defaultPoint = null
        }

        ShootState.isSceneLock = plan.isSceneLocked
        if (plan.isSceneLocked) {
            val position = plan.getSceneCoordinate()
            ShootState.sceneTarget = position
            ShootState.scenePoint = null
        }
        ShootState.isLandscape = plan.isCameraOrientation
        ShootState.headingAngle = plan.centerBearing.toFloat()
        ShootState.tiltAngle = plan.centerElevation.toFloat()
        ShootState.verticalSpan = plan.horizontalAngleOfView
        ShootState.focusRatio = plan.focusDistance.toFloat()
        ShootState.dofMode = ShootState.DofMode.entries[plan.dofDisplay]

        ShootState.centerHeading = plan.panoramaCenterBearing.toFloat()
        ShootState.maxVerticalSpan = plan.panoramaHorizontalAngleOfView
        ShootState.droneType = plan.droneType
        MainActivity.scenePicture = plan.scenePicturePath

        // Apply saved camera height adjustment
        CameraHeight.adjustment = plan.cameraHeight.toFloat()
        // The mode is stored as a value resolved through ShootMode.fromValue, not as an ordinal.
        ShootState.mode = ShootMode.fromValue(plan.toolsMode)
    }

    /**
     * Fills the plan's tool fields from the "tools" section, with a default for every absent key.
     * Camera and scene coordinates are always set, 0 when missing, which pairs with toolsToJson
     * omitting zero coordinates.
     */
    @JvmStatic
    fun readTools(plan: Plan, toolsObject: JSONObject) {
        plan.isCameraLocked = toolsObject.optBoolean("pointLocked", false)
        plan.isSceneLocked = toolsObject.optBoolean("secondPointLocked", false)
        plan.setCameraLatLng(toolsObject.optDouble("lat1", 0.0), toolsObject.optDouble("lng1", 0.0))
        plan.setSceneLatLng(toolsObject.optDouble("lat2", 0.0), toolsObject.optDouble("lng2", 0.0))
        plan.isCameraOrientation = toolsObject.optBoolean("cameraOrientation", false)
        plan.centerBearing = toolsObject.optDouble("centerBearing", 0.0)
        plan.centerElevation = toolsObject.optDouble("centerElevation", 0.0)
        // The default angle of view comes from PanoramaCalculator.fovForOrientation(50.0, true).
        plan.horizontalAngleOfView = toolsObject.optDouble("horizontalAngleOfView", PanoramaCalculator.fovForOrientation(50.0, true))
        plan.aperture = toolsObject.optDouble("aperture", 8.0)
        plan.shutterSpeed = toolsObject.optDouble("shutterSpeed", 0.005)
        plan.shutterSpeedBefore = toolsObject.optDouble("shutterSpeedBefore", 0.005)
        plan.iso = toolsObject.optInt("ISO", 100)
        plan.focusDistance = toolsObject.optDouble("focusDistance", -1.0)
        plan.dofDisplay = toolsObject.optInt("dofDisplay", 0)
        plan.panoramaCenterBearing = toolsObject.optDouble("panoramaCenterBearing", 0.0)
        plan.panoramaHorizontalAngleOfView = toolsObject.optDouble("panoramaHorizontalAngleOfView", 180.0)
        plan.droneType = toolsObject.optInt("droneType", 11)

        plan.scenePicturePath = toolsObject.optString("scenePicture", null)

        // cameraHeightAdjustment may be a string or a number. A string is lowercased, parsed with
        // AltitudeModes.parseDistance and divided by 1000, so a string that parses to 1500 gives
        // 1.5; a number is taken as is, and anything else, including absence, gives 0.
        val cameraHeightAdj = toolsObject.opt("cameraHeightAdjustment")
        if (cameraHeightAdj is String) {
            val h = cameraHeightAdj
            val heightString = h.lowercase(Locale.getDefault())
            plan.cameraHeight = AltitudeModes.parseDistance(heightString) / 1000.0
        } else if (cameraHeightAdj is Number) {
            plan.cameraHeight = cameraHeightAdj.toDouble()
        } else {
            plan.cameraHeight = 0.0
        }

        plan.toolsMode = toolsObject.optInt("mode", 0)
    }

    /**
     * Applies a "tools" object, as written by buildCameraJson, to ShootState and MainActivity.
     * Most keys fall back to the live value, while the four viewfinder flags and the scene picture
     * reset when absent. Geographic points take precedence over screen points.
     */
    @JvmStatic
    fun applyTools(toolsObject: JSONObject) {
        ShootState.defaultAperture = toolsObject.optDouble("aperture", ShootState.defaultAperture)
        ShootState.shutterSpeed = toolsObject.optDouble("shutterSpeed", ShootState.shutterSpeed)
        ShootState.shutterSpeedBefore = toolsObject.optDouble("shutterSpeedBefore", ShootState.shutterSpeedBefore)

        ShootState.maxCount = toolsObject.optInt("ISO", ShootState.maxCount)
        ShootState.isDroneMode = toolsObject.optBoolean("pointLocked", ShootState.isDroneMode)
        ShootState.isSceneLock = toolsObject.optBoolean("secondPointLocked", ShootState.isSceneLock)
        var lat1: String? = null
        try {
            lat1 = toolsObject.getString("lat1")
        } catch (ignored: JSONException) {
        }
        var lng1: String? = null
        try {
            lng1 = toolsObject.getString("lng1")
        } catch (ignored: JSONException) {
        }
        if (lat1 != null && lng1 != null) {
            val position = LatLng2.fromShifted(lat1.toDouble(), lng1.toDouble())
            ShootState.targetCamera = position
            ShootState.defaultPoint = null
        } else {
            // Without coordinates the pixel point point1X/point1Y is used. -1 stands for no point,
            // so both must differ from -1; for example (120, -1) keeps the existing point. The
            // fallback is the existing point, so missing keys keep it.
            val x = toolsObject.optInt("point1X", if (ShootState.defaultPoint == null) -1 else ShootState.defaultPoint!!.x)
            val y = toolsObject.optInt("point1Y", if (ShootState.defaultPoint == null) -1 else ShootState.defaultPoint!!.y)
            if (x != -1 && y != -1) {
                ShootState.defaultPoint = Point(x, y)
            }
        }

        var lat2: String? = null
        try {
            lat2 = toolsObject.getString("lat2")
        } catch (ignored: Exception) {
        }
        var lng2: String? = null
        try {
            lng2 = toolsObject.getString("lng2")
        } catch (ignored: Exception) {
        }
        // The scene point follows the same rules with lat2/lng2 and point2X/point2Y.
        if (lat2 != null && lng2 != null) {
            val position = LatLng2.fromShifted(lat2.toDouble(), lng2.toDouble())
            ShootState.sceneTarget = position
            ShootState.scenePoint = null
        } else {
            val x = toolsObject.optInt("point2X", if (ShootState.scenePoint == null) -1 else ShootState.scenePoint!!.x)
            val y = toolsObject.optInt("point2Y", if (ShootState.scenePoint == null) -1 else ShootState.scenePoint!!.y)
            if (x != -1 && y != -1) {
                ShootState.scenePoint = Point(x, y)
            }
        }

        ShootState.isLandscape = toolsObject.optBoolean("cameraOrientation", ShootState.isLandscape)
        // Exactly one group is applied: angle1/angle2 when both exist, otherwise bearing1/bearing2
        // when both exist, otherwise centre bearing, elevation and angle of view. The bearing keys
        // also land in angle1 and angle2.
        val hasAngle = toolsObject.has("angle1") && toolsObject.has("angle2")
        val hasBearing = toolsObject.has("bearing1") && toolsObject.has("bearing2")
        if (hasAngle) {
            ShootState.angle1 = toolsObject.optDouble("angle1", ShootState.angle1.toDouble()).toFloat()
            ShootState.angle2 = toolsObject.optDouble("angle2", ShootState.angle2.toDouble()).toFloat()
        } else if (hasBearing) {
            ShootState.angle1 = toolsObject.optDouble("bearing1", ShootState.angle1.toDouble()).toFloat()
            ShootState.angle2 = toolsObject.optDouble("bearing2", ShootState.angle2.toDouble()).toFloat()
        } else {
            ShootState.headingAngle = toolsObject.optDouble("centerBearing", ShootState.headingAngle.toDouble()).toFloat()
            ShootState.tiltAngle = toolsObject.optDouble("centerElevation", ShootState.tiltAngle.toDouble()).toFloat()
            ShootState.verticalSpan = toolsObject.optDouble("horizontalAngleOfView", ShootState.verticalSpan)
            }
        ShootState.focusRatio = toolsObject.optDouble("focusDistance", ShootState.focusRatio.toDouble()).toFloat()
        ShootState.dofMode = ShootState.DofMode.entries[toolsObject.optInt("dofDisplay", ShootState.dofMode.ordinal)]

        ShootState.centerHeading = toolsObject.optDouble("panoramaCenterBearing", ShootState.centerHeading.toDouble()).toFloat()
        ShootState.maxVerticalSpan = toolsObject.optDouble("panoramaHorizontalAngleOfView", ShootState.maxVerticalSpan)
        ShootState.droneType = toolsObject.optInt("droneType", ShootState.droneType)

        // Each flag uses getBoolean, so a missing or unreadable value resets it to false instead
        // of keeping it; the scene picture below resets to null the same way.
        try {
            MainActivity.isCompassEnabled = toolsObject.getBoolean("viewFinderMode")
        } catch (ignored: JSONException) {
            MainActivity.isCompassEnabled = false
        }
        try {
            MainActivity.isCameraViewFinder = toolsObject.getBoolean("cameraViewFinder")
        } catch (ignored: JSONException) {
            MainActivity.isCameraViewFinder = false
        }
        try {
            MainActivity.isMagneticEnabled = toolsObject.getBoolean("scenePictureMode")
        } catch (ignored: JSONException) {
            MainActivity.isMagneticEnabled = false
        }
        try {
            MainActivity.isDirectionShown = toolsObject.getBoolean("scenePictureLocked")
        } catch (ignored: JSONException) {
            MainActivity.isDirectionShown = false
        }
        try {
            MainActivity.scenePicture = toolsObject.getString("scenePicture")
        } catch (ignored: JSONException) {
            MainActivity.scenePicture = null
        }

        // The file names are restored only while MainActivity holds none.
        if (MainActivity.defaultLabel == null) {
            try {
                val label = toolsObject.getString("lastFile")
                MainActivity.defaultLabel = label
            } catch (ignored: JSONException) {
            }
        }
        if (MainActivity.displayName == null) {
            try {
                val lastMarkerFile = toolsObject.getString("lastMarkerFile")
                MainActivity.displayName = lastMarkerFile
            } catch (ignored: JSONException) {
            }
        }

        // optDouble also reads numeric strings; a missing or unreadable value keeps the current
        // adjustment.
        CameraHeight.adjustment = toolsObject.optDouble("cameraHeightAdjustment", CameraHeight.adjustment.toDouble()).toFloat()

        val modeValue = toolsObject.optInt("mode", ShootState.mode.value)
        ShootState.mode = ShootMode.fromValue(modeValue)

    }

    /**
     * Decodes the image file through BitmapLoader.decodeSampledFile with a requested size of 1024
     * by 1024, re-encodes it as JPEG at quality 80 and returns the bytes for encodeImage.
     */
    @JvmStatic
    fun encodeJpeg(source: String?): ByteArray {
        val w = 1024
        val h = 1024
        val bitmap = BitmapLoader.decodeSampledFile(source, w, h)
        val blob = ByteArrayOutputStream()
        bitmap.compress(Bitmap.CompressFormat.JPEG, 80, blob)
        return blob.toByteArray()
    }

    /**
     * Copies the live ephemeris settings into the plan, the reverse of applyPlanState. Nullable
     * times are copied only when set, so a null in the cache leaves the plan's older value in
     * place. Enum settings are stored as ordinals and the exposure mode as its primary code.
     */
    @JvmStatic
    fun savePlanEphemeris(plan: Plan) {
        plan.finderMode = SunMoonCache.eventType.ordinal
        plan.finderAzimuth = SunMoonCache.targetAngle
        plan.finderAzimuthError = SunMoonCache.offsetAngle
        plan.finderElevation = SunMoonCache.homeLatitude
        plan.finderElevationError = SunMoonCache.homeLongitude
        plan.timelapseDuration = SkyDataCache.delta
        plan.timelapseInterval = SkyDataCache.limitC
        plan.timelapseClipLength = SkyDataCache.limitD
        plan.timelapseFrameRate = SkyDataCache.ratio
        plan.timelapseNumberOfShots = SkyDataCache.slope
        plan.timelapseSizePerShot = SkyDataCache.margin
        plan.timelapseStartAzimuth = SkyDataCache.sunAngle
        plan.timelapseEndAzimuth = SkyDataCache.endAltitude
        plan.timelapseStartElevation = SkyDataCache.startAltitude
        plan.timelapseEndElevation = SkyDataCache.minAltitude
        plan.timelapseStartFocalLength = SkyDataCache.moonAngle
        plan.timelapseEndFocalLength = SkyDataCache.offset

        plan.sequenceObject = SkyDataCache.mode
        plan.sequenceInterval = SkyDataCache.span

        plan.isShowStartrail = PhotoPlanCache.enabled

        plan.exposureMode = ExposureController.mode.primaryCode
        plan.exposureAdjusting = ExposureController.primary.ordinal
        plan.exposureValue = ExposureController.targetEv
        plan.exposureCompensation = ExposureController.compensationEv
        plan.exposureFilter2 = ExposureController.filterEv
        plan.isExposureFilterEnabled = ExposureController.isFilterActive
        plan.exposureCloud = ExposureController.skyCondition.ordinal
        plan.exposureSubject = ExposureController.sceneType.ordinal
        plan.isExposureShowEquivalentExposure = ExposureController.isAutoExposure
        plan.darkSkyUnit = MineZoModel.metric.ordinal
        plan.darkSkyLayer = MineZoModel.resolveDataset()
        plan.lightPriority = LightingState.priority.ordinal

        plan.sceneHeight = AppSettings.sunAngleOffset
        // A null meteorShower is later omitted by planEphemerisToJson.
        if (MeteorData.shower == null) {
            plan.meteorShower = null
        } else {
            plan.meteorShower = MeteorData.shower!!.name
        }
        plan.isShowTideSites = AppSettings.showCompassTape
        plan.siteName = SolarState.siteName
        plan.tideHeight = SolarState.altitude
        plan.ephemerisMode = AppSettings.displayMode.index
        plan.isAutoUpdate = CalendarController.isDefaultZone
        if (SunMoonCache.cachedTime != null) plan.finderStartDate = SunMoonCache.cachedTime!!
        if (SunMoonCache.zoneOffset != null) plan.finderEndDate = SunMoonCache.zoneOffset!!
        if (PhotoPlanCache.riseAnchor != null) plan.startrailStartTime = PhotoPlanCache.riseAnchor!!
        if (PhotoPlanCache.setAnchor != null) plan.startrailEndTime = PhotoPlanCache.setAnchor!!
        if (SkyDataCache.startMillis != null) plan.timelapseStartTime = SkyDataCache.startMillis!!
        if (SkyDataCache.endMillis != null) plan.timelapseEndTime = SkyDataCache.endMillis!!
        if (SkyDataCache.fixedTime != null) plan.sequenceTime = SkyDataCache.fixedTime!!
        // starName is null when nothing is selected; planEphemerisToJson then omits the key.
        var starName: String? = null
        if (PhotoPlanCache.selected != null) {
            starName = PhotoPlanCache.selected!!.name
        }
        plan.starName = starName
        plan.avoidStarTrailRule = PhotoPlanCache.rule.ordinal
        plan.filterWeekdays = ShootFilters.getBitmask(ShootFilters.FilterType.Weekdays)
        plan.filterMoonPhases = ShootFilters.getBitmask(ShootFilters.FilterType.MoonPhases)
        plan.filterSunMoonPhases = ShootFilters.getBitmask(ShootFilters.FilterType.SunMoonPhases)
        plan.filterMoonPositions = ShootFilters.getBitmask(ShootFilters.FilterType.MoonPositions)
        plan.filterMoonMwcGaps = ShootFilters.getBitmask(ShootFilters.FilterType.MoonMwcGaps)
        plan.filterHours = ShootFilters.getBitmask(ShootFilters.FilterType.Hours)
        plan.filterCelestial = MarkerFilter.bitmaskFor(MarkerFilter.FilterType.Celestial)
        plan.filterAzimuth = MarkerFilter.bitmaskFor(MarkerFilter.FilterType.Azimuth)
        plan.filterAltitude = MarkerFilter.bitmaskFor(MarkerFilter.FilterType.Altitude)
        plan.solarIndex = EclipseListManager.solarIndex
        plan.lunarIndex = EclipseListManager.lunarIndex
        plan.yearPeriod = EclipseListManager.year
        plan.isMoreYear = EclipseFilter.yearFilterEnabled
        plan.eclipseType = EclipseFilter.filterMode
        plan.filterVisible = EclipseFilter.countFor(EclipseFilter.FilterType.Visible)
        plan.lowCloudsHeight = SunMoonPoints.altitudeLow
        plan.mediumCloudsHeight = SunMoonPoints.altitudeMid
        plan.highCloudsHeight = SunMoonPoints.altitudeHigh
        plan.cloudsCover = SunMoonPoints.mode.ordinal
        plan.isSouth = KpRepository.south

        if (MainActivity.isSunMode) {
            EphemerisAlignment.writeToPlan(plan)
            LookoutSettings.saveToPlan(plan)
            PeakSettings.saveToPlan(plan)
        }

        SatelliteManager.saveToPlan(plan)
        SunPlanner.savePlan(plan)
        AirplaneAlertManager.savePlan(plan)
        RocketTrackState.applyRocketLength(plan)
    }

    /**
     * Records the map camera into the plan; returns without change when there is no map view or no
     * plan. The centre is updated only when the view reports one.
     */
    @JvmStatic
    fun savePlanMap(plan: Plan?) {
        if (MainActivity.mapView == null) {
            return
        }
        if (plan == null) {
            return
        }
        val view = MainActivity.mapView
        plan.zoom = view!!.cameraZoom.toDouble()
        plan.bearing = view.rotationAngle.toDouble()
        plan.tilt = view.tiltAngle.toDouble()

        val center = view.center
        if (center != null) {
            plan.setCenterLatLngW(center.latitude, center.longitude)
        }
    }

    /**
     * Resolves a file name inside the pictures directory. The canonical path must start with the
     * directory's canonical path plus a separator, so a name like "../x.jpg" that resolves outside
     * the directory gives null; an IOException while resolving also gives null.
     */
    private fun pictureFileIn(fileName: String): File? {
        val dir = MarkerUtils.getPicturesDir(MainActivity.instance)
        val f = File(dir.absolutePath + File.separator + fileName)
        return try {
            val base = dir.canonicalFile.path + File.separator
            if (f.canonicalFile.path.startsWith(base)) f else null
        } catch (e: IOException) {
            null
        }
    }

    /**
     * Decodes a Base64 picture and writes it into the pictures directory; a name that resolves
     * outside it is ignored. The file is written only when it is missing or its length differs
     * from the decoded bytes, so loading the same plan twice leaves an unchanged picture alone. A
     * write failure is printed and otherwise ignored.
     */
    @OptIn(ExperimentalEncodingApi::class)
    fun saveEmbeddedFile(fileName: String, encoded: String) {
        val image = Base64.decode(encoded)
        if (image != null) {
            val f = pictureFileIn(fileName) ?: return
            val filePath = f.path
            if (!f.exists() || f.length() != image.size.toLong()) {
                try {
                    val out = FileOutputStream(filePath, false)
                    out.write(image)
                    out.close()
                } catch (e: IOException) {
                    e.printStackTrace()
                }
            }
        }
    }

    /**
     * Turns the pictures string into an array of file names. Lines of the form "EMBED:name:data"
     * are saved to disk and replaced by the name; every other line stays as it is.
     */
    fun decodeEmbeddedPictures(encodedPictures: String?): Array<String> {
        val encodedPictureArray = StringUtils.splitLinesTrimmed(encodedPictures)
        for (i in encodedPictureArray.indices) {
            val p = encodedPictureArray[i]
            if (p.startsWith("EMBED:")) {
                // Split on ':' with trailing empty parts dropped. Exactly three parts are
                // required, so a name containing ':' or an entry with empty data such as
                // "EMBED:a.jpg:" fails. Failing entries, like names resolving outside the pictures
                // directory, become "".
                val split = p.split(":".toRegex()).dropLastWhile { it.isEmpty() }
                if (split.size == 3 && pictureFileIn(split[1]) != null) {
                    val fileName = split[1]
                    saveEmbeddedFile(fileName, split[2])
                    encodedPictureArray[i] = fileName
                } else {
                    encodedPictureArray[i] = ""
                }
            }
        }
        return encodedPictureArray
    }

    @OptIn(ExperimentalEncodingApi::class)
    fun encodeImage(source: String?): String {
        val blob = encodeJpeg(source)
        return Base64.encode(blob)
    }

    /**
     * Rewrites picture entries in place as "EMBED:name:data" and returns them joined by
     * StringUtils.joinNonEmpty. Only files that exist in the pictures directory are embedded;
     * missing ones keep their plain name. The Base64 JPEG of each is also logged at debug level.
     */
    fun embedPictures(pictureArray: Array<String>): String {
        val dir = MarkerUtils.getPicturesDir(MainActivity.instance)
        var i = pictureArray.size - 1
        while (i >= 0) {
            // i is decremented as the entry is read, so i + 1 below is the index of that same
            // entry; the walk goes from last to first.
            val pictureName = pictureArray[i--]
            val file = dir.absolutePath + File.separator + pictureName
            if (fileExists(file)) {
                val encoded = encodeImage(file)
                Logger.logDebug("SaveUtils", encoded)
                pictureArray[i + 1] = "EMBED:" + pictureArray[i + 1] + ":" + encoded
            }
        }
        return StringUtils.joinNonEmpty(pictureArray)
    }

    /**
     * Serializes the plan's ephemeris fields, writing each only when it differs from a fixed
     * value; readEphemeris supplies its own default for every absent key, so a change to a skipped
     * value here needs the matching default there. Values are rounded with the StringUtils helpers
     * before writing, and the module savers at the end add their own keys.
     */
    @Throws(JSONException::class)
    fun planEphemerisToJson(plan: Plan): JSONObject {
        val result = JSONObject()
        if (plan.ephemerisMode != 0) {
            result.put("ephemerisMode", plan.ephemerisMode)
        }
        if (plan.finderMode != 0) {
            result.put("finderMode", plan.finderMode)
        }
        if (plan.finderElevation != 0.0) {
            result.put("elevationValue", StringUtils.roundToTwoDecimals(plan.finderElevation))
        }
        if (plan.finderElevationError != 0.0) {
            result.put("elevationError", StringUtils.roundToOneDecimal(plan.finderElevationError))
        }
        if (plan.finderAzimuth != -1.0) {
            result.put("azimuthValue", StringUtils.roundToTwoDecimals(plan.finderAzimuth))
        }
        if (plan.finderAzimuthError != 0.0) {
            result.put("azimuthError", StringUtils.roundToOneDecimal(plan.finderAzimuthError))
        }
        if (plan.timelapseDuration != 0.0) {
            result.put("timelapseDuration", StringUtils.roundToOneDecimal(plan.timelapseDuration))
        }
        if (plan.timelapseInterval != 10.0) {
            result.put("timelapseInterval", StringUtils.roundToOneDecimal(plan.timelapseInterval))
        }
        if (plan.timelapseClipLength != 10.0) {
            result.put("timelapseClipLength", StringUtils.roundToOneDecimal(plan.timelapseClipLength))
        }
        if (plan.timelapseFrameRate != 30.0) {
            result.put("timelapseFrameRate", StringUtils.roundToOneDecimal(plan.timelapseFrameRate))
        }
        if (plan.timelapseNumberOfShots != 0.0) {
            result.put("timelapseNumberOfShots", StringUtils.roundToOneDecimal(plan.timelapseNumberOfShots))
        }
        if (plan.timelapseSizePerShot != 20.0) {
            result.put("timelapseSizePerShot", StringUtils.roundToOneDecimal(plan.timelapseSizePerShot))
        }

        if (plan.sequenceObject != 0) {
            result.put("sequenceObject", plan.sequenceObject)
        }
        if (plan.sequenceInterval != 600.0) {
            result.put("sequenceInterval", StringUtils.roundToOneDecimal(plan.sequenceInterval))
        }

        if (plan.exposureMode != 0) {
            result.put("exposureMode", plan.exposureMode)
        }
        // Some skipped values are named enum constants' ordinals, so the omitted value follows
        // that constant if the enum is reordered.
        if (plan.exposureAdjusting != ExposureController.PrimaryMode.ShutterSpeed.ordinal) {
            result.put("exposureAdjusting", plan.exposureAdjusting)
        }
        if (plan.exposureValue != 15.0) {
            result.put("exposureValue", StringUtils.roundToOneDecimal(plan.exposureValue))
        }
        if (plan.exposureCompensation != 0.0) {
            result.put("exposureCompensation", StringUtils.roundToOneDecimal(plan.exposureCompensation))
        }
        if (plan.exposureFilter2 != 0.0) {
            result.put("exposureFilter", plan.exposureFilter2)
        }
        if (plan.isExposureFilterEnabled) {
            result.put("exposureFilterEnabled", true)
        }
        if (plan.exposureCloud != ExposureController.SkyCondition.Clear.ordinal) {
            result.put("exposureCloud", plan.exposureCloud)
        }
        if (plan.exposureSubject != ExposureController.SceneType.Landscape.ordinal) {
            result.put("exposureSubject", plan.exposureSubject)
        }
        if (plan.isExposureShowEquivalentExposure) {
            result.put("exposureShowEquivalent", true)
        }
        if (plan.darkSkyUnit != MineZoModel.SkyMetric.BortleScale.ordinal) {
            result.put("darkSkyUnit", plan.darkSkyUnit)
        }
        // The first layer name is omitted, and readEphemeris restores it as its default.
        if (MineZoTiles.layerNames.get(0) != plan.darkSkyLayer) {
            result.put("darkSkyLayer", plan.darkSkyLayer)
        }
        if (plan.lightPriority != LightingState.LightPriority.Auto.ordinal) {
            result.put("lightPriority", plan.lightPriority)
        }

        if (plan.sceneHeight != 0.0) {
            result.put("subjectHeight", StringUtils.roundToTwoDecimals(plan.sceneHeight))
        }
        if (plan.meteorShower != null) {
            result.put("meteorShowerName", plan.meteorShower)
        }
        if (!plan.isShowTideSites) {
            result.put("showTideSites", false)
        }
        if (plan.siteName != null) {
            result.put("tideSiteName", plan.siteName)
        }
        // NaN leaves the key out, so readEphemeris reads NaN again; plus or minus Double.MAX_VALUE
        // is written unrounded, and any other height is rounded to two decimals.
        if (java.lang.Double.isNaN(plan.tideHeight)) {
            result.remove("tideHeight")
        } else if (plan.tideHeight == Double.MAX_VALUE || plan.tideHeight == -Double.MAX_VALUE) {
            result.put("tideHeight", plan.tideHeight)
        } else {
            result.put("tideHeight", StringUtils.roundToTwoDecimals(plan.tideHeight))
        }

        if (plan.startrailStartTime != 0L) {
            result.put("startingTime", plan.startrailStartTime)
        }
        if (plan.startrailEndTime != 0L) {
            result.put("endingTime", plan.startrailEndTime)
        }
        if (plan.timelapseStartTime != 0L) {
            result.put("timelapseStartingTime", plan.timelapseStartTime)
        }
        if (plan.timelapseEndTime != 0L) {
            result.put("timelapseEndingTime", plan.timelapseEndTime)
        }
        if (plan.sequenceTime != 0L) {
            result.put("sequenceTime", plan.sequenceTime)
        }

        if (!java.lang.Double.isNaN(plan.timelapseStartAzimuth)) {
            result.put("timelapseStartingAzimuth", StringUtils.roundToTwoDecimals(plan.timelapseStartAzimuth))
        }
        if (!java.lang.Double.isNaN(plan.timelapseEndAzimuth)) {
            result.put("timelapseEndingAzimuth", StringUtils.roundToTwoDecimals(plan.timelapseEndAzimuth))
        }
        if (!java.lang.Double.isNaN(plan.timelapseStartElevation)) {
            result.put("timelapseStartingElevation", StringUtils.roundToTwoDecimals(plan.timelapseStartElevation))
        }
        if (!java.lang.Double.isNaN(plan.timelapseEndElevation)) {
            result.put("timelapseEndingElevation", StringUtils.roundToTwoDecimals(plan.timelapseEndElevation))
        }
        if (!java.lang.Double.isNaN(plan.timelapseStartFocalLength)) {
            result.put("timelapseStartingFocalLength", StringUtils.roundToTwoDecimals(plan.timelapseStartFocalLength))
        }
        if (!java.lang.Double.isNaN(plan.timelapseEndFocalLength)) {
            result.put("timelapseEndingFocalLength", StringUtils.roundToTwoDecimals(plan.timelapseEndFocalLength))
        }

        // Exactly one of autoUpdateTime and currentTime is written.
        if (plan.isAutoUpdate) {
            result.put("autoUpdateTime", true)
        } else {
            result.put("currentTime", plan.currentTime)
        }
        // timeZoneID is put even when null; org.json's put with a null value removes the key, so
        // an absent id reads back as null.
        val timeZone = plan.timezoneID
        result.put("timeZoneID", timeZone)
        if (DateTimeFormats.gmtId == timeZone) {
            result.put("timeZoneOffset", plan.timeZoneOffset)
        }
        if (plan.sliderMode != SliderMode.Hour.ordinal) {
            result.put("sliderMode", plan.sliderMode)
        }
        if (plan.finderStartDate != 0L) {
            result.put("finderStartDate", plan.finderStartDate)
        }
        if (plan.finderEndDate != 0L) {
            result.put("finderEndDate", plan.finderEndDate)
        }
        if (plan.starName != null) {
            result.put("starName", plan.starName)
        }
        if (!plan.isShowStartrail) {
            result.put("starTrail", false)
        }
        // The rule is omitted when it is CoC.
        if (plan.avoidStarTrailRule != PhotoPlanCache.ExposureRule.CoC.ordinal) {
            result.put("avoidStarTrailRule", plan.avoidStarTrailRule)
        }

        if (plan.filterWeekdays != 0) {
            result.put("filterWeekdays", plan.filterWeekdays)
        }
        if (plan.filterMoonPhases != 0) {
            result.put("filterMoonPhases", plan.filterMoonPhases)
        }
        if (plan.filterSunMoonPhases != 0) {
            result.put("filterSunMoonPhases", plan.filterSunMoonPhases)
        }
        if (plan.filterMoonPositions != 0) {
            result.put("filterMoonPositions", plan.filterMoonPositions)
        }
        if (plan.filterMoonMwcGaps != 0) {
            result.put("filterMoonMwcGaps", plan.filterMoonMwcGaps)
        }
        if (plan.filterHours != 0) {
            result.put("filterHours", plan.filterHours)
        }
        if (plan.filterCelestial != 0) {
            result.put("filterCelestial", plan.filterCelestial)
        }
        if (plan.filterAzimuth != 0) {
            result.put("filterAzimuth", plan.filterAzimuth)
        }
        if (plan.filterAltitude != 0) {
            result.put("filterAltitude", plan.filterAltitude)
        }

        // Negative eclipse indices are omitted, and readEphemeris reads absent ones as -1.
        if (plan.solarIndex >= 0) {
            result.put("eclipseSolarIndex", plan.solarIndex)
        }
        if (plan.lunarIndex >= 0) {
            result.put("eclipseLunarIndex", plan.lunarIndex)
        }
        if (plan.yearPeriod != 2001) {
            result.put("eclipseYearPeriod", plan.yearPeriod)
        }
        if (plan.eclipseType != 0) {
            result.put("eclipseFilterType", plan.eclipseType)
        }
        if (plan.isMoreYear) {
            result.put("eclipseFilterMoreYear", true)
        }
        if (plan.filterVisible != 0) {
            result.put("eclipseFilterVisible", plan.filterVisible)
        }

        if (plan.lowCloudsHeight != 2000.0) {
            result.put("cloudLowCloudsHeight", StringUtils.roundToOneDecimal(plan.lowCloudsHeight))
        }
        if (plan.mediumCloudsHeight != 4000.0) {
            result.put("cloudMediumCloudsHeight", StringUtils.roundToOneDecimal(plan.mediumCloudsHeight))
        }
        if (plan.highCloudsHeight != 6000.0) {
            result.put("cloudHighCloudsHeight", StringUtils.roundToOneDecimal(plan.highCloudsHeight))
        }
        if (plan.cloudsCover != SunMoonPoints.SkyMode.Auto.ordinal) {
            result.put("cloudCover", plan.cloudsCover)
        }
        if (plan.isSouth) {
            result.put("south", plan.isSouth)
        }

        if (MainActivity.isSunMode) {
            EphemerisAlignment.toJson(result)
            LookoutSettings.saveToJson(result)
            PeakSettings.saveToJson(result)
        }

        // The module savers run regardless of sun mode, matching the loaders in applyEphemeris and
        // applyPlanState.
        SatelliteManager.saveToJson(result)
        SunPlanner.saveToJson(result)
        AirplaneAlertManager.saveEphemeris(result)
        RocketTrackState.writeRocketLength(result)

        return result
    }

    /**
     * Wraps one marker in a JSON array with its model and pictures embedded; a null marker gives
     * null.
     */
    @Throws(JSONException::class)
    fun markerToJsonArray(selectedMarker: Marker?): JSONArray? {
        if (selectedMarker != null) {
            val markers = JSONArray()
            markers.put(markerToJson(selectedMarker, true, true))
            return markers
        }
        return null
    }

    /**
     * Serializes the plan's tool fields for the "tools" section that readTools reads back.
     * Bearings, elevation and focus distance are always written; the rest only when they differ
     * from fixed values.
     */
    @Throws(JSONException::class)
    fun toolsToJson(plan: Plan): JSONObject {
        val result = JSONObject()
        if (plan.toolsMode != ShootMode.Marker.value) {
            result.put("mode", plan.toolsMode)
        }
        if (plan.aperture != 8.0) {
            result.put("aperture", StringUtils.roundToTwoDecimals(plan.aperture))
        }
        if (plan.shutterSpeed != 0.005) {
            result.put("shutterSpeed", StringUtils.roundToMicro(plan.shutterSpeed))
        }
        if (plan.shutterSpeedBefore != 0.005) {
            result.put("shutterSpeedBefore", StringUtils.roundToMicro(plan.shutterSpeedBefore))
        }
        if (plan.iso != 100) {
            result.put("ISO", plan.iso)
        }
        if (plan.isCameraOrientation) {
            result.put("cameraOrientation", true)
        }
        result.put("centerBearing", StringUtils.roundToTwoDecimals(plan.centerBearing))
        // The angle of view is written only when PlanManager.currentPlan.compareMedium against the
        // fixed value returns non-zero.
        if (PlanManager.currentPlan.compareMedium(plan.horizontalAngleOfView, 39.59775270904986) != 0) {
            result.put("horizontalAngleOfView", StringUtils.roundToMicro(plan.horizontalAngleOfView))
        }
        result.put("centerElevation", StringUtils.roundToTwoDecimals(plan.centerElevation))
        result.put("focusDistance", StringUtils.roundToTwoDecimals(plan.focusDistance))
        if (plan.dofDisplay != ShootState.DofMode.NearAndFar.ordinal) {
            result.put("dofDisplay", plan.dofDisplay)
        }
        result.put("panoramaCenterBearing", StringUtils.roundToTwoDecimals(plan.panoramaCenterBearing))
        if (plan.panoramaHorizontalAngleOfView != 180.0) {
            result.put("panoramaHorizontalAngleOfView", StringUtils.roundToTwoDecimals(plan.panoramaHorizontalAngleOfView))
        }
        if (plan.droneType != 11) {
            result.put("droneType", plan.droneType)
        }
        // Each coordinate is checked on its own, so a point on the equator writes only its
        // longitude; readTools reads the missing latitude as 0.
        if (plan.cameraLat != 0.0) {
            result.put("lat1", StringUtils.roundToMicro(plan.cameraLat))
        }
        if (plan.cameraLng != 0.0) {
            result.put("lng1", StringUtils.roundToMicro(plan.cameraLng))
        }
        if (plan.sceneLat != 0.0) {
            result.put("lat2", StringUtils.roundToMicro(plan.sceneLat))
        }
        if (plan.sceneLng != 0.0) {
            result.put("lng2", StringUtils.roundToMicro(plan.sceneLng))
        }

        // A non-empty scene picture path is written under both "scenePicture" and
        // "lastScenePicture".
        if (plan.scenePicturePath != null && plan.scenePicturePath!!.length != 0) {
            result.put("scenePicture", plan.scenePicturePath)
            result.put("lastScenePicture", plan.scenePicturePath)
        }

        if (plan.isCameraLocked) {
            result.put("pointLocked", true)
        }
        if (plan.isSceneLocked) {
            result.put("secondPointLocked", true)
        }

        // A zero height adjustment is omitted, and readTools turns the absent key into 0.
        if (plan.cameraHeight != 0.0)
            result.put("cameraHeightAdjustment", StringUtils.roundToTwoDecimals(plan.cameraHeight))

        return result
    }
}
