/*
 * Outcomes of a purchase lookup: bought, awaiting approval, refunded, no order, wrong SKU, or
 * unverifiable.
 */
package app.billing;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum PurchaseState {
    PURCHASED,
    PURCHASED_PENDING_APPROVAL,
    REFUNDED,
    ORDER_NOT_FOUND,
    WRONG_SKU,
    COULD_NOT_VERIFY;

    private static final EnumEntries entries = EnumEntriesKt.enumEntries(values());
}
