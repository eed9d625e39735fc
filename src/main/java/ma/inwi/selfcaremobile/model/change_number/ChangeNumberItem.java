/*
 * Holds one change-number entry: an mdn string, status, price, offer, fees and code, as public
 * fields with getters and setters. No getter substitutes a default, so unset strings come back as
 * null and an unset price or fees as 0.0.
 */
package ma.inwi.selfcaremobile.model.change_number;

import java.io.Serializable;

public class ChangeNumberItem implements Serializable {

    public String mdn;
    public String status;
    public double price;
    public String offer;
    public double fees;
    public String code;

    public ChangeNumberItem() {
    }

    /**
     * Assigns all six fields in argument order; price and fees are both doubles, so swapping those
     * two arguments still compiles and silently exchanges the values.
     */
    public ChangeNumberItem(String mdn, String status, double price, String offer, double fees, String code) {
        this.mdn = mdn;
        this.status = status;
        this.price = price;
        this.offer = offer;
        this.fees = fees;
        this.code = code;
    }

    public String getCode() {
        return code;
    }

    public double getFees() {
        return fees;
    }

    public String getMdn() {
        return mdn;
    }

    public String getOffer() {
        return offer;
    }

    public double getPrice() {
        return price;
    }

    public String getStatus() {
        return status;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setFees(double fees) {
        this.fees = fees;
    }

    public void setMdn(String mdn) {
        this.mdn = mdn;
    }

    public void setOffer(String offer) {
        this.offer = offer;
    }

    public void setPrice(double price) {
        this.price = price;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    @Override
    public String toString() {
        return "ChangeNumberItem{"+
                "mdn='" + mdn + '\''+
                ", status='" + status + '\''+
                ", price=" + price + '\''+
                ", offer='" + offer + '\''+
                ", fees='" + fees + '\''+
                ", code='" + code +
                '}';
    }
}
