/*
 * Carries account-change values (password, old and new password, mail, main mdn and contact
 * number), set through the six-argument constructor or the setters; getters return the fields
 * unchanged, so anything unset reads as null.
 */
package ma.inwi.selfcaremobile.model.profile;

public class ChangeInformation {

    public String password;
    public String mail;
    public String mainMdn;
    public String oldPassword;
    public String newPassword;
    public String contactNumber;

    /**
     * Arguments are stored in declaration order; because all six are Strings, swapping password,
     * oldPassword or newPassword at a call site compiles without error and silently stores them in
     * the wrong fields.
     */
    public ChangeInformation(String password, String mail, String mainMdn, String oldPassword, String newPassword, String contactNumber) {
        this.password = password;
        this.mail = mail;
        this.mainMdn = mainMdn;
        this.oldPassword = oldPassword;
        this.newPassword = newPassword;
        this.contactNumber = contactNumber;
    }

    /**
     * Unlike Utilisateur's getters, these do not replace null, so callers must check for it.
     */
    public String  getContactNumber() {
        return contactNumber;
    }

    public String getMail() {
        return mail;
    }

    public String getMainMdn() {
        return mainMdn;
    }

    public String getNewPassword() {
        return newPassword;
    }

    public String getOldPassword() {
        return oldPassword;
    }

    public String getPassword() {
        return password;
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

    public void setNewPassword(String newPassword) {
        this.newPassword = newPassword;
    }

    public void setOldPassword(String oldPassword) {
        this.oldPassword = oldPassword;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public ChangeInformation() {
    }
}
