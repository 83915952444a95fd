/*
 * Admin helpers over the Parse backend. setupMap and showRanking run from coroutines; the ranking
 * fetch blocks the calling thread, then hops to the UI thread to show a sorted list or a toast.
 * The @JvmStatic handlers below are called by small Parse callback classes. Several of them chain:
 * a find handler edits its results and saves or deletes them with another callback, whose handler
 * then calls report. report logs every outcome and shows a toast only when it is given a context.
 */
package app.parse

import android.app.Activity
import android.content.Context
import app.common.Dialogs
import app.common.Logger
import app.common.Toaster
import app.ephemeris.LandmarkManager
import app.geo.LatLngBounds2
import com.dorvodor.photographertools.common.MainActivity
import com.dorvodor.photographertools.common.StringResourceIds
import com.parse.ParseCloud
import com.parse.ParseException
import com.parse.ParseFile
import com.parse.ParseObject
import com.parse.ParseQuery
import com.parse.ParseUser
import com.solriza.photo.entity.Marker
import java.util.Locale

object AdminActions {
    private const val TAG = "AdminTools"

    /**
     * Downloads landmarks and camera locations only for the region now on screen; without a map
     * view or visible region nothing is fetched.
     */
    suspend fun setupMap() {
        withBounds { g ->
            LandmarkManager.downloadLandmarks(
                g,
                false
            )
            LandmarkManager.downloadCameraLocations(g, false)
        }
    }

    suspend fun showRanking(activity: Activity) {
        fetchMarkersByOthers { r ->
            showRankingOnUi(activity, r)
        }
    }

    private fun showRankingOnUi(activity: Activity, r: MutableMap<String, Int>?) {
        // fetchMarkersByOthers calls back on the thread that ran the query, so the dialog is
        // posted to the UI thread here.
        MainActivity.instance.runOnUiThread {
            showRankingDialog(r, activity)
        }
    }

    private fun showRankingDialog(
        r: MutableMap<String, Int>?, activity: Activity
    ) {
        // A null map (the query failed) and an empty one (no other authors) both end in the same
        // no-markers toast.
        if (!r.isNullOrEmpty()) {
            val array = mutableListOf<String>()

            // Builds a list sorted from the highest count down by taking the top key and removing
            // it on each pass; this empties the map that was passed in.
            while (!r.isEmpty()) {
                // topKey picks the largest count, taking the first one met on a tie: {a=3, b=5,
                // c=1} yields the rows b 5, a 3, c 1.
                val top: String? = topKey(r)
                // Each row shows the author name, a double tab, and the marker count.
                val str = String.format(Locale.getDefault(), "%s\t\t%d", top, r[top])
                array.add(str)

                r.remove(top)

                Logger.d("Ranking", str)
            }

            // The list is read-only: the item handler ignores the tapped row, and only the close
            // action is offered.
            Dialogs.showItemsWithNegative(
                activity,
                array.toTypedArray(),
                StringResourceIds.title_markers_by_author,
                { ignoreSelection(it) },
                StringResourceIds.action_close
            )
        } else {
            Toaster.showInfo(activity, activity.resources.getString(StringResourceIds.message_no_markers))
        }
    }

    private fun ignoreSelection(selection: Int?) {
    }

    /** Runs block with the bounds of the map on screen; nothing without a map. */
    private inline fun withBounds(block: (LatLngBounds2) -> Unit) {
        MainActivity.mapView?.visibleRegion?.let(block)
    }

    /**
     * The published markers of the authors other than the signed-in user, counted by author name
     * (blocking); null when the server can't be read.
     */
    private fun fetchMarkersByOthers(callback: (MutableMap<String, Int>?) -> Unit) {
        // Records flagged for deletion are left out. include brings each author's user with the
        // markers, so reading the username below needs no further request.
        val query = ParseQuery.getQuery<ParseObject>(MarkerRepository.CLASS_MARKER)
            .whereNotEqualTo(MarkerRepository.KEY_DELETE, true)
            .include(MarkerRepository.KEY_AUTHOR)
        // Without a signed-in user, every author is counted.
        ParseUtils.getCurrentUser()?.let { query.whereNotEqualTo(MarkerRepository.KEY_AUTHOR, it) }
        // At most 1000 marker records enter the counts.
        query.limit = 1000
        val markers = try {
            query.find()
        } catch (e: ParseException) {
            callback(null)
            return
        }
        // Markers whose author or username is missing are counted together under an empty name.
        callback(markers.groupingBy { it.getParseUser(MarkerRepository.KEY_AUTHOR)?.username ?: "" }.eachCount().toMutableMap())
    }

