/*
 * Builds CommonViewModel for Dagger from three providers: a GemDAO, a CoinDAO and an ApiInterface.
 * create stores the providers. Each get() then asks every provider for an instance and passes
 * them, in that order, to newInstance, which calls the constructor directly.
 */
package pion.tech.mibevik.framework.presentation.common;

import dagger.internal.Factory;

import javax.inject.Provider;

import pion.tech.mibevik.framework.api.ApiInterface;
import pion.tech.mibevik.framework.database.daointerface.CoinDAO;
import pion.tech.mibevik.framework.database.daointerface.GemDAO;

public final class CommonViewModel_Factory implements Factory<CommonViewModel> {
  private final Provider<GemDAO> gemDAOProvider;

  private final Provider<CoinDAO> coinDAOProvider;

  private final Provider<ApiInterface> apiInterfaceProvider;

  public CommonViewModel_Factory(Provider<GemDAO> gemDAOProvider,
      Provider<CoinDAO> coinDAOProvider, Provider<ApiInterface> apiInterfaceProvider) {
    this.gemDAOProvider = gemDAOProvider;
    this.coinDAOProvider = coinDAOProvider;
    this.apiInterfaceProvider = apiInterfaceProvider;
  }

  @Override
  public CommonViewModel get() {
    // Providers are resolved on every call, so whether the DAOs and the API object are shared is
    // decided by the providers, not by this factory.
    return newInstance(gemDAOProvider.get(), coinDAOProvider.get(), apiInterfaceProvider.get());
  }

  public static CommonViewModel_Factory create(Provider<GemDAO> gemDAOProvider,
      Provider<CoinDAO> coinDAOProvider, Provider<ApiInterface> apiInterfaceProvider) {
    return new CommonViewModel_Factory(gemDAOProvider, coinDAOProvider, apiInterfaceProvider);
  }

  /**
   * Static entry point for callers that already hold the three dependencies, with no providers
   * involved.
   */
  public static CommonViewModel newInstance(GemDAO gemDAO, CoinDAO coinDAO,
      ApiInterface apiInterface) {
    return new CommonViewModel(gemDAO, coinDAO, apiInterface);
  }
}
