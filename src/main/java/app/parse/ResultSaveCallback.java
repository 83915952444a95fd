/*
 * Adapts a Parse save completion. done hands the stored Function1 and the save error to
 * LandmarkSyncRepository.notifyErrorMessage; the error is null on success.
 */
package app.parse;

import com.parse.ParseException;
import com.parse.SaveCallback;

import kotlin.jvm.functions.Function1;

public final class ResultSaveCallback implements SaveCallback {

    public final Function1 callback;

    public ResultSaveCallback(Function1 callback) {
        this.callback = callback;
    }

    @Override
    public final void done(ParseException parseException) {
        LandmarkSyncRepository.notifyErrorMessage(this.callback, parseException);
    }
}
