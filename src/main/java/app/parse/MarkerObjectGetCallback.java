/*
 * The SDK calls done with the fetched ParseObject or with an error, and done delegates to
 * onObjectFound. The five carried values are fixed at construction.
 */
package app.parse;

import com.parse.GetCallback;
import com.parse.ParseException;
import com.parse.ParseObject;
import com.solriza.photo.entity.Marker;

import kotlin.jvm.functions.Function1;

/**
 * Get callback that carries a flag, key, name, callback and marker across the fetch, so
 * AdminActions.onMarkerTagsSaved receives them with the fetched object.
 */
public final class MarkerObjectGetCallback implements GetCallback<ParseObject> {

    public final boolean flag;
    public final String key;
    public final String name;
    public final Function1 callback;
    public final Marker marker;

    public MarkerObjectGetCallback(boolean flag, String key, String name, Function1 callback, Marker marker) {
        this.flag = flag;
        this.key = key;
        this.name = name;
        this.callback = callback;
        this.marker = marker;
    }

    /**
     * Arguments follow the order of onMarkerTagsSaved: flag, key, name, callback and marker, then
     * the fetched object and error. Key and name are both Strings, so swapping them would still
     * compile.
     */
    public final void onObjectFound(ParseObject parseObject, ParseException parseException) {
        AdminActions.onMarkerTagsSaved(this.flag, this.key, this.name, this.callback, this.marker, parseObject, parseException);
    }

    @Override
    public final void done(ParseObject result, ParseException parseException) {
        onObjectFound(result, parseException);
    }
}
