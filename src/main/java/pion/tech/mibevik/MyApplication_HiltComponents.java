/*
 * Builds the dependency-injection component tree: a singleton root with child components for
 * retained activity state, activities, view-models, views, fragments, views inside fragments and
 * services. Each parent reaches a child through a small module that names the child in
 * subcomponents and binds its Builder to the matching builder interface. Scope annotations tie
 * each scoped binding to one instance per component, and the injector interfaces each component
 * extends decide which classes it can inject.
 */
package pion.tech.mibevik;

import dagger.Binds;
import dagger.Component;
import dagger.Subcomponent;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.android.components.ServiceComponent;
import dagger.hilt.android.components.ViewComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.components.ViewWithFragmentComponent;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.flags.HiltWrapper_FragmentGetContextFix_FragmentGetContextFixModule;
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.builders.FragmentComponentBuilder;
import dagger.hilt.android.internal.builders.ServiceComponentBuilder;
import dagger.hilt.android.internal.builders.ViewComponentBuilder;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;
import dagger.hilt.android.internal.builders.ViewWithFragmentComponentBuilder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory;
import dagger.hilt.android.internal.lifecycle.HiltWrapper_DefaultViewModelFactories_ActivityModule;
import dagger.hilt.android.internal.lifecycle.HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint;
import dagger.hilt.android.internal.lifecycle.HiltWrapper_HiltViewModelFactory_ViewModelModule;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_LifecycleModule;
import dagger.hilt.android.internal.managers.HiltWrapper_SavedStateHandleModule;
import dagger.hilt.android.internal.managers.ServiceComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.android.internal.modules.HiltWrapper_ActivityModule;
import dagger.hilt.android.scopes.ActivityRetainedScoped;
import dagger.hilt.android.scopes.ActivityScoped;
import dagger.hilt.android.scopes.FragmentScoped;
import dagger.hilt.android.scopes.ServiceScoped;
import dagger.hilt.android.scopes.ViewModelScoped;
import dagger.hilt.android.scopes.ViewScoped;
import dagger.hilt.components.SingletonComponent;
import dagger.hilt.internal.GeneratedComponent;

import javax.inject.Singleton;

import pion.tech.mibevik.framework.MainActivity_GeneratedInjector;
import pion.tech.mibevik.framework.di.ApiModule;
import pion.tech.mibevik.framework.di.AppModule;
import pion.tech.mibevik.framework.di.CoroutineScopeModule;
import pion.tech.mibevik.framework.di.RoomModule;
import pion.tech.mibevik.framework.presentation.camera.CameraFragment_GeneratedInjector;
import pion.tech.mibevik.framework.presentation.camera.CameraViewModel_HiltModules;
import pion.tech.mibevik.framework.presentation.common.CommonViewModel_HiltModules;
import pion.tech.mibevik.framework.presentation.common.MainNavHostFragment_GeneratedInjector;
import pion.tech.mibevik.framework.presentation.gold_detector.GoldDetectorFragment_GeneratedInjector;
import pion.tech.mibevik.framework.presentation.gold_detector.GoldDetectorViewModel_HiltModules;
import pion.tech.mibevik.framework.presentation.gold_finder.MibeVikFragment_GeneratedInjector;
import pion.tech.mibevik.framework.presentation.gold_finder.MibeVikViewModel_HiltModules;
import pion.tech.mibevik.framework.presentation.gold_finder_detail.MibeVikDetailFragment_GeneratedInjector;
import pion.tech.mibevik.framework.presentation.gold_finder_detail.MibeVikDetailViewModel_HiltModules;
import pion.tech.mibevik.framework.presentation.gold_finder_map.MibeVikMapFragment_GeneratedInjector;
import pion.tech.mibevik.framework.presentation.gold_finder_map.MibeVikMapViewModel_HiltModules;
import pion.tech.mibevik.framework.presentation.gold_rate.GoldRateFragment_GeneratedInjector;
import pion.tech.mibevik.framework.presentation.gold_rate.GoldRateViewModel_HiltModules;
import pion.tech.mibevik.framework.presentation.home.HomeFragment_GeneratedInjector;
import pion.tech.mibevik.framework.presentation.home.HomeViewModel_HiltModules;
import pion.tech.mibevik.framework.presentation.identifier.IdentifierFragment_GeneratedInjector;
import pion.tech.mibevik.framework.presentation.identifier.IdentifierViewModel_HiltModules;
import pion.tech.mibevik.framework.presentation.language.LanguageFragment_GeneratedInjector;
import pion.tech.mibevik.framework.presentation.language.LanguageViewModel_HiltModules;
import pion.tech.mibevik.framework.presentation.library.LibraryFragment_GeneratedInjector;
import pion.tech.mibevik.framework.presentation.library.LibraryViewModel_HiltModules;
import pion.tech.mibevik.framework.presentation.onboardgoldmap.OnboardGoldMapViewModel_HiltModules;
import pion.tech.mibevik.framework.presentation.onboarding.OnboardingFragment_GeneratedInjector;
import pion.tech.mibevik.framework.presentation.onboarding.OnboardingViewModel_HiltModules;
import pion.tech.mibevik.framework.presentation.result.ResultFragment_GeneratedInjector;
import pion.tech.mibevik.framework.presentation.result.ResultViewModel_HiltModules;
import pion.tech.mibevik.framework.presentation.saved.SavedFragment_GeneratedInjector;
import pion.tech.mibevik.framework.presentation.saved.SavedViewModel_HiltModules;
import pion.tech.mibevik.framework.presentation.setting.SettingFragment_GeneratedInjector;
import pion.tech.mibevik.framework.presentation.setting.SettingViewModel_HiltModules;
import pion.tech.mibevik.framework.presentation.splash.SplashFragment_GeneratedInjector;
import pion.tech.mibevik.framework.presentation.splash.SplashViewModel_HiltModules;

