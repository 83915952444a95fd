/*
 * Handles a Parse query over ParseSession records. done routes the session list and query error
 * through onListFound to MarkerRepository.onSessionsFetched, together with the context captured at
 * construction.
 */
package app.parse;

import android.content.Context;

import com.parse.FindCallback;
import com.parse.ParseException;
import com.parse.ParseSession;

import java.util.List;

public final class ContextPhotoFindCallback implements FindCallback<ParseSession> {

    public final Context context;

    public ContextPhotoFindCallback(Context context) {
        this.context = context;
    }

    public final void onListFound(List list, ParseException parseException) {
        MarkerRepository.onSessionsFetched(this.context, list, parseException);
    }

    @Override
    public final void done(List<ParseSession> result, ParseException parseException) {
        onListFound(result, parseException);
    }
}
