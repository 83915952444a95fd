/*
 * Holds one plan's settings as an ObjectBox entity: map view, camera and scene positions, exposure
 * values, time and zone, and the options of many tool modes, all as mutable fields. The centre,
 * camera and scene positions are each stored twice, as a raw pair and a W pair. The paired setters
 * keep both pairs in step through LatLng2.toW and LatLng2.toRaw, and the coordinate getters fill a
 * missing W pair lazily. A copy constructor clones settings into a fresh record with a new sid.
 * matchesFields and diffCode walk the same fields with three tolerance levels to decide whether
 * two plans hold the same settings, while equals and hashCode look only at the database id.
 */
package com.solriza.photo.entity

import com.solriza.photo.StringUtils
import app.geo.LatLng2
import io.objectbox.annotation.Entity
import java.util.Calendar
import java.util.Locale
import java.util.SimpleTimeZone
import java.util.TimeZone
import java.util.UUID
import kotlin.math.abs

/**
 * id is the ObjectBox key. Here 0 marks an object not yet stored, and equals and hashCode use this
 * id alone.
 */
@Entity
class Plan @JvmOverloads constructor(var id: Long = 0L) {
    /**
     * Within this class only clearParent writes it, resetting it to 0. The copy constructor leaves
     * it at its default.
     */
    var parentId = 0L
        private set

    /**
     * setParentPlan sets it from another plan's sid. setDisplayTitleAndDetach moves it into sid
     * before clearParent nulls it.
     */
    var parentSid: String? = null
    /**
     * A random UUID string, lowercased with the default locale, assigned at construction. The copy
     * constructor and regenerateIdAndSid replace it with a fresh one, and setDisplayTitleAndDetach
     * may replace it with parentSid.
     */
    var sid: String = UUID.randomUUID().toString().lowercase(Locale.getDefault())
    var type = 0
    var displayTitle: String? = null
    var desc: String? = null

    private var markers: List<Marker>? = null

    /**
     * Assigning this directly does not touch centerLatW. Use setCenterLatLng to keep the raw and W
     * pairs in step.
     */
    var centerLat = 0.0

    var centerLng = 0.0

    /**
     * Written only by setCenterLatLngW, setCenterLatLng, getCenterCoordinate and the copy
     * constructor. Both W fields at exactly 0.0 mean the W pair has not been computed yet.
     */
    var centerLatW = 0.0
        private set

    var centerLngW = 0.0
        private set

    var bearing = 0.0

    var tilt = 0.0

    var zoom = 0.0

    var toolsMode = 0

    var aperture = 0.0

    var shutterSpeed = 0.0

    var shutterSpeedBefore = 0.0

    var iso = 0

    var isCameraOrientation = false

    var centerBearing = 0.0

    var centerElevation = 0.0

    // 水平画角
    var horizontalAngleOfView = 0.0

    // 合焦距離
    var focusDistance = -1.0

    var airplaneLength = 0.0

    var rocketLength = 0.0

    // 通過円半径
    var trackRadius = 0.0

    var alertRadius = 0.0

    var satName: String? = null

    var satTLE: String? = null

    var dofDisplay = 0

    var panoramaCenterBearing = 0.0

    var panoramaHorizontalAngleOfView = 0.0

    var droneType = 0

    /**
     * Assigning this directly leaves cameraLatW unchanged. setCameraLatLng and setCameraLatLngW
     * update both pairs together.
     */
    var cameraLat = 0.0

    var cameraLng = 0.0

    /**
     * Both camera W fields at exactly 0.0 tell getCameraCoordinate to derive them from the raw
     * pair.
     */
    var cameraLatW = 0.0
        private set

    var cameraLngW = 0.0
        private set

    /**
     * Private setter, so outside code changes the scene position only through setSceneLatLng or
     * setSceneLatLngW, which always fill both pairs.
     */
    var sceneLat = 0.0
        private set

    var sceneLng = 0.0
        private set

    /**
     * Both scene W fields at exactly 0.0 tell getSceneCoordinate to derive them from sceneLat and
     * sceneLng.
     */
    var sceneLatW = 0.0
        private set

    var sceneLngW = 0.0
        private set

    var scenePicturePath: String? = null

    var isCameraLocked = false

    var isSceneLocked = false

    var cameraHeight = 1.5 // 標準身長

    var sceneHeight = 0.0

    var ephemerisMode = 0

    /**
     * When true, currentTime is left out of matchesFields and diffCode. Two auto-updating plans
     * that differ only in time still match.
     */
    var isAutoUpdate = true

    /**
     * Epoch milliseconds read at construction. getCalendar uses it as the calendar's instant
     * unless it is 0.
     */
    var currentTime = System.currentTimeMillis()

    /**
     * getCalendar prefers this ID over timeZoneOffset unless the ID is null or exactly "GMT".
     */
    var timezoneID: String? = null
    /**
     * Offset in milliseconds, passed to SimpleTimeZone by getCalendar when no usable timezoneID is
     * set, and 0 means no override. For example, 32400000 gives a fixed zone nine hours ahead of
     * UTC.
     */
    var timeZoneOffset = 0
    var sliderMode = 3

    var starName: String? = null
    var finderMode = 0 // 星図検索モード
    /**
     * Initialised to the construction time and compared exactly in matchesFields. Two plans
     * created separately therefore differ here unless one was copied from the other.
     */
    var finderStartDate = System.currentTimeMillis()
    var finderEndDate = 0L
    var finderElevation = 0.0
    var finderElevationError = 0.0
    var finderAzimuth = -1.0
    var finderAzimuthError = 0.0
    var startrailStartTime = 0L
    var startrailEndTime = 0L

    // 星景プレビュー（星図検索）表示
    var isShowStartrail = false
    var avoidStarTrailRule = 1

