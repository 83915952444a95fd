/*
 * Connects the hotspot editor's UI callbacks to static entry points on HotspotActivity. Each class
 * keeps the activity, and where needed the text field, given at construction, and forwards one
 * event to the matching HotspotActivity function. The picture strip uses plain function types: the
 * read listener returns the current picture names, and the add and remove listeners take a name
 * and drop nulls before they reach the activity. Discard and delete both end in saveAndFinishOf,
 * while save submits the hotspot.
 */
package app

import android.text.Editable
import android.view.View
import android.widget.EditText
import com.dorvodor.photographertools.common.HotspotActivity

// The hotspot editor's listeners: each hands its event to the editor's entry point.

/** The picture strip's pictures of the hotspot. */
class HotspotReadPicturesListener(private val activity: HotspotActivity) : () -> Array<String> {
    override fun invoke(): Array<String> = HotspotActivity.picturesOf(activity)
}

/**
 * A null name from the strip is ignored, so the activity only ever receives real picture names.
 */
class HotspotAddPictureListener(private val activity: HotspotActivity) : (String?) -> Unit {
    override fun invoke(name: String?) {
        if (name != null) HotspotActivity.addPictureTo(activity, name)
    }
}

class HotspotRemovePictureListener(private val activity: HotspotActivity) : (String?) -> Unit {
    override fun invoke(name: String?) {
        if (name != null) HotspotActivity.removePictureFrom(activity, name)
    }
}

class HotspotClearPicturesListener(private val activity: HotspotActivity) : () -> Unit {
    override fun invoke() = HotspotActivity.clearPicturesOf(activity)
}

/** After a change of the pictures: the tip, with the number of pictures. */
class HotspotShowTipListener(private val activity: HotspotActivity) : () -> Unit {
    /**
     * The picture count is read again at call time, so the tip shows the number after the change.
     */
    override fun invoke() = HotspotActivity.notifyScreenshotTip(activity, HotspotActivity.picturesOf(activity).size)
}

/**
 * The description field is passed along so the full-screen view acts on that text.
 */
class HotspotFullScreenEnterListener(private val activity: HotspotActivity, private val textDesc: EditText) : View.OnClickListener {
    override fun onClick(v: View) = HotspotActivity.enterFullScreenOf(activity, textDesc, v)
}

class HotspotFullScreenExitListener(private val activity: HotspotActivity, private val textDesc: EditText) : View.OnClickListener {
    override fun onClick(v: View) = HotspotActivity.exitFullScreenOf(activity, textDesc, v)
}

class HotspotSearchClickListener(private val activity: HotspotActivity, private val textTitle: EditText) : View.OnClickListener {
    /**
     * The title field is handed over so the search uses the hotspot's title.
     */
    override fun onClick(v: View) = HotspotActivity.searchOf(activity, textTitle, v)
}

/** The search of the hotspot's title, once the toast has shown. */
class SearchHotspotTask(private val activity: HotspotActivity, private val text: Editable) : Runnable {
    /**
     * Editable is mutable, so the search uses the title as it reads when the task runs, not when
     * the task was created.
     */
    override fun run() = HotspotActivity.webSearchOf(activity, text)
}

/** Save on leaving with changes: the hotspot is submitted. */
class HotspotSaveAction(private val activity: HotspotActivity) : () -> Unit {
    override fun invoke() = HotspotActivity.submitOf(activity)
}

/** Leaving without saving. */
class HotspotDiscardAction(private val activity: HotspotActivity) : () -> Unit {
    override fun invoke() = HotspotActivity.saveAndFinishOf(activity)
}

/** The hotspot is dropped: the editor closes without saving. */
class HotspotDeleteListener(private val activity: HotspotActivity) : () -> Unit {
    override fun invoke() = HotspotActivity.saveAndFinishOf(activity)
}

/** The picture left pending is added to the hotspot. */
class HotspotPendingPictureListener(private val activity: HotspotActivity) : () -> Unit {
    override fun invoke() {
        // takePending empties the slot before the add, so a second call finds nothing and adds no
        // picture.
        PictureHelper.takePending()?.let { HotspotActivity.addPictureTo(activity, it) }
    }
}

/** A category's button: a tap picks it or drops it. */
class FilterClickListener : View.OnClickListener {
    override fun onClick(v: View) {
        // Only the view's selected state is toggled, and nothing else is notified here.
        v.isSelected = !v.isSelected
    }
}
