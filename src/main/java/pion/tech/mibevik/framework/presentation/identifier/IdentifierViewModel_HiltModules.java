/*
 * Connects IdentifierViewModel to Hilt. BindsModule places it in ViewModelComponent's ViewModel
 * map. KeyModule adds its class key to ActivityRetainedComponent's key set. Both entries share
 * LazyClassKey(IdentifierViewModel.class), so changing one without the other breaks the pairing.
 */
package pion.tech.mibevik.framework.presentation.identifier;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class IdentifierViewModel_HiltModules {
  /**
   * Private, which stops this module container from being instantiated outside the class.
   */
  private IdentifierViewModel_HiltModules() {
  }

  /**
   * Lives in ViewModelComponent, where ViewModels are built.
   */
  @dagger.Module
  @InstallIn(ViewModelComponent.class)
  public static abstract class BindsModule {
    private BindsModule() {
    }

    /**
     * Dagger uses IdentifierViewModel's binding directly as the ViewModel map value and never
     * invokes this method.
     */
    @Binds
    @IntoMap
    @LazyClassKey(IdentifierViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(IdentifierViewModel vm);
  }

  /**
   * Contributes to ActivityRetainedComponent.
   */
  @dagger.Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
    private KeyModule() {
    }

    /**
     * The class key is the meaningful part of this entry, and the value is the constant true.
     */
    @Provides
    @IntoMap
    @LazyClassKey(IdentifierViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }
}