    /** The author with the most markers. */
    private fun topKey(counts: Map<String, Int>): String? = counts.maxByOrNull { it.value }?.key

    // -------------------------------------------------------------------------
    // The admin's repair tools: handlers of the Parse callback classes, on the main thread. Each
    // search hands its results to the next step; each save or delete tells how it went.
    // -------------------------------------------------------------------------

    /** Done, or the server's message (a toast), and the log. */
    private fun report(context: Context?, e: ParseException?, what: String) {
        // Errors go to the error log with their message and success goes to the debug log. A null
        // context stops here, so callers without one only log.
        if (e != null) Logger.e(TAG, "$what: " + e.message) else Logger.d(TAG, what)
        if (context == null) return
        if (e == null) Toaster.showInfo(context, context.getString(StringResourceIds.action_done))
        else Toaster.showError(context, e.message ?: what)
    }

    /** The users found (ContextFindCallback): their number. */
    @JvmStatic
    fun onUsersFound(context: Context, users: List<ParseUser>?, e: ParseException?) =
        report(context, e, "${users?.size ?: 0} users")

    /** Users found whose locale is written as "zh_CN" (ContextListFindCallback): written "zh-CN", then saved. */
    @JvmStatic
    fun onUsersLocaleSaved(context: Context, users: List<ParseUser>?, e: ParseException?) {
        // An error or a missing list ends the chain with a report instead of a save.
        if (e != null || users == null) return report(context, e, "locales")
        // Every underscore is replaced, so "zh_CN" becomes "zh-CN"; users without a locale are
        // saved unchanged.
        users.forEach { user -> user.getString("locale")?.let { user.put("locale", it.replace('_', '-')) } }
        // The saved list is handed on so that the done report can count it.
        ParseObject.saveAllInBackground(users, ContextListSaveCallback(context, users))
    }

    /** The users' locales saved (ContextListSaveCallback). */
    @JvmStatic
    fun onFixLocalesDone(context: Context, users: List<ParseUser>?, e: ParseException?) =
        report(context, e, "${users?.size ?: 0} locales fixed")

    /** Invalid purchases found (ContextResultFindCallback): they are removed. */
    @JvmStatic
    fun onPurchasesRemoved(context: Context, purchases: List<ParseObject>?, e: ParseException?) {
        if (e != null || purchases == null) return report(context, e, "purchases")
        // Deletion runs in the background, and its outcome is only logged through
        // ListDeleteCallback, since no context is passed on.
        ParseObject.deleteAllInBackground(purchases, ListDeleteCallback(purchases))
    }

    /** One object saved (ContextSaveCallback). */
    @JvmStatic
    fun onObjectSaved(context: Context, e: ParseException?) = report(context, e, "saved")

    /** A file uploaded (FileSaveCallback): its address once stored. */
    @JvmStatic
    fun onFileUploadDone(file: ParseFile, context: Context, e: ParseException?) = report(context, e, "file ${file.url}")

    /** Markers found (DescriptorFindCallback): each gets field key set to flag, then they are saved. */
    @JvmStatic
    fun onMarkerFieldSet(key: String, flag: Boolean, context: Context, markers: List<ParseObject>?, e: ParseException?) {
        if (e != null || markers == null) return report(context, e, key)
        // The flag is set locally on each found marker; the single saveAllInBackground below sends
        // them together.
        markers.forEach { it.put(key, flag) }
        ParseObject.saveAllInBackground(markers, ListSaveCallback(markers))
    }

