// Stand-in for the Tencent location search SDK (com.tencent.lbssearch), which is not served: receives an answer, on the main thread.
package com.tencent.lbssearch.httpresponse;

public interface HttpResponseListener<T> {
    void onSuccess(int statusCode, T result);

    void onFailure(int statusCode, String message, Throwable error);
}
