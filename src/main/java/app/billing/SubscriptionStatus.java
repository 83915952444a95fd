/*
 * Separates active subscriptions, including those set to lapse, from expired or refunded ones and
 * from failures such as a missing order, missing expiry data or a non-subscription SKU.
 */
package app.billing;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

/**
 * Result type of PurchaseProvider.getSubscriptionStatus for a subscription SKU.
 */
public enum SubscriptionStatus {
    ACTIVE,
    ACTIVE_PENDING_EXPIRATION,
    EXPIRED,
    REFUNDED,
    ORDER_NOT_FOUND,
    NO_EXPIRATION_INFO,
    WRONG_SKU,
    NOT_SUBSCRIPTION_SKU,
    COULD_NOT_VERIFY;

    private static final EnumEntries entries = EnumEntriesKt.enumEntries(values());
}
