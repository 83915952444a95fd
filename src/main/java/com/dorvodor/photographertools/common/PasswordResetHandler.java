/*
 * Hands a Parse password-reset completion to ParseRegisterActivity.passwordResetCallback. It
 * passes the activity and the code-and-message callback stored at construction, plus the exception
 * reported by Parse.
 */
package com.dorvodor.photographertools.common;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import com.parse.ParseException;
import com.parse.RequestPasswordResetCallback;

/**
 * RequestPasswordResetCallback for password reset.
 */
public final class PasswordResetHandler implements RequestPasswordResetCallback {

    public final ParseRegisterActivity activity;
    public final Function2<Integer, String, Unit> callback;

    public PasswordResetHandler(ParseRegisterActivity activity, Function2<Integer, String, Unit> callback) {
        this.activity = activity;
        this.callback = callback;
    }

    @Override
    public final void done(ParseException e) {
        // The exception is passed on as received, and passwordResetCallback decides what it means.
        ParseRegisterActivity.passwordResetCallback(activity, callback, e);
    }
}
