/*
 * Receives the bytes of a Parse file download. done hands the stored key and Function1, the
 * downloaded byte array and the error to MarkerRepository.cacheEclipseFileResult.
 */
package app.parse;

import com.parse.GetDataCallback;
import com.parse.ParseException;

import kotlin.jvm.functions.Function1;

public final class DataGetCallback implements GetDataCallback {

    public final String key;
    public final Function1 callback;

    public DataGetCallback(String key, Function1 callback) {
        this.key = key;
        this.callback = callback;
    }

    @Override
    public final void done(byte[] data, ParseException parseException) {
        MarkerRepository.cacheEclipseFileResult(this.key, this.callback, data, parseException);
    }
}
