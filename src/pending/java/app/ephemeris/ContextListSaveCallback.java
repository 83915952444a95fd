package app.ephemeris;

import android.content.Context;

import com.parse.ParseException;
import com.parse.SaveCallback;

import i8.l0_2;

import x7.a_2;

import java.util.ArrayList;

/**
 * Like ContextSaveCallback, but hands the listener to the result handler before the result
 * callback.
 */
public final class ContextListSaveCallback implements SaveCallback {
    public ContextListSaveCallback(Context context, ArrayList entries, l0_2 listener, a_2 resultCallback) {
        this.context = context;
        this.entries = entries;
        this.listener = listener;
        this.resultCallback = resultCallback;
    }

    @Override
    public final void done(ParseException e) {
        ParseSyncUploadResult.onUploadResult(this.context, this.entries, this.listener, this.resultCallback, e);
    }

    public final Context context;
    public final ArrayList entries;
    public final l0_2 listener;
    public final a_2 resultCallback;
}
