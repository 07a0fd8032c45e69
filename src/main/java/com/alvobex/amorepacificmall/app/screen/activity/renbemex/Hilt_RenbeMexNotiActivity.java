/*
 * Supplies the Hilt activity component for the notification activity subclass and connects
 * view-model creation and saved state to it. The constructor registers a context-available
 * listener, so that listener runs before onCreate. generatedComponent and the view-model factory
 * both go through componentManager, which builds a single ActivityComponentManager the first time
 * it is called. onCreate fetches the component's SavedStateHandleHolder only when the application
 * is itself a component manager, and onDestroy clears it, so the holder is tied to this activity
 * instance.
 */
package com.alvobex.amorepacificmall.app.screen.activity.renbemex;

import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;

import com.garnolor.mvvm.base.BaseActivity;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;

import app.renbemex.RenbeMexNotiContextListener;

/**
 * Base for RenbeMexNotiActivity that owns its Hilt activity component and ties the component's
 * saved-state holder to this activity's lifecycle.
 */
public abstract class Hilt_RenbeMexNotiActivity extends BaseActivity implements GeneratedComponentManagerHolder {
    /**
     * Volatile so the double-checked read in componentManager sees a fully built manager from any
     * thread; it stays null until the first call.
     */
    public volatile ActivityComponentManager activityComponentManager;

    /**
     * Final so every thread synchronizes on the same object when the manager is first created.
     */
    public final Object componentManagerLock = new Object();

    public SavedStateHandleHolder savedStateHandleHolder;

    public boolean injected = false;

    public Hilt_RenbeMexNotiActivity() {
        addOnContextAvailableListener(new RenbeMexNotiContextListener(this));
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Wraps the platform default factory, so view models asked for without an explicit factory
        // go through the activity component.
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if ((getApplication() instanceof GeneratedComponentManager)) {
            savedStateHandleHolder = componentManager().getSavedStateHandleHolder();
            // When the holder reports itself invalid, it is given this activity's default creation
            // extras before any view model can read saved state.
            if (savedStateHandleHolder.isInvalid()) {
                savedStateHandleHolder.setExtras(getDefaultViewModelCreationExtras());
            }
        }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Null when onCreate skipped the holder because the application was not a component
        // manager.
        if (savedStateHandleHolder != null) {
            savedStateHandleHolder.clear();
        }
    }

    @Override
    public final ActivityComponentManager componentManager() {
        if (activityComponentManager == null) {
            synchronized (componentManagerLock) {
                // Second check inside the lock stops two threads that both saw null from each
                // building a manager.
                if (activityComponentManager == null) {
                    activityComponentManager = new ActivityComponentManager(this);
                }
            }
        }
        return activityComponentManager;
    }
}
