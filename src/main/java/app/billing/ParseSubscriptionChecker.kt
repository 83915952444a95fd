/*
 * Looks up the signed-in user's purchase records on the Parse backend and tries them before the
 * inherited lookups in SubscriptionChecker. loadPurchases queries the Purchase class for the
 * current user and pulls in each row's linked order. It then drops refunded orders and maps every
 * remaining row into an EphemerisPurchase. getOrderNumber and getExpiration reload that list on
 * every call and fall back to the superclass when it gives no answer.
 * SubscriptionChecker.getSubscriptionStatus reaches these methods through overriding, so on an
 * instance of this class status checks consult the backend records first.
 */
package app.billing

import android.content.Context
import app.common.DateFormatter
import app.parse.ParseUtils
import com.parse.ParseException
import com.parse.ParseObject
import com.parse.ParseQuery
import java.util.Date

class ParseSubscriptionChecker(context: Context) : SubscriptionChecker(context) {
    /**
     * Among purchases whose orderNo equals subject and whose status is "P", picks the one with the
     * latest purchaseDate and returns its originalOrderNo; with matches dated in May and June, the
     * June one wins. A null list or no match defers to the superclass.
     */
    public override fun getOrderNumber(subject: String?): String? {
        val purchases = loadPurchases()
        var myPurchase: EphemerisPurchase? = null
        if (purchases != null) {
            var orderDate: Date? = null
            for (purchase in purchases) {
                if (subject == purchase.orderNo && "P" == purchase.status) {
                    // The null check makes the first match the starting candidate, and the strict
                    // after() keeps the earlier-listed purchase when two dates are equal.
                    if (orderDate == null || purchase.purchaseDate!!.after(orderDate)) {
                        orderDate = purchase.purchaseDate
                        myPurchase = purchase
                    }
                }
            }
        }

        if (myPurchase != null) {
            return myPurchase.originalOrderNo
        }
        return super.getOrderNumber(subject)
    }

    /**
     * Returns the expiry of the first purchase, in list order, that has an expiry and whose
     * orderNo contains subject as a substring; order is only passed on to the superclass.
     */
    override fun getExpiration(subject: String?, order: String?): Long {
        val purchases = loadPurchases()
        if (purchases != null) {
            for (purchase in purchases) {
                if (purchase.expiryDate != null && purchase.orderNo!!.contains(subject!!)) {
                    return purchase.expiryDate!!.time
                }
            }
        }

        return super.getExpiration(subject, order)
    }

    /**
     * Returns null when no user is signed in or the query throws ParseException, and an empty list
     * when the user has no usable rows; find() runs synchronously, so the call blocks until the
     * backend answers.
     */
    fun loadPurchases(): MutableList<EphemerisPurchase>? {
        val user = ParseUtils.getCurrentUser()
        if (user != null) {
            val query = ParseQuery<ParseObject>("Purchase")
            query.whereEqualTo("userID", user.objectId)
            query.include("order")

            try {
                val purchases = ArrayList<EphemerisPurchase>()
                val parsePurchases = query.find()
                for (parsePurchase in parsePurchases) {
                    val order = parsePurchase.getParseObject("order")
                    // Rows whose order pointer is missing or whose order data was not fetched are
                    // skipped; include("order") above is what makes the order data available here.
                    if (order != null && order.isDataAvailable) {
                        val orderNo = order.getString("order_no")
                        // Orders with a refund are left out entirely, so they never reach
                        // getOrderNumber or getExpiration.
                        if (ParseUtils.hasRefundForOrder(orderNo)) {
                            continue
                        }

                        val purchase = EphemerisPurchase()
                        purchase.orderNo = orderNo
                        purchase.extra = order.getInt("extra")
                        purchase.originalOrderNo = order.getString("original_order_no")
                        val orderDateUtc = order.getString("order_date")
                        purchase.purchaseDate = DateFormatter.parseUtcDateTime(orderDateUtc!!)
                        purchase.sku = order.getString("sku")
                        purchase.type = order.getString("type")
                        purchase.paymentMethod = order.getString("payment_method")
                        // The expiry is read from the Purchase row itself, not from the order, and
                        // stays null when absent.
                        val expireUtc = parsePurchase.getString("expire")
                        purchase.expiryDate = if (expireUtc == null) null else DateFormatter.parseUtcDateTime(
                            expireUtc
                        )

                        purchases.add(purchase)
                    }
                }
                return purchases
            } catch (_: ParseException) {
            }
        }
        return null
    }
}
