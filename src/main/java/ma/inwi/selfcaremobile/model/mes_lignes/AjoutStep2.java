package ma.inwi.selfcaremobile.model.mes_lignes;

/**
 * Answer of the second step of adding a line.
 */
public class AjoutStep2 {
}
