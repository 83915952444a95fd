/*
 * Starts coroutines by intercepting a continuation and resuming it with Unit through
 * DrawMode.resumeCancellable. If any step throws, the error is first unwrapped once from a
 * CompletionException. It is then handed to a continuation as a failed Result and rethrown
 * unchecked, so the caller sees the failure as well.
 */
package coroutines.support;

import dispatch.CompletionException;

import lang.CoroutineResultKt;
import lang.Result;
import lang.Unit;

import coroutines.Continuation;

import internal.DrawMode;

import functions.ResultCallback;

import coroutines.intrinsics.CoroutineIntrinsics;

public abstract class CoroutineUtils {
    // Resumes the continuation with the failure, then rethrows it.
    private static final void resumeWithException(Continuation continuation, Throwable throwable) {
        if (throwable instanceof CompletionException) {
            throwable = throwable.getCause();
        }
        Result.a_2 companion = Result.d;
        continuation.resumeWith(Result.a(CoroutineResultKt.createFailure(throwable)));
        throw rethrow(throwable);
    }

    // Throws any throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable throwable) throws T {
        // The cast to T is erased at run time, so the throwable is thrown unchanged. The
        // RuntimeException return type only lets callers write throw rethrow(...).
        throw (T) throwable;
    }

    public static final void startCoroutine(Continuation continuation, Continuation completion) {
        try {
            Continuation intercepted = CoroutineIntrinsics.intercepted(continuation);
            Result.a_2 companion = Result.d;
            DrawMode.resumeCancellable(intercepted, Result.a(Unit.a));
        } catch (Throwable e) {
            // Here the failure goes to completion, not to the continuation that was being started.
            resumeWithException(completion, e);
        }
    }

    public static final void startCoroutineCancellable(ResultCallback resultCallback, Object receiver, Continuation continuation) {
        try {
            // The same continuation passed to createCoroutine also receives the failure if
            // anything in this block throws.
            Continuation intercepted = CoroutineIntrinsics.intercepted(CoroutineIntrinsics.createCoroutine(resultCallback, receiver, continuation));
            Result.a_2 companion = Result.d;
            DrawMode.resumeCancellable(intercepted, Result.a(Unit.a));
        } catch (Throwable e) {
            resumeWithException(continuation, e);
        }
    }
}
