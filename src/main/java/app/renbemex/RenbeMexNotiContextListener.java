/*
 * Performs Hilt member injection for RenbeMexNotiActivity the first time the activity's context
 * becomes available. It uses the entry point obtained from the activity's generated component.
 */
package app.renbemex;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import com.alvobex.amorepacificmall.app.screen.activity.renbemex.Hilt_RenbeMexNotiActivity;
import com.alvobex.amorepacificmall.app.screen.activity.renbemex.RenbeMexNotiActivity;

import dagger.hilt.internal.UnsafeCasts;

/**
 * Injects the activity once its context becomes available.
 */
public final class RenbeMexNotiContextListener implements OnContextAvailableListener {

  public final Hilt_RenbeMexNotiActivity activity;

  public RenbeMexNotiContextListener(Hilt_RenbeMexNotiActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onContextAvailable(Context context) {
    // The activity's injected flag limits injection to one run; it is set before injecting, so a
    // repeated callback does nothing.
    if (!activity.injected) {
      activity.injected = true;
      ((RenbeMexNotiEntryPoint) activity.generatedComponent())
          .injectRenbeMexNotiActivity((RenbeMexNotiActivity) UnsafeCasts.unsafeCast(activity));
    }
  }
}
