/*
 * Serializable pair of profile and offer identifiers, built empty and filled by setters or set in
 * one constructor call.
 */
package ma.inwi.selfcaremobile.model.offre_activity;

import java.io.Serializable;

public class OfferPriceRequest implements Serializable {

    public String profileId;
    public String offerId;

    public OfferPriceRequest() {
    }

    public String getOfferId() {
        return offerId;
    }

    public String getProfileId() {
        return profileId;
    }

    public void setOfferId(String offerId) {
        this.offerId = offerId;
    }

    public void setProfileId(String profileId) {
        this.profileId = profileId;
    }

    /**
     * Example: profileId "p1" and offerId "o2" print as OfferPriceRequest{profileId='p1',
     * offerId='o2'}; a null field prints as 'null' inside the quotes.
     */
    @Override
    public String toString() {
        return "OfferPriceRequest{" +
                "profileId='" + profileId + '\'' +
                ", offerId='" + offerId + '\'' +
                '}';
    }

    public OfferPriceRequest(String profileId, String offerId) {
        this.profileId = profileId;
        this.offerId = offerId;
    }
}