    // 地図地平線:影表示
    var isShowShadow = true
        private set

    // 星景タイムラプス
    var timelapseDuration = 0.0
    var timelapseInterval = 0.0
    var timelapseClipLength = 0.0
    var timelapseFrameRate = 0.0
    var timelapseNumberOfShots = 0.0
    var timelapseSizePerShot = 0.0
    var timelapseStartTime = 0L
    var timelapseEndTime = 0L
    var timelapseStartAzimuth = 0.0
    var timelapseEndAzimuth = 0.0
    var timelapseStartElevation = 0.0
    var timelapseEndElevation = 0.0
    var timelapseStartFocalLength = 0.0
    var timelapseEndFocalLength = 0.0

    // スライダー共通（星景タイムラプス星見など）
    var sequenceInterval = 0.0
    var sequenceObject = 0
    /**
     * matchesFields and diffCode compare this only when both plans have sequenceInterval of at
     * least 86400. With intervals of 86400 and 100000, differing times count; with intervals of
     * 3600 each, they do not.
     */
    var sequenceTime = 0L

    // 露出チェッカー
    var exposureMode = 0
    var exposureAdjusting = 0
    var exposureValue = 0.0
    var exposureCompensation = 0.0
    var exposureFilter = 0
        private set
    var exposureFilter2 = 0.0
    var isExposureFilterEnabled = false
    var exposureCloud = 0
    var exposureSubject = 0
    var isExposureShowEquivalentExposure = false

    // 光害モード
    var darkSkyUnit = 0
    var darkSkyLayer: String? = null
    var lightPriority = 0

    // 流星リスト
    var meteorShower: String? = null

    // 満潮・干潮リスト
    var isShowTideSites = true

    var siteName: String? = null
    /**
     * Defaults to NaN. compareMedium cannot settle NaN by its tolerance band, so the result falls
     * to Double.compareTo, which ranks NaN equal to NaN; two unset heights therefore match.
     */
    var tideHeight = Double.NaN

    // 年間モード
    var solarIndex = 0
    var lunarIndex = 0
    var yearPeriod = 0
    var eclipseType = 0
    var isMoreYear = false

    // 雲サイドバー
    var lowCloudsHeight = 0.0
    var mediumCloudsHeight = 0.0
    var highCloudsHeight = 0.0
    var cloudsCover = 0

    // MilkyWay
    var isSouth = false

    // 星見: モード
    var alignmentTarget = 0
    var alignmentMaxElevation = 6.0
    var alignmentPosition = 0.0

    // 俯瞰機能
    var lookoutMinDistance = 20000
    var lookoutMaxDistance = 50000
    var lookoutSize = 0
    var lookoutMinElevationDifference = 20
    var lookoutMinAzimuth = 0.0
    var lookoutMaxAzimuth = 360.0
    var lookoutMode = 0

    // 高山
    var peakElevation = 100
    var peakIsolation = 1
    var peakProminence = 20

    // 哨戒機能
    var hotspotType = 0
        private set
    var hotspotSubject = 0
        private set

    // カスタムフィルター: 期間
    var filterSunMoonPhases = 0

    // カスタムフィルター: 次の日にち
    var nextDays = 7

    // カスタムフィルター: 曜日
    var filterWeekdays = 0

    // カスタムフィルター: 月齢
    var filterMoonPhases = 0

    // カスタムフィルター: 月の出没時刻
    var filterMoonPositions = 0

    var filterMoonMwcGaps = 0

    // カスタムフィルター: 時間帯
    var filterHours = 0

    // カスタムフィルター: 天体
    var filterCelestial = 0

    // カスタムフィルター: 方位
    var filterAzimuth = 0

    // カスタムフィルター: 高度角
    var filterAltitude = 0

    var filterVisible = 0

    // カスタムフィルター: 視程
    var filterVisibility = 0

    var transitTarget = 0
    var transitDistance = 20000

    // タグ
    var tags: String? = null

    // 登録日
    var createdAt = 0L
        /**
         * Set only by the copy constructor, to the same instant as updatedAt.
         */
        private set

    // 更新日
    var updatedAt = 0L

