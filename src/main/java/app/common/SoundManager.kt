/*
 * Keeps one MediaPlayer per loaded sound resource and plays them by resource id. loadSounds must
 * run before playSound, because ids that were never loaded, or whose player could not be created,
 * are ignored.
 */
package app.common

import android.content.Context
import android.media.MediaPlayer

object SoundManager {

    private var players: MutableList<MediaPlayer> = ArrayList()

    /**
     * Maps a resource id to its position in players. Loading the same id twice adds a second
     * player and points the id at the newer one.
     */
    private val indexById = HashMap<Int, Int>()

    fun loadSounds(context: Context, ids: IntArray) {
        for (id in ids) {
            val mediaPlayer = MediaPlayerFactory.createMediaPlayer(context, id)
            if (mediaPlayer != null) {
                players.add(mediaPlayer)
                indexById[id] = players.size - 1
            }
        }
    }

    @JvmStatic
    fun playSound(id: Int) {
        try {
            val index = indexById[id]
            if (index != null) {
                // Play only starts when the player is not already playing, so a repeated call does
                // not restart the sound. Any exception is swallowed.
                var not = index >= 0
                not = not and (index < players.size)
                not = not and !players[index].isPlaying
                if (not) {
                    players[index].start()
                }
            }
        } catch (e: Exception) {
        }

    }
}
