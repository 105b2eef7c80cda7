package pion.tech.mibevik.framework.presentation.gold_finder_detail;

import dagger.internal.Factory;

/**
 * Having no dependencies, this factory is a shared singleton; each get() call still produces a
 * separate MibeVikDetailViewModel.
 */
public final class MibeVikDetailViewModel_Factory implements Factory<MibeVikDetailViewModel> {
  @Override
  public MibeVikDetailViewModel get() {
    return newInstance();
  }

  public static MibeVikDetailViewModel_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static MibeVikDetailViewModel newInstance() {
    return new MibeVikDetailViewModel();
  }

  private static final class InstanceHolder {
    private static final MibeVikDetailViewModel_Factory INSTANCE = new MibeVikDetailViewModel_Factory();
  }
}
