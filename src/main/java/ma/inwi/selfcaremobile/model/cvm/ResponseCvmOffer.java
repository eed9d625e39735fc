/*
 * Holds an offer reply with id, type, action and message as Strings; getters map null to "", while
 * setters and the four-argument constructor store values unchanged.
 */
package ma.inwi.selfcaremobile.model.cvm;

public class ResponseCvmOffer {
    public String id;
    public String type;
    public String action;
    public String message;
    public ResponseCvmOffer() {
    }
    public String getAction() {
        return action == null ? "" : action;
    }
    public String getId() {
        return id == null ? "" : id;
    }
    public String getMessage() {
        // A null message therefore reads as "" through this getter, so a check for an absent
        // message has to look at the public field itself.
        return message == null ? "" : message;
    }
    public String getType() {
        return type == null ? "" : type;
    }
    public void setAction(String action) {
        this.action = action;
    }
    public void setId(String id) {
        this.id = id;
    }
    public void setMessage(String message) {
        this.message = message;
    }
    public void setType(String type) {
        this.type = type;
    }
    public ResponseCvmOffer(String id, String type, String action, String message) {
        this.id = id;
        this.type = type;
        this.action = action;
        this.message = message;
    }
}
