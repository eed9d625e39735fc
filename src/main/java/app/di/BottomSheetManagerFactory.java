package app.di;

import com.eltara.ma.app.common.BottomSheetManager;
import app.inject.Preconditions;
import javax.inject.Provider;

public final class BottomSheetManagerFactory implements Provider<BottomSheetManager> {
  public final AppModule module;

  public BottomSheetManagerFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public BottomSheetManager get() {
    return provideBottomSheetManager(module);
  }

  public static BottomSheetManagerFactory create(AppModule module) {
    return new BottomSheetManagerFactory(module);
  }

  /**
   * Takes no input besides the module, so the result depends only on
   * AppModule.provideBottomSheetManager; its result is passed to checkNonNullFromProvides.
   */
  public static BottomSheetManager provideBottomSheetManager(AppModule module) {
    return Preconditions.checkNonNullFromProvides(module.provideBottomSheetManager());
  }
}
