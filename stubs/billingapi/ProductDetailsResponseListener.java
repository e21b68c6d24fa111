package billingapi;

import java.util.ArrayList;

/** Part of the Play Billing stand-in: told the details of the queried products the store has. */
public interface ProductDetailsResponseListener {
    void onProductDetailsResponse(BillingResponse billingResult, ArrayList products);
}
