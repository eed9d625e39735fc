/*
 * Supplies the RemoteConfigManager that PerfModule gets from RemoteConfigManager.getInstance(),
 * passed through Preconditions.checkNonNullFromProvides; the module stores nothing for it, so each
 * get goes back to getInstance.
 */
package app.perf.di;

import com.google.firebase.perf.config.RemoteConfigManager;
import app.inject.Preconditions;
import javax.inject.Provider;

public final class RemoteConfigManagerFactory implements Provider<RemoteConfigManager> {
  public final PerfModule module;

  public RemoteConfigManagerFactory(PerfModule module) {
    this.module = module;
  }

  @Override
  public RemoteConfigManager get() {
    return provideRemoteConfigManager(module);
  }

  public static RemoteConfigManagerFactory create(PerfModule module) {
    return new RemoteConfigManagerFactory(module);
  }

  public static RemoteConfigManager provideRemoteConfigManager(PerfModule module) {
    return Preconditions.checkNonNullFromProvides(module.provideRemoteConfigManager());
  }
}
