package ma.inwi.selfcaremobile.listners.club_inwi;

import ma.inwi.selfcaremobile.model.club_inwi.Gift;

/**
 * Two actions, offerGift and benefitFromGift, each receive the selected Gift.
 */
public interface RenveLinListner {
    void offerGift(Gift gift);
    void benefitFromGift(Gift gift);
}
