/*
 * Wires the search activity into Hilt over BaseActivity. SearchActivityInjector is attached as a
 * context-available listener in the constructor. A single ActivityComponentManager, created on
 * demand under componentLock, serves generatedComponent and provides the SavedStateHandleHolder
 * that onCreate keeps and onDestroy clears. ViewModels requested through the default factory go
 * through Hilt's activity factory, which wraps the inherited one.
 */
package com.alvobex.amorepacificmall.app.screen.activity.search;

import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;

import com.garnolor.mvvm.base.BaseActivity;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;

import search.SearchActivityInjector;

public abstract class Hilt_SearchActivity extends BaseActivity implements GeneratedComponentManagerHolder {
    /**
     * Volatile so the unsynchronized first read in componentManager sees either null or a fully
     * built manager.
     */
    public volatile ActivityComponentManager componentManager;
    public final Object componentLock;
    public boolean injected;
    public SavedStateHandleHolder savedStateHandleHolder;

    public Hilt_SearchActivity() {
        componentLock = new Object();
        injected = false;
        // SearchActivityInjector is registered as a context-available listener and runs during
        // super.onCreate.
        this.addOnContextAvailableListener(
                new SearchActivityInjector(this));
    }

    @Override
    public final Object generatedComponent() {
        return this.componentManager().generatedComponent();
    }

    @Override
    public final ActivityComponentManager componentManager() {
        // Only callers that see null contend for the lock, and the second check ensures that only
        // one assigns a manager.
        if (this.componentManager == null) {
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
        // When the Application is not a GeneratedComponentManager, no holder is stored, and
        // onDestroy has nothing to clear.
        if (this.getApplication() instanceof GeneratedComponentManager) {
            SavedStateHandleHolder holder = this.componentManager().getSavedStateHandleHolder();
            this.savedStateHandleHolder = holder;
            // Extras are applied only when the holder reports itself invalid, using the activity's
            // default ViewModel creation extras.
            if (holder.isInvalid()) {
                this.savedStateHandleHolder.setExtras(this.getDefaultViewModelCreationExtras());
            }
        }

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        SavedStateHandleHolder holder = this.savedStateHandleHolder;
        if (holder != null) {
            holder.clear();
        }

    }
}
