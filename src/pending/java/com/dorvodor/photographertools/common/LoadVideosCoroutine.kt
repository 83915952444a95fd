/*
 * Takes the outcome of a video lookup and updates MainActivity: it always passes on the UUID, then
 * shows either the overlay with the videos or an error message.
 */
package com.dorvodor.photographertools.common

import android.widget.FrameLayout
import com.github.clans.fab.FloatingActionButton
import java.util.UUID

class LoadVideosCoroutine(private val activity: MainActivity, private val uuid: UUID, private val list: List<LoadVideosTask.VideoInfo>?, private val layout: FrameLayout, private val button: FloatingActionButton) {
    fun load() {
        // The UUID is passed on before either branch runs, including when the list is null.
        activity.onUuidReceived(uuid)

        // With a non-null list, the overlay is shown in the layout and the button switches to the
        // close icon. With a null list, the video_all text is shown and no list is passed, so the
        // button's icon stays as it was.
        if (list != null) {
            activity.showHelpOverlay(layout, list)
            button.setImageResource(DrawableRes.button_close)
        } else {
            val noVideoError = activity.resources.getString(StringResourceIds.video_all)
            activity.showVideos(noVideoError, null)
        }
    }
}
