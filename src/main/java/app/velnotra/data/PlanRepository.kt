/*
 * Keeps all local data in one ObjectBox store and gives the rest of the app its queries and writes
 * for markers, tags, marker adjustments, plans, searches, caches, landmarks, camera locations and
 * pictures. initObjectBox must run before any other call, because every box accessor reads the
 * shared store with a non-null assertion. Writes to markers raise a shared dirty flag. Writes to
 * plans clear two in-memory maps keyed by plan id, so findNextPlanFor never returns a cached
 * result that a later write has made stale. Backup and restore copy the store's data.mdb and
 * lock.mdb files between the app's data folder and a timestamped folder under the external media
 * directory. The maintenance routines at the end rewrite stored ids and picture paths in place.
 */
package app.velnotra.data

import android.app.Activity
import android.content.Context
import android.util.Log
import androidx.collection.LruCache
import app.calendar.CalendarController
import com.solriza.photo.StringUtils
import com.solriza.photo.entity.CameraLocation
import com.solriza.photo.entity.CameraLocationEntityInfo
import com.solriza.photo.entity.DownloadInfo
import com.solriza.photo.entity.DownloadInfoEntityInfo
import com.solriza.photo.entity.EclipseFile
import com.solriza.photo.entity.EclipseFileEntityInfo
import com.solriza.photo.entity.ElevationCache
import com.solriza.photo.entity.Landmark
import com.solriza.photo.entity.LandmarkEntityInfo
import com.solriza.photo.entity.LocationName
import com.solriza.photo.entity.LocationNameEntityInfo
import com.solriza.photo.entity.Marker
import com.solriza.photo.entity.MarkerAdjustment
import com.solriza.photo.entity.MarkerAdjustmentEntityInfo
import com.solriza.photo.entity.MarkerEntityInfo
import com.solriza.photo.entity.ModelCache
import com.solriza.photo.entity.ModelCacheEntityInfo
import com.solriza.photo.entity.Picture
import com.solriza.photo.entity.PictureEntityInfo
import com.solriza.photo.entity.Plan
import com.solriza.photo.entity.PlanEntityInfo
import com.solriza.photo.entity.Search
import com.solriza.photo.entity.SearchEntityInfo
import com.solriza.photo.entity.Tag
import com.solriza.photo.entity.TagEntityInfo
import com.dorvodor.photographertools.common.MainActivity
import com.dorvodor.photographertools.common.MarkerUtils
import com.dorvodor.photographertools.common.VelnoTraApp
import com.dorvodor.photographertools.common.PlanManager
import com.dorvodor.photographertools.common.StringResourceIds
import app.common.DialogUtils
import app.common.FileUtils
import app.common.Logger
import app.common.Toaster
import app.ephemeris.LandmarkScreen
import app.ephemeris.NearbyLandmarkCache
import app.geo.LatLng2
import app.geo.LatLngBounds2
import app.geo.ShiftedLatLng
import io.objectbox.Box
import io.objectbox.BoxStore
import io.objectbox.query.QueryBuilder
import app.marker.BoxModelBuilder
import okio.buffer
import okio.sink
import okio.source
import app.parse.LandmarkSyncRepository
import app.parse.MarkerRepository
import app.util.StringFormatter
import java.io.ByteArrayInputStream
import java.io.File
import java.io.IOException
import java.io.InputStream
import java.text.DateFormat
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Arrays
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.UUID
import kotlin.math.abs

object PlanRepository {
    /**
     * Holds the opened store, or null before initObjectBox has run or after loading the native
     * library failed.
     */
    private var boxStore: BoxStore? = null
    /**
     * Set to true by every marker save or delete in this object, and cleared only through setDirty
     * by callers.
     */
    private var dirty = false

    @JvmStatic
    fun getBoxStore(): BoxStore? {
        return boxStore
    }

    @JvmStatic
    fun initObjectBox(context: Context) {
        // The store lives in the "data" subfolder of the app files directory, which is the folder
        // that the backup and restore code copies.
        val basePath = FileUtils.getFilesDirectory(context).absolutePath
        val path = File(basePath, "data")
        if (!path.exists() || !path.isDirectory) {
            path.mkdirs()
        }

        try {
            boxStore = BoxModelBuilder.buildModel()
                .androidContext(context)
                .name("data")
                .baseDirectory(File(basePath))
                .build()
        } catch (e: LinkageError) {
            boxStore = null
            Log.e("ObjectBox", "Failed to load ObjectBox: ${e.message}")
        }
    }

    fun isDirty(): Boolean = dirty

    fun setDirty(value: Boolean) {
        dirty = value
    }

    fun planBox(): Box<Plan> {
        // The non-null assertion here, and in every accessor below, makes a missing store fail on
        // first use instead of returning null.
        return boxStore!!.boxFor(Plan::class.java)
    }

    fun markerBox(): Box<Marker> {
        return boxStore!!.boxFor(Marker::class.java)
    }

    fun tagBox(): Box<Tag> {
        return boxStore!!.boxFor(Tag::class.java)
    }

    fun locationNameBox(): Box<LocationName> {
        return boxStore!!.boxFor(LocationName::class.java)
    }

    fun searchBox(): Box<Search> {
        return boxStore!!.boxFor(Search::class.java)
    }

    fun modelCacheBox(): Box<ModelCache> {
        return boxStore!!.boxFor(ModelCache::class.java)
    }

    fun elevationCacheBox(): Box<ElevationCache> {
        return boxStore!!.boxFor(ElevationCache::class.java)
    }

    fun downloadInfoBox(): Box<DownloadInfo> {
        return boxStore!!.boxFor(DownloadInfo::class.java)
    }

    fun eclipseFileBox(): Box<EclipseFile> {
        return boxStore!!.boxFor(EclipseFile::class.java)
    }

    fun landmarkBox(): Box<Landmark> {
        return boxStore!!.boxFor(Landmark::class.java)
    }

    fun cameraLocationBox(): Box<CameraLocation> {
        return boxStore!!.boxFor(CameraLocation::class.java)
    }

    fun pictureBox(): Box<Picture> {
        return boxStore!!.boxFor(Picture::class.java)
    }

    fun markerAdjustmentBox(): Box<MarkerAdjustment> {
        return boxStore!!.boxFor(MarkerAdjustment::class.java)
    }

    fun findAllMarkers(): List<Marker> {
        return markerBox().query().build().find()
    }

    @JvmStatic
    fun findMarkersInRegion(visibleRegion: LatLngBounds2?, showDefaultMarker: Boolean = true): MutableList<Marker> {
        // The region corners are converted with LatLng2.shiftedOf before querying, so the stored
        // lat/lng are compared in the same shifted coordinates; a null region yields no area
        // matches.
        val list: MutableList<Marker> = if (visibleRegion != null) {
            val sw = LatLng2.shiftedOf(visibleRegion.southwest)
            val ne = LatLng2.shiftedOf(visibleRegion.northeast)
            markerBox().query()
                .between(MarkerEntityInfo.latProperty, sw.latitude, ne.latitude)
                .between(MarkerEntityInfo.lngProperty, sw.longitude, ne.longitude)
                .build().find()
        } else {
            mutableListOf()
        }

        // Markers carrying the default mode tag are appended whatever their position, so they can
        // appear twice if they also lie inside the region.
        if (showDefaultMarker) {
            list.addAll(findMarkersByTag(MarkerUtils.defaultMode))
        }

        return list
    }

