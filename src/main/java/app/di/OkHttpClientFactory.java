/*
 * Supplies the OkHttpClient that RetrofitFactory and AltRetrofitFactory can take through their
 * Provider<OkHttpClient> field. get delegates to provideOkHttpClient on every call, so whether
 * clients are reused is up to AppModule.
 */
package app.di;

import app.inject.Preconditions;
import javax.inject.Provider;
import okhttp3.OkHttpClient;

public final class OkHttpClientFactory implements Provider<OkHttpClient> {
  public final AppModule module;

  public OkHttpClientFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public OkHttpClient get() {
    return provideOkHttpClient(module);
  }

  public static OkHttpClientFactory create(AppModule module) {
    return new OkHttpClientFactory(module);
  }

  /**
   * Takes no other inputs; the result depends only on AppModule.provideOkHttpClient and goes
   * through checkNonNullFromProvides.
   */
  public static OkHttpClient provideOkHttpClient(AppModule instance) {
    return Preconditions.checkNonNullFromProvides(instance.provideOkHttpClient());
  }
}
