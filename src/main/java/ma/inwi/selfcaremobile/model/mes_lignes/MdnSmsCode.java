/*
 * Pairs an mdn with an sms code as two public strings. It can be built through the two-argument
 * constructor, or through the empty one followed by the setters.
 */
package ma.inwi.selfcaremobile.model.mes_lignes;

public class MdnSmsCode {

    public String mdn;
    public String smsCode;

    public MdnSmsCode(String mdn, String smsCode) {
        this.mdn = mdn;
        this.smsCode = smsCode;
    }
    public String getMdn() {
        return mdn;
    }

    public String getSmsCode() {
        return smsCode;
    }

    public void setMdn(String mdn) {
        this.mdn = mdn;
    }

    public void setSmsCode(String smsCode) {
        this.smsCode = smsCode;
    }

    public MdnSmsCode() {
    }
}
