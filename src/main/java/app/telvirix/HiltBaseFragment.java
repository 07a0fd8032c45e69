/*
 * Hooks a main-tab fragment into Hilt. FragmentComponentManager wraps the context and the inflater
 * so that lookups resolve against a fragment component, and componentManager creates that manager
 * lazily under componentLock. Both onAttach overloads build the wrapper before injecting through
 * MyShoppingFragmentEntryPoint. Once the fragment is attached, getContext hands out the wrapper
 * instead of the host context.
 */
package app.telvirix;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import app.base.BaseMainTabFragment;

import com.alvobex.amorepacificmall.app.screen.activity.mypage.component.TelviRixFragment;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

/**
 * Base for TelviRixFragment. It wraps the host context for Hilt and injects once on first
 * attach. Every subclass must be a TelviRixFragment, because onAttach casts this to it.
 */
public abstract class HiltBaseFragment extends BaseMainTabFragment implements
        GeneratedComponentManagerHolder {

    /**
     * Built once from the host context by initContextWrapper and never replaced, so every later
     * getContext returns this same object.
     */
    public ContextWrapper contextWrapper;
    // Cached when the context wrapper is created.
    public boolean contextFixDisabled;
    public volatile FragmentComponentManager fragmentComponentManager;
    public final Object componentLock = new Object();
    /**
     * Set before the injection call so that whichever onAttach overload runs second skips it;
     * nothing resets it.
     */
    public boolean injected = false;

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    // Use a Fragment Context to keep components & dependencies within your Fragment's scope.
    public final void initContextWrapper() {
        if (contextWrapper == null) {
            // Uses super.getContext(), because this class's getContext would call back into
            // initContextWrapper while the field is still null.
            contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            contextFixDisabled = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    // ViewModels are created through Hilt's fragment factory.
    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public Context getContext() {
        // With no host context and no wrapper yet this returns null, since contextFixDisabled is
        // only set together with the wrapper. If a wrapper recorded the fix as disabled, the
        // cached wrapper is returned even with no host context.
        if (super.getContext() == null && !contextFixDisabled) {
            return null;
        }

        initContextWrapper();
        return contextWrapper;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        initContextWrapper();
        if (!injected) {
            injected = true;
            ((MyShoppingFragmentEntryPoint) generatedComponent()).injectMyShoppingFragment(
                    (TelviRixFragment) UnsafeCasts.unsafeCast(this));

        }
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);

        ContextWrapper wrapper = contextWrapper;
        // If an existing wrapper resolves to a different activity, the instance has outlived its
        // first activity and checkState fails with the message below.
        Preconditions.checkState(
                wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments"
                        + " should not be retained.");
        initContextWrapper();
        if (!injected) {
            injected = true;
            ((MyShoppingFragmentEntryPoint) generatedComponent()).injectMyShoppingFragment(
                    (TelviRixFragment) UnsafeCasts.unsafeCast(this));

        }
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater localInflater = super.onGetLayoutInflater(savedInstanceState);
        // Views inflated through the returned clone get a fragment-scoped wrapper as their
        // context.
        return localInflater.cloneInContext(
                FragmentComponentManager.createContextWrapper(localInflater, this));
    }

    // Double-checked lazy creation of the component manager.
    @Override
    public final FragmentComponentManager componentManager() {

        // The volatile field lets the common path skip the lock; the second check inside stops two
        // threads from each building a manager.
        if (fragmentComponentManager == null) {
            synchronized (componentLock) {
                if (fragmentComponentManager == null) {
                    fragmentComponentManager = new FragmentComponentManager(this);
                }
            }
        }
        return fragmentComponentManager;
    }
}
