/*
 * Provides the Hilt setup for the newer TelviRix activity under mypage, extending BaseActivity. A
 * lazily created ActivityComponentManager, guarded by componentLock, backs generatedComponent and
 * supplies the SavedStateHandleHolder that onCreate stores. onDestroy later clears that holder.
 * getDefaultViewModelProviderFactory routes ViewModel creation through Hilt's activity factory,
 * built on the superclass factory.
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

import app.telvirix.TelviRixActivityNewInjector;

public abstract class Hilt_TelviRixActivityNew extends BaseActivity implements GeneratedComponentManagerHolder {
    /**
     * Read without the lock on the fast path, which is why the field is volatile.
     */
    public volatile ActivityComponentManager componentManager;
    public final Object componentLock;
    public boolean injected;
    public SavedStateHandleHolder savedStateHandleHolder;

    public Hilt_TelviRixActivityNew() {
        componentLock = new Object();
        injected = false;
        // TelviRixActivityNewInjector runs as a context-available listener, during
        // super.onCreate.
        this.addOnContextAvailableListener(
                new TelviRixActivityNewInjector(this));
    }

    @Override
    public final Object generatedComponent() {
        return this.componentManager().generatedComponent();
    }

    @Override
    public final ActivityComponentManager componentManager() {
        // First call creates the manager under componentLock; later calls return the same instance
        // without locking.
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
        // Every ViewModelProvider that uses this activity's default factory gets Hilt's wrapper
        // rather than the plain inherited factory.
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        if (this.getApplication() instanceof GeneratedComponentManager) {
            SavedStateHandleHolder holder = this.componentManager().getSavedStateHandleHolder();
            this.savedStateHandleHolder = holder;
            // An invalid holder is given the default ViewModel creation extras right after
            // super.onCreate; a valid one is left as it is.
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
