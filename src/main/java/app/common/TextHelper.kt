/*
 * Finds child views by id under a root and sets their text, colour or image. A missing id or a
 * view of another type is silently ignored. Several methods are other names for the same call. The
 * gesture helpers feed a GestureDetector from a touch listener, mapping taps, long presses and
 * flings to callbacks. They also ask a container's parent not to take over the touch stream.
 */
package app.common

import android.app.Activity
import android.content.Context
import android.content.res.Configuration
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import kotlin.math.abs

/**
 * Small view helpers the panels share: set the text, colour, image or drawable of a child view
 * found by id, clear buttons for inputs, and tap/long-press/swipe gestures on a view.
 */
object TextHelper {

    /**
     * Because of the as? cast, a missing id or a child that is not a TextView makes this call do
     * nothing.
     */
    fun setText(root: View, id: Int, text: CharSequence?) {
        (root.findViewById<View>(id) as? TextView)?.text = text
    }

    fun setTextById(root: View, id: Int, text: CharSequence?) = setText(root, id, text)

    /**
     * Text and colour are set together on one view; nothing happens when the view is not a
     * TextView.
     */
    fun setTextWithColor(root: View, id: Int, text: CharSequence?, color: Int) {
        (root.findViewById<View>(id) as? TextView)?.apply {
            this.text = text
            setTextColor(color)
        }
    }

    fun setTextColored(root: View, id: Int, text: CharSequence?, color: Int) = setTextWithColor(root, id, text, color)

    /**
     * Shows an error text in the given colour through the same call as setTextWithColor.
     */
    fun showError(root: View, id: Int, text: CharSequence?, color: Int) = setTextWithColor(root, id, text, color)

    /** Puts the drawable at the start of a TextView's text. */
    fun setDrawable(root: View, id: Int, drawable: Drawable?) {
        (root.findViewById<View>(id) as? TextView)
            ?.setCompoundDrawablesRelativeWithIntrinsicBounds(drawable, null, null, null)
    }

    /**
     * A null bitmap clears the image.
     */
    fun setImage(root: View, id: Int, bitmap: Bitmap?) {
        (root.findViewById<View>(id) as? ImageView)?.setImageBitmap(bitmap)
    }

    fun setImageResource(root: View, id: Int, resId: Int) {
        (root.findViewById<View>(id) as? ImageView)?.setImageResource(resId)
    }

    /** The child childId of the view parentId in the activity's layout. */
    fun findView(activity: Activity, parentId: Int, childId: Int): View? =
        activity.findViewById<View>(parentId)?.findViewById(childId)

    /**
     * True only when the night bits of the context's uiMode equal UI_MODE_NIGHT_YES; an undefined
     * night mode counts as day.
     */
    fun isNightMode(context: Context): Boolean =
        context.resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK == Configuration.UI_MODE_NIGHT_YES

    /** Replaces the selection of the input with text (or inserts it at the cursor). */
    fun insertText(input: EditText, text: String) {
        // A selection index of -1, meaning no cursor, is treated as 0, so the text goes at the
        // start.
        val start = input.selectionStart.coerceAtLeast(0)
        val end = input.selectionEnd.coerceAtLeast(0)
        // A selection can run backwards with its start after its end, so min and max put it in
        // order; an empty selection inserts the text at the cursor.
        input.text.replace(minOf(start, end), maxOf(start, end), text)
    }

    fun bindClearButton(button: View, input: EditText) {
        // Setting empty text fires the input's text watchers just like a typed edit.
        button.setOnClickListener { input.setText("") }
    }

    fun attachClearButton(button: View, input: EditText) = bindClearButton(button, input)

    /** Tap, long press and the four swipe directions on one view; a null action is ignored. */
    fun setupGestures(
        view: View,
        onTap: ((View) -> Unit)?,
        onLongPress: ((View) -> Unit)?,
        onSwipeLeft: (() -> Unit)?,
        onSwipeRight: (() -> Unit)?,
        onSwipeUp: (() -> Unit)?,
        onSwipeDown: (() -> Unit)?,
        container: View? = null
    ) {
        // Each call builds a new detector and replaces the view's touch listener, so only the last
        // set of callbacks is active.
        val detector = GestureDetector(view.context, object : GestureDetector.SimpleOnGestureListener() {
            override fun onDown(e: MotionEvent): Boolean {
                // On every touch down the container's parent is asked not to intercept, so a
                // scrolling parent does not take over a swipe; with no container, nothing is
                // asked.
                container?.parent?.requestDisallowInterceptTouchEvent(true)
                // Returning true from onDown lets the detector receive the rest of the gesture.
                return true
            }

            // This fires only once a double tap is ruled out, so taps arrive after a short delay.
            override fun onSingleTapConfirmed(e: MotionEvent): Boolean {
                onTap?.invoke(view)
                return onTap != null
            }

            override fun onLongPress(e: MotionEvent) {
                onLongPress?.invoke(view)
            }

            override fun onFling(e1: MotionEvent?, e2: MotionEvent, velocityX: Float, velocityY: Float): Boolean {
                // Without the down event there is no start point, so no swipe is reported.
                if (e1 == null) return false
                val dx = e2.x - e1.x
                val dy = e2.y - e1.y
                // The larger axis decides the direction, and a tie counts as vertical. dx -120
                // with dy 40 is a left swipe; dx 10 with dy 80 is a down swipe, because screen y
                // grows downward.
                val action = if (abs(dx) > abs(dy)) {
                    if (dx < 0) onSwipeLeft else onSwipeRight
                } else {
                    if (dy < 0) onSwipeUp else onSwipeDown
                }
                action?.invoke()
                // A direction with no action is reported as unhandled.
                return action != null
            }
        })
        view.isClickable = true
        // Because onDown always returns true, this listener consumes every down event, so the
        // view's own onTouchEvent never sees one.
        view.setOnTouchListener { _, event -> detector.onTouchEvent(event) }
    }

    /**
     * The gestures of the date and time fields: tap and long press, a swipe left or right steps
     * to the next or previous time, a swipe up or down shows or hides the slider.
     */
    fun setupRepeatPress(
        view: View,
        onTap: ((View) -> Unit)?,
        onLongPress: ((View) -> Unit)?,
        onNext: (() -> Unit)?,
        onPrevious: (() -> Unit)?,
        onShow: (() -> Unit)?,
        onHide: (() -> Unit)?,
        container: View?
    ) = setupGestures(view, onTap, onLongPress, onNext, onPrevious, onShow, onHide, container)
}
