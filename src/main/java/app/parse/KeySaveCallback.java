package app.parse;

import com.parse.ParseException;
import com.parse.SaveCallback;

/**
 * Save callback that keeps a key for MarkerRepository.logSaveResult after the save.
 */
public final class KeySaveCallback implements SaveCallback {

    public final String key;

    public KeySaveCallback(String key) {
        this.key = key;
    }

    @Override
    public final void done(ParseException parseException) {
        MarkerRepository.logSaveResult(this.key, parseException);
    }
}
