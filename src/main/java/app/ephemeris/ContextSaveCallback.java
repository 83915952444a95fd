/*
 * Carries a context, an entry list, a completion callback and a coroutine scope until a Parse save
 * finishes. It then forwards them, with the save's ParseException, to
 * SaveLandmarksCoroutine.onSaveResult.
 */
package app.ephemeris;

import android.content.Context;

import com.parse.ParseException;
import com.parse.SaveCallback;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlinx.coroutines.CoroutineScope;

import java.util.List;

public final class ContextSaveCallback implements SaveCallback {
    /**
     * Here the callback comes before the scope, the reverse of ContextListSaveCallback's
     * constructor, so check argument order when building either.
     */
    public ContextSaveCallback(Context context, List entries, Function0<Unit> resultCallback, CoroutineScope listener) {
        this.context = context;
        this.entries = entries;
        this.resultCallback = resultCallback;
        this.listener = listener;
    }

    @Override
    public final void done(ParseException e) {
        SaveLandmarksCoroutine.INSTANCE.onSaveResult(this.context, this.entries, this.resultCallback, this.listener, e);
    }

    public final Context context;
    public final List entries;
    public final Function0<Unit> resultCallback;
    public final CoroutineScope listener;
}
