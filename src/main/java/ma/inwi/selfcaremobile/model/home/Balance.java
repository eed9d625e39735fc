/*
 * Describes one balance entry: labels in two languages, value strings, a unit, an order rank,
 * optional history and sub-categories, and several flags. It is Serializable, so its nested map,
 * list and SubCategorie items are written along with it. It is also Comparable, so a list of
 * balances sorts by order alone. Two of its getters replace null with an empty value.
 */
package ma.inwi.selfcaremobile.model.home;

import androidx.annotation.NonNull;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class Balance implements Serializable, Comparable<Balance> {

    /**
     * The value fields are kept as strings, and this class does no parsing or arithmetic on them.
     */
    public String   initialValue;
    public String   initialValueSum;
    public String   valueSumPercent;
    public String   valueSum;
    public String   label;
    public String   labelAr;
    public String   unit;
    public String   value;
    /**
     * Primitive int, so it defaults to 0 when never set, and every such balance sorts together at
     * rank 0.
     */
    public int      order;
    /**
     * Boxed Long, so unlike order it can be null; callers must check it before unboxing.
     */
    public Long valueTime;
    public boolean  hasPercent;
    /**
     * Maps a string key to a float; the getter returns the map as stored, which may be null.
     */
    public Map<String, Float> history;

    public List<SubCategorie> subCategories;
    public boolean illimited;
    public boolean showHistory;

    public String type;

    public String getInitialValue() {
        return initialValue;
    }

    public void setInitialValue(String initialValue) {
        this.initialValue = initialValue;
    }

    public String getInitialValueSum() {
        return initialValueSum;
    }

    public void setInitialValueSum(String initialValueSum) {
        this.initialValueSum = initialValueSum;
    }

    public String getValueSumPercent() {
        return valueSumPercent;
    }

    public void setValueSumPercent(String valueSumPercent) {
        this.valueSumPercent = valueSumPercent;
    }

    public String getValueSum() {
        return valueSum;
    }

    public void setValueSum(String valueSum) {
        this.valueSum = valueSum;
    }

    public String getLabel() {
        return label;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public String getLabelAr() {
        return labelAr;
    }

    public void setLabelAr(String labelAr) {
        this.labelAr = labelAr;
    }

    public String getUnit() {
        return unit;
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public int getOrder() {
        return order;
    }

    public void setOrder(int order) {
        this.order = order;
    }

    public Long getValueTime() {
        return valueTime;
    }

    public void setValueTime(Long valueTime) {
        this.valueTime = valueTime;
    }

    public boolean isHasPercent() {
        return hasPercent;
    }

    public void setHasPercent(boolean hasPercent) {
        this.hasPercent = hasPercent;
    }

    public Map<String, Float> getHistory() {
        return history;
    }

    public void setHistory(Map<String, Float> history) {
        this.history = history;
    }

    /**
     * Returns a new empty list when none was set. That list is not stored, so items added to it
     * are lost; to add items, call setSubCategories.
     */
    public List<SubCategorie> getSubCategories() {
        return subCategories == null ? new ArrayList<>() : subCategories;
    }

    public void setSubCategories(List<SubCategorie> subCategories) {
        this.subCategories = subCategories;
    }

    public boolean isIllimited() {
        return illimited;
    }

    public void setIllimited(boolean illimited) {
        this.illimited = illimited;
    }

    public boolean isShowHistory() {
        return showHistory;
    }

    public void setShowHistory(boolean showHistory) {
        this.showHistory = showHistory;
    }

    /**
     * Returns "" for a null type. The long constructor never sets type, so objects built with it
     * report "" until setType is called.
     */
    public String getType() {
        return type == null ? "" : type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public Balance() { }

    /**
     * Parameters do not follow field order: order comes second and value fourth, after
     * initialValueSum, so positional calls must match this list exactly.
     */
    public Balance(String initialValue, int order, String initialValueSum, String value, String valueSumPercent, String valueSum, String label, String labelAr, String unit, Long valueTime, boolean hasPercent, Map<String, Float> history, List<SubCategorie> subCategories, boolean illimited, boolean showHistory) {
        this.initialValue = initialValue;
        this.initialValueSum = initialValueSum;
        this.valueSumPercent = valueSumPercent;
        this.valueSum = valueSum;
        this.label = label;
        this.labelAr = labelAr;
        this.unit = unit;
        this.value = value;
        this.order = order;
        this.valueTime = valueTime;
        this.hasPercent = hasPercent;
        this.history = history;
        this.subCategories = subCategories;
        this.illimited = illimited;
        this.showHistory = showHistory;
    }

    /**
     * Sorts in ascending order: a balance with order 2 compared with one of order 5 gives a
     * negative result, so it comes first. Equal orders give 0, and a stable sort such as
     * Collections.sort keeps those balances in their input order.
     */
    @Override
    public int compareTo(@NonNull Balance o) {
        return Integer.valueOf(order).compareTo(o.order);
    }
}
