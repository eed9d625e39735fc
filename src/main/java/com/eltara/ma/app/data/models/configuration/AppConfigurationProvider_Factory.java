/*
 * Provider that builds a new AppConfigurationProvider on each get call, so separate calls never
 * share an instance.
 */
package com.eltara.ma.app.data.models.configuration;

import javax.inject.Provider;

public final class AppConfigurationProvider_Factory implements Provider<AppConfigurationProvider> {
   private static final AppConfigurationProvider_Factory INSTANCE = new AppConfigurationProvider_Factory();

   @Override
   public AppConfigurationProvider get() {
      return new AppConfigurationProvider();
   }
}
