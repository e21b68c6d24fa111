package builders;

import java.util.List;

import billingapi.ProductEntry;

/** Part of the Play Billing stand-in: the builder of a product details query. */
public final class QueryParamsBuilder {
    public List<ProductEntry> productList;

    public QueryParamsBuilder(Object unused) {
    }
}
