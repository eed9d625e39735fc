/*
 * Holds the choices for buying one roaming pass: the pass id, the onBill and pstar flags, and the
 * price as a String. Filled by the four-argument constructor or by setters; getters return fields
 * unchanged, nulls included.
 */
package ma.inwi.selfcaremobile.model.roaming;

public class BuyRoamingPass {

    public String passId;
    public boolean onBill;
    public boolean pstar;
    public String price;

    public BuyRoamingPass() {}

    public String getPassId() {
        return passId;
    }

    public String getPrice() {
        return price;
    }

    public boolean isOnBill() {
        return onBill;
    }

    public boolean isPstar() {
        return pstar;
    }

    public void setOnBill(boolean onBill) {
        this.onBill = onBill;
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

    public BuyRoamingPass(String passId, boolean onBill, boolean pstar, String price) {
        this.passId = passId;
        this.onBill = onBill;
        this.pstar = pstar;
        this.price = price;
    }
}
