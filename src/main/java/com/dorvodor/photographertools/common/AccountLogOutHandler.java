/*
 * Adapts Parse's logout callback interface to a static handler on ParseRegisterActivity. It holds
 * the activity and the Kotlin result function until the logout completes.
 */
package com.dorvodor.photographertools.common;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import com.parse.LogOutCallback;
import com.parse.ParseException;

/**
 * Parse logout callback that passes the result, which may be a null exception, to
 * ParseRegisterActivity.logoutCallback with the captured activity and callback.
 */
public final class AccountLogOutHandler implements LogOutCallback {
    public final ParseRegisterActivity activity;
    public final Function2<Integer, String, Unit> callback;

    public AccountLogOutHandler(ParseRegisterActivity activity, Function2<Integer, String, Unit> callback) {
        this.activity = activity;
        this.callback = callback;
    }

    @Override
    public final void done(ParseException parseException) {
        // The exception is passed on unchanged; under Parse's callback convention a null one means
        // the logout succeeded.
        ParseRegisterActivity.logoutCallback(this.activity, this.callback, parseException);
    }
}
