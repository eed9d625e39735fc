package com.eltara.ma.app.data.net;

import com.google.gson.Gson;

public final class RetrofitRunnerFactory implements ll.a_2 {
   public final ll.a_2 provider;

   public RetrofitRunnerFactory(ll.a_2 provider) {
      this.provider = provider;
   }

   public static RetrofitRunnerFactory create(ll.a_2 provider) {
      return new RetrofitRunnerFactory(provider);
   }

   @Override
   public RetrofitRunner get() {
      return new RetrofitRunner((Gson) this.provider.get());
   }
}
