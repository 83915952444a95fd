/*
 * Builds and shows a new dialog on each call. Its title comes from the upgrade, and its message
 * from the upgrade's trimmed description and price. The cancel button only closes it; the purchase
 * button goes through a login before opening the user's purchases screen.
 */
package ui

import android.app.Activity
import android.app.AlertDialog
import android.view.View
import app.billing.SkuInfo
import app.parse.ParseUtils
import com.dorvodor.photographertools.common.MainActivity
import com.dorvodor.photographertools.common.R

/**
 * The China edition's upgrade offer: what the feature gives and its price. The payment is made
 * outside the app; "purchase now" opens the user's purchases (after a login), where its order number is added.
 */
class AngleMath(private val activity: Activity) {

    /** anchor is the view the offer opens over (the main screen's overlay). */
    fun show(anchor: View?, upgrade: SkuInfo) {
        // A missing sku is passed as an empty string. An empty price text is then left out of the
        // message instead of leaving a blank paragraph.
        val price = SkuInfo.getPriceText(activity, upgrade.sku ?: "", "")
        AlertDialog.Builder(activity)
            .setTitle(upgrade.titleRes)
            .setMessage(listOfNotNull(upgrade.description?.trim(), price.ifEmpty { null }).joinToString("\n\n"))
            .setNegativeButton(R.string.cancel, null)
            .setPositiveButton(R.string.purchase_now) { _, _ ->
                // the purchases are the account's: without one, the login comes first
                ParseUtils.requireLogin(activity, -1, -1) { MainActivity.instance.showMyPurchases() }
            }
            .show()
    }
}
