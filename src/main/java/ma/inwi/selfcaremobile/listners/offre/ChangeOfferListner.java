/*
 * Single-method callback that passes a chosen MonOffre object to the implementer.
 */
package ma.inwi.selfcaremobile.listners.offre;

import ma.inwi.selfcaremobile.model.line.MonOffre;

public interface ChangeOfferListner {
    public void changeMyOffer(MonOffre newOffre);
}