    @JvmStatic
    fun findMarkersByIcon(visibleRegion: LatLngBounds2, iconId: Int): List<Marker> {
        val sw = LatLng2.shiftedOf(visibleRegion.southwest)
        val ne = LatLng2.shiftedOf(visibleRegion.northeast)

        return markerBox().query()
            .between(MarkerEntityInfo.latProperty, sw.latitude, ne.latitude)
            .between(MarkerEntityInfo.lngProperty, sw.longitude, ne.longitude)
            .equal(MarkerEntityInfo.iconIdProperty, iconId.toLong())
            .build().find()
    }

    @JvmStatic
    fun findMarkersByType(visibleRegion: LatLngBounds2, type: Int): List<Marker> {
        val sw = LatLng2.shiftedOf(visibleRegion.southwest)
        val ne = LatLng2.shiftedOf(visibleRegion.northeast)
        // getCategoryIndex maps the type to a group, and the query then keeps markers whose iconId
        // is any member of that group.
        val markerGroup = MarkerUtils.markerGroups[MarkerUtils.getCategoryIndex(type)]

        return markerBox().query()
            .between(MarkerEntityInfo.latProperty, sw.latitude, ne.latitude)
            .between(MarkerEntityInfo.lngProperty, sw.longitude, ne.longitude)
            .`in`(MarkerEntityInfo.iconIdProperty, markerGroup)
            .build().find()
    }

    @JvmStatic
    fun findUnhiddenMarkers(gcj: ShiftedLatLng): List<Marker> {
        // Both coordinates must match within 1e-5 degrees, so this finds markers sitting on one
        // point rather than in an area.
        val query = markerBox().query()
            .equal(MarkerEntityInfo.latProperty, gcj.latitude, 1e-5)
            .equal(MarkerEntityInfo.lngProperty, gcj.longitude, 1e-5)
        // In map mode 2 only markers whose uploadedAt is 0 are queried; isMarkerHidden also hides
        // uploaded markers in that mode.
        if (MainActivity.getMapMode() == 2) {
            query.equal(MarkerEntityInfo.uploadedAtProperty, 0L)
        }

        val markers = query.build().find()
        val list = mutableListOf<Marker>()
        // The hidden tag set is read once and reused for every marker instead of querying the tag
        // box per marker.
        val hasHiddenTags = findHiddenTags()
        for (marker in markers) {
            if (!isMarkerHidden(marker, hasHiddenTags)) {
                list.add(marker)
            }
        }

        return list
    }

    /**
     * Tags are stored as one newline-separated string, and each or() joins the previous condition
     * with the next. trimIndent turns the three patterns into "tag\n", "\ntag\n" and "\ntag", so
     * with a tag "a", the stored values "a", "a\nb", "b\na\nc" and "b\na" all match, while "ab\nc"
     * does not.
     */
    fun findMarkersByTag(tag: String): List<Marker> {
        return markerBox().query()
            .equal(MarkerEntityInfo.tagsProperty, tag, QueryBuilder.StringOrder.CASE_SENSITIVE)
            .or()
            .startsWith(MarkerEntityInfo.tagsProperty, "\n     $tag\n     \n     ".trimIndent(), QueryBuilder.StringOrder.CASE_SENSITIVE)
            .or()
            .contains(MarkerEntityInfo.tagsProperty, "\n     \n     $tag\n     \n     ".trimIndent(), QueryBuilder.StringOrder.CASE_SENSITIVE)
            .or()
            .endsWith(MarkerEntityInfo.tagsProperty, "\n     \n     $tag\n     ".trimIndent(), QueryBuilder.StringOrder.CASE_SENSITIVE)
            .build().find()
    }

    fun findMarkersWithTags(): List<Marker> {
        return markerBox().query()
            .notNull(MarkerEntityInfo.tagsProperty)
            .build().find()
    }

    /**
     * The filter runs in memory on every stored marker. A null tag skips the tag test, so only the
     * callback decides.
     */
    fun findMarkersMatching(tag: String?, callback: (Marker) -> Boolean): List<Marker> {
        return markerBox().query()
            .filter { marker ->
                (tag == null || marker.hasTag(tag)) && callback.invoke(marker)
            }
            .build().find()
    }

    /**
     * The comparator sorts the results in memory after the region query.
     */
    fun findMarkersSorted(visibleRegion: LatLngBounds2, comparator: Comparator<Marker>): List<Marker> {
        val sw = LatLng2.shiftedOf(visibleRegion.southwest)
        val ne = LatLng2.shiftedOf(visibleRegion.northeast)

        return markerBox().query()
            .between(MarkerEntityInfo.latProperty, sw.latitude, ne.latitude)
            .between(MarkerEntityInfo.lngProperty, sw.longitude, ne.longitude)
            .sort(comparator)
            .build().find()
    }

    @JvmStatic
    fun findHiddenTags(): Set<String> {
        val tags = tagBox().query().equal(TagEntityInfo.visibleProperty, false).build().find()
        val result = mutableSetOf<String>()
        for (tag in tags) {
            // Tags without a name are skipped, so a null name never lands in the result.
            result.add(tag.name ?: continue)
        }

        return result
    }

    /**
     * Checks run in order: uploaded markers in map mode 2 are hidden, read-only markers are never
     * hidden, and any other marker is hidden as soon as one of its tags is in hiddenTags. A null
     * marker counts as not hidden.
     */
    fun isMarkerHidden(marker: Marker?, hiddenTags: Set<String>): Boolean {
        if (marker != null && MainActivity.getMapMode() == 2 && marker.uploadedAt > 0) {
            return true
        }

        if (marker?.isReadonly == true) {
            return false
        }

        val tags = marker?.tagArray ?: return false
        for (tag in tags) {
            if (hiddenTags.contains(tag)) {
                return true
            }
        }

        return false
    }

    fun isMarkerShown(marker: Marker?): Boolean {
        // Only read-only markers with a sid can be switched off, through their adjustment record.
        // No record, or a record whose showMarker is not false, means shown.
        if (marker != null && marker.isReadonly && marker.sid != null) {
            val adjustment = markerAdjustmentBox().query()
                .equal(MarkerAdjustmentEntityInfo.sidProperty, marker.sid, QueryBuilder.StringOrder.CASE_SENSITIVE)
                .build().findFirst()

            return adjustment?.showMarker != false
        }

        return true
    }

    @JvmStatic
    fun isMarkerVisible(marker: Marker?): Boolean {
        // Returns true for uploaded markers in map mode 2. Otherwise it returns true only for a
        // non-read-only marker with at least one tag that has a row in the tag box. saveTag writes
        // rows only for hidden tags.
        if (marker != null && MainActivity.getMapMode() == 2 && marker.uploadedAt > 0) {
            return true
        }

        if (marker != null) {
            val tags = marker.tagArray
            if (!marker.isReadonly && tags.isNotEmpty() && hasAnyTag(tags)) {
                return true
            }

            return false
        } else {
            return false
        }
    }

