/*
 * Serializable entry for one roaming pass with an id, a label, a price kept as a String and a
 * pstar flag; instances fill the product list of PassRoaming.
 */
package ma.inwi.selfcaremobile.model.roaming;

import java.io.Serializable;

public class PassRoamingItem implements Serializable {

    public String passId;
    public String label;
    public String price;
    public boolean pstar;

    public PassRoamingItem() {}

    /**
     * Only the label getter swaps null for ""; getPassId and getPrice return null when unset.
     */
    public String getLabel() {
        return label==null?"":label;
    }

    public String getPassId() {
        return passId;
    }

    public String getPrice() {
        return price;
    }

    public boolean isPstar() {
        return pstar;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public void setPassId(String passId) {
        this.passId = passId;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public void setPstar(boolean pstar) {
        this.pstar = pstar;
    }

    /**
     * Example: new PassRoamingItem("A", "Week", "50", true) prints PassRoamingItem{passId='A',
     * label='Week', price='50', pstar=true}.
     */
    @Override
    public String toString() {
        return "PassRoamingItem{" +
                "passId='" + passId + '\'' +
                ", label='" + label + '\'' +
                ", price='" + price + '\'' +
                ", pstar=" + pstar +
                '}';
    }

    public PassRoamingItem(String passId, String label, String price, boolean pstar) {
        this.passId = passId;
        this.label = label;
        this.price = price;
        this.pstar = pstar;
    }
}
