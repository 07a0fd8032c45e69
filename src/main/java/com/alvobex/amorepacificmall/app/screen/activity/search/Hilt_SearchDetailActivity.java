/*
 * Gives the search detail activity its Hilt wiring, extending BaseActivity. Construction registers
 * SearchDetailActivityInjector for the context-available callback. componentManager then lazily
 * supplies one ActivityComponentManager, shared by generatedComponent and by onCreate's
 * saved-state setup. The holder stored in onCreate is released in onDestroy after the superclass
 * finishes. The default ViewModel factory is Hilt's activity factory layered over the superclass
 * factory.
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

import search.SearchDetailActivityInjector;

public abstract class Hilt_SearchDetailActivity extends BaseActivity implements GeneratedComponentManagerHolder {
    /**
     * Volatile because componentManager reads it outside the lock before deciding whether to
     * synchronize.
     */
    public volatile ActivityComponentManager componentManager;
    public final Object componentLock;
    public boolean injected;
    public SavedStateHandleHolder savedStateHandleHolder;

    public Hilt_SearchDetailActivity() {
        componentLock = new Object();
        injected = false;
        // SearchDetailActivityInjector is registered as a context-available listener and runs during
        // super.onCreate.
        this.addOnContextAvailableListener(
                new SearchDetailActivityInjector(this));
    }

    @Override
    public final Object generatedComponent() {
        return this.componentManager().generatedComponent();
    }

    @Override
    public final ActivityComponentManager componentManager() {
        // If two threads arrive while the field is null, the second sees the first's manager on
        // the inner check and builds none.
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
        // Delegates to Hilt's activity factory, passing the inherited factory as its base.
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // This block runs after super.onCreate, and only for an Application that is a
        // GeneratedComponentManager.
        if (this.getApplication() instanceof GeneratedComponentManager) {
            SavedStateHandleHolder holder = this.componentManager().getSavedStateHandleHolder();
            this.savedStateHandleHolder = holder;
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
            // Skipped when the holder was never set, as happens when onCreate's application check
            // fails.
            holder.clear();
        }

    }
}
