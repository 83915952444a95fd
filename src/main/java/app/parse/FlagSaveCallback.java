/*
 * Adapts a Parse save completion. done passes the stored Function1, boolean flag and key string,
 * then the save error (null on success), to LandmarkSyncRepository.notifyActivation in that order.
 */
package app.parse;

import com.parse.ParseException;
import com.parse.SaveCallback;

import kotlin.jvm.functions.Function1;

public final class FlagSaveCallback implements SaveCallback {

    public final Function1 callback;
    public final boolean flag;
    public final String key;

    public FlagSaveCallback(Function1 callback, boolean flag, String key) {
        this.callback = callback;
        this.flag = flag;
        this.key = key;
    }

    @Override
    public final void done(ParseException parseException) {
        LandmarkSyncRepository.notifyActivation(this.callback, this.flag, this.key, parseException);
    }
}
