/*
 * Guards injection with the activity's injected flag, so however many times the context-available
 * callback fires, the activity's generated component is asked only once to inject
 * SearchDetailActivity.
 */
package search;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import com.alvobex.amorepacificmall.app.ActivitySubcomponent;
import com.alvobex.amorepacificmall.app.screen.activity.search.Hilt_SearchDetailActivity;
import com.alvobex.amorepacificmall.app.screen.activity.search.SearchDetailActivity;

import dagger.hilt.internal.UnsafeCasts;

/**
 * Injects SearchDetailActivity's dependencies the first time its context becomes available.
 */
public final class SearchDetailActivityInjector implements OnContextAvailableListener {
  public final Hilt_SearchDetailActivity activity;

  public SearchDetailActivityInjector(Hilt_SearchDetailActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onContextAvailable(Context context) {
    if (!activity.injected) {
      // Setting the flag before injecting means any later callback on this activity returns at the
      // check above.
      activity.injected = true;
      ((ActivitySubcomponent) activity.generatedComponent()).injectSearchDetailActivity((SearchDetailActivity) UnsafeCasts.unsafeCast(activity));
    }
  }
}
