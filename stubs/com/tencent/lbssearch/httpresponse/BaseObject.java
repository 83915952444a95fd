// Stand-in for the Tencent location search SDK (com.tencent.lbssearch), which is not served: the status of an answer.
package com.tencent.lbssearch.httpresponse;

public class BaseObject {
    public int status = -1;
    public String message;

    public boolean isStatusOk() {
        return status == 0;
    }
}
