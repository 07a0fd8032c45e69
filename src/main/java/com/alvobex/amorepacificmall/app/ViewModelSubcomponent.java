/*
 * Dagger subcomponent scoped with ViewModelScoped that acts as Hilt's view-model component.
 * ViewModelBuilderModule, listed in ActivityRetainedSubcomponent, creates it as a child of the
 * activity-retained component. Its modules are the screens' view-model modules plus Hilt's
 * HiltViewModelFactory module, and implementing ViewModelFactoriesEntryPoint lets
 * HiltViewModelFactory read the view-model providers from it.
 */
package com.alvobex.amorepacificmall.app;

import dagger.Subcomponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;
import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory;
import dagger.hilt.android.internal.lifecycle.HiltWrapper_HiltViewModelFactory_ViewModelModule;
import dagger.hilt.android.scopes.ViewModelScoped;
import dagger.hilt.internal.GeneratedComponent;

import app.telvirix.PouchViewModelModule;

import app.gift.GiftTabViewModelModule;

import app.home2.ValnoRenViewModelModule;
import app.home2.HomeTabViewModelModule;

import app.sale.SaleTabViewModelModule;

import search.SearchViewModelModule;

import app.setting.handlers.SettingViewModelModule;

import splash.SplashViewModelModule;

import popup.MainVmModule;

/**
 * ViewModelScoped bindings are shared within one view model's instance of this subcomponent. The
 * nine screen modules here match the nine key modules in ActivityRetainedSubcomponent's list.
 */
@ViewModelScoped
@Subcomponent(
    modules = {
      PouchViewModelModule.class,
      ValnoRenViewModelModule.class,
      GiftTabViewModelModule.class,
      HiltWrapper_HiltViewModelFactory_ViewModelModule.class,
      HomeTabViewModelModule.class,
      SplashViewModelModule.class,
      MainVmModule.class,
      SaleTabViewModelModule.class,
      SearchViewModelModule.class,
      SettingViewModelModule.class
    }
)
public abstract class ViewModelSubcomponent implements ViewModelComponent, HiltViewModelFactory.ViewModelFactoriesEntryPoint,
    GeneratedComponent {
  // Bound to ViewModelComponentBuilder by ViewModelBuilderModule.
  @Subcomponent.Builder
  public interface ViewModelSubcomponentBuilder extends ViewModelComponentBuilder {
  }
}
