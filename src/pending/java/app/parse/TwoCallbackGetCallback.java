package app.parse;

import com.parse.GetCallback;
import com.parse.ParseException;
import com.parse.ParseObject;
import com.solriza.photo.entity.Marker;

import callback.Callback;

/**
 * Get callback that keeps two callbacks and a marker across the fetch so
 * MarkerRepository.processMarkerSave can use both callbacks.
 */
public final class TwoCallbackGetCallback implements GetCallback {

    public final Callback callback;
    public final Callback parentCallback;
    public final Marker marker;

    public TwoCallbackGetCallback(Callback callback, Callback parentCallback, Marker marker) {
        this.callback = callback;
        this.parentCallback = parentCallback;
        this.marker = marker;
    }

    public final void onObjectFound(ParseObject parseObject, ParseException parseException) {
        MarkerRepository.processMarkerSave(this.callback, this.parentCallback, this.marker, parseObject, parseException);
    }

    @Override
    public final void done(Object result, Throwable throwable) {
        onObjectFound((ParseObject) result, (ParseException) throwable);
    }
}
