// Stand-in for Smartlook's user API (obfuscated com.smartlook.q_2), which no registry serves.
package com.smartlook;

import java.util.LinkedHashSet;
import java.util.Set;

public class q_2 {
    private final Set<Object> listeners = new LinkedHashSet<>();

    /** The user listeners. */
    public Set<Object> a() {
        return listeners;
    }
}
