/*
 * Runs a task lifecycle on coroutines. execute launches on the main dispatcher, calls
 * onPreExecute, and runs doInBackground on the IO dispatcher. It then hands the result to
 * onCancelled or onPostExecute back on main, while publishProgress routes values to
 * onProgressUpdate on main.
 */
package com.dorvodor.photographertools.common

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

abstract class BackgroundTask {
    /**
     * Each execute call replaces this, so cancel and isCancelled act only on the latest run.
     */
    private var job: Job? = null

    protected fun publishProgress(vararg progress: Int) {
        CoroutineScope(Dispatchers.Main).launch {
            onProgressUpdate(*progress)
        }
    }

    protected open fun onPreExecute() {}

    protected abstract fun doInBackground(vararg params: Any): Any?

    open fun onPostExecute(result: Any?) {}

    open fun onProgressUpdate(vararg values: Int) {}

    open fun onCancelled(result: Any?) {}

    fun cancel(mayInterruptIfRunning: Boolean) {
        job?.cancel()
    }

    /**
     * This is false before execute has run, while job is still null.
     */
    fun isCancelled(): Boolean = job?.isCancelled ?: false

    fun execute(vararg params: Any) {
        job = CoroutineScope(Dispatchers.Main).launch {
            onPreExecute()
            val result = withContext(Dispatchers.IO) {
                doInBackground(*params)
            }
            if (isCancelled()) {
                onCancelled(result)
            } else {
                onPostExecute(result)
            }
        }
    }
}
