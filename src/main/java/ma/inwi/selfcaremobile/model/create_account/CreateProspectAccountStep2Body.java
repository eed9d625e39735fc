/*
 * Adds smsCode to the prospect request's mdn and canal; the no-argument constructor leaves all
 * three fields null.
 */
package ma.inwi.selfcaremobile.model.create_account;

public class CreateProspectAccountStep2Body {
    public String mdn;
    public String canal;
    public String smsCode;

    public CreateProspectAccountStep2Body() {}

    public String getCanal() {
        return canal;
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

    public void setMdn(String mdn) {
        this.mdn = mdn;
    }

    public void setSmsCode(String smsCode) {
        this.smsCode = smsCode;
    }

    /**
     * Order is mdn, canal, smsCode, unlike CreateAccountStep2RequestBody, which takes mdn, mail,
     * smsCode, canal.
     */
    public CreateProspectAccountStep2Body(String mdn, String canal, String smsCode) {
        this.mdn = mdn;
        this.canal = canal;
        this.smsCode = smsCode;
    }
}
