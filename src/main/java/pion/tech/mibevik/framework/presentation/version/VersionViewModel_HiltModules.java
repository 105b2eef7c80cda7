package pion.tech.mibevik.framework.presentation.version;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class VersionViewModel_HiltModules {
  private VersionViewModel_HiltModules() {}

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {}

    /**
     * Enters VersionViewModel in the class-keyed ViewModel map for lookup by type.
     */
    @Binds
    @IntoMap
    @LazyClassKey(VersionViewModel.class)
    public abstract ViewModel binds(VersionViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {}

    /**
     * The key's presence is what counts here; the value is always true.
     */
    @Provides
    @IntoMap
    @LazyClassKey(VersionViewModel.class)
    public static boolean provide() {
      return true;
    }
  }
}
