package com.dorvodor.photographertools.common;

import com.parse.ParseException;
import com.parse.RequestPasswordResetCallback;

/**
 * RequestPasswordResetCallback for password reset.
 */
public final class PasswordResetHandler implements RequestPasswordResetCallback {

    public final ParseRegisterActivity activity;
    public final callbacks.ResultCallback callback;

    public PasswordResetHandler(ParseRegisterActivity activity, callbacks.ResultCallback callback) {
        this.activity = activity;
        this.callback = callback;
    }

    @Override
    public final void done(ParseException e) {
        // The same call handles success and failure; e carries the outcome.
        ParseRegisterActivity.passwordResetCallback(activity, callback, e);
    }
}
