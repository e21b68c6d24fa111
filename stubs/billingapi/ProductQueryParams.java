package billingapi;

import java.util.List;

import builders.QueryParamsBuilder;

/** Part of the Play Billing stand-in: the parameters of a product details query. */
public final class ProductQueryParams {
    public final List<ProductEntry> productList;

    public ProductQueryParams(QueryParamsBuilder builder) {
        this.productList = builder.productList;
    }
}
