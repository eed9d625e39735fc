/*
 * Describes a line's current offer: labels in two languages, price, call, SMS, data and voice
 * balances, bonus, identifiers and a list of social media items. It is Serializable so it can be
 * passed whole. Some getters replace null with "", while others (bonus, the balances, profileName)
 * return the raw value, so callers must check which kind they use. getPrice and getSocialMedias
 * also write their normalized value back into the field.
 */
package ma.inwi.selfcaremobile.model.line;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class MonOffre implements Serializable {

    public String label;
    public String labelAr;
    public String price;
    public String callBalance;
    public String smsBalance;
    public String dataBalance;
    public String bonus;
    public String formule;
    public String offerId;
    public String profileId;
    public String profileName;
    public String voiceBalance;
    /**
     * May be null until getSocialMedias runs, which replaces null with an empty list.
     */
    public List<SocialMediaItem> socialMedias;

    public MonOffre() {

    }

    /**
     * Sets only eight fields, so formule, offerId, profileId, profileName and voiceBalance stay
     * null.
     */
    public MonOffre(String label, String labelAr, String price, String callBalance,
                    String smsBalance, String dataBalance, String bonus,
                    List<SocialMediaItem> socialMedias) {
        this.label = label;
        this.labelAr = labelAr;
        this.price = price;
        this.callBalance = callBalance;
        this.smsBalance = smsBalance;
        this.dataBalance = dataBalance;
        this.bonus = bonus;
        this.socialMedias = socialMedias;
    }

    /**
     * Returns the raw field, which can be null, unlike the label, id and price getters.
     */
    public String getBonus() {
        return bonus;
    }

    public String getCallBalance() {
        return callBalance;
    }

    public String getDataBalance() {
        return dataBalance;
    }

    public String getFormule() {
        return (formule == null ? "" : formule);
    }

    public String getLabel() {
        return (label == null ? "" : label);
    }

    public String getLabelAr() {
        return (labelAr == null ? "" : labelAr);
    }

    public String getOfferId() {
        return (offerId == null ? "" : offerId);
    }

    /**
     * Treats null, and the text "nu" in any letter case, as no price. Either one is replaced by ""
     * and stored back in the field, so later toString output and direct field reads also see "".
     * For example "NU" becomes "", while "nul" or "99" are returned unchanged.
     */
    public String getPrice() {
        if (price == null) {
            price = "";
        }
        if (price.equalsIgnoreCase("nu")) {
            price = "";
        }
        return (price == null ? "" : price);
    }

    public String getProfileId() {
        return (profileId == null ? "" : profileId);
    }

    /**
     * Returns the raw field, which may be null.
     */
    public String getProfileName() {
        return profileName;
    }

    public String getSmsBalance() {
        return smsBalance;
    }

    /**
     * Creates and stores an empty ArrayList when the field is null, so later callers get that same
     * non-null list and items added to it stay on this object.
     */
    public List<SocialMediaItem> getSocialMedias() {
        if (socialMedias == null) {
            socialMedias = new ArrayList<>();
        }
        return socialMedias;
    }

    public String getVoiceBalance() {
        return voiceBalance;
    }

    public void setBonus(String bonus) {
        this.bonus = bonus;
    }

    public void setCallBalance(String callBalance) {
        this.callBalance = callBalance;
    }

    public void setDataBalance(String dataBalance) {
        this.dataBalance = dataBalance;
    }

    public void setFormule(String formule) {
        this.formule = formule;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public void setLabelAr(String labelAr) {
        this.labelAr = labelAr;
    }

    public void setOfferId(String offerId) {
        this.offerId = offerId;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public void setProfileId(String profileId) {
        this.profileId = profileId;
    }

    public void setProfileName(String profileName) {
        this.profileName = profileName;
    }

    public void setSmsBalance(String smsBalance) {
        this.smsBalance = smsBalance;
    }

    /**
     * Passing null here makes the next getSocialMedias call create a fresh empty list.
     */
    public void setSocialMedias(List<SocialMediaItem> socialMedias) {
        this.socialMedias = socialMedias;
    }

    public void setVoiceBalance(String voiceBalance) {
        this.voiceBalance = voiceBalance;
    }

    /**
     * Prints the raw fields, so nulls show as null. callBalance, offerId, profileId and
     * profileName are not included.
     */
    @Override
    public String toString() {
        return "MonOffre{" +
                "label='" + label + '\'' +
                ", labelAr='" + labelAr + '\'' +
                ", price=" + price +
                ", voiceBalance='" + voiceBalance + '\'' +
                ", smsBalance='" + smsBalance + '\'' +
                ", dataBalance='" + dataBalance + '\'' +
                ", bonus='" + bonus + '\'' +
                ", formule='" + formule + '\'' +
                ", socialMedias=" + socialMedias +
                '}';
    }
}
