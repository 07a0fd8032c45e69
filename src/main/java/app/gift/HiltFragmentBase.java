/*
 * Base fragment that ties GiftTabFragmentNew to Hilt. It wraps the host context so Hilt's fragment
 * component can be reached, builds the component manager lazily, and injects the fragment on its
 * first attach. getContext, the layout inflater and the default view model factory all go through
 * Hilt's wrappers or factories. Both onAttach overloads and getContext call initContextWrapper
 * before componentContext is read. The injected flag stops a later attach from injecting a second
 * time.
 */
package app.gift;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import app.base.BaseMainTabFragment;

import com.alvobex.amorepacificmall.app.screen.gift.GiftTabFragmentNew;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

public abstract class HiltFragmentBase extends BaseMainTabFragment implements GeneratedComponentManagerHolder {
  /**
   * Built on the first attach and then kept; onAttach(Activity) checks that later attaches use the
   * same activity.
   */
  public ContextWrapper componentContext;

  public boolean fragmentGetContextFixDisabled;

  public volatile FragmentComponentManager componentManagerInstance;

  public final Object componentManagerLock = new Object();

  public boolean injected = false;

  public final void initContextWrapper() {
    // The wrapper and the fix flag are read only once; later calls keep the first values.
    if (componentContext == null) {
      componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      fragmentGetContextFixDisabled =
          FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  @Override
  public Context getContext() {
    // While detached, super.getContext() is null and this returns null. Only when the fix is
    // disabled does it fall through and return the wrapper kept from an earlier attach.
    if (super.getContext() == null && !fragmentGetContextFixDisabled) {
      return null;
    }
    initContextWrapper();
    return componentContext;
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Wraps the normal factory so view models bound through Hilt's map are used for this fragment.
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    initContextWrapper();
    if (!injected) {
      // The flag is set before injecting, so whichever onAttach overload runs first injects, and
      // the other skips it.
      injected = true;
      ((GiftTabFragmentInjector) generatedComponent()).injectGiftTabFragmentNew(UnsafeCasts.unsafeCast(this));
    }
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // The inflater is cloned with a Hilt context wrapper, so views inflated through it see the
    // Hilt context too.
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  // Lazily created with double-checked locking.
  @Override
  public final FragmentComponentManager componentManager() {
    // volatile makes this unlocked read see a fully built manager; the second check under the lock
    // stops two threads from both creating one.
    if (componentManagerInstance == null) {
      synchronized (componentManagerLock) {
        if (componentManagerInstance == null) {
          componentManagerInstance = new FragmentComponentManager(this);
        }
      }
    }
    return componentManagerInstance;
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    // The check passes on a first attach because componentContext is still null. On a reattach, it
    // passes only if the wrapper belongs to this same activity; otherwise checkState fails.
    boolean isEqual = componentContext == null ||
        FragmentComponentManager.findActivity(componentContext) == activity;
    Preconditions.checkState(isEqual, "onAttach called multiple times with different Context! " +
            "Hilt Fragments should not be retained.");
    initContextWrapper();
    if (!injected) {
      injected = true;
      ((GiftTabFragmentInjector) generatedComponent()).injectGiftTabFragmentNew(UnsafeCasts.unsafeCast(this));
    }
  }
}
