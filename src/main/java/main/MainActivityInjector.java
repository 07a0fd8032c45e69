/*
 * Injects the activity once, when its context first becomes available, by casting its component to
 * MainActivityEntryPoint.
 */
package main;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import com.alvobex.amorepacificmall.app.screen.activity.main.component.Hilt_MainActivity;
import com.alvobex.amorepacificmall.app.screen.activity.main.component.MainActivity;

import dagger.hilt.internal.UnsafeCasts;

/**
 * Injects the activity once, when its context first becomes available.
 */
public final class MainActivityInjector implements OnContextAvailableListener {
  public final Hilt_MainActivity activity;

  public MainActivityInjector(Hilt_MainActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onContextAvailable(Context context) {
    // The flag is set before injecting, so a later context-available event cannot inject the same
    // activity twice.
    if (!activity.injected) {
      activity.injected = true;
      ((MainActivityEntryPoint) activity.generatedComponent()).injectMainActivity((MainActivity) UnsafeCasts.unsafeCast(activity));
    }
  }
}
