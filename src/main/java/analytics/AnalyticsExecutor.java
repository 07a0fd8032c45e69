/*
 * Runs tasks one at a time on a single on-demand thread that stops after 30 idle units of the
 * given TimeUnit.
 */
package analytics;

import com.google.android.gms.internal.measurement.zzcy;

import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public final class AnalyticsExecutor extends ThreadPoolExecutor {
    public AnalyticsExecutor(TimeUnit unit, ArrayBlockingQueue queue) {
        super(0, 1, (long)30, unit, queue);
    }

    @Override
    public final void execute(Runnable runnable) {
        // Every task is passed through zzcy before it is queued.
        runnable = zzcy.zza().zza(runnable);
        super.execute((Runnable) runnable);
    }
}
