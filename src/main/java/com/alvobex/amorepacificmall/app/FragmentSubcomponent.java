/*
 * Fragment-scoped Dagger subcomponent that acts as Hilt's fragment component and performs member
 * injection for the app's tab fragments. It implements each screen's entry-point interface and
 * redeclares those inject methods as abstract, so Dagger writes the injection code for each
 * fragment type. Its one module, ViewWithFragmentBuilderModule, makes ViewWithFragmentSubcomponent
 * its child. The Hilt entry points it implements expose default view-model factories and the
 * view-with-fragment builder to fragments.
 */
package com.alvobex.amorepacificmall.app;

import com.alvobex.amorepacificmall.app.screen.activity.mypage.component.TelviRixFragment;
import com.alvobex.amorepacificmall.app.screen.activity.mypage.component.TelviRixFragmentNew;
import com.alvobex.amorepacificmall.app.screen.gift.GiftTabFragmentNew;
import com.alvobex.amorepacificmall.app.screen.home.HomeTabFragmentNew;
import com.alvobex.amorepacificmall.app.screen.sale.SaleTabFragment;

import dagger.Subcomponent;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.android.internal.builders.FragmentComponentBuilder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.android.scopes.FragmentScoped;
import dagger.hilt.internal.GeneratedComponent;

import app.home2.HomeTabFragmentEntryPoint;

import app.sale.SaleTabFragmentEntryPoint;

import app.telvirix.MyShoppingFragmentNewEntryPoint;
import app.telvirix.MyShoppingFragmentEntryPoint;

import app.gift.GiftTabFragmentInjector;

/**
 * Apart from what ViewWithFragmentBuilderModule adds, fragments injected here see only bindings
 * inherited from the parent components and constructor-injected types; FragmentScoped ones live as
 * long as this instance.
 */
@FragmentScoped
@Subcomponent(
    modules = ViewWithFragmentBuilderModule.class
)
public abstract class FragmentSubcomponent implements MyShoppingFragmentNewEntryPoint, MyShoppingFragmentEntryPoint, GiftTabFragmentInjector, HomeTabFragmentEntryPoint, SaleTabFragmentEntryPoint, FragmentComponent,
    DefaultViewModelFactories.FragmentEntryPoint, ViewComponentManager.ViewWithFragmentComponentBuilderEntryPoint, GeneratedComponent {
  /**
   * Each inject method takes one concrete fragment class and fills its injected members, so the
   * parameter type must match the fragment exactly.
   */
  @Override
  public abstract void injectHomeTabFragmentNew(HomeTabFragmentNew homeTabFragmentNew);

  @Override
  public abstract void injectMyShoppingFragmentNew(TelviRixFragmentNew fragment);

  /**
   * TelviRixFragment and TelviRixFragmentNew need separate methods, one typed to each class.
   */
  @Override
  public abstract void injectMyShoppingFragment(TelviRixFragment fragment);

  @Override
  public abstract void injectSaleTabFragment(SaleTabFragment saleTabFragment);

  @Override
  public abstract void injectGiftTabFragmentNew(GiftTabFragmentNew fragment);

  /**
   * Extending FragmentComponentBuilder lets FragmentBuilderModule bind this builder under Hilt's
   * type.
   */
  @Subcomponent.Builder
  public interface FragmentSubcomponentBuilder extends FragmentComponentBuilder {
  }
}
