/*
 * Handles a Parse fetch of one ParseObject. done delegates to onObjectFound, which passes two
 * Function1 callbacks, a marker, the fetched object and the error to
 * MarkerRepository.processMarkerSave.
 */
package app.parse;

import com.parse.GetCallback;
import com.parse.ParseException;
import com.parse.ParseObject;
import com.solriza.photo.entity.Marker;

import kotlin.jvm.functions.Function1;

public final class TwoCallbackGetCallback implements GetCallback<ParseObject> {

    public final Function1 callback;
    public final Function1 parentCallback;
    public final Marker marker;

    public TwoCallbackGetCallback(Function1 callback, Function1 parentCallback, Marker marker) {
        this.callback = callback;
        this.parentCallback = parentCallback;
        this.marker = marker;
    }

    public final void onObjectFound(ParseObject parseObject, ParseException parseException) {
        // callback and parentCallback share a type, so swapping them at construction or here would
        // compile and silently trade their roles.
        MarkerRepository.processMarkerSave(this.callback, this.parentCallback, this.marker, parseObject, parseException);
    }

    @Override
    public final void done(ParseObject result, ParseException parseException) {
        onObjectFound(result, parseException);
    }
}
