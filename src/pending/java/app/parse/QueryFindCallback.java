/*
 * Carries six query values and a Callback across a Parse query. These values are fixed at
 * construction and handed, with the result list and error, to
 * MarkerRepository.retryPurchaseWithList.
 */
package app.parse;

import com.parse.FindCallback;
import com.parse.ParseException;

import java.util.List;

import callback.Callback;

public final class QueryFindCallback implements FindCallback {

    public final String query;
    public final double radius;
    public final String keyword;
    public final String category;
    public final String region;
    public final String sort;
    public final Callback callback;

    public QueryFindCallback(String query, double radius, String keyword, String category, String region, String sort, Callback callback) {
        this.query = query;
        this.radius = radius;
        this.keyword = keyword;
        this.category = category;
        this.region = region;
        this.sort = sort;
        this.callback = callback;
    }

    public final void onQueryResult(List list, ParseException parseException) {
        MarkerRepository.retryPurchaseWithList(this.query, this.radius, this.keyword, this.category, this.region, this.sort, this.callback, list, parseException);
    }

    /**
     * FindCallback is used raw here, so done takes an Object and a Throwable and casts both. A
     * null passes either cast, but a result that is not a List or an error that is not a
     * ParseException throws ClassCastException.
     */
    @Override
    public final void done(Object result, Throwable throwable) {
        onQueryResult((List) result, (ParseException) throwable);
    }
}
