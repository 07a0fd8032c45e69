package io.ralvotro.core.notify;

import android.app.Activity;
import android.os.Bundle;

/**
 * Receives the activity lifecycle events the agent registers for; each step does nothing unless
 * a notifier overrides it.
 */
public abstract class LifecycleNotifier {
    public void created(Activity activity, Bundle savedInstanceState) {
    }

    public void started(Activity activity) {
    }

    public void resumed(Activity activity) {
    }

    public void paused(Activity activity) {
    }

    public void stopped(Activity activity) {
    }

    public void destroyed(Activity activity) {
    }
}
