// Stand-in for Smartlook's sensitivity API (obfuscated com.smartlook.sd_2), which no registry serves: which views are kept out of recordings.
package com.smartlook;

import android.view.View;

import java.util.Map;
import java.util.WeakHashMap;

public class sd_2 {
    private final Map<View, Boolean> sensitivity = new WeakHashMap<>();

    /** Marks the view sensitive (true), not sensitive (false) or back to its default (null). */
    public void a(View view, Boolean sensitive) {
        if (sensitive == null) {
            sensitivity.remove(view);
        } else {
            sensitivity.put(view, sensitive);
        }
    }
}
