/*
 * Runs the landmark fetch callback on the IO dispatcher; pendingLandmarkLaunchTask later moves
 * back to Main.
 */
package app.ephemeris

import com.dorvodor.photographertools.common.MainActivity
import java.util.UUID
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun pendingLandmarkLoader(activity: MainActivity, selectedUuid: UUID) {
    withContext(Dispatchers.IO) { pendingLandmarkCallback(activity, selectedUuid) }
}
