/*
 * Loads a user's purchases from Parse, drops refunded orders and hands the rest, grouped by
 * product kind, to ParseUtils. queryPurchases runs in the background and builds an
 * EphemerisPurchase record from each purchase's included order. deliverPurchases then runs on the
 * main thread: it splits the records by sku, sorts each group by purchase date and calls the
 * processing functions, then passes the full list to the callback. A failed query yields null, and
 * the callback still runs with null.
 */
package app.parse

import android.content.Context
import android.os.AsyncTask
import app.billing.EphemerisPurchase
import app.common.DateTimeFormats
import com.parse.ParseException
import com.parse.ParseObject
import com.parse.ParseQuery
import java.util.Date

class PurchaseQueryTask(private val context: Context, private val objectId: String, private val callback: (List<EphemerisPurchase>?) -> Unit) : AsyncTask<Void, Void, ArrayList<EphemerisPurchase>?>() {
    protected fun queryPurchases(vararg voids: Void): ArrayList<EphemerisPurchase>? {
        var result: ArrayList<EphemerisPurchase>? = null

        val query = ParseQuery.getQuery<ParseObject>("Purchase")
        // include makes the related order object come back with each row, so getParseObject
        // returns it without another fetch.
        query.whereEqualTo("userID", objectId)
        query.include("order")
        try {
            val purchaseList = query.find()
            if (purchaseList != null) {
                val purchases = ArrayList<EphemerisPurchase>()
                for (i in 0 until purchaseList.size) {
                    val purchase = purchaseList[i]
                    val ephemeris = EphemerisPurchase()
                    val order = purchase.getParseObject("order")
                    // Purchases without an order are dropped.
                    if (order != null) {
                        ephemeris.sku = order.getString("sku")
                        ephemeris.product = ParseUtils.baseSku(ephemeris.sku)
                        ephemeris.orderNo = order.getString("order_no")
                        ephemeris.extra = order.getInt("extra")
                        try {
                            // Refunded orders are skipped. If the refund check throws, the
                            // purchase is kept.
                            if (ParseUtils.hasRefundForOrder(ephemeris.orderNo)) continue
                        } catch (e: ParseException) {
                        }

                        val orderDate = order.getString("order_date")
                        // order_date is required. expire_date is optional, and an empty string is
                        // treated as absent.
                        ephemeris.purchaseDate = DateTimeFormats.parseUtcDateTime(orderDate!!)
                        val expireDate = order.getString("expire_date")
                        if (expireDate != null && expireDate.length != 0) {
                            ephemeris.expiryDate = DateTimeFormats.parseUtcDateTime(expireDate)
                        }
                        purchases.add(ephemeris)
                    }
                }
                result = purchases
            }
        } catch (e: ParseException) {
        }

        // Null means the query failed; an empty list means it succeeded but found no usable
        // purchases.
        return result
    }

    protected fun deliverPurchases(purchases: ArrayList<EphemerisPurchase>?) {
        val modelPurchases = ArrayList<EphemerisPurchase>()
        val explorerPurchases = ArrayList<EphemerisPurchase>()
        val ephemerisPurchases = ArrayList<EphemerisPurchase>()
        if (purchases != null && !purchases.isEmpty()) {
            for (i in purchases.indices) {
                val ephemeris = purchases[i]
                // The checks run in order, so a sku containing both model and explorer counts as a
                // model purchase. Only the exact sku ephemeris, in any case, counts as an
                // ephemeris purchase, and any other sku joins no group. For example, model_pack,
                // explorer_x, EPHEMERIS and ephemeris_ios go to the model, explorer and ephemeris
                // groups and to no group.
                if (ephemeris.sku != null && ephemeris.sku!!.contains("model")) {
                    modelPurchases.add(ephemeris)
                } else if (ephemeris.sku != null && ephemeris.sku!!.contains("explorer")) {
                    explorerPurchases.add(ephemeris)
                } else if ("ephemeris".equals(ephemeris.sku, ignoreCase = true)) {
                    ephemerisPurchases.add(ephemeris)
                } else if ("ephemeris_ios".equals(ephemeris.sku, ignoreCase = true)) {
                }
            }

            if (purchases.size > 1) {
                // The full list is sorted too, so the callback receives it in date order.
                purchases.sortWith(PurchaseDateComparatorA())
            }
            if (ephemerisPurchases.size > 1) {
                ephemerisPurchases.sortWith(PurchaseDateComparatorB())
            }
            if (modelPurchases.size > 1) {
                modelPurchases.sortWith(PurchaseDateComparatorC())
            }
            if (explorerPurchases.size > 1) {
                explorerPurchases.sortWith(PurchaseDateComparatorD())
            }
            // Each process call runs whenever at least one purchase exists, even if its own group
            // is empty.
            ParseUtils.processEphemerisPurchase(context, ephemerisPurchases)
            ParseUtils.processModelPurchases(context, objectId, modelPurchases)
            ParseUtils.processExplorerPurchases(context, objectId, explorerPurchases)

        }
        // Runs for null and empty input as well, and receives the same list that was sorted.
        callback(purchases)
    }

    protected override fun doInBackground(vararg params: Void): ArrayList<EphemerisPurchase>? {
        return queryPurchases(*params as Array<out Void>)
    }

    override fun onPostExecute(result: ArrayList<EphemerisPurchase>?) {
        deliverPurchases(result)
    }

    /**
     * Orders by purchase date, oldest first. A missing date is replaced by the current time, so
     * undated purchases sort after all past dates.
     */
    class PurchaseDateComparatorA : Comparator<EphemerisPurchase> {
        override fun compare(left: EphemerisPurchase, right: EphemerisPurchase): Int {
            val leftDate = left.purchaseDate ?: Date()
            val rightDate = right.purchaseDate ?: Date()
            return compareValues(leftDate, rightDate)
        }

    }

    /**
     * Same ordering as PurchaseDateComparatorA, used for the ephemeris group.
     */
    class PurchaseDateComparatorB : Comparator<EphemerisPurchase> {
        override fun compare(left: EphemerisPurchase, right: EphemerisPurchase): Int {
            val leftDate = left.purchaseDate ?: Date()
            val rightDate = right.purchaseDate ?: Date()
            return compareValues(leftDate, rightDate)
        }
    }

    /**
     * Same ordering as PurchaseDateComparatorA, used for the model group.
     */
    class PurchaseDateComparatorC : Comparator<EphemerisPurchase> {
        override fun compare(left: EphemerisPurchase, right: EphemerisPurchase): Int {
            val leftDate = left.purchaseDate ?: Date()
            val rightDate = right.purchaseDate ?: Date()
            return compareValues(leftDate, rightDate)
        }

    }

    /**
     * Same ordering as PurchaseDateComparatorA, used for the explorer group.
     */
    class PurchaseDateComparatorD : Comparator<EphemerisPurchase> {
        override fun compare(left: EphemerisPurchase, right: EphemerisPurchase): Int {
            val leftDate = left.purchaseDate ?: Date()
            val rightDate = right.purchaseDate ?: Date()
            return compareValues(leftDate, rightDate)
        }

    }
}
