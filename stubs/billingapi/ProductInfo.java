package billingapi;

/** Part of the Play Billing stand-in: the details of a product in the store. */
public final class ProductInfo {
    public final String productId;
    public final String productType;
    public final String title;
    public final String name;
    public final String description;
    private final OneTimeOffer offer;

    public ProductInfo(String productId, String productType, String title, String name, String description, OneTimeOffer offer) {
        this.productId = productId;
        this.productType = productType;
        this.title = title;
        this.name = name;
        this.description = description;
        this.offer = offer;
    }

    /** The one-time offer; null for a subscription. */
    public OneTimeOffer oneTimeOffer() {
        return offer;
    }
}
