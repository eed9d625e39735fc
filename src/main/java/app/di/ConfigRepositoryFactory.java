/*
 * Supplies a ShortcutRepository. get pulls an AppConfigurationProvider from configProvider and
 * passes it to AppModule.provideLineManager, whose result goes through
 * Preconditions.checkNonNullFromProvides. The configuration provider is read on every get, before
 * the module is called.
 */
package app.di;

import com.eltara.ma.app.data.models.configuration.AppConfigurationProvider;
import app.inject.Preconditions;
import javax.inject.Provider;
import app.session.ShortcutRepository;

public final class ConfigRepositoryFactory implements Provider<ShortcutRepository> {
  public final AppModule module;

  /**
   * Any Provider<AppConfigurationProvider> fits here, AppConfigurationProviderFactory among them.
   */
  public final Provider<AppConfigurationProvider> configProvider;

  public ConfigRepositoryFactory(AppModule module,
      Provider<AppConfigurationProvider> configProvider) {
    this.module = module;
    this.configProvider = configProvider;
  }

  @Override
  public ShortcutRepository get() {
    return provideConfigRepository(module, configProvider.get());
  }

  public static ConfigRepositoryFactory create(AppModule module,
      Provider<AppConfigurationProvider> configProvider) {
    return new ConfigRepositoryFactory(module, configProvider);
  }

  public static ShortcutRepository provideConfigRepository(AppModule instance,
      AppConfigurationProvider configProvider) {
    return Preconditions.checkNonNullFromProvides(instance.provideLineManager(configProvider));
  }
}
