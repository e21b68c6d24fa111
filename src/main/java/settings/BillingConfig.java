package settings;

import java.util.List;

import app.purchase.ProductType;

/**
 * What billing sells: the product ids and their type. enabled turns on billing's debug log and the
 * consuming of in-app purchases.
 */
public final class BillingConfig {
    public final boolean enabled;
    public final ProductType productType;
    public final List<String> productIds;

    public BillingConfig(boolean enabled, ProductType productType, List<String> productIds) {
        this.enabled = enabled;
        this.productType = productType;
        // The caller's list is kept, not copied, so later changes to it show here.
        this.productIds = productIds;
    }
}
