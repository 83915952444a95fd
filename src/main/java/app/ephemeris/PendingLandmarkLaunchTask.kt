/*
 * Switches to the main dispatcher before opening the pending-landmark list, because starting an
 * activity must happen there.
 */
package app.ephemeris

import com.dorvodor.photographertools.common.MainActivity
import java.util.UUID
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun pendingLandmarkLaunchTask(activity: MainActivity, selectedUuid: UUID) {
    withContext(Dispatchers.Main) { pendingLandmarkListLauncher(activity, selectedUuid) }
}