    /**
     * Builds a new record from plan's settings. id stays 0 and parentId and parentSid stay unset,
     * so storing it adds a separate record, and sid gets a fresh UUID. Fields not assigned below
     * keep this class's defaults.
     */
    constructor(plan: Plan) : this() {
        sid = UUID.randomUUID().toString().lowercase(Locale.getDefault())

        // タイトル
        displayTitle = plan.displayTitle

        // センター
        centerLat = plan.centerLat
        centerLng = plan.centerLng
        // The centre W pair is copied as stored, not recomputed, so a (0.0, 0.0) W pair in plan is
        // still filled lazily here.
        centerLatW = plan.centerLatW
        centerLngW = plan.centerLngW
        bearing = plan.bearing
        tilt = plan.tilt
        zoom = plan.zoom
        toolsMode = plan.toolsMode
        aperture = plan.aperture
        shutterSpeed = plan.shutterSpeed
        shutterSpeedBefore = plan.shutterSpeedBefore
        iso = plan.iso
        isCameraOrientation = plan.isCameraOrientation
        centerBearing = plan.centerBearing
        centerElevation = plan.centerElevation
        horizontalAngleOfView = plan.horizontalAngleOfView
        focusDistance = plan.focusDistance
        dofDisplay = plan.dofDisplay
        panoramaCenterBearing = plan.panoramaCenterBearing
        panoramaHorizontalAngleOfView = plan.panoramaHorizontalAngleOfView
        droneType = plan.droneType

        // LatLng
        setCameraLatLng(plan.cameraLat, plan.cameraLng)
        setSceneLatLng(plan.sceneLat, plan.sceneLng)
        scenePicturePath = plan.scenePicturePath
        isCameraLocked = plan.isCameraLocked
        isSceneLocked = plan.isSceneLocked
        cameraHeight = plan.cameraHeight
        sceneHeight = plan.sceneHeight
        ephemerisMode = plan.ephemerisMode

        // カレンダー
        isAutoUpdate = plan.isAutoUpdate
        currentTime = plan.currentTime
        timezoneID = plan.timezoneID
        timeZoneOffset = plan.timeZoneOffset

        // スライダー共通
        sliderMode = plan.sliderMode

        // 星図検索
        finderMode = plan.finderMode
        finderStartDate = plan.finderStartDate
        finderEndDate = plan.finderEndDate
        finderElevation = plan.finderElevation
        finderElevationError = plan.finderElevationError
        finderAzimuth = plan.finderAzimuth
        finderAzimuthError = plan.finderAzimuthError
        starName = plan.starName
        startrailStartTime = plan.startrailStartTime
        startrailEndTime = plan.startrailEndTime
        isShowStartrail = plan.isShowStartrail
        avoidStarTrailRule = plan.avoidStarTrailRule

        // タイムラプス
        timelapseDuration = plan.timelapseDuration
        timelapseInterval = plan.timelapseInterval
        timelapseClipLength = plan.timelapseClipLength
        timelapseFrameRate = plan.timelapseFrameRate
        timelapseNumberOfShots = plan.timelapseNumberOfShots
        timelapseSizePerShot = plan.timelapseSizePerShot
        timelapseStartTime = plan.timelapseStartTime
        timelapseEndTime = plan.timelapseEndTime
        timelapseStartAzimuth = plan.timelapseStartAzimuth
        timelapseEndAzimuth = plan.timelapseEndAzimuth
        timelapseStartElevation = plan.timelapseStartElevation
        timelapseEndElevation = plan.timelapseEndElevation
        timelapseStartFocalLength = plan.timelapseStartFocalLength
        timelapseEndFocalLength = plan.timelapseEndFocalLength

        // スライダー共通（星景タイムラプス星見など）
        sequenceInterval = plan.sequenceInterval
        sequenceObject = plan.sequenceObject
        sequenceTime = plan.sequenceTime

        // 露出チェッカー
        exposureMode = plan.exposureMode
        exposureAdjusting = plan.exposureAdjusting
        exposureValue = plan.exposureValue
        exposureCompensation = plan.exposureCompensation
        exposureFilter2 = plan.exposureFilter2
        isExposureFilterEnabled = plan.isExposureFilterEnabled
        exposureCloud = plan.exposureCloud
        exposureSubject = plan.exposureSubject
        isExposureShowEquivalentExposure = plan.isExposureShowEquivalentExposure

        // 光害
        darkSkyUnit = plan.darkSkyUnit
        darkSkyLayer = plan.darkSkyLayer
        lightPriority = plan.lightPriority

        // 流星
        meteorShower = plan.meteorShower

        // 満潮・干潮リスト
        isShowTideSites = plan.isShowTideSites
        siteName = plan.siteName
        tideHeight = plan.tideHeight

        // 年間モード
        solarIndex = plan.solarIndex
        lunarIndex = plan.lunarIndex
        yearPeriod = plan.yearPeriod
        eclipseType = plan.eclipseType
        isMoreYear = plan.isMoreYear

        // 雲サイドバー
        lowCloudsHeight = plan.lowCloudsHeight
        mediumCloudsHeight = plan.mediumCloudsHeight
        highCloudsHeight = plan.highCloudsHeight
        cloudsCover = plan.cloudsCover

        // 星見: モード
        isSouth = plan.isSouth
        alignmentTarget = plan.alignmentTarget
        alignmentMaxElevation = plan.alignmentMaxElevation
        alignmentPosition = plan.alignmentPosition

        // 俯瞰機能
        lookoutMinDistance = plan.lookoutMinDistance
        lookoutMaxDistance = plan.lookoutMaxDistance
        lookoutSize = plan.lookoutSize
        lookoutMinElevationDifference = plan.lookoutMinElevationDifference

        // 哨戒機能
        hotspotType = plan.hotspotType
        hotspotSubject = plan.hotspotSubject

        // カスタムフィルター: 曜日
        filterWeekdays = plan.filterWeekdays

        // カスタムフィルター: 月齢
        filterMoonPhases = plan.filterMoonPhases

        // カスタムフィルター: 月の出没時刻
        filterMoonPositions = plan.filterMoonPositions

        filterMoonMwcGaps = plan.filterMoonMwcGaps

        // カスタムフィルター: 時間帯
        filterHours = plan.filterHours
        // カスタムフィルター: 天体
        filterCelestial = plan.filterCelestial

        // カスタムフィルター: 方位
        filterAzimuth = plan.filterAzimuth

        // カスタムフィルター: 高度
        filterAltitude = plan.filterAltitude

        filterVisible = plan.filterVisible

        // カスタムフィルター: 視程
        filterVisibility = plan.filterVisibility

        // タグ
        tags = plan.tags

        // 更新日時をセットする
        createdAt = System.currentTimeMillis()
        // Both stamps share one clock read, so a fresh copy starts with createdAt equal to
        // updatedAt.
        updatedAt = createdAt
    }

    /**
     * Returns the centre through LatLng2.fromW, first filling the W pair when both W fields are
     * exactly 0.0. The fill comes from LatLng2.toW of the raw pair, or is a copy of the raw pair
     * when toW returns null. The result is cached in the fields, so this getter mutates the plan;
     * a W pair that is genuinely (0.0, 0.0) is recomputed on every call.
     */
    fun getCenterCoordinate(): LatLng2 {
        if (this.centerLatW == 0.0 && this.centerLngW == 0.0) {
            val clatlng = LatLng2.toW(this.centerLat, this.centerLng)
            if (clatlng != null) {
                this.centerLatW = clatlng[0]
                this.centerLngW = clatlng[1]
            } else {
                this.centerLatW = this.centerLat
                this.centerLngW = this.centerLng
            }
        }

        return LatLng2.fromW(this.centerLatW, this.centerLngW)
    }

