package app.parse;

import com.parse.FindCallback;
import com.parse.ParseException;

import java.util.List;

import callback.Callback;

/**
 * Find callback that keeps the key so MarkerRepository.forwardEclipseFile can match the found list
 * to it.
 */
public final class KeyFindCallback implements FindCallback {

    public final String key;
    public final Callback callback;

    public KeyFindCallback(String key, Callback callback) {
        this.key = key;
        this.callback = callback;
    }

    public final void onFound(List list, ParseException parseException) {
        MarkerRepository.forwardEclipseFile(this.key, this.callback, list, parseException);
    }

    @Override
    public final void done(Object result, Throwable throwable) {
        onFound((List) result, (ParseException) throwable);
    }
}
