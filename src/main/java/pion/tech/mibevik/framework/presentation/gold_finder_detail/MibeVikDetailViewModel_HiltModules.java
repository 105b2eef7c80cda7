package pion.tech.mibevik.framework.presentation.gold_finder_detail;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class MibeVikDetailViewModel_HiltModules {
  private MibeVikDetailViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * Places MibeVikDetailViewModel into the ViewModel map keyed by its class, which is how the
     * view model factory finds its binding.
     */
    @Binds
    @IntoMap
    @LazyClassKey(MibeVikDetailViewModel.class)
    public abstract ViewModel binds(MibeVikDetailViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    /**
     * The class key marks MibeVikDetailViewModel as known; the true value carries nothing and
     * only satisfies the map's need for an entry.
     */
    @Provides
    @IntoMap
    @LazyClassKey(MibeVikDetailViewModel.class)
    public static boolean provide() {
      return true;
    }
  }
}
