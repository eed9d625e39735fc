/*
 * Supplies a DeepLinkHandler. On each get it calls AppModule.provideDeepLinkHandler and passes the
 * result through Preconditions.checkNonNullFromProvides; the module is its only input.
 */
package app.di;

import com.eltara.ma.app.common.deeplink.DeepLinkHandler;
import app.inject.Preconditions;
import javax.inject.Provider;

public final class DeepLinkRouterFactory implements Provider<DeepLinkHandler> {
  public final AppModule module;

  public DeepLinkRouterFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public DeepLinkHandler get() {
    return provideDeepLinkRouter(module);
  }

  public static DeepLinkRouterFactory create(AppModule module) {
    return new DeepLinkRouterFactory(module);
  }

  public static DeepLinkHandler provideDeepLinkRouter(AppModule module) {
    return Preconditions.checkNonNullFromProvides(module.provideDeepLinkHandler());
  }
}
