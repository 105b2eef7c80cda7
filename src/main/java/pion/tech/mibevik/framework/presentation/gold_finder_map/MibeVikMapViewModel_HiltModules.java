package pion.tech.mibevik.framework.presentation.gold_finder_map;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class MibeVikMapViewModel_HiltModules {
  private MibeVikMapViewModel_HiltModules() {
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
    @LazyClassKey(MibeVikMapViewModel.class)
    public abstract ViewModel binds(MibeVikMapViewModel vm);
  }

  /**
   * Registers the same class as a key whose value is always true. This lets the class be listed as
   * a view model without building it.
   */
  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(MibeVikMapViewModel.class)
    public static boolean provide() {
      return true;
    }
  }
}
