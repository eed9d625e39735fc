/*
 * Wraps the list of CallItem entries for a call history, keeping the list reference as given with
 * no copy and no null replacement, so getHistories can return null.
 */
package ma.inwi.selfcaremobile.model.call_history;

import java.io.Serializable;
import java.util.List;

public class History implements Serializable {

    public List<CallItem> histories;

    public History(List<CallItem> histories) {
        this.histories = histories;
    }

    public List<CallItem> getHistories() {
        return histories;
    }

    public void setHistories(List<CallItem> histories) {
        this.histories = histories;
    }

    @Override
    public String toString() {
        return "History{" +
                "histories=" + histories +
                '}';
    }
}
