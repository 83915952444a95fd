package ui

import android.app.Activity
import android.app.AlertDialog
import android.content.Intent
import android.view.View
import app.billing.SkuInfo
import com.dorvodor.photographertools.common.R
import com.dorvodor.photographertools.common.list.PurchasedItemListActivity

/**
 * The China edition's upgrade offer: what the feature gives and its price. The payment is made
 * outside the app; "purchase now" opens the user's purchases, where its order number is added.
 */
class AngleMath(private val activity: Activity) {

    /** anchor is the view the offer opens over (the main screen's overlay). */
    fun show(anchor: View?, upgrade: SkuInfo) {
        val price = SkuInfo.getPriceText(activity, upgrade.sku ?: "", "")
        AlertDialog.Builder(activity)
            .setTitle(upgrade.titleRes)
            .setMessage(listOfNotNull(upgrade.description?.trim(), price.ifEmpty { null }).joinToString("\n\n"))
            .setNegativeButton(R.string.cancel, null)
            .setPositiveButton(R.string.purchase_now) { _, _ ->
                activity.startActivity(Intent(activity, PurchasedItemListActivity::class.java))
            }
            .show()
    }
}
