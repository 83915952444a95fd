package app.parse

import android.content.Context
import app.billing.EphemerisPurchase
import app.billing.OrderStore
import app.billing.PurchaseState
import app.billing.SkuInfo
import com.dorvodor.photographertools.common.StringResourceIds
import com.parse.ParseCloud
import com.parse.ParseException
import com.parse.ParseUser
import com.solriza.photo.entity.Marker

/**
 * The signed-in Parse user and the purchase checks the screens call. The session and licence
 * members are MarkerRepository's, under the names these callers use.
 */
object ParseUtils {
    @get:JvmName("currentUser")
    val currentUser: ParseUser?
        get() = MarkerRepository.getCurrentUser()

    @JvmStatic
    fun getCurrentUser(): ParseUser? = MarkerRepository.getCurrentUser()

    @JvmStatic
    fun ensureLoggedIn(withName: Boolean): Boolean = MarkerRepository.ensureLoggedIn(withName)

    @JvmStatic
    fun isAdmin(): Boolean = MarkerRepository.isAdmin()

    @JvmStatic
    fun getUserRank(): Int = MarkerRepository.getUserRank()

    @JvmStatic
    fun loadUserRank(force: Boolean) = MarkerRepository.loadUserRank(force)

    @JvmStatic
    fun getServerTime(context: Context): Long = MarkerRepository.getServerTime(context)

    /** The marker was published by the signed-in user. */
    @JvmStatic
    fun isOwnMarker(marker: Marker): Boolean {
        val user = getCurrentUser() ?: return false
        return marker.authorID != null && marker.authorID == user.objectId
    }

    @JvmStatic
    fun getProductName(context: Context, sku: String): String {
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
        PurchaseQueryTask(context, userId) { purchases -> callback(purchases?.let { ArrayList(it) }) }.execute()
    }

    /** What the shop's records say of orderNo (blocking); product null accepts any product. */
    @JvmStatic
    fun getPurchaseState(orderNo: String, product: String?): PurchaseState =
        MarkerRepository.resolvePurchaseState(product, orderNo, null, OrderStore.getDeviceModel())

    /**
     * Adds the paid order orderNo to the purchases of userId (the cloud code checks and writes
     * it). callback gets 0, or a message id with the server's message.
     */
    @JvmStatic
    fun syncUserPurchases(orderNo: String, userId: String, addOrder: Boolean, callback: (Int, String?) -> Unit) {
        val params = mapOf("orderNo" to orderNo, "userId" to userId, "add" to addOrder)
        ParseCloud.callFunctionInBackground<Any>("addOrder", params) { _, e: ParseException? ->
            if (e == null) callback(0, null) else callback(StringResourceIds.message_order_not_found, e.message)
        }
    }
}
