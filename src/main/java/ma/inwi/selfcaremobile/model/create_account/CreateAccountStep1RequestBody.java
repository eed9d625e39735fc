/*
 * Carries the first account-creation request as five plain Strings, mdn, mail, canal, provider and
 * token, all filled by the constructor and changeable through setters.
 */
package ma.inwi.selfcaremobile.model.create_account;

public class CreateAccountStep1RequestBody {
    public String canal;
    public String mdn;
    public String mail;
    public String provider;
    public String token;

    /**
     * Arguments arrive as mdn, canal, mail, provider, token, which differs from the field order;
     * since all five are String, swapping two still compiles, so callers must keep this order.
     */
    public CreateAccountStep1RequestBody (String mdn, String canal, String mail, String provider, String token) {
        this.mdn = mdn;
        this.mail = mail;
        this.canal = canal;
        this.provider = provider;
        this.token = token;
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

    public String getProvider() {
        return provider;
    }

    public String getToken() {
        return token;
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

    public void setProvider(String provider) {
        this.provider = provider;
    }

    public void setToken(String token) {
        this.token = token;
    }
}
