/*
 * Callback contract through which an implementer receives a BouquetInfo object.
 */
package ma.inwi.selfcaremobile.listners.mes_services;

import ma.inwi.selfcaremobile.model.mes_services.BouquetInfo;

public interface BouquetListner {
    public void getBouquet(BouquetInfo info);
}
