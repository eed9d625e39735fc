package ma.inwi.selfcaremobile.listners.line;

/**
 * Single no-argument callback, displayHistory, asking the implementer to show history.
 */
public interface DisplayHistoryListner {
    void displayHistory();
}
