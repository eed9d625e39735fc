/*
 * Bundles an e-mail address with an old and a new password. The constructor takes the two
 * passwords first and the mail last, and because all three are Strings, a mixed-up argument order
 * still compiles.
 */
package ma.inwi.selfcaremobile.model.changepassword;

public class ChangePassword {

    public String mail;
    public String oldPassword;
    public String newPassword ;

    public ChangePassword(String oldPassword, String newPassword, String mail) {
        this.oldPassword = oldPassword;
        this.newPassword = newPassword;
        this.mail= mail;

    }

    public String getMail() {
        return mail;
    }

    public String getNewPassword() {
        return newPassword;
    }

    public String getOldPassword() {
        return oldPassword;
    }

    public void setMail(String mail) {
        this.mail = mail;
    }

    public void setNewPassword(String newPassword) {
        this.newPassword = newPassword;
    }

    public void setOldPassword(String oldPassword) {
        this.oldPassword = oldPassword;
    }
}
