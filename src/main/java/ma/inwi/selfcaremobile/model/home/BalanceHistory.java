package ma.inwi.selfcaremobile.model.home;

/**
 * One point of a balance history: its date and value.
 */
public class BalanceHistory {
    public String date;
    public float value;

    public String getDate() {
        return date;
    }

    public float getValue() {
        return value;
    }
}
