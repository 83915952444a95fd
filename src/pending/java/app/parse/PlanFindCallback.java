package app.parse;

import com.parse.FindCallback;
import com.parse.ParseException;

import java.util.List;

import callback.ResultCallback;

/**
 * Find callback that carries a key, ResultCallback, name and flag across the query to
 * MarkerRepository.checkOrderNumberResult.
 */
public final class PlanFindCallback implements FindCallback {

    public final String key;
    public final ResultCallback callback;
    public final String name;
    public final boolean flag;

    public PlanFindCallback(String key, ResultCallback resultCallback, String name, boolean flag) {
        this.key = key;
        this.callback = resultCallback;
        this.name = name;
        this.flag = flag;
    }

    public final void onFound(List list, ParseException parseException) {
        MarkerRepository.checkOrderNumberResult(this.key, this.callback, this.name, this.flag, list, parseException);
    }

    @Override
    public final void done(Object result, Throwable throwable) {
        onFound((List) result, (ParseException) throwable);
    }
}
