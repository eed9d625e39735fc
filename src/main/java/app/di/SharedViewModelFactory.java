/*
 * Supplies SharedViewModel. On each get it reads a ShortcutRepository from configProvider, passes
 * it to AppModule.provideSharedViewModel, and sends the result through checkNonNullFromProvides. A
 * ConfigRepositoryFactory fits as that provider, which forms the chain from configuration provider
 * to ShortcutRepository to SharedViewModel.
 */
package app.di;

import com.eltara.ma.app.common.SharedViewModel;
import app.inject.Preconditions;
import javax.inject.Provider;
import app.session.ShortcutRepository;

public final class SharedViewModelFactory implements Provider<SharedViewModel> {
  public final AppModule module;

  public final Provider<ShortcutRepository> configProvider;

  public SharedViewModelFactory(AppModule module, Provider<ShortcutRepository> configProvider) {
    this.module = module;
    this.configProvider = configProvider;
  }

  @Override
  public SharedViewModel get() {
    return provideSharedViewModel(module, configProvider.get());
  }

  public static SharedViewModelFactory create(AppModule module,
      Provider<ShortcutRepository> configProvider) {
    return new SharedViewModelFactory(module, configProvider);
  }

  public static SharedViewModel provideSharedViewModel(AppModule instance,
      ShortcutRepository shortcut) {
    return Preconditions.checkNonNullFromProvides(instance.provideSharedViewModel(shortcut));
  }
}
