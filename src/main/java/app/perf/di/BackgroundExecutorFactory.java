/*
 * Supplies the b_2 stored in PerfModule.backgroundExecutor: get calls provideBackgroundExecutor,
 * which returns that final field through Preconditions.checkNonNullFromProvides, so each call
 * reads the same field.
 */
package app.perf.di;

import af.b_2;
import app.inject.Preconditions;
import javax.inject.Provider;

public final class BackgroundExecutorFactory implements Provider<b_2> {
  public final PerfModule module;

  public BackgroundExecutorFactory(PerfModule module) {
    this.module = module;
  }

  @Override
  public b_2 get() {
    return provideBackgroundExecutor(module);
  }

  public static BackgroundExecutorFactory create(PerfModule module) {
    return new BackgroundExecutorFactory(module);
  }

  public static b_2 provideBackgroundExecutor(PerfModule module) {
    return Preconditions.checkNonNullFromProvides(module.provideBackgroundExecutor());
  }
}
