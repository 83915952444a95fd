package app.parse;

import com.parse.FindCallback;
import com.parse.ParseException;
import com.parse.ParseUser;

import java.util.List;

import callback.Callback;

/**
 * Find callback that carries the user, key, name and callback across the query to
 * LandmarkSyncRepository.notifyToggleFavorite.
 */
public final class UserFindCallback implements FindCallback {

    public final ParseUser user;
    public final String key;
    public final String name;
    public final Callback callback;

    public UserFindCallback(ParseUser parseUser, String key, String name, Callback callback) {
        this.user = parseUser;
        this.key = key;
        this.name = name;
        this.callback = callback;
    }

    public final void onFound(List list, ParseException parseException) {
        LandmarkSyncRepository.notifyToggleFavorite(this.user, this.key, this.name, this.callback, list, parseException);
    }

    @Override
    public final void done(Object result, Throwable throwable) {
        onFound((List) result, (ParseException) throwable);
    }
}
