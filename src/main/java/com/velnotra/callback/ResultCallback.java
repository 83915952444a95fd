/*
 * Declares a single method, so a lambda or method reference can serve as the callback.
 */
package com.velnotra.callback;

/** Receives the result of a background job on the main thread; null when the job failed. */
public interface ResultCallback<T> {
    void onResult(T result);
}
