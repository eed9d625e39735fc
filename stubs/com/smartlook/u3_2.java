// Stand-in for Smartlook's state API (obfuscated com.smartlook.u3_2), which no registry serves: reports whether the recorder runs.
package com.smartlook;

import com.smartlook.android.core.api.enumeration.Status;

import java.util.LinkedHashSet;
import java.util.Set;

public class u3_2 {
    private final q2_2 core;
    private final Set<Object> first = new LinkedHashSet<>();
    private final Set<Object> second = new LinkedHashSet<>();

    public u3_2(q2_2 core) {
        this.core = core;
    }

    public Set<Object> f() {
        return first;
    }

    public Set<Object> a() {
        return second;
    }

    /** The recorder's status. */
    public Status e() {
        return core.recording ? Status.RECORDING : Status.NOT_RECORDING;
    }
}