    @JvmStatic
    fun hasAnyTag(tags: Array<String>): Boolean {
        // This is a case-sensitive membership query on tag names; an empty result means none of
        // the names is stored.
        val results = tagBox().query().`in`(TagEntityInfo.nameProperty, tags, QueryBuilder.StringOrder.CASE_SENSITIVE)
            .build().find()
        return results.size > 0
    }

    @JvmStatic
    fun findAdjustmentValue(marker: Marker): Double {
        if (marker.sid != null) {
            val adjustment = markerAdjustmentBox().query()
                .equal(MarkerAdjustmentEntityInfo.sidProperty, marker.sid, QueryBuilder.StringOrder.CASE_SENSITIVE)
                .build().findFirst()

            if (adjustment != null) {
                return adjustment.heightTarget
            }
        }

        return Double.NaN
    }

    /**
     * Marks the store dirty even if the collection is null or empty.
     */
    fun deleteMarkers(markers: Collection<Marker>?) {
        markerBox().remove(markers)
        dirty = true
    }

    fun saveMarker(marker: Marker) {
        markerBox().put(marker)
        dirty = true
    }

    @JvmStatic
    fun deleteMarker(marker: Marker) {
        markerBox().remove(marker)
        dirty = true
    }

    @JvmStatic
    fun touchMarker(marker: Marker) {
        // The update time is stamped before saveMarker, so the stored row and the dirty flag
        // reflect the touch.
        marker.updatedAt = System.currentTimeMillis()
        saveMarker(marker)
    }

    @JvmStatic
    fun setMarkerAdjustment(marker: Marker, value: Double) {
        // Passing NaN as the value sets forceClear, which lets updateMarkerAdjustment drop a
        // record that holds only default values.
        updateMarkerAdjustment(marker, { adjustment ->
            adjustment.heightTarget = value
        }, value.isNaN())
    }

    fun setMarkerAdjustmentVisible(marker: Marker, value: Boolean) {
        // forceClear is the new visibility, so showing a marker again may delete its record
        // instead of storing showMarker = true.
        updateMarkerAdjustment(marker, { adjustment -> adjustment.showMarker = value }, value)
    }

    /**
     * Works only for markers with a sid. With no record and forceClear set, nothing is written.
     * Otherwise an existing record is reused or a new one keyed by the sid is made. With
     * forceClear set and isDefaultHeight true, the record is removed before the callback runs;
     * otherwise the callback edits it and it is saved. Example: hide a marker with no record,
     * which creates a record with showMarker false. Showing it later removes that record if its
     * height is default.
     */
    fun updateMarkerAdjustment(marker: Marker, callback: (MarkerAdjustment) -> Unit, forceClear: Boolean) {
        if (marker.sid != null) {
            val box = markerAdjustmentBox()
            val adjustment = box.query()
                .equal(MarkerAdjustmentEntityInfo.sidProperty, marker.sid, QueryBuilder.StringOrder.CASE_SENSITIVE)
                .build().findFirst()
            if (adjustment != null || !forceClear) {
                val actual = adjustment ?: MarkerAdjustment().apply { sid = marker.sid }
                if (forceClear && actual.isDefaultHeight) {
                    box.remove(actual)
                } else {
                    callback.invoke(actual)
                    box.put(actual)
                }
            }
        }
    }

    /**
     * The tag box stores only hidden tags. Hiding a tag that is not yet stored inserts one row
     * with visible false. Un-hiding removes every row with that name. Every other case leaves the
     * box unchanged.
     */
    fun saveTag(tag: String, hidden: Boolean) {
        val results = tagBox().query().equal(TagEntityInfo.nameProperty, tag, QueryBuilder.StringOrder.CASE_SENSITIVE).build().find()
        if (results.size > 0 && !hidden) {
            tagBox().remove(results)
        }

        if (results.size == 0 && hidden) {
            val t = Tag()
            t.name = tag
            t.visible = false
            tagBox().put(t)
        }
    }

    @JvmStatic
    fun hasTag(tag: String): Boolean {
        val results = tagBox().query().equal(TagEntityInfo.nameProperty, tag, QueryBuilder.StringOrder.CASE_SENSITIVE).build().find()
        return results.size > 0
    }

    fun removeTag(tag: String?) {
        val results = tagBox().query().equal(TagEntityInfo.nameProperty, tag, QueryBuilder.StringOrder.CASE_SENSITIVE).build().find()
        if (results.size > 0) {
            tagBox().remove(results)
        }
    }

    fun countMarkers(): Int {
        return markerBox().count().toInt()
    }

    @JvmStatic
    fun hasMarkersNear(gcj: ShiftedLatLng): Boolean {
        // Uses the same 1e-5 degree match on both axes as findUnhiddenMarkers, but ignores hidden
        // tags and map mode.
        val markers = markerBox().query()
            .equal(MarkerEntityInfo.latProperty, gcj.latitude, 1e-5)
            .equal(MarkerEntityInfo.lngProperty, gcj.longitude, 1e-5)
            .build().find()

        return markers.size != 0
    }

    @JvmStatic
    fun findLocationNameAt(position: LatLng2): String? {
        // Looks for names in a box of plus or minus 1e-4 degrees around the position and returns
        // the first hit.
        val names = locationNameBox().query()
            .between(LocationNameEntityInfo.latProperty, position.latitude - 1e-4, position.latitude + 1e-4)
            .between(LocationNameEntityInfo.lngProperty, position.longitude - 1e-4, position.longitude + 1e-4)
            .build().find()

        return if (names.isNotEmpty()) names[0].name else null
    }

    fun saveLocationName(position: LatLng2, name: String?) {
        val box = locationNameBox()
        val results = box.query()
            .between(LocationNameEntityInfo.latProperty, position.latitude - 1e-4, position.latitude + 1e-4)
            .between(LocationNameEntityInfo.lngProperty, position.longitude - 1e-4, position.longitude + 1e-4)
            .build().find()

        // If several stored names fall in the window, all of them are renamed, so they stay
        // consistent instead of only the first one changing.
        if (results.isEmpty()) {
            val location = LocationName()
            location.lat = position.latitude
            location.lng = position.longitude
            location.name = name
            box.put(location)
        } else {
            for (location in results) {
                location.name = name
            }
            box.put(results)
        }
    }

    fun findModelCache(modelId: String, lastUpdated: Long = 0): ModelCache? {
        val box = modelCacheBox()
        val results = box.query()
            .equal(ModelCacheEntityInfo.sidProperty, modelId, QueryBuilder.StringOrder.CASE_SENSITIVE)
            .build().find()
        // A result comes back only when exactly one record has this sid. A lastUpdated of 0
        // accepts any age. Example: a record with updatedAt 100 is returned for lastUpdated 100
        // but not for 150.
        return if (results.size == 1 && (lastUpdated == 0L || results[0].updatedAt >= lastUpdated)) results[0] else null
    }

