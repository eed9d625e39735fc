/*
 * Callback contract for deep-link actions: a URL, a URL plus msId, or going back home.
 */
package com.eltara.ma.app.common.deeplink;

public interface DeeplinkActionHandler {
   void handleAction(DeepLinkHandler.DeepLinkAction type, String url);
   void handleActionId(DeepLinkHandler.DeepLinkAction type, String url, String msId);
   void handleBackToHome();

}
