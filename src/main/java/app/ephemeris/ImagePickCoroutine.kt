/*
 * After a short pause, opens a system chooser for picking an image and starts it so the result
 * comes back to the calling activity.
 */
package app.ephemeris

import android.app.Activity
import android.content.Context
import android.content.Intent
import com.dorvodor.photographertools.common.StringResourceIds
import kotlinx.coroutines.delay

internal suspend fun imagePickCoroutine(context: Context) {

    delay(500)

    val pickIntent = Intent(Intent.ACTION_PICK)
    pickIntent.type = "image/*"
    // This replaces the ACTION_PICK set above, so the intent goes out as ACTION_GET_CONTENT with
    // the image MIME filter.
    pickIntent.action = Intent.ACTION_GET_CONTENT
    val chooserIntent = Intent.createChooser(pickIntent, context.getString(StringResourceIds.title_add_graduation))
    (context as Activity).startActivityForResult(chooserIntent, 1027)


}
