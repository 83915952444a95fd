/*
 * Adapts a Parse find callback to a Kotlin function. done passes the result list and the error
 * unchanged through onFound, and notifyFavoriteStatus decides what the stored callback receives.
 */
package app.parse;

import com.parse.FindCallback;
import com.parse.ParseException;
import com.parse.ParseObject;

import java.util.List;

import kotlin.jvm.functions.Function1;

/**
 * Find callback that passes the found list and any error to
 * LandmarkSyncRepository.notifyFavoriteStatus.
 */
public final class FavoriteFindCallback implements FindCallback<ParseObject> {

    /**
     * Raw Function1, so its argument type is not checked here.
     */
    public final Function1 callback;

    public FavoriteFindCallback(Function1 callback) {
        this.callback = callback;
    }

    public final void onFound(List list, ParseException parseException) {
        LandmarkSyncRepository.notifyFavoriteStatus(this.callback, list, parseException);
    }

    @Override
    public final void done(List<ParseObject> result, ParseException parseException) {
        onFound(result, parseException);
    }
}
