/*
 * A scroll effect that fades each child view by its distance from the middle of the RecyclerView
 * along the given orientation. A child is fully opaque at the middle.
 */
package fastadapter.base

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.valueitem.Orientation
import fastadapter.effect.ScrollEffect
import kotlin.math.abs

class AlphaFader : ScrollEffect {

    override fun applyEffect(child: View, recyclerView: RecyclerView, orientation: Orientation) {

        // alpha = 1 − |extent/2 − centre| / (extent/2). With a height of 1000, a child centred at
        // 500 gives 1, one at 250 gives 0.5, one at 0 gives 0, and past the edge the value goes
        // negative.
        child.alpha = fraction(abs(halfExtent(recyclerView,orientation) - viewCenter(child,orientation)), extent(recyclerView,orientation))
    }

    private fun halfExtent(rv: RecyclerView, orientation: Orientation): Float {
        return extent(rv,orientation) / 2f
    }

    private fun fraction(offset: Float, size: Int): Float {
        return 1 - (offset / (size / 2f))
    }

    /**
     * Integer division drops half a pixel for odd sizes.
     */
    private fun viewCenter(view: View, orientation: Orientation): Int {
        return when (orientation) {
            Orientation.VERTICAL -> {
                view.height / 2 + view.top
            }
            Orientation.HORIZONTAL -> {
                view.width / 2 + view.left
            }
        }
    }

    private fun extent(rv: RecyclerView, orientation: Orientation): Int {
        return when (orientation) {
            Orientation.VERTICAL -> {
                rv.height
            }
            Orientation.HORIZONTAL -> {
                rv.width
            }
        }
    }
}
