/*
 * Creates a MediaPlayer for a resource and makes up to three attempts. Both a null result and an
 * exception count as a failed attempt, and after three failures it returns null.
 */
package app.common

import android.content.Context
import android.media.MediaPlayer

object MediaPlayerFactory {

    @JvmStatic
    fun createMediaPlayer(context: Context, id: Int): MediaPlayer? {
        var i = 0
        while (i < 3) {
            var mediaPlayer: MediaPlayer? = null
            try {
                mediaPlayer = MediaPlayer.create(context, id)
            } catch (e: Exception) {
                e.printStackTrace()
            }

            if (mediaPlayer != null) {
                return mediaPlayer
            }
            i++
        }
        return null
    }
}
