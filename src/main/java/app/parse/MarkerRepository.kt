package app.parse

import android.app.Activity
import android.app.AlertDialog
import android.content.Context
import app.billing.OrderStore
import app.common.Logger
import app.common.Toaster
import app.locale.LanguageDetector
import app.velnotra.data.MarkerSyncTask
import app.velnotra.data.PlanRepository
import app.velnotra.data.PlanSyncTask
import app.velnotra.data.PreferenceSyncTask
import app.velnotra.data.UserDataType
import com.dorvodor.photographertools.common.ConfigJson
import com.dorvodor.photographertools.common.LogOutHandler
import com.dorvodor.photographertools.common.MainActivity
import com.dorvodor.photographertools.common.StringResourceIds
import com.dorvodor.photographertools.common.UserRole
import com.parse.ParseCloud
import com.parse.ParseException
import com.parse.ParseFile
import com.parse.ParseGeoPoint
import com.parse.ParseObject
import com.parse.ParseQuery
import com.parse.ParseSession
import com.parse.ParseUser
import com.solriza.photo.entity.Marker
import org.json.JSONObject
import java.io.ByteArrayInputStream
import java.io.InputStream
import java.util.Date
import java.util.Locale

object MarkerRepository {
    const val TAG = "Marker"
    const val CLASS_MARKER = "Marker"
    const val CLASS_PLAN_HOTSPOT = "PlanHotspot"
    const val CLASS_VIDEO = "Video"
    const val CLASS_PICTURE = "Picture"

    // Marker fields
    const val KEY_AUTHOR = "author"
    const val KEY_DELETE = "delete"

    // PlanHotspot fields
    const val KEY_USER = "user"
    const val KEY_CAMERA_LOCATION = "camera_location"
    const val KEY_SCENE_LOCATION_LAT = "scene_location_lat"
    const val KEY_SCENE_LOCATION_LNG = "scene_location_lng"
    const val KEY_CENTER_BEARING = "center_bearing"
    const val KEY_ANGLE_OF_VIEW = "angle_of_view"
    const val KEY_CAMERA_HEIGHT = "camera_height"
    const val KEY_MARKER_HEIGHT = "marker_height"
    const val KEY_SCENE_HEIGHT = "scene_height"
    const val KEY_FROM_SEA_LEVEL = "from_sea_level"
    const val KEY_PLAN_TIME = "plan_time"
    const val KEY_UNIQUE_ID = "unique_id"

    // Video fields
    private const val KEY_VIDEO_LOCALE = "locale"

    // UserData (cloud sync) and eclipse table classes
    const val CLASS_USER_DATA = "UserData"
    const val CLASS_ECLIPSE = "Eclipse"
    private const val KEY_LOCATION = "location"
    private const val KEY_DATA = "data"

    // -------------------------------------------------------------------------
    // Model building
    // -------------------------------------------------------------------------

    suspend fun buildMarker(marker: Marker) {
        Logger.d(TAG, "Building ${marker.name}")
        marker.ensureModelCached()
        Logger.d(TAG, "Done ${marker.name}")
    }

    // -------------------------------------------------------------------------
    // Video catalog
    // -------------------------------------------------------------------------

    suspend fun loadVideos(locale: Locale): List<CatalogEntry>? {
        val query = ParseQuery.getQuery<ParseObject>(CLASS_VIDEO)
        query.whereContainedIn(KEY_VIDEO_LOCALE, LanguageDetector.localeVariants(locale))
        // Any ParseException gives null, which lets callers tell a failure apart from an empty
        // catalog.
        return try {
            val parseObjects = query.find()
            val entries = parseObjects.map { toCatalogEntry(it) }
            deduplicateLocales(entries)
        } catch (e: ParseException) {
            null
        }
    }

    /** A video of the catalog: its name, where it plays, and the locale it is for ("", "zh", "zh-CN"). */
    class CatalogEntry(val name: String?, val url: String?, val locale: String)

    private fun toCatalogEntry(obj: ParseObject): CatalogEntry =
        CatalogEntry(obj.getString("name"), obj.getString("url"), obj.getString(KEY_VIDEO_LOCALE) ?: "")

    /** One entry a name: the one for the most specific of the locales it comes in. */
    private fun deduplicateLocales(entries: List<CatalogEntry>): List<CatalogEntry> =
        entries.groupBy { it.name }.values.map { same -> same.maxByOrNull { it.locale.length }!! }

    // -------------------------------------------------------------------------
    // Session / user
    // -------------------------------------------------------------------------

