/*
 * Describes one sub-item of a balance: labels in two languages, value, initial value and balance
 * strings, a unit, an order rank, an illimited flag and an optional validity date. It is
 * Serializable, so it can be written as part of a Balance's sub-category list.
 */
package ma.inwi.selfcaremobile.model.home;

import java.io.Serializable;

public class SubCategorie implements Serializable {

    public String label;
    public String labelAr;
    public String value;
    public String initialValue;
    public String balance;
    public String unit;
    /**
     * Primitive int, 0 when unset. This class does not implement Comparable, so sorting by order
     * needs an explicit comparator.
     */
    public int order;
    public boolean illimited;
    /**
     * Pairs with validityDate, but the flag and the string are set independently and nothing here
     * keeps them consistent.
     */
    public boolean hasValidityDate;
    public String validityDate;

    public SubCategorie() { }

    public String getBalance() {
        return balance;
    }

    public String getInitialValue() {
        return initialValue;
    }

    public String getLabel() {
        return label;
    }

    public String getLabelAr() {
        return labelAr;
    }

    public int getOrder() {
        return order;
    }

    /**
     * Only unit has a null-safe getter; the other string getters may return null.
     */
    public String getUnit() {
        return unit == null ? "" : unit;
    }

    public String getValidityDate() {
        return validityDate;
    }

    public String getValue() {
        return value;
    }

    public boolean isHasValidityDate() {
        return hasValidityDate;
    }

    public boolean isIllimited() {
        return illimited;
    }

    public void setBalance(String balance) {
        this.balance = balance;
    }

    public void setHasValidityDate(boolean hasValidityDate) {
        this.hasValidityDate = hasValidityDate;
    }

    public void setIllimited(boolean illimited) {
        this.illimited = illimited;
    }

    public void setInitialValue(String initialValue) {
        this.initialValue = initialValue;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public void setLabelAr(String labelAr) {
        this.labelAr = labelAr;
    }

    public void setOrder(int order) {
        this.order = order;
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }

    public void setValidityDate(String validityDate) {
        this.validityDate = validityDate;
    }

    public void setValue(String value) {
        this.value = value;
    }

    /**
     * Takes no unit, so unit stays null and getUnit returns "" until setUnit is called; otherwise
     * the parameters follow field order.
     */
    public SubCategorie(String label, String labelAr, String value, String initialValue, String balance, int order, boolean illimited, boolean hasValidityDate, String validityDate) {
        this.label = label;
        this.labelAr = labelAr;
        this.value = value;
        this.initialValue = initialValue;
        this.balance = balance;
        this.order = order;
        this.illimited = illimited;
        this.hasValidityDate = hasValidityDate;
        this.validityDate = validityDate;
    }
}
