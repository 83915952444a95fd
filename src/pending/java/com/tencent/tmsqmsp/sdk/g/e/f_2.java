/*
 * Implements b_2 by keeping the Context given to a(Context, IVendorCallback) and passing it to
 * static methods of d in a() and b(). e() asks d directly, d() always returns true, and c() and
 * f() do nothing.
 */
package com.tencent.tmsqmsp.sdk.g.e;

import android.content.Context;

import com.tencent.tmsqmsp.sdk.base.IVendorCallback;

public class f_2 implements com.tencent.tmsqmsp.sdk.base.b_2 {

    /**
     * This stays null until a(Context, IVendorCallback) runs, so calls to a() or b() before then
     * hand null to d.
     */
    private Context a;

    @Override
    public String a() {
        return d.b(a);
    }

    @Override
    public void a(Context context, IVendorCallback callback) {
        this.a = context;
    }

    @Override
    public String b() {
        return d.a(a);
    }

    @Override
    public void c() {
    }

    @Override
    public boolean d() {
        return true;
    }

    @Override
    public boolean e() {
        return d.a();
    }

    @Override
    public void f() {
    }
}
