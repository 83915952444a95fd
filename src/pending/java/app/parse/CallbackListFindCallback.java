package app.parse;

import com.parse.FindCallback;
import com.parse.ParseException;

import java.util.List;

import callback.Callback;

/**
 * Find callback that passes the found list and any error to MarkerRepository.forwardMarkerList
 * unchanged.
 */
public final class CallbackListFindCallback implements FindCallback {

    public final Callback callback;

    public CallbackListFindCallback(Callback callback) {
        this.callback = callback;
    }

    public final void onListFound(List list, ParseException parseException) {
        MarkerRepository.forwardMarkerList(this.callback, list, parseException);
    }

    @Override
    public final void done(Object result, Throwable throwable) {
        onListFound((List) result, (ParseException) throwable);
    }
}
