package com.eltara.ma.app.data.models.configuration;

import ll.a_2;

public final class AppConfigurationProvider_Factory implements a_2 {
   private static final AppConfigurationProvider_Factory INSTANCE = new AppConfigurationProvider_Factory();

   @Override
   public AppConfigurationProvider get() {
      return new AppConfigurationProvider();
   }
}
