/*
 * Pairs an mdn with a canal for a prospect account request; the no-argument constructor leaves
 * both null for setters or field writes, and the other sets both in the order mdn, canal.
 */
package ma.inwi.selfcaremobile.model.create_account;

public class CreateProspectAccountStep1Body {
    public String mdn;
    public String canal;

    public CreateProspectAccountStep1Body() {}

    public String getCanal() {
        return canal;
    }

    public String getMdn() {
        return mdn;
    }

    public void setCanal(String canal) {
        this.canal = canal;
    }

    public void setMdn(String mdn) {
        this.mdn = mdn;
    }

    public CreateProspectAccountStep1Body(String mdn, String canal) {
        this.mdn = mdn;
        this.canal = canal;
    }
}
