package pion.tech.mibevik.framework.presentation.gold_detector;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class GoldDetectorViewModel_HiltModules {
  private GoldDetectorViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * Maps GoldDetectorViewModel's class key to the bound instance, so the ViewModel factory can
     * create it on request.
     */
    @Binds
    @IntoMap
    @LazyClassKey(GoldDetectorViewModel.class)
    public abstract ViewModel binds(GoldDetectorViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    /**
     * Only the key is used to mark GoldDetectorViewModel as known; the true value is just the
     * required map entry.
     */
    @Provides
    @IntoMap
    @LazyClassKey(GoldDetectorViewModel.class)
    public static boolean provide() {
      return true;
    }
  }
}
