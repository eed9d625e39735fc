/*
 * Writes three dependencies, a SharedViewModel, a BottomSheetManager and a DeepLinkHandler,
 * straight into fields of a ComposeDashboardFragment. Each method sets one field and does not
 * depend on the others, so a method left uncalled leaves its field at its prior value. All three
 * fields must stay visible within this package.
 */
package com.eltara.ma.app.ui.dashboard;

import com.eltara.ma.app.common.BottomSheetManager;
import com.eltara.ma.app.common.SharedViewModel;
import com.eltara.ma.app.common.deeplink.DeepLinkHandler;

public abstract class ComposeDashboardFragmentMembersInjector {

    public static void injectSharedViewModel(ComposeDashboardFragment instance, SharedViewModel sharedViewModel) {
        instance.sharedViewModel = sharedViewModel;
    }

    public static void injectBottomSheetManager(ComposeDashboardFragment instance, BottomSheetManager bottomSheetManager) {
        instance.bottomSheetManager = bottomSheetManager;
    }

    public static void injectDeeplinkManager(ComposeDashboardFragment instance, DeepLinkHandler deeplinkManager) {
        instance.deeplinkManager = deeplinkManager;
    }
}