    fun saveModelCache(modelId: String, updatedAt: Long, localFile: String?, useGps: Boolean) {
        val box = modelCacheBox()
        // findModelCache is called with lastUpdated 0, so an existing single record is
        // overwritten. If duplicates exist, it returns null and another record is added.
        val cache = findModelCache(modelId) ?: ModelCache().also { it.sid = modelId }
        cache.model = localFile
        cache.skipOrigin = useGps
        cache.updatedAt = updatedAt
        box.put(cache)
    }

    @JvmStatic
    fun clearModelCaches() {
        modelCacheBox().removeAll()
    }

    @JvmStatic
    fun countModelCaches(): Long {
        return modelCacheBox().count()
    }

    /**
     * Each record's source is used as an index into the list, so the list must hold at least as
     * many caches as when the records were saved.
     */
    fun loadElevationCache(cache: List<LruCache<String, Double>>) {
        val list = elevationCacheBox().getAll()
        for (e in list) {
            val latLng = e.latLng
            if (latLng != null) {
                cache[e.source].put(latLng, e.elevation)
            }
        }
    }

    fun saveElevationCache(cache: List<LruCache<String, Double>>) {
        val box = elevationCacheBox()
        // The whole table is rebuilt from the in-memory caches, so entries evicted from them also
        // disappear from storage.
        box.removeAll()
        for (index in cache.indices) {
            // LruCache.snapshot returns a copy ordered from least to most recently used, so
            // loadElevationCache puts entries back in that order and keeps their recency.
            val snapshot = cache[index].snapshot()
            val keys = snapshot.keys
            val entries = mutableListOf<ElevationCache>()
            for (key in keys) {
                val elevation = snapshot[key]
                if (elevation != null) {
                    val record = ElevationCache()
                    record.source = index
                    record.latLng = key
                    record.elevation = elevation
                    entries.add(record)
                }
            }

            if (entries.size > 0) {
                box.put(entries)
            }
        }
    }

    @JvmStatic
    fun saveDownloadInfo(info: DownloadInfo) {
        downloadInfoBox().put(info)
    }

    @JvmStatic
    fun deleteDownloadInfo(info: DownloadInfo) {
        downloadInfoBox().remove(info)
    }

    @JvmStatic
    fun findDownloadInfosByUrl(url: String): List<DownloadInfo> {
        return downloadInfoBox().query()
            .equal(DownloadInfoEntityInfo.urlProperty, url, QueryBuilder.StringOrder.CASE_INSENSITIVE)
            .build().find()
    }

    @JvmStatic
    fun findAllDownloadInfos(): List<DownloadInfo> {
        return downloadInfoBox().query().build().find()
    }

    @JvmStatic
    fun countEclipseFiles(): Long {
        return eclipseFileBox().count()
    }

    @JvmStatic
    fun loadEclipseFile(name: String, callback: (InputStream?) -> Unit) {
        val results = eclipseFileBox().query()
            .equal(EclipseFileEntityInfo.nameProperty, name, QueryBuilder.StringOrder.CASE_SENSITIVE)
            .build().find()

        // A stored copy is passed to the callback right away, as a stream over its bytes or as
        // null when the record has no bytes. Without a stored copy, the name and callback go to
        // MarkerRepository.fetchEclipse.
        if (results.size > 0) {
            val data = results[0].file
            val output = if (data != null) ByteArrayInputStream(data) else null
            callback.invoke(output)
        } else {
            MarkerRepository.fetchEclipse(name, callback)
        }
    }

    fun saveEclipseFile(name: String?, data: ByteArray?) {
        // Always inserts a new record, even if the name is already stored; loadEclipseFile reads
        // the first match.
        val file = EclipseFile()
        file.name = name
        file.file = data
        eclipseFileBox().put(file)
    }

    @JvmStatic
    fun clearEclipseFiles() {
        eclipseFileBox().removeAll()
    }

    fun replacePlans(plans: Collection<Plan>) {
        planBox().put(plans)
        for (plan in plans) {
            // Eviction runs after the put, so a child plan's parent is looked up in the state that
            // was just written.
            evictPlanCache(plan)
        }
    }

    fun deletePlans(plans: Collection<Plan>) {
        planBox().remove(plans)
        for (plan in plans) {
            evictPlanCache(plan)
        }

        // Refreshed once after the whole batch rather than once per plan.
        LandmarkScreen.refreshLandmarkScreen()
    }

    @JvmStatic
    fun savePlanDirectly(plan: Plan) {
        // A plan whose own sid equals its parentSid has the stack traces of all threads logged;
        // the save still goes ahead.
        if (StringUtils.equalObjects(plan.sidText, plan.parentSid)) {
            Logger.logDebug("savePlanDirectly", Thread.getAllStackTraces().toString())
        }

        planBox().put(plan)
        evictPlanCache(plan)
    }

    fun touchAndSavePlans(plans: Collection<Plan>) {
        // One timestamp is shared by the whole batch, so all of these plans get an equal
        // updatedAt.
        val timestamp = System.currentTimeMillis()
        for (plan in plans) {
            plan.updatedAt = timestamp
        }

        replacePlans(plans)
    }

    fun touchAndSaveMarkers(markers: Collection<Marker>) {
        val timestamp = System.currentTimeMillis()
        for (marker in markers) {
            marker.updatedAt = timestamp
        }

        saveMarkers(markers)
    }

    fun saveMarkers(markers: Collection<Marker>?) {
        markerBox().put(markers)
        dirty = true
    }

    @JvmStatic
    fun deletePlan(plan: Plan) {
        planBox().remove(plan)
        evictPlanCache(plan)
        LandmarkScreen.refreshLandmarkScreen()
    }

    fun countParentlessPlans(): Int {
        // Parentless plans are those with a null parentSid.
        val query = filterParentless(planBox().query())
        return query.build().count().toInt()
    }

    fun findAllPlans(): List<Plan> {
        return planBox().query().build().find()
    }

    fun findPlanBySid(sid: String): Plan? {
        return planBox().query()
            .equal(PlanEntityInfo.sidProperty, sid, QueryBuilder.StringOrder.CASE_SENSITIVE)
            .build().findFirst()
    }

    @JvmStatic
    fun findPlanByTitle(title: String): Plan? {
        val query = filterParentless(planBox().query())
        val results = query
            .equal(PlanEntityInfo.displayTitleProperty, title, QueryBuilder.StringOrder.CASE_SENSITIVE)
            .build().find()

        return if (results.isNotEmpty()) results[0] else null
    }

    fun findPlansMatching(parentSid: String?, callback: (Plan) -> Boolean): List<Plan> {
        val builder = planBox().query()
        if (parentSid != null) {
            // The or() joins the type-equals-0 condition with the type-is-null condition, and that
            // pair is combined by AND with the parent match; without a parent, all parentless
            // plans are candidates.
            builder.equal(PlanEntityInfo.parentSidProperty, parentSid, QueryBuilder.StringOrder.CASE_SENSITIVE)
                .equal(PlanEntityInfo.typeProperty, 0L)
                .or().isNull(PlanEntityInfo.typeProperty)
        } else {
            filterParentless(builder)
        }

        // The callback runs in memory on each candidate the builder query returns.
        return builder.filter { plan -> callback.invoke(plan) }
            .build().find()
    }

