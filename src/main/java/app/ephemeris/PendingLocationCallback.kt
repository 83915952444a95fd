/*
 * Fetches low-popularity camera locations and stores them as the cache's landmark list. It then
 * starts a coroutine that opens the pending-location list.
 */
package app.ephemeris

import androidx.lifecycle.lifecycleScope
import com.dorvodor.photographertools.common.MainActivity
import app.parse.LandmarkSyncRepository
import java.util.UUID
import kotlinx.coroutines.launch

internal suspend fun pendingLocationCallback(activity: MainActivity, selectedUuid: UUID) {
    LandmarkSyncRepository.fetchLowPopularityCameraLocations { list ->
        NearbyLandmarkCache.instance.setLandmarkList(list)
        // This launch runs on the singleton MainActivity's scope, while the activity parameter is
        // still the one passed to the launcher.
        MainActivity.instance.lifecycleScope.launch {
            pendingLocationLaunchTask(activity, selectedUuid)
        }
    }
}
