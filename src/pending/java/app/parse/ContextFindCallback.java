package app.parse;

import android.content.Context;

import com.parse.FindCallback;
import com.parse.ParseException;

import java.util.List;

/**
 * Find callback that passes the context, the found list and any error to
 * TileMapProvider.onUsersFound.
 */
public final class ContextFindCallback implements FindCallback {

    public final Context context;

    public ContextFindCallback(Context context) {
        this.context = context;
    }

    public final void onFound(List list, ParseException parseException) {
        TileMapProvider.onUsersFound(this.context, list, parseException);
    }

    @Override
    public final void done(Object result, Throwable throwable) {
        onFound((List) result, (ParseException) throwable);
    }
}
