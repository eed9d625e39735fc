package ma.inwi.selfcaremobile.model.roaming;

/**
 * State of one roaming type (voice or data) of the line, and the code and message of the last change.
 */
public class Roaming {
    public String type;
    public boolean active;
    public String code;
    public String message;

    public Roaming() { }

    public Roaming(boolean active, String type, String message) {
        this.active = active;
        this.type = type;
        this.message = message;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public boolean isActive() {
        return active;
    }

    public void setActive(boolean active) {
        this.active = active;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getMessage() {
        return message;
    }
}