    fun findFirstParentlessPlan(): Plan? {
        val query = filterParentless(planBox().query())
        // Newest by updatedAt comes first, so this is the most recently changed parentless plan.
        return query
            .orderDesc(PlanEntityInfo.updatedAtProperty)
            .build().findFirst()
    }

    fun countPlansFor(parentSid: String?): Long {
        val builder = planBox().query()
        if (parentSid != null) {
            builder.equal(PlanEntityInfo.parentSidProperty, parentSid, QueryBuilder.StringOrder.CASE_SENSITIVE)
                .equal(PlanEntityInfo.typeProperty, 0L)
                .or().isNull(PlanEntityInfo.typeProperty)
        } else {
            filterParentless(builder)
        }

        return builder.build().count()
    }

    @JvmStatic
    fun findPlanChildren(parent: Plan): List<Plan> {
        // Children are matched on the parent's sid; only type 0 or unset type counts, and
        // findAllPlanChildren drops that type test.
        val query = filterByParent(planBox().query(), parent)
            .equal(PlanEntityInfo.typeProperty, 0L)
            .or().isNull(PlanEntityInfo.typeProperty)

        return query
            .orderDesc(PlanEntityInfo.updatedAtProperty)
            .build().find()
    }

    @JvmStatic
    fun findAllPlanChildren(parent: Plan): List<Plan> {
        return filterByParent(planBox().query(), parent)
            .orderDesc(PlanEntityInfo.updatedAtProperty)
            .build().find()
    }

    fun countChildPlans(): Int {
        // Counts the children of PlanManager.currentPlan, and throws if no current plan is set.
        val query = filterByParent(planBox().query(), PlanManager.currentPlan!!)
        val builder = query
            .equal(PlanEntityInfo.typeProperty, 0L)
            .or().isNull(PlanEntityInfo.typeProperty)

        return builder
            .orderDesc(PlanEntityInfo.updatedAtProperty)
            .build().count().toInt()
    }

    @JvmStatic
    fun findParentPlan(task: Plan): Plan? {
        // Returns null when the plan has no parentSid, or when no stored plan has that sid.
        return if (task.parentSid != null) {
            findPlanBySid(task.parentSid!!)
        } else null
    }

    /**
     * Picks the child plan to show next and caches it under the parent's id until a plan write
     * evicts it. Auto-update children are skipped. The child with the smallest positive gap
     * between its currentTime and now wins. If there is none, the child closest in the past wins.
     * Example: with now 1000 and child times 1500, 1200, 900 and 400, the gaps are 500, 200, -100
     * and -600, so the child at 1200 wins. With only 900 and 400, the child at 900 wins. A child
     * exactly at now is ignored.
     */
    fun findNextPlanFor(parent: Plan): Plan? {
        val nextPlan = nextPlanCache[parent.id]
        if (nextPlan != null) {
            return nextPlan
        } else {
            val builder = filterByParent(planBox().query(), parent)
                .equal(PlanEntityInfo.typeProperty, 0L)
                .or().isNull(PlanEntityInfo.typeProperty)
            var next: Plan? = parent
            val results = builder.build().find()
            if (results.size != 0) {
                val now = System.currentTimeMillis()
                var pastDiff = Long.MAX_VALUE
                var futureDiff = Long.MAX_VALUE
                var past: Plan? = null
                var future: Plan? = null

                for (p in results) {
                    if (!p.isAutoUpdate) {
                        val time = p.currentTime - now
                        if (time > 0 && time < pastDiff) {
                            pastDiff = time
                            past = p
                        } else if (time < 0) {
                            val diff = abs(time)
                            if (diff < futureDiff) {
                                futureDiff = diff
                                future = p
                            }
                        }
                    }
                }

                if (past == null) {
                    past = future
                }

                next = past
                // When every child is skipped, null is returned and nothing is cached, so the next
                // call scans again.
                if (next != null) {
                    nextPlanCache[parent.id] = next
                }
            } else {
                // A parent without children is cached as its own next plan.
                nextPlanCache[parent.id] = parent
                next = parent
            }

            return next
        }
    }

    fun getNextPlanTime(parent: Plan): Long {
        val nextPlan = findNextPlanFor(parent)
        // Falls back to the parent's own time when findNextPlanFor returns null.
        return (if (nextPlan != null) nextPlan.currentTime else parent.currentTime)
    }

    @JvmStatic
    fun findPlansNearGcj(gcj: ShiftedLatLng): List<Plan> {
        val plan = PlanManager.currentPlan
        // Without a current plan or its sidText there is no parent to match, so an empty list is
        // returned. Otherwise the current plan's children with their camera at this point (within
        // 1e-5 degrees) are returned in ascending currentTime.
        return if (plan != null && plan.sidText != null) {
            planBox().query()
                .equal(PlanEntityInfo.parentSidProperty, plan.sidText, QueryBuilder.StringOrder.CASE_SENSITIVE)
                .equal(PlanEntityInfo.cameraLatProperty, gcj.latitude, 1e-5)
                .equal(PlanEntityInfo.cameraLngProperty, gcj.longitude, 1e-5)
                .sort { a, b -> comparePlansByTime(a, b) }
                .build().find()
        } else mutableListOf()
    }

    @JvmStatic
    fun findRecentPlansInRegion(visibleRegion: LatLngBounds2): List<Plan> {
        val sw = LatLng2.shiftedOf(visibleRegion.southwest)
        val ne = LatLng2.shiftedOf(visibleRegion.northeast)

        // The cutoff is one year before the time returned by CalendarController.getCalendar().
        // Only children whose currentTime is later than the cutoff are kept.
        val cal = CalendarController.getCalendar().also {
            it.add(Calendar.YEAR, -1)
        }
        val after = cal.time

        val plan = PlanManager.currentPlan
        return if (plan != null && plan.sidText != null) {
            planBox().query()
                .equal(PlanEntityInfo.parentSidProperty, plan.sidText, QueryBuilder.StringOrder.CASE_SENSITIVE)
                .between(PlanEntityInfo.cameraLatProperty, sw.latitude, ne.latitude)
                .between(PlanEntityInfo.cameraLngProperty, sw.longitude, ne.longitude)
                .greater(PlanEntityInfo.currentTimeProperty, after)
                .sort { a, b -> compareByPlanTime(a, b) }
                .build().find()
        } else mutableListOf()
    }

    @JvmStatic
    fun findLatestSearchText(): String? {
        val latest = searchBox().query()
            .orderDesc(SearchEntityInfo.timeProperty)
            .build().findFirst()

        return latest?.text
    }

    @JvmStatic
    fun saveSearch(search: String?) {
        // Null and empty texts are ignored. The old entry with the same text is removed first, so
        // each text is stored once and moves to the newest position.
        if (search != null && search.length != 0) {
            removeSearch(search)
            val nativeSearch = Search()
            nativeSearch.text = search
            nativeSearch.time = System.currentTimeMillis()
            searchBox().put(nativeSearch)
        }
    }

