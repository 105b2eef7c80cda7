package pion.tech.mibevik.framework.presentation.gold_finder;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class MibeVikViewModel_HiltModules {
  private MibeVikViewModel_HiltModules() {
  }

  @dagger.Module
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
    public abstract ViewModel binds(MibeVikViewModel vm);
  }

  @dagger.Module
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
    public static boolean provide() {
      return true;
    }
  }
}