/**
 * Holder only: every component and module is a nested type, and Dagger builds the graph from their
 * annotations.
 */
public final class MyApplication_HiltComponents {
  /**
   * Private, so the holder is never instantiated and only its nested types are used.
   */
  private MyApplication_HiltComponents() {
  }

  /**
   * Installed in SingletonC, this makes ServiceC a direct child of the root, so services see
   * singleton bindings plus their own.
   */
  @dagger.Module(
      subcomponents = ServiceC.class
  )
  interface ServiceCBuilderModule {
    /**
     * Lets code that holds only ServiceComponentBuilder, such as the entry point SingletonC
     * implements, create ServiceC; without it that interface has no binding.
     */
    @Binds
    ServiceComponentBuilder bind(ServiceC.Builder builder);
  }

  /**
   * Installed in SingletonC; makes ActivityRetainedC the child that outlives single activity
   * instances across configuration changes.
   */
  @dagger.Module(
      subcomponents = ActivityRetainedC.class
  )
  interface ActivityRetainedCBuilderModule {
    /**
     * Supplies the builder that the retained-component entry point on SingletonC hands out.
     */
    @Binds
    ActivityRetainedComponentBuilder bind(ActivityRetainedC.Builder builder);
  }

  /**
   * Installed in ActivityRetainedC, not the root, so each ActivityC is created beneath a retained
   * component and inherits its bindings.
   */
  @dagger.Module(
      subcomponents = ActivityC.class
  )
  interface ActivityCBuilderModule {
    /**
     * Reached through ActivityComponentBuilderEntryPoint, which ActivityRetainedC implements.
     */
    @Binds
    ActivityComponentBuilder bind(ActivityC.Builder builder);
  }

  /**
   * Also installed in ActivityRetainedC, making ViewModelC a sibling of ActivityC: view-models see
   * retained bindings but never activity-scoped ones.
   */
  @dagger.Module(
      subcomponents = ViewModelC.class
  )
  interface ViewModelCBuilderModule {
    /**
     * Supplies ViewModelComponentBuilder, which the view-model factory uses to create ViewModelC
     * instances.
     */
    @Binds
    ViewModelComponentBuilder bind(ViewModelC.Builder builder);
  }

  /**
   * Installed in ActivityC, so a view attached to an activity gets a ViewC whose parent is that
   * activity's component.
   */
  @dagger.Module(
      subcomponents = ViewC.class
  )
  interface ViewCBuilderModule {
    /**
     * Reached through ViewComponentBuilderEntryPoint on ActivityC.
     */
    @Binds
    ViewComponentBuilder bind(ViewC.Builder builder);
  }

  /**
   * Installed in FragmentC, so views hosted in a fragment also see fragment-scoped bindings.
   */
  @dagger.Module(
      subcomponents = ViewWithFragmentC.class
  )
  interface ViewWithFragmentCBuilderModule {
    /**
     * Reached through ViewWithFragmentComponentBuilderEntryPoint on FragmentC.
     */
    @Binds
    ViewWithFragmentComponentBuilder bind(ViewWithFragmentC.Builder builder);
  }

