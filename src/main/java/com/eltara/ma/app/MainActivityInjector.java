/*
 * Writes dependencies straight into fields of a MainActivity. Each static method sets exactly one
 * field of the given activity and does nothing else, so a field keeps its old value until its own
 * method is called.
 */
package com.eltara.ma.app;

import com.eltara.ma.app.common.BottomSheetManager;
import com.eltara.ma.app.common.SharedViewModel;
import com.eltara.ma.app.common.deeplink.DeepLinkHandler;

public abstract class MainActivityInjector {
   public static void injectBottomSheetManager(MainActivity activity, BottomSheetManager bottomSheetManager) {
      activity.bottomSheetManager = bottomSheetManager;
   }

   public static void injectDeeplinkManager(MainActivity activity, DeepLinkHandler deeplinkManager) {
      activity.deeplinkManager = deeplinkManager;
   }

   public static void injectSharedViewModel(MainActivity activity, SharedViewModel sharedViewModel) {
      activity.sharedViewModel = sharedViewModel;
   }
}
