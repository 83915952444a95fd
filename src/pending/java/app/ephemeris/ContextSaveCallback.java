package app.ephemeris;

import android.content.Context;

import com.parse.ParseException;
import com.parse.SaveCallback;

import i8.l0_2;

import x7.a_2;

import java.util.List;

/**
 * Holds the context, entries, result callback and listener so that a finished save can pass them
 * all on.
 */
public final class ContextSaveCallback implements SaveCallback {
    public ContextSaveCallback(Context context, List entries, a_2 resultCallback, l0_2 listener) {
        this.context = context;
        this.entries = entries;
        this.resultCallback = resultCallback;
        this.listener = listener;
    }

    /**
     * The exception is passed on unchanged and may be null.
     */
    @Override
    public final void done(ParseException e) {
        ParseSyncSaveResult.onSaveResult(this.context, this.entries, this.resultCallback, this.listener, e);
    }

    public final Context context;
    public final List entries;
    public final a_2 resultCallback;
    public final l0_2 listener;
}
