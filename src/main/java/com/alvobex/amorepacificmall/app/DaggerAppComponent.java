/*
 * Builds the object graph as a chain of nested components: Builder creates AppComponentImpl, which
 * hands out retained and service builders; ActivityRetainedCImpl hands out activity builders, and
 * ActivityCImpl hands out fragment, view and view model builders. Each child holds references to
 * its parents, so deeper components reach the providers held by AppComponentImpl. AppPreferences
 * and CoroutineContext are made once per AppComponentImpl and shared, while view models and their
 * repositories are built fresh on each request. View models are looked up by their fully qualified
 * class name in getHiltViewModelMap, and each provider there switches on an integer id to decide
 * what to construct.
 */
package com.alvobex.amorepacificmall.app;

import android.app.Activity;
import android.app.Service;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;

import app.telvirix.ViewModelKeyProvider;
import app.di.AppComponent;
import app.gift.GiftTabKeyFactory;
import app.home2.ValnoRenKeyFactory;
import app.home2.HomeTabKeyFactory;
import app.intro.repository.IntroDataRepository;
import intro.SplashVMKeyFactory;
import main.MainVmKeyFactory;
import app.mypage.telvirix.TelviRixDataRepository;
import app.repository.MainDataRepository;
import search.SearchViewModelKeyFactory;
import app.search2.SearchDataSource;
import app.search2.SearchRepository;
import app.setting.handlers.SettingViewModelKeyFactory;
import app.sale.SaleTabViewModelKeyFactory;
import app.valnoren.data.ValnoRenDataSource;
import app.valnoren.data.HomeDataSource;
import app.valnoren.data.HomeRepository;
import gift.data.GiftDataSource;
import gift.data.GiftRepository;
import member.prefs.AppPreferences;
import com.alvobex.amorepacificmall.app.screen.activity.intro.component.IntroActivity;
import com.alvobex.amorepacificmall.app.screen.activity.intro.component.IntroVM;
import com.alvobex.amorepacificmall.app.screen.activity.main.component.MainActivity;
import com.alvobex.amorepacificmall.app.screen.activity.main.component.MainVm;
import com.alvobex.amorepacificmall.app.screen.activity.mypage.component.BPouchVM;
import com.alvobex.amorepacificmall.app.screen.activity.mypage.component.TelviRixActivity;
import com.alvobex.amorepacificmall.app.screen.activity.mypage.component.TelviRixActivityNew;
import com.alvobex.amorepacificmall.app.screen.activity.mypage.component.TelviRixFragment;
import com.alvobex.amorepacificmall.app.screen.activity.mypage.component.TelviRixFragmentNew;
import com.alvobex.amorepacificmall.app.screen.activity.search.SearchActivity;
import com.alvobex.amorepacificmall.app.screen.activity.search.SearchDetailActivity;
import com.alvobex.amorepacificmall.app.screen.activity.search.SearchViewModel;
import com.alvobex.amorepacificmall.app.screen.activity.setting.SettingActivity;
import com.alvobex.amorepacificmall.app.screen.activity.setting.SettingVM;
import com.alvobex.amorepacificmall.app.screen.activity.renbemex.RenbeMexNotiActivity;
import com.alvobex.amorepacificmall.app.screen.gift.GiftTabFragmentNew;
import com.alvobex.amorepacificmall.app.screen.gift.GiftTabViewModel;
import com.alvobex.amorepacificmall.app.screen.home.ValnoRenViewModel;
import com.alvobex.amorepacificmall.app.screen.home.HomeTabFragmentNew;
import com.alvobex.amorepacificmall.app.screen.home.HomeTabViewModel;
import com.alvobex.amorepacificmall.app.screen.sale.SaleTabFragment;
import com.alvobex.amorepacificmall.app.screen.sale.SaleTabViewModel;
import com.google.common.collect.ImmutableMap;
import com.google.common.collect.ImmutableSet;

