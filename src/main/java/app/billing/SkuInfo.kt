/*
 * Holds the catalog of purchasable features, with helpers that turn a product id into display text
 * or feature state. findSku builds a fresh SkuInfo for each known id from a fixed table of title,
 * description, price, code, key and term in months, and returns null for anything else.
 * getSubscriptionMessage and getPriceText first fold any id containing "model" or "explorer" down
 * to that base name and then look it up. onSkuPurchased reads what OrderStore holds for an id and
 * either applies the feature or resets the matching MainActivity mode to -1.
 */
package app.billing

import android.content.Context
import app.util.StringFormatter
import com.solriza.photo.StringUtils
import com.dorvodor.photographertools.common.MainActivity
import com.dorvodor.photographertools.common.StringResourceIds

class SkuInfo {
    @JvmField var sku : String? = null
    @JvmField var titleRes : Int = 0
    @JvmField var description : String? = null
    @JvmField var price : Double = 0.0
    /**
     * Multiplier applied to price for the second amount shown in multi-currency mode; for
     * explorer_month, 4.99 × 7.0 = 34.93.
     */
    @JvmField var priceFactor: Double = 0.0
    @JvmField var code : String? = null
    /**
     * All explorer ids share explorerOrderNo and all model ids share modelOrderNo, so the variants
     * of one feature map to one key.
     */
    @JvmField var orderNoKey : String? = null
    @JvmField var extra : String? = null
    /**
     * Term in months; -1 (ephemeris) makes subscribed false, while 0 (explorer_free) still counts
     * as a subscription.
     */
    @JvmField var months : Int = 0
    @JvmField var toastRes : Int = 0

    constructor()

    /**
     * SubscriptionChecker.getSubscriptionStatus reads this to return NOT_SUBSCRIPTION_SKU before
     * any order lookup.
     */
    val subscribed: Boolean
        get() = months >= 0

