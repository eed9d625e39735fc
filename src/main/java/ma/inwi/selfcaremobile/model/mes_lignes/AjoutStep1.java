package ma.inwi.selfcaremobile.model.mes_lignes;

/**
 * Answer code of the first step of adding a line.
 */
public class AjoutStep1 {
    public String code;

    public String getCode() {
        return code;
    }
}
