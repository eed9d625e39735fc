package ma.inwi.selfcaremobile.listners.callHistory;

/**
 * Single no-argument callback, refreshWs, run when the implementer should refresh.
 */
public interface CallHistoryRefreshWs {
    void refreshWs();
}
