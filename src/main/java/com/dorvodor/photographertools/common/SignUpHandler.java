/*
 * Forwards a Parse sign-up completion to ParseRegisterActivity.signUpCallback. It passes the
 * activity, username and code-and-message callback captured at construction, plus the exception
 * Parse reports.
 */
package com.dorvodor.photographertools.common;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import com.parse.ParseException;
import com.parse.SignUpCallback;

/**
 * SignUpCallback for registration with Parse.
 */
public final class SignUpHandler implements SignUpCallback {

    public final ParseRegisterActivity activity;
    public final String username;
    public final Function2<Integer, String, Unit> callback;

    public SignUpHandler(ParseRegisterActivity activity, String username, Function2<Integer, String, Unit> callback) {
        this.activity = activity;
        this.username = username;
        this.callback = callback;
    }

    @Override
    public final void done(ParseException e) {
        // The exception may be null on success, and it reaches signUpCallback unchanged.
        ParseRegisterActivity.signUpCallback(activity, username, callback, e);
    }
}
