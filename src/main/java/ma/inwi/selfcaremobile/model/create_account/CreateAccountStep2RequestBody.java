/*
 * Carries the second account-creation request: the same mdn, mail and canal as the step 1 body
 * plus the smsCode.
 */
package ma.inwi.selfcaremobile.model.create_account;

public class CreateAccountStep2RequestBody {

    public String canal;
    public String mdn;
    public String mail;
    public String smsCode;

    /**
     * Order here is mdn, mail, smsCode, canal, with canal last unlike the step 1 constructor; all
     * are String, so a misplaced argument is not caught at compile time.
     */
    public CreateAccountStep2RequestBody (String mdn, String mail, String smsCode, String canal) {
        this.mdn = mdn;
        this.mail = mail;
        this.smsCode = smsCode;
        this.canal = canal;
    }

    public String getCanal() {
        return canal;
    }

    public String getMail() {
        return mail;
    }

    public String getMdn() {
        return mdn;
    }

    public String getSmsCode() {
        return smsCode;
    }

    public void setCanal(String canal) {
        this.canal = canal;
    }

    public void setMail(String mail) {
        this.mail = mail;
    }

    public void setMdn(String mdn) {
        this.mdn = mdn;
    }

    public void setSmsCode(String smsCode) {
        this.smsCode = smsCode;
    }
}
