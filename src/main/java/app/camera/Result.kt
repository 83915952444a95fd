package app.camera

import java.util.Collections
import java.util.LinkedHashSet
import java.util.concurrent.locks.ReentrantReadWriteLock

/** A trivial, thread-safe result holder with simple change listeners. */
class Result(initialValue: Any?) {

    /** Listeners invoked on [setValue] (and on demand via [addListener]). */
    private val listeners: MutableSet<(Any?) -> Unit> = Collections.synchronizedSet(LinkedHashSet())

    private val lock = ReentrantReadWriteLock()
    private val readLock = this.lock.readLock()
    private val writeLock = this.lock.writeLock()

    /** Current value. */
    @Volatile
    private var value: Any? = initialValue

    private fun notifyListeners() {
        // The value is read afresh, so if another thread has set a newer value, listeners may
        // receive that one.
        val v = value
        for (cb in synchronized(listeners) { listeners.toList() }) {
            cb.invoke(v)
        }
    }

    /**
     * Uses equals, so an equal value fires no listeners. Listeners run after the write lock is
     * released, so a slow callback does not block other writers.
     */
    fun setValue(newValue: Any?) {
        var changed = false
        writeLock.lock()
        try {
            if (value != newValue) {
                this.value = newValue
                changed = true
            }
        } finally {
            writeLock.unlock()
        }
        if (changed) notifyListeners()
    }

    /** Registers a listener and immediately dispatches the current value to it. */
    fun addListener(listener: (Any?) -> Unit) {
        // A listener already present is not added twice, but it still receives the current value
        // again.
        listeners.add(listener)
        listener.invoke(value)
    }

    fun clearListeners() = listeners.clear()
}
