/*
 * Implementations get the child, its list and the list's orientation in one call.
 */
package fastadapter.effect

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.valueitem.Orientation

/**
 * Changes how a child of a scrolling list looks from where it stands in the list.
 */
interface ScrollEffect {
    fun applyEffect(child: View, recyclerView: RecyclerView, orientation: Orientation)
}
