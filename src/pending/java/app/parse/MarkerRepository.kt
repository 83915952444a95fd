package app.parse

import android.app.Activity
import android.app.AlertDialog
import android.content.Context
import android.content.Intent
import app.billing.EphemerisPurchase
import app.billing.OrderStore
import app.billing.PurchaseState
import app.billing.SkuInfo
import app.common.DateTimeFormats
import app.common.Logger
import app.locale.LanguageDetector
import app.velnotra.data.MarkerSyncTask
import app.velnotra.data.PlanRepository
import app.velnotra.data.PlanSyncTask
import app.velnotra.data.PreferenceSyncTask
import app.velnotra.data.UserDataType
import com.dorvodor.photographertools.common.ConfigJson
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

    // UserData (cloud sync), Purchase/order (billing) and eclipse table classes
    const val CLASS_USER_DATA = "UserData"
    const val CLASS_ORDER = "order"
    const val CLASS_ECLIPSE = "Eclipse"
    private const val KEY_LOCATION = "location"
    private const val KEY_DATA = "data"
    private const val KEY_RANK = "rank"

    /** A user may stay logged in on this many devices; an older session is logged out. */
    private const val MAX_SESSIONS = 3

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
    // Session / user. The rank (UserRole level) is a field of the user that only the server's
    // master key can write.
    // -------------------------------------------------------------------------

    @get:JvmName("currentUser")
    val currentUser: ParseUser?
        get() = getCurrentUser()

    @JvmStatic
    fun getCurrentUser(): ParseUser? = ParseUser.getCurrentUser()

    /** Forgets the signed-in user; null also ends the local session. */
    @JvmStatic
    fun setCurrentUser(user: ParseUser?) {
        if (user == null && ParseUser.getCurrentUser() != null) ParseUser.logOut()
    }

    /**
     * True when a user with a session is signed in; withName also wants a user name, as the
     * drawer's "logged in" label does.
     */
    @JvmStatic
    fun ensureLoggedIn(withName: Boolean): Boolean {
        val user = getCurrentUser() ?: return false
        return user.sessionToken != null && (!withName || !user.username.isNullOrEmpty())
    }

    /** The user's UserRole level, or -1 without a signed-in user. */
    @JvmStatic
    fun getUserRank(): Int {
        val user = getCurrentUser() ?: return -1
        return user.getInt(KEY_RANK)
    }

    /** Reads the rank again from the server (blocking); force also when it is already known. */
    @JvmStatic
    fun loadUserRank(force: Boolean) {
        val user = getCurrentUser() ?: return
        try {
            if (force || !user.has(KEY_RANK)) user.fetch<ParseUser>()
        } catch (e: ParseException) {
            Logger.e(TAG, "rank: " + e.message)
        }
    }

    @get:JvmName("isAdminValue")
    val isAdmin: Boolean
        get() = isAdmin()

    @JvmStatic
    fun isAdmin(): Boolean = getUserRank() >= UserRole.ADMIN.level

    val isSubmitter: Boolean
        get() = getUserRank() >= UserRole.SUBMITTER.level

    /** Runs onLoggedIn when a user is signed in, else offers the login screen. */
    @JvmStatic
    fun requireLogin(activity: Activity, titleRes: Int, messageRes: Int, onLoggedIn: () -> Unit) {
        if (ensureLoggedIn(false)) {
            onLoggedIn()
            return
        }
        AlertDialog.Builder(activity)
            .setTitle(if (titleRes != -1) titleRes else StringResourceIds.title_register_required)
            .setMessage(if (messageRes != -1) messageRes else StringResourceIds.message_register_required)
            .setPositiveButton(StringResourceIds.action_login) { _, _ ->
                // the account screen (ParseRegisterActivity), named so that this layer needs no screen
                activity.startActivity(Intent().setClassName(activity, "com.dorvodor.photographertools.common.ParseRegisterActivity"))
            }
            .setNegativeButton(StringResourceIds.action_cancel, null)
            .show()
    }

    /** Runs callback at once for a signed-in user (the profile screen has one). */
    @JvmStatic
    fun invokeCallbackNow(activity: Activity, titleRes: Int, callback: () -> Unit) =
        requireLogin(activity, titleRes, -1, callback)

    /**
     * Tells callback (on the main thread) whether this user's sessions are within the limit;
     * counting fails open, so a network error keeps the session.
     */
    @JvmStatic
    fun countUserSessions(callback: (Boolean?) -> Unit) {
        ParseSession.getQuery().countInBackground { count, e ->
            callback(e != null || count <= MAX_SESSIONS)
        }
    }

    // -------------------------------------------------------------------------
    // Account. E-mail checks run in the cloud code: a client may not read other users' e-mails.
    // -------------------------------------------------------------------------

    /** -1 when no account has this e-mail, 0 when it is not verified yet, 1 when verified. */
    @JvmStatic
    fun isEmailVerified(email: String): Int = try {
        ParseCloud.callFunction<Number>("emailStatus", mapOf("email" to email)).toInt()
    } catch (e: ParseException) {
        Logger.e(TAG, "emailStatus: " + e.message)
        1
    }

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
        query.findInBackground { objects, e ->
            callback(if (e == null) objects.map { parseMarker(it) } else null)
        }
    }

    /** Deletes the user's synced data, then the account; callback gets the error or null. */
    @JvmStatic
    fun deleteAllUserData(callback: (Exception?) -> Unit) {
        val user = getCurrentUser()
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
                        if (e2 != null) callback(e2) else user.deleteInBackground { e3 -> callback(e3) }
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
        requireLogin(activity, titleRes, -1, callback)

    @JvmStatic
    fun syncUserMarkers(activity: Activity, callback: () -> Unit) = showMarkerSyncDialog(activity, callback)

    // -------------------------------------------------------------------------
    // Licence: the server's clock and the orders (class order, written by the shop only)
    // -------------------------------------------------------------------------

    /** The server's time in ms (the licence clock); the device's when the server can't be asked. */
    @JvmStatic
    fun getServerTime(context: Context): Long {
        val now = try {
            ParseCloud.callFunction<Number>("serverTime", HashMap<String, Any>()).toLong()
        } catch (e: ParseException) {
            return OrderStore.checkTimestamp(context, System.currentTimeMillis(), true)
        }
        return OrderStore.checkTimestamp(context, now, false)
    }

    private fun findOrder(orderNo: String): ParseObject? =
        ParseQuery.getQuery<ParseObject>(CLASS_ORDER).whereEqualTo("order_no", orderNo).find().firstOrNull()

    @JvmStatic
    fun getOrderDate(orderNo: String, sku: String): Date? = try {
        val order = findOrder(orderNo)
        val date = order?.getString("order_date")
        if (date == null || !sku.startsWith(baseSku(order.getString("sku")))) null
        else DateTimeFormats.parseUtcDateTime(date)
    } catch (e: ParseException) {
        null
    }

    /** A refund is an order row of type "refund" that names the refunded order. */
    @JvmStatic
    @Throws(ParseException::class)
    fun hasRefundForOrder(orderNo: String?): Boolean =
        orderNo != null && ParseQuery.getQuery<ParseObject>(CLASS_ORDER)
            .whereEqualTo("original_order_no", orderNo).whereEqualTo("type", "refund").count() > 0

    /**
     * What the shop's records say of orderNo: not found, refunded, for another product, paid
     * ("P") or not paid yet (pending). sku null accepts any product.
     */
    @JvmStatic
    fun resolvePurchaseState(sku: String?, orderNo: String, email: String?, model: String): PurchaseState = try {
        val order = findOrder(orderNo)
        when {
            order == null -> PurchaseState.ORDER_NOT_FOUND
            hasRefundForOrder(orderNo) -> PurchaseState.REFUNDED
            sku != null && baseSku(sku) != baseSku(order.getString("sku")) -> PurchaseState.WRONG_SKU
            order.getString("status") == "P" -> PurchaseState.PURCHASED
            else -> PurchaseState.PURCHASED_PENDING_APPROVAL
        }
    } catch (e: ParseException) {
        Logger.e(TAG, "order $orderNo ($email, $model): " + e.message)
        PurchaseState.COULD_NOT_VERIFY
    }

    private fun baseSku(sku: String?): String = when {
        sku == null -> ""
        sku.contains("model") -> "model"
        sku.contains("explorer") -> "explorer"
        else -> sku
    }

    /** Keeps the newest paid ephemeris order as this install's verified order. */
    @JvmStatic
    fun processEphemerisPurchase(context: Context, purchases: List<EphemerisPurchase>) {
        val latest = purchases.lastOrNull() ?: return
        SkuInfo.findSku(context, "ephemeris")?.let { OrderStore.saveVerified(context, it, latest.orderNo) }
        OrderStore.markEphemerisPurchased("ephemeris")
    }

    @JvmStatic
    fun processModelPurchases(context: Context, userId: String, purchases: List<EphemerisPurchase>) =
        saveSubscription(context, "model", purchases)

    @JvmStatic
    fun processExplorerPurchases(context: Context, userId: String, purchases: List<EphemerisPurchase>) =
        saveSubscription(context, "explorer", purchases)

    /** The newest order of a subscription (the lists come oldest first) with its expiry. */
    private fun saveSubscription(context: Context, sku: String, purchases: List<EphemerisPurchase>) {
        val latest = purchases.lastOrNull() ?: return
        val info = SkuInfo.findSku(context, latest.sku ?: sku) ?: return
        OrderStore.saveOrder(context, info, latest.orderNo, latest.expiryDate?.time ?: -1)
    }

    // -------------------------------------------------------------------------
    // Markers on the server (class Marker: location, author, delete, data = the marker's JSON)
    // -------------------------------------------------------------------------

    @JvmStatic
    fun parseMarker(obj: ParseObject): Marker {
        val marker = ConfigJson.parseMarker(JSONObject(obj.getString(KEY_DATA) ?: "{}"), false)
        marker.sid = obj.objectId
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
        getCurrentUser()?.let { obj.put(KEY_AUTHOR, it) }
        obj.put(KEY_DATA, ConfigJson.markerToJson(marker, true, false).toString())
        obj.save()
        marker.sid = obj.objectId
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
        if (!isAdmin()) query.whereNotEqualTo("pending", true)
    }

    /** The eclipse table file name from the server, kept in the local store once fetched. */
    @JvmStatic
    fun fetchEclipse(name: String, callback: (InputStream?) -> Unit) {
        ParseQuery.getQuery<ParseObject>(CLASS_ECLIPSE).whereEqualTo("name", name)
            .getFirstInBackground { obj, e ->
                val file: ParseFile? = if (e == null) obj.getParseFile("file") else null
                if (file == null) {
                    callback(null)
                } else {
                    file.getDataInBackground { data, e2 ->
                        if (e2 == null) PlanRepository.saveEclipseFile(name, data)
                        callback(if (e2 == null) ByteArrayInputStream(data) else null)
                    }
                }
            }
    }
}
