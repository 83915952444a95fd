package app.billing;

/**
 * Looks up the title, the expiry, and the purchase or subscription state for each SKU.
 */
public interface PurchaseProvider {
    String getSkuTitle(String sku);

    long getExpiryTime(String sku, String skuDetailsJson);
    SubscriptionStatus getSubscriptionState(String skuSubs);

    PurchaseState getPurchaseState(String skuInApp);
}
