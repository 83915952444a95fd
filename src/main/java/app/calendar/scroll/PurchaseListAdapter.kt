/*
 * Binds rows of a purchase list: product name, order number, purchase date, an expiry line and an
 * optional points line, filled only for items with a sku. The expiry line's text and color depend
 * on whether an expiry date exists and whether it has passed; for items without an expiry date,
 * they depend on the sku. Selection comes from ItemAdapter, and the action mode handles only a
 * done item that clears the selection.
 */
package app.calendar.scroll

import android.content.Context
import android.os.Bundle
import android.view.ActionMode
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import app.billing.EphemerisPurchase
import app.common.AppHelper
import app.common.DateTimeFormats
import app.parse.ParseUtils
import app.util.StringFormatter
import com.solriza.photo.StringUtils
import com.dorvodor.photographertools.common.R
import com.dorvodor.photographertools.common.StringResourceIds
import com.dorvodor.photographertools.common.ViewIdConstants
import java.util.Calendar

class PurchaseListAdapter(
    savedInstanceState: Bundle?,
    context: Context,
    data: List<EphemerisPurchase>
) :
    ItemAdapter<EphemerisPurchase>(savedInstanceState, context, R.layout.list_item_purchase, ViewIdConstants.sku, data) {
    /**
     * A count of 1 selects the singular resource; any other count selects the plural one.
     */
    override fun getTitleRes(count: Int): Int {
        return if (count == 1) StringResourceIds.text_item_purchased_item else StringResourceIds.text_item_purchased_items
    }

    override fun getRowView(position: Int, convertView: View?, parent: ViewGroup): View {
        val view = super.getRowView(position, convertView, parent)
        val item = getItem(position) as EphemerisPurchase?

        if (item != null && item.sku != null) {
            val skuView = view!!.findViewById<TextView>(ViewIdConstants.sku)
            val orderNoView = view.findViewById<TextView>(ViewIdConstants.order_no)
            val purchaseDateView = view.findViewById<TextView>(ViewIdConstants.text2)
            val expiryDateView = view.findViewById<TextView>(ViewIdConstants.text3)
            val pointsView = view.findViewById<TextView>(ViewIdConstants.points)

            // One Calendar is reused: it is set first to the purchase date, then overwritten with
            // the expiry date before the expiry check, while a fresh instance supplies the current
            // moment for the comparison.
            val now = Calendar.getInstance()

            skuView.text = ParseUtils.getProductName(context, item.sku!!)
            orderNoView.text = item.orderNo

            // Without a purchase date, none of the date, expiry or points views are changed.
            if (item.purchaseDate != null) {
                now.setTime(item.purchaseDate!!)
                purchaseDateView.text = DateTimeFormats.formatDateOnly(context, now)
                if (item.expiryDate != null) {
                    now.setTime(item.expiryDate!!)
                    // An expiry before the current moment shows the expired template with the date
                    // in the error color; a later expiry shows the bare date in the active color.
                    if (now.before(Calendar.getInstance())) {
                        val fmt = view.resources.getString(StringResourceIds.text_expired)
                        expiryDateView.text =
                            StringFormatter.format(fmt, DateTimeFormats.formatDateOnly(context, now))
                        expiryDateView.setTextColor(
                            expiryDateView.resources.getColor(
                                R.color.error_value
                            )
                        )
                    } else {
                        expiryDateView.text = DateTimeFormats.formatDateOnly(context, now)
                        expiryDateView.setTextColor(
                            expiryDateView.resources.getColor(
                                R.color.active_value
                            )
                        )
                    }
                    // Points show only for items with an expiry date and a nonzero value. Skus
                    // containing "model" convert points to days with scaleDays and others with
                    // identity, and both numbers fill the points_added template.
                    if (item.points != 0) {
                        val days =
                            if (item.sku!!.contains("model")) ParseUtils.scaleDays(item.points) else ParseUtils.identity(
                                item.points
                            )
                        pointsView.text = StringFormatter.format(
                            context.getString(StringResourceIds.text_points_added),
                            StringUtils.formatIntegerValue(item.points.toDouble()),
                            StringUtils.formatIntegerValue(days.toDouble())
                        )
                        pointsView.visibility = View.VISIBLE
                    } else {
                        pointsView.visibility = View.GONE
                    }
                } else if ("ephemeris_ios" == item.sku || item.sku!!.endsWith("_ios")) {
                    // Purchases made on iOS are not valid on this platform
                    expiryDateView.text = StringFormatter.format(
                        context.getString(StringResourceIds.text_invalid_purchase),
                        context.getString(if (AppHelper.isHarmonyOs()) StringResourceIds.os_harmony else StringResourceIds.os_android)
                    )
                    // The message names HarmonyOS or Android according to AppHelper.isHarmonyOs
                    // and is shown in the error color.
                    expiryDateView.setTextColor(expiryDateView.resources.getColor(R.color.error_value))
                    pointsView.visibility = View.GONE
                } else if ("ephemeris" == item.sku) {
                    // The plain "ephemeris" sku without an expiry date reads as never expiring, in
                    // the active color.
                    expiryDateView.text =
                        context.getString(StringResourceIds.text_expiration_never)
                    expiryDateView.setTextColor(expiryDateView.resources.getColor(R.color.active_value))
                    pointsView.visibility = View.GONE
                } else {
                    // Any other sku without an expiry date only hides the points line; the expiry
                    // view is left as it was.
                    pointsView.visibility = View.GONE
                }
            }
        }

        return view
    }

    override fun onActionItemClicked(mode: ActionMode, item: MenuItem): Boolean {
        // Only the done item is handled: it clears the selection and reports the click as
        // consumed, while every other item returns false.
        return if (item.itemId == ViewIdConstants.menu_done) {
            clearSelection()
            true
        } else false
    }

    override fun onCreateActionMode(mode: ActionMode, menu: Menu): Boolean {
        // Returning true lets the action mode start; no menu items are added here.
        return true
    }

    override fun onPrepareActionMode(mode: ActionMode, menu: Menu): Boolean {
        // False tells the framework the menu was not changed during prepare.
        return false
    }
}
