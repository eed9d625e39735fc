package ma.inwi.selfcaremobile.listners.mes_lignes;

import ma.inwi.selfcaremobile.model.home.Line;

/**
 * Callback that passes a Line to the implementer through deleteLine.
 */
public interface MesLignesListner {
    void deleteLine(Line data);
}
