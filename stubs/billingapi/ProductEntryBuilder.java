package billingapi;

/** Part of the Play Billing stand-in: the builder of one product of a details query. */
public final class ProductEntryBuilder {
    public String productId;
    public String productType;
}
