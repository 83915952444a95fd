/*
 * Captures a context, an entry list, a coroutine scope and a completion callback. When a Parse
 * save finishes, it passes all four, plus the save's ParseException, to
 * BatchUploadCoroutine.onUploadResult.
 */
package app.ephemeris;

import android.content.Context;

import com.parse.ParseException;
import com.parse.SaveCallback;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlinx.coroutines.CoroutineScope;

import java.util.ArrayList;

public final class ContextListSaveCallback implements SaveCallback {
    public ContextListSaveCallback(Context context, ArrayList entries, CoroutineScope listener, Function0<Unit> resultCallback) {
        this.context = context;
        this.entries = entries;
        this.listener = listener;
        this.resultCallback = resultCallback;
    }

    /**
     * Parse calls this when the save completes, with e null on success; the captured fields are
     * forwarded unchanged in their stored order.
     */
    @Override
    public final void done(ParseException e) {
        BatchUploadCoroutine.INSTANCE.onUploadResult(this.context, this.entries, this.listener, this.resultCallback, e);
    }

    public final Context context;
    public final ArrayList entries;
    public final CoroutineScope listener;
    public final Function0<Unit> resultCallback;
}
