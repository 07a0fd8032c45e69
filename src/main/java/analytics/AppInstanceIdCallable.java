/*
 * Wraps the zzc call on the given FirebaseAnalytics object's a member in a Callable; call returns
 * its result unchanged and lets its exceptions propagate.
 */
package analytics;

import com.google.firebase.analytics.FirebaseAnalytics;

import java.util.concurrent.Callable;

public final class AppInstanceIdCallable implements Callable {
    public final FirebaseAnalytics analytics;

    public AppInstanceIdCallable(FirebaseAnalytics analytics) {
        this.analytics = analytics;
    }

    @Override
    public final Object call() throws Exception {
        return this.analytics.a.zzc();
    }
}