    @JvmStatic
    fun findSearchHistory(): List<String> {
        // Newest first by time; records without text are left out of the list.
        val history = searchBox().query()
            .orderDesc(SearchEntityInfo.timeProperty)
            .build().find()

        val result = mutableListOf<String>()
        for (search in history) {
            val text = search.text
            if (text != null) {
                result.add(text)
            }
        }

        return result
    }

    fun removeSearch(search: String?) {
        // Blank or null input is ignored, and all records with exactly this text are removed.
        if (search != null && search.trim().isNotEmpty()) {
            val box = searchBox()
            val results = box.query()
                .equal(SearchEntityInfo.textProperty, search, QueryBuilder.StringOrder.CASE_SENSITIVE)
                .build().find()
            box.remove(results)
        }
    }

    @JvmStatic
    fun clearSearches() {
        searchBox().removeAll()
    }

    fun findLandmarksNear(latLng: LatLng2): List<Landmark> {
        // Matches landmarks whose coordinates are each within 1e-4 degrees of the point.
        return landmarkBox().query()
            .equal(LandmarkEntityInfo.latProperty, latLng.latitude, 1e-4)
            .equal(LandmarkEntityInfo.lngProperty, latLng.longitude, 1e-4)
            .build().find()
    }

    fun findAllLandmarks(): List<Landmark> {
        return landmarkBox().query().build().find()
    }

    fun saveLandmark(landmark: Landmark) {
        landmarkBox().put(landmark)
        // The nearby-landmark cache is invalidated after every landmark save so that it picks up
        // the new or changed row.
        NearbyLandmarkCache.invalidate()
    }

    fun saveLandmarks(landmarks: List<Landmark>?) {
        landmarkBox().put(landmarks)
        NearbyLandmarkCache.invalidate()
    }

    fun deleteLandmark(landmark: Landmark) {
        landmarkBox().remove(landmark)
        // The id is reset to 0 so that a later put of this object stores it as a new row instead
        // of updating the removed one.
        landmark.id = 0
    }

    fun deleteLandmarks(landmarks: Collection<Landmark>) {
        landmarkBox().remove(landmarks)
        for (landmark in landmarks) {
            landmark.id = 0
        }
    }

    /**
     * Finds camera locations by their stored landmark coordinates (within 1e-4 degrees). Each
     * result gets the passed landmark object attached, so callers do not need to look it up again.
     */
    fun findCameraLocationsFor(landmark: Landmark): List<CameraLocation> {
        val landmarkLatLng = landmark.latLng
        val results = cameraLocationBox()
            .query()
            .equal(CameraLocationEntityInfo.landmarkLatProperty, landmarkLatLng.latitude, 1e-4)
            .equal(CameraLocationEntityInfo.landmarkLngProperty, landmarkLatLng.longitude, 1e-4)
            .build().find()

        for (location in results) {
            location.landmark = landmark
        }

        return results
    }

    /**
     * Like findCameraLocationsFor, but the camera position must also lie within 1e-4 degrees of
     * latLng.
     */
    fun findCameraLocationsNear(latLng: LatLng2, landmark: Landmark): List<CameraLocation> {
        val landmarkLatLng = landmark.latLng
        val results = cameraLocationBox()
            .query()
            .equal(CameraLocationEntityInfo.latProperty, latLng.latitude, 1e-4)
            .equal(CameraLocationEntityInfo.lngProperty, latLng.longitude, 1e-4)
            .equal(CameraLocationEntityInfo.landmarkLatProperty, landmarkLatLng.latitude, 1e-4)
            .equal(CameraLocationEntityInfo.landmarkLngProperty, landmarkLatLng.longitude, 1e-4)
            .build().find()

        for (location in results) {
            location.landmark = landmark
        }

        return results
    }

    fun saveCameraLocation(location: CameraLocation) {
        cameraLocationBox().put(location)
        LandmarkScreen.refreshCameraScreen()
    }

    fun saveCameraLocations(locations: List<CameraLocation>?) {
        // Unlike saveCameraLocation, this batch save does not refresh the camera screen.
        cameraLocationBox().put(locations)
    }

    fun deleteCameraLocation(cameraLocation: CameraLocation) {
        cameraLocationBox().remove(cameraLocation)
        // The id is reset to 0 so that putting the object again inserts a fresh row.
        cameraLocation.id = 0
        LandmarkScreen.refreshCameraScreen()
    }

    fun deleteCameraLocations(cameraLocations: Collection<CameraLocation>) {
        cameraLocationBox().remove(cameraLocations)
        for (location in cameraLocations) {
            location.id = 0
        }

        LandmarkScreen.refreshCameraScreen()
    }

    @JvmStatic
    fun findPictureByPath(path: String): Picture? {
        return pictureBox().query()
            .equal(PictureEntityInfo.picturePathProperty, path, QueryBuilder.StringOrder.CASE_SENSITIVE)
            .build().findFirst()
    }

    @JvmStatic
    fun savePicture(picture: Picture) {
        pictureBox().put(picture)
    }

    /**
     * A child plan's change affects its parent's cached next plan. So for a child, the landmark
     * sync cache is cleared and the parent's entries are dropped. A parentless plan drops only its
     * own entries.
     */
    private fun evictPlanCache(plan: Plan) {
        if (plan.hasParentSid()) {
            LandmarkSyncRepository.clearCache()
            val parent = findParentPlan(plan)
            if (parent != null) {
                planCache.remove(parent.id)
                nextPlanCache.remove(parent.id)
            }
        } else {
            planCache.remove(plan.id)
            nextPlanCache.remove(plan.id)
        }
    }

    @JvmStatic
    fun findPlanById(id: Long): Plan? = planBox().get(id)

    private fun findPlanInList(plans: List<Plan>, id: Long): Plan? {
        for (plan in plans) {
            if (plan.id == id) {
                return plan
            }
        }

        return null
    }

    @JvmStatic
    fun removeDuplicatePlans() {
        val box = planBox()
        val plans = box.query().build().find()

        val knownSids = mutableSetOf<String?>()
        val duplicates = mutableSetOf<Plan>()
        for (plan in plans) {
            if (!knownSids.contains(plan.sidText)) {
                knownSids.add(plan.sidText)
            } else {
                duplicates.add(plan)
            }
        }

        for (duplicate in duplicates) {
            box.remove(duplicate)
        }
    }

