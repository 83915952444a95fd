package app.ephemeris;

import android.view.View;

import com.parse.ParseException;
import com.parse.SaveCallback;

/**
 * Forwards a location save result for the view.
 */
public final class ViewEnableSaveCallback implements SaveCallback {
    public ViewEnableSaveCallback(View view) {
        this.view = view;
    }

    @Override
    public final void done(ParseException e) {
        ParseSync.Callbacks.notifyLocationSaved(this.view, e);
    }

    public final View view;
}
