/*
 * Holder of eight String values: two names, mail, date, two page fields, token and mdn. It is
 * filled either through the eight-argument constructor or through the no-argument one plus
 * setters. Getters return fields exactly as stored, with no defaults or checks, so unset values
 * come back null.
 */
package ma.inwi.selfcaremobile.model.assistance;

public class GetChat {
    public String lastname;
    public String firstname;
    public String mail;
    /**
     * Held as a String rather than a date type, so no format is checked here.
     */
    public String date;
    public String webPage;
    public String siteweb;
    public String token;
    public String mdn;

    /**
     * Parameter order is lastname, firstname, mail, date, webPage, siteweb, token, mdn; since
     * every parameter is a String, swapping two still compiles and silently stores them in the
     * wrong fields.
     */
    public GetChat(String lastname, String firstname, String mail, String date, String webPage, String siteweb, String token, String mdn) {
        this.lastname = lastname;
        this.firstname = firstname;
        this.mail = mail;
        this.date = date;
        this.webPage = webPage;
        this.siteweb = siteweb;
        this.token = token;
        this.mdn = mdn;
    }

    public String getDate() {
        return date;
    }

    public String getFirstname() {
        return firstname;
    }

    public String getLastname() {
        return lastname;
    }

    public String getMail() {
        return mail;
    }

    public String getMdn() {
        return mdn;
    }

    public String getSiteweb() {
        return siteweb;
    }

    public String getToken() {
        return token;
    }

    public String getWebPage() {
        return webPage;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public void setFirstname(String firstname) {
        this.firstname = firstname;
    }

    public void setLastname(String lastname) {
        this.lastname = lastname;
    }

    public void setMail(String mail) {
        this.mail = mail;
    }

    public void setMdn(String mdn) {
        this.mdn = mdn;
    }

    public void setSiteweb(String siteweb) {
        this.siteweb = siteweb;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public void setWebPage(String webPage) {
        this.webPage = webPage;
    }

    /**
     * No-argument constructor leaves all eight fields null.
     */
    public GetChat(){}
}
