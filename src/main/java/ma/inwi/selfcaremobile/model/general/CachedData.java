/*
 * Bundles an mdn, a time value, a list of Balance entries, a menu map and a Ckdo into one object,
 * set field by field or all at once through the five-argument constructor. Getters and setters
 * pass references straight through, so changes made to a returned list or map also show in this
 * object.
 */
package ma.inwi.selfcaremobile.model.general;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import ma.inwi.selfcaremobile.model.home.Balance;
import ma.inwi.selfcaremobile.model.home.Ckdo;

public class CachedData {

    public String mdn;
    public long time;
    public List<Balance> balances;
    /**
     * Each menu key maps to an ArrayList of strings; the getter returns null when no map was set.
     */
    public Map<String, ArrayList<String>> menu;
    public Ckdo ckdo;

    public List<Balance> getBalances() {
        return balances;
    }

    public Ckdo getCkdo() {
        return ckdo;
    }

    public String getMdn() {
        return mdn;
    }

    public Map<String, ArrayList<String>> getMenu() {
        return menu;
    }

    public long getTime() {
        return time;
    }

    public void setBalances(List<Balance> balances) {
        this.balances = balances;
    }

    public void setCkdo(Ckdo ckdo) {
        this.ckdo = ckdo;
    }

    public void setMdn(String mdn) {
        this.mdn = mdn;
    }

    public void setMenu(Map<String, ArrayList<String>> menu) {
        this.menu = menu;
    }

    public void setTime(long time) {
        this.time = time;
    }

    public CachedData() {

    }

    public CachedData(String mdn, long time, List<Balance> balances, Map<String, ArrayList<String>> menu, Ckdo ckdo) {
        this.mdn = mdn;
        this.time = time;
        this.balances = balances;
        this.menu = menu;
        this.ckdo = ckdo;
    }
}
