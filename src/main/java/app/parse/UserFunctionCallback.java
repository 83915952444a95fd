/*
 * The SDK calls done when the cloud function returns, and done delegates to onUserResult.
 */
package app.parse;

import android.content.Context;

import com.parse.FunctionCallback;
import com.parse.ParseException;
import com.parse.ParseUser;

/**
 * Function callback that keeps the context and user across a cloud function call for
 * AdminActions.onUserSaved.
 */
public final class UserFunctionCallback implements FunctionCallback<Object> {

    public final Context context;
    public final ParseUser user;

    public UserFunctionCallback(Context context, ParseUser parseUser) {
        this.context = context;
        this.user = parseUser;
    }

    public final void onUserResult(Object result, ParseException parseException) {
        // The untyped result is cast to String. A null result passes the cast, while any other
        // type throws ClassCastException before onUserSaved runs.
        AdminActions.onUserSaved(this.context, this.user, (String) result, parseException);
    }

    @Override
    public final void done(Object result, ParseException parseException) {
        onUserResult(result, parseException);
    }
}
