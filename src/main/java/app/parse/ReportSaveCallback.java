/*
 * Adapts a Parse save completion. done hands the stored Function1 and the save error to
 * LandmarkSyncRepository.notifyResultSuccess; the error is null on success.
 */
package app.parse;

import com.parse.ParseException;
import com.parse.SaveCallback;

import kotlin.jvm.functions.Function1;

public final class ReportSaveCallback implements SaveCallback {

    public final Function1 callback;

    public ReportSaveCallback(Function1 callback) {
        this.callback = callback;
    }

    @Override
    public final void done(ParseException parseException) {
        LandmarkSyncRepository.notifyResultSuccess(this.callback, parseException);
    }
}
