/*
 * Holds one history entry as six String fields, three of them dates kept as text. Only a
 * no-argument constructor exists, so values come from setters or direct field writes, and each
 * getter returns "" in place of null.
 */
package ma.inwi.selfcaremobile.model.cvm;

public class ResponseCvmHistory {
    public String id;
    public String type;
    public String desc;
    public String date_activation;
    public String date_start;
    public String date_end;

    public ResponseCvmHistory() {}

    public String getDate_activation() {
        // An empty result covers both a missing and an empty date; the getter cannot tell them
        // apart, only the public field can.
        return date_activation == null ? "" : date_activation;
    }

    public String getDate_end() {
        return date_end == null ? "" : date_end;
    }

    public String getDate_start() {
        return date_start == null ? "" : date_start;
    }

    public String getDesc() {
        return desc == null ? "" : desc;
    }

    public String getId() {
        return id == null ? "" : id;
    }

    public String getType() {
        return type == null ? "" : type;
    }

    public void setDate_activation(String date_activation) {
        this.date_activation = date_activation;
    }

    public void setDate_end(String date_end) {
        this.date_end = date_end;
    }

    public void setDate_start(String date_start) {
        this.date_start = date_start;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setType(String type) {
        this.type = type;
    }
}
