/*
 * Holds a view until a Parse save finishes, then passes it and the save's ParseException, null on
 * success, to LandmarkSyncRepository.notifyLocationSaved.
 */
package app.ephemeris;

import android.view.View;

import com.parse.ParseException;
import com.parse.SaveCallback;

import app.parse.LandmarkSyncRepository;

public final class ViewEnableSaveCallback implements SaveCallback {
    public ViewEnableSaveCallback(View view) {
        this.view = view;
    }

    @Override
    public final void done(ParseException e) {
        LandmarkSyncRepository.notifyLocationSaved(this.view, e);
    }

    public final View view;
}
