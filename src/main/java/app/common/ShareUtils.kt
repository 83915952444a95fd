/*
 * Starts Android share and map intents and copies text to the clipboard. File sharing turns paths
 * into content URIs through the FileProvider authority made of the package name plus
 * ".fileprovider", and grants read permission to the receiving app. Each launcher catches
 * ActivityNotFoundException, so a missing handler ends silently. shareText copies the text to the
 * clipboard before it opens the chooser.
 */
package app.common

import android.content.ActivityNotFoundException
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.view.Gravity
import androidx.core.content.FileProvider
import app.geo.LatLng2
import app.resources2.StringIds
import java.io.File

object ShareUtils
{
    @JvmStatic
    fun copyToClipboard(context: Context, text: CharSequence, showToast: Boolean = true) {
        val clipboardManager = context.getSystemService(
            Context.CLIPBOARD_SERVICE
        ) as ClipboardManager
        // The clip label is the action_share string; the text is the only content.
        val clip = ClipData.newPlainText(
            context.getString(StringIds.action_share),
            text
        )
        clipboardManager.setPrimaryClip(clip)
        if (showToast) {
            Toaster.showToast(
                context, context.getString(StringIds.toast_copied_text),
                Gravity.CENTER, 0
            )
        }
    }

    @JvmStatic
    fun shareFile(context: Context, path: String) {
        try {
            val intent = Intent(Intent.ACTION_SEND)
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
            intent.setType("*/*")
            // getUriForFile throws IllegalArgumentException for a file outside the provider's
            // configured paths, and only ActivityNotFoundException is caught here.
            val uri = FileProvider.getUriForFile(
                context,
                context.applicationContext.packageName + ".fileprovider",
                File(path)
            )
            intent.putExtra(Intent.EXTRA_STREAM, uri)
            context.startActivity(Intent.createChooser(intent, context.resources.getText(StringIds.title_share_file)))
        }
        catch (e: ActivityNotFoundException) {
            // no app can handle the intent
        }
    }

    @JvmStatic
    fun shareFiles(context: Context, paths: MutableList<String>) {
        // A single path goes through ACTION_SEND; any other count, including zero, builds
        // ACTION_SEND_MULTIPLE with one URI per path.
        if (paths.size == 1) {
            shareFile(context, paths[0])
        }
        else {
            try {
                val intent = Intent(Intent.ACTION_SEND_MULTIPLE)
                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                intent.setType("*/*")
                val uris = arrayListOf<Uri>()
                for (path in paths) {
                    val file = File(path)
                    val uri = FileProvider.getUriForFile(
                        context,
                        context.applicationContext.packageName + ".fileprovider", file
                    )
                    uris.add(uri)
                }
                intent.putParcelableArrayListExtra(Intent.EXTRA_STREAM, uris)
                context.startActivity(Intent.createChooser(intent, context.resources.getText(StringIds.title_share_file)))
            }
            catch (e: ActivityNotFoundException) {
                // no app can handle the intent
            }
        }
    }

    @JvmStatic
    fun openMap(context: Context, latLng: LatLng2) {
        try {
            val intent = Intent(Intent.ACTION_VIEW)
            // The URI is "geo:" followed by LatLng2's string form, so the result depends on that
            // format.
            intent.data = Uri.parse("geo:" + latLng)
            context.startActivity(intent)
        }
        catch (e: ActivityNotFoundException) {
            // no app can handle the intent
        }
    }

    // Edittext or textview
    @JvmStatic
    fun shareText(context: Context, text: CharSequence) {
        try {
            // Empty text does nothing: no clipboard copy and no chooser.
            if (text.isNotEmpty()) {
                // This uses the default showToast, so a copied-text toast appears before the
                // chooser.
                copyToClipboard(context, text)
                context.startActivity(Intent.createChooser(createShareIntent(text.toString()), context.resources.getText(StringIds.title_share_text)))
            }
        }
        catch (e: ActivityNotFoundException) {
            // no app can handle the intent
        }
    }

    fun createShareIntent(shareBody: String): Intent {
        val sharingIntent = Intent(Intent.ACTION_SEND)
        sharingIntent.setAction(Intent.ACTION_SEND)
        sharingIntent.putExtra(Intent.EXTRA_TEXT, shareBody)
        sharingIntent.putExtra(Intent.EXTRA_EMAIL, arrayOf(""))
        // The text/plain type limits the chooser to apps that accept plain text.
        sharingIntent.setType("text/plain")
        return sharingIntent
    }
}
