package ma.inwi.selfcaremobile.model.transaction_history;

import java.io.Serializable;

/**
 * <p>
 * Represents a single transaction entry used in transaction history views.
 * Contains details about the transaction such as the action label, timestamps,
 * associated code, and display labels (default language and Arabic).
 * </p>
 */
public class TransactionItem implements Serializable {

    /** Unique identifier for the transaction */
    public int id;

    /** Timestamp when the item was added */
    public double addTime;

    /** Timestamp when the item was last edited (if applicable) */
    public double editTime;

    /** Action label */
    public String action;

    /** Code associated with the action */
    public String code;

    /** Display label of the action */
    public String label;

    /** Display label of the action in Arabic */
    public String labelAr;

    /** MDN (phone number) related to the transaction */
    public String mdn;

    /** Default constructor */
    public TransactionItem() {}

    /**
     * Constructor with basic transaction fields.
     *
     * @param addTime Timestamp of addition
     * @param action Action label
     * @param label Display label
     */
    public TransactionItem(double addTime, String action, String label) {
        // This constructor leaves id at 0, editTime at 0.0, and code, labelAr and mdn null.
        this.addTime = addTime;
        this.action = action;
        this.label = label;
    }

    /**
     * @return Action label or empty string if null
     */
    public String getAction() {
        // Only action and code fall back to ""; getLabel, getLabelAr and getMdn return the raw
        // fields, which may be null.
        return action != null ? action : "";
    }

    /**
     * @return Timestamp of item addition
     */
    public double getAddTime() {
        return addTime;
    }

    /**
     * @return Operation code or empty string if null
     */
    public String getCode() {
        return code != null ? code : "";
    }

    /**
     * @return Timestamp of item edit
     */
    public double getEditTime() {
        return editTime;
    }

    /**
     * @return Unique transaction ID
     */
    public int getId() {
        return id;
    }

    /**
     * @return Transaction label
     */
    public String getLabel() {
        // May return null, unlike getAction and getCode.
        return label;
    }

    /**
     * @return Transaction label in Arabic
     */
    public String getLabelAr() {
        return labelAr;
    }

    /**
     * @return MDN (phone number) related to the transaction
     */
    public String getMdn() {
        // Returned as stored, with no null fallback or formatting.
        return mdn;
    }

    /**
     * @param action Sets the action label
     */
    public void setAction(String action) {
        this.action = action;
    }

    /**
     * @param addTime Sets the creation timestamp
     */
    public void setAddTime(double addTime) {
        this.addTime = addTime;
    }

    /**
     * @param code Sets the transaction code
     */
    public void setCode(String code) {
        this.code = code;
    }

    /**
     * @param editTime Sets the last update timestamp
     */
    public void setEditTime(double editTime) {
        this.editTime = editTime;
    }

    /**
     * @param id Sets the unique identifier
     */
    public void setId(int id) {
        this.id = id;
    }

    /**
     * @param label Sets the label
     */
    public void setLabel(String label) {
        this.label = label;
    }

    /**
     * @param labelAr Sets the Arabic label
     */
    public void setLabelAr(String labelAr) {
        this.labelAr = labelAr;
    }

    /**
     * @param mdn Sets the MDN (phone number)
     */
    public void setMdn(String mdn) {
        this.mdn = mdn;
    }

    @Override
    public String toString() {
        // Each entry ends with a space and a newline, so items printed one after another land on
        // separate lines. The code field is not included.
        return "TransactionItem{" +
                "id=" + id +
                ", addTime=" + addTime +
                ", editTime=" + editTime +
                ", action='" + action + '\'' +
                ", label='" + label + '\'' +
                ", labelAr='" + labelAr + '\'' +
                ", mdn='" + mdn + '\'' +
                '}' + " \n";
    }
}
