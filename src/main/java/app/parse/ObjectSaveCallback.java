package app.parse;

import com.parse.ParseException;
import com.parse.ParseObject;
import com.parse.SaveCallback;

/**
 * Save callback that hands the saved object and any error to MarkerRepository.logObjectSaveResult.
 */
public final class ObjectSaveCallback implements SaveCallback {

    public final ParseObject object;

    public ObjectSaveCallback(ParseObject parseObject) {
        this.object = parseObject;
    }

    @Override
    public final void done(ParseException parseException) {
        MarkerRepository.logObjectSaveResult(this.object, parseException);
    }
}
