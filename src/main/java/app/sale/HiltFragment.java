/*
 * Connects a sale tab fragment to Hilt. Attaching wraps the host context, lazily builds the
 * fragment component manager and injects the fragment once through the sale tab entry point.
 * getContext and the layout inflater then hand out the Hilt wrapper instead of the raw context.
 * Both onAttach overloads share the injected flag and the cached wrapper, so whichever runs first
 * does the work.
 */
package app.sale;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import app.base.BaseMainTabFragment;
import com.alvobex.amorepacificmall.app.screen.sale.SaleTabFragment;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

public abstract class HiltFragment extends BaseMainTabFragment
    implements GeneratedComponentManagerHolder {
  public ContextWrapper contextWrapper;
  public boolean contextFixDisabled;
  public volatile FragmentComponentManager componentManager;
  public final Object componentLock = new Object();
  public boolean injected = false;

  /**
   * Builds the wrapper and reads the context-fix flag together, only on the first call, so later
   * calls reuse the first host context.
   */
  public final void ensureContextWrapper() {
    if (contextWrapper == null) {
      contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      contextFixDisabled = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  /**
   * Returns the Hilt context wrapper around the fragment's context.
   */
  @Override
  public Context getContext() {
    // While the base context is null, callers get null unless the fix flag was read as disabled;
    // in that case the cached wrapper is still returned.
    if (super.getContext() == null && !contextFixDisabled) {
      return null;
    }
    ensureContextWrapper();
    return contextWrapper;
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    ensureContextWrapper();
    // The flag makes injection run at most once per instance, even if both attach callbacks fire
    // or the fragment is attached again.
    if (!injected) {
      injected = true;
      ((SaleTabFragmentEntryPoint) generatedComponent())
      .injectSaleTabFragment(UnsafeCasts.<SaleTabFragment>unsafeCast(this));
    }
  }

  /**
   * Returns an inflater bound to the Hilt context wrapper.
   */
  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // Clones the inflater so that views inflated for this fragment see the Hilt context wrapper.
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  @Override
  public final FragmentComponentManager componentManager() {
    // Double-checked locking: the volatile field lets later calls skip the lock, and the second
    // check inside the lock stops two threads from each creating a manager.
    if (componentManager == null) {
      synchronized (componentLock) {
        if (componentManager == null) {
          componentManager = new FragmentComponentManager(this);
        }
      }
    }
    return componentManager;
  }

  /**
   * Called when the fragment is associated with an activity; checks that the fragment is not
   * attached to a different activity than before.
   */
  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    // Fails if the fragment was already wrapped for a different activity, because the cached
    // wrapper and component would then belong to the old one.
    Preconditions.checkState(
        contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments "
            + "should not be retained.");
    ensureContextWrapper();
    if (!injected) {
      injected = true;
      ((SaleTabFragmentEntryPoint) generatedComponent())
      .injectSaleTabFragment(UnsafeCasts.<SaleTabFragment>unsafeCast(this));
    }
  }
}