    /**
     * Same lazy fill as getCenterCoordinate, applied to sceneLat and sceneLng and their W pair.
     */
    fun getSceneCoordinate(): LatLng2 {
        if (this.sceneLatW == 0.0 && this.sceneLngW == 0.0) {
            val slatlng = LatLng2.toW(this.sceneLat, this.sceneLng)
            if (slatlng != null) {
                this.sceneLatW = slatlng[0]
                this.sceneLngW = slatlng[1]
            } else {
                this.sceneLatW = this.sceneLat
                this.sceneLngW = this.sceneLng
            }
        }

        return LatLng2.fromW(this.sceneLatW, this.sceneLngW)
    }

    /**
     * Same lazy fill as getCenterCoordinate, applied to cameraLat and cameraLng and their W pair.
     */
    fun getCameraCoordinate(): LatLng2 {
        if (this.cameraLatW == 0.0 && this.cameraLngW == 0.0) {
            val clatlng = LatLng2.toW(this.cameraLat, this.cameraLng)
            if (clatlng != null) {
                this.cameraLatW = clatlng[0]
                this.cameraLngW = clatlng[1]
            } else {
                this.cameraLatW = this.cameraLat
                this.cameraLngW = this.cameraLng
            }
        }

        return LatLng2.fromW(this.cameraLatW, this.cameraLngW)
    }

    /**
     * Builds a Calendar in the plan's zone at currentTime. A non-null timezoneID other than "GMT"
     * wins. Otherwise a nonzero timeZoneOffset gives a fixed-offset SimpleTimeZone named "GMT",
     * and failing both the default zone from Calendar.getInstance remains. Per the Java API, an ID
     * that TimeZone.getTimeZone does not know yields GMT. A currentTime of 0 leaves the calendar
     * at the moment of the call.
     */
    fun getCalendar(): Calendar {
        val calendar = Calendar.getInstance()

        var tz: TimeZone? = null
        // Example: timezoneID "GMT" with timeZoneOffset 3600000 skips this branch and takes the
        // offset branch, giving a fixed zone one hour ahead of UTC.
        if (timezoneID != null && "GMT" != timezoneID) {
            tz = TimeZone.getTimeZone(timezoneID)
        } else if (timeZoneOffset != 0) {
            tz = SimpleTimeZone(timeZoneOffset, "GMT")
        }

        if (tz != null) {
            calendar.timeZone = tz
        }

        if (currentTime != 0L) {
            calendar.timeInMillis = currentTime
        }

        return calendar
    }

    /**
     * Read-only view of sid that reflects any later change, including one made by
     * setDisplayTitleAndDetach.
     */
    val sidText: String
        get() {
        return sid
    }



    /**
     * Sets the title and cuts the link to the parent. If parentSid exists, it becomes this plan's
     * sid first, and that copy must come before clearParent, which nulls parentSid. Without a
     * parent, sid is kept.
     */
    fun setDisplayTitleAndDetach(displayTitle: String?) {
        if (parentSid != null) {
            sid = parentSid!!
        }
        this.displayTitle = displayTitle
        clearParent()
    }



    /**
     * Sets the W pair and derives the raw pair with LatLng2.toRaw, copying the W values as raw
     * ones when toRaw returns null. Either this or setCameraLatLng leaves both pairs set.
     */
    fun setCameraLatLngW(lat: Double, lng: Double) {
        cameraLatW = lat
        cameraLngW = lng
        val clatlng = LatLng2.toRaw(lat, lng)
        if (clatlng != null) {
            cameraLat = clatlng[0]
            cameraLng = clatlng[1]
        } else {
            cameraLat = cameraLatW
            cameraLng = cameraLngW
        }
    }

    /**
     * Sets the raw pair and derives the W pair with LatLng2.toW, copying the raw values when toW
     * returns null. This also overwrites any W pair cached by getCameraCoordinate.
     */
    fun setCameraLatLng(lat: Double, lng: Double) {
        cameraLat = lat
        cameraLng = lng
        val clatlng = LatLng2.toW(lat, lng)
        if (clatlng != null) {
            cameraLatW = clatlng[0]
            cameraLngW = clatlng[1]
        } else {
            cameraLatW = cameraLat
            cameraLngW = cameraLng
        }
    }

    /**
     * Centre counterpart of setCameraLatLngW: the W pair is given and the raw pair is derived
     * through LatLng2.toRaw.
     */
    fun setCenterLatLngW(lat: Double, lng: Double) {
        centerLatW = lat
        centerLngW = lng
        val clatlng = LatLng2.toRaw(lat, lng)
        if (clatlng != null) {
            centerLat = clatlng[0]
            centerLng = clatlng[1]
        } else {
            centerLat = centerLatW
            centerLng = centerLngW
        }
    }

    /**
     * Centre counterpart of setCameraLatLng: the raw pair is given and the W pair is derived
     * through LatLng2.toW.
     */
    fun setCenterLatLng(lat: Double, lng: Double) {
        centerLat = lat
        centerLng = lng
        val clatlng = LatLng2.toW(lat, lng)
        if (clatlng != null) {
            centerLatW = clatlng[0]
            centerLngW = clatlng[1]
        } else {
            centerLatW = centerLat
            centerLngW = centerLng
        }
    }

