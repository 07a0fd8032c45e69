package app.telvirix;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import com.alvobex.amorepacificmall.app.screen.activity.mypage.component.TelviRixActivityNew;
import com.alvobex.amorepacificmall.app.screen.activity.mypage.component.Hilt_TelviRixActivityNew;

import dagger.hilt.internal.UnsafeCasts;

/**
 * Injects the activity when a context becomes available; the cast below requires the instance to
 * be a TelviRixActivityNew.
 */
public final class TelviRixActivityNewInjector implements OnContextAvailableListener {
  public final Hilt_TelviRixActivityNew activity;

  public TelviRixActivityNewInjector(Hilt_TelviRixActivityNew activity) {
    this.activity = activity;
  }

  @Override
  public void onContextAvailable(Context context) {
    // Inject only once, when the context first becomes available
    if (!activity.injected) {
      // Setting the flag first means a second context callback skips injection instead of
      // injecting again.
      activity.injected = true;
      ((TelviRixActivityNewEntryPoint) activity.generatedComponent())
          .injectTelviRixActivityNew((TelviRixActivityNew) UnsafeCasts.unsafeCast(activity));
    }
  }
}