import dagger.hilt.android.ActivityRetainedLifecycle;
import dagger.hilt.android.ViewModelLifecycle;
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.builders.FragmentComponentBuilder;
import dagger.hilt.android.internal.builders.ServiceComponentBuilder;
import dagger.hilt.android.internal.builders.ViewComponentBuilder;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;
import dagger.hilt.android.internal.builders.ViewWithFragmentComponentBuilder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories_InternalFactoryFactory_Factory;
import dagger.hilt.android.internal.managers.ActivityRetainedComponentManager_LifecycleModule_ProvideActivityRetainedLifecycleFactory;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory;
import dagger.internal.DaggerGenerated;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import kotlin.coroutines.CoroutineContext;

import di.AppModule;
import di.CoroutineModule;
import di.LocalRepositoryModule;

import saledata.SaleDataSource;
import saledata.SaleRepository;

import java.util.Map;
import java.util.Set;

import javax.inject.Provider;

@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class DaggerAppComponent {
  // Every call returns a separate builder, so two graphs built this way share no instances.
  public static DaggerAppComponent.Builder builder() {
    return new DaggerAppComponent.Builder();
  }

  // applicationContextModule must be supplied before build(); appModule is optional and defaults
  // to a new AppModule.
  public static final class Builder {
    public AppModule appModule;

    public ApplicationContextModule applicationContextModule;

    /**
     * checkNotNull throws a NullPointerException at once on null, so a bad argument fails here
     * rather than later in build().
     */
    public DaggerAppComponent.Builder appModule(AppModule appModule) {
      this.appModule = Preconditions.checkNotNull(appModule);
      return this;
    }

    public DaggerAppComponent.Builder applicationContextModule(
        ApplicationContextModule applicationContextModule) {
      this.applicationContextModule = Preconditions.checkNotNull(applicationContextModule);
      return this;
    }

    /**
     * The default appModule is filled in before the context module is checked, so only a missing
     * applicationContextModule stops the build.
     */
    public AppComponent build() {
      if (appModule == null) {
        this.appModule = new AppModule();
      }
      // checkBuilderRequirement throws an IllegalStateException naming ApplicationContextModule
      // when the setter was never called.
      Preconditions.checkBuilderRequirement(applicationContextModule, ApplicationContextModule.class);
      return new AppComponentImpl(appModule, applicationContextModule);
    }
  }

  // Creates the component that outlives configuration changes of an activity; build() requires
  // savedStateHandleHolder to have been set and ties the new component to the same
  // AppComponentImpl.
  public static final class ActivityRetainedCBuilder implements ActivityRetainedSubcomponent.ActivityRetainedSubcomponentBuilder {
    public final AppComponentImpl appComponentImpl;

    public SavedStateHandleHolder savedStateHandleHolder;

    public ActivityRetainedCBuilder(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public ActivityRetainedCBuilder savedStateHandleHolder(
        SavedStateHandleHolder savedStateHandleHolder) {
      this.savedStateHandleHolder = Preconditions.checkNotNull(savedStateHandleHolder);
      return this;
    }

    @Override
    public ActivityRetainedSubcomponent build() {
      Preconditions.checkBuilderRequirement(savedStateHandleHolder, SavedStateHandleHolder.class);
      // A new ActivityRetainedCImpl per build, so each retained scope gets its own memoized
      // lifecycle.
      return new ActivityRetainedCImpl(appComponentImpl);
    }
  }

  // Creates one ActivityCImpl per activity; the retained component passed in is shared, so
  // activities built from the same retained component see the same retained lifecycle.
  public static final class ActivityCBuilder implements ActivitySubcomponent.ActivitySubcomponentBuilder {
    public final AppComponentImpl appComponentImpl;

    public final ActivityRetainedCImpl activityRetainedCImpl;

    public Activity activity;

    public ActivityCBuilder(AppComponentImpl appComponentImpl,
        ActivityRetainedCImpl activityRetainedCImpl) {
      this.appComponentImpl = appComponentImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
    }

    @Override
    public ActivityCBuilder activity(Activity activity) {
      this.activity = Preconditions.checkNotNull(activity);
      return this;
    }

    @Override
    public ActivitySubcomponent build() {
      // Throws an IllegalStateException if activity(...) was not called before build().
      Preconditions.checkBuilderRequirement(activity, Activity.class);
      return new ActivityCImpl(appComponentImpl, activityRetainedCImpl);
    }
  }

  // Carries all three parent components so the fragment component can reach app-level providers
  // and delegate view model factory requests to its activity component.
  public static final class FragmentCBuilder implements FragmentSubcomponent.FragmentSubcomponentBuilder {
    public final AppComponentImpl appComponentImpl;

    public final ActivityRetainedCImpl activityRetainedCImpl;

    public final ActivityCImpl activityCImpl;

    public Fragment fragment;

    public FragmentCBuilder(AppComponentImpl appComponentImpl,
        ActivityRetainedCImpl activityRetainedCImpl, ActivityCImpl activityCImpl) {
      this.appComponentImpl = appComponentImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;
    }

    @Override
    public FragmentCBuilder fragment(Fragment fragment) {
      this.fragment = Preconditions.checkNotNull(fragment);
      return this;
    }

    @Override
    public FragmentSubcomponent build() {
      // build() fails with an IllegalStateException unless fragment(...) was called first.
      Preconditions.checkBuilderRequirement(fragment, Fragment.class);
      return new FragmentCImpl(appComponentImpl, activityRetainedCImpl, activityCImpl);
    }
  }

  // Only the view is held; build() checks that it was set and returns a ViewWithFragmentCImpl,
  // which has no state.
  public static final class ViewWithFragmentCBuilder implements ViewWithFragmentSubcomponent.ViewWithFragmentSubcomponentBuilder {
    public View view;

    public ViewWithFragmentCBuilder(AppComponentImpl appComponentImpl,
        ActivityRetainedCImpl activityRetainedCImpl, ActivityCImpl activityCImpl,
        FragmentCImpl fragmentCImpl) {
    }

    @Override
    public ViewWithFragmentCBuilder view(View view) {
      this.view = Preconditions.checkNotNull(view);
      return this;
    }

    @Override
    public ViewWithFragmentSubcomponent build() {
      Preconditions.checkBuilderRequirement(view, View.class);
      return new ViewWithFragmentCImpl();
    }
  }

  // Like ViewWithFragmentCBuilder, it keeps only the view, checks it on build() and returns a
  // ViewCImpl with no state.
  public static final class ViewCBuilder implements ViewSubcomponent.ViewSubcomponentBuilder {
    public View view;

    public ViewCBuilder(AppComponentImpl appComponentImpl,
        ActivityRetainedCImpl activityRetainedCImpl, ActivityCImpl activityCImpl) {
    }

    @Override
    public ViewCBuilder view(View view) {
      this.view = Preconditions.checkNotNull(view);
      return this;
    }

    @Override
    public ViewSubcomponent build() {
      Preconditions.checkBuilderRequirement(view, View.class);
      return new ViewCImpl();
    }
  }

  // Both savedStateHandle and viewModelLifecycle must be set before build(), or it throws an
  // IllegalStateException naming the first one missing.
  public static final class ViewModelCBuilder implements ViewModelSubcomponent.ViewModelSubcomponentBuilder {
    public final AppComponentImpl appComponentImpl;

    public final ActivityRetainedCImpl activityRetainedCImpl;

    public SavedStateHandle savedStateHandle;

    public ViewModelLifecycle viewModelLifecycle;

    public ViewModelCBuilder(AppComponentImpl appComponentImpl,
        ActivityRetainedCImpl activityRetainedCImpl) {
      this.appComponentImpl = appComponentImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
    }

    @Override
    public ViewModelCBuilder savedStateHandle(SavedStateHandle savedStateHandle) {
      this.savedStateHandle = Preconditions.checkNotNull(savedStateHandle);
      return this;
    }

    @Override
    public ViewModelCBuilder viewModelLifecycle(ViewModelLifecycle viewModelLifecycle) {
      this.viewModelLifecycle = Preconditions.checkNotNull(viewModelLifecycle);
      return this;
    }

    @Override
    public ViewModelSubcomponent build() {
      Preconditions.checkBuilderRequirement(savedStateHandle, SavedStateHandle.class);
      Preconditions.checkBuilderRequirement(viewModelLifecycle, ViewModelLifecycle.class);
      // Each build() makes a new ViewModelCImpl with its own provider set, so components built by
      // separate builders share no view model providers.
      return new ViewModelCImpl(appComponentImpl, activityRetainedCImpl);
    }
  }

  // Requires service(...) before build(); the result is a ServiceCImpl with no state.
  public static final class ServiceCBuilder implements ServiceSubcomponent.ServiceSubcomponentBuilder {
    public Service service;

    public ServiceCBuilder(AppComponentImpl appComponentImpl) {
    }

    @Override
    public ServiceCBuilder service(Service service) {
      this.service = Preconditions.checkNotNull(service);
      return this;
    }

    @Override
    public ServiceSubcomponent build() {
      Preconditions.checkBuilderRequirement(service, Service.class);
      return new ServiceCImpl();
    }
  }

  // Root component: holds both modules and the two app-wide memoized providers that every view
  // model repository draws from.
  public static final class AppComponentImpl extends AppComponent {
    public final AppModule appModule;

    public final ApplicationContextModule applicationContextModule;

    /**
     * Field initializers run before the rest of the constructor body, so this self reference is
     * already set when initialize() passes it to the SwitchingProviders.
     */
    public final AppComponentImpl appComponentImpl = this;

    /**
     * Wrapped in DoubleCheck, so the first get() builds the AppPreferences and later calls, from
     * any thread, return that same instance.
     */
    public Provider<AppPreferences> localRepositoryProvider;

    /**
     * Also memoized: every repository built in this graph receives the same CoroutineContext
     * instance.
     */
    public Provider<CoroutineContext> provideCoroutineContextProvider;

    public AppComponentImpl(AppModule appModuleParam,
        ApplicationContextModule applicationContextModuleParam) {
      this.appModule = appModuleParam;
      this.applicationContextModule = applicationContextModuleParam;
      initialize(appModuleParam, applicationContextModuleParam);

    }

    @SuppressWarnings("unchecked")
    private void initialize(final AppModule appModuleParam,
        final ApplicationContextModule applicationContextModuleParam) {
      // Ids 0 and 1 must match the case labels in SwitchingProvider.get(); a different id reaches
      // the default branch and throws an AssertionError.
      this.localRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<AppPreferences>(appComponentImpl, 0));
      this.provideCoroutineContextProvider = DoubleCheck.provider(new SwitchingProvider<CoroutineContext>(appComponentImpl, 1));
    }

    @Override
    public Set<Boolean> getDisableFragmentGetContextFix() {
      // An empty immutable set, so no value is contributed for this Hilt flag.
      return ImmutableSet.<Boolean>of();
    }

    @Override
    public void injectGlobalApplication(GlobalApplication globalApplication) {
    }

    @Override
    public ActivityRetainedComponentBuilder retainedComponentBuilder() {
      // A new builder per call, so each retained scope is independent while still sharing this
      // root.
      return new ActivityRetainedCBuilder(appComponentImpl);
    }

    @Override
    public ServiceComponentBuilder serviceComponentBuilder() {
      return new ServiceCBuilder(appComponentImpl);
    }

    /**
     * One provider class serves several bindings: the id chosen at construction picks the case in
     * get(), and the held root supplies the modules each case needs.
     */
    public static final class SwitchingProvider<T> implements Provider<T> {
      public final AppComponentImpl appComponentImpl;

      public final int id;

      public SwitchingProvider(AppComponentImpl appComponentImpl, int id) {
        this.appComponentImpl = appComponentImpl;
        this.id = id;
      }

      @SuppressWarnings("unchecked")
      @Override
      public T get() {
        switch (id) {
          case 0: // member.prefs.AppPreferences
          // The AppPreferences is built from appModule plus the application context taken from
          // applicationContextModule, which is why the builder insists on that module.
          return (T) LocalRepositoryModule.provideLocalRepository(this.appComponentImpl.appModule, ApplicationContextModule_ProvideContextFactory.provideContext(this.appComponentImpl.applicationContextModule));

          case 1: // kotlin.coroutines.CoroutineContext
          // The CoroutineContext comes from appModule alone, so the defaulted AppModule from
          // Builder.build() is enough here.
          return (T) CoroutineModule.provideCoroutineContext(this.appComponentImpl.appModule);

          // Thrown with the id as message, so a mismatched id is visible in the error.
          default: throw new AssertionError(id);
        }
      }
    }
  }

  // Middle layer between the root and activity components; it owns one memoized
  // ActivityRetainedLifecycle.
  public static final class ActivityRetainedCImpl extends ActivityRetainedSubcomponent {
    public final AppComponentImpl appComponentImpl;

    public final ActivityRetainedCImpl activityRetainedCImpl = this;

    public Provider<ActivityRetainedLifecycle> activityRetainedLifecycleProvider;

    public ActivityRetainedCImpl(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;

      initialize();

    }

    @SuppressWarnings("unchecked")
    private void initialize() {
      // DoubleCheck makes getActivityRetainedLifecycle() return the same object for the whole life
      // of this component.
      this.activityRetainedLifecycleProvider = DoubleCheck.provider(new SwitchingProvider<ActivityRetainedLifecycle>());
    }

    @Override
    public ActivityComponentBuilder activityComponentBuilder() {
      // Every activity builder gets this same retained instance, so all activities created through
      // it share its lifecycle object.
      return new ActivityCBuilder(appComponentImpl, activityRetainedCImpl);
    }

    @Override
    public ActivityRetainedLifecycle getActivityRetainedLifecycle() {
      return activityRetainedLifecycleProvider.get();
    }

    /**
     * Has a single binding, so the id is always 0 and get() always takes the first case.
     */
    public static final class SwitchingProvider<T> implements Provider<T> {
      public final int id;

      public SwitchingProvider() {
        this.id = 0;
      }

      @SuppressWarnings("unchecked")
      @Override
      public T get() {
        switch (id) {
          case 0: // dagger.hilt.android.ActivityRetainedLifecycle
          return (T) ActivityRetainedComponentManager_LifecycleModule_ProvideActivityRetainedLifecycleFactory.provideActivityRetainedLifecycle();

          default: throw new AssertionError(id);
        }
      }
    }
  }

  // Activity-level component: it supplies the view model key set and factory and creates fragment,
  // view and view model builders with itself and its parents as context.
  public static final class ActivityCImpl extends ActivitySubcomponent {
    public final AppComponentImpl appComponentImpl;

    public final ActivityRetainedCImpl activityRetainedCImpl;

    public final ActivityCImpl activityCImpl = this;

    public ActivityCImpl(AppComponentImpl appComponentImpl,
        ActivityRetainedCImpl activityRetainedCImpl) {
      this.appComponentImpl = appComponentImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;


    }

    /**
     * Empty body: calling this sets nothing on the activity; the same holds for each inject method
     * below.
     */
    @Override
    public void injectTelviRixActivity(TelviRixActivity telviRixActivity) {
    }

    @Override
    public void injectTelviRixActivityNew(TelviRixActivityNew telviRixActivity) {
    }

    @Override
    public void injectIntroActivity(IntroActivity introActivity) {
    }

    @Override
    public void injectMainActivity(MainActivity mainActivity) {
    }

    @Override
    public void injectSearchActivity(SearchActivity searchActivity) {
    }

    @Override
    public void injectSearchDetailActivity(SearchDetailActivity searchDetailActivity) {
    }

    @Override
    public void injectSettingActivity(SettingActivity settingActivity) {
    }

    @Override
    public void injectRenbeMexNotiActivity(RenbeMexNotiActivity renbeMexNotiActivity) {
    }

    /**
     * Builds a new factory on each call from the current key set and a new ViewModelCBuilder; each
     * view model the factory creates then gets its own ViewModelCImpl.
     */
    @Override
    public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
      return DefaultViewModelFactories_InternalFactoryFactory_Factory.newInstance(getViewModelKeys(), new ViewModelCBuilder(appComponentImpl, activityRetainedCImpl));
    }

    @Override
    public ViewModelComponentBuilder getViewModelComponentBuilder() {
      // Also a new builder per call, sharing the root and retained parents with every other
      // builder from this component.
      return new ViewModelCBuilder(appComponentImpl, activityRetainedCImpl);
    }

    @Override
    public FragmentComponentBuilder fragmentComponentBuilder() {
      return new FragmentCBuilder(appComponentImpl, activityRetainedCImpl, activityCImpl);
    }

    @Override
    public ViewComponentBuilder viewComponentBuilder() {
      return new ViewCBuilder(appComponentImpl, activityRetainedCImpl, activityCImpl);
    }

    /**
     * Nine keys from the provider classes; ImmutableSet.of drops duplicates, so if two providers
     * returned the same string the set would hold eight.
     */
    @Override
    public Set<String> getViewModelKeys() {
      return ImmutableSet.<String>of(ViewModelKeyProvider.provide(), ValnoRenKeyFactory.provide(), GiftTabKeyFactory.provide(), HomeTabKeyFactory.provide(), SplashVMKeyFactory.provide(), MainVmKeyFactory.provide(), SaleTabViewModelKeyFactory.provide(), SearchViewModelKeyFactory.provide(), SettingViewModelKeyFactory.provide());
    }
  }

  // No fields or methods, so a view component built from ViewCBuilder reaches nothing from its
  // parents.
  public static final class ViewCImpl extends ViewSubcomponent {
  }

  // Fragment-level component holding all three parents, so fragments and views inside them resolve
  // bindings from every enclosing level.
  public static final class FragmentCImpl extends FragmentSubcomponent {
    public final AppComponentImpl appComponentImpl;

    public final ActivityRetainedCImpl activityRetainedCImpl;

    public final ActivityCImpl activityCImpl;

    public final FragmentCImpl fragmentCImpl = this;

    public FragmentCImpl(AppComponentImpl appComponentImpl,
        ActivityRetainedCImpl activityRetainedCImpl, ActivityCImpl activityCImpl) {
      this.appComponentImpl = appComponentImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;


    }

    /**
     * Empty body: the fragment receives nothing from this call; the same holds for the other
     * fragment inject methods.
     */
    @Override
    public void injectGiftTabFragmentNew(GiftTabFragmentNew giftTabFragmentNew) {
    }

    @Override
    public void injectHomeTabFragmentNew(HomeTabFragmentNew homeTabFragmentNew) {
    }

    @Override
    public void injectMyShoppingFragment(TelviRixFragment telviRixFragment) {
    }

    @Override
    public void injectMyShoppingFragmentNew(TelviRixFragmentNew telviRixFragmentNew) {
    }

    @Override
    public void injectSaleTabFragment(SaleTabFragment saleTabFragment) {
    }

    @Override
    public ViewWithFragmentComponentBuilder viewWithFragmentComponentBuilder() {
      // Passes all parents plus this component, though ViewWithFragmentCBuilder keeps none of
      // them.
      return new ViewWithFragmentCBuilder(appComponentImpl, activityRetainedCImpl, activityCImpl, fragmentCImpl);
    }

    @Override
    public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
      // Delegates to the activity component, so fragment view models use the same key set and root
      // providers as their activity's; a new factory is still built per call.
      return activityCImpl.getHiltInternalFactoryFactory();
    }
  }

  public static final class ViewWithFragmentCImpl extends ViewWithFragmentSubcomponent {
  }

  // One per view model scope; its providers are not wrapped in DoubleCheck, so each get()
  // constructs a new view model with new repositories.
  public static final class ViewModelCImpl extends ViewModelSubcomponent {
    public final AppComponentImpl appComponentImpl;

    public Provider<BPouchVM> bPouchVMProvider;

    public Provider<ValnoRenViewModel> valnoRenViewModelProvider;

    public Provider<GiftTabViewModel> giftTabViewModelProvider;

    public Provider<HomeTabViewModel> homeTabViewModelProvider;

    public Provider<IntroVM> introVMProvider;

    public Provider<MainVm> mainVmProvider;

    public Provider<SaleTabViewModel> saleTabViewModelProvider;

    public Provider<SearchViewModel> searchViewModelProvider;

    public Provider<SettingVM> settingVMProvider;

    public ViewModelCImpl(AppComponentImpl appComponentImpl,
        ActivityRetainedCImpl activityRetainedCImpl) {
      this.appComponentImpl = appComponentImpl;

      initialize();

    }

    @SuppressWarnings("unchecked")
    private void initialize() {
      // Ids 0 to 8 must line up with the case labels in SwitchingProvider.get(); for example id 5
      // reaches case 5 and builds a MainVm.
      this.bPouchVMProvider = new SwitchingProvider<>(this, 0);
      this.valnoRenViewModelProvider = new SwitchingProvider<>(this, 1);
      this.giftTabViewModelProvider = new SwitchingProvider<>(this, 2);
      this.homeTabViewModelProvider = new SwitchingProvider<>(this, 3);
      this.introVMProvider = new SwitchingProvider<>(this, 4);
      this.mainVmProvider = new SwitchingProvider<>(this, 5);
      this.saleTabViewModelProvider = new SwitchingProvider<>(this, 6);
      this.searchViewModelProvider = new SwitchingProvider<>(this, 7);
      this.settingVMProvider = new SwitchingProvider<>(this, 8);
    }

    @Override
    public Map<String, Object> getHiltViewModelAssistedMap() {
      // No assisted view models, so the map is empty.
      return ImmutableMap.<String, Object>of();
    }

    @Override
    public Map<String, Provider<ViewModel>> getHiltViewModelMap() {
      // Keys are fully qualified class names; the raw Provider cast is needed because Java
      // generics are invariant, so Provider<BPouchVM> is not a Provider<ViewModel>. Guava's
      // build() throws IllegalArgumentException on a duplicate key, so each name may appear once;
      // builderWithExpectedSize(9) presizes for the nine entries.
      return ImmutableMap.<String, Provider<ViewModel>>builderWithExpectedSize(9).put("com.alvobex.amorepacificmall.app.screen.activity.mypage.component.BPouchVM", ((Provider) bPouchVMProvider)).put("com.alvobex.amorepacificmall.app.screen.home.ValnoRenViewModel", ((Provider) valnoRenViewModelProvider)).put("com.alvobex.amorepacificmall.app.screen.gift.GiftTabViewModel", ((Provider) giftTabViewModelProvider)).put("com.alvobex.amorepacificmall.app.screen.home.HomeTabViewModel", ((Provider) homeTabViewModelProvider)).put("com.alvobex.amorepacificmall.app.screen.activity.intro.component.IntroVM", ((Provider) introVMProvider)).put("com.alvobex.amorepacificmall.app.screen.activity.main.component.MainVm", ((Provider) mainVmProvider)).put("com.alvobex.amorepacificmall.app.screen.sale.SaleTabViewModel", ((Provider) saleTabViewModelProvider)).put("com.alvobex.amorepacificmall.app.screen.activity.search.SearchViewModel", ((Provider) searchViewModelProvider)).put("com.alvobex.amorepacificmall.app.screen.activity.setting.SettingVM", ((Provider) settingVMProvider)).build();
    }

    /**
     * Dispatches on id like the root provider but reaches the root through viewModelCImpl to fetch
     * the shared AppPreferences and CoroutineContext.
     */
    public static final class SwitchingProvider<T> implements Provider<T> {
      public final ViewModelCImpl viewModelCImpl;

      public final int id;

      public SwitchingProvider(ViewModelCImpl viewModelCImpl, int id) {
        this.viewModelCImpl = viewModelCImpl;
        this.id = id;
      }

      @SuppressWarnings("unchecked")
      @Override
      public T get() {
        switch (id) {
          case 0: // com.alvobex.amorepacificmall.app.screen.activity.mypage.component.BPouchVM
          // The repository is new each time, but both arguments come from memoized root providers,
          // so every BPouchVM shares the same preferences and context objects.
          return (T) new BPouchVM(new TelviRixDataRepository(this.viewModelCImpl.appComponentImpl.localRepositoryProvider.get(), this.viewModelCImpl.appComponentImpl.provideCoroutineContextProvider.get()));

          case 1: // com.alvobex.amorepacificmall.app.screen.home.ValnoRenViewModel
          // Everything here is built fresh with no shared state: each ValnoRenViewModel gets its
          // own HomeRepository and data sources.
          return (T) new ValnoRenViewModel(new HomeRepository(new HomeDataSource(), new ValnoRenDataSource()));

          case 2: // com.alvobex.amorepacificmall.app.screen.gift.GiftTabViewModel
          // GiftRepository pairs its own data source with a ValnoRenDataSource, a separate
          // instance from the one inside any other repository.
          return (T) new GiftTabViewModel(new GiftRepository(new GiftDataSource(), new ValnoRenDataSource()));

          case 3: // com.alvobex.amorepacificmall.app.screen.home.HomeTabViewModel
          // Same repository shape as case 1, yet a separate HomeRepository, so the two view models
          // share no data source instances.
          return (T) new HomeTabViewModel(new HomeRepository(new HomeDataSource(), new ValnoRenDataSource()));

          case 4: // com.alvobex.amorepacificmall.app.screen.activity.intro.component.IntroVM
          // Uses the same two root singletons as BPouchVM, so preferences written through one
          // repository are held by the same AppPreferences object the others read.
          return (T) new IntroVM(new IntroDataRepository(this.viewModelCImpl.appComponentImpl.localRepositoryProvider.get(), this.viewModelCImpl.appComponentImpl.provideCoroutineContextProvider.get()));

          case 5: // com.alvobex.amorepacificmall.app.screen.activity.main.component.MainVm
          return (T) new MainVm(new MainDataRepository(this.viewModelCImpl.appComponentImpl.localRepositoryProvider.get(), this.viewModelCImpl.appComponentImpl.provideCoroutineContextProvider.get()));

          case 6: // com.alvobex.amorepacificmall.app.screen.sale.SaleTabViewModel
          // The sale repository also takes its own ValnoRenDataSource alongside its sale data
          // source.
          return (T) new SaleTabViewModel(new SaleRepository(new SaleDataSource(), new ValnoRenDataSource()));

          case 7: // com.alvobex.amorepacificmall.app.screen.activity.search.SearchViewModel
          // The only repository here built from a single data source.
          return (T) new SearchViewModel(new SearchRepository(new SearchDataSource()));

          case 8: // com.alvobex.amorepacificmall.app.screen.activity.setting.SettingVM
          // SettingVM reuses the IntroDataRepository type but gets its own instance, which shares
          // the root AppPreferences and CoroutineContext with IntroVM's.
          return (T) new SettingVM(new IntroDataRepository(this.viewModelCImpl.appComponentImpl.localRepositoryProvider.get(), this.viewModelCImpl.appComponentImpl.provideCoroutineContextProvider.get()));

          // Reached only if an id outside 0 to 8 was passed to the constructor.
          default: throw new AssertionError(id);
        }
      }
    }
  }

  // No fields or methods, so a service component reaches no bindings through this class.
  public static final class ServiceCImpl extends ServiceSubcomponent {
  }
}
