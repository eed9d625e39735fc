package app.di;

import com.google.gson.Gson;
import il.Lazy;
import app.inject.DoubleCheck;
import app.inject.Preconditions;
import ll.Provider;
import retrofit2.Retrofit;

public final class AltRetrofitFactory implements Provider<Retrofit> {
  public final AppModule module;

  public final Provider<String> baseUrlProvider;

  public final Provider<Gson> gsonProvider;

  public AltRetrofitFactory(AppModule module, Provider<String> baseUrlProvider,
      Provider<Gson> gsonProvider) {
    this.module = module;
    this.baseUrlProvider = baseUrlProvider;
    this.gsonProvider = gsonProvider;
  }

  @Override
  public Retrofit get() {
    // As in RetrofitFactory, the base URL stays lazy while Gson is fetched right away.
    return provideAltRetrofit(module, DoubleCheck.a(baseUrlProvider), gsonProvider.get());
  }

  public static AltRetrofitFactory create(AppModule module, Provider<String> baseUrlProvider,
      Provider<Gson> gsonProvider) {
    return new AltRetrofitFactory(module, baseUrlProvider, gsonProvider);
  }

  /**
   * Same inputs as RetrofitFactory but calls provideMsRetrofit. Because both return Retrofit,
   * wiring the wrong provider into a client factory would still compile.
   */
  public static Retrofit provideAltRetrofit(AppModule instance, Lazy<String> lazyString,
      Gson gson) {
    return Preconditions.checkNotNull(instance.provideMsRetrofit(lazyString, gson), "Cannot return null from a non-@Nullable @Provides method");
  }
}
