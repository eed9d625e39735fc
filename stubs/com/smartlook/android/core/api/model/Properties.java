// Stand-in for Smartlook's Properties (com.smartlook.android.core.api.model), which no registry serves: the name/value pairs of an analytics event; c is the name its callers use.
package com.smartlook.android.core.api.model;

import java.util.LinkedHashMap;
import java.util.Map;

public class Properties {
    private final Map<String, String> values = new LinkedHashMap<>();

    /** Puts one property. */
    public Properties c(String name, String value) {
        values.put(name, value);
        return this;
    }
}
