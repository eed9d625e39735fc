/*
 * Holds a favourite-numbers result: whether the feature is active, how many numbers are allowed
 * and the current list. It is Serializable, so it can be passed whole.
 */
package ma.inwi.selfcaremobile.model.line;

import java.io.Serializable;
import java.util.ArrayList;

public class FavouriteNumberAnswer implements Serializable {

    /**
     * Boxed, so it can be null, and unboxing a null into a boolean throws NullPointerException.
     */
    public Boolean active ;
    public int maxNumbers ;
    /**
     * No check here ties the list size to maxNumbers. getFavorites and setFavorites share the list
     * reference without copying.
     */
    public ArrayList<String> favorites ;

    public FavouriteNumberAnswer(Boolean active, int maxNumbers, ArrayList<String> favorites) {
        this.active = active;
        this.maxNumbers = maxNumbers;
        this.favorites = favorites;
    }

    public Boolean getActive() {
        return active;
    }

    public ArrayList<String> getFavorites() {
        return favorites;
    }

    public int getMaxNumbers() {
        return maxNumbers;
    }

    public void setActive(Boolean active) {
        this.active = active;
    }

    public void setFavorites(ArrayList<String> favorites) {
        this.favorites = favorites;
    }

    public void setMaxNumbers(int maxNumbers) {
        this.maxNumbers = maxNumbers;
    }

    @Override
    public String toString() {
        return "FavouriteNumberAnswer{" +
                "active=" + active +
                ", maxNumbers=" + maxNumbers +
                ", favorites=" + favorites +
                '}';
    }
}
