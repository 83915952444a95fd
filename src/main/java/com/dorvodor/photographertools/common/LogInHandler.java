/*
 * Bridges a Parse login completion to ParseRegisterActivity.loginCallback. It carries along the
 * activity, a user list, the username and the code-and-message callback captured at construction.
 */
package com.dorvodor.photographertools.common;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import com.parse.LogInCallback;
import com.parse.ParseException;
import com.parse.ParseUser;

import java.util.List;

/**
 * LogInCallback for login with Parse.
 */
public final class LogInHandler implements LogInCallback {

    public final ParseRegisterActivity activity;
    /**
     * Raw List, so its element type is not checked at compile time.
     */
    public final List results;
    public final String username;
    public final Function2<Integer, String, Unit> callback;

    /**
     * users is kept as given and handed on unchanged when login completes.
     */
    public LogInHandler(ParseRegisterActivity activity, List users, String username, Function2<Integer, String, Unit> callback) {
        this.activity = activity;
        results = users;
        this.username = username;
        this.callback = callback;
    }

    @Override
    public final void done(ParseUser user, ParseException e) {
        // The stored state is passed first, followed by the user and exception that Parse reports.
        // On failure, the user may be null while e is set.
        ParseRegisterActivity.loginCallback(activity, results, username, callback, user, e);
    }
}
