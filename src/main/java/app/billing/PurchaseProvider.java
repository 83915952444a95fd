package app.billing;

/**
 * Looks up the order number, the expiry, and the purchase or subscription state for each SKU.
 */
public interface PurchaseProvider {
    String getOrderNumber(String sku);

    long getExpiration(String sku, String orderNumber);
    SubscriptionStatus getSubscriptionStatus(String sku);

    PurchaseState getPurchaseState(String sku);

    /** The subscription state, checked off the main thread by PurchaseVerifyTask. */
    default SubscriptionStatus verify(String sku) {
        return getSubscriptionStatus(sku);
    }
}
