/*
 * Keeps the last started background task; isSyncing reads its status, so start() or flush() does
 * nothing while a task runs. DataStore holds one SyncManager for the activity.
 */
package core

import android.os.AsyncTask
import app.velnotra.data.MarkerSyncTask
import app.velnotra.data.PlanSyncTask
import com.dorvodor.photographertools.common.MainActivity

/**
 * The backup of the user's data to the account: start() sends the plans up, flush() the markers
 * (the device's copies win), one sync at a time.
 */
class SyncManager(private val activity: MainActivity) {
    private var running: AsyncTask<*, *, *>? = null

    /**
     * Before the first start the task is null, which counts as not syncing, and a finished task
     * counts the same way.
     */
    val isSyncing: Boolean
        get() = running?.status == AsyncTask.Status.RUNNING

    fun start() {
        if (!isSyncing) running = PlanSyncTask(activity, null, false, false, true, false).execute()
    }

    fun flush() {
        if (!isSyncing) running = MarkerSyncTask(activity, null, false, false, true, false).execute()
    }
}

/** What the main screen keeps of the user's data: its sync. */
class DataStore(activity: MainActivity) {
    val syncManager = SyncManager(activity)
}
