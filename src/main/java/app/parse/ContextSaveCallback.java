package app.parse;

import android.content.Context;

import com.parse.ParseException;
import com.parse.SaveCallback;

/**
 * Save callback that passes the context and any error to AdminActions.onObjectSaved.
 */
public final class ContextSaveCallback implements SaveCallback {

    public final Context context;

    public ContextSaveCallback(Context context) {
        this.context = context;
    }

    @Override
    public final void done(ParseException parseException) {
        AdminActions.onObjectSaved(this.context, parseException);
    }
}
