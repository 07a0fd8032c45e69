/*
 * Gives HomeTabFragmentNew dependency injection by acting as a Hilt fragment base. A lazily
 * created FragmentComponentManager supplies the generated component, and the fragment's context
 * and layout inflater are wrapped with a context built from that manager. On the first attach the
 * context wrapper is built, then the fragment is injected once through HomeTabFragmentEntryPoint.
 * The default ViewModel factory is routed through Hilt as well.
 */
package app.home2;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import app.base.BaseMainTabFragment;

import com.alvobex.amorepacificmall.app.screen.home.HomeTabFragmentNew;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

// HomeTabFragmentNew 의 Hilt 주입을 담당하는 베이스 프래그먼트
public abstract class HiltFragmentBase extends BaseMainTabFragment
    implements GeneratedComponentManagerHolder {
  /**
   * Volatile so the double-checked creation in componentManager() publishes a fully built manager
   * to other threads.
   */
  public volatile FragmentComponentManager componentManager;

  public final Object componentManagerLock = new Object();

  /**
   * Read from the context at first wrapping; when true, getContext keeps returning the cached
   * wrapper even after the fragment loses its host context.
   */
  public boolean getContextFixDisabled;

  /**
   * Whether the component has been injected.
   */
  public boolean injected = false;

  /**
   * Built once and never cleared, so later attaches reuse it.
   */
  public ContextWrapper contextWrapper;

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper contextWrapper = this.contextWrapper;
    // Rejects attaching to a different activity, since the cached wrapper still refers to the
    // first one.
    Preconditions.checkState(
            contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity,
            "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initContextWrapper();
    // Both onAttach overloads can run for one attach; the flag keeps injection to a single call.
    if (!injected) {
      injected = true;
      ((HomeTabFragmentEntryPoint) generatedComponent()).injectHomeTabFragmentNew((HomeTabFragmentNew) UnsafeCasts.unsafeCast(this));
    }
  }

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    initContextWrapper();
    if (!injected) {
      injected = true;
      ((HomeTabFragmentEntryPoint) generatedComponent()).injectHomeTabFragmentNew((HomeTabFragmentNew) UnsafeCasts.unsafeCast(this));
    }
  }

  /** {@inheritDoc} */
  @Override
  public Context getContext() {
    // With the fix enabled, a detached fragment returns null instead of the stale wrapper.
    if (super.getContext() == null && !getContextFixDisabled) {
      return null;
    }
    initContextWrapper();
    return contextWrapper;
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // Cloning the inflater makes inflated views receive the Hilt-aware context.
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  public final void initContextWrapper() {
    // Needs super.getContext() to be non-null, so it runs only after super.onAttach.
    if (contextWrapper == null) {
      contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      getContextFixDisabled = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  /**
   * Lazily creates the component manager.
   */
  @Override
  public final FragmentComponentManager componentManager() {
    // Checked again inside the lock so two threads that both saw null create only one manager.
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        if (componentManager == null) {
          componentManager = new FragmentComponentManager(this);
        }
      }
    }
    return componentManager;
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Hilt view models get their dependencies from the component; other types fall back to the
    // wrapped default factory.
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }
}
