/*
 * Bridges a ParseObject query to Kotlin code. done delegates to onFound, which hands the stored
 * user, key, name and Function1, then the result list and error, to
 * LandmarkSyncRepository.notifyToggleFavorite.
 */
package app.parse;

import com.parse.FindCallback;
import com.parse.ParseException;
import com.parse.ParseObject;
import com.parse.ParseUser;

import java.util.List;

import kotlin.jvm.functions.Function1;

public final class UserFindCallback implements FindCallback<ParseObject> {

    public final ParseUser user;
    public final String key;
    public final String name;
    public final Function1 callback;

    public UserFindCallback(ParseUser parseUser, String key, String name, Function1 callback) {
        this.user = parseUser;
        this.key = key;
        this.name = name;
        this.callback = callback;
    }

    public final void onFound(List list, ParseException parseException) {
        // Key and name are both Strings, so the order here must match the parameters of
        // notifyToggleFavorite; a swap would still compile.
        LandmarkSyncRepository.notifyToggleFavorite(this.user, this.key, this.name, this.callback, list, parseException);
    }

    @Override
    public final void done(List<ParseObject> result, ParseException parseException) {
        onFound(result, parseException);
    }
}