    suspend fun validateSession(user: ParseUser): Triple<Boolean, String?, ParseUser?> {
        return try {
            val query = ParseSession.getQuery()
            query.whereEqualTo("sessionToken", user.sessionToken)
            val sessions: List<ParseSession> = query.find()
            // A token that no server session holds any more means a local logout, and no user is
            // returned.
            if (sessions.isEmpty()) {
                ParseUser.logOut()
                Triple(false, "Session not found on server", null)
            } else {
                val expiresAt = sessions[0].getDate("expiresAt")
                // A session with no expiry date is treated as valid.
                if (expiresAt != null && expiresAt.before(Date())) {
                    ParseUser.logOut()
                    Triple(false, "Session expired", null)
                } else {
                    Triple(true, null, user)
                }
            }
        } catch (e: ParseException) {
            if (e.code == ParseException.INVALID_SESSION_TOKEN) {
                ParseUser.logOut()
                Triple(false, "Invalid session token", null)
            } else {
                Triple(false, "Error validating session: ${e.message}", user)
            }
        }
    }

    // -------------------------------------------------------------------------
    // -------------------------------------------------------------------------
    // Session / user: ParseUtils's, under the names these callers use
    // -------------------------------------------------------------------------

    @get:JvmName("currentUser")
    val currentUser: ParseUser?
        get() = ParseUtils.getCurrentUser()

    @JvmStatic
    fun getCurrentUser(): ParseUser? = ParseUtils.getCurrentUser()

    @JvmStatic
    fun setCurrentUser(user: ParseUser?) = ParseUtils.setCurrentUser(user)

    @JvmStatic
    fun ensureLoggedIn(withName: Boolean): Boolean = ParseUtils.ensureLoggedIn(withName)

    @JvmStatic
    fun getUserRank(): Int = ParseUtils.getUserRank()

    @get:JvmName("isAdminValue")
    val isAdmin: Boolean
        get() = ParseUtils.isAdmin()

    @JvmStatic
    fun isAdmin(): Boolean = ParseUtils.isAdmin()

    val isSubmitter: Boolean
        get() = ParseUtils.getUserRank() >= UserRole.SUBMITTER.level

    @JvmStatic
    fun requireLogin(activity: Activity, titleRes: Int, messageRes: Int, onLoggedIn: () -> Unit) =
        ParseUtils.requireLogin(activity, titleRes, messageRes, onLoggedIn)

    /** Runs callback at once for a signed-in user (the profile screen has one). */
    @JvmStatic
    fun invokeCallbackNow(activity: Activity, titleRes: Int, callback: () -> Unit) =
        ParseUtils.requireLogin(activity, titleRes, -1, callback)

    // -------------------------------------------------------------------------
    // Account. E-mail checks run in the cloud code: a client may not read other users' e-mails.
    // -------------------------------------------------------------------------

    /** -1 when no account has this e-mail, 0 when it is not verified yet, 1 when verified; throws when the server can't tell. */
    @JvmStatic
    @Throws(ParseException::class)
    fun isEmailVerified(email: String): Int =
        ParseCloud.callFunction<Number>("emailStatus", mapOf("email" to email)).toInt()

    @JvmStatic
    fun sendVerificationEmail(email: String) {
        try {
            ParseCloud.callFunction<Any>("sendVerificationEmail", mapOf("email" to email))
        } catch (e: ParseException) {
            Logger.e(TAG, "sendVerificationEmail: " + e.message)
        }
    }

    /** Markers the user published (not deleted), or -1 when they can't be counted. */
    @JvmStatic
    fun countPublishedMarkers(userId: String?): Int {
        if (userId == null) return -1
        return try {
            ParseQuery.getQuery<ParseObject>(CLASS_MARKER)
                .whereEqualTo(KEY_AUTHOR, ParseUser.createWithoutData(ParseUser::class.java, userId))
                .whereNotEqualTo(KEY_DELETE, true)
                .count()
        } catch (e: ParseException) {
            -1
        }
    }

    @JvmStatic
    fun countUploadedPlans(user: ParseUser?): Int = countUserData(user, UserDataType.Plan)

    @JvmStatic
    fun countUploadedMarkers(user: ParseUser?): Int = countUserData(user, UserDataType.Marker)

    private fun countUserData(user: ParseUser?, type: UserDataType): Int {
        if (user == null) return -1
        return try {
            ParseQuery.getQuery<ParseObject>(CLASS_USER_DATA)
                .whereEqualTo(KEY_USER, user)
                .whereEqualTo("type", type.ordinal)
                .count()
        } catch (e: ParseException) {
            -1
        }
    }

