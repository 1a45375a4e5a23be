/*
 * Registers HomeViewModel with Hilt's view-model lookup. KeyModule adds the class name to a string
 * set, and BindsModule maps that same name to HomeViewModel as a ViewModel.
 */
package video.dx.ui.home.ui.home;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class HomeViewModel_HiltModules {
  private HomeViewModel_HiltModules() {
  }

  @Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "video.dx.ui.home.ui.home.HomeViewModel";
    }
  }

  @Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("video.dx.ui.home.ui.home.HomeViewModel")
    public abstract ViewModel binds(HomeViewModel vm);
  }
}
