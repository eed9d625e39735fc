/*
 * Supplies ApiService by reading a Retrofit from retrofitProvider on every get and handing it to
 * AppModule.provideApiService, then passing the result through
 * Preconditions.checkNonNullFromProvides. Any Provider<Retrofit>, such as RetrofitFactory or
 * AltRetrofitFactory, fits the constructor.
 */
package app.di;

import com.eltara.ma.app.data.net.ApiService;
import app.inject.Preconditions;
import javax.inject.Provider;
import retrofit2.Retrofit;

public final class ApiServiceFactory implements Provider<ApiService> {
  public final AppModule module;

  public final Provider<Retrofit> retrofitProvider;

  public ApiServiceFactory(AppModule module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public ApiService get() {
    return provideApiService(module, retrofitProvider.get());
  }

  public static ApiServiceFactory create(AppModule module, Provider<Retrofit> retrofitProvider) {
    return new ApiServiceFactory(module, retrofitProvider);
  }

  public static ApiService provideApiService(AppModule instance, Retrofit retrofit) {
    return Preconditions.checkNonNullFromProvides(instance.provideApiService(retrofit));
  }
}
