/*
 * Listener that performs Hilt field injection for the intro activity when its context becomes
 * available. The injected flag on the activity keeps it to one run, and the activity's component
 * is cast to SplashActivityEntryPoint to reach injectIntroActivity.
 */
package intro;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import com.alvobex.amorepacificmall.app.screen.activity.intro.component.Hilt_IntroActivity;
import com.alvobex.amorepacificmall.app.screen.activity.intro.component.IntroActivity;

import dagger.hilt.internal.UnsafeCasts;

/**
 * Injects the activity once, when its context first becomes available.
 */
public final class IntroActivityInjector implements OnContextAvailableListener {
  public final Hilt_IntroActivity activity;

  public IntroActivityInjector(Hilt_IntroActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onContextAvailable(Context context) {
    // The flag is set before injecting, so a second callback finds it true and skips.
    if (!activity.injected) {
      activity.injected = true;
      ((SplashActivityEntryPoint) activity.generatedComponent()).injectIntroActivity((IntroActivity) UnsafeCasts.unsafeCast(activity));
    }
  }
}
