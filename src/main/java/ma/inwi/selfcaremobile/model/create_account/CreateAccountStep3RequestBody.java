/*
 * Carries the third account-creation request, repeating mdn, mail, smsCode and canal from the step
 * 2 body and adding password and rsHash. rsHash has the same name as the field held by
 * CreateAccountStepResponse.
 */
package ma.inwi.selfcaremobile.model.create_account;

public class CreateAccountStep3RequestBody {

    public String canal;
    public String mdn;
    public String mail;
    public String smsCode;
    public String password;
    public String rsHash;

    /**
     * Six String arguments in the order mdn, mail, smsCode, password, canal, rsHash; canal sits
     * fifth here, so each step's constructor needs its own argument order.
     */
    public CreateAccountStep3RequestBody (String mdn, String mail, String smsCode, String password, String canal, String rsHash) {
        this.mdn = mdn;
        this.mail = mail;
        this.smsCode = smsCode;
        this.password = password;
        this.canal = canal;
        this.rsHash = rsHash;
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

    public String getPassword() {
        return password;
    }

    public String getRsHash() {
        return rsHash;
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

    public void setPassword(String password) {
        this.password = password;
    }

    public void setRsHash(String rsHash) {
        this.rsHash = rsHash;
    }

    public void setSmsCode(String smsCode) {
        this.smsCode = smsCode;
    }
}
