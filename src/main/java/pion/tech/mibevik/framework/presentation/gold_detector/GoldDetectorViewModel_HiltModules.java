/*
 * Registers GoldDetectorViewModel with Hilt's ViewModel support through two modules. One binds the
 * class into the ViewModel map of the ViewModel component. The other adds the same class key to
 * the key set of the activity-retained component.
 */
package pion.tech.mibevik.framework.presentation.gold_detector;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class GoldDetectorViewModel_HiltModules {
  private GoldDetectorViewModel_HiltModules() {
  }

  @dagger.Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * The binding maps the class key to the injectable GoldDetectorViewModel with no method body,
     * so GoldDetectorViewModel_Factory does the construction.
     */
    @Binds
    @IntoMap
    @LazyClassKey(GoldDetectorViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(GoldDetectorViewModel vm);
  }

  @dagger.Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
    private KeyModule() {
    }

    /**
     * Only the key is used, and true just fills the map entry.
     */
    @Provides
    @IntoMap
    @LazyClassKey(GoldDetectorViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }
}