  /**
   * Installed in ActivityC, so each fragment's component sits beneath its host activity's
   * component.
   */
  @dagger.Module(
      subcomponents = FragmentC.class
  )
  interface FragmentCBuilderModule {
    /**
     * Reached through FragmentComponentBuilderEntryPoint on ActivityC.
     */
    @Binds
    FragmentComponentBuilder bind(FragmentC.Builder builder);
  }

  @Component(
      modules = {
          ApiModule.class,
          AppModule.class,
          ApplicationContextModule.class,
          CoroutineScopeModule.class,
          HiltWrapper_FragmentGetContextFix_FragmentGetContextFixModule.class,
          ActivityRetainedCBuilderModule.class,
          ServiceCBuilderModule.class,
          RoomModule.class
      }
  )
  @Singleton
  public abstract static class SingletonC implements
      FragmentGetContextFix.FragmentGetContextFixEntryPoint,
      HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint,
      ServiceComponentManager.ServiceComponentBuilderEntryPoint,
      SingletonComponent,
      GeneratedComponent,
      MyApplication_GeneratedInjector {
  }

  /**
   * Holds bindings kept across an activity's configuration changes. It installs the KeyModule of
   * each listed view-model, and ViewModelC installs the BindsModule of the same 17, so a
   * view-model added to one list needs its partner added to the other. Saved-state and lifecycle
   * modules also sit at this level.
   */
  @Subcomponent(
      modules = {
          CameraViewModel_HiltModules.KeyModule.class,
          CommonViewModel_HiltModules.KeyModule.class,
          GoldDetectorViewModel_HiltModules.KeyModule.class,
          MibeVikDetailViewModel_HiltModules.KeyModule.class,
          MibeVikMapViewModel_HiltModules.KeyModule.class,
          MibeVikViewModel_HiltModules.KeyModule.class,
          GoldRateViewModel_HiltModules.KeyModule.class,
          HiltWrapper_ActivityRetainedComponentManager_LifecycleModule.class,
          HiltWrapper_SavedStateHandleModule.class,
          HomeViewModel_HiltModules.KeyModule.class,
          IdentifierViewModel_HiltModules.KeyModule.class,
          LanguageViewModel_HiltModules.KeyModule.class,
          LibraryViewModel_HiltModules.KeyModule.class,
          ActivityCBuilderModule.class,
          ViewModelCBuilderModule.class,
          OnboardGoldMapViewModel_HiltModules.KeyModule.class,
          OnboardingViewModel_HiltModules.KeyModule.class,
          ResultViewModel_HiltModules.KeyModule.class,
          SavedViewModel_HiltModules.KeyModule.class,
          SettingViewModel_HiltModules.KeyModule.class,
          SplashViewModel_HiltModules.KeyModule.class
      }
  )
  @ActivityRetainedScoped
  public abstract static class ActivityRetainedC implements
      ActivityRetainedComponent,
      ActivityComponentManager.ActivityComponentBuilderEntryPoint,
      HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint,
      GeneratedComponent {
    // ActivityRetainedCBuilderModule binds this builder to the Hilt builder interface the
    // retained-component manager asks for.
    @Subcomponent.Builder
    interface Builder extends ActivityRetainedComponentBuilder {
    }
  }

  /**
   * Per-activity component. Through MainActivity_GeneratedInjector it injects MainActivity, and
   * its view-model factory entry points give activities Hilt-aware factories. The fragment and
   * view builder modules it installs place those components below it.
   */
  @Subcomponent(
      modules = {
          HiltWrapper_ActivityModule.class,
          HiltWrapper_DefaultViewModelFactories_ActivityModule.class,
          FragmentCBuilderModule.class,
          ViewCBuilderModule.class
      }
  )
  @ActivityScoped
  public abstract static class ActivityC implements
      ActivityComponent,
      DefaultViewModelFactories.ActivityEntryPoint,
      HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint,
      FragmentComponentManager.FragmentComponentBuilderEntryPoint,
      ViewComponentManager.ViewComponentBuilderEntryPoint,
      GeneratedComponent,
      MainActivity_GeneratedInjector {
    // Created through ActivityComponentBuilderEntryPoint on the parent ActivityRetainedC.
    @Subcomponent.Builder
    interface Builder extends ActivityComponentBuilder {
    }
  }

