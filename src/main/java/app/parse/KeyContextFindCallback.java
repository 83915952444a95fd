/*
 * The SDK calls done once the query finishes, and done delegates to onFound. The key and context
 * are fixed at construction, so the handler receives the values that were current when the query
 * was started.
 */
package app.parse;

import android.content.Context;

import com.parse.FindCallback;
import com.parse.ParseException;
import com.parse.ParseObject;

import java.util.List;

/**
 * Find callback that carries a key and context across the query to
 * AdminActions.onFieldRemoveDone with the results.
 */
public final class KeyContextFindCallback implements FindCallback<ParseObject> {

    public final String key;
    public final Context context;

    public KeyContextFindCallback(String key, Context context) {
        this.key = key;
        this.context = context;
    }

    public final void onFound(List list, ParseException parseException) {
        AdminActions.onFieldRemoveDone(this.key, this.context, list, parseException);
    }

    @Override
    public final void done(List<ParseObject> result, ParseException parseException) {
        onFound(result, parseException);
    }
}