    companion object {
        /**
         * Any id containing "model" becomes "model", then any containing "explorer" becomes
         * "explorer", so "model_annual" looks up "model" and an id containing both words ends as
         * "explorer". An unknown id gives an empty string.
         */
        fun getSubscriptionMessage(context: Context, sku: String): String {
            var baseSku = sku
            if (baseSku.contains("model")) baseSku = "model"
            if (baseSku.contains("explorer")) baseSku = "explorer"
            val skuInfo = findSku(context, baseSku)
            if (skuInfo != null) {
                val messageFormat = context.getString(StringResourceIds.message_subscription)
                return StringFormatter.format(messageFormat, context.getString(skuInfo.titleRes))
            }
            return ""
        }

        /**
         * Looks up the folded base name plus autoRenew, so sku "model_five_year" with autoRenew
         * "_annual" reads the "model_annual" entry at 5.99. Multi-currency fills the currency
         * format with price and price × priceFactor, otherwise with price alone. An unknown
         * combination gives an empty string.
         */
        fun getPriceText(context: Context, sku: String, autoRenew: String): String {
            var baseSku = sku
            if (baseSku.contains("model")) baseSku = "model"
            if (baseSku.contains("explorer")) baseSku = "explorer"
            val skuInfo = findSku(context, baseSku + autoRenew)
            if (skuInfo != null) {
                if (MainActivity.isMultiCurrency()) {
                    return StringFormatter.format(
                        context.getString(StringResourceIds.currency),
                        StringUtils.formatTwoDecimals(skuInfo.price),
                        StringUtils.formatTwoDecimals(skuInfo.price * skuInfo.priceFactor)
                    )
                } else {
                    return StringFormatter.format(
                        context.getString(StringResourceIds.currency),
                        StringUtils.formatTwoDecimals(skuInfo.price)
                    )
                }
            }
            return ""
        }

        /**
         * Sets the feature of sku from the order this install keeps for it: a verified order
         * (a subscription's not yet expired) unlocks it, none locks it again, e.g. after the
         * account was signed out and its records were removed.
         */
        @JvmStatic
        fun onSkuPurchased(context: Context, sku: String) {
            // The ephemeris id skips the expiration check; every other id also needs a stored
            // expiration later than the device clock.
            val purchased = OrderStore.getVerifiedOrder(context, sku) != null &&
                    (sku == "ephemeris" || OrderStore.getStoredExpiration(context, sku) > System.currentTimeMillis())
            // Branch order matters: the ephemeris case must come before the general purchased
            // case, and the -1 resets run only when nothing was purchased. Ids that match no
            // branch leave every mode unchanged.
            when {
                purchased && sku == "ephemeris" -> OrderStore.markEphemerisPurchased(sku)
                purchased -> OrderStore.applySkuFlags(sku)
                sku == "ephemeris" -> MainActivity.setDirectionMode(-1)
                sku.startsWith("model") -> MainActivity.setGpsMode(-1)
                sku.startsWith("explorer") -> MainActivity.setMagneticMode(-1)
            }
        }

        @JvmStatic
        fun findSku(context: Context, sku: String): SkuInfo? {
            // explorer_free has price 0.0 but months 0, so it still counts as subscribed.
            if (sku == "explorer_free") {
                return SkuInfo().apply {
                    this.sku = "explorer_free"
                    titleRes = StringResourceIds.text_feature_explorer
                    description = context.getString(StringResourceIds.message_explorer_feature_with_landmark)
                    code = "LEA"
                    orderNoKey = "explorerOrderNo"
                    extra = null
                    price = 0.0
                    priceFactor = 7.0
                    months = 0
                    toastRes = StringResourceIds.toast_purchased_explorer_order_no
                }
            }
            if (sku == "explorer_month") {
                return SkuInfo().apply {
                    this.sku = "explorer_month"
                    titleRes = StringResourceIds.text_feature_explorer
                    description = context.getString(StringResourceIds.message_explorer_feature_with_landmark)
                    code = "LEA"
                    orderNoKey = "explorerOrderNo"
                    extra = null
                    price = 4.99
                    priceFactor = 7.0
                    months = 1
                    toastRes = StringResourceIds.toast_purchased_explorer_order_no
                }
            }
            if (sku == "explorer_annual") {
                return SkuInfo().apply {
                    this.sku = "explorer_annual"
                    titleRes = StringResourceIds.text_feature_explorer
                    description = context.getString(StringResourceIds.message_explorer_feature_with_landmark)
                    code = "LEA"
                    orderNoKey = "explorerOrderNo"
                    extra = null
                    price = 29.99
                    priceFactor = 7.0
                    months = 12
                    toastRes = StringResourceIds.toast_purchased_explorer_order_no
                }
            }
            // The plain explorer entry has the same 99.99 price as explorer_five_year but sets
            // months to 66 rather than 60.
            if (sku == "explorer") {
                return SkuInfo().apply {
                    this.sku = "explorer"
                    titleRes = StringResourceIds.text_feature_explorer
                    description = context.getString(StringResourceIds.message_explorer_feature_with_landmark)
                    code = "LEA"
                    orderNoKey = "explorerOrderNo"
                    extra = null
                    price = 99.99
                    priceFactor = 7.0
                    months = 66
                    toastRes = StringResourceIds.toast_purchased_explorer_order_no
                }
            }
            if (sku == "explorer_five_year") {
                return SkuInfo().apply {
                    this.sku = "explorer_five_year"
                    titleRes = StringResourceIds.text_feature_explorer
                    description = context.getString(StringResourceIds.message_explorer_feature_with_landmark)
                    code = "LEA"
                    orderNoKey = "explorerOrderNo"
                    extra = null
                    price = 99.99
                    priceFactor = 7.0
                    months = 60
                    toastRes = StringResourceIds.toast_purchased_explorer_order_no
                }
            }
            if (sku == "model_month") {
                return SkuInfo().apply {
                    this.sku = "model_month"
                    titleRes = StringResourceIds.text_feature_3d_model
                    description = context.getString(StringResourceIds.message_model_feature)
                    code = "3AA"
                    orderNoKey = "modelOrderNo"
                    extra = null
                    price = 0.99
                    priceFactor = 7.0
                    months = 1
                    toastRes = StringResourceIds.toast_purchased_model_order_no
                }
            }
            if (sku == "model_annual") {
                return SkuInfo().apply {
                    this.sku = "model_annual"
                    titleRes = StringResourceIds.text_feature_3d_model
                    description = context.getString(StringResourceIds.message_model_feature)
                    code = "3AA"
                    orderNoKey = "modelOrderNo"
                    extra = null
                    price = 5.99
                    priceFactor = 7.0
                    months = 12
                    toastRes = StringResourceIds.toast_purchased_model_order_no
                }
            }
            // The plain model entry matches model_five_year in price and months; getPriceText
            // reaches it when autoRenew is empty.
            if (sku == "model") {
                return SkuInfo().apply {
                    this.sku = "model"
                    titleRes = StringResourceIds.text_feature_3d_model
                    description = context.getString(StringResourceIds.message_model_feature)
                    code = "3AA"
                    orderNoKey = "modelOrderNo"
                    extra = null
                    price = 19.99
                    priceFactor = 7.0
                    months = 60
                    toastRes = StringResourceIds.toast_purchased_model_order_no
                }
            }
            if (sku == "model_five_year") {
                return SkuInfo().apply {
                    this.sku = "model_five_year"
                    titleRes = StringResourceIds.text_feature_3d_model
                    description = context.getString(StringResourceIds.message_model_feature)
                    code = "3AA"
                    orderNoKey = "modelOrderNo"
                    extra = null
                    price = 19.99
                    priceFactor = 7.0
                    months = 60
                    toastRes = StringResourceIds.toast_purchased_model_order_no
                }
            }
            // The only entry with negative months (-1), and it leaves priceFactor at its default
            // of 0.0.
            if (sku == "ephemeris") {
                return SkuInfo().apply {
                    this.sku = "ephemeris"
                    titleRes = StringResourceIds.text_feature_ephemeris
                    description = " " + context.getString(StringResourceIds.message_ephemeris_feature) + " " +
                            context.getString(StringResourceIds.message_ephemeris_feature_purchase)
                    price = 9.99
                    code = "LKA"
                    orderNoKey = "orderNo"
                    extra = null
                    months = -1
                    toastRes = StringResourceIds.toast_purchased_order_no
                }
            }

            return null
        }
    }
}
