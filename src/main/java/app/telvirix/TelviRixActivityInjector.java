package app.telvirix;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import com.alvobex.amorepacificmall.app.screen.activity.mypage.component.TelviRixActivity;
import com.alvobex.amorepacificmall.app.screen.activity.mypage.component.Hilt_TelviRixActivity;

import dagger.hilt.internal.UnsafeCasts;

/**
 * Injects the activity when a context becomes available; the cast below requires the instance to
 * be a TelviRixActivity.
 */
public final class TelviRixActivityInjector implements OnContextAvailableListener {
  public final Hilt_TelviRixActivity activity;

  public TelviRixActivityInjector(Hilt_TelviRixActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onContextAvailable(Context context) {
    // Inject only once, when the context first becomes available
    if (!activity.injected) {
      // The flag is set before injecting, so a repeated context callback never injects twice.
      activity.injected = true;
      ((TelviRixActivityEntryPoint) activity.generatedComponent())
          .injectTelviRixActivity((TelviRixActivity) UnsafeCasts.unsafeCast(activity));
    }
  }
}
