package billingapi;

/** Part of the Play Billing stand-in: one product of a details query, by id and type. */
public final class ProductEntry {
    public final String productId;
    public final String productType;

    public ProductEntry(ProductEntryBuilder builder) {
        this.productId = builder.productId;
        this.productType = builder.productType;
    }
}
