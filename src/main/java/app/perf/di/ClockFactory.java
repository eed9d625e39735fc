package app.perf.di;

import bf.g_2;
import app.inject.Preconditions;
import javax.inject.Provider;

public final class ClockFactory implements Provider<g_2> {
  public final PerfModule module;

  public ClockFactory(PerfModule module) {
    this.module = module;
  }

  @Override
  public g_2 get() {
    return provideClock(module);
  }

  public static ClockFactory create(PerfModule module) {
    return new ClockFactory(module);
  }

  /**
   * Returns the clock held by the module, passed through Preconditions.checkNonNullFromProvides;
   * repeated calls give the same object.
   */
  public static g_2 provideClock(PerfModule module) {
    return Preconditions.checkNonNullFromProvides(module.provideClock());
  }
}
