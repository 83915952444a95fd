/*
 * Keeps an entry list and a ParseQuery until a Parse save finishes, then hands both, with the
 * save's ParseException (null on success), to LandmarkManager.onLandmarkRatioSaved.
 */
package app.ephemeris;

import com.parse.ParseException;
import com.parse.ParseQuery;
import com.parse.SaveCallback;

import java.util.ArrayList;

public final class QueryListSaveCallback implements SaveCallback {
    public QueryListSaveCallback(ArrayList entries, ParseQuery query) {
        this.entries = entries;
        this.query = query;
    }

    @Override
    public final void done(ParseException e) {
        LandmarkManager.onLandmarkRatioSaved(this.entries, this.query, e);
    }

    public final ArrayList entries;
    public final ParseQuery query;
}