    /**
     * Scene counterpart of setCameraLatLngW. It is the only outside way to set the scene W pair,
     * since its setters are private.
     */
    fun setSceneLatLngW(lat: Double, lng: Double) {
        sceneLatW = lat
        sceneLngW = lng
        val clatlng = LatLng2.toRaw(lat, lng)
        if (clatlng != null) {
            sceneLat = clatlng[0]
            sceneLng = clatlng[1]
        } else {
            sceneLat = sceneLatW
            sceneLng = sceneLngW
        }
    }

    /**
     * Scene counterpart of setCameraLatLng. The copy constructor uses it to rebuild the scene W
     * pair from the source plan's raw values.
     */
    fun setSceneLatLng(lat: Double, lng: Double) {
        sceneLat = lat
        sceneLng = lng
        val clatlng = LatLng2.toW(lat, lng)
        if (clatlng != null) {
            sceneLatW = clatlng[0]
            sceneLngW = clatlng[1]
        } else {
            sceneLatW = sceneLat
            sceneLngW = sceneLng
        }
    }

    /**
     * Tells whether obj is a Plan holding the same settings within per-field tolerances.
     * compareFine (1e-6) covers camera and scene positions, compareMedium (0.01) covers camera
     * settings, angles and heights, and compareCoarse (0.1) covers durations, errors and cloud
     * heights. Ints, longs and booleans must be exactly equal. id, sid, parent links,
     * displayTitle, centre position, bearing, tilt, zoom and timestamps are not compared, so
     * records with different titles can still match.
     */
    fun matchesFields(obj: Any?): Boolean {
        if (this === obj) return true
        if (obj == null || Plan::class.java != obj.javaClass) return false
        val entity = obj as Plan?
        if (isAutoUpdate != entity!!.isAutoUpdate) return false
        if (!isAutoUpdate && currentTime != entity.currentTime) return false
        if (toolsMode != entity.toolsMode) return false

        // Example: aperture 2.8 against 2.805 differs by about 0.005, which is within 0.01, so it
        // passes; 2.8 against 2.83 fails.
        if (compareMedium(entity.aperture, aperture) != 0) return false
        if (compareMedium(entity.shutterSpeed, shutterSpeed) != 0) return false
        if (compareMedium(entity.shutterSpeedBefore, shutterSpeedBefore) != 0) return false
        if (iso != entity.iso) return false
        if (isCameraOrientation != entity.isCameraOrientation) return false
        if (compareMedium(entity.centerBearing, centerBearing) != 0) return false
        if (compareMedium(entity.centerElevation, centerElevation) != 0) return false
        if (compareMedium(entity.horizontalAngleOfView, horizontalAngleOfView) != 0) return false
        if (compareMedium(entity.focusDistance, focusDistance) != 0) return false
        if (dofDisplay != entity.dofDisplay) return false
        if (compareMedium(entity.panoramaCenterBearing, panoramaCenterBearing) != 0) return false
        if (compareMedium(
                entity.panoramaHorizontalAngleOfView,
                panoramaHorizontalAngleOfView
            ) != 0
        ) return false
        if (droneType != entity.droneType) return false

        // Positions use the finest band: 35.0 against 35.0000005 passes, while 35.0 against
        // 35.00001 fails.
        if (compareFine(entity.cameraLat, cameraLat) != 0) return false
        if (compareFine(entity.cameraLng, cameraLng) != 0) return false

        if (compareFine(entity.sceneLat, sceneLat) != 0) return false
        if (compareFine(entity.sceneLng, sceneLng) != 0) return false

        if (isCameraLocked != entity.isCameraLocked) return false
        if (isSceneLocked != entity.isSceneLocked) return false
        if (compareMedium(entity.cameraHeight, cameraHeight) != 0) return false
        if (compareMedium(entity.sceneHeight, sceneHeight) != 0) return false
        if (ephemerisMode != entity.ephemerisMode) return false

        // The millisecond offset must match exactly here. timezoneID is compared separately as a
        // string further down.
        if (timeZoneOffset != entity.timeZoneOffset) return false
        if (sliderMode != entity.sliderMode) return false
        if (finderMode != entity.finderMode) return false
        if (finderStartDate != entity.finderStartDate) return false
        if (finderEndDate != entity.finderEndDate) return false
        if (compareMedium(
                entity.finderElevation,
                finderElevation
            ) != 0
        ) return false
        if (compareCoarse(
                entity.finderElevationError,
                finderElevationError
            ) != 0
        ) return false
        if (compareMedium(
                entity.finderAzimuth,
                finderAzimuth
            ) != 0
        ) return false
        if (compareCoarse(
                entity.finderAzimuthError,
                finderAzimuthError
            ) != 0
        ) return false
        if (startrailStartTime != entity.startrailStartTime) return false
        if (startrailEndTime != entity.startrailEndTime) return false
        if (isShowStartrail != entity.isShowStartrail) return false
        if (avoidStarTrailRule != entity.avoidStarTrailRule) return false
        // Timelapse quantities use the 0.1 band: a frame rate of 29.97 matches 30.0 (difference
        // 0.03), while 24.0 does not.
        if (compareCoarse(
                entity.timelapseDuration,
                timelapseDuration
            ) != 0
        ) return false
        if (compareCoarse(
                entity.timelapseInterval,
                timelapseInterval
            ) != 0
        ) return false
        if (compareCoarse(
                entity.timelapseClipLength,
                timelapseClipLength
            ) != 0
        ) return false
        if (compareCoarse(
                entity.timelapseFrameRate,
                timelapseFrameRate
            ) != 0
        ) return false
        if (compareCoarse(
                entity.timelapseNumberOfShots,
                timelapseNumberOfShots
            ) != 0
        ) return false
        if (compareCoarse(
                entity.timelapseSizePerShot,
                timelapseSizePerShot
            ) != 0
        ) return false
        if (timelapseStartTime != entity.timelapseStartTime) return false
        if (timelapseEndTime != entity.timelapseEndTime) return false
        if (compareMedium(
                entity.timelapseStartAzimuth,
                timelapseStartAzimuth
            ) != 0
        ) return false
        if (compareMedium(
                entity.timelapseEndAzimuth,
                timelapseEndAzimuth
            ) != 0
        ) return false
        if (compareMedium(
                entity.timelapseStartElevation,
                timelapseStartElevation
            ) != 0
        ) return false
        if (compareMedium(
                entity.timelapseEndElevation,
                timelapseEndElevation
            ) != 0
        ) return false
        if (compareMedium(
                entity.timelapseStartFocalLength,
                timelapseStartFocalLength
            ) != 0
        ) return false
        if (compareMedium(
                entity.timelapseEndFocalLength,
                timelapseEndFocalLength
            ) != 0
        ) return false
        if (compareCoarse(
                entity.sequenceInterval,
                sequenceInterval
            ) != 0
        ) return false
        if (sequenceObject != entity.sequenceObject) return false

        // 両方の間隔が1日以上の場合のみ時刻を比較する
        if (entity.sequenceInterval >= 60 * 60 * 24 &&
            sequenceInterval >= 60 * 60 * 24 &&
            sequenceTime != entity.sequenceTime
        ) return false

        if (exposureMode != entity.exposureMode) return false
        if (exposureAdjusting != entity.exposureAdjusting) return false
        if (compareCoarse(
                entity.exposureValue,
                exposureValue
            ) != 0
        ) return false
        if (compareCoarse(
                entity.exposureCompensation,
                exposureCompensation
            ) != 0
        ) return false
        // Compared with plain != on Double, unlike the neighbouring values, so any difference at
        // all breaks the match.
        if (entity.exposureFilter2 != exposureFilter2) return false
        if (isExposureFilterEnabled != entity.isExposureFilterEnabled) return false
        if (entity.exposureCloud != exposureCloud) return false
        if (entity.exposureSubject != exposureSubject) return false
        if (isExposureShowEquivalentExposure != entity.isExposureShowEquivalentExposure) return false

        if (darkSkyUnit != entity.darkSkyUnit) return false
        if (lightPriority != entity.lightPriority) return false

        if (isShowTideSites != entity.isShowTideSites) return false
        if (compareMedium(
                entity.tideHeight,
                tideHeight
            ) != 0
        ) return false

        if (solarIndex != entity.solarIndex) return false
        if (lunarIndex != entity.lunarIndex) return false
        if (yearPeriod != entity.yearPeriod) return false
        if (eclipseType != entity.eclipseType) return false
        if (isMoreYear != entity.isMoreYear) return false

        if (compareCoarse(
                entity.lowCloudsHeight,
                lowCloudsHeight
            ) != 0
        ) return false
        if (compareCoarse(
                entity.mediumCloudsHeight,
                mediumCloudsHeight
            ) != 0
        ) return false
        if (compareCoarse(
                entity.highCloudsHeight,
                highCloudsHeight
            ) != 0
        ) return false
        if (entity.cloudsCover != cloudsCover) return false

        // Each nullable string goes through StringUtils.equalObjects except darkSkyLayer, which
        // first passes through equalsIgnoringPlaceholder.
        if (!StringUtils.equalObjects(timezoneID, entity.timezoneID)) return false
        if (!StringUtils.equalObjects(starName, entity.starName)) return false
        if (!equalsIgnoringPlaceholder(darkSkyLayer, entity.darkSkyLayer)) return false
        if (!StringUtils.equalObjects(meteorShower, entity.meteorShower)) return false
        if (!StringUtils.equalObjects(tags, entity.tags)) return false
        if (!StringUtils.equalObjects(siteName, entity.siteName)) return false

        if (compareCoarse(
                entity.alignmentMaxElevation,
                alignmentMaxElevation
            ) != 0
        ) return false
        if (entity.alignmentTarget != alignmentTarget) return false

        if (entity.alignmentPosition != alignmentPosition) return false

        if (entity.lookoutMinDistance != lookoutMinDistance) return false
        if (entity.lookoutMaxDistance != lookoutMaxDistance) return false
        if (entity.lookoutSize != lookoutSize) return false
        if (entity.lookoutMinElevationDifference != lookoutMinElevationDifference) return false

        if (entity.hotspotType != hotspotType) return false
        if (entity.hotspotSubject != hotspotSubject) return false

        return true
    }

