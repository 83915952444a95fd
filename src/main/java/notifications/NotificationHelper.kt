/*
 * Creates notification channels through the app-wide context and builds the ongoing notifications
 * its foreground services post.
 */
package notifications

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.os.Build
import androidx.core.app.NotificationCompat
import com.dorvodor.photographertools.common.VelnoTraApp

/** The app's notification channels and the notifications of its foreground services. */
object NotificationHelper {
    /** Channels exist from Android 8 (O) on. */
    fun supportsChannels(): Boolean = Build.VERSION.SDK_INT >= Build.VERSION_CODES.O

    fun createChannel(id: String, name: String, importance: Int) {
        // Below Android 8 no channel is created, and NotificationCompat ignores the channel id
        // there.
        if (!supportsChannels()) return
        val manager = VelnoTraApp.appContext.getSystemService(NotificationManager::class.java)
        manager.createNotificationChannel(NotificationChannel(id, name, importance))
    }

    /**
     * Ongoing, so the user cannot swipe it away; the text becomes the title only.
     */
    fun buildNotification(channelId: String, iconRes: Int, text: String): Notification =
        NotificationCompat.Builder(VelnoTraApp.appContext, channelId)
            .setSmallIcon(iconRes)
            .setContentTitle(text)
            .setOngoing(true)
            .build()
}
