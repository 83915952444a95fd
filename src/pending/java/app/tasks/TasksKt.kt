/*
 * Suspending bridge from a Play services Task to coroutines. A task that has already completed
 * returns its result or throws at once. Otherwise the coroutine suspends until a completion
 * listener resumes it with the result or the exception, or cancels it.
 */
package app.tasks

import com.google.android.gms.tasks.CancellationTokenSource
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import kotlinx.coroutines.suspendCancellableCoroutine
import java.util.concurrent.CancellationException
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException

public suspend fun <T : Any?> Task<T>.await(): T = awaitImpl(this, null)

/**
 * await passes no token source, so cancelling the awaiting coroutine only stops the waiting; when
 * a source is given, cancellation cancels it as well.
 */
private suspend fun <T : Any?> awaitImpl(task: Task<T>, cancellationTokenSource: CancellationTokenSource?): T {
    if (task.isComplete) {
        val e = task.exception
        if (e == null) {
            @Suppress("UNCHECKED_CAST")
            if (task.isCanceled) {
                // kotlinx.coroutines treats this CancellationException as cancellation, so callers
                // see a cancelled coroutine rather than a failure.
                throw CancellationException("Task $task was cancelled normally.")
            } else {
                return task.result as T
            }
        } else {
            throw e
        }
    }

    return suspendCancellableCoroutine { cont ->
        task.addOnCompleteListener(DirectExecutor, OnCompleteListener {
            val e = it.exception
            if (e == null) {
                if (it.isCanceled) {
                    cont.cancel()
                } else {
                    @Suppress("UNCHECKED_CAST")
                    cont.resume(it.result as T)
                }
            } else {
                cont.resumeWithException(e)
            }
        })

        if (cancellationTokenSource != null) {
            cont.invokeOnCancellation {
                cancellationTokenSource.cancel()
            }
        }
    }
}
