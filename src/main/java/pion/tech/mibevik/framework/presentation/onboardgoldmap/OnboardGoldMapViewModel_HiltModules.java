package pion.tech.mibevik.framework.presentation.onboardgoldmap;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class OnboardGoldMapViewModel_HiltModules {
  private OnboardGoldMapViewModel_HiltModules() {}

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {}

    /**
     * Enters this view model in the class-keyed ViewModel map so it can be looked up by type.
     */
    @Binds
    @IntoMap
    @LazyClassKey(OnboardGoldMapViewModel.class)
    public abstract ViewModel binds(OnboardGoldMapViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {}

    /**
     * Only the key's presence matters here; the value is always true.
     */
    @Provides
    @IntoMap
    @LazyClassKey(OnboardGoldMapViewModel.class)
    public static boolean provide() {
      return true;
    }
  }
}
