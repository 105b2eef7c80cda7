package pion.tech.mibevik.framework.presentation.gold_finder;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class MibeVikViewModel_HiltModules {
  private MibeVikViewModel_HiltModules() {
  }

  @dagger.Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * Registers MibeVikViewModel in the ViewModel map under its class key, letting the view
     * model factory construct it when asked.
     */
    @Binds
    @IntoMap
    @LazyClassKey(MibeVikViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(MibeVikViewModel vm);
  }

  @dagger.Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
    private KeyModule() {
    }

    /**
     * MibeVikViewModel is marked as known by this class key alone; the returned true only fills
     * the entry.
     */
    @Provides
    @IntoMap
    @LazyClassKey(MibeVikViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }
}
