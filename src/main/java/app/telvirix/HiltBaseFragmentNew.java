/*
 * Gives TelviRixFragmentNew the same Hilt wiring as the TelviRixFragment base.
 * FragmentComponentManager wraps the fragment's context and inflater, and injection runs through
 * MyShoppingFragmentNewEntryPoint. componentManager lazily builds the manager that
 * generatedComponent and both onAttach paths share, and the injected flag limits injection to one
 * call per instance.
 */
package app.telvirix;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import app.base.BaseMainTabFragment;

import com.alvobex.amorepacificmall.app.screen.activity.mypage.component.TelviRixFragmentNew;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

/**
 * Base for TelviRixFragmentNew. It wraps the host context for Hilt and injects once on first
 * attach. Every subclass must be a TelviRixFragmentNew, because onAttach casts this to it.
 */
public abstract class HiltBaseFragmentNew extends BaseMainTabFragment implements
    GeneratedComponentManagerHolder {

  /**
   * Stays null until initContextWrapper first runs, then lasts for the fragment's lifetime.
   */
  public ContextWrapper contextWrapper;
  // Cached when the context wrapper is created.
  public boolean contextFixDisabled;
  public volatile FragmentComponentManager fragmentComponentManager;
  public final Object componentLock = new Object();
  /**
   * Flipped before injecting, so a repeated onAttach through either overload does not inject
   * twice.
   */
  public boolean injected = false;

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  // Use a Fragment Context to keep components & dependencies within your Fragment's scope.
  public final void initContextWrapper() {
    if (contextWrapper == null) {
      // Must wrap super.getContext(), because the overridden getContext would re-enter this method
      // while the field is still null.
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
    // Returns null before the first attach. Once a wrapper exists with the fix disabled, the
    // wrapper is returned even after the host context is gone.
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
      ((MyShoppingFragmentNewEntryPoint) generatedComponent()).injectMyShoppingFragmentNew(
          (TelviRixFragmentNew) UnsafeCasts.unsafeCast(this));

    }
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);

    ContextWrapper wrapper = contextWrapper;
    // Passes when no wrapper exists yet or when the wrapper resolves to this same activity;
    // attaching to a different activity fails the check.
    Preconditions.checkState(
        wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments"
            + " should not be retained.");
    initContextWrapper();
    if (!injected) {
      injected = true;
      ((MyShoppingFragmentNewEntryPoint) generatedComponent()).injectMyShoppingFragmentNew(
          (TelviRixFragmentNew) UnsafeCasts.unsafeCast(this));

    }
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater localInflater = super.onGetLayoutInflater(savedInstanceState);
    // Inflated views receive a new fragment-scoped wrapper around the base inflater's context.
    return localInflater.cloneInContext(
        FragmentComponentManager.createContextWrapper(localInflater, this));
  }

  // Double-checked lazy creation of the component manager.
  @Override
  public final FragmentComponentManager componentManager() {

    // Only threads that see null take the lock; volatile publishes the built manager to the other
    // threads.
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
