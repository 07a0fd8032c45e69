/*
 * Gives the main screen's activity its Hilt wiring over BaseActivity. MainActivityInjector is
 * registered in the constructor as a context-available listener, so it fires during
 * super.onCreate. componentManager creates one ActivityComponentManager on first use and hands it
 * to generatedComponent and onCreate. onCreate takes the SavedStateHandleHolder from that manager,
 * and onDestroy releases it after the superclass teardown.
 */
package com.alvobex.amorepacificmall.app.screen.activity.main.component;

import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;

import com.garnolor.mvvm.base.BaseActivity;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;

import main.MainActivityInjector;

public abstract class Hilt_MainActivity extends BaseActivity implements GeneratedComponentManagerHolder {
    public volatile ActivityComponentManager componentManager;

    public final Object componentLock;

    public boolean injected;

    public SavedStateHandleHolder savedStateHandleHolder;

    public Hilt_MainActivity() {
        this.componentLock = new Object();

        this.injected = false;
        this.addOnContextAvailableListener(
                new MainActivityInjector(this));
    }

    @Override
    public final Object generatedComponent() {
        return this.componentManager().generatedComponent();
    }

    @Override
    public final ActivityComponentManager componentManager() {
        if (this.componentManager == null) {
            // The lock is final and assigned in the constructor, so every caller synchronizes on
            // the same object.
            Object lock = this.componentLock;
            synchronized (lock) {
                if (this.componentManager == null) {
                    this.componentManager = new ActivityComponentManager(this);
                }
            }
        }

        return this.componentManager;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // The superclass's factory is passed in as the base that Hilt's activity factory wraps.
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        if (this.getApplication() instanceof GeneratedComponentManager) {
            SavedStateHandleHolder holder = this.componentManager().getSavedStateHandleHolder();
            this.savedStateHandleHolder = holder;
            // Only an invalid holder is given the activity's default ViewModel creation extras; a
            // valid one keeps its current state.
            if (holder.isInvalid()) {
                this.savedStateHandleHolder.setExtras(this.getDefaultViewModelCreationExtras());
            }
        }

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        SavedStateHandleHolder holder = this.savedStateHandleHolder;
        // Null when onCreate found no GeneratedComponentManager application, so the clear is
        // skipped.
        if (holder != null) {
            holder.clear();
        }

    }
}
