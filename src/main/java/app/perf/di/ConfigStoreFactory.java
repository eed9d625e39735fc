package app.perf.di;

import app.inject.Preconditions;
import javax.inject.Provider;
import rd.f_2;

public final class ConfigStoreFactory implements Provider<f_2> {
  public final PerfModule module;

  public ConfigStoreFactory(PerfModule module) {
    this.module = module;
  }

  @Override
  public f_2 get() {
    return provideConfigStore(module);
  }

  public static ConfigStoreFactory create(PerfModule module) {
    return new ConfigStoreFactory(module);
  }

  /**
   * Returns the config store held by the module, passed through
   * Preconditions.checkNonNullFromProvides; every call yields that same instance.
   */
  public static f_2 provideConfigStore(PerfModule module) {
    return Preconditions.checkNonNullFromProvides(module.provideConfigStore());
  }
}
