/*
 * Holds two process-wide values: the picker's scope, starting at "all", and one pending picture
 * path. The next editor claims that path through takePending or drops it through clearPending.
 */
package app

import com.dorvodor.photographertools.common.R
import com.dorvodor.photographertools.common.VelnoTraApp
import app.util.StringFormatter
import java.io.File

/**
 * The pictures the editors offer: which of the device's pictures the picker shows (scope), and a
 * picture handed to the app while no editor was open, offered to the next editor that opens.
 */
object PictureHelper {
    @JvmStatic var scope: String = "all"
    @JvmStatic var pending: String? = null

    @JvmStatic fun hasPending(): Boolean = pending != null

    /**
     * Only the file name of the pending path goes into the message, so /a/b/pic.jpg gives pic.jpg.
     */
    @JvmStatic fun pendingMessage(): String =
        StringFormatter.format(VelnoTraApp.appContext.getString(R.string.message_add_pending_picture), File(pending ?: "").name)

    @JvmStatic fun clearPending() {
        pending = null
    }

    /** The pending picture, which is then no longer pending. */
    @JvmStatic fun takePending(): String? = pending.also { pending = null }
}
