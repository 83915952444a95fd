/*
 * Marker is an ObjectBox entity for one map point: two coordinate pairs, display flags, sizes,
 * tags, pictures and a model source string. The raw pair (lat, lng) and the world pair (latW,
 * lngW) are converted into each other through LatLng2 by setLatLng and setLatLngW, and the
 * coordinates getter fills in the world pair lazily. Parsed models and attached objects sit in
 * companion-level caches shared by all instances and keyed by cacheKey. ensureModelCached fills
 * the model cache, builtModel and cachedModel read it, and setModelIfChanged and clearModelCache
 * drop entries.
 */
package com.solriza.photo.entity

import android.text.TextUtils
import android.util.Log
import android.util.LruCache
import app.geo.LatLng2
import app.geo.Model
import app.marker.MarkerComparator
import com.solriza.photo.StringUtils
import io.objectbox.annotation.Entity
import java.util.Locale
import java.util.UUID
import kotlin.math.abs

@Entity
class Marker @JvmOverloads constructor(
    var id: Long = 0,
) {
    var isTask = false

    var resID = 0

    /**
     * A random lowercase UUID that serves as the cache key while id is still 0.
     */
    var sid = UUID.randomUUID().toString().lowercase(Locale.getDefault())

    var taskId: Long = 0

    var name: String? = ""

    var alternativeNames: String? = null

    var uploadedServer = ""

    var isActive = true

    /**
     * withObject and getCachedObject do not read or write this field; they use the shared
     * objectCache.
     */
    var `object`: Any? = null

    var lat = 0.0

    var lng = 0.0

    /**
     * The world pair counts as unset while both values are 0.0; the coordinates getter then
     * derives it from lat and lng.
     */
    var latW = 0.0

    var lngW = 0.0

    var desc: String? = null

    var draggable = false

    var isShowGround = false // ground layer visibility

    var isShowMarker = false // marker visibility

    var isShowName = false // name visibility

    var isShowNameOnMap = false // map name visibility

    var isFromSeaLevel = false // Height measure origin

    var width = 0.0

    var height = 0.0

    var heightAbove = 0.0

    var tags: String? = null

    var model: String? = null

    var modelSid: String? = null

    var isModelSkipOrigin = false

    /**
     * Becomes Model.baseElevation when the model is cached, and is overwritten from
     * Model.elevation by the builtModel setter.
     */
    var modelRotate = 0.0

    var isModelImported = false

    var isShowModelOnMap = false

    var countryCode: String? = null

    var snippet: String? = null

    var iconID = 0

    var iconName: String? = null

    /**
     * The six extras can also be read by position through getR, where index 0 gives extra1.
     */
    var extra1 = 0

    var extra2 = 0

    var extra3 = 0

    var extra4 = 0

    var extra5 = 0

    var extra6 = 0

    var isReadonly = false

    var pictures: String? = null

    var authorID: String? = null

    var author: String? = null

    var owner = false

    var createdAt = 0L

    var updatedAt = 0L

    var uploadedAt = 0L

    /**
     * Gets a fresh sid and keeps id at 0, so the copy's cacheKey never matches the source's, and
     * cached models or objects are not shared. Only fields listed in applyCloneContent are copied;
     * isTask, taskId, countryCode, isModelSkipOrigin, isShowModelOnMap, author data and the upload
     * fields keep their defaults.
     */
    constructor(m: Marker) : this() {
        sid = UUID.randomUUID().toString().lowercase(Locale.getDefault())
        applyCloneContent(m)
    }

    /**
     * Example: height 10 and heightAbove 5 give 15 when isFromSeaLevel is set, and 10 otherwise.
     */
    val absoluteHeight: Double
        get() = if (isFromSeaLevel) height + heightAbove else height

    val pictureArray: Array<String>
        get() = if ((pictures?.isNotEmpty() == true)) {
            StringUtils.splitLinesTrimmed(pictures)
        } else {
            emptyArray()
        }

    val tagArray: Array<String>
        get() = if ((tags?.isNotEmpty() == true)) {
            StringUtils.splitLinesTrimmed(tags)
        } else {
            emptyArray()
        }

    val coordinates: LatLng2
        get() {
            // The getter writes latW and lngW as a side effect. A point whose world pair really is
            // (0, 0) is converted again on every read. If toWorld returns null, the raw values are
            // copied unchanged.
            if (latW == 0.0 && lngW == 0.0) {
                val coord = LatLng2.toWorld(this.lat, this.lng)
                if (coord != null) {
                    latW = coord[0]
                    lngW = coord[1]
                } else {
                    latW = lat
                    lngW = lng
                }
            }
            return LatLng2.create(latW, lngW)
        }

    /**
     * Joins both values, each formatted to six decimals, with ", " between them; toString uses
     * this when there is no name.
     */
    private fun formatLatLng(d: LatLng2): CharSequence {
        return TextUtils.concat(
            StringUtils.formatSixDecimals(
                d.latitude
            ), ", ", StringUtils.formatSixDecimals(d.longitude)
        )
    }

    /**
     * With id 0 the key is sid; after id is assigned, the key switches to the formatted id, so
     * entries cached under sid are no longer found.
     */
    val cacheKey: String
        get() = if (id != 0L) {
            StringUtils.formatLong(id).toString()
        } else {
            sid
        }

    /**
     * True for any model text that contains "kml_", with no further check of the type.
     */
    val isKmlModel: Boolean
        get() = model?.contains("kml_") == true

    /**
     * The type must be followed by a space, so isKmlLine does not match text that contains
     * "kml_linestring ", because "kml_line " is not a substring of it.
     */
    private fun matchesModelType(kml: String): Boolean {
        val source = this.model
        if (source == null) {
            return false
        }
        return source.contains("$kml ") || source.contains("${kml}_gcj ")
    }

    // Each check also matches the type's "_gcj" variant.
    val isKmlPolygon: Boolean
        get() = matchesModelType("kml_polygon")

    val isKmlLineString: Boolean
        get() = matchesModelType("kml_linestring")

    val isKmlLine: Boolean
        get() = matchesModelType("kml_line")

    val isKmlCircle: Boolean
        get() = matchesModelType("kml_circle")

    private fun applyCloneContent(m: Marker) {
        lat = m.lat
        lng = m.lng
        latW = m.latW
        lngW = m.lngW
        name = m.name
        alternativeNames = m.alternativeNames
        desc = m.desc
        draggable = m.draggable
        isShowGround = m.isShowGround
        isShowMarker = m.isShowMarker
        isShowName = m.isShowName
        isShowNameOnMap = m.isShowNameOnMap
        isFromSeaLevel = m.isFromSeaLevel
        width = m.width
        height = m.height
        heightAbove = m.heightAbove
        tags = m.tags
        model = m.model
        modelSid = m.modelSid
        modelRotate = m.modelRotate
        isModelImported = m.isModelImported
        snippet = m.snippet
        iconID = m.iconID
        iconName = m.iconName
        extra1 = m.extra1
        extra2 = m.extra2
        extra3 = m.extra3
        extra4 = m.extra4
        extra5 = m.extra5
        extra6 = m.extra6
        pictures = m.pictures
        createdAt = m.createdAt
        updatedAt = m.updatedAt
        uploadedAt = m.uploadedAt
    }

    /**
     * Indexes 0 to 5 map to extra1 to extra6; any other index, negative ones included, gives 0.
     */
    fun getR(index: Int): Int {
        return when (index) {
            0 -> extra1
            1 -> extra2
            2 -> extra3
            3 -> extra4
            4 -> extra5
            5 -> extra6
            else -> 0
        }
    }

    // Content comparison with a small tolerance on coordinates and sizes
    fun isSameContent(o: Any?): Boolean {
        // Raw lat and lng must agree within 0.000001, while width, height, heightAbove and
        // modelRotate may differ by up to 0.01. For example, a width of 2.000 matches 2.009. id,
        // sid, latW, lngW, snippet and iconName are not compared.
        if (this === o) return true
        if (o == null || javaClass != o.javaClass) return false
        val m = o as Marker

        if (m.lat.compareFine(lat) != 0) return false
        if (m.lng.compareFine(lng) != 0) return false

        if (!StringUtils.equalObjects(name, m.name)) return false
        if (!StringUtils.equalObjects(alternativeNames, m.alternativeNames)) return false
        if (!StringUtils.equalObjects(desc, m.desc)) return false
        if (draggable != m.draggable) return false
        if (isShowGround != m.isShowGround) return false
        if (isShowMarker != m.isShowMarker) return false
        if (isShowName != m.isShowName) return false
        if (isShowNameOnMap != m.isShowNameOnMap) return false
        if (isFromSeaLevel != m.isFromSeaLevel) return false
        if (width.compareLoose(m.width) != 0) return false
        if (height.compareLoose(m.height) != 0) return false
        if (heightAbove.compareLoose(m.heightAbove) != 0) return false
        if (!StringUtils.equalObjects(tags, m.tags)) return false
        if (!StringUtils.equalObjects(model, m.model)) return false
        if (!StringUtils.equalObjects(modelSid, m.modelSid)) return false
        if (modelRotate.compareLoose(m.modelRotate) != 0) return false
        if (isModelImported != m.isModelImported) return false
        if (iconID != m.iconID) return false
        if (extra1 != m.extra1) return false
        if (extra2 != m.extra2) return false
        if (extra3 != m.extra3) return false
        if (extra4 != m.extra4) return false
        if (extra5 != m.extra5) return false
        if (extra6 != m.extra6) return false

        return StringUtils.equalObjects(pictures, m.pictures)
    }

    /**
     * The whole comparison is left to the MarkerComparator groups; the marker is unequal as soon
     * as one group differs.
     */
    override fun equals(o: Any?): Boolean {
        if (this === o) return true
        if (o == null || javaClass != o.javaClass) return false
        val m = o as Marker

        if (!MarkerComparator.isSameGroupWithoutPipe(this, m)) return false
        if (!MarkerComparator.hasSameMeasures(this, m)) return false
        if (!MarkerComparator.hasSameAttributes(this, m)) return false
        if (!MarkerComparator.hasSameTexts(this, m)) return false
        if (!MarkerComparator.hasSameStyle(this, m)) return false
        return MarkerComparator.hasSameDetails(this, m)
    }

    /**
     * Each step multiplies by 31 and adds the next field. Doubles are folded by XOR-ing the high
     * and low 32 bits of their bit pattern, and iconID is turned into a double first. The
     * coordinate terms use exact latW and lngW, not raw lat and lng.
     */
    override fun hashCode(): Int {
        var result = (name?.hashCode() ?: 0)
        result = 31 * result + (alternativeNames?.hashCode() ?: 0)
        var temp = java.lang.Double.doubleToLongBits(latW)
        result = 31 * result + (temp xor (temp ushr 32)).toInt()
        temp = java.lang.Double.doubleToLongBits(lngW)
        result = 31 * result + (temp xor (temp ushr 32)).toInt()
        temp = java.lang.Double.doubleToLongBits(iconID.toDouble())
        result = 31 * result + (temp xor (temp ushr 32)).toInt()
        result = 31 * result + if (isShowName) 1 else 0
        result = 31 * result + if (isShowNameOnMap) 1 else 0
        result = 31 * result + if (isShowMarker) 1 else 0
        result = 31 * result + if (isShowGround) 1 else 0
        result = 31 * result + if (isFromSeaLevel) 1 else 0
        temp = java.lang.Double.doubleToLongBits(height)
        result = 31 * result + (temp xor (temp ushr 32)).toInt()
        temp = java.lang.Double.doubleToLongBits(width)
        result = 31 * result + (temp xor (temp ushr 32)).toInt()
        var tmp = java.lang.Double.doubleToLongBits(heightAbove)
        result = 31 * result + (tmp xor (tmp ushr 32)).toInt()
        result = 31 * result + extra1
        result = 31 * result + extra2
        result = 31 * result + extra3
        result = 31 * result + extra4
        result = 31 * result + extra5
        result = 31 * result + extra6
        result = 31 * result + (desc?.hashCode() ?: 0)
        result = 31 * result + (tags?.hashCode() ?: 0)
        result = 31 * result + (pictures?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        // A blank or null name falls back to the formatted world coordinates, and reading them may
        // fill latW and lngW.
        return if (name?.isNotBlank() == true) name!!
        else formatLatLng(coordinates).toString()
    }

    var builtModel: Model?
        get() {
        // Parses on demand. This can still return the BUILDING placeholder if the entry holds it
        // when the getter reads it.
        ensureModelCached()
        return if (model != null) modelCache.get(cacheKey) else null
    }
        set(l) {
        // Storing a model also copies its elevation into modelRotate and its source into model, so
        // a later rebuild starts from the same text. Setting null clears all three.
        if (l != null) {
            modelCache.put(cacheKey, l)
            modelRotate = l.elevation
            model = l.source
        } else {
            modelCache.remove(cacheKey)
            modelRotate = 0.0
            model = null
        }

    }

    /**
     * Unlike builtModel, this never parses; it is null until a model is built, or after the entry
     * is removed or evicted.
     */
    val cachedModel: Model?
        get() = if (model != null) modelCache.get(cacheKey) else null

    fun hasPictures(): Boolean {
        return !pictures.isNullOrBlank()
    }

    /**
     * Matches whole entries exactly, so "park" does not match a stored "parks".
     */
    fun hasTag(value: String): Boolean {
        return StringUtils.splitNonEmptyLines(this.tags).contains(value)
    }

    /**
     * Skips null, empty and already present values, and appends new ones after the existing
     * entries in the order given.
     */
    fun addTags(vararg values: String?) {
        val existing = StringUtils.splitNonEmptyLines(this.tags)
        for (value in values) {
            if (value.isNullOrEmpty()) {
                continue
            }
            if (!existing.contains(value)) {
                existing.add(value)
            }
        }
        tags = StringUtils.joinNonEmptyList(existing)
    }

    fun addTags(values: List<String?>) {
        val existing = StringUtils.splitNonEmptyLines(this.tags)
        for (value in values) {
            if (value.isNullOrEmpty()) {
                continue
            }
            if (!existing.contains(value)) {
                existing.add(value)
            }
        }
        tags = StringUtils.joinNonEmptyList(existing)
    }

    /**
     * List.remove drops only the first matching entry.
     */
    fun removeTags(vararg values: String) {
        val existing = StringUtils.splitNonEmptyLines(this.tags)
        for (value in values) {
            existing.remove(value)
        }
        tags = StringUtils.joinNonEmptyList(existing)
    }

    /**
     * Each new value goes to the front, so addPictures("a", "b") on an empty list stores b then a.
     * Empty values are not filtered here.
     */
    fun addPictures(vararg values: String) {
        val existing = StringUtils.splitNonEmptyLines(this.pictures)
        for (value in values) {
            if (!existing.contains(value)) {
                existing.add(0, value)
            }
        }
        pictures = StringUtils.joinNonEmptyList(existing)
    }

    fun removePictures(vararg values: String) {
        val existing = StringUtils.splitNonEmptyLines(this.pictures)
        for (value in values) {
            existing.remove(value)
        }
        pictures = StringUtils.joinNonEmptyList(existing)
    }

    /**
     * Markers with the same cacheKey share one slot in this map; the last call wins.
     */
    fun withObject(o: Any): Marker {
        objectCache[cacheKey] = o
        return this
    }

    fun getCachedObject(): Any? {
        return objectCache[cacheKey]
    }

    fun withSnippet(s: String?): Marker {
        snippet = s
        return this
    }

    fun withName(n: String?): Marker {
        name = n
        return this
    }

    fun withLatLngW(a: Double, b: Double): Marker {
        setLatLngW(a, b)

        return this
    }

    /**
     * Replaces all tags: it drops empty strings and repeats and keeps the first order in which
     * each value appears.
     */
    fun setTags(values: Array<String>) {
        val existing = mutableListOf<String>()
        for (value in values) {
            if (value.isNotEmpty() && !existing.contains(value)) {
                existing.add(value)
            }
        }
        tags = StringUtils.joinNonEmptyList(existing)
    }

    /**
     * Replaces all pictures: it drops null entries and repeats, and keeps order.
     */
    fun setPictures(values: Array<out String?>) {
        val existing = mutableListOf<String>()
        for (value in values) {
            if (value != null && !existing.contains(value)) {
                existing.add(value)
            }
        }
        pictures = StringUtils.joinNonEmptyList(existing)
    }

    fun withDesc(d: String?): Marker {
        desc = d
        return this
    }

    fun withDraggable(d: Boolean): Marker {
        draggable = d
        return this
    }

    fun withIsFromSeaLevel(value: Boolean): Marker {
        isFromSeaLevel = value
        return this
    }

    fun withHeight(value: Double): Marker {
        height = value
        return this
    }

    /**
     * BUILDING is put in first, so a lookup made during parsing finds an entry and does not start
     * a second parse. The model uses isModelSkipOrigin as its isRelative flag, and modelRotate as
     * its base elevation. If a real model is already cached, only its base elevation is refreshed,
     * so a change to modelRotate reaches the cached model without a reparse.
     */
    fun ensureModelCached() {
        val existing = modelCache[cacheKey]
        val src = model
        if (existing == null && src != null) {
            modelCache.put(cacheKey, BUILDING)
            val l = Model()
            l.isRelative = isModelSkipOrigin
            l.parse(src, true)
            l.baseElevation = modelRotate
            // Sources over one million characters are logged with the marker name.
            if (src.length > 1_000_000) {
                Log.i("Marker", "Building model $name size: ${src.length}")
            }
            modelCache.put(cacheKey, l)
        } else if (existing != null && existing !== BUILDING) {
            existing.baseElevation = modelRotate
        }
    }

    fun withIconID(iconID: Int): Marker {
        this.iconID = iconID
        return this
    }

    fun withIconName(iconName: String?): Marker {
        this.iconName = iconName
        return this
    }

    /**
     * Converts back with LatLng2.toRaw; when that returns null, the raw pair is set to the world
     * values unchanged.
     */
    fun setLatLngW(latW: Double, lngW: Double) {
        this.latW = latW
        this.lngW = lngW
        val coord = LatLng2.toRaw(this.latW, this.lngW)
        if (coord != null) {
            this.lat = coord[0]
            this.lng = coord[1]
        } else {
            this.lat = this.latW
            this.lng = this.lngW
        }
    }

    /**
     * The same update in the other direction, so both pairs stay consistent after every call.
     */
    fun setLatLng(lat: Double, lng: Double) {
        this.lat = lat
        this.lng = lng
        val coord = LatLng2.toWorld(this.lat, this.lng)
        if (coord != null) {
            this.latW = coord[0]
            this.lngW = coord[1]
        } else {
            this.latW = lat
            this.lngW = lng
        }
    }

    fun withResID(value: Int): Marker {
        resID = value
        return this
    }

    /**
     * The cache entry is dropped only when the text really changes, so the next ensureModelCached
     * reparses it. Setting the same text keeps the parsed model.
     */
    fun setModelIfChanged(value: String?) {
        if (!StringUtils.equalObjects(this.model, value)) {
            this.model = value
            modelCache.remove(cacheKey)
        }
    }

    fun clearModelCache() {
        modelCache.remove(cacheKey)
    }

    /**
     * Example: 1.005 against 1.0 gives 0, and 1.02 against 1.0 gives a positive result.
     */
    fun Double.compareLoose(other: Double): Int =
        if (abs(this - other) <= 0.01) 0 else java.lang.Double.compare(this, other)

    /**
     * A tolerance of 0.000001, used for the raw coordinates in isSameContent.
     */
    fun Double.compareFine(other: Double): Int =
        if (abs(this - other) <= 0.000001) 0 else java.lang.Double.compare(this, other)

    companion object {
        // Shared by all markers and capped at 800 entries, because LruCache counts each entry as 1
        // by default; least recently used models are evicted.
        private val modelCache = LruCache<String, Model>(800)
        private val objectCache = HashMap<String, Any>()
        // A sentinel that is told apart by identity (!==) from real models while a parse is in
        // progress.
        private val BUILDING = Model()

        val building: Model
            get() = BUILDING

        // The marker takes the task's sid and keeps id 0, so its cacheKey is the task's sid; only
        // the name is shown on the map.
        fun fromTask(task: Plan): Marker {
            return Marker().apply {
                isTask = true
                sid = task.sidText
                taskId = task.id
                name = task.displayTitle
                setLatLng(task.cameraLat, task.cameraLng)
                isShowNameOnMap = true
                isShowName = false
                isShowMarker = false
                isShowModelOnMap = false
                isShowGround = false
                draggable = false
            }
        }

    }
}