    @JvmStatic
    fun createBackup(activity: Activity): String? {
        // Each backup goes into its own folder named with the current time as a 14-digit
        // yyyyMMddHHmmss stamp, inside the backups directory, which is created if needed.
        val backupDir = getBackupDir(activity, true)
        if (backupDir != null) {
            val now = dateFormat.format(Date())
            val targetDir = File(backupDir.path, now)
            if (!targetDir.exists() || !targetDir.isDirectory) {
                targetDir.mkdirs()
            }

            val dataMdb = File(targetDir.path, "data.mdb")
            val lockMdb = File(targetDir.path, "lock.mdb")
            val sourceFolder = File(FileUtils.getFilesDirectory(activity).absolutePath, "data")
            val objectboxData = File(sourceFolder.path, "data.mdb")
            val objectboxLock = File(sourceFolder.path, "lock.mdb")
            // Copies only when both store files exist; otherwise the timestamp folder stays as
            // created and null is returned.
            if (objectboxData.exists() && objectboxLock.exists()) {
            // The lock file is copied first, then the data file. On any copy failure the user gets
            // a toast naming the source file, the new folder is deleted only if it is still empty,
            // and null is returned.
            try {
                val sink = lockMdb.sink().buffer()
                sink.writeAll(objectboxLock.source())
                sink.close()
            } catch (e: IOException) {
                Logger.logError("ObjectBox", "Failed to move ${lockMdb.absolutePath} ${Log.getStackTraceString(e)}")
                Toaster.show(
                    activity,
                    StringFormatter.format(activity.getString(StringResourceIds.message_failed_to_backup), FileUtils.resolveStoragePath(activity, objectboxLock.path))
                )
                val files = targetDir.listFiles()
                if (files == null || files.isEmpty()) {
                    targetDir.delete()
                }

                return null
            }

            try {
                val sink = dataMdb.sink().buffer()
                sink.writeAll(objectboxData.source())
                sink.close()
            } catch (e: IOException) {
                Logger.logError("ObjectBox", "Failed to move ${dataMdb.absolutePath} ${Log.getStackTraceString(e)}")
                Toaster.show(activity, StringFormatter.format(activity.getString(StringResourceIds.message_failed_to_backup), FileUtils.resolveStoragePath(activity, objectboxData.path)))
                // If lock.mdb was already copied, the folder is not empty here, so it is kept with
                // just that file.
                val files = targetDir.listFiles()
                if (files == null || files.isEmpty()) {
                    targetDir.delete()
                }

                return null
            }

                // The path of the finished backup folder is returned only after both copies
                // succeed.
                return targetDir.path
            }
        }

        return null
    }

    @JvmStatic
    fun restoreBackupFolder(context: Context, folderName: String): Boolean {
        // Restores by copying a backup's store files into the live "data" folder. The caller must
        // close the store first, as restartAfterRestore does.
        val backupDir = getBackupDir(context, false)
        if (backupDir != null) {
            val sourceFolder = File(backupDir, folderName)
            if (!sourceFolder.exists()) {
                Logger.logError("ObjectBox", "Backup Folder does not exist" + sourceFolder.absolutePath)
                return false
            } else {
                val sourceData = File(sourceFolder.path, "data.mdb")
                val sourceLock = File(sourceFolder.path, "lock.mdb")
                val targetDir = File(FileUtils.getFilesDirectory(context).absolutePath, "data")
                if (!targetDir.exists() || !targetDir.isDirectory) {
                    targetDir.mkdirs()
                }

            if (sourceFolder.isDirectory) {
                // Each file is copied only if present, and a failed copy is only logged.
                if (sourceData.exists()) {
                    val target = File(targetDir, "data.mdb")
                    try {
                        val sink = target.sink().buffer()
                        sink.writeAll(sourceData.source())
                        sink.close()
                        Logger.logInfo("ObjectBox", "${target.absolutePath} is copied")
                    } catch (e: IOException) {
                        Logger.logError("ObjectBox", "Failed to move ${sourceData.absolutePath} ${Log.getStackTraceString(e)}")
                    }
                }

                if (sourceLock.exists()) {
                    val target = File(targetDir, "lock.mdb")
                    try {
                        val sink = target.sink().buffer()
                        sink.writeAll(sourceLock.source())
                        sink.close()
                        Logger.logInfo("ObjectBox", "${target.absolutePath} is copied")
                    } catch (e: IOException) {
                        Logger.logError("ObjectBox", "Failed to move ${sourceLock.absolutePath} ${Log.getStackTraceString(e)}")
                    }
                }
            }

            // Returns true whenever the named folder exists, even if it is not a directory or a
            // copy failed.
            return true
            }
        }

        return false
    }

    /**
     * Serves as both the backup folder name format and the parser for formatBackupDate, so both
     * must use this one pattern.
     */
    private val dateFormat = SimpleDateFormat("yyyyMMddHHmmss")

    fun getBackupDir(context: Context, createIfNecessary: Boolean): File? {
        val exportHome = FileUtils.getExternalMediaDir(context)
        return if (exportHome != null) {
            // Backups live under <external media dir>/PFT/backups; without an external media
            // directory no path is returned.
            val base = exportHome.absolutePath + File.separator + "PFT" + File.separator
            val path = File(base, "backups")
            if (createIfNecessary && (!path.exists() || !path.isDirectory)) {
                path.mkdirs()
            }

            path
        } else {
            null
        }
    }

    /**
     * Returns a label only for folders holding both store files, so other entries are left out of
     * the restore list. A name that parses as the timestamp pattern becomes a localized date and
     * time; any other name is shown as it is.
     */
    private fun formatBackupDate(directory: File): String? {
        val valid = directory.isDirectory &&
            File(directory, "data.mdb").exists() &&
            File(directory, "lock.mdb").exists()

        if (!valid) {
            return null
        }

        val formatter = DateFormat.getDateTimeInstance()
        return try {
            val date = dateFormat.parse(directory.name)
            if (date != null) formatter.format(date) else directory.name
        } catch (e: ParseException) {
            directory.name
        }
    }

    @JvmStatic
    fun showRestoreDialog(activity: Activity) {
        val backupDir = getBackupDir(activity, false)
        if (backupDir != null && backupDir.exists()) {
            val files = backupDir.listFiles()
            val labels = mutableListOf<String>()
            val folders = mutableListOf<String>()
            if (files != null && files.isNotEmpty()) {
                // File sorting compares paths, so timestamp-named folders come oldest first.
                Arrays.sort(files)
                for (file in files) {
                    val label = formatBackupDate(file)
                    if (label != null) {
                        // labels and folders are filled in step, so the index the dialog returns
                        // selects the matching folder name.
                        labels.add(label)
                        folders.add(file.name)
                    }
                }
            }

            if (labels.size > 0) {
                DialogUtils.showItemsWithNegative(activity, labels.toTypedArray(), StringResourceIds.title_select_backup, { index ->
                    showRestoreConfirmation(activity, folders, index)
                }, StringResourceIds.action_cancel)
                return
            }
        }

        // Nothing to restore: tell the user where backups are expected
        val p = backupDir?.parentFile
        // The toast names the parent of the backups folder plus "backups", telling the user where
        // backups are looked for.
        if (p != null) {
            Toaster.show(activity, StringFormatter.format(activity.getString(StringResourceIds.message_backup_not_found), FileUtils.resolveStoragePath(activity, p.path), "backups"))
        }
    }

    private fun showRestoreConfirmation(activity: Activity, folders: List<String>, index: Int?) {
        // trimIndent strips the added indentation, leaving the warning and the cancel note
        // separated by a blank line.
        val message = ("\n     " + activity.getString(StringResourceIds.message_restore_warning) + "\n     \n     " + activity.getString(StringResourceIds.message_restore_warning_cancel) + "\n     ").trimIndent()
        DialogUtils.showTitledOkCancel(activity, StringResourceIds.title_restore, message, { restartAfterRestore(activity, folders, index) }, StringResourceIds.action_restart, {}, StringResourceIds.action_cancel)
    }

