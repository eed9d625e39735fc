/*
 * Supplies an a_2 through PerfModule.provideMetricsConfig, which calls the static a_2.g() on each
 * get instead of reading a stored field; the result passes through
 * Preconditions.checkNonNullFromProvides.
 */
package app.perf.di;

import app.inject.Preconditions;
import javax.inject.Provider;
import mf.a_2;

public final class MetricsConfigFactory implements Provider<a_2> {
  public final PerfModule module;

  public MetricsConfigFactory(PerfModule module) {
    this.module = module;
  }

  @Override
  public a_2 get() {
    return provideMetricsConfig(module);
  }

  public static MetricsConfigFactory create(PerfModule module) {
    return new MetricsConfigFactory(module);
  }

  public static a_2 provideMetricsConfig(PerfModule module) {
    return Preconditions.checkNonNullFromProvides(module.provideMetricsConfig());
  }
}
