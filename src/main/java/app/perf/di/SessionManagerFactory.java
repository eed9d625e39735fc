/*
 * Supplies the SessionManager that PerfModule obtains from SessionManager.getInstance() on every
 * get, passed through Preconditions.checkNonNullFromProvides; no field in the module holds it.
 */
package app.perf.di;

import com.google.firebase.perf.session.SessionManager;
import app.inject.Preconditions;
import javax.inject.Provider;

public final class SessionManagerFactory implements Provider<SessionManager> {
  public final PerfModule module;

  public SessionManagerFactory(PerfModule module) {
    this.module = module;
  }

  @Override
  public SessionManager get() {
    return provideSessionManager(module);
  }

  public static SessionManagerFactory create(PerfModule module) {
    return new SessionManagerFactory(module);
  }

  public static SessionManager provideSessionManager(PerfModule module) {
    return Preconditions.checkNonNullFromProvides(module.provideSessionManager());
  }
}
