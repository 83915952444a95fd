/*
 * Answers PurchaseProvider queries from the records OrderStore keeps. getSubscriptionStatus looks
 * up the SKU, its order number and its stored expiration, then compares the expiration with the
 * server time from ParseUtils. Subclasses can override overrideOrder to supply an order in place
 * of the stored one, and getExpiration to supply expirations. The companion's three random keys
 * are what OrderStore passes to MainActivity.
 */
package app.billing

import android.content.Context
import app.parse.ParseUtils
import com.dorvodor.photographertools.common.MarkerRegistry
import kotlin.math.abs

open class SubscriptionManager(protected val context: Context) : PurchaseProvider {

    /**
     * A non-null value replaces the stored order for every SKU.
     */
    open val overrideOrder: String? get() = null

    override fun getOrderNumber(model: String?): String? {
        val order = overrideOrder
        if (order != null) return order
        return OrderStore.getVerifiedOrder(context, model)
    }

    override fun getSubscriptionStatus(model: String?): SubscriptionStatus {
        // Throws when model is null or SkuInfo does not know it.
        val info = SkuInfo.findSku(context, model!!)!!
        if (!info.subscribed) return SubscriptionStatus.NOT_SUBSCRIPTION_SKU

        val order = getOrderNumber(model)
        // An empty order gives WRONG_SKU and a missing one ORDER_NOT_FOUND.
        if (order == null || order.length == 0) {
            return if (order != null) SubscriptionStatus.WRONG_SKU
            else SubscriptionStatus.ORDER_NOT_FOUND
        }

        // The MarkerRegistry calls named "getOrderExpiration" surround the expiration lookup.
        MarkerRegistry.finishTask("getOrderExpiration")
        val expiration = getExpiration(model, order)
        MarkerRegistry.startTask("getOrderExpiration")

        if (expiration <= 0) return SubscriptionStatus.NO_EXPIRATION_INFO

        MarkerRegistry.finishTask("getNow")
        val now = ParseUtils.getServerTime(context)
        MarkerRegistry.startTask("getNow")

        // active until one week before expiration, then pending expiration
        return when {
            // 604800000 ms is seven days: with expiration E, now = E - 10 days gives ACTIVE, E - 3
            // days gives ACTIVE_PENDING_EXPIRATION and E + 1 day gives EXPIRED.
            abs(now) <= expiration - 604800000L -> SubscriptionStatus.ACTIVE
            abs(now) <= expiration -> SubscriptionStatus.ACTIVE_PENDING_EXPIRATION
            else -> SubscriptionStatus.EXPIRED
        }
    }

    /**
     * Any non-null order, even an empty one, counts as PURCHASED; expiration is not checked.
     */
    override fun getPurchaseState(model: String?): PurchaseState {
        val order = getOrderNumber(model)
        return if (order != null) PurchaseState.PURCHASED else PurchaseState.ORDER_NOT_FOUND
    }

    /**
     * The order number is ignored; the record is read by SKU alone.
     */
    override fun getExpiration(model: String?, orderNumber: String?): Long
        = OrderStore.getStoredExpiration(context, model)

    companion object {
        // Each key is an int from 0 to 99998, drawn once per process.
        val tertiaryKey = (Math.random() * 99999).toInt()
        val secondaryKey = (Math.random() * 99999).toInt()
        val primaryKey = (Math.random() * 99999).toInt()
    }
}
