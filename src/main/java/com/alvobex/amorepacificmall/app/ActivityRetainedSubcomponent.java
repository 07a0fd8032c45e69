/*
 * Dagger subcomponent scoped with ActivityRetainedScoped that acts as Hilt's activity-retained
 * component. Its modules gather the view-model key modules of the app's screens and Hilt's
 * lifecycle and SavedStateHandle modules. ViewModelBuilderModule in the same list makes
 * ViewModelSubcomponent its child. The entry-point interfaces it implements expose an activity
 * component builder and the retained lifecycle to Hilt's managers.
 */
package com.alvobex.amorepacificmall.app;

import app.gift.GiftTabKeyModule;

import dagger.Subcomponent;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_LifecycleModule;
import dagger.hilt.android.internal.managers.HiltWrapper_SavedStateHandleModule;
import dagger.hilt.android.scopes.ActivityRetainedScoped;
import dagger.hilt.internal.GeneratedComponent;

import app.home2.HomeTabKeyModule;

import app.sale.SaleTabViewModelKeyModule;

import search.SearchViewModelKeyModule;

import app.setting.handlers.SettingViewModelKeyModule;

import app.telvirix.ViewModelKeysModule;

import app.home2.ValnoRenKeyModule;

import splash.SplashViewModelKeyModule;

import popup.MainVmKeyModule;

/**
 * Bindings marked ActivityRetainedScoped are created once per instance of this subcomponent. The
 * nine screen key modules here are listed in step with the nine screen view-model modules in
 * ViewModelSubcomponent, so a screen added to one list belongs in the other too.
 */
@ActivityRetainedScoped
@Subcomponent(
    modules = {
      ViewModelKeysModule.class,
      ValnoRenKeyModule.class,
      GiftTabKeyModule.class,
      ActivityComponentModule.class,
      ViewModelBuilderModule.class,
      HiltWrapper_ActivityRetainedComponentManager_LifecycleModule.class,
      HiltWrapper_SavedStateHandleModule.class,
      HomeTabKeyModule.class,
      SplashViewModelKeyModule.class,
      MainVmKeyModule.class,
      SaleTabViewModelKeyModule.class,
      SearchViewModelKeyModule.class,
      SettingViewModelKeyModule.class
    }
)
public abstract class ActivityRetainedSubcomponent implements ActivityRetainedComponent,
    ActivityComponentManager.ActivityComponentBuilderEntryPoint, HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint,
    GeneratedComponent {
  // Dagger implements this builder; extending ActivityRetainedComponentBuilder is what lets
  // ActivityRetainedBuilderModule bind it under that Hilt type.
  @Subcomponent.Builder
  public interface ActivityRetainedSubcomponentBuilder extends ActivityRetainedComponentBuilder {
  }
}
