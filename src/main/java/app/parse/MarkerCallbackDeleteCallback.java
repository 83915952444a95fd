/*
 * Keeps the deleted marker and the caller's Function1 in final fields, so both are still available
 * when the SDK calls done after the delete. The error is null when the delete succeeded.
 */
package app.parse;

import com.parse.DeleteCallback;
import com.parse.ParseException;
import com.solriza.photo.entity.Marker;

import kotlin.jvm.functions.Function1;

/**
 * Delete callback that passes the marker, its callback and any error to
 * MarkerRepository.onMarkerDeleted.
 */
public final class MarkerCallbackDeleteCallback implements DeleteCallback {

    public final Marker marker;
    public final Function1 callback;

    public MarkerCallbackDeleteCallback(Marker marker, Function1 callback) {
        this.marker = marker;
        this.callback = callback;
    }

    @Override
    public final void done(ParseException parseException) {
        MarkerRepository.onMarkerDeleted(this.marker, this.callback, parseException);
    }
}
