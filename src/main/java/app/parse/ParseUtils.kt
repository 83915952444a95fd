/*
 * Static entry points, callable from Java, around the Parse user and the licence records. The user
 * and rank helpers read the cached ParseUser, and the marker helpers act on a server record by its
 * sid. The order helpers run blocking queries and cloud calls on the calling thread, while the
 * background and task-based ones answer through callbacks. Purchase lists from fetchUserAsync feed
 * the process methods, which store the newest order through OrderStore.
 */
package app.parse

import android.app.Activity
import android.app.AlertDialog
import android.content.Context
import android.content.Intent
import app.billing.EphemerisPurchase
import app.billing.OrderStore
import app.billing.PurchaseState
import app.billing.SkuInfo
import app.billing.SubscriptionChecker
import app.common.DateTimeFormats
import app.common.Logger
import com.dorvodor.photographertools.common.PurchaseVerifyTask
import com.dorvodor.photographertools.common.StringResourceIds
import com.dorvodor.photographertools.common.UserRole
import com.parse.ParseCloud
import com.parse.ParseException
import com.parse.ParseObject
import com.parse.ParseQuery
import com.parse.ParseSession
import com.parse.ParseUser
import com.solriza.photo.entity.Marker
import java.util.Date

/**
 * The signed-in Parse user, the licence clock and the purchase checks against the shop's orders
 * (Parse classes order and Purchase, which only the server writes). MarkerRepository names the
 * session members too.
 */
object ParseUtils {
    private const val TAG = "ParseUtils"
    private const val KEY_RANK = "rank"

