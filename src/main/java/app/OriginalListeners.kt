/*
 * Forwards the original editor's UI events to static functions on OriginalActivity, one small
 * class per event, each holding the activity and any text field it needs from construction. The
 * picture listeners read, add, remove or clear picture names and ignore null names. Unlike the
 * other actions, the save action does its work here: it checks and applies the title, then
 * finishes the activity itself. Discard and delete both end in saveAndFinishOf.
 */
package app

import android.text.Editable
import android.view.View
import android.widget.EditText
import com.dorvodor.photographertools.common.OriginalActivity

// The original's editor's listeners: each hands its event to the editor's entry point.

class OriginalReadPicturesListener(private val activity: OriginalActivity) : () -> Array<String> {
    override fun invoke(): Array<String> = OriginalActivity.picturesOf(activity)
}

class OriginalAddPictureListener(private val activity: OriginalActivity) : (String?) -> Unit {
    override fun invoke(name: String?) {
        if (name != null) OriginalActivity.addPictureTo(activity, name)
    }
}

class OriginalRemovePictureListener(private val activity: OriginalActivity) : (String?) -> Unit {
    override fun invoke(name: String?) {
        if (name != null) OriginalActivity.removePictureFrom(activity, name)
    }
}

class OriginalClearPicturesListener(private val activity: OriginalActivity) : () -> Unit {
    override fun invoke() = OriginalActivity.clearPicturesOf(activity)
}

class OriginalShowTipListener(private val activity: OriginalActivity) : () -> Unit {
    /**
     * The count is taken after the change, so the tip reflects the current number of pictures.
     */
    override fun invoke() = OriginalActivity.notifyScreenshotTip(activity, OriginalActivity.picturesOf(activity).size)
}

class OriginalFullScreenEnterListener(private val activity: OriginalActivity, private val textDesc: EditText) : View.OnClickListener {
    override fun onClick(v: View) = OriginalActivity.enterFullScreenOf(activity, textDesc, v)
}

class OriginalFullScreenExitListener(private val activity: OriginalActivity, private val textDesc: EditText) : View.OnClickListener {
    override fun onClick(v: View) = OriginalActivity.exitFullScreenOf(activity, textDesc, v)
}

class OriginalSearchClickListener(private val activity: OriginalActivity, private val textTitle: EditText) : View.OnClickListener {
    override fun onClick(v: View) = OriginalActivity.searchOf(activity, textTitle, v)
}

class SearchOriginalTask(private val activity: OriginalActivity, private val text: Editable) : Runnable {
    /**
     * The Editable is read when the task runs, so later edits to the title are included.
     */
    override fun run() = OriginalActivity.webSearchOf(activity, text)
}

/** Save on leaving with changes: the title is checked and taken, and the editor closes. */
class OriginalSaveAction(private val activity: OriginalActivity) : () -> Unit {
    override fun invoke() {
        // The check runs before the title is applied.
        OriginalActivity.checkTitleOf(activity)
        OriginalActivity.applyTitleOf(activity)
        // finish only schedules the close, so the activity ends after this call returns.
        activity.finish()
    }
}

/** Leaving without saving. */
class OriginalDiscardAction(private val activity: OriginalActivity) : () -> Unit {
    override fun invoke() = OriginalActivity.saveAndFinishOf(activity)
}

/** The original is dropped: the editor closes without saving. */
class OriginalDeleteListener(private val activity: OriginalActivity) : () -> Unit {
    override fun invoke() = OriginalActivity.saveAndFinishOf(activity)
}

class OriginalPendingPictureListener(private val activity: OriginalActivity) : () -> Unit {
    override fun invoke() {
        // Taking the pending picture clears it in PictureHelper, so it is offered to one editor
        // only.
        PictureHelper.takePending()?.let { OriginalActivity.addPictureTo(activity, it) }
    }
}