    /** The markers that user published, on the main thread; null on an error. */
    @JvmStatic
    fun fetchMarkersByAuthor(user: ParseUser?, callback: (List<Marker>?) -> Unit) {
        if (user == null) {
            callback(null)
            return
        }
        val query = ParseQuery.getQuery<ParseObject>(CLASS_MARKER)
            .whereEqualTo(KEY_AUTHOR, user)
            .whereNotEqualTo(KEY_DELETE, true)
            .include(KEY_AUTHOR)
        filterActiveMarkers(query)
        query.findInBackground(CallbackListFindCallback(callback))
    }

    /** Deletes the user's synced data, then the account; callback gets the error or null. */
    @JvmStatic
    fun deleteAllUserData(callback: (Exception?) -> Unit) {
        val user = ParseUtils.getCurrentUser()
        if (user == null) {
            callback(null)
            return
        }
        ParseQuery.getQuery<ParseObject>(CLASS_USER_DATA).whereEqualTo(KEY_USER, user)
            .findInBackground { records, e ->
                if (e != null) {
                    callback(e)
                } else {
                    ParseObject.deleteAllInBackground(records) { e2 ->
                        if (e2 != null) callback(e2) else user.deleteInBackground(CallbackRemovalDeleteCallback(callback))
                    }
                }
            }
    }

    // -------------------------------------------------------------------------
    // Cloud sync of the user's markers, plans and settings (Parse class UserData)
    // -------------------------------------------------------------------------

    /** Asks for the direction (upload, download, both ways) and starts the sync it names. */
    private fun chooseSyncDirection(activity: Activity, titleRes: Int, start: (Int) -> Unit) {
        val items = arrayOf(
            activity.getString(StringResourceIds.text_sync_option_upload),
            activity.getString(StringResourceIds.text_sync_option_download),
            activity.getString(StringResourceIds.text_sync_option_two_way)
        )
        AlertDialog.Builder(activity)
            .setTitle(titleRes)
            .setItems(items) { _, which -> start(which) }
            .setNegativeButton(StringResourceIds.action_cancel, null)
            .show()
    }

    @JvmStatic
    fun showMarkerSyncDialog(activity: Activity, callback: () -> Unit) =
        chooseSyncDirection(activity, StringResourceIds.title_sync_user_markers) { which ->
            MarkerSyncTask(activity, callback, which == 2, which == 1, which == 0, false).execute()
        }

    @JvmStatic
    fun showPlanSyncDialog(activity: Activity, callback: () -> Unit) =
        chooseSyncDirection(activity, StringResourceIds.title_sync_user_plans) { which ->
            PlanSyncTask(activity, callback, which == 1, which == 0, which == 2, false).execute()
        }

    /** Settings go one way only: callback(true, count) after a download, (false, count) after an upload. */
    @JvmStatic
    fun showSettingsSyncDialog(activity: Activity, callback: (Boolean, Int) -> Unit) {
        val items = arrayOf(
            activity.getString(StringResourceIds.text_sync_option_upload),
            activity.getString(StringResourceIds.text_sync_option_download)
        )
        AlertDialog.Builder(activity)
            .setTitle(StringResourceIds.text_settings_sync)
            .setItems(items) { _, which -> PreferenceSyncTask(activity, callback, which == 1).execute() }
            .setNegativeButton(StringResourceIds.action_cancel, null)
            .show()
    }

    @JvmStatic
    fun confirmSync(activity: Activity, titleRes: Int, callback: () -> Unit) =
        ParseUtils.requireLogin(activity, titleRes, -1, callback)

    @JvmStatic
    fun syncUserMarkers(activity: Activity, callback: () -> Unit) = showMarkerSyncDialog(activity, callback)

    // -------------------------------------------------------------------------
    // Markers on the server (class Marker: location, author, delete, data = the marker's JSON)
    // -------------------------------------------------------------------------

    @JvmStatic
    fun parseMarker(obj: ParseObject): Marker {
        val marker = ConfigJson.parseMarker(JSONObject(obj.getString(KEY_DATA) ?: "{}"), false)
        marker.sid = obj.objectId
        // the lists show when the server's record last changed
        obj.updatedAt?.let { marker.updatedAt = it.time }
        obj.getParseUser(KEY_AUTHOR)?.let { author ->
            marker.authorID = author.objectId
            if (author.isDataAvailable) marker.author = author.username
        }
        obj.getParseGeoPoint(KEY_LOCATION)?.let {
            marker.lat = it.latitude
            marker.lng = it.longitude
        }
        return marker
    }

