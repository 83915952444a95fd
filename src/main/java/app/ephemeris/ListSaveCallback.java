/*
 * Holds a list until a Parse save completes, then passes it and the save's ParseException, null on
 * success, to LandmarkManager.onCameraRatioSaved.
 */
package app.ephemeris;

import com.parse.ParseException;
import com.parse.SaveCallback;

import java.util.List;

public final class ListSaveCallback implements SaveCallback {
    public ListSaveCallback(List entries) {
        this.entries = entries;
    }

    @Override
    public final void done(ParseException e) {
        LandmarkManager.onCameraRatioSaved(this.entries, e);
    }

    public final List entries;
}