    /** Pictures of the same name deleted but one (ItemsDeleteCallback). */
    @JvmStatic
    fun onPicturesDedupDone(pictures: List<ParseObject>?, e: ParseException?) =
        report(null, e, "${pictures?.size ?: 0} duplicate pictures deleted")

    /** The users' feedback found (ItemsFindCallback); null on an error. */
    @JvmStatic
    fun onFeedbackFetched(callback: (List<ParseObject>?) -> Unit, feedback: List<ParseObject>?, e: ParseException?) =
        callback(if (e == null) feedback else null)

    /** Objects found (KeyContextFindCallback): field key is removed from each, then they are saved. */
    @JvmStatic
    fun onFieldRemoveDone(key: String, context: Context, objects: List<ParseObject>?, e: ParseException?) {
        if (e != null || objects == null) return report(context, e, key)
        // Removing the key only changes the local objects; the following save applies the change
        // on the server.
        objects.forEach { it.remove(key) }
        ParseObject.saveAllInBackground(objects, ListSaveCallback(objects))
    }

    /** The user of that name found (KeyContextNameFindCallback): cloud function key runs for the user. */
    @JvmStatic
    fun onUserQueryDone(key: String, context: Context, name: String, users: List<ParseUser>?, e: ParseException?) {
        // Only the first match is used. With no match or an error, the report names the user that
        // was looked for.
        val user = users?.firstOrNull()
        if (e != null || user == null) return report(context, e, "no user $name")
        // The cloud function named by key receives the user's objectId as userId, and its answer
        // arrives at onUserSaved.
        ParseCloud.callFunctionInBackground(key, mapOf("userId" to user.objectId), UserFunctionCallback(context, user))
    }

    /** Objects deleted (ListDeleteCallback). */
    @JvmStatic
    fun onObjectsDeleted(objects: List<ParseObject>?, e: ParseException?) = report(null, e, "${objects?.size ?: 0} deleted")

    /** Duplicate objects deleted (ListRemovalDeleteCallback). */
    @JvmStatic
    fun onDuplicatesDeleteDone(objects: List<ParseObject>?, e: ParseException?) =
        report(null, e, "${objects?.size ?: 0} duplicates deleted")

    /** Objects saved (ListSaveCallback). */
    @JvmStatic
    fun onObjectsSaved(objects: List<ParseObject>?, e: ParseException?) = report(null, e, "${objects?.size ?: 0} saved")

    /** The marker's record saved (MarkerCallbackSaveCallback): callback gets the error, or null. */
    @JvmStatic
    fun onMarkerSaved(marker: Marker, callback: (ParseException?) -> Unit, e: ParseException?) {
        // The outcome is logged without a toast, then callback always runs with e or null, so the
        // caller decides what to show.
        report(null, e, "marker ${marker.name}")
        callback(e)
    }

    /**
     * The marker's record fetched (MarkerObjectGetCallback): field key gets name, or loses it when
     * flag is off, and the record is saved.
     */
    @JvmStatic
    fun onMarkerTagsSaved(flag: Boolean, key: String, name: String, callback: (ParseException?) -> Unit, marker: Marker,
                          obj: ParseObject?, e: ParseException?) {
        // A fetch error goes straight to callback and nothing is saved.
        if (e != null || obj == null) return callback(e)
        if (flag) obj.put(key, name) else obj.remove(key)
        // The save's outcome goes to onMarkerSaved, which logs it and passes it on to the same
        // callback.
        obj.saveInBackground(MarkerCallbackSaveCallback(marker, callback))
    }

    /** A cloud function's answer for the user (UserFunctionCallback), shown. */
    @JvmStatic
    fun onUserSaved(context: Context, user: ParseUser, result: String?, e: ParseException?) {
        // The null context keeps report from showing a toast. The toast below shows the function's
        // own answer or the error, and a successful call with no answer shows nothing.
        report(null, e, "${user.username}: $result")
        if (e == null && result != null) Toaster.showInfo(context, result)
        else if (e != null) Toaster.showError(context, e.message ?: "")
    }
}
