/*
 * Makes GoldRateViewModel known to Hilt. BindsModule puts it into the ViewModel map of
 * ViewModelComponent. KeyModule records its class key in the key set of ActivityRetainedComponent.
 * Both use LazyClassKey(GoldRateViewModel.class), so the two entries have to match.
 */
package pion.tech.mibevik.framework.presentation.gold_rate;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class GoldRateViewModel_HiltModules {
  /**
   * Private, so this grouping class cannot be created from outside.
   */
  private GoldRateViewModel_HiltModules() {
  }

  /**
   * Scoped to ViewModelComponent, where Hilt resolves ViewModel instances.
   */
  @dagger.Module
  @InstallIn(ViewModelComponent.class)
  public static abstract class BindsModule {
    private BindsModule() {
    }

    /**
     * The parameter type is bound straight to ViewModel in the map, and Dagger wires the existing
     * GoldRateViewModel binding instead of calling this method.
     */
    @Binds
    @IntoMap
    @LazyClassKey(GoldRateViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(GoldRateViewModel vm);
  }

  /**
   * Contributes to ActivityRetainedComponent rather than ViewModelComponent.
   */
  @dagger.Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
    private KeyModule() {
    }

    /**
     * The map entry's key is what registers the class, and the value is always true.
     */
    @Provides
    @IntoMap
    @LazyClassKey(GoldRateViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }
}
