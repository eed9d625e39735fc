package ma.inwi.selfcaremobile.model.offre_activity;

/**
 * Price of an offer change.
 */
public class OfferPrice {
    public String price;

    public String getPrice() {
        return price;
    }
}
