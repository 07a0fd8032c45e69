/*
 * Supplies Hilt wiring for the TelviRix screen under mypage, extending BaseActivity. After
 * construction, the first componentManager call creates the ActivityComponentManager behind both
 * generatedComponent and the saved-state handling in onCreate. onCreate must run before onDestroy
 * can clear anything, because onCreate is what fills savedStateHandleHolder. The default ViewModel
 * factory is replaced with Hilt's wrapper around the inherited one.
 */
package com.alvobex.amorepacificmall.app.screen.activity.mypage.component;

import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;

import com.garnolor.mvvm.base.BaseActivity;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;

import app.telvirix.TelviRixActivityInjector;

public abstract class Hilt_TelviRixActivity extends BaseActivity implements GeneratedComponentManagerHolder {
    /**
     * Volatile so the lock-free read in componentManager never observes a partly constructed
     * manager.
     */
    public volatile ActivityComponentManager componentManager;
    public final Object componentLock;
    public boolean injected;
    public SavedStateHandleHolder savedStateHandleHolder;

    public Hilt_TelviRixActivity() {
        componentLock = new Object();
        injected = false;
        // TelviRixActivityInjector runs as a context-available listener, during super.onCreate.
        this.addOnContextAvailableListener(
                new TelviRixActivityInjector(this));
    }

    @Override
    public final Object generatedComponent() {
        return this.componentManager().generatedComponent();
    }

    @Override
    public final ActivityComponentManager componentManager() {
        if (this.componentManager == null) {
            // The null check is repeated under the lock so that only the first of several
            // concurrent callers assigns a new manager.
            synchronized (this.componentLock) {
                if (this.componentManager == null) {
                    this.componentManager = new ActivityComponentManager(this);
                }
            }
        }

        return this.componentManager;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // The holder is fetched only when the Application is a GeneratedComponentManager;
        // otherwise the field remains null.
        if (this.getApplication() instanceof GeneratedComponentManager) {
            SavedStateHandleHolder holder = this.componentManager().getSavedStateHandleHolder();
            this.savedStateHandleHolder = holder;
            if (holder.isInvalid()) {
                this.savedStateHandleHolder.setExtras(this.getDefaultViewModelCreationExtras());
            }
        }

    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        SavedStateHandleHolder holder = this.savedStateHandleHolder;
        if (holder != null) {
            holder.clear();
        }

    }
}
