/*
 * Serializable leaf of the Pass tree holding an id, a label, a price and a pstar flag, each as a
 * public field with matching accessors.
 */
package ma.inwi.selfcaremobile.model.Pass;

import java.io.Serializable;

public class PassItemProduct implements Serializable {
    public String passId ;
    public String label ;
    /**
     * Price is held as a String, so any arithmetic or comparison needs parsing by the caller.
     */
    public String price ;
    /**
     * Primitive boolean, so it reads false when the no-argument constructor is used and no setter
     * runs.
     */
    public boolean pstar ;

    /**
     * The three String fields stay null here until set.
     */
    public PassItemProduct() {
    }

    public String getLabel() {
        return label;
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

    @Override
    public String toString() {
        return "PassItemProduct{" +
                "passId='" + passId + '\'' +
                ", label='" + label + '\'' +
                ", price='" + price + '\'' +
                ", pstar=" + pstar +
                '}';
    }
}
