/*
 * Gives one beat of the exposure guide. The beep starts on the caller's thread and plays by itself
 * while the white overlay is shown on the main thread for the same 150 ms, so both end together.
 * The tone is released only after the overlay is removed, and the caller is suspended for about
 * 150 ms.
 */
package support

import android.graphics.Color
import android.media.AudioManager
import android.media.ToneGenerator
import android.view.View
import android.view.ViewGroup
import com.dorvodor.photographertools.common.MainActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

/** The exposure guide's beat: a short beep and a white flash over the screen in front, both at intensity (0 to 1) of full strength. */
object ScreenFlash {
    private const val LENGTH_MS = 150

    suspend fun flash(intensity: Float = 0.1f) {
        // The volume scales with intensity: the default of 0.1 gives a tenth of the maximum
        // volume.
        val tone = ToneGenerator(AudioManager.STREAM_ALARM, (intensity * ToneGenerator.MAX_VOLUME).toInt())
        tone.startTone(ToneGenerator.TONE_PROP_BEEP, LENGTH_MS)
        withContext(Dispatchers.Main) {
            // Without a current activity the beep still sounds, but no overlay is added or
            // removed.
            val decor = MainActivity.currentActivity()?.window?.decorView as? ViewGroup
            val overlay = decor?.let { View(it.context).apply { setBackgroundColor(Color.WHITE); alpha = intensity } }
            overlay?.let { decor.addView(it, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT) }
            delay(LENGTH_MS.toLong())
            overlay?.let { decor.removeView(it) }
        }
        tone.release()
    }
}
