/*
 * Handles the completion of a Parse save for a marker. done passes the marker, a stored
 * ParseObject, a flag and a context, then the save error (null on success), to
 * MarkerRepository.handleMarkerUpload.
 */
package app.parse;

import android.content.Context;

import com.parse.ParseException;
import com.parse.ParseObject;
import com.parse.SaveCallback;
import com.solriza.photo.entity.Marker;

public final class MarkerSaveCallback implements SaveCallback {

    public final Marker marker;
    public final ParseObject parseObject;
    public final boolean flag;
    public final Context context;

    public MarkerSaveCallback(Marker marker, ParseObject parseObject, boolean flag, Context context) {
        this.marker = marker;
        this.parseObject = parseObject;
        this.flag = flag;
        this.context = context;
    }

    @Override
    public final void done(ParseException parseException) {
        MarkerRepository.handleMarkerUpload(this.marker, this.parseObject, this.flag, this.context, parseException);
    }
}
