/*
 * Gives MyLineFragment its deep link handler by writing the field directly, before the fragment
 * uses it.
 */
package com.eltara.ma.app.ui.myLine;

import com.eltara.ma.app.common.deeplink.DeepLinkHandler;

public abstract class MyLineFragmentInjector {

    public static void injectDeeplinkManager(MyLineFragment fragment, DeepLinkHandler deeplinkManager) {
        fragment.deeplinkManager = deeplinkManager;
    }
}
