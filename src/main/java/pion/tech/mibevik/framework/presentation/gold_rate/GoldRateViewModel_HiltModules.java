package pion.tech.mibevik.framework.presentation.gold_rate;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class GoldRateViewModel_HiltModules {
  private GoldRateViewModel_HiltModules() {
  }

  /**
   * Adds the view model to the map of ViewModel bindings, keyed by its class.
   */
  @dagger.Module
  public static abstract class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(GoldRateViewModel.class)
    public abstract ViewModel binds(GoldRateViewModel vm);
  }

  /**
   * Registers the same class as a key whose value is always true. This lists it without building
   * the view model.
   */
  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(GoldRateViewModel.class)
    public static boolean provide() {
      return true;
    }
  }
}
