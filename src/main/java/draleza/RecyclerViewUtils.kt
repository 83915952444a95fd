/*
 * RecyclerView extensions that drop the item animator and force a full rebind by reattaching the
 * same adapter.
 */
package draleza

import androidx.recyclerview.widget.RecyclerView

fun RecyclerView.removeItemAnimator() {
    if (itemAnimator != null) {
        itemAnimator = null
    }
}

fun RecyclerView.refreshAdapter() {
    val oldAdapter = adapter
    adapter = null
    adapter = oldAdapter
}
