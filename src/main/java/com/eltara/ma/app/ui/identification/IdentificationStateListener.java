/*
 * Receives the fingerprint on/off flag and a fingerprint id when they change.
 */
package com.eltara.ma.app.ui.identification;

public interface IdentificationStateListener {
    void onStateChanged(boolean fingerPrintEnable, int fingerPrintId);
}
