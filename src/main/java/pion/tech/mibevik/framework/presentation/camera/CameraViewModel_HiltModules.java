/*
 * Registers CameraViewModel with Hilt's ViewModel support through two modules. One binds the class
 * into the ViewModel map of the ViewModel component. The other adds the same class key to the key
 * set of the activity-retained component.
 */
package pion.tech.mibevik.framework.presentation.camera;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class CameraViewModel_HiltModules {
  private CameraViewModel_HiltModules() {
  }

  @dagger.Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * The binding maps the class key to the injectable CameraViewModel with no method body, so
     * construction is left to its own factory.
     */
    @Binds
    @IntoMap
    @LazyClassKey(CameraViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(CameraViewModel vm);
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
    @LazyClassKey(CameraViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }
}
