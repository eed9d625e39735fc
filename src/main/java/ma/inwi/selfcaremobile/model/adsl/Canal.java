/*
 * Serializable pair of a canal String and a selected flag.
 */
package ma.inwi.selfcaremobile.model.adsl;

import java.io.Serializable;

public class Canal implements Serializable {
    public String canal;
    public boolean selected;

    public Canal(String canal, boolean selected) {
        this.canal = canal;
        this.selected = selected;
    }

    public String getCanal() {
        return this.canal;
    }

    public boolean getSelected() {
        return this.selected;
    }

    public void setCanal(String canal){
        this.canal=canal;
    }

    public  void setSelected(boolean val){
        this.selected=val;
    }

    /**
     * No-argument constructor leaves canal null and selected false.
     */
    public Canal(){}
}
