package app.di;

import com.google.gson.Gson;
import dagger.Lazy;
import app.inject.DoubleCheck;
import app.inject.Preconditions;
import javax.inject.Provider;
import okhttp3.OkHttpClient;
import retrofit2.Retrofit;

public final class RetrofitFactory implements Provider<Retrofit> {
  public final AppModule module;

  public final Provider<OkHttpClient> baseUrlProvider;

  public final Provider<Gson> gsonProvider;

  public RetrofitFactory(AppModule module, Provider<OkHttpClient> baseUrlProvider,
      Provider<Gson> gsonProvider) {
    this.module = module;
    this.baseUrlProvider = baseUrlProvider;
    this.gsonProvider = gsonProvider;
  }

  @Override
  public Retrofit get() {
    // The HTTP client is passed as a Lazy made by DoubleCheck.lazy, so the module decides when
    // or whether to read it. Gson, by contrast, is resolved right away.
    return provideRetrofit(module, DoubleCheck.lazy(baseUrlProvider), gsonProvider.get());
  }

  public static RetrofitFactory create(AppModule module, Provider<OkHttpClient> baseUrlProvider,
      Provider<Gson> gsonProvider) {
    return new RetrofitFactory(module, baseUrlProvider, gsonProvider);
  }

  public static Retrofit provideRetrofit(AppModule instance, Lazy<OkHttpClient> lazyString, Gson gson) {
    return Preconditions.checkNonNullFromProvides(instance.provideRetrofit(lazyString, gson));
  }
}
