/*
 * Pairs an mdn string with an address string; getAddresses and setAddresses, despite plural names,
 * read and write that single String.
 */
package ma.inwi.selfcaremobile.model.profile;

public class Address {

    public String mdn;
    public String adress;

    public Address(String mdn, String adress) {
        this.mdn = mdn;
        this.adress = adress;
    }

    public String getAddresses() {
        return adress;
    }

    public String getMdn() {
        return mdn;
    }

    public void setAddresses(String adress) {
        this.adress = adress;
    }

    public void setMdn(String mdn) {
        this.mdn = mdn;
    }
}
