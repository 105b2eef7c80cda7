package pion.tech.mibevik.framework.presentation.result;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class ResultViewModel_HiltModules {
  private ResultViewModel_HiltModules() {}

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {}

    /**
     * Enters ResultViewModel in the class-keyed ViewModel map for lookup by type.
     */
    @Binds
    @IntoMap
    @LazyClassKey(ResultViewModel.class)
    public abstract ViewModel binds(ResultViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {}

    /**
     * The key's presence is what counts; the value is always true.
     */
    @Provides
    @IntoMap
    @LazyClassKey(ResultViewModel.class)
    public static boolean provide() {
      return true;
    }
  }
}
