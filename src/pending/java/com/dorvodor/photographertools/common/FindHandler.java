package com.dorvodor.photographertools.common;

import com.parse.FindCallback;
import com.parse.ParseException;

import java.util.List;

/**
 * FindCallback that forwards the query results to ParseRegisterActivity.
 */
public final class FindHandler implements FindCallback {

    public final String username;
    public final ParseRegisterActivity activity;
    public final callbacks.ResultCallback callback;

    public FindHandler(String str, ParseRegisterActivity activity, callbacks.ResultCallback callback) {
        username = str;
        this.activity = activity;
        this.callback = callback;
    }

    /**
     * Takes typed arguments so done() can cast once and delegate here.
     */
    public final void handleResult(List list, ParseException e) {
        ParseRegisterActivity.forwardUserQuery(username, activity, callback, list, e);
    }

    @Override
    public final void done(Object o, Throwable e) {
        // Casts without checking; a non-List result or a non-ParseException error throws
        // ClassCastException here.
        handleResult((List) o, (ParseException) e);
    }
}
