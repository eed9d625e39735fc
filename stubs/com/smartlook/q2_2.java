// Stand-in for Smartlook's core API (obfuscated com.smartlook.q2_2), which no registry serves: starts and stops the recorder; nothing is recorded or sent.
package com.smartlook;

import com.smartlook.android.core.api.model.Properties;

public class q2_2 {
    private final Properties properties = new Properties();
    boolean recording;

    /** Starts recording. */
    public void a() {
        recording = true;
    }

    /** Stops recording. */
    public void l() {
        recording = false;
    }

    /** Tracks one event with its properties; the stand-in sends nothing. */
    public void i(String name, Properties eventProperties) {
    }

    /** The global properties sent with every event. */
    public Properties h() {
        return properties;
    }
}
