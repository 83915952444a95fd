package app.parse;

import com.parse.ParseException;
import com.parse.SaveCallback;
import com.solriza.photo.entity.Marker;

import kotlin.jvm.functions.Function1;

/**
 * Save callback that passes the saved marker, its callback and any error to
 * AdminActions.onMarkerSaved.
 */
public final class MarkerCallbackSaveCallback implements SaveCallback {

    public final Marker marker;
    public final Function1 callback;

    public MarkerCallbackSaveCallback(Marker marker, Function1 callback) {
        this.marker = marker;
        this.callback = callback;
    }

    @Override
    public final void done(ParseException parseException) {
        AdminActions.onMarkerSaved(this.marker, this.callback, parseException);
    }
}
