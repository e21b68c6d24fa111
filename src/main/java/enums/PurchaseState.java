package enums;

/**
 * The outcome billing reports to the main screen: no completed purchase, a purchase just made, or
 * an owned purchase restored.
 */
public enum PurchaseState {
    /**
     * Three exclusive outcomes; a switch over this enum must handle all three.
     */
    NONE,
    PURCHASED,
    RESTORED
}
