// Stand-in for xUtils3's callback types (org.xutils.common.Callback), which aren't served here:
// the error that tells a task was stopped.
package org.xutils.common;

public interface Callback {
    class CancelledException extends RuntimeException {
        public CancelledException(String detailMessage) {
            super(detailMessage);
        }
    }
}
