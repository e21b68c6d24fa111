package app.purchase;

/** The kind of Play product the billing config sells: one-time (inapp) or subscription (subs). */
public enum ProductType {
    /**
     * ordinal() gives INAPP 0 and SUBS 1, and reordering the constants changes those numbers.
     */
    INAPP,
    SUBS
}
