package app.parse;

import com.parse.FindCallback;
import com.parse.ParseException;

import java.util.List;

import callback.Callback;

/**
 * Find callback that passes the found list and any error to
 * LandmarkSyncRepository.notifyFavoriteStatus.
 */
public final class CallbackListFindCallback2 implements FindCallback {

    public final Callback callback;

    public CallbackListFindCallback2(Callback callback) {
        this.callback = callback;
    }

    public final void onFound(List list, ParseException parseException) {
        LandmarkSyncRepository.notifyFavoriteStatus(this.callback, list, parseException);
    }

    @Override
    public final void done(Object result, Throwable throwable) {
        onFound((List) result, (ParseException) throwable);
    }
}
