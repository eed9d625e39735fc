package ma.inwi.selfcaremobile.listners.general;

import java.io.Serializable;

/**
 * Extends Serializable so implementations can travel as serializable extras; notified when a bill
 * download fails.
 */
public interface DownloadBillDelegate extends Serializable {

    public void downloadBillFailed();
}
