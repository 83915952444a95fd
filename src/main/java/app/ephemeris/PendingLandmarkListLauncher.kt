/*
 * Hands the selected UUID to the activity, then opens the pending-landmark list screen. The
 * screen's title is read from resources and sent as EXTRA_TITLE, and its result is expected under
 * request code 1050.
 */
package app.ephemeris

import android.content.Intent
import com.dorvodor.photographertools.common.MainActivity
import com.dorvodor.photographertools.common.StringResourceIds
import com.dorvodor.photographertools.common.list.PendingLandmarkListActivity
import java.util.UUID

internal suspend fun pendingLandmarkListLauncher(activity: MainActivity, selectedUuid: UUID) {
    activity.onUuidReceived(selectedUuid)
    val pendingIntent = Intent(activity, PendingLandmarkListActivity::class.java)
    pendingIntent.putExtra("EXTRA_TITLE", activity.resources.getString(StringResourceIds.title_pending_landmarks))
    activity.startActivityForResult(pendingIntent, 1050)
}
