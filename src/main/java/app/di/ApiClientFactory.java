/*
 * Supplies BillsApi by pulling a Retrofit from retrofitProvider on each get and passing it to
 * AppModule.provideLegacyApiService. The module's result goes through
 * Preconditions.checkNonNullFromProvides, and whether Retrofit instances repeat is left to the
 * provider.
 */
package app.di;

import com.eltara.ma.app.data.net.BillsApi;
import app.inject.Preconditions;
import javax.inject.Provider;
import retrofit2.Retrofit;

public final class ApiClientFactory implements Provider<BillsApi> {
  public final AppModule module;

  public final Provider<Retrofit> retrofitProvider;

  public ApiClientFactory(AppModule module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public BillsApi get() {
    return provideApiClient(module, retrofitProvider.get());
  }

  public static ApiClientFactory create(AppModule module, Provider<Retrofit> retrofitProvider) {
    return new ApiClientFactory(module, retrofitProvider);
  }

  public static BillsApi provideApiClient(AppModule instance, Retrofit retrofit) {
    return Preconditions.checkNonNullFromProvides(instance.provideLegacyApiService(retrofit));
  }
}
