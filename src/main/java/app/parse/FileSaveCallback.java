package app.parse;

import android.content.Context;

import com.parse.ParseException;
import com.parse.ParseFile;
import com.parse.SaveCallback;

/**
 * Save callback that passes the uploaded file, the context and any error to
 * AdminActions.onFileUploadDone.
 */
public final class FileSaveCallback implements SaveCallback {

    public final ParseFile file;
    public final Context context;

    public FileSaveCallback(ParseFile parseFile, Context context) {
        this.file = parseFile;
        this.context = context;
    }

    @Override
    public final void done(ParseException parseException) {
        AdminActions.onFileUploadDone(this.file, this.context, parseException);
    }
}
