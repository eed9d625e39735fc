package app.di;

import com.eltara.ma.app.data.models.configuration.AppConfigurationProvider;
import app.inject.Preconditions;
import javax.inject.Provider;

public final class AppConfigurationProviderFactory implements Provider<AppConfigurationProvider> {
  public final AppModule module;

  public AppConfigurationProviderFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public AppConfigurationProvider get() {
    return provideAppConfigurationProvider(module);
  }

  public static AppConfigurationProviderFactory create(AppModule module) {
    return new AppConfigurationProviderFactory(module);
  }

  /**
   * A null from the module makes Preconditions.checkNonNullFromProvides throw. It does not
   * flow on into dependants such as ConfigRepositoryFactory.
   */
  public static AppConfigurationProvider provideAppConfigurationProvider(AppModule module) {
    return Preconditions.checkNonNullFromProvides(module.provideAppConfigurationProvider());
  }
}
