/*
 * Holds four string values, code, contactNumber, mail and mainMdn, as public fields, each with a
 * plain getter and setter.
 */
package ma.inwi.selfcaremobile.model.forgot_password;

/**
 * Only the implicit no-arg constructor exists, so every field starts null until it is set, and the
 * getters hand back null rather than an empty string.
 */
public class RecoveryMethods {
    public String code;
    public String contactNumber;
    public String mail;
    public String mainMdn;

    public String getCode() {
        return code;
    }

    public String getContactNumber() {
        return contactNumber;
    }

    public String getMail() {
        return mail;
    }

    public String getMainMdn() {
        return mainMdn;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setContactNumber(String contactNumber) {
        this.contactNumber = contactNumber;
    }

    public void setMail(String mail) {
        this.mail = mail;
    }

    public void setMainMdn(String mainMdn) {
        this.mainMdn = mainMdn;
    }
}
