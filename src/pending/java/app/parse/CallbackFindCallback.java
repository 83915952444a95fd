package app.parse;

import com.parse.FindCallback;
import com.parse.ParseException;

import java.util.List;

import callback.Callback;

/**
 * Find callback that passes the list and error to MarkerRepository.invokeWithFirstResult, which
 * receives the whole list.
 */
public final class CallbackFindCallback implements FindCallback {

    public final Callback callback;

    public CallbackFindCallback(Callback callback) {
        this.callback = callback;
    }

    public final void onCallbackFound(List list, ParseException parseException) {
        MarkerRepository.invokeWithFirstResult(this.callback, list, parseException);
    }

    @Override
    public final void done(Object result, Throwable throwable) {
        onCallbackFound((List) result, (ParseException) throwable);
    }
}
