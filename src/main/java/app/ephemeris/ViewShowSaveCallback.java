/*
 * Holds a view until a Parse save finishes, then passes it and the save's ParseException, null on
 * success, to LandmarkSyncRepository.notifyLocationResetSaved.
 */
package app.ephemeris;

import android.view.View;

import com.parse.ParseException;
import com.parse.SaveCallback;

import app.parse.LandmarkSyncRepository;

public final class ViewShowSaveCallback implements SaveCallback {
    public ViewShowSaveCallback(View view) {
        this.view = view;
    }

    @Override
    public final void done(ParseException e) {
        LandmarkSyncRepository.notifyLocationResetSaved(this.view, e);
    }

    public final View view;
}
