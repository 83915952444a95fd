// Stand-in for the tooltip library that Toaster calls (Tooltip.Builder -> TooltipWindow), which
// can't be had here: a PopupWindow with the text under its anchor, closed after the duration.
package tooltip

import android.content.Context
import android.graphics.Color
import android.view.View
import android.widget.PopupWindow
import android.widget.TextView

class Tooltip {
    class Builder(private val context: Context, private val anchor: View, private val text: String) {
        private var closeOthers = true
        private var duration = 0
        private var padding = 0

        fun setCloseOthers(closeOthers: Boolean) = apply { this.closeOthers = closeOthers }
        fun setDuration(millis: Int) = apply { duration = millis }
        fun setPadding(padding: Int) = apply { this.padding = padding }

        fun build(): TooltipWindow {
            val view = TextView(context)
            view.text = text
            view.setPadding(padding, padding, padding, padding)
            view.setBackgroundColor(Color.DKGRAY)
            view.setTextColor(Color.WHITE)
            return TooltipWindow(view, anchor, duration, closeOthers)
        }
    }
}

/** A shown tooltip; a duration of 0 keeps it until it is dismissed. */
class TooltipWindow(private val view: TextView, private val anchor: View, private val duration: Int,
                    private val closeOthers: Boolean) {
    private val popup = PopupWindow(view, android.view.ViewGroup.LayoutParams.WRAP_CONTENT, android.view.ViewGroup.LayoutParams.WRAP_CONTENT)

    fun show() {
        if (closeOthers) current?.dismiss()
        current = this
        popup.isOutsideTouchable = true
        popup.showAsDropDown(anchor)
        if (duration > 0) view.postDelayed({ dismiss() }, duration.toLong())
    }

    fun isShowing(): Boolean = popup.isShowing

    fun dismiss() {
        popup.dismiss()
        if (current === this) current = null
    }

    private companion object {
        var current: TooltipWindow? = null
    }
}
