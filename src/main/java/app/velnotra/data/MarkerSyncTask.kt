/*
 * Plugs Marker objects into the generic sync in SyncTask: each hook casts its Any argument to
 * Marker, mapping the sid to marker.sid, the local timestamp to updatedAt and the remote timestamp
 * to the id field, with storage going through PlanRepository. fetchAndSync syncs every stored
 * marker for the current MarkerRepository user and then stores a marker-specific sync time.
 * Markers deleted during the run wait in pendingMarkers until showResult takes them off the map,
 * after the base result dialog.
 */
package app.velnotra.data

import android.content.Context
import app.parse.MarkerRepository
import com.solriza.photo.entity.Marker
import com.dorvodor.photographertools.common.MainActivity
import com.dorvodor.photographertools.common.ConfigJson
import com.dorvodor.photographertools.common.StringResourceIds
import kotlin.math.max
import org.json.JSONObject

class MarkerSyncTask(context: Context, callback: (() -> Unit)?, mergeFromServer: Boolean, serverAuthoritative: Boolean,
                     localAuthoritative: Boolean, fetchAll: Boolean) :
        SyncTask(context, callback, mergeFromServer, serverAuthoritative, localAuthoritative, fetchAll)
{
    /**
     * Filled on the background thread by the two delete hooks and read only in showResult once the
     * run is over.
     */
    private val pendingMarkers = ArrayList<Marker>()

    /**
     * A marker without a sid gets one from PlanRepository.newUuid and is saved at once, so later
     * lookups in the same run find the same sid.
     */
    override fun getSid(item: Any) = getOrAssignSid(item as Marker)

    override fun getLocalTimestamp(item: Any): Long = getMarkerLocalTimestamp(item as Marker)

    /**
     * Because the remote timestamp is the id, syncRecord makes a downloaded marker take over the
     * id of the local marker it replaces.
     */
    override fun getRemoteTimestamp(item: Any): Long = getMarkerTimestamp(item as Marker)

    override fun saveLocal(item: Any) = saveMarker(item as Marker)

    override fun setSid(item: Any, sid: String?) = setMarkerSid(item as Marker, sid)

    override fun setLocalTimestamp(item: Any, timestamp: Long) = setMarkerLocalTimestamp(item as Marker, timestamp)

    override fun setRemoteTimestamp(item: Any, timestamp: Long) = setMarkerTimestamp(item as Marker, timestamp)

    override fun deleteLocal(item: Any) = addPendingUpload(item as Marker)

    override fun deleteLocalAll(items: MutableList<Any>)
    {
        @Suppress("UNCHECKED_CAST")
        val markers = items as Collection<Marker>
        PlanRepository.deleteMarkers(markers)
        pendingMarkers.addAll(markers)
    }

    override fun insertLocalAll(items: MutableList<Any>)
    {
        @Suppress("UNCHECKED_CAST")
        PlanRepository.saveMarkers(items as Collection<Marker>)
        // Empties the caller's buffer so performSync can fill it again, up to its next batch of
        // 1000.
        items.clear()
    }

    override fun isSameContent(item1: Any, item2: Any) = isSameMarker(item1 as Marker, item2 as Marker)

    override val dataType: UserDataType
        get() = UserDataType.Marker

    override fun serialize(item: Any) = toJson(item as Marker)

    /**
     * A null string throws before parsing; malformed text raises JSONException, which the callers
     * in SyncTask catch.
     */
    override fun parseRecord(parseJson: String?) = ConfigJson.parseMarker(JSONObject(parseJson!!), false)

    override fun getItemNameSingular(context: Context): String = context.getString(StringResourceIds.text_item_marker)

    override fun getItemNamePlural(context: Context): String = context.getString(StringResourceIds.text_item_markers)

    override val titleResId: Int
        get() = StringResourceIds.title_sync_user_markers

    /**
     * Takes the later of the shared key and the marker key, e.g. 5000 and 7000 give 7000; 0 from
     * both means no earlier sync.
     */
    override fun getLastSyncTime(): Long = max(super.getLastSyncTime(), MainActivity.instance.preferences.getLong("syncUserMarkerLastUpdate", 0L))

    override fun onPostExecute(result: Array<Int>?)
    {
        showResult(result)
    }

    override fun showResult(result: Array<Int>?)
    {
        // The base call dismisses the dialog, shows the summary and runs the callback before the
        // deleted markers leave the map.
        super.showResult(result)
        for(marker in pendingMarkers)
        {
            MainActivity.removeMarker(marker, true)
        }
        MainActivity.instance.refreshMap()
    }

    override fun fetchAndSync(context: Context?): Array<Int>?
    {
        val user = MarkerRepository.currentUser
        if (user != null)
        {
            val result = performSync(context!!, user, PlanRepository.findAllMarkers() as MutableList<Any>)

            // Stored after every performSync that returns, including one stopped by a guard or one
            // that counted an error.
            saveLastSyncTime()

            return result.toTypedArray()
        }

        // A null result makes showResult ask the user to log in again.
        return null
    }

    protected fun getMarkerTimestamp(marker: Marker) = marker.id

    protected fun getOrAssignSid(marker: Marker): String?
    {
        if(marker.sid == null)
        {
            marker.sid = PlanRepository.newUuid()
            PlanRepository.saveMarker(marker)
        }
        return marker.sid
    }

    protected fun getMarkerLocalTimestamp(marker: Marker) = marker.updatedAt

    fun isSameMarker(marker1: Marker, marker2: Marker): Boolean
    {
        return marker1.isSameContent(marker2)
    }

    protected fun addPendingUpload(marker: Marker)
    {
        PlanRepository.deleteMarker(marker)
        pendingMarkers.add(marker)
    }

    protected fun saveMarker(marker: Marker)
    {
        PlanRepository.saveMarker(marker)
    }

    protected fun setMarkerTimestamp(marker: Marker, timestamp: Long)
    {
        marker.id = timestamp
    }

    protected fun saveLastSyncTime()
    {
        val editor = MainActivity.instance.preferences.edit()
        editor.putLong("syncUserMarkerLastUpdate", System.currentTimeMillis())
        editor.apply()
    }

    protected fun setMarkerSid(marker: Marker, sid: String?)
    {
        marker.sid = sid!!
    }

    protected fun setMarkerLocalTimestamp(marker: Marker, timestamp: Long)
    {
        marker.updatedAt = timestamp
    }

    protected fun toJson(marker: Marker) : String
    {
        return ConfigJson.markerToJson(marker, true, true).toString()
    }
}
