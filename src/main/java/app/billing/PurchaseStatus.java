package app.billing;

/**
 * Represents the user's current purchase status.
 */
public enum PurchaseStatus {
    /**
     * Declaration order fixes ordinal(), so NONE is 0. Reordering changes any stored ordinals.
     */
    NONE,
    PURCHASED_SINGLE,
    PURCHASED_PREMIUM,
    PURCHASE_FAILED
}
