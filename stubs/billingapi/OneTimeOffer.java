package billingapi;

/** Part of the Play Billing stand-in: the one-time purchase offer of a product, with its price text. */
public final class OneTimeOffer {
    public final String formattedPrice;

    public OneTimeOffer(String formattedPrice) {
        this.formattedPrice = formattedPrice;
    }
}
