/*
 * Bridges a ParseUser query back to an Android context. The context captured when the query was
 * started stays in a final field until the SDK calls done, which delegates to onFound with the
 * list and error.
 */
package app.parse;

import android.content.Context;

import com.parse.FindCallback;
import com.parse.ParseException;
import com.parse.ParseUser;

import java.util.List;

/**
 * Find callback that passes the context, the found list and any error to
 * AdminActions.onUsersLocaleSaved.
 */
public final class ContextListFindCallback implements FindCallback<ParseUser> {

    public final Context context;

    public ContextListFindCallback(Context context) {
        this.context = context;
    }

    public final void onFound(List list, ParseException parseException) {
        AdminActions.onUsersLocaleSaved(this.context, list, parseException);
    }

    @Override
    public final void done(List<ParseUser> result, ParseException parseException) {
        onFound(result, parseException);
    }
}
