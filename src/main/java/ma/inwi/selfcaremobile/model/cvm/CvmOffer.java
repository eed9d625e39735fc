/*
 * Holds one offer as six String fields, including date_end and displaySequence kept as unparsed
 * text. Each getter turns a null field into an empty string, so callers using getters never see
 * null, while setters store whatever they receive, null included.
 */
package ma.inwi.selfcaremobile.model.cvm;

public class CvmOffer {
    /**
     * Fields are public, so reading them directly bypasses the null-to-empty mapping done by the
     * getters.
     */
    public String          id;
    public String          type;
    public String          desc;
    public String          date_end;
    public String          action;
    public String          displaySequence;

    public CvmOffer() {}

    public String getAction() {
        // For example, after new CvmOffer(), getAction() returns "" while the action field itself
        // is still null.
        return action == null ? "" : action;
    }

    public String getDate_end() {
        return date_end == null ? "" : date_end;
    }

    public String getDesc() {
        return desc == null ? "" : desc;
    }

    public String getDisplaySequence() {
        return displaySequence == null ? "" : displaySequence;
    }

    public String getId() {
        return id == null ? "" : id;
    }

    public String getType() {
        return type == null ? "" : type;
    }

    public void setAction(String action) {
        this.action = action;
    }

    public void setDate_end(String date_end) {
        this.date_end = date_end;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public void setDisplaySequence(String displaySequence) {
        this.displaySequence = displaySequence;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setType(String type) {
        this.type = type;
    }

    public CvmOffer(String id, String type, String desc, String date_end, String action, String displaySequence) {
        this.id = id;
        this.type = type;
        this.desc = desc;
        this.date_end = date_end;
        this.action = action;
        this.displaySequence = displaySequence;
    }
}
