/*
 * Supplies a second Retrofit binding. get wraps the OkHttpClient provider with DoubleCheck.lazy,
 * fetches Gson at once and passes both to AppModule.provideMsRetrofit, whose result goes through
 * Preconditions.checkNonNullFromProvides. The static create and provideAltRetrofit let generated
 * code build the provider or run the module step without an instance.
 */
package app.di;

import com.google.gson.Gson;
import dagger.Lazy;
import app.inject.DoubleCheck;
import app.inject.Preconditions;
import javax.inject.Provider;
import okhttp3.OkHttpClient;
import retrofit2.Retrofit;

public final class AltRetrofitFactory implements Provider<Retrofit> {
  public final AppModule module;

  public final Provider<OkHttpClient> baseUrlProvider;

  public final Provider<Gson> gsonProvider;

  public AltRetrofitFactory(AppModule module, Provider<OkHttpClient> baseUrlProvider,
      Provider<Gson> gsonProvider) {
    this.module = module;
    this.baseUrlProvider = baseUrlProvider;
    this.gsonProvider = gsonProvider;
  }

  @Override
  public Retrofit get() {
    // As in RetrofitFactory, the HTTP client stays lazy while Gson is fetched right away.
    return provideAltRetrofit(module, DoubleCheck.lazy(baseUrlProvider), gsonProvider.get());
  }

  public static AltRetrofitFactory create(AppModule module, Provider<OkHttpClient> baseUrlProvider,
      Provider<Gson> gsonProvider) {
    return new AltRetrofitFactory(module, baseUrlProvider, gsonProvider);
  }

  /**
   * Calls provideMsRetrofit rather than provideRetrofit; this is the one place where this
   * factory's path differs from RetrofitFactory's.
   */
  public static Retrofit provideAltRetrofit(AppModule instance, Lazy<OkHttpClient> lazyString,
      Gson gson) {
    return Preconditions.checkNonNullFromProvides(instance.provideMsRetrofit(lazyString, gson));
  }
}
