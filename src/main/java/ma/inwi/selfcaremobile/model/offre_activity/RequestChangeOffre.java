/*
 * Holds the same profile and offer identifier pair as OfferPriceRequest, but is not Serializable
 * and has no toString override, so it prints in Object's default form.
 */
package ma.inwi.selfcaremobile.model.offre_activity;

public class RequestChangeOffre {

    public String profileId;
    public String offerId;

    public RequestChangeOffre() {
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

    public RequestChangeOffre(String profileId, String offerId) {
        this.profileId = profileId;
        this.offerId = offerId;
    }
}