    /** Publishes marker under the signed-in user (blocking); its sid becomes the server's id. */
    @JvmStatic
    @Throws(ParseException::class)
    fun saveMarker(context: Context, marker: Marker, updateViews: Boolean) {
        val obj = ParseObject(CLASS_MARKER)
        obj.put(KEY_LOCATION, ParseGeoPoint(marker.lat, marker.lng))
        ParseUtils.getCurrentUser()?.let { obj.put(KEY_AUTHOR, it) }
        obj.put(KEY_DATA, ConfigJson.markerToJson(marker, true, false).toString())
        obj.save()
        marker.sid = obj.objectId
    }

    /** Saves the changed marker to its server record (objectId marker.sid) in the background; callback gets the error or null. */
    @JvmStatic
    fun uploadMarker(marker: Marker, callback: (ParseException?) -> Unit) {
        ParseQuery.getQuery<ParseObject>(CLASS_MARKER).getInBackground(marker.sid, TwoCallbackGetCallback(callback, callback, marker))
    }

    /** The server's picture "SERVER:<name>" (class Picture: name, image file), on the main thread; nothing when there is none. */
    @JvmStatic
    fun fetchPictureByName(name: String, callback: (ParseObject) -> Unit) {
        ParseQuery.getQuery<ParseObject>(CLASS_PICTURE).whereEqualTo("name", name.removePrefix("SERVER:"))
            .findInBackground(CallbackFindCallback(callback))
    }

    /** Served from the cache first, then from the network. */
    @JvmStatic
    fun applyCachePolicy(query: ParseQuery<*>) {
        query.cachePolicy = ParseQuery.CachePolicy.CACHE_ELSE_NETWORK
    }

    /** From the network, the cache only when the network fails. */
    @JvmStatic
    fun applyNetworkCachePolicy(query: ParseQuery<*>) {
        query.cachePolicy = ParseQuery.CachePolicy.NETWORK_ELSE_CACHE
    }

    /** Hides markers waiting for approval, except from admins. */
    @JvmStatic
    fun filterActiveMarkers(query: ParseQuery<ParseObject>) {
        if (!ParseUtils.isAdmin()) query.whereNotEqualTo("pending", true)
    }

    /** The eclipse table file name from the server, kept in the local store once fetched. */
    @JvmStatic
    fun fetchEclipse(name: String, callback: (InputStream?) -> Unit) {
        ParseQuery.getQuery<ParseObject>(CLASS_ECLIPSE).whereEqualTo("name", name)
            .findInBackground(KeyFindCallback(name, callback))
    }

    // -------------------------------------------------------------------------
    // Handlers of the Parse callback classes (app.parse.*Callback), on the main thread
    // -------------------------------------------------------------------------

    /** The markers found (CallbackListFindCallback), or null on an error. */
    @JvmStatic
    fun forwardMarkerList(callback: (List<Marker>?) -> Unit, objects: List<ParseObject>?, e: ParseException?) =
        callback(if (e == null) objects.orEmpty().map { parseMarker(it) } else null)

    /** The first object found (CallbackFindCallback); nothing when there is none. */
    @JvmStatic
    fun invokeWithFirstResult(callback: (ParseObject) -> Unit, objects: List<ParseObject>?, e: ParseException?) {
        if (e == null) objects?.firstOrNull()?.let(callback)
    }

    /** A delete's error, or null (CallbackDeleteCallback). */
    @JvmStatic
    fun forwardCallbackResult(callback: (ParseException?) -> Unit, e: ParseException?) = callback(e)

    /** The account's delete: its error, or null (CallbackRemovalDeleteCallback). */
    @JvmStatic
    fun forwardError(callback: (Exception?) -> Unit, e: ParseException?) = callback(e)

    /** A save's error, or null (CallbackSaveCallback). */
    @JvmStatic
    fun forwardErrorToCallback(callback: (Exception?) -> Unit, e: ParseException?) = callback(e)

    /** The marker's server record fetched (TwoCallbackGetCallback): callback gets a fetch error, parentCallback the save's. */
    @JvmStatic
    fun processMarkerSave(callback: (ParseException?) -> Unit, parentCallback: (ParseException?) -> Unit,
                          marker: Marker, obj: ParseObject?, e: ParseException?) {
        if (e != null || obj == null) {
            callback(e)
            return
        }
        obj.put(KEY_LOCATION, ParseGeoPoint(marker.lat, marker.lng))
        obj.put(KEY_DATA, ConfigJson.markerToJson(marker, true, false).toString())
        obj.saveInBackground(CallbackSaveCallback(parentCallback))
    }

