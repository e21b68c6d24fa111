package main;

import enums.PurchaseState;

/**
 * The branch numbers of the main screen's switch on the purchase state: NONE 1, PURCHASED 2,
 * RESTORED 3.
 */
public final class WhenMappings {
    public static final int[] $EnumSwitchMapping$0 = new int[PurchaseState.values().length];

    static {
        $EnumSwitchMapping$0[PurchaseState.NONE.ordinal()] = 1;
        $EnumSwitchMapping$0[PurchaseState.PURCHASED.ordinal()] = 2;
        $EnumSwitchMapping$0[PurchaseState.RESTORED.ordinal()] = 3;
    }

    private WhenMappings() {
    }
}
