/*
 * The SDK calls done once the ParseUser query finishes, and done delegates to onFound. The key,
 * context and name are fixed at construction.
 */
package app.parse;

import android.content.Context;

import com.parse.FindCallback;
import com.parse.ParseException;
import com.parse.ParseUser;

import java.util.List;

/**
 * Find callback that carries a key, context and name across the query to
 * AdminActions.onUserQueryDone with the results.
 */
public final class KeyContextNameFindCallback implements FindCallback<ParseUser> {

    public final String key;
    public final Context context;
    public final String name;

    public KeyContextNameFindCallback(String key, Context context, String name) {
        this.key = key;
        this.context = context;
        this.name = name;
    }

    public final void onFound(List list, ParseException parseException) {
        // Key and name are both Strings, so swapping them here or at construction would still
        // compile. The order must match the parameters of onUserQueryDone.
        AdminActions.onUserQueryDone(this.key, this.context, this.name, list, parseException);
    }

    @Override
    public final void done(List<ParseUser> result, ParseException parseException) {
        onFound(result, parseException);
    }
}
