/*
 * The lock state lives in one AtomicReference: null means free, EMPTY means held with no waiter, a
 * continuation means one suspended waiter, and CLOSED means unlock ran while no one waited.
 * tryLock takes a free lock, and lock parks the caller as the single waiter. unlock either marks
 * the state CLOSED or resumes that waiter. clearWaiters resets the state to free for the WaitQueue
 * base.
 */
package sync

import java.util.concurrent.atomic.AtomicReference
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.intrinsics.intercepted
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import kotlinx.coroutines.CancellableContinuationImpl
import slots.NO_WAITERS
import slots.WaitQueue

internal class SuspendMutex : WaitQueue<MutexOwner>() {
    private val state = AtomicReference<Any?>(null)

    override fun tryAcquire(owner: MutexOwner): Boolean = tryLock(owner)

    override fun drainWaiters(owner: MutexOwner): Array<Continuation<Unit>> = clearWaiters(owner)

    /**
     * Moves the state from null to EMPTY in one atomic step, so only one concurrent caller can
     * return true.
     */
    fun tryLock(owner: MutexOwner): Boolean {
        return state.compareAndSet(null, MutexSentinels.EMPTY)
    }

    suspend fun lock() = suspendCoroutineUninterceptedOrReturn<Unit> { cont ->
        val cancellable = CancellableContinuationImpl(cont.intercepted(), resumeMode = 1)
        cancellable.initCancellability()

        // Try to register as waiter
        if (!state.compareAndSet(MutexSentinels.EMPTY, cancellable)) {
            // Already closed — resume immediately
            cancellable.resumeWith(Result.success(Unit))
        }

        // getResult yields COROUTINE_SUSPENDED if the continuation has not been resumed yet. If
        // the CAS failed and the continuation was resumed above, lock returns Unit at once without
        // suspending.
        val result = cancellable.getResult()
        if (result === COROUTINE_SUSPENDED) COROUTINE_SUSPENDED else Unit
    }

    /**
     * Resets the state to unlocked and hands back the waiting continuation, if there is one.
     */
    fun clearWaiters(owner: MutexOwner): Array<Continuation<Unit>> {
        val prev = state.getAndSet(null)
        // Sentinels carry no waiter, so only a stored continuation is returned.
        if (prev == null || prev == MutexSentinels.EMPTY || prev == MutexSentinels.CLOSED) return NO_WAITERS
        @Suppress("UNCHECKED_CAST")
        return arrayOf(prev as Continuation<Unit>)
    }

    fun unlock() {
        while (true) {
            // Unlocking a free lock does nothing.
            val current = state.get() ?: return
            if (current == MutexSentinels.CLOSED) return
            if (current == MutexSentinels.EMPTY) {
                // A held lock with no waiter becomes CLOSED, so a later lock call fails its CAS
                // and resumes immediately. A lost race retries the loop.
                if (state.compareAndSet(current, MutexSentinels.CLOSED)) return
                continue
            }
            // Hands the lock to the waiter: the state goes back to EMPTY, meaning held, before the
            // waiter is resumed.
            if (state.compareAndSet(current, MutexSentinels.EMPTY)) {
                @Suppress("UNCHECKED_CAST")
                val c = current as CancellableContinuationImpl<Unit>
                c.resumeWith(Result.success(Unit))
                return
            }
        }
    }

    /**
     * Reports whether the state was CLOSED, and in every case leaves it at EMPTY.
     */
    fun wasClosed(): Boolean = state.getAndSet(MutexSentinels.EMPTY) == MutexSentinels.CLOSED
}