    /**
     * Returns true when at least one element matches this plan per matchesFields, stopping at the
     * first hit, and an empty list gives false. Each element's matchesFields is called with this
     * as the argument. A null element makes the !! throw NullPointerException.
     */
    fun matchesAnyPlan(plans: List<Plan?>): Boolean {
        for (entity in plans) {
            if (entity!!.matchesFields(this)) {
                return true
            }
        }
        return false
    }


    /**
     * Replaces the literal "WA_2015" with null on each side before calling
     * StringUtils.equalObjects. So "WA_2015" matches both null and itself, and null matches
     * "WA_2015". Any other pair is compared unchanged.
     */
    private fun equalsIgnoringPlaceholder(a: String?, b: String?): Boolean {
        val ta = if (a != null && a == "WA_2015") null else a
        val tb = if (b != null && b == "WA_2015") null else b
        return StringUtils.equalObjects(ta, tb)
    }


    /**
     * Drops both parent links. setDisplayTitleAndDetach calls this only after it has read
     * parentSid.
     */
    fun clearParent() {
        this.parentId = 0
        this.parentSid = null
    }

    /**
     * Checks only parentSid; parentId is not consulted.
     */
    fun hasParentSid(): Boolean {
        return parentSid != null
    }

    /**
     * Resets id to 0, which ObjectBox treats as a new object on put, and draws a new sid. The next
     * store therefore inserts a separate record rather than overwriting this one. Parent links and
     * timestamps are left as they are.
     */
    fun regenerateIdAndSid() {
        id = 0
        sid = UUID.randomUUID().toString().lowercase(Locale.getDefault())
    }

