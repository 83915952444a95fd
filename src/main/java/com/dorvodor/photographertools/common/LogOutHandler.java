/*
 * Routes a Parse logout completion and its exception to LicenseCheckHandler.onLogoutError,
 * together with the MainActivity stored at construction.
 */
package com.dorvodor.photographertools.common;

import com.parse.LogOutCallback;
import com.parse.ParseException;

/**
 * LogOutCallback that forwards the logout result.
 */
public final class LogOutHandler implements LogOutCallback {

    public final MainActivity activity;

    public LogOutHandler(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void done(ParseException e) {
        LicenseCheckHandler.onLogoutError(activity, e);
    }
}
