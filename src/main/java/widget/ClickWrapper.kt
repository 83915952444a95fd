/*
 * Wraps a listener so that each click passes through ClickThrottle, keyed by the clicked view's
 * identity hash so that every view is throttled on its own.
 */
package widget

import android.view.View
import com.dorvodor.photographertools.common.ClickThrottle

/** A click listener that takes one tap a second of the same view (a double tap counts once). */
object ClickWrapper {
    @JvmStatic
    fun wrap(listener: View.OnClickListener): View.OnClickListener = View.OnClickListener { v ->
        ClickThrottle.throttle(System.identityHashCode(v).toString(), 1) { listener.onClick(v) }
    }
}
