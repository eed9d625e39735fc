package app.di;

import app.inject.Preconditions;
import ll.Provider;
import okhttp3.x_2;

public final class OkHttpClientFactory implements Provider<x_2> {
  public final AppModule module;

  public OkHttpClientFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public x_2 get() {
    return provideOkHttpClient(module);
  }

  public static OkHttpClientFactory create(AppModule module) {
    return new OkHttpClientFactory(module);
  }

  /**
   * Takes no other inputs; the result depends only on AppModule.provideOkHttpClient and goes
   * through checkNotNull.
   */
  public static x_2 provideOkHttpClient(AppModule instance) {
    return Preconditions.checkNotNull(instance.provideOkHttpClient(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
