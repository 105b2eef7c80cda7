/*
 * Makes OnboardGoldMapViewModel available to Hilt's view model lookup. BindsModule, installed in
 * ViewModelComponent, adds the injected instance to the ViewModel map under its class key.
 * KeyModule, installed in ActivityRetainedComponent, adds that same class key to the key set.
 */
package pion.tech.mibevik.framework.presentation.onboardgoldmap;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class OnboardGoldMapViewModel_HiltModules {
  /**
   * The private constructors here and in both modules stop instantiation; only the annotations and
   * static members are used.
   */
  private OnboardGoldMapViewModel_HiltModules() {}

  @dagger.Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
    private BindsModule() {}

    @Binds
    @IntoMap
    @LazyClassKey(OnboardGoldMapViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(OnboardGoldMapViewModel vm);
  }

  @dagger.Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
    private KeyModule() {}

    /**
     * Only the key's presence in the key set matters; the value is a constant true.
     */
    @Provides
    @IntoMap
    @LazyClassKey(OnboardGoldMapViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }
}
