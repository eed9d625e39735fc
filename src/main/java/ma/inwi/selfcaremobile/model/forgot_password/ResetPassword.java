/*
 * Carries recovertype, secretCode and password together; recovertype and secretCode have getters
 * and setters, while password is reached only through its public field and the three-argument
 * constructor.
 */
package ma.inwi.selfcaremobile.model.forgot_password;

public class ResetPassword {

    public int recovertype;
    public String secretCode;
    public String password;

    public int getRecovertype() {
        return recovertype;
    }

    public String getSecretCode() {
        return secretCode;
    }

    public void setRecovertype(int recovertype) {
        this.recovertype = recovertype;
    }

    public void setSecretCode(String secretCode) {
        this.secretCode = secretCode;
    }

    public ResetPassword(int recovertype, String secretCode, String password) {
        this.recovertype = recovertype;
        this.secretCode = secretCode;
        this.password = password;
    }

    /**
     * Leaves recovertype at 0 and both strings null.
     */
    public ResetPassword() {
    }
}
