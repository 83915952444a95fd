/*
 * Adapts a Parse save completion. done hands the captured context and the save error to
 * MarkerRepository.showFeedbackResult; the error is null on success.
 */
package app.parse;

import android.content.Context;

import com.parse.ParseException;
import com.parse.SaveCallback;

public final class ContextRefreshSaveCallback implements SaveCallback {

    public final Context context;

    public ContextRefreshSaveCallback(Context context) {
        this.context = context;
    }

    @Override
    public final void done(ParseException parseException) {
        MarkerRepository.showFeedbackResult(this.context, parseException);
    }
}
