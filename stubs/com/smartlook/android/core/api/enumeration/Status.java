// Stand-in for Smartlook's Status (com.smartlook.android.core.api.enumeration), which no registry serves: whether the recorder runs.
package com.smartlook.android.core.api.enumeration;

public enum Status {
    RECORDING, NOT_RECORDING;

    public boolean isRecording() {
        return this == RECORDING;
    }
}
