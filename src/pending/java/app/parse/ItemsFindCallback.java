package app.parse;

import com.parse.FindCallback;
import com.parse.ParseException;

import java.util.List;

import callback.Callback;

/**
 * Find callback that passes the found list and any error to TileMapProvider.onFeedbackFetched.
 */
public final class ItemsFindCallback implements FindCallback {

    public final Callback callback;

    public ItemsFindCallback(Callback callback) {
        this.callback = callback;
    }

    public final void onFound(List list, ParseException parseException) {
        TileMapProvider.onFeedbackFetched(this.callback, list, parseException);
    }

    @Override
    public final void done(Object result, Throwable throwable) {
        onFound((List) result, (ParseException) throwable);
    }
}
