/*
 * Callback contract between a services screen and its host. The getGames method returns the Game
 * list to the caller. Every other method pushes a value to the implementer and returns nothing.
 */
package ma.inwi.selfcaremobile.listners.mes_services;

import java.util.List;

import ma.inwi.selfcaremobile.model.mes_services.BouquetInfo;
import ma.inwi.selfcaremobile.model.mes_services.Game;
import ma.inwi.selfcaremobile.model.mes_services.ServicesItem;
import ma.inwi.selfcaremobile.model.mes_services.ServicesPass;

public interface MesServicesListner {
    public void activerService(String service);
    public void getGameInfo(Game game);
    public List<Game> getGames();
    /**
     * Pass and item arrive together in one call, so the implementer gets both at once.
     */
    public void aciverMonPass(ServicesPass pass, ServicesItem item);
    public void getBouquet(BouquetInfo bouquet);
}