    /**
     * Records only the parent's current sid and leaves parentId unchanged. A later change to the
     * parent's sid does not carry over.
     */
    fun setParentPlan(parent: Plan) {
        this.parentSid = parent.sid
    }


    /*
     * プラン比較の結果を返す
     *  同じ場合は 0を返す
     *  Planでない場合は 1を返す
     *  それ以外は最初に異なった項目の番号を返す
     */
    fun diffCode(obj: Any?): Int {
        // Runs the same walk as matchesFields with the same tolerances, but returns the number of
        // the first failing check. It also compares displayTitle (2) and skips the separate
        // isAutoUpdate equality test. Example: plans differing only in iso and cameraLat return 9,
        // because iso is checked first.
        if (this === obj) return 0
        if (obj == null || Plan::class.java != obj.javaClass) {
            return 1
        }
        val entity = obj as Plan?

        if (!StringUtils.equalObjects(displayTitle, entity!!.displayTitle)) return 2

        // Only this plan's flag decides here. If this plan is manual and the other differs in
        // currentTime, 4 is returned; if this plan is automatic, time is never checked, whatever
        // the other's flag.
        if (!isAutoUpdate && currentTime != entity.currentTime) return 4

        if (toolsMode != entity.toolsMode) return 5
        if (compareMedium(
                entity.aperture,
                aperture
            ) != 0
        ) return 6
        if (compareMedium(
                entity.shutterSpeed,
                shutterSpeed
            ) != 0
        ) return 7
        if (compareMedium(
                entity.shutterSpeedBefore,
                shutterSpeedBefore
            ) != 0
        ) return 8
        if (iso != entity.iso) return 9
        if (isCameraOrientation != entity.isCameraOrientation) return 10
        if (compareMedium(
                entity.centerBearing,
                centerBearing
            ) != 0
        ) return 11
        if (compareMedium(
                entity.centerElevation,
                centerElevation
            ) != 0
        ) return 12
        if (compareMedium(
                entity.horizontalAngleOfView,
                horizontalAngleOfView
            ) != 0
        ) return 13
        if (compareMedium(
                entity.focusDistance,
                focusDistance
            ) != 0
        ) return 14
        if (dofDisplay != entity.dofDisplay) return 15
        if (compareMedium(
                entity.panoramaCenterBearing,
                panoramaCenterBearing
            ) != 0
        ) return 16
        if (compareMedium(
                entity.panoramaHorizontalAngleOfView,
                panoramaHorizontalAngleOfView
            ) != 0
        ) return 17
        if (droneType != entity.droneType) return 18
        if (compareFine(
                entity.cameraLat,
                cameraLat
            ) != 0
        ) return 19
        if (compareFine(
                entity.cameraLng,
                cameraLng
            ) != 0
        ) return 20

        if (compareFine(
                entity.sceneLat,
                sceneLat
            ) != 0
        ) return 21
        if (compareFine(
                entity.sceneLng,
                sceneLng
            ) != 0
        ) return 22
        if (isCameraLocked != entity.isCameraLocked) return 23
        if (isSceneLocked != entity.isSceneLocked) return 24
        if (compareMedium(
                entity.cameraHeight,
                cameraHeight
            ) != 0
        ) return 25
        if (compareMedium(
                entity.sceneHeight,
                sceneHeight
            ) != 0
        ) return 26
        if (ephemerisMode != entity.ephemerisMode) return 27

        if (timeZoneOffset != entity.timeZoneOffset) return 28
        if (sliderMode != entity.sliderMode) return 29
        if (finderMode != entity.finderMode) return 30
        if (finderStartDate != entity.finderStartDate) return 31
        if (finderEndDate != entity.finderEndDate) return 32
        if (compareMedium(
                entity.finderElevation,
                finderElevation
            ) != 0
        ) return 33
        if (compareCoarse(
                entity.finderElevationError,
                finderElevationError
            ) != 0
        ) return 34
        if (compareMedium(
                entity.finderAzimuth,
                finderAzimuth
            ) != 0
        ) return 35
        if (compareCoarse(
                entity.finderAzimuthError,
                finderAzimuthError
            ) != 0
        ) return 36
        if (startrailStartTime != entity.startrailStartTime) return 37
        if (startrailEndTime != entity.startrailEndTime) return 38
        if (isShowStartrail != entity.isShowStartrail) return 39
        if (avoidStarTrailRule != entity.avoidStarTrailRule) return 40
        if (compareCoarse(
                entity.timelapseDuration,
                timelapseDuration
            ) != 0
        ) return 41
        if (compareCoarse(
                entity.timelapseInterval,
                timelapseInterval
            ) != 0
        ) return 42
        if (compareCoarse(
                entity.timelapseClipLength,
                timelapseClipLength
            ) != 0
        ) return 43
        if (compareCoarse(
                entity.timelapseFrameRate,
                timelapseFrameRate
            ) != 0
        ) return 44
        if (compareCoarse(
                entity.timelapseNumberOfShots,
                timelapseNumberOfShots
            ) != 0
        ) return 45
        if (compareCoarse(
                entity.timelapseSizePerShot,
                timelapseSizePerShot
            ) != 0
        ) return 46
        if (timelapseStartTime != entity.timelapseStartTime) return 47
        if (timelapseEndTime != entity.timelapseEndTime) return 48
        if (compareMedium(
                entity.timelapseStartAzimuth,
                timelapseStartAzimuth
            ) != 0
        ) return 49
        if (compareMedium(
                entity.timelapseEndAzimuth,
                timelapseEndAzimuth
            ) != 0
        ) return 50
        if (compareMedium(
                entity.timelapseStartElevation,
                timelapseStartElevation
            ) != 0
        ) return 51
        if (compareMedium(
                entity.timelapseEndElevation,
                timelapseEndElevation
            ) != 0
        ) return 52
        if (compareMedium(
                entity.timelapseStartFocalLength,
                timelapseStartFocalLength
            ) != 0
        ) return 53
        if (compareMedium(
                entity.timelapseEndFocalLength,
                timelapseEndFocalLength
            ) != 0
        ) return 54
        if (compareCoarse(
                entity.sequenceInterval,
                sequenceInterval
            ) != 0
        ) return 55
        if (sequenceObject != entity.sequenceObject) return 56
        // Example: intervals of 3600 and 86400 never reach this test, because they differ by more
        // than 0.1 and 55 is returned first. Two intervals of 86400 with different sequenceTime
        // return 57.
        if ((entity.sequenceInterval >= 60 * 60 * 24) &&
            (sequenceInterval >= 60 * 60 * 24) &&
            (sequenceTime != entity.sequenceTime)
        ) return 57

        if (exposureMode != entity.exposureMode) return 58
        if (exposureAdjusting != entity.exposureAdjusting) return 59
        if (compareCoarse(
                entity.exposureValue,
                exposureValue
            ) != 0
        ) return 60
        if (compareCoarse(
                entity.exposureCompensation,
                exposureCompensation
            ) != 0
        ) return 61
        if (entity.exposureFilter2 != exposureFilter2) return 62
        if (isExposureFilterEnabled != entity.isExposureFilterEnabled) return 63
        if (entity.exposureCloud != exposureCloud) return 64
        if (entity.exposureSubject != exposureSubject) return 65
        if (isExposureShowEquivalentExposure != entity.isExposureShowEquivalentExposure) return 66

        if (darkSkyUnit != entity.darkSkyUnit) return 67
        if (lightPriority != entity.lightPriority) return 68
        // 満潮・干潮
        if (isShowTideSites != entity.isShowTideSites) return 70
        if (compareMedium(
                entity.tideHeight,
                tideHeight
            ) != 0
        ) return 71
        if (solarIndex != entity.solarIndex) return 72
        if (lunarIndex != entity.lunarIndex) return 73
        if (yearPeriod != entity.yearPeriod) return 74
        if (eclipseType != entity.eclipseType) return 75
        if (isMoreYear != entity.isMoreYear) return 76

        if (compareCoarse(
                entity.lowCloudsHeight,
                lowCloudsHeight
            ) != 0
        ) return 77
        if (compareCoarse(
                entity.mediumCloudsHeight,
                mediumCloudsHeight
            ) != 0
        ) return 78
        if (compareCoarse(
                entity.highCloudsHeight,
                highCloudsHeight
            ) != 0
        ) return 79
        if (entity.cloudsCover != cloudsCover) return 80
        if (!StringUtils.equalObjects(timezoneID, entity.timezoneID)) return 81
        if (!StringUtils.equalObjects(starName, entity.starName)) return 82
        if (!equalsIgnoringPlaceholder(darkSkyLayer, entity.darkSkyLayer)) return 83
        if (!StringUtils.equalObjects(meteorShower, entity.meteorShower)) return 84
        if (!StringUtils.equalObjects(tags, entity.tags)) return 85
        if (!StringUtils.equalObjects(siteName, entity.siteName)) return 86

        if (compareCoarse(
                entity.alignmentMaxElevation,
                alignmentMaxElevation
            ) != 0
        ) return 87
        if (entity.alignmentTarget != alignmentTarget) return 88

        if (entity.alignmentPosition != alignmentPosition) return 89

        if (entity.lookoutMinDistance != lookoutMinDistance) return 90
        if (entity.lookoutMaxDistance != lookoutMaxDistance) return 91
        if (entity.lookoutSize != lookoutSize) return 92
        if (entity.lookoutMinElevationDifference != lookoutMinElevationDifference) return 93

        if (entity.hotspotType != hotspotType) return 94
        if (entity.hotspotSubject != hotspotSubject) return 95

        return 0
    }

