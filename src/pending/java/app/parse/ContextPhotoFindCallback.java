package app.parse;

import android.content.Context;

import com.parse.FindCallback;
import com.parse.ParseException;

import java.util.List;

/**
 * Find callback that passes the context, the found list and any error to
 * MarkerRepository.onSessionsFetched.
 */
public final class ContextPhotoFindCallback implements FindCallback {

    public final Context context;

    public ContextPhotoFindCallback(Context context) {
        this.context = context;
    }

    public final void onListFound(List list, ParseException parseException) {
        MarkerRepository.onSessionsFetched(this.context, list, parseException);
    }

    @Override
    public final void done(Object result, Throwable throwable) {
        onListFound((List) result, (ParseException) throwable);
    }
}
