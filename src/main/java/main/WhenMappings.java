package main;

import enums.PurchaseState;

/**
 * The branch numbers of the main screen's switch on the purchase state: NONE 1, PURCHASED 2,
 * RESTORED 3.
 */
public final class WhenMappings {
    /**
     * Indexed by ordinal and sized to every constant, so a constant not listed here stays 0 and
     * matches no branch.
     */
    public static final int[] PURCHASE_STATE_BRANCHES = new int[PurchaseState.values().length];

    static {
        PURCHASE_STATE_BRANCHES[PurchaseState.NONE.ordinal()] = 1;
        PURCHASE_STATE_BRANCHES[PurchaseState.PURCHASED.ordinal()] = 2;
        PURCHASE_STATE_BRANCHES[PurchaseState.RESTORED.ordinal()] = 3;
    }

    private WhenMappings() {
    }
}
