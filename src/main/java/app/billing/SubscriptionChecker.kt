/*
 * Decides whether a subscription product is active by chaining catalog, order, purchase-state and
 * expiration checks, reaching each later step only when the earlier ones pass.
 * getSubscriptionStatus calls getOrderNumber, getPurchaseState and getExpiration through
 * overriding. Subclasses such as ParseSubscriptionChecker can therefore change where orders and
 * expirations come from without changing the decision order. When the inherited expiration lookup
 * yields a negative value, an order date found for a non-email order number is pushed one year
 * forward.
 */
package app.billing

import android.content.Context
import app.common.UpdateChecker
import app.parse.ParseUtils
import com.solriza.photo.StringUtils
import java.util.Calendar
import java.util.Date
import kotlin.math.abs

open class SubscriptionChecker(context: Context) : SubscriptionManager(context) {
    /**
     * Throws if sku is null or unknown to findSku. For an expiration E, a server time of E minus
     * 10 days gives ACTIVE, and E minus 3 days falls within the last 604,800,000 ms and gives
     * ACTIVE_PENDING_EXPIRATION. E plus 1 ms gives EXPIRED.
     */
    public override fun getSubscriptionStatus(sku: String?): SubscriptionStatus {
        val skuInfo = SkuInfo.findSku(context, sku!!)!!
        if (!skuInfo.subscribed) {
            return SubscriptionStatus.NOT_SUBSCRIPTION_SKU
        }

        val orderNo = getOrderNumber(sku)

        if (orderNo == null || orderNo.isEmpty()) {
            return SubscriptionStatus.ORDER_NOT_FOUND
        }

        when (getPurchaseState(sku)) {
            PurchaseState.WRONG_SKU -> return SubscriptionStatus.WRONG_SKU
            PurchaseState.REFUNDED -> return SubscriptionStatus.REFUNDED
            PurchaseState.PURCHASED_PENDING_APPROVAL, PurchaseState.COULD_NOT_VERIFY -> return SubscriptionStatus.COULD_NOT_VERIFY
            else -> {}
        }

        val expiration = getExpiration(sku, orderNo)
        // Zero also counts as missing, and the getExpiration fallback hands back negative values
        // unchanged.
        if (expiration <= 0) {
            return SubscriptionStatus.NO_EXPIRATION_INFO
        }

        val now = ParseUtils.getServerTime(context)
        // the last week before expiration counts as pending expiration
        if (abs(now) <= expiration - 7 * 24 * 60 * 60 * 1000L) {
            return SubscriptionStatus.ACTIVE
        }
        if (abs(now) <= expiration) {
            return SubscriptionStatus.ACTIVE_PENDING_EXPIRATION
        }
        return SubscriptionStatus.EXPIRED
    }

    public override fun getPurchaseState(sku: String?): PurchaseState {
        val orderNo = getOrderNumber(sku)
        // A missing or empty order number returns before the email, device model or backend
        // lookups run.
        if (orderNo == null || orderNo.isEmpty()) {
            return PurchaseState.COULD_NOT_VERIFY
        }
        val purchaserEmail = UpdateChecker.getSecondaryKey(context)
        val deviceModel = OrderStore.getDeviceModel()
        return ParseUtils.resolvePurchaseState(sku, orderNo, purchaserEmail, deviceModel!!)
    }

    public override fun getExpiration(subject: String?, order: String?): Long {
        val expiration = super.getExpiration(subject, order)
        // A value of zero or more from the superclass is returned as is; only a negative one
        // triggers the date fallback.
        if (expiration >= 0) {
            return expiration
        }

        // Order values that look like email addresses are not parsed as order numbers. A found
        // date yields the same calendar day one year later, in the device's default time zone.
        if (order != null && !StringUtils.isValidEmail(order)) {
            val date = parseDate(order, subject)
            if (date != null) {
                val calendar = Calendar.getInstance()
                calendar.time = date
                calendar.add(Calendar.YEAR, 1)
                return calendar.timeInMillis
            }
        }

        return expiration
    }

    /**
     * Both arguments must be non-null, and the order number comes first, unlike getExpiration,
     * which takes subject before order.
     */
    fun parseDate(orderNo: String?, sku: String?): Date? {
        return ParseUtils.getOrderDate(orderNo!!, sku!!)
    }
}
