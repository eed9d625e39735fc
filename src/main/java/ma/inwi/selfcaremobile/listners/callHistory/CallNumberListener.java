package ma.inwi.selfcaremobile.listners.callHistory;

/**
 * Callback that passes a number string to the implementer through callNumber.
 */
public interface CallNumberListener {
    void callNumber(String Number);
}
