// Stand-in for Smartlook's preferences API (obfuscated com.smartlook.ag_2), which no registry serves: the project key, the user identifier and the preference listeners.
package com.smartlook;

import java.util.LinkedHashSet;
import java.util.Set;

public class ag_2 {
    private final Set<Object> first = new LinkedHashSet<>();
    private final Set<Object> second = new LinkedHashSet<>();
    private String userIdentifier;
    private String projectKey;

    public Set<Object> f() {
        return first;
    }

    public Set<Object> a() {
        return second;
    }

    /** Sets the user identifier sent with the recording. */
    public void a(String userIdentifier) {
        this.userIdentifier = userIdentifier;
    }

    /** Sets the project key the recording is sent under. */
    public void setProjectKey(String projectKey) {
        this.projectKey = projectKey;
    }
}
