// Stand-in for Smartlook's entry point (obfuscated com.smartlook.dd_2), which no registry serves: a_5.f() gives the one SmartlookFacade over the stand-in APIs.
package com.smartlook;

import app.analytics.smartlook.SmartlookFacade;

public class dd_2 {
    public static final class a_5 {
        private static SmartlookFacade facade;

        public static synchronized SmartlookFacade f() {
            if (facade == null) {
                q2_2 core = new q2_2();
                facade = new SmartlookFacade(core, new q_2(), new w0_2(), new td_2(), new ag_2(), new u3_2(core), new s5_2(), y2_2.a_5.m());
            }
            return facade;
        }
    }
}
