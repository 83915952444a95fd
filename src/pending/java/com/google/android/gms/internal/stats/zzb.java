/*
 * Closeable whose constructor ignores its arguments and whose close does nothing. The static block
 * builds one shared instance held in d.
 */
package com.google.android.gms.internal.stats;

import java.io.Closeable;

public final class zzb implements Closeable {
    private static final zzb d;

    private zzb(boolean flag, zzd source) {
    }

    @Override
    public final void close() {
    }

    static {
        zzb instance = new zzb(false, null);
        d = instance;
    }
}
