/*
 * Singleton whose clearPending empties a pending list; startTask and finishTask are exposed to
 * Java as static methods.
 */
package com.dorvodor.photographertools.common

object MarkerRegistry {
    private val registry = HashMap<Any, Any>()
    private val pending = ArrayList<Any>()

    @JvmStatic
    fun startTask(task: String) {
    }

    @JvmStatic
    fun finishTask(task: String) {
    }

    fun clearPending() {
        pending.clear()
    }
}