  /**
   * For views attached directly to an activity; it installs no modules, so it adds no bindings
   * beyond those it inherits from ActivityC.
   */
  @Subcomponent
  @ViewScoped
  public abstract static class ViewC implements
      ViewComponent,
      GeneratedComponent {
    /**
     * Bound to ViewComponentBuilder by ViewCBuilderModule.
     */
    @Subcomponent.Builder
    interface Builder extends ViewComponentBuilder {
    }
  }

  @Subcomponent(
      modules = {
          CameraViewModel_HiltModules.BindsModule.class,
          CommonViewModel_HiltModules.BindsModule.class,
          GoldDetectorViewModel_HiltModules.BindsModule.class,
          MibeVikDetailViewModel_HiltModules.BindsModule.class,
          MibeVikMapViewModel_HiltModules.BindsModule.class,
          MibeVikViewModel_HiltModules.BindsModule.class,
          GoldRateViewModel_HiltModules.BindsModule.class,
          HiltWrapper_HiltViewModelFactory_ViewModelModule.class,
          HomeViewModel_HiltModules.BindsModule.class,
          IdentifierViewModel_HiltModules.BindsModule.class,
          LanguageViewModel_HiltModules.BindsModule.class,
          LibraryViewModel_HiltModules.BindsModule.class,
          OnboardGoldMapViewModel_HiltModules.BindsModule.class,
          OnboardingViewModel_HiltModules.BindsModule.class,
          ResultViewModel_HiltModules.BindsModule.class,
          SavedViewModel_HiltModules.BindsModule.class,
          SettingViewModel_HiltModules.BindsModule.class,
          SplashViewModel_HiltModules.BindsModule.class
      }
  )
  @ViewModelScoped
  public abstract static class ViewModelC implements
      ViewModelComponent,
      HiltViewModelFactory.ViewModelFactoriesEntryPoint,
      GeneratedComponent {
    // Obtained through the ViewModelComponentBuilder binding in ViewModelCBuilderModule.
    @Subcomponent.Builder
    interface Builder extends ViewModelComponentBuilder {
    }
  }

  /**
   * Per-fragment component. A fragment type can be injected only if it appears among the injector
   * interfaces here, since its injection method lives on this component. FragmentEntryPoint
   * supplies the fragment's view-model factory.
   */
  @Subcomponent(
      modules = ViewWithFragmentCBuilderModule.class
  )
  @FragmentScoped
  public abstract static class FragmentC implements
      FragmentComponent,
      DefaultViewModelFactories.FragmentEntryPoint,
      ViewComponentManager.ViewWithFragmentComponentBuilderEntryPoint,
      GeneratedComponent,
      CameraFragment_GeneratedInjector,
      MainNavHostFragment_GeneratedInjector,
      GoldDetectorFragment_GeneratedInjector,
      MibeVikFragment_GeneratedInjector,
      MibeVikDetailFragment_GeneratedInjector,
      MibeVikMapFragment_GeneratedInjector,
      GoldRateFragment_GeneratedInjector,
      HomeFragment_GeneratedInjector,
      IdentifierFragment_GeneratedInjector,
      LanguageFragment_GeneratedInjector,
      LibraryFragment_GeneratedInjector,
      OnboardingFragment_GeneratedInjector,
      ResultFragment_GeneratedInjector,
      SavedFragment_GeneratedInjector,
      SettingFragment_GeneratedInjector,
      SplashFragment_GeneratedInjector {
    /**
     * Created via FragmentComponentBuilderEntryPoint on ActivityC.
     */
    @Subcomponent.Builder
    interface Builder extends FragmentComponentBuilder {
    }
  }

  @Subcomponent
  @ViewScoped
  public abstract static class ViewWithFragmentC implements
      ViewWithFragmentComponent,
      GeneratedComponent {
    /**
     * Bound by ViewWithFragmentCBuilderModule, which FragmentC installs.
     */
    @Subcomponent.Builder
    interface Builder extends ViewWithFragmentComponentBuilder {
    }
  }

  @Subcomponent
  @ServiceScoped
  public abstract static class ServiceC implements
      ServiceComponent,
      GeneratedComponent {
    /**
     * Reached through ServiceComponentBuilderEntryPoint on SingletonC via ServiceCBuilderModule's
     * binding.
     */
    @Subcomponent.Builder
    interface Builder extends ServiceComponentBuilder {
    }
  }
}