    /**
     * Copies the chosen backup over the store now (the store is closed and opened again on it),
     * then closes the activity and starts the main screen anew, which shows the restored data.
     */
    private fun restartAfterRestore(activity: Activity, folders: List<String>, index: Int?) {
        // The store is closed before its files are overwritten and reopened afterwards; the index
        // from the dialog must not be null.
        boxStore?.close()
        restoreBackupFolder(activity, folders[index!!])
        initObjectBox(activity)

        activity.finish()

        MainActivity.getInstance().restartApp()
    }

    @JvmStatic
    fun removeOrphanPlans() {
        // Removes every child plan whose parentSid matches no parentless plan's sid.
        val box = planBox()
        val parents = filterParentless(box.query()).build().find()
        val parentSids = mutableSetOf<String?>()
        for (parent in parents) {
            parentSids.add(parent.sidText)
        }

        val children = box.query().notNull(PlanEntityInfo.parentSidProperty).build().find()
        for (child in children) {
            if (child.hasParentSid() && !parentSids.contains(child.parentSid)) {
                box.remove(child)
            }
        }
    }

    @JvmStatic
    fun mergeDuplicatePlans() {
        val box = planBox()
        val query = filterParentless(box.query())
        val parents = query.build().find()
        val parentSids = mutableSetOf<String?>()
        val duplicates = mutableSetOf<Plan>()
        for (parent in parents) {
            if (!parentSids.contains(parent.sidText)) {
                parentSids.add(parent.sidText)
            } else {
                duplicates.add(parent)
            }
        }

        val children = box.query().build().find()
        for (child in children) {
            if (child.hasParentSid() && parentSids.contains(child.sidText)) {
                child.parentSid = child.sidText
                child.sid = newUuid()
                planBox().put(child)
            }
        }

        for (duplicate in duplicates) {
            box.remove(duplicate)
        }
    }

    @JvmStatic
    fun hasPlanWithTitle(title: String): Boolean {
        val query = filterParentless(planBox().query())
        // Only parentless plans are checked, with a case-sensitive exact title match.
        return query
            .equal(PlanEntityInfo.displayTitleProperty, title, QueryBuilder.StringOrder.CASE_SENSITIVE)
            .build().count() > 0
    }

    @JvmStatic
    fun touchPlan(plan: Plan) {
        plan.updatedAt = System.currentTimeMillis()
        // Goes through savePlanDirectly, so the cache eviction and the self-parent check apply
        // here too.
        savePlanDirectly(plan)
    }

    /**
     * This comparator and compareByPlanTime both order plans by ascending currentTime.
     */
    private fun comparePlansByTime(p1: Plan, p2: Plan): Int = p1.currentTime.compareTo(p2.currentTime)

    private fun compareByPlanTime(p1: Plan, p2: Plan): Int = p1.currentTime.compareTo(p2.currentTime)

    private fun filterByParent(builder: QueryBuilder<Plan>, plan: Plan): QueryBuilder<Plan> {
        // Children are linked through the parent's sid value; the builder is changed in place and
        // returned for chaining.
        builder.equal(PlanEntityInfo.parentSidProperty, plan.sid, QueryBuilder.StringOrder.CASE_SENSITIVE)
        return builder
    }

    private fun filterParentless(builder: QueryBuilder<Plan>): QueryBuilder<Plan> {
        return builder.isNull(PlanEntityInfo.parentSidProperty)
    }

    /**
     * Both maps are keyed by parent plan id, and evictPlanCache removes entries from both. Only
     * nextPlanCache is read in this object.
     */
    private val nextPlanCache = mutableMapOf<Long, Plan?>()
    private val planCache = mutableMapOf<Long, Plan?>()

    @JvmStatic
    fun relocatePictureFiles() {
        val box = markerBox()
        val query = box.query().notNull(MarkerEntityInfo.picturesProperty).build()
        val markerList = query.find()
        val context = VelnoTraApp.getAppContext()
        val picDir = MarkerUtils.getPicturesDir(context).absolutePath

        // Maps a source path to the name of its copy, so a picture shared by several markers is
        // copied only once per run.
        val backup = mutableMapOf<String, String>()
        val changed = mutableListOf<Marker>()
        for (marker in markerList) {
            var hasChange = false
            val pictureArray = marker.pictureArray
            // Entries that do not start with "/" are already relative and are left alone.
            for (index in pictureArray.indices) {
                val pic = pictureArray[index]
                if (pic.startsWith("/")) {
                    if (pic.startsWith(picDir)) {
                        pictureArray[index] = pic.substring(picDir.length + 1)
                    } else if (backup[pic] != null) {
                        pictureArray[index] = backup[pic] as String
                    } else {
                        val dir = FileUtils.getPftFolder(context, "pictures")
                        val extension = StringUtils.extensionOf(pic)
                        val dest = FileUtils.createUniqueFile(dir, extension)
                        val src = File(pic)
                        if (src.exists()) {
                            try {
                                FileUtils.copyFile(src, dest)
                                pictureArray[index] = dest.name
                                backup[pic] = dest.name
                            } catch (ignored: Exception) {
                                // When a copy fails, this entry keeps its absolute path and is
                                // skipped without flagging a change.
                                continue
                            }
                        } else {
                            // A missing source file becomes an empty entry rather than staying an
                            // absolute path.
                            pictureArray[index] = ""
                        }
                    }
                    hasChange = true
                }
            }

            if (hasChange) {
                marker.setPictures(pictureArray)
                changed.add(marker)
            }
        }

        // Only markers with at least one rewritten entry are stored.
        box.put(changed)
    }

    @JvmStatic
    fun migratePlanUuids() {
        val markers = findAllMarkers()
        for (marker in markers) {
            if (marker.sid == null || isShortName(marker.sid)) {
                marker.sid = newUuid()
            }
        }

        saveMarkers(markers)
        val plans = findAllPlans()
        for (plan in plans) {
            if (plan.sidText == null || isShortName(plan.sidText)) {
                plan.sid = newUuid()
            }

            if (plan.parentSid == null) {
                // A plan without a parentSid whose parentId matches no loaded plan only produces a
                // log entry.
                val parent = findPlanInList(plans, plan.parentId)
                if (parent != null) {
                    if (parent.sidText == null || isShortName(parent.sidText)) {
                        parent.sid = newUuid()
                    }

                    plan.setParentPlan(parent)
                } else {
                    Logger.logError("MigrateUUID", "Parent plan is missing: " + plan.parentSid)
                }
            }
        }

        replacePlans(plans)
    }

    fun isShortName(name: String?): Boolean {
        // Ids of 15 characters or fewer count as short. A UUID string has 36 characters, so ids
        // made by newUuid never count as short.
        return name != null && name.length <= 15
    }

    @JvmStatic
    fun newUuid(): String {
        // UUID.toString already gives lowercase hex digits, so the lowercase call leaves the
        // result unchanged.
        return UUID.randomUUID().toString().lowercase(Locale.getDefault())
    }
}
