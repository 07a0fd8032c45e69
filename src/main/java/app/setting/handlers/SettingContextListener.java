/*
 * Injects the settings activity when its context becomes available. The listener checks and sets
 * the activity's injected flag, then casts the activity's component to SettingActivityEntryPoint
 * and injects.
 */
package app.setting.handlers;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import com.alvobex.amorepacificmall.app.screen.activity.setting.Hilt_SettingActivity;
import com.alvobex.amorepacificmall.app.screen.activity.setting.SettingActivity;

import dagger.hilt.internal.UnsafeCasts;

public final class SettingContextListener implements OnContextAvailableListener {
  public final Hilt_SettingActivity activity;

  public SettingContextListener(Hilt_SettingActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onContextAvailable(Context context) {
    // Inject only once
    if (!activity.injected) {
      // The flag is set before injecting, so a later context callback for the same activity skips
      // injection.
      activity.injected = true;
      ((SettingActivityEntryPoint) activity.generatedComponent()).injectSettingActivity((SettingActivity) UnsafeCasts.unsafeCast(activity));
    }
  }
}