    /** A user may stay logged in on this many devices; an older session is logged out. */
    const val MAX_SESSIONS = 3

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
        // Only a null argument does anything, and only when a user is cached: it logs out. Any
        // other argument changes nothing.
        if (user == null && ParseUser.getCurrentUser() != null) ParseUser.logOut()
    }

    /**
     * True when a user with a session is signed in; withName also wants a user name, as the
     * drawer's "logged in" label does.
     */
    @JvmStatic
    fun ensureLoggedIn(withName: Boolean): Boolean {
        val user = getCurrentUser() ?: return false
        // A cached user without a session token counts as logged out.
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
            // Without force, the fetch runs only when the cached user lacks a rank. A failed fetch
            // is logged and the cached value stays.
            if (force || !user.has(KEY_RANK)) user.fetch()
        } catch (e: ParseException) {
            Logger.e(TAG, "rank: " + e.message)
        }
    }

    @JvmStatic
    fun isAdmin(): Boolean = getUserRank() >= UserRole.ADMIN.level

    /** An author's name as the lists and labels show it: the name, or "unknown user" without one. */
    @JvmStatic
    fun getLocalizedName(context: Context, name: String?): String =
        if (name.isNullOrBlank()) context.getString(StringResourceIds.text_user_unknown) else name

    /** The user publishes markers of their own on the server (a submitter or above). */
    @JvmStatic
    fun isOwner(): Boolean = getUserRank() >= UserRole.SUBMITTER.level

    /** The server's marker was published by the signed-in user. */
    @JvmStatic
    fun isOwnMarker(marker: Marker): Boolean {
        val user = getCurrentUser() ?: return false
        // A marker without an authorID is never the user's own.
        return marker.authorID != null && marker.authorID == user.objectId
    }

    /** Deletes the server's marker (its sid is the server's id); callback on the main thread. */
    @JvmStatic
    fun deleteMarker(marker: Marker, callback: (ParseException?) -> Unit) {
        // createWithoutData builds a reference that holds only the id, so the delete needs no
        // fetch first.
        ParseObject.createWithoutData("Marker", marker.sid).deleteInBackground(CallbackDeleteCallback(callback))
    }

    /** Asks for the server's marker to be deleted: an admin then removes it. */
    @JvmStatic
    fun markMarkerForDeletion(marker: Marker, callback: (ParseException?) -> Unit) {
        val obj = ParseObject.createWithoutData("Marker", marker.sid)
        // Only the delete flag is sent with the save; the record itself stays until an admin
        // removes it.
        obj.put("delete", true)
        obj.saveInBackground(CallbackSaveCallback(callback))
    }

    /** Runs onLoggedIn when a user is signed in, else offers the login screen. */
    @JvmStatic
    fun requireLogin(activity: Activity, titleRes: Int, messageRes: Int, onLoggedIn: () -> Unit) {
        if (ensureLoggedIn(false)) {
            onLoggedIn()
            return
        }
        // Passing -1 for either resource picks the default register-required title or message.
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

    /**
     * Tells callback (on the main thread) whether this user's sessions are within the limit;
     * counting fails open, so a network error keeps the session.
     */
    @JvmStatic
    fun countUserSessions(callback: (Boolean?) -> Unit) {
        // The limit is inclusive: with MAX_SESSIONS at 3, a count of 3 passes and 4 fails.
        ParseSession.getQuery().countInBackground { count, e ->
            callback(e != null || count <= MAX_SESSIONS)
        }
    }

    // -------------------------------------------------------------------------
    // Licence: the server's clock and the orders (class order, written by the shop only)
    // -------------------------------------------------------------------------

    /** The server's time in ms (the licence clock); the device's when the server can't be asked. */
    @JvmStatic
    fun getServerTime(context: Context): Long {
        val now = try {
            // The cloud function's Number is widened to a Long of ms. checkTimestamp gets false
            // for a server time and true for the device fallback, and its result is what callers
            // receive.
            ParseCloud.callFunction<Number>("serverTime", HashMap<String, Any>()).toLong()
        } catch (e: ParseException) {
            return OrderStore.checkTimestamp(context, System.currentTimeMillis(), true)
        }
        return OrderStore.checkTimestamp(context, now, false)
    }

    private fun findOrder(orderNo: String): ParseObject? =
        ParseQuery.getQuery<ParseObject>("order").whereEqualTo("order_no", orderNo).find().firstOrNull()

    @JvmStatic
    fun getOrderDate(orderNo: String, sku: String): Date? = try {
        val order = findOrder(orderNo)
        val date = order?.getString("order_date")
        // The requested sku must start with the order's base sku. An order for "explorer_year" has
        // the base "explorer", so it matches a request for "explorer_month". A missing order or
        // date, or a query error, gives null.
        if (date == null || !sku.startsWith(baseSku(order.getString("sku")))) null
        else DateTimeFormats.parseUtcDateTime(date)
    } catch (e: ParseException) {
        null
    }

    /** A refund is an order row of type "refund" that names the refunded order. */
    @JvmStatic
    @Throws(ParseException::class)
    fun hasRefundForOrder(orderNo: String?): Boolean =
        orderNo != null && ParseQuery.getQuery<ParseObject>("order")
            .whereEqualTo("original_order_no", orderNo).whereEqualTo("type", "refund").count() > 0

    /**
     * What the shop's records say of orderNo: not found, refunded, for another product, paid
     * ("P") or not paid yet (pending). sku null accepts any product.
     */
    @JvmStatic
    fun resolvePurchaseState(sku: String?, orderNo: String, email: String?, model: String): PurchaseState = try {
        val order = findOrder(orderNo)
        // The checks run in order, so a refunded order is REFUNDED even when it is paid or for
        // another product.
        when {
            order == null -> PurchaseState.ORDER_NOT_FOUND
            hasRefundForOrder(orderNo) -> PurchaseState.REFUNDED
            sku != null && baseSku(sku) != baseSku(order.getString("sku")) -> PurchaseState.WRONG_SKU
            // Any status other than "P", including none, reads as pending approval.
            order.getString("status") == "P" -> PurchaseState.PURCHASED
            else -> PurchaseState.PURCHASED_PENDING_APPROVAL
        }
    } catch (e: ParseException) {
        // A server error in either query is logged with the email and device model and reported as
        // COULD_NOT_VERIFY.
        Logger.e(TAG, "order $orderNo ($email, $model): " + e.message)
        PurchaseState.COULD_NOT_VERIFY
    }

    fun baseSku(sku: String?): String = when {
        sku == null -> ""
        // model is tested first, so a sku naming both maps to "model". For example, "model_yearly"
        // gives "model", and any sku naming neither is returned as is.
        sku.contains("model") -> "model"
        sku.contains("explorer") -> "explorer"
        else -> sku
    }

    /** Keeps the newest paid ephemeris order as this install's verified order. */
    @JvmStatic
    fun processEphemerisPurchase(context: Context, purchases: List<EphemerisPurchase>) {
        // lastOrNull takes the newest purchase because the lists come oldest first; an empty list
        // stores nothing.
        val latest = purchases.lastOrNull() ?: return
        // When the ephemeris sku is unknown, the verified order is not saved, but the purchase is
        // still marked.
        SkuInfo.findSku(context, "ephemeris")?.let { OrderStore.saveVerified(context, it, latest.orderNo) }
        OrderStore.markEphemerisPurchased("ephemeris")
    }

    @JvmStatic
    fun processModelPurchases(context: Context, userId: String, purchases: List<EphemerisPurchase>) =
        saveSubscription(context, "model", purchases)

    @JvmStatic
    fun processExplorerPurchases(context: Context, userId: String, purchases: List<EphemerisPurchase>) =
        saveSubscription(context, "explorer", purchases)

    /**
     * Keeps the newest order of a subscription (the lists come oldest first) with its expiry; its
     * feature switches on now when the server's check, as at the start, finds it valid.
     */
    private fun saveSubscription(context: Context, sku: String, purchases: List<EphemerisPurchase>) {
        val latest = purchases.lastOrNull() ?: return
        val info = SkuInfo.findSku(context, sku) ?: return
        // A purchase without an expiry date is stored with -1.
        OrderStore.saveOrder(context, info, latest.orderNo, latest.expiryDate?.time ?: -1)
        // The verify task is started with this sku and a check that asks
        // OrderStore.isSubscriptionValid about the same sku.
        PurchaseVerifyTask(SubscriptionChecker(context)) { OrderStore.isSubscriptionValid(it, sku) }.execute(sku)
    }

    @JvmStatic
    fun getProductName(context: Context, sku: String): String {
        // An unknown sku is shown as the raw sku.
        val info = SkuInfo.findSku(context, sku) ?: return sku
        return context.getString(info.titleRes)
    }

    /**
     * Days that points of a 3D-model order add: a model point is worth a fifth of an explorer
     * point, as its price is (5.99 against 29.99 a year).
     */
    @JvmStatic
    fun scaleDays(points: Int): Int = points / 5

    /** Days that points of any other order add: one a point. */
    @JvmStatic
    fun identity(points: Int): Int = points

    /** The purchases of the user userId, oldest first, on the main thread; null on an error. */
    @JvmStatic
    fun fetchUserAsync(context: Context, userId: String, callback: (ArrayList<EphemerisPurchase>?) -> Unit) {
        // The list is copied into a new ArrayList for callback; a null result stays null.
        PurchaseQueryTask(context, userId) { purchases -> callback(purchases?.let { ArrayList(it) }) }.execute()
    }

    /** What the shop's records say of orderNo (blocking); product null accepts any product. */
    @JvmStatic
    fun getPurchaseState(orderNo: String, product: String?): PurchaseState =
        resolvePurchaseState(product, orderNo, null, OrderStore.getDeviceModel())

    /**
     * Adds the paid order orderNo to the purchases of userId (the cloud code checks and writes
     * it). callback gets 0, or a message id with the server's message.
     */
    @JvmStatic
    fun syncUserPurchases(orderNo: String, userId: String, addOrder: Boolean, callback: (Int, String?) -> Unit) {
        // orderNo, userId and add are the cloud function's parameters. Its result is discarded,
        // and only the error reaches invokeWithErrorCode.
        val params = mapOf("orderNo" to orderNo, "userId" to userId, "add" to addOrder)
        ParseCloud.callFunctionInBackground<Any>("addOrder", params) { _, e: ParseException? ->
            MarkerRepository.invokeWithErrorCode(callback, e)
        }
    }
}
