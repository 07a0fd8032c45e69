/*
 * Declares the activity-scoped component: the modules it draws bindings from, the entry point
 * interfaces it implements, and the builder that creates it. Each entry point interface adds one
 * inject method for an activity, and the Hilt interfaces add access to the view model factory and
 * to fragment and view component builders. ActivityComponentModule binds the nested builder, and
 * DaggerAppComponent.ActivityCImpl supplies the method bodies.
 */
package com.alvobex.amorepacificmall.app;

import com.alvobex.amorepacificmall.app.screen.activity.intro.component.IntroActivity;
import com.alvobex.amorepacificmall.app.screen.activity.main.component.MainActivity;
import com.alvobex.amorepacificmall.app.screen.activity.mypage.component.TelviRixActivity;
import com.alvobex.amorepacificmall.app.screen.activity.mypage.component.TelviRixActivityNew;
import com.alvobex.amorepacificmall.app.screen.activity.search.SearchActivity;
import com.alvobex.amorepacificmall.app.screen.activity.search.SearchDetailActivity;
import com.alvobex.amorepacificmall.app.screen.activity.setting.SettingActivity;
import com.alvobex.amorepacificmall.app.screen.activity.renbemex.RenbeMexNotiActivity;

import intro.SplashActivityEntryPoint;
import main.MainActivityEntryPoint;
import app.telvirix.TelviRixActivityNewEntryPoint;
import app.telvirix.TelviRixActivityEntryPoint;
import search.SearchActivityEntryPoint;
import search.SearchDetailActivityEntryPoint;
import app.setting.handlers.SettingActivityEntryPoint;
import app.renbemex.RenbeMexNotiEntryPoint;

import dagger.Subcomponent;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.HiltWrapper_DefaultViewModelFactories_ActivityModule;
import dagger.hilt.android.internal.lifecycle.HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.android.internal.modules.HiltWrapper_ActivityModule;
import dagger.hilt.android.scopes.ActivityScoped;
import dagger.hilt.internal.GeneratedComponent;

/**
 * Bindings from the listed modules are visible to this component and to the fragment, view and
 * view model components built from it.
 */
@Subcomponent(
    modules = {
      FragmentBuilderModule.class,
      ViewBuilderModule.class,
      HiltWrapper_ActivityModule.class,
      HiltWrapper_DefaultViewModelFactories_ActivityModule.class
    }
)
@ActivityScoped
public abstract class ActivitySubcomponent implements
    SplashActivityEntryPoint,
    MainActivityEntryPoint,
    TelviRixActivityNewEntryPoint,
    TelviRixActivityEntryPoint,
    SearchActivityEntryPoint,
    SearchDetailActivityEntryPoint,
    SettingActivityEntryPoint,
    RenbeMexNotiEntryPoint,
    ActivityComponent, DefaultViewModelFactories.ActivityEntryPoint,
    HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint,
    FragmentComponentManager.FragmentComponentBuilderEntryPoint,
    ViewComponentManager.ViewComponentBuilderEntryPoint, GeneratedComponent {
  // Extending ActivityComponentBuilder lets Hilt's activity code ask for the generic builder type
  // and get this one; DaggerAppComponent.ActivityCBuilder implements it and throws from build()
  // unless activity(...) was called first.
  @Subcomponent.Builder
  public interface ActivitySubcomponentBuilder extends ActivityComponentBuilder {
  }

  // Each inject method is abstract here and restated from its entry point interface, so every
  // concrete subclass must implement all eight; the argument is the activity instance being set
  // up.
  @Override
  public abstract void injectIntroActivity(IntroActivity introActivity);

  @Override
  public abstract void injectTelviRixActivity(TelviRixActivity telviRixActivity);

  @Override
  public abstract void injectSettingActivity(SettingActivity settingActivity);

  @Override
  public abstract void injectSearchActivity(SearchActivity searchActivity);

  @Override
  public abstract void injectSearchDetailActivity(SearchDetailActivity searchDetailActivity);

  @Override
  public abstract void injectTelviRixActivityNew(TelviRixActivityNew telviRixActivityNew);

  @Override
  public abstract void injectRenbeMexNotiActivity(RenbeMexNotiActivity renbeMexNotiActivity);

  @Override
  public abstract void injectMainActivity(MainActivity mainActivity);


}
