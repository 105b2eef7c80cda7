package pion.tech.mibevik.framework.presentation.gold_finder_detail;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class MibeVikDetailViewModel_HiltModules {
  private MibeVikDetailViewModel_HiltModules() {
  }

  @dagger.Module
  @InstallIn(ViewModelComponent.class)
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
    @HiltViewModelMap
    public abstract ViewModel binds(MibeVikDetailViewModel vm);
  }

  @dagger.Module
  @InstallIn(ActivityRetainedComponent.class)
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
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }
}
