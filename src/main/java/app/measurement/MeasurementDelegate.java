/*
 * Adapts a zzef object to the zzil interface: every method passes its arguments unchanged to one
 * method of the wrapped object and returns that method's result, keeping no state beyond the
 * delegate reference.
 */
package app.measurement;

import android.os.Bundle;

import androidx.annotation.Nullable;

import com.google.android.gms.internal.measurement.zzef;
import com.google.android.gms.measurement.internal.zzhf;
import com.google.android.gms.measurement.internal.zzhg;
import com.google.android.gms.measurement.internal.zzil;

import java.util.List;
import java.util.Map;

public final class MeasurementDelegate implements zzil {

    /**
     * Assigned once in the constructor without a null check; a null delegate makes every call
     * throw NullPointerException.
     */
    public final zzef delegate;

    public MeasurementDelegate(zzef delegate) {
        this.delegate = delegate;
    }

    @Override
    public final int zza(String str) {
        return this.delegate.zza(str);
    }

    @Override
    public final long zzb() {
        return this.delegate.zzb();
    }

    @Override
    @Nullable
    public final Object zzg(int i) {
        // Interface and delegate names do not line up: zzg forwards to zzi, and zzh through zzk go
        // to zzm through zzp, so any change must keep each pairing.
        return this.delegate.zzi(i);
    }

    @Override
    @Nullable
    public final String zzh() {
        return this.delegate.zzm();
    }

    @Override
    @Nullable
    public final String zzi() {
        return this.delegate.zzn();
    }

    @Override
    @Nullable
    public final String zzj() {
        return this.delegate.zzo();
    }

    @Override
    @Nullable
    public final String zzk() {
        return this.delegate.zzp();
    }

    @Override
    public final List zzm(@Nullable String str, @Nullable String str2) {
        // The raw List, and the Map below, are the very objects the delegate returns.
        return this.delegate.zzq(str, str2);
    }

    @Override
    public final Map zzo(@Nullable String str, @Nullable String str2, boolean z) {
        return this.delegate.zzr(str, str2, z);
    }

    @Override
    public final void zzp(String str) {
        this.delegate.zzv(str);
    }

    @Override
    public final void zzq(String str, @Nullable String str2, @Nullable Bundle bundle) {
        this.delegate.zzw(str, str2, bundle);
    }

    @Override
    public final void zzr(String str) {
        this.delegate.zzx(str);
    }

    @Override
    public final void zzs(String str, String str2, Bundle bundle) {
        this.delegate.zzz(str, str2, bundle);
    }

    @Override
    public final void zzt(String str, String str2, Bundle bundle, long j) {
        this.delegate.zzA(str, str2, bundle, j);
    }

    @Override
    public final void zzu(zzhg zzhg) {
        // zzu and zzx both take a zzhg but reach different delegate methods, zzC and zzP, so the
        // two must not be swapped.
        this.delegate.zzC(zzhg);
    }

    @Override
    public final void zzv(Bundle bundle) {
        this.delegate.zzE(bundle);
    }

    @Override
    public final void zzw(zzhf zzhf) {
        this.delegate.zzK(zzhf);
    }

    @Override
    public final void zzx(zzhg zzhg) {
        this.delegate.zzP(zzhg);
    }
}
