/*
 * Supplies PerfModule's uiExecutor field through provideUiExecutor and checkNonNullFromProvides.
 * It shares the b_2 type with BackgroundExecutorFactory, so only the module method called tells
 * the two apart.
 */
package app.perf.di;

import af.b_2;
import app.inject.Preconditions;
import javax.inject.Provider;

public final class UiExecutorFactory implements Provider<b_2> {
  public final PerfModule module;

  public UiExecutorFactory(PerfModule module) {
    this.module = module;
  }

  @Override
  public b_2 get() {
    return provideUiExecutor(module);
  }

  public static UiExecutorFactory create(PerfModule module) {
    return new UiExecutorFactory(module);
  }

  public static b_2 provideUiExecutor(PerfModule module) {
    return Preconditions.checkNonNullFromProvides(module.provideUiExecutor());
  }
}
