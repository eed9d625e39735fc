/*
 * Provider that wraps another provider. Each get call pulls a Gson from it and builds a new
 * RetrofitRunner.
 */
package com.eltara.ma.app.data.net;

import com.google.gson.Gson;
import javax.inject.Provider;

public final class RetrofitRunnerFactory implements Provider<RetrofitRunner> {
   public final Provider provider;

   public RetrofitRunnerFactory(Provider provider) {
      this.provider = provider;
   }

   public static RetrofitRunnerFactory create(Provider provider) {
      return new RetrofitRunnerFactory(provider);
   }

   @Override
   public RetrofitRunner get() {
      // The wrapped provider is raw, so a non-Gson value fails this cast with a
      // ClassCastException.
      return new RetrofitRunner((Gson) this.provider.get());
   }
}
