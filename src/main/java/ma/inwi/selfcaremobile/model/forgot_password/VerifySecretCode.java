/*
 * Pairs an int recovertype with a secretCode string, set either through the two-argument
 * constructor or through the setters.
 */
package ma.inwi.selfcaremobile.model.forgot_password;

public class VerifySecretCode {

    public int recovertype;
    public String secretCode;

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

    /**
     * Arguments are stored as given with no checks, so a null code passes straight through.
     */
    public VerifySecretCode(int recovertype, String secretCode) {

        this.recovertype = recovertype;
        this.secretCode = secretCode;
    }

    /**
     * Leaves recovertype at 0 and secretCode null.
     */
    public VerifySecretCode() {
    }

}
