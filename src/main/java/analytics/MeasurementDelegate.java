/*
 * Implements zzkq by forwarding every method to the wrapped zzds and returning its result as is,
 * with no checks, caching or extra logic. Most methods keep the same name and arguments on both
 * sides, but the no-argument getters are shifted, so a method's name on the zzkq side does not
 * tell you which zzds method runs.
 */
package analytics;

import android.os.Bundle;

import com.google.android.gms.internal.measurement.zzds;
import com.google.android.gms.measurement.internal.zzix;
import com.google.android.gms.measurement.internal.zziy;
import com.google.android.gms.measurement.internal.zzkq;

import java.util.List;
import java.util.Map;

public final class MeasurementDelegate implements zzkq {
    /**
     * The single target of every call; it is set once and never null-checked.
     */
    public final zzds delegate;

    public MeasurementDelegate(zzds delegate) {
        this.delegate = delegate;
    }

    @Override
    public final int zza(String name) {
        return this.delegate.zza(name);
    }

    @Override
    public final void zzb(String name) {
        this.delegate.zzb(name);
    }

    @Override
    public final void zzc(String name) {
        this.delegate.zzc(name);
    }

    @Override
    public final long zzf() {
        // zzf maps to the no-argument zza, not to a zzf on the delegate.
        return this.delegate.zza();
    }

    @Override
    public final String zzg() {
        // zzg, zzh, zzi and zzj each call the zzds getter one letter earlier: zzf, zzg, zzh and
        // zzi.
        return this.delegate.zzf();
    }

    @Override
    public final String zzh() {
        return this.delegate.zzg();
    }

    @Override
    public final String zzi() {
        return this.delegate.zzh();
    }

    @Override
    public final String zzj() {
        return this.delegate.zzi();
    }

    @Override
    public final Object zza(int type) {
        return this.delegate.zza(type);
    }

    @Override
    public final void zzb(String first, String second, Bundle bundle) {
        this.delegate.zzb(first, second, bundle);
    }

    @Override
    public final List<Bundle> zza(String first, String second) {
        return this.delegate.zza(first, second);
    }

    @Override
    public final void zzb(zzix listener) {
        // The zzix overloads stay paired by name: zzb here goes to zzb, and zza below goes to zza.
        this.delegate.zzb(listener);
    }

    @Override
    public final Map<String, Object> zza(String first, String second, boolean flag) {
        return this.delegate.zza(first, second, flag);
    }

    @Override
    public final void zza(String first, String second, Bundle bundle) {
        this.delegate.zza(first, second, bundle);
    }

    @Override
    public final void zza(String first, String second, Bundle bundle, long time) {
        this.delegate.zza(first, second, bundle, time);
    }

    @Override
    public final void zza(zzix listener) {
        this.delegate.zza(listener);
    }

    @Override
    public final void zza(Bundle bundle) {
        this.delegate.zza(bundle);
    }

    @Override
    public final void zza(zziy handler) {
        this.delegate.zza(handler);
    }
}
