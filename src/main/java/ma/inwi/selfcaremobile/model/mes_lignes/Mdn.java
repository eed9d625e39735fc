package ma.inwi.selfcaremobile.model.mes_lignes;

/**
 * The number of a line to add.
 */
public class Mdn {
    public String mdn;

    public void setMdn(String mdn) {
        this.mdn = mdn;
    }
}
