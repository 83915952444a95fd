/*
 * Shows a shared loading bar while registered async tasks run. addTask records a task, schedules
 * the bar to appear after one second and restarts a two-minute timeout. removeTask hides the bar
 * and stops both timers once the list is empty. If the timeout fires first, every task is
 * cancelled, the list is cleared and the bar becomes a full error-coloured bar with a toast. Timer
 * callbacks run on the Timer's own thread, so the view changes they trigger go through
 * runOnUiThread.
 */
package com.dorvodor.photographertools.common

import android.graphics.PorterDuff
import android.os.AsyncTask
import android.util.Log
import android.view.View
import android.widget.ProgressBar
import app.common.Toaster
import java.util.Collections
import java.util.Timer
import java.util.TimerTask
import java.util.Vector

object ProgressController {
    /**
     * Synchronized because timer threads and callers both change it; TimeoutTask copies it to an
     * array before cancelling.
     */
    val mTasks: MutableList<AsyncTask<*, *, *>> =
        Collections.synchronizedList(Vector())

    private var showTimer: Timer? = null

    private var timeoutTimer: Timer? = null

    private fun cancelShowTimer() {
        showTimer?.cancel()
        showTimer = null
    }

    private fun cancelTimeoutTimer() {
        timeoutTimer?.cancel()
        timeoutTimer = null
    }

    /**
     * Each call replaces the previous timer, so the 120000 ms window counts from the most recently
     * added task.
     */
    private fun scheduleTimeout() {
        timeoutTimer?.cancel()
        timeoutTimer = Timer()
        timeoutTimer?.schedule(TimeoutTask(), 120000L)
    }

    private fun scheduleShowProgress() {
        showTimer?.cancel()
        showTimer = Timer()
        showTimer?.schedule(ShowProgressTask(), 1000L)
    }


    fun addTask(asyncTask: AsyncTask<*, *, *>) {
        mTasks.add(asyncTask)

        if (mTasks.size > 0) {
            Log.i("Progress", "add task $asyncTask")
            val progressBar =
                MainActivity.instance.findViewById<ProgressBar>(ViewIdConstants.loading_progress_bar)

            // The delayed show is also scheduled when the bar is visible but not indeterminate,
            // which is the state showError leaves it in.
            if (progressBar.visibility == View.GONE || !progressBar.isIndeterminate) {
                scheduleShowProgress()
            }
            scheduleTimeout()
        }
    }

    fun hideProgress() {
        Log.i("Progress", "hide progress")
        val progressBar =
            MainActivity.instance.findViewById<ProgressBar>(ViewIdConstants.loading_progress_bar)
        progressBar.visibility = View.GONE
    }

    fun removeTask(asyncTask: AsyncTask<*, *, *>) {
        mTasks.remove(asyncTask)

        // Timers are cancelled only when the last task goes, so a pending show is dropped once all
        // work is done.
        if (mTasks.size == 0) {
            Log.i("Progress", "remove task $asyncTask")

            cancelShowTimer()
            cancelTimeoutTimer()

            MainActivity.instance.runOnUiThread {
                hideProgress()
            }
        }
    }

    fun showProgress() {
        val progressBar =
            MainActivity.instance.findViewById<ProgressBar>(ViewIdConstants.loading_progress_bar)
        // Rechecks the list because the one-second delay may outlast every task.
        if (mTasks.size > 0) {
            Log.i("Progress", "show progress")
            progressBar.isIndeterminate = true
            progressBar.progressDrawable.clearColorFilter()
            progressBar.visibility = View.VISIBLE
        }
    }

    fun showError() {
        Log.i("Progress", "show error")
        val progressBar =
            MainActivity.instance.findViewById<ProgressBar>(ViewIdConstants.loading_progress_bar)
        progressBar.isIndeterminate = false
        progressBar.progress = 100
        progressBar.progressDrawable.setColorFilter(
            MainActivity.instance.resources.getColor(R.color.error_value),
            PorterDuff.Mode.SRC_IN
        )
        progressBar.visibility = View.VISIBLE
    }

    class TimeoutTask : TimerTask() {
        override fun run() {
            if (mTasks.size > 0) {
                // cancel(true) allows tasks that are already running to be interrupted.
                val array = mTasks.toTypedArray<AsyncTask<*, *, *>>()
                for (task in array) {
                    task.cancel(true)
                }
            }

            mTasks.clear()

            MainActivity.instance.runOnUiThread {
                hideProgress()
                showError()
                val activity = MainActivity.instance
                val msg = activity.getString(StringResourceIds.message_timeout)
                Toaster.showInfo(activity, msg)
            }
        }
    }

    class ShowProgressTask : TimerTask() {
        override fun run() {
            MainActivity.instance.runOnUiThread {
                showProgress()
            }
        }
    }
}
