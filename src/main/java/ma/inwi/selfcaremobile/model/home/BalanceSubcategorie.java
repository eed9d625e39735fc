/*
 * Holds one labelled value in two languages, with its initial value and unit, as Serializable
 * strings set through the setters or the five-argument constructor.
 */
package ma.inwi.selfcaremobile.model.home;

import java.io.Serializable;

/**
 * Every getter returns its field as stored, so an unset field comes back null, unlike the
 * empty-string default of SubCategorie.getUnit.
 */
public class BalanceSubcategorie implements Serializable {

    public String label;
    public String labelAr;
    public String value;
    public String initialValue;
    public String unit;

    public String getInitialValue() {
        return initialValue;
    }

    public String getLabel() {
        return label;
    }

    public String getLabelAr() {
        return labelAr;
    }

    public String getUnit() {
        return unit;
    }

    public String getValue() {
        return value;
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

    public void setUnit(String unit) {
        this.unit = unit;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public BalanceSubcategorie() { }

    /**
     * Parameter order is label, labelAr, value, initialValue, unit; all five are strings, so
     * swapped arguments still compile.
     */
    public BalanceSubcategorie(String label, String labelAr, String value, String initialValue, String unit) {
        this.label = label;
        this.labelAr = labelAr;
        this.value = value;
        this.initialValue = initialValue;
        this.unit = unit;
    }

}
