/*
 * Abstract Android application base wiring Hilt injection: a component manager builds the Dagger
 * application component from this application's context, and onCreate injects GlobalApplication
 * before the base onCreate.
 */
package com.alvobex.amorepacificmall.app;

import com.garnolor.mvvm.base.BaseApplication;

import dagger.hilt.android.internal.managers.ApplicationComponentManager;
import dagger.hilt.android.internal.managers.ComponentSupplier;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;
import app.di.GlobalApplicationEntryPoint;

public abstract class Hilt_GlobalApplication extends BaseApplication implements GeneratedComponentManagerHolder {
  public boolean injected = false;

  /**
   * The manager calls this supplier to create the component; ApplicationContextModule supplies
   * this application as the graph's context.
   */
  public final ApplicationComponentManager appComponentManager = new ApplicationComponentManager(new ComponentSupplier() {
    @Override
    public Object get() {
      return DaggerAppComponent.builder()
          .applicationContextModule(new ApplicationContextModule(Hilt_GlobalApplication.this)).build();
    }
  });

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  @Override
  public final ApplicationComponentManager componentManager() {
    return appComponentManager;
  }

  @Override
  public void onCreate() {
    // The flag limits injection to one pass per instance.
    if (!injected) {
      injected = true;
      ((GlobalApplicationEntryPoint) generatedComponent()).injectGlobalApplication(UnsafeCasts.<GlobalApplication>unsafeCast(this));
    }
    // Called after injection, so injected fields are already set before the base onCreate runs.
    super.onCreate();
  }
}
