package app.di;

import com.google.gson.Gson;
import app.inject.Preconditions;
import javax.inject.Provider;

public final class GsonFactory implements Provider<Gson> {
  public final AppModule module;

  public GsonFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public Gson get() {
    return provideGson(module);
  }

  public static GsonFactory create(AppModule module) {
    return new GsonFactory(module);
  }

  /**
   * Has no inputs besides the module; the result of provideGson is passed to
   * checkNonNullFromProvides.
   */
  public static Gson provideGson(AppModule instance) {
    return Preconditions.checkNonNullFromProvides(instance.provideGson());
  }
}
