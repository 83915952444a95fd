/*
 * Adapts a Parse user-query completion: it keeps the username, activity and code-and-message
 * callback given at construction. When Parse calls done, it passes them on together with the
 * result list and exception to ParseRegisterActivity.forwardUserQuery.
 */
package com.dorvodor.photographertools.common;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import com.parse.FindCallback;
import com.parse.ParseException;
import com.parse.ParseUser;

import java.util.List;

/**
 * FindCallback that forwards the query results to ParseRegisterActivity.
 */
public final class FindHandler implements FindCallback<ParseUser> {

    public final String username;
    public final ParseRegisterActivity activity;
    public final Function2<Integer, String, Unit> callback;

    /**
     * Arguments are stored as given, with no null checks.
     */
    public FindHandler(String username, ParseRegisterActivity activity, Function2<Integer, String, Unit> callback) {
        this.username = username;
        this.activity = activity;
        this.callback = callback;
    }

    /**
     * done delegates here, so calling this directly forwards exactly as a Parse completion would.
     */
    public final void handleResult(List<ParseUser> list, ParseException e) {
        ParseRegisterActivity.forwardUserQuery(username, activity, callback, list, e);
    }

    @Override
    public final void done(List<ParseUser> list, ParseException e) {
        handleResult(list, e);
    }
}