    /**
     * Returns 0 when v1 and v2 are within 0.1 of each other, inclusive, and otherwise the
     * Double.compareTo ordering. For example, compareCoarse(1.05, 1.0) is 0 and compareCoarse(1.2,
     * 1.0) is 1. Callers only test for != 0. The band is not transitive: 1.0 matches 1.08 and 1.08
     * matches 1.16, yet 1.0 and 1.16 differ.
     */
    fun compareCoarse(v1: Double, v2: Double): Int {
        return if (abs(v1 - v2) <= 0.1) {
            0
        } else {
            v1.compareTo(v2)
        }
    }

    /**
     * Same as compareCoarse with an inclusive 0.01 band. With a NaN operand the band test fails,
     * so the answer comes from compareTo.
     */
    fun compareMedium(v1: Double, v2: Double): Int {
        return if (abs(v1 - v2) <= 0.01) {
            0
        } else {
            v1.compareTo(v2)
        }
    }

    /**
     * Inclusive 1e-6 band, used only for camera and scene latitude and longitude.
     */
    fun compareFine(v1: Double, v2: Double): Int {
        return if (abs(v1 - v2) <= 1e-06) {
            0
        } else {
            v1.compareTo(v2)
        }
    }

    /**
     * Falls back to "<Unnamed>" only when displayTitle is null.
     */
    override fun toString(): String {
        return displayTitle ?: "<Unnamed>"
    }

    /**
     * Equality by database id only, unlike matchesFields. Two plans with different settings but
     * the same id are equal, and so are any two unsaved plans, both at id 0.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is Plan) {
            return false
        }
        return id == other.id
    }

    /**
     * Hashes the same id that equals compares, so equal plans always share a hash code.
     */
    override fun hashCode(): Int {
        return id.hashCode()
    }


}
