/*
 * Fetches low-popularity landmarks and stores them in the cache's landmark buffer. It then starts
 * a coroutine that opens the pending-landmark list.
 */
package app.ephemeris

import androidx.lifecycle.lifecycleScope
import com.dorvodor.photographertools.common.MainActivity
import app.parse.LandmarkSyncRepository
import java.util.UUID
import kotlinx.coroutines.launch

internal suspend fun pendingLandmarkCallback(activity: MainActivity, selectedUuid: UUID) {
    LandmarkSyncRepository.fetchLowPopularityLandmarks { list ->
        NearbyLandmarkCache.instance.setLandmarksBuffer(list)
        // This launch runs on the singleton MainActivity's scope, while the activity parameter is
        // still the one passed to the launcher.
        MainActivity.instance.lifecycleScope.launch {
            pendingLandmarkLaunchTask(activity, selectedUuid)
        }
    }
}
