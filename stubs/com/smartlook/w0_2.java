// Stand-in for Smartlook's session API (obfuscated com.smartlook.w0_2), which no registry serves.
package com.smartlook;

import java.util.LinkedHashSet;
import java.util.Set;

public class w0_2 {
    private final Set<Object> listeners = new LinkedHashSet<>();

    /** The session listeners. */
    public Set<Object> a() {
        return listeners;
    }
}
