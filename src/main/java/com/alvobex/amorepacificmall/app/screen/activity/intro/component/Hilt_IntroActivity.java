/*
 * Wires the intro screen's activity into Hilt on top of BaseActivity. The constructor registers
 * IntroActivityInjector as a context-available listener. componentManager lazily builds the single
 * ActivityComponentManager that generatedComponent and onCreate both use. onCreate keeps that
 * manager's SavedStateHandleHolder so that onDestroy can clear it, and ViewModel lookups go
 * through Hilt's activity factory.
 */
package com.alvobex.amorepacificmall.app.screen.activity.intro.component;

import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;

import com.garnolor.mvvm.base.BaseActivity;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;

import intro.IntroActivityInjector;

public abstract class Hilt_IntroActivity extends BaseActivity implements GeneratedComponentManagerHolder {
    /**
     * Volatile so that a thread seeing a non-null value in the unlocked check of componentManager
     * also sees a fully built manager.
     */
    public volatile ActivityComponentManager componentManager;
    public final Object componentLock;
    public boolean injected;
    public SavedStateHandleHolder savedStateHandleHolder;

    public Hilt_IntroActivity() {
        componentLock = new Object();
        injected = false;
        this.addOnContextAvailableListener(
                new IntroActivityInjector(this));
    }

    @Override
    public final Object generatedComponent() {
        return this.componentManager().generatedComponent();
    }

    @Override
    public final ActivityComponentManager componentManager() {
        // Double-checked locking: the lock is taken only while the field is null, and the inner
        // check stops two racing threads from each building a manager.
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
        return DefaultViewModelFactories.getActivityFactory(
                this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Skipped when the Application is not a GeneratedComponentManager; savedStateHandleHolder
        // then stays null, which onDestroy allows for.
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
            holder.clear();
        }

    }
}