    /** The eclipse table's record found (KeyFindCallback): its file is fetched next, or callback gets null. */
    @JvmStatic
    fun forwardEclipseFile(name: String, callback: (InputStream?) -> Unit, objects: List<ParseObject>?, e: ParseException?) {
        val file: ParseFile? = if (e == null) objects?.firstOrNull()?.getParseFile("file") else null
        if (file == null) callback(null) else file.getDataInBackground(DataGetCallback(name, callback))
    }

    /** The eclipse table's bytes (DataGetCallback), kept in the local store. */
    @JvmStatic
    fun cacheEclipseFileResult(name: String, callback: (InputStream?) -> Unit, data: ByteArray?, e: ParseException?) {
        if (e == null) PlanRepository.saveEclipseFile(name, data)
        callback(if (e == null) ByteArrayInputStream(data) else null)
    }

    /** The cloud function "serverTime" answered (ContextFunctionCallback): the licence clock's time, as getServerTime takes it. */
    @JvmStatic
    fun forwardDateResult(context: Context, callback: (Date) -> Unit, result: Any?, e: ParseException?) =
        callback(Date(if (e == null && result is Number) OrderStore.checkTimestamp(context, result.toLong(), false)
                      else OrderStore.checkTimestamp(context, System.currentTimeMillis(), true)))

    /** The user's sessions found (ContextPhotoFindCallback): past the limit, this one logs out. */
    @JvmStatic
    fun onSessionsFetched(context: Context, sessions: List<ParseSession>?, e: ParseException?) {
        if (e == null && sessions != null && sessions.size > ParseUtils.MAX_SESSIONS) {
            ParseUser.logOutInBackground(LogOutHandler(context as? MainActivity ?: MainActivity.getInstance()))
        }
    }

    /** The user's feedback saved (ContextRefreshSaveCallback): done, or the server's message. */
    @JvmStatic
    fun showFeedbackResult(context: Context, e: ParseException?) {
        if (e == null) Toaster.showInfo(context, context.getString(StringResourceIds.action_done))
        else Toaster.showError(context, e.message ?: "")
    }

    /** A record saved under key (KeySaveCallback), in the log. */
    @JvmStatic
    fun logSaveResult(key: String, e: ParseException?) {
        if (e != null) Logger.e(TAG, "$key: " + e.message) else Logger.d(TAG, "$key saved")
    }

    /** The server's marker deleted (MarkerCallbackDeleteCallback): callback gets the error, or null. */
    @JvmStatic
    fun onMarkerDeleted(marker: Marker, callback: (ParseException?) -> Unit, e: ParseException?) {
        if (e != null) Logger.e(TAG, "delete ${marker.name}: " + e.message) else Logger.d(TAG, "deleted ${marker.name}")
        callback(e)
    }

    /** The marker's record saved in the background (MarkerSaveCallback): its sid becomes the server's id, as saveMarker does. */
    @JvmStatic
    fun handleMarkerUpload(marker: Marker, obj: ParseObject, updateViews: Boolean, context: Context, e: ParseException?) {
        if (e != null) return Toaster.showError(context, e.message ?: "")
        marker.sid = obj.objectId
        if (updateViews) MainActivity.getInstance()?.refreshMarkers()
    }

    /** An object saved (ObjectSaveCallback), in the log. */
    @JvmStatic
    fun logObjectSaveResult(obj: ParseObject, e: ParseException?) {
        if (e != null) Logger.e(TAG, "${obj.className}: " + e.message) else Logger.d(TAG, "${obj.className} ${obj.objectId} saved")
    }

    /** The order orderNo looked up (PlanFindCallback): found, the cloud code adds it to userId's purchases (ParseUtils.syncUserPurchases). */
    @JvmStatic
    fun checkOrderNumberResult(orderNo: String, callback: (Int, String?) -> Unit, userId: String, addOrder: Boolean,
                               orders: List<ParseObject>?, e: ParseException?) {
        if (e != null || orders.isNullOrEmpty()) callback(StringResourceIds.message_order_not_found, e?.message)
        else ParseUtils.syncUserPurchases(orderNo, userId, addOrder, callback)
    }

    /** callback gets 0, or a message id with the server's message (PlanSaveCallback, ParseUtils.syncUserPurchases). */
    @JvmStatic
    fun invokeWithErrorCode(callback: (Int, String?) -> Unit, e: ParseException?) =
        if (e == null) callback(0, null) else callback(StringResourceIds.message_order_not_found, e.message)

    /** A save's error, or null (SettingSaveCallback), to callback where one is set. */
    @JvmStatic
    fun invokeIfSetResult(callback: ((ParseException?) -> Unit)?, e: ParseException?) {
        callback?.invoke(e)
    }
}
